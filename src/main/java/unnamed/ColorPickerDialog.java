package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Colour picker dialog: a row of colour swatches; a tap reports the colour to colorListener and
 * closes the dialog. In gradient mode the row holds the gradient's colour stops (ColorEntry, at
 * least minimumCount of them) and the angle buttons turn the angle indicator.
 */
public class ColorPickerDialog extends Dialog {
    public static final int DEFAULT_ANGLE = 0;
    public static int defaultColor = Color.BLACK;
    // Preset swatches of the plain picker.
    public static final int[] PRESET_COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.parseColor("#FF9800"),
            Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.parseColor("#9C27B0"), Color.GRAY};

    public interface OnColorSelectedListener {
        void onColorSelected(int dialogId, int color);
    }

    public OnColorSelectedListener colorListener;
    public int selectedColor;
    public int angle = DEFAULT_ANGLE;
    // Rotation the indicator has, kept as 360 minus the angle.
    public int baseAngle = 360;
    public TextView angleText;
    public View angleIndicator;
    public final ArrayList colorItems = new ArrayList();
    public Object selectedItem;
    public int minimumCount = 2;
    public final LinearLayout itemContainer;

    public ColorPickerDialog(Context context, int color) {
        super(context);
        this.selectedColor = color;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) AssetUtils.dpToPx(12);
        root.setPadding(pad, pad, pad, pad);
        angleText = new TextView(context);
        angleText.setText(angle + "°");
        angleIndicator = angleText;
        root.addView(angleText);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        scroll.addView(itemContainer);
        root.addView(scroll);
        setContentView(root);
        for (int preset : PRESET_COLORS) {
            colorItems.add(preset);
            itemContainer.addView(swatch(context, preset));
        }
        selectedItem = color;
        updateSelection();
    }

    public static ColorPickerDialog newInstance(Context context, int color) {
        return new ColorPickerDialog(context, color);
    }

    /** Turns the angle indicator by the given degrees. */
    public static void rotateBy(ColorPickerDialog dialog, int degrees) {
        if (dialog.angleIndicator != null) {
            dialog.angleIndicator.setRotation(dialog.angleIndicator.getRotation() + degrees);
        }
    }

    public View swatch(Context context, int color) {
        View view = new View(context);
        int size = (int) AssetUtils.dpToPx(36);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        view.setLayoutParams(params);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setStroke(2, Color.DKGRAY);
        view.setBackground(shape);
        view.setOnClickListener(v -> {
            selectedColor = color;
            selectedItem = color;
            updateSelection();
            if (colorListener != null) {
                colorListener.onColorSelected(0, color);
            }
            dismiss();
        });
        return view;
    }

    /** Marks the swatch of the selected item; the others are dimmed. */
    public void updateSelection() {
        int selected = colorItems.indexOf(selectedItem);
        for (int i = 0; i < itemContainer.getChildCount(); i++) {
            itemContainer.getChildAt(i).setAlpha(i == selected ? 1f : 0.6f);
        }
    }

    /** Redraws the swatches after the items changed. */
    public void refreshColors() {
        itemContainer.requestLayout();
        itemContainer.invalidate();
    }
}
