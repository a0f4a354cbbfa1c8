package unnamed;

public final class ProtoSchemas {
    public static final ExtensionSchema<?> LITE_SCHEMA = new ExtensionSchemaLite();
    /**
     * null when the full runtime is absent, so callers must check for null.
     */
    public static final ExtensionSchema<?> FULL_SCHEMA = loadExtensionSchemaFull();

    /**
     * Loads the full-runtime extension schema implementation by reflection. If not found, return
     * {@code null}.
     */
    private static ExtensionSchema<?> loadExtensionSchemaFull() {
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            return (ExtensionSchema<?>) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
