/*
 * Network requirement options, each with a fixed integer code from 0 to 4 returned by getValue.
 */
package unnamed;

public enum NetworkType implements IntEnum
{
  DEFAULT(0),
  UNMETERED_ONLY(1),
  UNMETERED_OR_DAILY(2),
  FAST_IF_RADIO_AWAKE(3),
  NEVER(4);

  public final int value;

  NetworkType(int value) {
    this.value = value;
  }

  @Override
  public final int getValue() {
    return value;
  }
}
