package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Represents a collection of {@link Disposable} instances that can be disposed together.
 *
 * <p>
 * The container allows adding disposable resources and, once disposed, all contained
 * disposables are automatically disposed together. This provides a clean way to manage
 * multiple resources that should share the same lifecycle.
 * </p>
 *
 * <p>
 * The class is thread-safe and uses synchronized blocks to prevent race conditions
 * when modifying the internal collection.
 * </p>
 *
 * @see Disposable
 */
public final class DisposableContainer implements Disposable {

    public Set<Disposable> disposables;
    public volatile boolean disposed;

    /**
     * Creates a new empty {@link DisposableContainer}.
     */
    public DisposableContainer() {

    }

    /**
     * Adds a {@link Disposable} to this container.
     *
     * <p>
     * Disposables are stored internally and will be disposed when this container is disposed.
     * </p>
     *
     * <p>
     * A disposable that is already disposed is ignored. If this container is already
     * disposed, the disposable will be disposed immediately.
     * </p>
     *
     * @param disposable the disposable to add
     */
    public void add(Disposable disposable) {

        if (disposable.isDisposed()) {
            return;
        }

        if (!disposed) {

            synchronized (this) {

                if (!disposed) {

                    if (disposables == null) {
                        disposables = new HashSet<>(4);
                    }

                    disposables.add(disposable);

                    return;
                }
            }
        }
        disposable.dispose();
    }

    /**
     * Removes the specified {@link Disposable} from this container.
     *
     * <p>
     * If the disposable is present in the container and successfully removed,
     * it will also be disposed immediately.
     * </p>
     *
     * <p>
     * If this container is already disposed, this method has no effect.
     * </p>
     *
     * @param disposable the disposable to remove
     */
    public void remove(Disposable disposable) {
        if (!disposed) {
            boolean success = false;
            synchronized (this) {
                if (!disposed && disposables != null) {
                    success = disposables.remove(disposable);
                } else {
                    return;
                }
            }

            if (success) {
                disposable.dispose();
            }
        }

    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        Collection<Disposable> children;
        synchronized (this) {

            if (disposed) {
                return;
            }

            disposed = true;
            children = disposables;
            disposables = null;
        }

        List<Throwable> errors = null;

        if (children != null) {
            for (Disposable disposable : children) {
                try {
                    disposable.dispose();
                } catch (Throwable e) {
                    if (errors == null) {
                        errors = new ArrayList<>();
                    }
                    errors.add(e);
                }
            }
            AttributeUtils.throwIfAny(errors);
        }
    }
}
