package unnamed;

/**
 * A key that tells cached images apart; equal keys name the same image.
 */
public interface CacheKey {
}
