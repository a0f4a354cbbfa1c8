package unnamed;

/**
 * Marks a lite protobuf message read through its getters (see RulesConfig).
 */
public interface ProtoMessageView extends ProtoMessageOrBuilder {
}
