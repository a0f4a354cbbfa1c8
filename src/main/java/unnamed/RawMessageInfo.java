/*
 * MessageInfo backed by a RawInfoData built from the default instance's class, an info string and
 * an object array. The syntax and wire-format answers both come from bits of its flags.
 */
package unnamed;

public final class RawMessageInfo implements MessageInfo {
    public final MessageLite defaultInstance;
    public final RawInfoData info;

    public RawMessageInfo(MessageLite defaultInstance, String info, Object[] objectsToCheck) {
        this.defaultInstance = defaultInstance;
        this.info = new RawInfoData(defaultInstance.getClass(), info, objectsToCheck);
    }

    @Override
    public final MessageLite getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override
    public final int getSyntax() {
        // Bit 0 set gives 1 and clear gives 2; bit 1 is read separately below. Example: flags 3
        // gives syntax 1 and a message-set answer of true.
        return (info.flags & 1) == 1 ? 1 : 2;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return (this.info.flags & 2) == 2;
    }
}
