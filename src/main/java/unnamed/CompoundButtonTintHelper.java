/*
 * Loads a CompoundButton's button drawable and tint settings from XML attributes, and can reapply
 * a stored tint to that drawable. loadAttributes prefers the buttonCompat resource and passes
 * buttonTint and buttonTintMode to CompoundButtonTints; the typed array is recycled even when
 * loading throws. applyTint reads tintList and tintMode, using each only when its has-flag is set,
 * so those fields must be filled before it is called.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public final class CompoundButtonTintHelper {

    public boolean applied;
    public ColorStateList tintList = null;
    public PorterDuff.Mode tintMode = null;
    public boolean hasTint = false;
    public boolean hasTintMode = false;
    public final CompoundButton compoundButton;

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.compoundButton = compoundButton;
    }

    /**
     * mutate() gives this button its own drawable state, so tinting does not spread to other views
     * that share the same drawable resource. Nothing happens when there is no drawable or neither
     * flag is set.
     */
    public final void applyTint() {
        final CompoundButton compoundButton = this.compoundButton;
        Drawable drawable = CompoundButtonDrawables.getButtonDrawable(compoundButton);
        if (drawable != null && (hasTint || hasTintMode)) {
            Drawable mutate = drawable.mutate();
            if (hasTint) {
                DrawableTintCompat.setTintList(mutate, tintList);
            }
            if (hasTintMode) {
                DrawableTintCompat.setTintMode(mutate, tintMode);
            }
            // Copies the button's current states, such as checked or pressed, so a state-based
            // tint list shows the right color at once.
            if (mutate.isStateful()) {
                mutate.setState(compoundButton.getDrawableState());
            }
            compoundButton.setButtonDrawable(mutate);
        }
    }

    public final void loadAttributes(AttributeSet attributeSet, int defStyleAttr) {
        final CompoundButton compoundButton = this.compoundButton;
        final Context context = compoundButton.getContext();
        final int[] iArr = StyleableAttrs.CompoundButton;
        TypedArrayWrapper wrapper = TypedArrayWrapper.obtainWithStyle(context, attributeSet, iArr, defStyleAttr, 0);
        TypedArray typedArray = wrapper.typedArray;
        ViewAttributeHelper.saveAttributeDataForStyleable(compoundButton, compoundButton.getContext(), iArr, attributeSet, wrapper.typedArray, defStyleAttr);
        try {
            int i = StyleableAttrs.CompoundButton_buttonCompat;
            boolean hasValue = typedArray.hasValue(i);
            int AppCompatResources_android_button = 0;
            // Falls back to android:button when buttonCompat is missing or cannot be loaded
            boolean buttonDrawableSet = false;
            // A resource id of 0 counts as unset, and a NotFoundException from the load is
            // swallowed here.
            if (hasValue && (AppCompatResources_android_button = typedArray.getResourceId(i, 0)) != 0) {
                try {
                    compoundButton.setButtonDrawable(MatrixUtils.loadDrawable(compoundButton.getContext(), AppCompatResources_android_button));
                    buttonDrawableSet = true;
                } catch (Resources.NotFoundException unused) {
                }
            }
            if (!buttonDrawableSet) {
                int i2 = StyleableAttrs.CompoundButton_android_button;
                if (typedArray.hasValue(i2) && (AppCompatResources_android_button = typedArray.getResourceId(i2, 0)) != 0) {
                    compoundButton.setButtonDrawable(MatrixUtils.loadDrawable(compoundButton.getContext(), AppCompatResources_android_button));
                }
            }
            int AppCompatResources_buttonTint = StyleableAttrs.CompoundButton_buttonTint;
            if (typedArray.hasValue(AppCompatResources_buttonTint)) {
                CompoundButtonTints.setButtonTintList(compoundButton, wrapper.getColorStateList(AppCompatResources_buttonTint));
            }
            int AppCompatResources_buttonTintMode = StyleableAttrs.CompoundButton_buttonTintMode;
            if (typedArray.hasValue(AppCompatResources_buttonTintMode)) {
                // getInt falls back to -1, and parseTintMode receives that value together with a
                // null default.
                CompoundButtonTints.setButtonTintMode(compoundButton, TintModeParser.parseTintMode(typedArray.getInt(AppCompatResources_buttonTintMode, -1), null));
            }
        } finally {
            wrapper.recycle();
        }
    }
}
