package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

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
        value.observeForever(text -> {
            if (text != null && !text.equals(input.getText().toString())) {
                input.setText(text);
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
