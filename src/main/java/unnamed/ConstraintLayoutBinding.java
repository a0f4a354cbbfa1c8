package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lk.efutures.R;

/**
 * Binding with a single ConstraintLayout root and no variables; dirtyFlags is nonzero while a bind
 * is pending.
 */
public class ConstraintLayoutBinding extends BindingBase {
    public final ConstraintLayout mboundView0;

    public long dirtyFlags;

    public ConstraintLayoutBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;

        Object[] bindings = ViewDataBinding.i(dataBindingComponent, view, 1, null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tagging the root view with this binding lets later lookups on that view find it.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        m();
    }

    @Override
    public void d() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean f() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void r(wq owner) {
    }

    /**
     * There are no observable fields, so no change ever marks the binding dirty again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
