package unnamed;

/**
 * Scales an image to its view so that it fits inside the view,
 * centred, and is never enlarged. An ImageView shows a local drawable
 * scaled by its own scale type, which is the same rule.
 */
public final class CenterInsideTransform {
}
