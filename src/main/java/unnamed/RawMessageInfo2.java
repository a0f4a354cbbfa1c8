package unnamed;

/**
 * A message's schema as its dynamicMethod gives it: the default instance, the encoded field info
 * and the objects that info refers to.
 */
public final class RawMessageInfo2 {
    public final ProtoMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo2(ProtoMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
