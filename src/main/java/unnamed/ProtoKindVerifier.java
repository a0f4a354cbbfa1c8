package unnamed;

/**
 * Tells which numbers of ProtoMessageLite's kind field are known (see ProtoKind).
 */
public final class ProtoKindVerifier {
    public static final ProtoKindVerifier INSTANCE = new ProtoKindVerifier();

    public boolean isInRange(int number) {
        return ProtoKind.forNumber(number) != 0;
    }
}
