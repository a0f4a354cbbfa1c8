package unnamed;

/**
 * Options to apply to an image request.
 */
public class ImageOptions extends BaseImageOptions {
}
