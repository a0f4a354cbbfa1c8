/*
 * Binds a registration form's views to a RegistrationViewModel in both directions. From view to
 * model, click, checked-change and text-changed callbacks reach handleClick or handleTextChanged
 * through a numeric source id. Per-view ChangeListeners copy edited text back into the model's
 * MutableLiveData fields. From model to view, each LiveData change sets one bit in dirtyFlags
 * through onFieldChange, and executeBindings takes and clears those bits, then refreshes only the
 * matching views. Bit 0x400 (setViewModel) and bit 0x800 (set in the constructor) make every
 * section run, and all access to dirtyFlags is synchronized on this.
 */
package unnamed;

import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EnrollmentBindingImpl extends EnrollmentBinding implements ClickCallback.Listener, CheckedChangeCallback.Listener, TextChangedCallback.Listener {

    /**
     * Maps each listed view id to its slot, 20 to 32, in the bindings array that the constructor
     * unpacks by index.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.lk.efutures.R.id.toolBar, 20);
        VIEW_IDS.put(com.lk.efutures.R.id.headerLable, 21);
        VIEW_IDS.put(com.lk.efutures.R.id.emailHint, 22);
        VIEW_IDS.put(com.lk.efutures.R.id.phoneNumber, 23);
        VIEW_IDS.put(com.lk.efutures.R.id.passwordTextLayout, 24);
        VIEW_IDS.put(com.lk.efutures.R.id.policyLayout, 25);
        VIEW_IDS.put(com.lk.efutures.R.id.passwordPolicy, 26);
        VIEW_IDS.put(com.lk.efutures.R.id.notebookDescription, 27);
        VIEW_IDS.put(com.lk.efutures.R.id.consentLayout, 28);
        VIEW_IDS.put(com.lk.efutures.R.id.consentHeaderLabel, 29);
        VIEW_IDS.put(com.lk.efutures.R.id.consentDescription, 30);
        VIEW_IDS.put(com.lk.efutures.R.id.consentAgreeDescription, 31);
        VIEW_IDS.put(com.lk.efutures.R.id.termsDescription, 32);
    }

    public final LinearLayout rootLayout;
    public final LinearLayout agreeLayout;
    public final LinearLayout actionLayout;
    /**
     * Callback objects created in the constructor, each carrying its source id, and attached to
     * their views in executeBindings.
     */
    public final View.OnClickListener actionLayoutClick;
    public final View.OnClickListener linkTextClick;
    public final CompoundButton.OnCheckedChangeListener upperCheckBoxChange;
    public final View.OnClickListener actionButtonClick;
    public final TextChangeHandler watchedInputTextChanged;
    public final View.OnClickListener agreeLayoutClick;
    public final View.OnClickListener pickerInputClick;
    public final CompoundButton.OnCheckedChangeListener lowerCheckBoxChange;
    /**
     * One bit for each thing to refresh: 0x1 to 0x200 for the ten LiveData fields in onFieldChange
     * order, 0x400 for a new view model and 0x800 for the first full pass. It starts at -1 (all
     * bits set), and the constructor resets it to 0x800.
     */
    public long dirtyFlags = -1;
    /**
     * Elapsed realtime of the last link or action click that went through. Both kinds of click
     * share it, so one throttles the other. It starts at 0, so the first click passes once elapsed
     * realtime reaches ClickThrottle.minInterval.
     */
    private long lastClickTime;

    public EnrollmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array is indexed 0 to 32, and the constructor below casts each slot to the
        // view type it expects, so a slot holding another view type fails the cast.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 33, VIEW_IDS));
    }

    private EnrollmentBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The superclass receives the views in its own parameter order, which differs from slot
        // order; for example, slot 14 is passed first and slot 20 last.
        super(bindingComponent, root, 10

                , (TextInputEditText) bindings[14], (TextView) bindings[31], (CheckBox) bindings[16], (TextView) bindings[30], (TextView) bindings[29], (LinearLayout) bindings[28], (TextInputEditText) bindings[9], (TextView) bindings[1], (TextView) bindings[22], (LinearLayout) bindings[4], (TextInputEditText) bindings[7], (TextView) bindings[18], (TextView) bindings[21], (TextInputEditText) bindings[8], (TextInputEditText) bindings[13], (LinearLayout) bindings[6], (Button) bindings[19], (TextView) bindings[27], (TextView) bindings[26], (TextView) bindings[12], (TextInputEditText) bindings[5], (TextInputLayout) bindings[24], (TextView) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[23], (TextInputEditText) bindings[10], (LinearLayout) bindings[25], (CheckBox) bindings[17], (TextView) bindings[32], (View) bindings[20]);
        // Clears each bound view's tag once the view has been captured into a field.
        this.bottomInput.setTag(null);
        this.upperCheckBox.setTag(null);
        this.pickerInput.setTag(null);
        this.errorText.setTag(null);
        this.firstStepLayout.setTag(null);
        this.upperInput.setTag(null);
        this.linkText.setTag(null);
        this.centerInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreeLayout = (LinearLayout) bindings[11];
        this.agreeLayout.setTag(null);
        this.actionLayout = (LinearLayout) bindings[15];
        this.actionLayout.setTag(null);
        this.lowerInput.setTag(null);
        this.finalStepLayout.setTag(null);
        this.actionButton.setTag(null);
        this.messageText.setTag(null);
        this.topInput.setTag(null);
        this.sharedTextLabel.setTag(null);
        this.optionalLayout.setTag(null);
        this.watchedInput.setTag(null);
        this.lowerCheckBox.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can be retrieved
        // with getTag on that id.
        root.setTag(com.lk.efutures.R.id.dataBinding, this);
        // Source ids that handleClick and handleTextChanged switch on: 1 picker, 2 watched input
        // text, 3 agree layout, 4 action layout, 5 upper check box, 6 lower check box, 7 link, 8
        // action button.
        this.actionLayoutClick = new ClickCallback(this, 4);
        this.linkTextClick = new ClickCallback(this, 7);
        this.upperCheckBoxChange = new CheckedChangeCallback(this, 5);
        this.actionButtonClick = new ClickCallback(this, 8);
        this.watchedInputTextChanged = new TextChangedCallback(this, 2);
        this.agreeLayoutClick = new ClickCallback(this, 3);
        this.pickerInputClick = new ClickCallback(this, 1);
        this.lowerCheckBoxChange = new CheckedChangeCallback(this, 6);
        // marks every binding as dirty
        synchronized (this) {
            dirtyFlags = 2048L;
        }
        // Schedules the first executeBindings pass; with bit 0x800 set, that pass refreshes every
        // view and attaches all listeners.
        requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Copied to a local once, so every check in this call sees the same view model even if
        // setViewModel runs in between; every case does nothing while it is null.
        RegistrationViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        switch (sourceId) {
            // A picker click only sets pickerRequested to true; this method does not open anything
            // itself.
            case 1:
                if (viewModelNotNull) {
                    viewModel.pickerRequested.setValue(true);
                }
                break;
            // Agree-layout and action-layout clicks both call handleLayoutClick and are not
            // throttled.
            case 3:
                if (viewModelNotNull) {
                    viewModel.handleLayoutClick();
                }
                break;
            case 4:
                if (viewModelNotNull) {
                    viewModel.handleLayoutClick();
                }
                break;
            case 7:
                if (viewModelNotNull) {
                    // Link and action clicks go through only when ClickThrottle.minInterval has
                    // passed since the last one that went through.
                    if (SystemClock.elapsedRealtime() - lastClickTime >= ClickThrottle.minInterval) {
                        lastClickTime = SystemClock.elapsedRealtime();
                        viewModel.linkClicked.setValue(true);
                    }
                }
                break;
            // The action button advances with nextStep while firstStep is true and otherwise
            // submits, reading firstStep at click time. A click within minInterval of any accepted
            // link or action click is dropped; for example, if a link click is accepted at time t,
            // an action click at t plus half of minInterval is ignored.
            case 8:
                if (viewModelNotNull) {
                    if (SystemClock.elapsedRealtime() - lastClickTime >= ClickThrottle.minInterval) {
                        lastClickTime = SystemClock.elapsedRealtime();
                        if (viewModel.firstStep) {
                            viewModel.nextStep();
                        } else {
                            viewModel.submit();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void handleTextChanged(int sourceId, CharSequence s, int start, int before, int count) {
        RegistrationViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        // Every text-changed source arrives here. sourceId is ignored, and the whole current text,
        // not only the changed range, is pushed into typedText.
        if (viewModelNotNull) {
            viewModel.typedText.setValue(s.toString());
        }
    }

    @Override
    public void executeBindings() {
        long mask;
        // Takes the pending bits and clears them under the lock. A LiveData change that arrives
        // during this pass sets fresh bits and is handled by a later pass instead of being lost.
        synchronized (this) {
            mask = dirtyFlags;
            dirtyFlags = 0;
        }

        // Read once. If it is null, every LiveData below is null, texts bind as null and booleans
        // unbox to false.
        RegistrationViewModel viewModel = this.viewModel;
        String lowerTextValue;
        String bottomTextValue;
        int finalStepVisibility;
        String stateValue;
        int layoutVisibility;
        int firstStepVisibility;
        Object sharedTextValue;
        String upperTextValue;
        Object errorMessageValue;
        String centerTextValue;
        String pickerTextValue;
        String topTextValue;
        int messageVisibility;
        boolean actionEnabled;

        // When no bit in 0xfff is set, every local takes its default in the else branch, and no
        // setter below runs, since every later test uses a subset of 0xfff.
        if ((mask & 0xfffL) != 0) {
            // Each section tests its own bit together with 0xc00 (new view model or first pass);
            // for example, message visibility uses 0xc01 = 0x800 | 0x400 | 0x1.
            long messageMask = mask & 0xc01L;
            if (messageMask != 0) {
                LiveData messageVisibleLive = viewModel != null ? viewModel.messageVisible : null;
                // Registers the current LiveData under local id 0, the id onFieldChange switches
                // on, so its later changes set bit 0x1 again.
                updateLiveDataRegistration(0, messageVisibleLive);
                // safeUnbox turns a missing LiveData or a null value into false, which leaves the
                // message hidden.
                boolean messageShown = ViewDataBinding.safeUnbox(messageVisibleLive != null ? (Boolean) messageVisibleLive.getValue() : null);
                if (messageMask != 0) {
                    mask |= messageShown ? 0x80000L : 0x40000L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                messageVisibility = messageShown ? 0 : 8;
            } else {
                messageVisibility = 0;
            }

            long enabledMask = mask & 0xc02L;
            if (enabledMask != 0) {
                LiveData buttonEnabledLive = viewModel != null ? viewModel.buttonEnabled : null;
                updateLiveDataRegistration(1, buttonEnabledLive);
                // The action button ends up disabled when the LiveData or its value is null.
                actionEnabled = ViewDataBinding.safeUnbox(buttonEnabledLive != null ? (Boolean) buttonEnabledLive.getValue() : null);
                if (enabledMask != 0) {
                    mask |= actionEnabled ? 0x800000L : 0x400000L;
                }
            } else {
                actionEnabled = false;
            }

            if ((mask & 0xc04L) != 0) {
                LiveData lowerTextLive = viewModel != null ? viewModel.lowerText : null;
                updateLiveDataRegistration(2, lowerTextLive);
                lowerTextValue = lowerTextLive != null ? (String) lowerTextLive.getValue() : null;
            } else {
                lowerTextValue = null;
            }

            if ((mask & 0xc08L) != 0) {
                LiveData upperTextLive = viewModel != null ? viewModel.upperText : null;
                updateLiveDataRegistration(3, upperTextLive);
                upperTextValue = upperTextLive != null ? (String) upperTextLive.getValue() : null;
            } else {
                upperTextValue = null;
            }

            if ((mask & 0xc10L) != 0) {
                LiveData pickerTextLive = viewModel != null ? viewModel.pickerText : null;
                updateLiveDataRegistration(4, pickerTextLive);
                pickerTextValue = pickerTextLive != null ? (String) pickerTextLive.getValue() : null;
            } else {
                pickerTextValue = null;
            }

            if ((mask & 0xc20L) != 0) {
                LiveData centerTextLive = viewModel != null ? viewModel.centerText : null;
                updateLiveDataRegistration(5, centerTextLive);
                centerTextValue = centerTextLive != null ? (String) centerTextLive.getValue() : null;
            } else {
                centerTextValue = null;
            }

            if ((mask & 0xc40L) != 0) {
                LiveData errorMessageLive = viewModel != null ? viewModel.errorMessage : null;
                updateLiveDataRegistration(6, errorMessageLive);
                // The error message is read as an untyped value and cast to CharSequence only when
                // it is applied to errorText.
                errorMessageValue = errorMessageLive != null ? errorMessageLive.getValue() : null;
            } else {
                errorMessageValue = null;
            }

            if ((mask & 0xc80L) != 0) {
                LiveData topTextLive = viewModel != null ? viewModel.topText : null;
                updateLiveDataRegistration(7, topTextLive);
                topTextValue = topTextLive != null ? (String) topTextLive.getValue() : null;
            } else {
                topTextValue = null;
            }

            // sharedText has its own bit, 0x100, and its single value feeds two views further
            // down.
            if ((mask & 0xd00L) != 0) {
                LiveData sharedTextLive = viewModel != null ? viewModel.sharedText : null;
                updateLiveDataRegistration(8, sharedTextLive);
                sharedTextValue = sharedTextLive != null ? sharedTextLive.getValue() : null;
            } else {
                sharedTextValue = null;
            }

            if ((mask & 0xe00L) != 0) {
                LiveData bottomTextLive = viewModel != null ? viewModel.bottomText : null;
                updateLiveDataRegistration(9, bottomTextLive);
                bottomTextValue = bottomTextLive != null ? (String) bottomTextLive.getValue() : null;
            } else {
                bottomTextValue = null;
            }

            // firstStep and optionalLayoutShown are plain fields, not LiveData, so a change to
            // them reaches the views only on a pass with bit 0x400 or 0x800 set, such as after
            // setViewModel.
            long stepMask = mask & 0xc00L;
            if (stepMask != 0) {
                boolean optionalShown;
                boolean firstStep;
                if (viewModel != null) {
                    optionalShown = viewModel.optionalLayoutShown;
                    firstStep = viewModel.firstStep;
                } else {
                    firstStep = false;
                    optionalShown = false;
                }

                if (stepMask != 0) {
                    mask |= optionalShown ? 0x2000L : 0x1000L;
                }
                if ((mask & 0xc00L) != 0) {
                    if (firstStep) {
                        mask = mask | 0x8000L | 0x20000L | 0x200000L;
                    } else {
                        mask = mask | 0x4000L | 0x10000L | 0x100000L;
                    }
                }

                layoutVisibility = optionalShown ? 0 : 8;
                // Example: when firstStep is true, firstStepLayout is shown (0), finalStepLayout
                // is hidden (8) and the button takes the next string from actionButton's
                // resources; when it is false, the two layouts swap and the button uses
                // create_an_account.
                finalStepVisibility = firstStep ? 8 : 0;
                stateValue = actionButton.getResources().getString(firstStep ? com.lk.efutures.R.string.next : com.lk.efutures.R.string.create_an_account);
                firstStepVisibility = firstStep ? 0 : 8;
            } else {
                stateValue = null;
                firstStepVisibility = 0;
                finalStepVisibility = 0;
                layoutVisibility = 0;
            }
        } else {
            stateValue = null;
            bottomTextValue = null;
            firstStepVisibility = 0;
            messageVisibility = 0;
            lowerTextValue = null;
            actionEnabled = false;
            finalStepVisibility = 0;
            layoutVisibility = 0;
            pickerTextValue = null;
            centerTextValue = null;
            errorMessageValue = null;
            topTextValue = null;
            upperTextValue = null;
            sharedTextValue = null;
        }

        // Setters run in a fixed order, each guarded by the same bits that chose its value, so a
        // view whose value was not read keeps what it shows.
        if ((mask & 0xe00L) != 0) {
            BindingAdapters.setText(bottomInput, bottomTextValue);
        }

        // Listeners and text watchers are attached only on a pass with bit 0x800, which the
        // constructor sets, so a new view model does not attach them again. The watched input gets
        // both the text-changed callback and its change listener.
        if ((mask & 0x800L) != 0) {
            BindingAdapters.setTextWatcher(bottomInput, null, null, null, bottomInputListener);
            this.upperCheckBox.setOnCheckedChangeListener(upperCheckBoxChange);
            this.pickerInput.setOnClickListener(pickerInputClick);
            BindingAdapters.setTextWatcher(pickerInput, null, null, null, pickerInputListener);
            BindingAdapters.setTextWatcher(errorText, null, null, null, errorTextListener);
            BindingAdapters.setTextWatcher(upperInput, null, null, null, upperInputListener);
            this.linkText.setOnClickListener(linkTextClick);
            BindingAdapters.setTextWatcher(centerInput, null, null, null, centerInputListener);
            this.agreeLayout.setOnClickListener(agreeLayoutClick);
            this.actionLayout.setOnClickListener(actionLayoutClick);
            BindingAdapters.setTextWatcher(lowerInput, null, null, null, lowerInputListener);
            this.actionButton.setOnClickListener(actionButtonClick);
            BindingAdapters.setTextWatcher(topInput, null, null, null, topInputListener);
            BindingAdapters.setTextWatcher(sharedTextLabel, null, null, null, sharedTextLabelListener);
            BindingAdapters.setTextWatcher(watchedInput, null, watchedInputTextChanged, null, watchedInputListener);
            this.lowerCheckBox.setOnCheckedChangeListener(lowerCheckBoxChange);
        }

        if ((mask & 0xc10L) != 0) {
            BindingAdapters.setText(pickerInput, pickerTextValue);
        }

        if ((mask & 0xc40L) != 0) {
            BindingAdapters.setText(errorText, (CharSequence) errorMessageValue);
        }

        if ((mask & 0xc00L) != 0) {
            this.firstStepLayout.setVisibility(firstStepVisibility);
            this.finalStepLayout.setVisibility(finalStepVisibility);
            BindingAdapters.setText(actionButton, stateValue);
            this.optionalLayout.setVisibility(layoutVisibility);
        }

        if ((mask & 0xc08L) != 0) {
            BindingAdapters.setText(upperInput, upperTextValue);
        }

        if ((mask & 0xc20L) != 0) {
            BindingAdapters.setText(centerInput, centerTextValue);
        }

        if ((mask & 0xc04L) != 0) {
            BindingAdapters.setText(lowerInput, lowerTextValue);
        }

        if ((mask & 0xc02L) != 0) {
            this.actionButton.setEnabled(actionEnabled);
        }

        if ((mask & 0xc01L) != 0) {
            this.messageText.setVisibility(messageVisibility);
        }

        if ((mask & 0xc80L) != 0) {
            BindingAdapters.setText(topInput, topTextValue);
        }

        // The same sharedText value goes to the label and to the watched input. Both views' change
        // listeners write sharedText back, so an edit to either one is mirrored into the other on
        // the next pass.
        if ((mask & 0xd00L) != 0) {
            BindingAdapters.setText(sharedTextLabel, (CharSequence) sharedTextValue);

            BindingAdapters.setText(watchedInput, (CharSequence) sharedTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set, including the 0x800 set at construction
        // until the first executeBindings clears it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration in executeBindings, so
        // case n maps to dirty bit 1 << n; an unknown id returns false and causes no refresh.
        switch (localFieldId) {
            case 0:
                return onChangeMessageVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeButtonEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeLowerText((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeUpperText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangePickerText((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeCenterText((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeErrorMessage((MutableLiveData<?>) object, fieldId);
            case 7:
                return onChangeTopText((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeSharedText((MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeBottomText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessageVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        // Only field id 0 marks the bit; returning true tells the base binding that a rebind is
        // needed, and false leaves the views alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonEnabled(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLowerText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUpperText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePickerText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCenterText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorMessage(MutableLiveData<?> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSharedText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RegistrationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x400 makes every section of executeBindings read and register the new model's
            // LiveData. The listeners already attached keep working, because they read the
            // viewModel field each time they run.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Each ChangeListener reads its view's current text as a String and writes it into the
     * matching MutableLiveData, doing nothing if the view model or that field is null. They are
     * attached to their views on the first executeBindings pass.
     */
    public ChangeListener bottomInputListener = new ChangeListener() {
        @Override
        public void onChange() {
            String value = BindingAdapters.getTextString(bottomInput);
            RegistrationViewModel viewModel = EnrollmentBindingImpl.this.viewModel;
            boolean notNull = (viewModel != null);
            if (notNull) {

                MutableLiveData<String> target = viewModel.bottomText;

                notNull = (target != null);
                if (notNull) {
                    target.setValue(value);
                }
            }
        }
    };
    public ChangeListener pickerInputListener = new ChangeListener() {
        @Override
        public void onChange() {
            String value = BindingAdapters.getTextString(pickerInput);
            RegistrationViewModel viewModel = EnrollmentBindingImpl.this.viewModel;
            boolean notNull = (viewModel != null);
            if (notNull) {

                MutableLiveData<String> target = viewModel.pickerText;

                notNull = (target != null);
                if (notNull) {
                    target.setValue(value);
                }
            }
        }
    };
    public ChangeListener errorTextListener = new ChangeListener() {
        @Override
        public void onChange() {
            String value = BindingAdapters.getTextString(errorText);
            RegistrationViewModel viewModel = EnrollmentBindingImpl.this.viewModel;
            boolean notNull = (viewModel != null);
            if (notNull) {

                // errorMessage is a raw MutableLiveData here, so the String is stored without a
                // type check.
                MutableLiveData target = viewModel.errorMessage;

                notNull = (target != null);
                if (notNull) {
                    target.setValue(value);
                }
            }
        }
    };
    public ChangeListener upperInputListener = new ChangeListener() {
        @Override
        public void onChange() {
            String value = BindingAdapters.getTextString(upperInput);
            RegistrationViewModel viewModel = EnrollmentBindingImpl.this.viewModel;
            boolean notNull = (viewModel != null);
            if (notNull) {

                MutableLiveData<String> target = viewModel.upperText;

                notNull = (target != null);
                if (notNull) {
                    target.setValue(value);
                }
            }
        }
    };
    public ChangeListener centerInputListener = new ChangeListener() {
        @Override
        public void onChange() {
            String value = BindingAdapters.getTextString(centerInput);
            RegistrationViewModel viewModel = EnrollmentBindingImpl.this.viewModel;
            boolean notNull = (viewModel != null);
            if (notNull) {

                MutableLiveData<String> target = viewModel.centerText;

                notNull = (target != null);
                if (notNull) {
                    target.setValue(value);
                }
            }
        }
    };
    public ChangeListener lowerInputListener = new ChangeListener() {
        @Override
        public void onChange() {
            String value = BindingAdapters.getTextString(lowerInput);
            RegistrationViewModel viewModel = EnrollmentBindingImpl.this.viewModel;
            boolean notNull = (viewModel != null);
            if (notNull) {

                MutableLiveData<String> target = viewModel.lowerText;

                notNull = (target != null);
                if (notNull) {
                    target.setValue(value);
                }
            }
        }
    };
    public ChangeListener topInputListener = new ChangeListener() {
        @Override
        public void onChange() {
            String value = BindingAdapters.getTextString(topInput);
            RegistrationViewModel viewModel = EnrollmentBindingImpl.this.viewModel;
            boolean notNull = (viewModel != null);
            if (notNull) {

                MutableLiveData<String> target = viewModel.topText;

                notNull = (target != null);
                if (notNull) {
                    target.setValue(value);
                }
            }
        }
    };
    public ChangeListener sharedTextLabelListener = new ChangeListener() {
        @Override
        public void onChange() {
            String value = BindingAdapters.getTextString(sharedTextLabel);
            RegistrationViewModel viewModel = EnrollmentBindingImpl.this.viewModel;
            boolean notNull = (viewModel != null);
            if (notNull) {

                MutableLiveData<String> target = viewModel.sharedText;

                notNull = (target != null);
                if (notNull) {
                    target.setValue(value);
                }
            }
        }
    };
    public ChangeListener watchedInputListener = new ChangeListener() {
        @Override
        public void onChange() {
            String value = BindingAdapters.getTextString(watchedInput);
            RegistrationViewModel viewModel = EnrollmentBindingImpl.this.viewModel;
            boolean notNull = (viewModel != null);
            if (notNull) {

                // Writes to sharedText just as sharedTextLabelListener does, so the two views
                // share one value.
                MutableLiveData<String> target = viewModel.sharedText;

                notNull = (target != null);
                if (notNull) {
                    target.setValue(value);
                }
            }
        }
    };
}
