package unnamed;

/**
 * The kind enum of ProtoMessageLite: a known (positive) number is itself, any other is 0.
 */
public final class ProtoKind {
    public static int forNumber(int number) {
        return number > 0 ? number : 0;
    }
}
