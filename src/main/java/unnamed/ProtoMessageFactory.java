/*
 * Passing the default instance lets ProtoBuilderBase create the new EnrollmentSettings to build,
 * through dynamicMethod 4.
 */
package unnamed;

/**
 * Builder of EnrollmentSettings.
 */
public final class ProtoMessageFactory extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public ProtoMessageFactory() {
        super(EnrollmentSettings.getDefaultInstance());
    }
}
