package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lk.efutures.ui.acopen.AccountActivity;

/**
 * An existing user signs in with the password alone: the sign-up fields (password again, country,
 * mobile number and terms) are hidden for them.
 */
public final class ExistingUserObserver implements Observer<Boolean> {
    public final AccountActivity activity;

    public ExistingUserObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean existing) {
        int visibility = existing ? View.GONE : View.VISIBLE;
        ActivityAccountBinding binding = activity.accountBinding;
        for (View view : new View[]{binding.confirmLabel, binding.confirmPasswordInput, binding.countryLabel,
                binding.countryHint, binding.dialCodeText, binding.phoneLabel, binding.phoneInput, binding.phoneHint,
                binding.termsLabel, binding.termsText}) {
            view.setVisibility(visibility);
        }
    }
}
