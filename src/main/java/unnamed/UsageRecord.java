/*
 * A protobuf-style message with a long timestamp, an int count and a presence bit mask. Static
 * setters write a field and set its bit on the instance they are given, and has-methods read those
 * bits. newBuilder starts from the registered default instance.
 */
package unnamed;

public final class UsageRecord extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private int bitField;
    private long timestamp;
    private static final UsageRecord DEFAULT_INSTANCE = new UsageRecord();
    private int count;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                UsageRecord defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance,
                        "", objects);
            case 3:
                return new UsageRecord();
            case 4:
                return new UsageRecordBuilder(null);
            case 5:
                return UsageRecord.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setTimestamp(UsageRecord instance, long timestamp) {
        // The bit is set even for 0, so hasTimestamp tells an explicit 0 apart from a timestamp
        // that was never set.
        instance.bitField |= 0x02;
        instance.timestamp = timestamp;
    }

    public static UsageRecord getDefaultInstance(){
        return DEFAULT_INSTANCE;
    }

    /**
     * Changes the instance passed in; passing the default instance would change the shared default
     * that every caller sees.
     */
    public static void setCount(UsageRecord instance, int count){
        instance.bitField |= 0x01;
        instance.count = count;
    }

    public final boolean hasTimestamp(){
        return (bitField & 0x02) != 0;
    }

    public final boolean hasCount(){
        return (bitField & 0x01) != 0;
    }

    /**
     * Returns 0 when the count bit is clear.
     */
    public final int getCount(){
        return count;
    }

    public final long getTimestamp(){
        return timestamp;
    }

    static {
        ProtoMessageBase.registerDefaultInstance(UsageRecord.class, DEFAULT_INSTANCE);
    }

    public static UsageRecordBuilder newBuilder() {
        return (UsageRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
