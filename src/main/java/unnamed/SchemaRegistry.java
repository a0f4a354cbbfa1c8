/*
 * Caches one message schema per message class, creating schemas with a factory chosen once when
 * the registry is built. schemaFor builds a schema on a cache miss, and concurrent callers end up
 * sharing the first schema stored.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {

  public static final SchemaRegistry DEFAULT = new SchemaRegistry();

  public final ConcurrentMap<Class<?>, MessageSchema<?>> schemaCache =
      new ConcurrentHashMap<>();

  public final SchemaFactory schemaFactory;

  public final <T> MessageSchema<T> schemaFor(Class<T> messageType) {

    Charset charset = Charsets.charset;

    ConcurrentMap<Class<?>, MessageSchema<?>> cache =
        schemaCache;

    Objects.requireNonNull(messageType, "messageType");
    MessageSchema<T> messageSchema = (MessageSchema<T>) cache.get(messageType);
    if (messageSchema == null) {

      messageSchema = schemaFactory.createSchema((Class)messageType);
      Objects.requireNonNull(messageSchema, "schema");

      // If another thread stored a schema first, that one is returned and the freshly built one is
      // dropped, so every caller gets the same instance per class.
      MessageSchema<?> old = cache.putIfAbsent(messageType, messageSchema);
      if (old != null) {
        messageSchema = (MessageSchema<T>) old;
      }
    }

    return messageSchema;
  }

  public final <T> MessageSchema<T> schemaForMessage(T message) {
    // Uses the runtime class, so a subclass instance gets its own schema.
    return schemaFor((Class<T>) message.getClass());
  }

  public SchemaRegistry() {
    schemaFactory = createSchemaFactory();
  }

  private SchemaFactory createSchemaFactory() {
    String[] loadingOrder = {"com.google.protobuf.AndroidProto3SchemaFactory"};
    SchemaFactory result = null;
    // Listed classes are tried in order; if none loads, the built-in default factory is used.
    for (String loadClass : loadingOrder) {
      result = tryToLoadSchemaFactory(loadClass);
      if (result != null) {
        break;
      }
    }

    if (result == null) {

      result = new DefaultSchemaFactory();
    }

    return result;
  }

  private static SchemaFactory tryToLoadSchemaFactory(String className) {
    try {
      Class<?> clazz = Class.forName(className);
      return (SchemaFactory) clazz.getConstructor().newInstance();
    } catch (Throwable t) {
      return null;
    }
  }

}
