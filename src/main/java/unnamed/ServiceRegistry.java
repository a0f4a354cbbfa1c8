/*
 * Holds defaultFactory, a bt.a whose b wraps any model in a ValueHolder that returns it unchanged
 * and whose a always throws UnsupportedOperationException, along with an initially empty mutable
 * map from class to bt.a.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {

  public static final bt.a<?> defaultFactory =
      new bt.a<Object>() {
        @Override
        public Class<Object> a() {
          throw new UnsupportedOperationException("Not implemented");
        }

        @Override
        public bt<Object> b(Object model) {
          return new ValueHolder(model);
        }
      };
  public final Map<Class<?>, bt.a<?>> factories = new HashMap<>();

  public static final class ValueHolder implements bt<Object> {
    public final Object value;

    public ValueHolder(Object value) {
      this.value = value;
    }

    @Override
    public Object a() {
      return this.value;
    }

    @Override
    public void b() {

    }
  }
}
