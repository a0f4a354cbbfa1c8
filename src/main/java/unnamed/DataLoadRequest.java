/*
 * Holds a loader, its data and the load options together as one CacheStore callback object, with
 * all three fields final and set only by the constructor.
 */
package unnamed;

public class DataLoadRequest<DataType> implements CacheStore.Callback {
    public final DataLoader<DataType> loader;
    public final DataType data;
    public final LoadOptions options;

    public DataLoadRequest(DataLoader<DataType> loader, DataType data, LoadOptions options) {
        this.loader = loader;
        this.data = data;
        this.options = options;
    }
}
