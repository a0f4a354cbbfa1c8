package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Keeps a view model's text value and an input in step both ways, as a layout's two-way binding
 * does.
 */
public class TextChangeBinder implements TextWatcher {
    public final MutableLiveData<String> value;

    public TextChangeBinder(MutableLiveData<String> value) {
        this.value = value;
    }

    public static void bind(final EditText input, MutableLiveData<String> value) {
        input.addTextChangedListener(new TextChangeBinder(value));
        final Observer<String> observer = text -> {
            if (text != null && !text.equals(input.getText().toString())) {
                input.setText(text);
            }
        };
        // Observed from the start, before the input is attached, then while it is.
        value.observeForever(observer);
        observeWhileAttached(input, value, observer);
    }

    /**
     * Observes the value while the view is attached to a window, so a screen that is recreated
     * leaves no observer behind.
     */
    public static <T> void observeWhileAttached(View view, LiveData<T> liveData, Observer<T> observer) {
        if (view.isAttachedToWindow()) liveData.observeForever(observer);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                liveData.observeForever(observer);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                liveData.removeObserver(observer);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!s.toString().equals(value.getValue())) {
            value.setValue(s.toString());
        }
    }
}
