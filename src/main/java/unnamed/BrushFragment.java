package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Brush tab of the drawing editor: one button per brush type that DrawingView draws (1 plain,
 * 2 marker, 4 crayon, 8 neon, 16 triangle); a tap sets it on the editor's drawing view.
 */
public class BrushFragment extends Fragment implements View.OnClickListener {
    public static final int[] BRUSH_TYPES = {1, 2, 4, 8, 16};
    public static final int[] BRUSH_NAMES = {StringRes.ob_drawing_brush_plain, StringRes.ob_drawing_brush_marker,
            StringRes.ob_drawing_brush_crayon, StringRes.ob_drawing_brush_neon, StringRes.ob_drawing_brush_triangle};

    public BrushSizeListener drawingCreationListener;
    public int currentBrushType = 1;
    public LinearLayout buttonRow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HorizontalScrollView scroll = new HorizontalScrollView(inflater.getContext());
        buttonRow = new LinearLayout(inflater.getContext());
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < BRUSH_TYPES.length; i++) {
            TextView button = new TextView(inflater.getContext());
            button.setText(BRUSH_NAMES[i]);
            button.setGravity(Gravity.CENTER);
            button.setPadding(pad, pad, pad, pad);
            button.setTag(BRUSH_TYPES[i]);
            button.setOnClickListener(this);
            buttonRow.addView(button);
        }
        scroll.addView(buttonRow);
        refreshSelection();
        return scroll;
    }

    @Override
    public void onClick(View view) {
        currentBrushType = (Integer) view.getTag();
        refreshSelection();
        if (drawingCreationListener != null) {
            DrawingEditorFragment editor = (DrawingEditorFragment) drawingCreationListener;
            editor.currentBrushType = currentBrushType;
            if (editor.drawingView != null) {
                editor.drawingView.setCurrentBrushType(currentBrushType);
            }
        }
    }

    // The chosen type shows on a tinted background.
    public final void refreshSelection() {
        if (buttonRow == null) {
            return;
        }
        for (int i = 0; i < buttonRow.getChildCount(); i++) {
            View button = buttonRow.getChildAt(i);
            boolean selected = ((Integer) button.getTag()) == currentBrushType;
            button.setBackgroundColor(selected ? Color.parseColor("#FFBBDEFB") : Color.TRANSPARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        buttonRow = null;
    }
}
