/*
 * Returns a new DataResult wrapping the owner's data, read each time call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DataCallable implements Callable {
    public final DataOwner owner;

    public DataCallable(DataOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        return new DataResult(this.owner.data);
    }
}
