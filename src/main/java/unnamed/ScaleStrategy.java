package unnamed;

/**
 * How an image is scaled to its view's size.
 */
public enum ScaleStrategy {
    CENTER_OUTSIDE, CENTER_INSIDE, FIT_CENTER
}
