/*
 * Reads the PropertySet styleable attributes from XML into the alpha, visibility, visibilityMode
 * and motionProgress fields. Only attributes present in attrs are visited, so absent ones keep the
 * field's current value.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.nra.productmarketingmaker.R;

public final class ViewAttributes {
    public float alpha;
    public float motionProgress;
    public int visibility;
    public int visibilityMode;

    public final void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PropertySet);
        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.PropertySet_android_alpha) {
                this.alpha = a.getFloat(attr, this.alpha);
            } else if (attr == R.styleable.PropertySet_android_visibility) {
                // The raw XML value is first stored, then replaced by its entry in
                // ConstraintSetBuilder.VISIBILITY_TABLE, so the value must be a valid index into
                // that table.
                int value = a.getInt(attr, this.visibility);
                this.visibility = value;
                this.visibility = ConstraintSetBuilder.VISIBILITY_TABLE[value];
            } else if (attr == R.styleable.PropertySet_visibilityMode) {
                this.visibilityMode = a.getInt(attr, this.visibilityMode);
            } else if (attr == R.styleable.PropertySet_motionProgress) {
                this.motionProgress = a.getFloat(attr, this.motionProgress);
            }
        }
        // The TypedArray must be recycled after reading and must not be used afterwards.
        a.recycle();
    }

}
