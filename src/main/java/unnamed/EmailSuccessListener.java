package unnamed;

import com.lk.efutures.ui.email.EmailActivity;

import java.util.Objects;

public final class EmailSuccessListener implements Results.ResultCallback {
    public final EmailActivity activity;

    public EmailSuccessListener(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        BaseActivity baseActivity = activity;
        Objects.requireNonNull(baseActivity);
        // String.valueOf shows a null result as "null".
        baseActivity.showMessage(String.valueOf(o));
    }
}
