/*
 * Holds a list of disposables and disposes them all at once. The volatile disposed flag is checked
 * outside the lock for speed and again inside it, so add() and dispose() racing on threads leave
 * no item both stored and skipped. After dispose(), any disposable that is added is disposed at
 * once instead of stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable {

    /**
     * Stays null until the first add when the empty constructor is used, and is set back to null
     * by dispose().
     */
    public List<Disposable> disposables;

    public volatile boolean disposed;

    public CompositeDisposable() {
    }

    public CompositeDisposable(Disposable... disposables) {
        this.disposables = new LinkedList<>(Arrays.asList(disposables));
    }

    public CompositeDisposable(Disposable disposable) {
        this.disposables = new LinkedList<>();
        this.disposables.add(disposable);
    }

    /**
     * Adds a disposable to this container or disposes it if the
     * container has been disposed.
     *
     * @param disposable the disposable to add, not-null (not verified)
     */
    public void add(Disposable disposable) {
        // An item that is already disposed is dropped without being stored.
        if (disposable.isDisposed()) {
            return;
        }
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> set = disposables;
                    if (set == null) {
                        set = new LinkedList<>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return;
                }
            }
        }
        // Reached only when the container was already disposed, either before the lock or after
        // acquiring it.
        disposable.dispose();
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
        Collection<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the list detached inside the lock, but the items are disposed
            // outside it, so their dispose code runs without holding this container's monitor.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        if (set == null) {
            return;
        }

        // Each item is disposed even if an earlier one throws; the errors are gathered and handed
        // to AttributeUtils.throwIfNotEmpty, which gets null when none were thrown.
        List<Throwable> errors = null;

        for (Disposable o : set) {
            try {
                o.dispose();
            } catch (Throwable ex) {
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }

        AttributeUtils.throwIfNotEmpty(errors);
    }

}
