package unnamed;

/**
 * Base of the message builders: holds the message being built, a new instance of the default
 * instance's type.
 */
public class ProtoBuilderBase {
    public final ProtoMessageBase defaultInstance;
    public ProtoMessageBase instance;

    public ProtoBuilderBase(ProtoMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (ProtoMessageBase) defaultInstance.dynamicMethod(4, null, null);
    }
}
