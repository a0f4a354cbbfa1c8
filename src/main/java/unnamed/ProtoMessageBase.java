package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite protobuf messages here. The runtime asks a message for its parts through
 * dynamicMethod, by number: 1 is-initialized, 3 message info, 4 new instance, 5 new builder,
 * 6 default instance.
 */
public abstract class ProtoMessageBase {
    private static final Map<Class<?>, ProtoMessageBase> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1);

    public static void registerDefaultInstance(Class<?> type, ProtoMessageBase defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /**
     * A new builder of this message's type.
     */
    public final Object createBuilder() {
        return dynamicMethod(5, null, null);
    }

    /**
     * A modifiable copy of a repeated field, to change it.
     */
    public static ProtoList mutableCopy(ProtoList list) {
        return new ProtoArrayList(list, true);
    }
}
