package unnamed;

/**
 * Maps a {@link ScriptValue} to a {@link CallContext}.
 */
public interface Transformer {
  /**
   * No null rule is set here; each implementation decides how to treat a null scriptValue.
   */
  CallContext transform(final ScriptValue scriptValue);
}
