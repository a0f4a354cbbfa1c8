package unnamed;

/**
 * Marks a lite protobuf message or its builder.
 */
public interface ProtoMessageOrBuilder {
}
