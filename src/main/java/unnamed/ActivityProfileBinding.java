/*
 * Copies five LiveData text values from the view model into five text views and copies them again
 * when one changes. setViewModel stores the view model, wires two taps to its flags and marks
 * everything dirty. executeBindings then registers each LiveData under its own field id and sets
 * its view's text. A change comes back through onFieldChange, which marks the binding dirty again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lk.efutures.R;
import com.lk.efutures.ui.profile.ProfileActivity;

/**
 * The binding of activity_profile: the user's details follow the view model's values (with the
 * lifecycle owner set); the buttons call the profile's actions.
 */
public class ActivityProfileBinding extends ViewDataBinding {
    public final View toolbar;
    public final TextView headerText, detailText, contactText, sectionText, optionText, footerText;
    public final TextView firstNameValue, lastNameValue, displayNameValue, mobileNumberValue, emailValue;
    public final TextView changeMobileButton, changePasswordButton, deleteAccountButton;
    public ProfileViewModel viewModel;
    public ProfileActivity activity;
    /**
     * True from invalidateAll or a field change until executeBindings runs; hasPendingBindings
     * reports it to the base class.
     */
    public boolean dirty;

    public ActivityProfileBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of local field slots, one for each LiveData bound in executeBindings
        // under ids 0 to 4.
        super(bindingComponent, root, 5);
        // The binding is found from its root when a rebind waits for the root to be attached.
        setRootTag(root);
        toolbar = root.findViewById(R.id.toolbar);
        headerText = root.findViewById(R.id.headerText);
        detailText = root.findViewById(R.id.detailText);
        contactText = root.findViewById(R.id.contactText);
        sectionText = root.findViewById(R.id.sectionText);
        optionText = root.findViewById(R.id.optionText);
        footerText = root.findViewById(R.id.footerText);
        firstNameValue = root.findViewById(R.id.firstNameValue);
        lastNameValue = root.findViewById(R.id.lastNameValue);
        displayNameValue = root.findViewById(R.id.displayNameValue);
        mobileNumberValue = root.findViewById(R.id.mobileNumberValue);
        emailValue = root.findViewById(R.id.emailValue);
        changeMobileButton = root.findViewById(R.id.changeMobileButton);
        changePasswordButton = root.findViewById(R.id.changePasswordButton);
        deleteAccountButton = root.findViewById(R.id.deleteAccountButton);
    }

    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        changePasswordButton.setOnClickListener(v -> viewModel.profileSaved.setValue(true));
        footerText.setOnClickListener(v -> viewModel.logoutEvent.setValue(true));
        // Asks for a rebind so the new view model's values reach the views; without it the text
        // would stay unchanged until some registered field changed.
        invalidateAll();
    }

    public void setActivity(ProfileActivity activity) {
        this.activity = activity;
        changeMobileButton.setOnClickListener(v -> activity.changeMobileNumber());
        optionText.setOnClickListener(v -> activity.openNotificationCategories());
        deleteAccountButton.setOnClickListener(v -> activity.deleteAccount());
    }

    @Override
    protected void executeBindings() {
        // Cleared before the copy, so a change reported during the copy leaves the binding dirty
        // again rather than being lost.
        dirty = false;
        if (viewModel != null) {
            bind(0, viewModel.firstName, firstNameValue);
            bind(1, viewModel.lastName, lastNameValue);
            bind(2, viewModel.displayName, displayNameValue);
            bind(3, viewModel.mobileNumber, mobileNumberValue);
            bind(4, viewModel.email, emailValue);
        }
    }

    /**
     * Registering under fieldId replaces the LiveData watched in that slot before, so a new view
     * model's values take over. The text is then set at once from the current value; a null value
     * shows empty text.
     */
    public void bind(int fieldId, LiveData<String> value, TextView view) {
        updateLiveDataRegistration(fieldId, value);
        view.setText(value.getValue());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in any of the five slots marks the whole binding dirty; returning true makes
        // the base class schedule a rebind.
        dirty = true;
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable is accepted by id; returning false reports every id as unknown.
        return false;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }
}
