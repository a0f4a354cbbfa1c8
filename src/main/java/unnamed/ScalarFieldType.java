/*
 * A FieldTypeBase that adds an integer flags value to the showRoles string and presence it passes
 * up. Eight shared constants pair a presence with flags values between 128 and 512.
 */
package unnamed;

public final class ScalarFieldType extends FieldTypeBase {
  private static final long serialVersionUID = 1L;

  public static final ScalarFieldType REQUIRED_256 =
      new ScalarFieldType("", FieldPresence.REQUIRED, 256);

  public static final ScalarFieldType OPTIONAL_384 =
      new ScalarFieldType("", FieldPresence.OPTIONAL, 384);

  public static final ScalarFieldType REQUIRED_512 =
      new ScalarFieldType("", FieldPresence.REQUIRED, 512);

  public static final ScalarFieldType OPTIONAL_256 =
      new ScalarFieldType("", FieldPresence.OPTIONAL, 256);

  public static final ScalarFieldType OPTIONAL_512 =
      new ScalarFieldType("", FieldPresence.OPTIONAL, 512);

  public static final ScalarFieldType RECOMMENDED_128 =
      new ScalarFieldType("", FieldPresence.RECOMMENDED, 128);

  public static final ScalarFieldType OPTIONAL_192 =
      new ScalarFieldType("", FieldPresence.OPTIONAL, 192);

  public static final ScalarFieldType RECOMMENDED_256 =
      new ScalarFieldType("", FieldPresence.RECOMMENDED, 256);

  /**
   * Set once by the constructor; for example OPTIONAL_384 carries 384, and the one-argument
   * constructor carries 0.
   */
  public final int flags;

  public ScalarFieldType(String showRoles, FieldPresence presence, int flag) {
    super(showRoles, presence);
    this.flags = flag;
  }

  public ScalarFieldType(String showRoles) {
    // Passes a null presence and flags of 0, so this form sets no presence.
    this(showRoles, null, 0);
  }
}
