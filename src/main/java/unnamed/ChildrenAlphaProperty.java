/*
 * Animatable alpha for a container's children. The value is kept in a view tag, so reads return
 * 1.0 until the first write, and each write copies the value onto the children present at that
 * moment.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.lk.efutures.R;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String str) {
        super(Float.class, str);
    }

    @Override // android.util.Property
    public Float get(ViewGroup viewGroup) {
        Float f = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        return f != null ? f : Float.valueOf(1.0f);
    }

    @Override // android.util.Property
    public void set(ViewGroup viewGroup, Float f) {
        // Unboxing means a null value throws NullPointerException here, before the tag is written.
        float alpha = f;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(alpha));
        int childCount = viewGroup.getChildCount();
        // Children added after a write keep their own alpha; only the tag remembers the last
        // value.
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(alpha);
        }
    }
}
