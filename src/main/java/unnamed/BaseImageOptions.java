package unnamed;

/**
 * The options of an image request: its cache signature, the drawables shown while it loads and
 * when it fails, and the scaling chosen for the view. fields holds one bit per option set.
 */
public class BaseImageOptions {
    public static final int SIGNATURE = 1024;
    public static final int TRANSFORMATION = 2048;
    public static final int PLACEHOLDER = 128;
    public static final int ERROR = 32;

    public int fields;
    public boolean transformationAllowed = true;
    public boolean scaleOnlyOrNoTransform;
    public CacheKey signature;
    public int placeholderId;
    public int errorId;
    public ScaleStrategy scaleStrategy;
    public Object transformation;

    public static boolean isSet(int fields, int flag) {
        return (fields & flag) != 0;
    }

    public BaseImageOptions signature(CacheKey signature) {
        this.signature = signature;
        fields |= SIGNATURE;
        return this;
    }

    public BaseImageOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        fields |= PLACEHOLDER;
        return this;
    }

    public BaseImageOptions error(int resourceId) {
        errorId = resourceId;
        fields |= ERROR;
        return this;
    }

    /**
     * Chooses the scaling if no transformation is set yet.
     */
    public BaseImageOptions optionalTransform(ScaleStrategy strategy, Object transformation) {
        if (!isSet(fields, TRANSFORMATION)) {
            this.scaleStrategy = strategy;
            this.transformation = transformation;
            fields |= TRANSFORMATION;
        }
        return this;
    }

    /**
     * A copy of these options, which can be changed without changing these.
     */
    public BaseImageOptions copy() {
        BaseImageOptions copy = new BaseImageOptions();
        copy.takeFrom(this);
        return copy;
    }

    public void takeFrom(BaseImageOptions other) {
        fields |= other.fields;
        transformationAllowed = other.transformationAllowed;
        scaleOnlyOrNoTransform = other.scaleOnlyOrNoTransform;
        if (isSet(other.fields, SIGNATURE)) signature = other.signature;
        if (isSet(other.fields, PLACEHOLDER)) placeholderId = other.placeholderId;
        if (isSet(other.fields, ERROR)) errorId = other.errorId;
        if (other.scaleStrategy != null) {
            scaleStrategy = other.scaleStrategy;
            transformation = other.transformation;
        }
    }
}
