/*
 * Handles the result of a QR key request for the SDK link screen. On success it builds QR data
 * from the returned key and creates or restores the user profile. It then saves the email, the
 * reference and the profile as JSON in preferences and initializes the authentication SDK with the
 * client id, device id and language. On failure it shows the result's error. All the state it
 * writes lives on the activity, so the activity's preferences, view model and language manager
 * must be ready before a result arrives.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import androidx.lifecycle.Observer;

import com.dravetro.auth.x.android.dto.ClientData;
import com.dravetro.auth.x.android.dto.QRData;
import com.dravetro.auth.x.android.sdk.AuthXSDK;
import com.lk.efutures.R;
import com.lk.efutures.dto.CSEResult;
import com.lk.efutures.dto.CSEUserObject;
import com.lk.efutures.dto.response.QRKeyResponse;
import com.lk.efutures.dto.sub.Accounts;
import com.lk.efutures.dto.sub.CSEAccountBase;
import com.lk.efutures.dto.sub.CSEEConnect;
import com.lk.efutures.dto.sub.MobileNo;
import com.lk.efutures.ui.sdklink.SDKLinkActivity;

import java.util.ArrayList;

public final class SdkLinkResultObserver implements Observer {
    public final SDKLinkActivity activity;

    public SdkLinkResultObserver(SDKLinkActivity sDKLinkActivity) {
        this.activity = sDKLinkActivity;
    }

    @Override
    public final void onChanged(Object object) {
        SDKLinkActivity activity = this.activity;
        CSEResult result = (CSEResult) object;
        // Only a successful result is cast to QRKeyResponse, so the success branch relies on the
        // data having that type.
        if (result.getState()) {
            activity.qrData = new QRData();
            activity.qrData.setQrType(1000);
            activity.qrData.setDisplayValue(((QRKeyResponse) result.getData()).getKey());
            activity.qrData.setQrExpiry(15);
            activity.authXSDK = AuthXSDK.getInstance();
            try {
                ArrayList<Accounts> list = new ArrayList<>();
                // A new profile is built from the form's view-model values only when none is
                // stored; otherwise the saved JSON is parsed back, and the form values then do not
                // change its names or accounts.
                if (!activity.preferences.hasUserObject()) {
                    activity.userObject = new CSEUserObject();
                    activity.userObject.setDisplayName(activity.viewModel.displayName.getValue());
                    activity.userObject.setFirstName(activity.viewModel.firstName.getValue());
                    activity.userObject.setLastName(activity.viewModel.lastName.getValue());
                    // The email doubles as the username, and the email and mobile values are
                    // turned into text with toString, so they must be non-null here or a
                    // NullPointerException escapes every catch clause below.
                    activity.userObject.setUsername(activity.viewModel.email.getValue().toString());
                    activity.userObject.setEmail(activity.viewModel.email.getValue().toString());
                    activity.userObject.setMobileNo(new MobileNo(
                            activity.viewModel.countryCode.getValue(),
                            activity.viewModel.mobileNumber.getValue().toString()));
                    activity.userObject.setLang(activity.languageManager.getLanguage());
                    activity.userObject.setUserConsentAcquired(activity.viewModel.consentAgreed);
                    // The selected account type decides which accounts carry the user's email
                    int accountType = AppState.functionType;
                    // Every listed type puts the email in setMyCSE. Type 1 also puts it in
                    // setACOpening, 4 in the eConnect base and 3 in setIPO, while 2 sets only
                    // setMyCSE. Any other type adds nothing, leaving the accounts list empty.
                    if (accountType == 1) {
                        Accounts accounts = new Accounts();
                        accounts.setACOpening(new CSEAccountBase(activity.viewModel.email.getValue().toString(), false));
                        accounts.setMyCSE(new CSEAccountBase(activity.viewModel.email.getValue().toString(), false));
                        accounts.setEConnect(new CSEEConnect(new CSEAccountBase("", false), ""));
                        accounts.setIPO(new CSEAccountBase("", false));
                        list.add(accounts);
                    } else if (accountType == 2) {
                        Accounts accounts = new Accounts();
                        accounts.setACOpening(new CSEAccountBase("", false));
                        accounts.setMyCSE(new CSEAccountBase(activity.viewModel.email.getValue().toString(), false));
                        accounts.setEConnect(new CSEEConnect(new CSEAccountBase("", false), ""));
                        accounts.setIPO(new CSEAccountBase("", false));
                        list.add(accounts);
                    } else if (accountType == 4) {
                        Accounts accounts = new Accounts();
                        accounts.setACOpening(new CSEAccountBase("", false));
                        accounts.setMyCSE(new CSEAccountBase(activity.viewModel.email.getValue().toString(), false));
                        accounts.setEConnect(new CSEEConnect(new CSEAccountBase(
                                activity.viewModel.email.getValue().toString(), false), ""));
                        accounts.setIPO(new CSEAccountBase("", false));
                        list.add(accounts);
                    } else if (accountType == 3) {
                        Accounts accounts = new Accounts();
                        accounts.setACOpening(new CSEAccountBase("", false));
                        accounts.setMyCSE(new CSEAccountBase(activity.viewModel.email.getValue().toString(), false));
                        accounts.setEConnect(new CSEEConnect(new CSEAccountBase("", false), ""));
                        accounts.setIPO(new CSEAccountBase(activity.viewModel.email.getValue().toString(), false));
                        list.add(accounts);
                    }
                    activity.userObject.setAccounts(list);
                } else {
                    // The TypeToken passes the full type to Gson, and the JSON read here is what
                    // setUserObject below stored on an earlier result.
                    activity.userObject = (CSEUserObject) new Gson().fromJson(
                            activity.preferences.getUserObject(), new TypeToken<CSEUserObject>() {}.getType());
                }
                // These writes run on both branches, so even a profile that was just read back is
                // serialized again.
                activity.preferences.setEmail(activity.viewModel.email.getValue().toString());
                activity.preferences.setReference(activity.viewModel.getReference());
                activity.preferences.setUserObject(new Gson().toJson(activity.userObject));
                activity.hideProgress();
                // The client id comes from a string resource and the device id from preferences.
                // The two HYBRID modes and 18 are passed as given.
                activity.authXSDK.init(activity, new ClientData(activity.getString(R.string.cse_client_id),
                        activity.preferences.getDeviceId(), activity.languageManager.getLanguage()),
                        KeystoreMode.HYBRID, AuthenticatorMode.HYBRID, 18);
            } catch (AuthException e) {
                activity.hideProgress();
                e.printStackTrace();
                activity.showMessage(e.getMessage());
            } catch (DeviceSecurityException e) {
                // A device security failure goes to onSdkInitFailed and shows no message.
                activity.hideProgress();
                activity.onSdkInitFailed();
            } catch (KeyStoreException2 e) {
                activity.showMessage(e.getMessage());
            }
        } else {
            // A failed result shows its error text and leaves the activity's QR, SDK and profile
            // fields unchanged.
            activity.showMessage(result.getError());
        }
    }
}
