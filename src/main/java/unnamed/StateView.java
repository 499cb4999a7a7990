package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that can hold a drawable waiting to be applied at its next state change.
 */
public class StateView extends AppCompatImageView {
    public Drawable pendingDrawable;

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
