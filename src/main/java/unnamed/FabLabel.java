package unnamed;

import android.content.Context;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatTextView;

import com.ui.view.fab.FloatingActionButton;

/**
 * Text label shown beside a floating action button of a menu. It is stored on its button under
 * the tag R.id.fab_label; pressing either shows both as pressed.
 */
public final class FabLabel extends AppCompatTextView {
    public FloatingActionButton fab;
    /** When set, the menu shows and hides the label together with its button. */
    public boolean handlesVisibility = true;
    public Animation showAnimation;
    public Animation hideAnimation;

    public FabLabel(Context context) {
        super(context);
    }

    public final void onActionDown() {
        setPressed(true);
    }

    public final void onActionUp() {
        setPressed(false);
    }
}
