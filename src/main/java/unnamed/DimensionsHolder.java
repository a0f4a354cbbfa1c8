/*
 * Type whose constructor accepts an orientation value and a float width and height.
 */
package unnamed;

public class DimensionsHolder {

    public DimensionsHolder(int orientationLandscape, float mWidth, float mHeight) {
    }
}
