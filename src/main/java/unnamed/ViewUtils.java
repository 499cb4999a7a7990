package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * View helpers: inflating rows, relayout after a visibility change, insets, text colours, the
 * soft keyboard, and the attribute data that layout inspection reads.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root);
    }

    /**
     * Makes the view lay out and draw again, e.g. after a child was shown.
     */
    public static void refreshView(View view) {
        view.requestLayout();
        view.invalidate();
    }

    /**
     * Puts a view that was animated back to its resting look once it is attached again.
     */
    public static void resetState(View view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    public static void requestApplyInsets(View view) {
        if (view != null) {
            view.requestApplyInsets();
        }
    }

    public static void setTextColor(Fragment fragment, int colorRes, TextView textView) {
        if (textView != null && fragment.getContext() != null) {
            textView.setTextColor(ContextCompat.getColor(fragment.getContext(), colorRes));
        }
    }

    /**
     * Shows the soft keyboard for the view (giving it focus), or hides it.
     */
    public static void a(View view, boolean show) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        if (show) {
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Keeps the styled attributes of a view for layout inspection (Android 10 and later).
     */
    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet set, TypedArray typedArray, int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.saveAttributeDataForStyleable(context, styleable, set, typedArray, defStyleAttr, 0);
        }
    }
}
