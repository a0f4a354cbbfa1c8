/*
 * Data binding for a layout whose root is a ConstraintLayout and that has no variables or observed
 * fields. A long dirtyFlags field, guarded by the instance lock, records pending work. The
 * constructor and invalidateAll set it and ask for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lk.efutures.R;

public class ConstraintLayoutBinding extends ActivityTwoFaBinding {
    public final ConstraintLayout mboundView0;

    /**
     * Bit mask of pending rebind work; only value 2 (full invalidation) and 0 (bound) are ever
     * written after construction.
     */
    public long dirtyFlags;

    public ConstraintLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // Marks everything dirty before the views are mapped, until the locked write below narrows
        // it to 2.
        this.dirtyFlags = -1;

        // One binding slot is mapped, and slot 0 is the root ConstraintLayout.
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root view with this binding so the library can find it again from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Schedules the first executeBindings, which clears the flags set just above.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound into views; clearing the flags only marks the binding as up to
            // date.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never causes a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is reported as not handled.
        return false;
    }
}
