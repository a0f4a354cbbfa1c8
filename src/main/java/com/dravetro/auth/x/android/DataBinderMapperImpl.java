/*
 * Maps the layout resource ids of six screens to their generated data-binding classes. A static
 * table turns each layout id into a local index from 1 to 6. getDataBinder looks up that index,
 * checks that the root view's tag names the expected layout, and builds the matching binding.
 * collectDependencies gives the framework the base-adapters mapper, so layouts from that library
 * are resolved there. Layout ids missing from the table give null, which lets another mapper
 * answer.
 */
package com.dravetro.auth.x.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lk.efutures.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthenticatorSettingsBinding;
import unnamed.BarcodeCaptureBinding;
import unnamed.BiometricBinding;
import unnamed.ConstraintLayoutBinding;
import unnamed.FingerprintBinding;
import unnamed.ScanQrBinding;
import unnamed.TextUtils2;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so 0 means "not handled here" and the
     * indices start at 1. The capacity of 6 matches the six entries put in the static block.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.activity_barcode_capture, 1);
        layoutIds.put(R.layout.activity_biometric, 2);
        layoutIds.put(R.layout.activity_fingerprint, 3);
        layoutIds.put(R.layout.activity_scan_qr, 4);
        layoutIds.put(R.layout.activity_selection, 5);
        layoutIds.put(R.layout.activity_two_f_a, 6);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        // The framework also queries every mapper in this list, so bindings that come from the
        // base adapters library resolve through that mapper and not through this one.
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.activity_scan_qr gives 4 and leads to ScanQrBinding. Any layout id not
        // put in the static block gives 0, skips the whole branch and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Generated root views carry a tag string that names the inflated layout variant. With
            // no tag, the method cannot tell which binding to build, so it throws rather than
            // guess.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            switch (localizedLayoutId) {
                case 1:
                    // Only the "_0" tag is accepted. Any other tag on a view with this layout id
                    // ends in IllegalArgumentException, and the message includes the received tag
                    // to help diagnosis.
                    if ("layout/activity_barcode_capture_0".equals(tag)) {
                        return new BarcodeCaptureBinding(component, view);
                    }

                    throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_barcode_capture is invalid. Received: ", tag));
                case 2:
                    if ("layout/activity_biometric_0".equals(tag)) {
                        return new BiometricBinding(component, view);
                    }

                    throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_biometric is invalid. Received: ", tag));
                case 3:
                    if ("layout/activity_fingerprint_0".equals(tag)) {
                        return new FingerprintBinding(component, view);
                    }

                    throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_fingerprint is invalid. Received: ", tag));
                case 4:
                    if ("layout/activity_scan_qr_0".equals(tag)) {
                        return new ScanQrBinding(component, view);
                    }

                    throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_scan_qr is invalid. Received: ", tag));
                case 5:
                    if ("layout/activity_selection_0".equals(tag)) {
                        // The activity_selection layout is bound by AuthenticatorSettingsBinding.
                        // The binding class names here do not follow the layout names.
                        return new AuthenticatorSettingsBinding(component, view);
                    }

                    throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_selection is invalid. Received: ", tag));
                case 6:
                    if ("layout/activity_two_f_a_0".equals(tag)) {
                        // The activity_two_f_a layout is bound by ConstraintLayoutBinding.
                        return new ConstraintLayoutBinding(component, view);
                    }

                    throw new IllegalArgumentException(TextUtils2.concatObject("The tag for activity_two_f_a is invalid. Received: ", tag));
                // The indices put in the table are 1 to 6, so this branch is reached only if a new
                // index is added without a matching case. It then falls through to null.
                default:
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For a null or empty array, the method returns null. For a layout in the table whose
        // first view has no tag, it throws. In every other case it returns null, so none of the
        // six layouts is built from several root views here.
        if (views != null && views.length != 0) {
            if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Layout tags and BR ids are not looked up through this module's mapper.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
