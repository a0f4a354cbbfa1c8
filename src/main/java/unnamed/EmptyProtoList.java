package unnamed;

/**
 * The empty repeated field that messages start with (both names are the same list).
 */
public final class EmptyProtoList {
    public static final ProtoList EMPTY = ProtoArrayList.EMPTY;
    public static final ProtoList EMPTY_LIST = ProtoArrayList.EMPTY;
}
