/*
 * Sets a view's transition visibility by passing the two arguments, in swapped order, to
 * WindowInsetsCompat2.
 */
package unnamed;

import android.view.View;

public abstract class ViewUtils2 {
    public static void setLayer(View view, int visibility) {
        WindowInsetsCompat2.setViewTransitionVisibility(visibility, view);
    }
}
