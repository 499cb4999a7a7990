package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Solid colour picker dialog: a row of swatches, the first one the colour the dialog was opened
 * with (initialColor); a tap hands the colour to colorListener and closes the dialog. The type
 * (COLOR_PICKER_TYPE for the drawing brush, THEME_DEFAULT for the photo tint) only names the
 * caller; both pick from the same swatches.
 */
public final class ColorPickerDialog2 extends Dialog {
    public static final int THEME_DEFAULT = 0;
    public static final int COLOR_PICKER_TYPE = 1;
    public static final int[] PRESET_COLORS = {Color.BLACK, Color.WHITE, Color.RED, Color.parseColor("#FF9800"),
            Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.parseColor("#9C27B0"), Color.GRAY};

    public final int type;
    // ColorSelectListener or ColorDialogListener.
    public Object colorListener;
    public int initialColor = Color.BLACK;
    public LinearLayout swatchRow;

    public ColorPickerDialog2(Activity activity, int type) {
        super(activity);
        this.type = type;
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        swatchRow = new LinearLayout(activity);
        swatchRow.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        swatchRow.setPadding(pad, pad, pad, pad);
        scroll.addView(swatchRow);
        setContentView(scroll);
    }

    // Null while the activity can no longer show a dialog.
    public static ColorPickerDialog2 create(int type, Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return new ColorPickerDialog2(activity, type);
    }

    @Override
    public void show() {
        swatchRow.removeAllViews();
        swatchRow.addView(swatch(initialColor));
        for (int color : PRESET_COLORS) {
            if (color != initialColor) {
                swatchRow.addView(swatch(color));
            }
        }
        super.show();
    }

    public final View swatch(int color) {
        float density = getContext().getResources().getDisplayMetrics().density;
        int size = (int) (36 * density);
        View view = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(size / 8, size / 8, size / 8, size / 8);
        view.setLayoutParams(params);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setStroke(color == initialColor ? (int) (3 * density) : 2, color == initialColor ? Color.parseColor("#2D7FF9") : Color.DKGRAY);
        view.setBackground(shape);
        view.setOnClickListener(v -> onColorPicked(color));
        return view;
    }

    public final void onColorPicked(int color) {
        if (colorListener instanceof ColorSelectListener) {
            ((ColorSelectListener) colorListener).onColorSelected(color);
        } else if (colorListener instanceof ColorDialogListener) {
            ((ColorDialogListener) colorListener).onColorSelected(color);
        }
        dismiss();
    }
}
