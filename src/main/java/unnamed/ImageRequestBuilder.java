package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * A request to load one image (the model, here a drawable resource id) as transcodeClass into a
 * view target.
 */
public class ImageRequestBuilder<T> extends BaseImageOptions {
    public final ImageLoader imageLoader;
    public final ImageRequestManager requestManager;
    public final Class<T> transcodeClass;
    public final Context context;
    public Object model;
    public boolean modelSet;

    public ImageRequestBuilder(ImageLoader imageLoader, ImageRequestManager requestManager, Class<T> transcodeClass,
                               Context context) {
        this.imageLoader = imageLoader;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    public ImageRequestBuilder<T> apply(BaseImageOptions options) {
        takeFrom(options);
        return this;
    }

    @Override
    public ImageRequestBuilder<T> copy() {
        ImageRequestBuilder<T> copy = new ImageRequestBuilder<>(imageLoader, requestManager, transcodeClass, context);
        copy.takeFrom(this);
        copy.model = model;
        copy.modelSet = modelSet;
        return copy;
    }

    /**
     * Shows the placeholder in the target at once, then the model through the executor; the error
     * drawable instead when no drawable resource was asked for.
     */
    public void into(ViewImageTarget target, Object listener, BaseImageOptions options, Executor executor) {
        if (isSet(options.fields, PLACEHOLDER)) {
            target.view.setImageResource(options.placeholderId);
        }
        executor.execute(() -> {
            if (modelSet && model instanceof Integer) {
                target.view.setImageResource((Integer) model);
            } else if (isSet(options.fields, ERROR)) {
                target.view.setImageResource(options.errorId);
            }
        });
    }
}
