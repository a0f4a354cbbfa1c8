/*
 * Reacts to a user-info result for the account screen: on success it fills the screen's view model
 * from the user object saved in preferences, and on failure it shows the error and closes the
 * activity. The result only decides the branch; its data is not read here.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import androidx.lifecycle.Observer;

import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.CSEUserObject;
import com.lk.efutures.ui.acopen.AccountActivity;

import java.util.Objects;

public final class AccountUserInfoObserver implements Observer {

    public final AccountActivity activity;

    public AccountUserInfoObserver(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        int i = AccountActivity.defaultFlag;
        AccountActivity accountActivity = activity;
        CSEResult result = (CSEResult) o;
        Objects.requireNonNull(accountActivity);
        // The user fields come from the JSON stored in userPrefs, not from the result, so the
        // stored copy must already be current when this fires.
        if (result.getState()) {
            CSEUserObject userObject = (CSEUserObject) new Gson().fromJson(accountActivity.userPrefs.getUserObject(), new TypeToken<CSEUserObject>() {}.getType());
            // A null consent flag leaves the view model's existing consentAgreed value in place.
            if (userObject.isUserConsentAcquired() != null) {
                accountActivity.viewModel.consentAgreed = userObject.isUserConsentAcquired();
            }
            accountActivity.viewModel.displayName.setValue(userObject.getDisplayName());
            accountActivity.viewModel.firstName.setValue(userObject.getFirstName());
            accountActivity.viewModel.lastName.setValue(userObject.getLastName());
            accountActivity.viewModel.mobileCountryCode.setValue(userObject.getMobileNo().getCountryCode());
            // dialCode also gets the country code, so both fields start out equal.
            accountActivity.viewModel.dialCode.setValue(userObject.getMobileNo().getCountryCode());
            accountActivity.viewModel.mobileNumber.setValue(userObject.getMobileNo().getMobileNo());
            // init runs last so it sees the fields just set.
            accountActivity.viewModel.init(accountActivity.getAccountType());
            return;
        }
        accountActivity.showMessage(result.getError());
        accountActivity.finish();
    }

}
