package unnamed;

/**
 * The data type of the language sync's view model; the sync keeps no data of its own.
 */
public class SyncMessage {
}
