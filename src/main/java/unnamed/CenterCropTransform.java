package unnamed;

/**
 * Scales an image to its view so that it fills the view, centred and cropped. An ImageView shows a local drawable
 * scaled by its own scale type, which is the same rule.
 */
public final class CenterCropTransform {
}
