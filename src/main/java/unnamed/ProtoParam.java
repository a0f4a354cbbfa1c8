package unnamed;

/**
 * Marker argument of some builder constructors; builders ignore it.
 */
public final class ProtoParam {
}
