package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obcolorpicker.ui.view.ObColorPickerHuePicker;

import java.util.ArrayList;

/**
 * Solid colour editor dialog: a hue bar, a preview, a hex field and hue, saturation, red, green,
 * blue and alpha fields. OK hands the colour and its hex code to listener (or callback).
 */
public class ColorEditor extends Dialog implements ProgressListener {
    public static final int THEME_DEFAULT = 1;
    public static final int THEME_ALT = 2;
    public static final String DEFAULT_THEME = "default";
    // currentColor holds this until a colour is chosen.
    public static final int defaultValue = 9999;
    public static int sharedState;

    /** Hue bar whose changes go to the editor. */
    public static class ColorPicker extends ObColorPickerHuePicker {
        public ColorPicker(Context context) {
            super(context);
        }

        public void setOnColorSelectedListener(ColorEditor editor) {
            this.i = editor;
        }
    }

    public final Activity activity;
    public final int theme;
    public ItemSelectionCallback listener;
    public ItemSelectionCallback callback;

    public ColorPicker colorPicker;
    public View previewView;
    public EditText hexInput;
    public final EditText[] channelInputs = new EditText[6];
    // Colour swatch list; callers only use it once an adapter is set.
    public TabAdapter2 adapter;
    public RecyclerView recyclerView;
    public RecyclerView colorRecycler;
    public ArrayList colorStrings = new ArrayList();

    public int red;
    public int green;
    public int blue;
    public int alpha = 255;
    public int savedHue;
    public int savedSaturation;
    public int savedRed;
    public int savedGreen;
    public int savedBlue;
    public int savedAlpha;
    public int previousValue;
    public boolean recordHistory = true;

    public int currentColor = defaultValue;
    public boolean ignoreAlpha;
    public int initialColor = -1;
    public Integer selectedColor;
    // -1 means none; a colour asked for before the views are laid out waits here.
    public int pendingColor = -1;
    public boolean isViewReady;
    public boolean pendingUpdate;
    public String hexValue;
    public String selectedColorCode;
    public int selectedColorIndex = -1;
    public int selectedPosition = -1;

    public ColorEditor(Activity activity, int theme) {
        super(activity, theme == THEME_ALT ? android.R.style.Theme_DeviceDefault_Dialog : android.R.style.Theme_DeviceDefault_Light_Dialog);
        this.activity = activity;
        this.theme = theme;
    }

    /** Returns null when the activity can no longer show a dialog. */
    public static ColorEditor create(int theme, Activity activity) {
        if (!ErrorLogger.isActivityValid(activity)) {
            return null;
        }
        return new ColorEditor(activity, theme);
    }

    public static ColorEditor newInstance(String theme, Context context) {
        return new ColorEditor((Activity) context, DEFAULT_THEME.equals(theme) ? THEME_DEFAULT : THEME_ALT);
    }

