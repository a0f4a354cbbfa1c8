/*
 * Proto builder whose starting message is the ProtoMessageLite default instance.
 */
package unnamed;

public final class DefaultWorkerModule extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public DefaultWorkerModule() {
        super(ProtoMessageLite.getDefaultInstance());
    }
}
