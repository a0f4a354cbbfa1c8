package unnamed;

import androidx.lifecycle.Observer;

/**
 * Observes one-shot {@link Resource} events and hands each content to its callback once.
 */
public class ValueListener<T> implements Observer<Resource<T>> {

    public interface ResultCallback<T> {
        void onResult(T value);
    }

    public final ResultCallback<T> callback;

    public ValueListener(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onChanged(Resource<T> resource) {
        if (resource != null) {
            T content = resource.getContentIfNotHandled();
            if (content != null) {
                callback.onResult(content);
            }
        }
    }
}