    /** Builds the views; called before show. */
    public void prepare() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        previewView = new View(context);
        root.addView(previewView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 4));

        colorPicker = new ColorPicker(context);
        colorPicker.setOnColorSelectedListener(this);
        root.addView(colorPicker);

        hexInput = new EditText(context);
        hexInput.setHint("#RRGGBB");
        hexInput.setSingleLine(true);
        hexInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // A typed hex code is applied on the next layout pass of the picker.
        hexInput.setOnEditorActionListener((v, actionId, event) -> {
            if (takeHex()) {
                pendingUpdate = true;
                colorPicker.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(this, 8));
                colorPicker.requestLayout();
            }
            return false;
        });
        root.addView(hexInput);

        // Order matches ChannelTextWatcher's index: hue, saturation, red, green, blue, alpha.
        String[] hints = {"H", "S", "R", "G", "B", "A"};
        LinearLayout channels = new LinearLayout(context);
        for (int index = 0; index < channelInputs.length; index++) {
            EditText input = new EditText(context);
            input.setHint(hints[index]);
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setSingleLine(true);
            channelInputs[index] = input;
            input.addTextChangedListener(new ChannelTextWatcher(this, index));
            channels.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(channels);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            // A hex typed and not yet sent by the keyboard's action is the colour too.
            takeHex();
            int color = currentColor == defaultValue ? Color.argb(alpha, red, green, blue) : currentColor;
            ItemSelectionCallback target = listener != null ? listener : callback;
            if (target != null) {
                target.onNameSelected(color, "#" + Integer.toHexString(color));
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);

        setContentView(root);
    }

    /** A valid hex code in the hex field becomes the current colour. */
    public boolean takeHex() {
        if (!ErrorLogger.isValidColor(hexInput)) {
            return false;
        }
        String text = hexInput.getText().toString().trim();
        currentColor = Color.parseColor(text.startsWith("#") ? text : "#" + text);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The picked (or starting) colour is applied once the views are laid out.
        pendingColor = selectedColor != null ? selectedColor : initialColor;
        colorPicker.post(new TaskRunnable(activity, 0, this, false));
    }

    public void applyColor(int color) {
        applyColor(color, true, false);
    }

    /**
     * Makes color the current colour. updateFields writes its channels into the text fields (their
     * watchers then refresh the preview); fromList tells a swatch pick from a typed or hue colour.
     */
    public void applyColor(int color, boolean updateFields, boolean fromList) {
        currentColor = color;
        red = Color.red(color);
        green = Color.green(color);
        blue = Color.blue(color);
        alpha = ignoreAlpha ? 255 : Color.alpha(color);
        if (!fromList) {
            selectedColorIndex = -1;
        }
        if (updateFields && channelInputs[0] != null) {
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            recordHistory = false;
            channelInputs[0].setText(String.valueOf((int) hsv[0]));
            channelInputs[1].setText(String.valueOf((int) (hsv[1] * 100)));
            channelInputs[2].setText(String.valueOf(red));
            channelInputs[3].setText(String.valueOf(green));
            channelInputs[4].setText(String.valueOf(blue));
            channelInputs[5].setText(String.valueOf(alpha));
            recordHistory = true;
        }
        refresh(this);
    }

    /** Recomputes the colour from the fields and shows it in the preview and hex field. */
    public static void refresh(ColorEditor editor) {
        EditText hue = editor.channelInputs[0];
        EditText saturation = editor.channelInputs[1];
        int color;
        // A hue or saturation being typed wins over the red, green and blue values.
        if (hue != null && (hue.hasFocus() || saturation.hasFocus())) {
            float[] hsv = new float[3];
            Color.colorToHSV(Color.rgb(editor.red, editor.green, editor.blue), hsv);
            hsv[0] = Math.min(360, parse(hue, (int) hsv[0]));
            hsv[1] = Math.min(100, parse(saturation, (int) (hsv[1] * 100))) / 100f;
            color = Color.HSVToColor(editor.alpha, hsv);
            editor.red = Color.red(color);
            editor.green = Color.green(color);
            editor.blue = Color.blue(color);
        } else {
            color = Color.argb(editor.alpha, editor.red, editor.green, editor.blue);
        }
        editor.currentColor = color;
        if (editor.previewView != null) {
            editor.previewView.setBackgroundColor(color);
        }
        if (editor.hexInput != null && !editor.hexInput.hasFocus()) {
            editor.hexInput.setText(String.format("#%08x", color));
        }
    }

    private static int parse(EditText input, int fallback) {
        String text = input.getText().toString().trim();
        try {
            return text.isEmpty() ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Keeps the values from before an edit, read by the channel watchers. */
    public static void saveState(ColorEditor editor) {
        float[] hsv = new float[3];
        Color.colorToHSV(Color.rgb(editor.red, editor.green, editor.blue), hsv);
        editor.savedHue = (int) hsv[0];
        editor.savedSaturation = (int) (hsv[1] * 100);
        editor.savedRed = editor.red;
        editor.savedGreen = editor.green;
        editor.savedBlue = editor.blue;
        editor.savedAlpha = editor.alpha;
    }

    @Override
    public void onProgressChanged(int progress) {
        applyColor(Color.HSVToColor(alpha, new float[]{progress, 1f, 1f}), true, false);
    }

    @Override
    public void onProgressUpdate(float progress) {
        applyColor(Color.HSVToColor(alpha, new float[]{progress, 1f, 1f}), true, false);
    }

    @Override
    public void onProgressStart() {
        saveState(this);
    }
}
