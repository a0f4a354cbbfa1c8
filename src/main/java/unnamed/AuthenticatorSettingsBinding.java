/*
 * Data binding for the authenticator settings layout. It maps the layout's views into slots,
 * passes them to the ItemNotificationBinding superclass, and wires three cards to listeners that
 * set flags on the StatusViewModel. A dirty-flag word, guarded by this object's monitor, tracks
 * pending work. The constructor and invalidateAll set bit 0x2, and executeBindings clears the word
 * and attaches the listeners when that bit was set. Clicks reach onItemClick through
 * BindingClickListener with a source id, pass a shared time throttle, and then post TRUE to the
 * matching LiveData.
 */
package unnamed;

import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding implementation for the authenticator settings layout, backed by {@link StatusViewModel}.
 */
public class AuthenticatorSettingsBinding extends ItemNotificationBinding implements BindingClickListener.Listener {

    /**
     * Maps each listed view id to its slot in the array built by mapBindings. Slots 0 to 3 are not
     * listed here; the constructor reads them as the root layout and three of the cards.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lk.efutures.R.id.linearLayout, 4);
        sViewsWithIds.put(com.lk.efutures.R.id.headerLable, 5);
        sViewsWithIds.put(com.lk.efutures.R.id.fingerprintHeader, 6);
        sViewsWithIds.put(com.lk.efutures.R.id.fingerprintDescp, 7);
        sViewsWithIds.put(com.lk.efutures.R.id.fingerprintDisabledCard, 8);
        sViewsWithIds.put(com.lk.efutures.R.id.noFingerprintHeader, 9);
        sViewsWithIds.put(com.lk.efutures.R.id.noFingerprint1, 10);
        sViewsWithIds.put(com.lk.efutures.R.id.noFingerprint2, 11);
        sViewsWithIds.put(com.lk.efutures.R.id.pinHeader, 12);
        sViewsWithIds.put(com.lk.efutures.R.id.pinDescp, 13);
        sViewsWithIds.put(com.lk.efutures.R.id.pinPatternDisabledCard, 14);
        sViewsWithIds.put(com.lk.efutures.R.id.noPinPatternHeader, 15);
        sViewsWithIds.put(com.lk.efutures.R.id.noPinPattern1, 16);
        sViewsWithIds.put(com.lk.efutures.R.id.noPinPattern2, 17);
        sViewsWithIds.put(com.lk.efutures.R.id.biometricHeader, 18);
        sViewsWithIds.put(com.lk.efutures.R.id.biometricDescp, 19);
        sViewsWithIds.put(com.lk.efutures.R.id.biometricDisabledCard, 20);
        sViewsWithIds.put(com.lk.efutures.R.id.noBiometricHeader, 21);
        sViewsWithIds.put(com.lk.efutures.R.id.noBiometric1, 22);
        sViewsWithIds.put(com.lk.efutures.R.id.noBiometric2, 23);
        sViewsWithIds.put(com.lk.efutures.R.id.authenticatorHelpText, 24);
    }


	public final LinearLayout rootLayout;
	public final View.OnClickListener biometricClickListener;
	public final View.OnClickListener fingerprintClickListener;
	public final View.OnClickListener pinClickListener;
    public long mDirtyFlags = -1L;
    private long mLastClickTime;


    public AuthenticatorSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Builds a 25-slot view array, one slot for each index 0 to 24 that the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    private AuthenticatorSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its parameter order, which differs from slot order: slot
        // 24 goes first, and slot 0, the root layout, is kept by this class instead.
        super(bindingComponent, root, 0,
                (TextView) bindings[24],
                (MaterialCardView) bindings[3],
                (TextView) bindings[19],
                (MaterialCardView) bindings[20],
                (TextView) bindings[18],
                (MaterialCardView) bindings[1],
                (TextView) bindings[7],
                (MaterialCardView) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (LinearLayout) bindings[4],
                (TextView) bindings[22],
                (TextView) bindings[23],
                (TextView) bindings[21],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[16],
                (TextView) bindings[17],
                (TextView) bindings[15],
                (MaterialCardView) bindings[2],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (MaterialCardView) bindings[14]);
        // Clears the tags on the cards and root, then stores this binding on the root view under
        // the dataBinding id so it can be looked up from that view.
        this.categoryCard.setTag(null);
        this.noteCard.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleCard.setTag(null);
        root.setTag(com.lk.efutures.R.id.dataBinding, this);
        // The source ids given here come back as sourceId in onItemClick: 1 is the PIN action, 2
        // biometric and 3 fingerprint.
        this.biometricClickListener = new BindingClickListener(this, 2);
        this.fingerprintClickListener = new BindingClickListener(this, 3);
        this.pinClickListener = new BindingClickListener(this, 1);
        synchronized (this) {
            // Bit 0x2 is the only bit executeBindings acts on, so setting it and calling
            // requestRebind makes the first binding pass attach the three listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();

    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change flagged while the views are
        // being updated is kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // categoryCard triggers the fingerprint action, noteCard the PIN action and titleCard the
        // biometric action.
        if ((dirtyFlags & 0x2L) != 0) {
            this.categoryCard.setOnClickListener(this.fingerprintClickListener);
            this.noteCard.setOnClickListener(this.pinClickListener);
            this.titleCard.setOnClickListener(this.biometricClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setViewModel, until the next
            // executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(StatusViewModel ViewModel) {
        // executeBindings does not read bit 0x1, so setting the view model changes no views here;
        // the new model is read only when a card is clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Each case reads the current view model, so a click before setViewModel, or after it is
        // set to null, does nothing.
        switch(sourceId) {
            case 1: {
                StatusViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Ignore clicks that arrive before the minimum click interval has passed
                    if (SystemClock.elapsedRealtime() - mLastClickTime >= ClickThrottle.MIN_INTERVAL) {
                        // mLastClickTime is shared by all three cards. After a click on any card,
                        // a click on any card is ignored until MIN_INTERVAL milliseconds of
                        // elapsed realtime have passed.
                        mLastClickTime = SystemClock.elapsedRealtime();
                        viewModel.pinClicked.setValue(Boolean.TRUE);
                    }
                }
                break;
            }
            case 2: {
                StatusViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime >= ClickThrottle.MIN_INTERVAL) {
                        mLastClickTime = SystemClock.elapsedRealtime();
                        viewModel.biometricClicked.setValue(Boolean.TRUE);
                    }
                }
                break;
            }
            case 3: {
                StatusViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime >= ClickThrottle.MIN_INTERVAL) {
                        mLastClickTime = SystemClock.elapsedRealtime();
                        viewModel.fingerprintClicked.setValue(Boolean.TRUE);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the word to just bit 0x2, dropping a pending 0x1, and requests a pass that
            // re-attaches the listeners.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted through this path, whatever its id; the view model must be set
        // through setViewModel.
        return false;
    }
}
