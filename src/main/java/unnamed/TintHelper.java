package unnamed;

import android.graphics.PorterDuff;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Tints an icon with a colour resource of the fragment's context. */
public final class TintHelper {

    public static void setTint(Fragment fragment, int colorRes, ImageView view, PorterDuff.Mode mode) {
        view.setColorFilter(ContextCompat.getColor(fragment.requireContext(), colorRes), mode);
    }
}
