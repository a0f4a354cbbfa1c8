/*
 * Unchecked wrapper that keeps the given cause under a fixed message saying code outside Glide
 * threw it.
 */
package unnamed;

public final class UnexpectedGlideException extends RuntimeException {
  private static final long serialVersionUID = -7530898992688511851L;

  public UnexpectedGlideException(Throwable cause) {
    super("Unexpected exception thrown by non-Glide code", cause);
  }
}
