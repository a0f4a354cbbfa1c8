/*
 * Loads one value that may fail with IOException and is then released; factories make a loader per
 * model.
 */
package unnamed;

import java.io.IOException;

public interface Loader<T> {
    T load() throws IOException;

    void release();

    public interface LoaderFactory<T> {
        Class<T> getType();

        Loader<T> create(T model);
    }
}
