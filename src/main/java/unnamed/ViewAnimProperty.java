/*
 * Adapts one View property to the dynamic-animation FloatPropertyCompat interface, selected by
 * propertyIndex: 0 alpha, 1 scaleX, 2 scaleY, 3 rotation, 4 rotationX, and any other value
 * rotationY. getValue and setValue share this mapping, so an animation reads and writes the same
 * property.
 */
package unnamed;

import android.view.View;

public final class ViewAnimProperty extends androidx.dynamicanimation.animation.FloatPropertyCompat {

    /**
     * Fixed at construction. Values outside 0 to 4 fall through to rotationY in both methods, and
     * each target is cast to View.
     */
    public final int propertyIndex;

    public ViewAnimProperty(String name, int propertyIndex) {
        super(name);
        this.propertyIndex = propertyIndex;
    }

    @Override
    public float getValue(Object t) {
        switch (propertyIndex) {
            case 0: return ((View) t).getAlpha();
            case 1: return ((View) t).getScaleX();
            case 2: return ((View) t).getScaleY();
            case 3: return ((View) t).getRotation();
            case 4: return ((View) t).getRotationX();
            default: return ((View) t).getRotationY();
        }
    }

    @Override
    public void setValue(Object t, float value) {
        switch (propertyIndex) {
            case 0: ((View) t).setAlpha(value); break;
            case 1: ((View) t).setScaleX(value); break;
            case 2: ((View) t).setScaleY(value); break;
            case 3: ((View) t).setRotation(value); break;
            case 4: ((View) t).setRotationX(value); break;
            default: ((View) t).setRotationY(value); break;
        }
    }
}
