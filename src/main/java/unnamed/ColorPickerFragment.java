/*
 * Builds, entirely in code, a scrolling dialog for editing a multi-stop gradient and reports the
 * result through a FontActionListener. Each stop is a GradientColorItem holding a base colour
 * (actualColor), a shade position on the ShadeStrip and the shaded colour (color) that the
 * gradient actually uses. The hue picker, typed inputs, eyedropper and strip all end in
 * applyActualColor or OutsideTouchListener.applyColor for the selected stop, and updatePreview
 * renders the stops into an oversized square bitmap that a matrix centres and rotates. Build the
 * dialog with newInstance, which requests the title-less window and calls buildViews before
 * anything is shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obcolorpicker.ui.view.ObColorPickerCompatScrollView;
import com.talrono.obcolorpicker.ui.view.ObColorPickerHuePicker;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Custom gradient dialog: colour stops (each set through hue, a black-to-white shade strip, RGB or
 * hex fields, or picked from sourceBitmap when a caller gives one), linear/radial/sweep type, a
 * 90-degree rotation toggle, a radius slider for radial gradients and the preset list from
 * obColorPickerGradientColors.json. Apply hands the gradient to colorListener as an OS (types
 * 0 linear, 1 radial, 2 sweep) with the chosen preset's free flag.
 */
public class ColorPickerFragment extends Dialog implements CompoundButton.OnCheckedChangeListener, ProgressListener {
    // Light and dark look of the dialog.
    public static final int THEME_DEFAULT = 1;
    /**
     * Only THEME_ALT is tested; any other value gets the light look.
     */
    public static final int THEME_ALT = 2;
    // Stops a new colour sits in the middle of the shade strip, where it is unshaded.
    public static final int SHADE_MIDDLE = 50;

    public final Context context;
    /**
     * Chooses background, text and selection-ring colours when views are built.
     */
    public int theme = THEME_DEFAULT;
    /**
     * Gets onItemSelected when Apply is tapped and onPickCancelled when Cancel is tapped; either
     * may be left null.
     */
    public FontActionListener colorListener;
    // The shade strip; a stop's click moves it to the stop's black-and-white position.
    public ShadeStrip listener;

    // Gradient type as the callers give it: 1 linear, 2 radial, 3 sweep.
    public int gradientType = 1;
    /**
     * Rotation in degrees applied to the preview; the rotate toggle sets it to 0 or 90.
     */
    public int angle;
    /**
     * Kept as 360 minus angle by the rotate toggle, so 360 or 270.
     */
    public int rotation = 360;
    /**
     * Full preview width and height from the last layout; rotations pivot on half of each, the
     * preview's centre.
     */
    public int pivotX;
    public int pivotY;
    /**
     * Rebuilt from scratch by updatePreview and turned in place by the rotate toggle.
     */
    public final Matrix rotationMatrix = new Matrix();
    public ImageView previewImage;
    public FrameLayout previewView;
    public TextView angleLabel;
    public CheckBox rotateToggle;
    /**
     * -1 means the gradient centre is the preview's centre.
     */
    public int centerX = -1;
    public int centerY = -1;
    // Radial radius in preview pixels, from the radius slider's progress.
    public int progress = 19;
    /**
     * Radial radius in pixels passed to setGradientRadius, and converted to a percentage on Apply.
     */
    public float scale = 1.0f;
    public SeekBar radiusBar;
    // Size of the view the gradient is meant for; the radius, a percentage of the shorter side, fits any size.
    public int previewWidth;
    public int previewHeight;

    /**
     * Stop order here matches the order of the stop views in stopsLayout and the colour order of
     * the gradient.
     */
    public final ArrayList<GradientColorItem> gradientItems = new ArrayList<>();
    /**
     * Target of every colour edit; null only while the stops are being rebuilt.
     */
    public GradientColorItem selectedItem;
    public LinearLayout stopsLayout;
    public int[] colorList;
    /**
     * Corner radius of the stop swatches and their selection rings.
     */
    public int cornerRadius;
    public ShapeDrawable previewDrawable;
    /**
     * When on, caps the number of stops at maxColors and filters the preset list.
     */
    public boolean maxColorsEnabled;
    public int maxColors = 10;

    public final ArrayList<ColorGradientPreset> presets = new ArrayList<>();
    public GradientColorAdapter gradientAdapter;
    public RecyclerView recyclerView;
    /**
     * Its isFree flag is what Apply reports; with none chosen Apply reports 1.
     */
    public ColorGradientPreset selectedPreset;
    /**
     * Adapter position of selectedPreset, -1 when none.
     */
    public int selectedPosition = -1;
    // Set when the preset list was cut to maxColors and should be reloaded whole before reuse.
    public boolean pendingReset;

    public ObColorPickerHuePicker huePicker;
    public EditText redInput;
    public EditText greenInput;
    public EditText blueInput;
    public EditText hexInput;
    public String hexString;
    /**
     * RGB components that applyTypedColor combines when the hex field is not the focused input.
     */
    public int redValue;
    public int greenValue;
    public int blueValue;
    // False while code rewrites the inputs, so their watchers do not act on it.
    public boolean suppressListeners;
    public boolean trackFocusedInput;
    /**
     * Decides whether applyTypedColor reads the hex field or the three RGB fields.
     */
    public EditText focusedInput;
    // Typed values are applied after a pause, not on every key.
    public final Handler inputHandler = new Handler(Looper.getMainLooper());
    /**
     * A single instance so removeCallbacks can cancel the run still pending from the previous key.
     */
    public final Runnable inputRunnable = this::applyTypedColor;

    // Eyedropper over a caller's image.
    public Bitmap sourceBitmap;
    /**
     * Pixels picked by pickFromImage come from this bitmap, not from sourceBitmap.
     */
    public Bitmap scaledBitmap;
    public ImageView imageView;
    /**
     * Maps scaledBitmap into imageView; pickFromImage inverts it to turn a touch into a pixel.
     */
    public final Matrix imageMatrix = new Matrix();
    public int imageViewWidth;
    public int imageViewHeight;
    public FrameLayout contentView;
    public Button pickButton;
    /**
     * Set by startEyedropper; pickFromImage ignores touches until then.
     */
    public boolean isSelectionEnabled;

    public ObColorPickerCompatScrollView scrollView;
    public LinearLayout rootLayout;
    /**
     * Tab at index i selects gradient type i + 1.
     */
    public final TextView[] typeTabs = new TextView[3];

    /**
     * Builds no views; callers go through newInstance. The context is assigned before dp(6)
     * because dp reads it.
     */
    public ColorPickerFragment(Context context, int theme) {
        super(context);
        this.context = context;
        this.theme = theme;
        this.cornerRadius = dp(6);
    }

    /**
     * requestWindowFeature must come before content is set, so it runs before buildViews, whose
     * setContentView would otherwise make it throw.
     */
    public static ColorPickerFragment newInstance(Context context, int theme) {
        if (context == null) {
            return null;
        }
        ColorPickerFragment fragment = new ColorPickerFragment(context, theme);
        fragment.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fragment.buildViews();
        return fragment;
    }

    /**
     * Radial radius for a slider position: progress percent of the preview's longer side.
     */
    public static float computeScale(int progress, int width, int height) {
        // Example: progress 19 on a 300x150 preview gives 19 * 300 / 100 = 57 pixels; the floor of
        // 1 keeps progress 0 from giving a zero radius.
        return Math.max(1.0f, progress * Math.max(width, height) / 100.0f);
    }

    /**
     * Debounces typed input: each call cancels the pending apply and schedules a new one 600 ms
     * later, so keys at 0 and 400 ms lead to a single applyTypedColor at 1000 ms.
     */
    public static void applyInputValues(ColorPickerFragment fragment) {
        if (!fragment.suppressListeners) {
            return;
        }
        fragment.inputHandler.removeCallbacks(fragment.inputRunnable);
        fragment.inputHandler.postDelayed(fragment.inputRunnable, 600);
    }

    // The page must not scroll while the radius slider is dragged.
    public static void beginTracking(ColorPickerFragment fragment) {
        // Null before buildViews has created the scroll view.
        if (fragment.scrollView != null) {
            fragment.scrollView.setScrollDisabled(true);
        }
    }

    public static void endTracking(ColorPickerFragment fragment) {
        if (fragment.scrollView != null) {
            fragment.scrollView.setScrollDisabled(false);
        }
    }

    /**
     * Converts dp to pixels with truncation, e.g. dp(6) at density 2.75 gives 16.
     */
    public int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Creates every view in page order, then loads presets and fills the stops. The flags near the
     * end are set only after the inputs exist so watcher events raised while building do not
     * schedule an apply.
     */
    public final void buildViews() {
        int textColor = theme == THEME_ALT ? Color.WHITE : Color.BLACK;
        scrollView = new ObColorPickerCompatScrollView(context, null);
        scrollView.setBackgroundColor(theme == THEME_ALT ? 0xFF212121 : Color.WHITE);
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(12);
        rootLayout.setPadding(pad, pad, pad, pad);
        scrollView.addView(rootLayout);

        previewView = new FrameLayout(context);
        previewImage = new ImageView(context);
        previewImage.setScaleType(ImageView.ScaleType.MATRIX);
        // MATRIX scale type lets updatePreview position and rotate the oversized bitmap itself.
        previewView.addView(previewImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        angleLabel = new TextView(context);
        angleLabel.setTextColor(Color.WHITE);
        angleLabel.setShadowLayer(2, 1, 1, Color.BLACK);
        angleLabel.setText("0°");
        previewView.addView(angleLabel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        // Clips the rotated bitmap, which is larger than the preview, to the preview's bounds.
        previewView.setClipChildren(true);
        rootLayout.addView(previewView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(150)));
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageFitLayoutListener(this, 0));
        previewView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            // Stores the full size; rotation code halves these to pivot on the centre.
            pivotX = r - l;
            pivotY = b - t;
            // Runs after the layout pass, when the centre and radius are measured.
            v.post(this::updatePreview);
        });

        LinearLayout typeRow = new LinearLayout(context);
        String[] typeNames = {"Linear", "Radial", "Sweep"};
        for (int i = 0; i < 3; i++) {
            TextView tab = new TextView(context);
            tab.setText(typeNames[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(8), 0, dp(8));
            tab.setTextColor(textColor);
            // A per-iteration copy is needed because the lambda cannot capture the loop variable
            // i.
            int type = i + 1;
            tab.setOnClickListener(v -> setGradientType(type));
            typeTabs[i] = tab;
            // Zero width with weight 1 splits the row evenly among the three tabs.
            typeRow.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        rotateToggle = new CheckBox(context);
        rotateToggle.setText("Rotate");
        rotateToggle.setTextColor(textColor);
        rotateToggle.setOnCheckedChangeListener(this);
        typeRow.addView(rotateToggle);
        rootLayout.addView(typeRow);

        radiusBar = new SeekBar(context);
        // Progress runs 0 to 100, read as a percentage by computeScale.
        radiusBar.setMax(100);
        radiusBar.setProgress(progress);
        radiusBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
        rootLayout.addView(radiusBar);

        LinearLayout stopsRow = new LinearLayout(context);
        stopsRow.setGravity(Gravity.CENTER_VERTICAL);
        HorizontalScrollView stopsScroll = new HorizontalScrollView(context);
        stopsLayout = new LinearLayout(context);
        stopsScroll.addView(stopsLayout);
        // Weight 1 lets the stops scroll while the + and - buttons keep a fixed 48 dp each.
        stopsRow.addView(stopsScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button addButton = new Button(context);
        addButton.setText("+");
        addButton.setOnClickListener(v -> addColor());
        stopsRow.addView(addButton, new LinearLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.WRAP_CONTENT));
        Button removeButton = new Button(context);
        removeButton.setText("-");
        removeButton.setOnClickListener(v -> removeColor());
        stopsRow.addView(removeButton, new LinearLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.addView(stopsRow);

        huePicker = new ObColorPickerHuePicker(context);
        huePicker.i = this;
        rootLayout.addView(huePicker);
        listener = new ShadeStrip(this);
        rootLayout.addView(listener, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(28)));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        redInput = newNumberInput(inputRow, "R");
        greenInput = newNumberInput(inputRow, "G");
        blueInput = newNumberInput(inputRow, "B");
        hexInput = new EditText(context);
        hexInput.setSingleLine(true);
        hexInput.setTextColor(textColor);
        hexInput.setHint("#RRGGBB");
        inputRow.addView(hexInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        rootLayout.addView(inputRow);
        redInput.addTextChangedListener(new ValueTextWatcher(this, 0));
        greenInput.addTextChangedListener(new ValueTextWatcher(this, 1));
        blueInput.addTextChangedListener(new ValueTextWatcher(this, 2));
        hexInput.addTextChangedListener(new ValueTextWatcher(this, 3));

        pickButton = new Button(context);
        pickButton.setText("Pick from image");
        pickButton.setOnClickListener(v -> startEyedropper());
        rootLayout.addView(pickButton);
        contentView = new FrameLayout(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener((v, event) -> pickFromImage(event));
        contentView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setVisibility(View.GONE);
        rootLayout.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(240)));

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rootLayout.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(72)));
        // Presets are loaded before the adapter is made so the adapter starts with the full list.
        refreshColors();
        setupAdapter();

        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setGravity(Gravity.END);
        Button cancelButton = new Button(context);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(v -> {
            if (colorListener != null) {
                colorListener.onPickCancelled();
            }
            dismiss();
        });
        buttonRow.addView(cancelButton);
        Button applyButton = new Button(context);
        applyButton.setText("Apply");
        applyButton.setOnClickListener(v -> applyAndDismiss());
        buttonRow.addView(applyButton);
        rootLayout.addView(buttonRow);

        setContentView(scrollView);
        // From here on, watcher events schedule the debounced apply.
        suppressListeners = true;
        trackFocusedInput = true;
        // Starts from the first preset's colours, or a blue-to-pink pair when the asset gave no
        // presets.
        int[] defaults = presets.isEmpty() ? new int[]{0xFF2196F3, 0xFFE91E63} : presets.get(0).getColorList();
        applyGradient(defaults, true);
        // Highlights the Linear tab and hides the radius slider; the preview stays empty until the
        // first layout gives it a size.
        setGradientType(1);
    }

    private EditText newNumberInput(LinearLayout row, String hint) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setSingleLine(true);
        // Digits only, so no sign or decimal point can be typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setTextColor(theme == THEME_ALT ? Color.WHITE : Color.BLACK);
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Must follow super.onCreate; it widens the window to the screen width, while its
            // height follows the content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The eyedropper is offered only when a caller handed in an image.
        pickButton.setVisibility(sourceBitmap != null ? View.VISIBLE : View.GONE);
    }

    public void setMode(int theme) {
        this.theme = theme;
        // Only the background follows; text colours already set keep the old theme, while stops
        // added later use the new ring colour.
        scrollView.setBackgroundColor(theme == THEME_ALT ? 0xFF212121 : Color.WHITE);
    }

    public void setColors(int[] colors) {
        // Null or empty input is ignored because applyGradient selects the first stop and would
        // fail on an empty list.
        if (colors != null && colors.length > 0) {
            applyGradient(colors, true);
        }
    }

    public void setGradientType(int type) {
        gradientType = type;
        for (int i = 0; i < typeTabs.length; i++) {
            // A translucent blue background marks the active tab.
            typeTabs[i].setBackgroundColor(i + 1 == type ? 0x552196F3 : Color.TRANSPARENT);
        }
        // The radius slider only affects radial gradients.
        radiusBar.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        if (gradientAdapter != null) {
            // The adapter uses the 0-based type: 0 linear, 1 radial, 2 sweep.
            gradientAdapter.gradientType = type - 1;
            gradientAdapter.notifyDataSetChanged();
        }
        updatePreview();
    }

    /**
     * Replaces the stops with the given colours and selects the first; with selectPreset the
     * preset list also scrolls to a preset of the same colours.
     */
    public void applyGradient(int[] colors, boolean selectPreset) {
        stopsLayout.removeAllViews();
        gradientItems.clear();
        selectedItem = null;
        for (int color : colors) {
            addItem(color);
        }
        // Throws on an empty colour array, which setColors guards against.
        selectItem(gradientItems.get(0));
        // With selectedPosition at -1, as loadPresets leaves it, no scroll happens.
        if (selectPreset && gradientAdapter != null && selectedPosition >= 0) {
            ErrorLogger.scrollToPosition(context, recyclerView, selectedPosition);
        }
    }

    public final GradientColorItem addItem(int color) {
        GradientColorItem item = new GradientColorItem();
        // A fresh id per stop keeps the stop layouts distinct in the same parent.
        item.id = View.generateViewId();
        item.color = color;
        // Base and shown colour start equal because the stop begins unshaded in the middle of the
        // strip.
        item.actualColor = color;
        item.blackAndWhitePosition = SHADE_MIDDLE;
        item.gradientColorLayout = new RelativeLayout(context);
        item.gradientColorLayout.setId(item.id);
        item.colorImageView = new ImageView(context);
        float r = cornerRadius;
        // Eight equal radii round all four corners of the swatch.
        ShapeDrawable swatch = new ShapeDrawable(new RoundRectShape(new float[]{r, r, r, r, r, r, r, r}, null, null));
        swatch.getPaint().setColor(color);
        item.colorImageView.setBackground(swatch);
        item.gradientColorLayout.addView(item.colorImageView, new RelativeLayout.LayoutParams(dp(40), dp(40)));
        item.selectionImageView = new ImageView(context);
        GradientDrawable ring = new GradientDrawable();
        ring.setCornerRadius(r);
        ring.setStroke(dp(3), theme == THEME_ALT ? Color.WHITE : Color.BLACK);
        item.selectionImageView.setImageDrawable(ring);
        // The ring is stacked over the swatch and shown only for the selected stop.
        item.selectionImageView.setVisibility(View.GONE);
        item.gradientColorLayout.addView(item.selectionImageView, new RelativeLayout.LayoutParams(dp(40), dp(40)));
        item.gradientColorLayout.setOnClickListener(new ClickDispatcher3(this, 10));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(40), dp(40));
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        stopsLayout.addView(item.gradientColorLayout, params);
        gradientItems.add(item);
        return item;
    }

    // Same as a tap on the stop (ClickDispatcher3 kind 10).
    public final void selectItem(GradientColorItem item) {
        for (GradientColorItem other : gradientItems) {
            // Exactly one ring is shown, on the item passed in.
            other.selectionImageView.setVisibility(other == item ? View.VISIBLE : View.GONE);
        }
        // Must be set before applyActualColor, which writes into selectedItem.
        selectedItem = item;
        // fromUser false only moves the thumb; the shade is applied once by applyActualColor
        // below, not twice.
        listener.onColorSelected(item.blackAndWhitePosition, false);
        applyActualColor(item.actualColor);
    }

    public final void addColor() {
        // The cap applies only when maxColorsEnabled is on.
        if (maxColorsEnabled && gradientItems.size() >= maxColors) {
            return;
        }
        // The new stop copies the shaded colour, not the base, so a darkened stop yields a new
        // stop whose unshaded base is that darker colour; with nothing selected it starts white.
        int color = selectedItem != null ? selectedItem.color : Color.WHITE;
        selectItem(addItem(color));
    }

    public final void removeColor() {
        // A gradient needs two colours.
        if (gradientItems.size() <= 2 || selectedItem == null) {
            // With three stops, removing one leaves two and further removals stop here.
            return;
        }
        stopsLayout.removeView(selectedItem.gradientColorLayout);
        gradientItems.remove(selectedItem);
        // Selection falls back to the first stop.
        selectItem(gradientItems.get(0));
    }

    /**
     * Makes the selected stop's base colour the given one and applies the shade its strip
     * position gives, refreshing the inputs, the preview and the preset mark.
     */
    public void applyActualColor(int actualColor) {
        if (selectedItem == null) {
            return;
        }
        selectedItem.actualColor = actualColor;
        // The strip redraws around the new base so its black-to-white range matches the stop.
        listener.baseColor = actualColor;
        listener.invalidate();
        int position = selectedItem.blackAndWhitePosition;
        // Example: base red (255, 0, 0) at position 25 gives colorAt = black blended halfway to
        // red, (127, 0, 0).
        new OutsideTouchListener(this, 0).applyColor(position, listener.colorAt(position));
    }

    // A typed colour becomes the stop's unshaded base colour.
    public final void applyTypedColor() {
        if (selectedItem == null) {
            return;
        }
        int color;
        // The focused field wins, so typing in R, G or B ignores whatever the hex field holds.
        if (focusedInput == hexInput) {
            if (!ErrorLogger.isValidColor(hexInput)) {
                return;
            }
            color = Color.parseColor(ErrorLogger.toHexColor(hexInput.getText().toString().trim()));
        } else {
            color = Color.rgb(redValue, greenValue, blueValue);
        }
        // colorAt(50) blends black to the base with t = 1, which is the base itself, so the typed
        // colour is applied unchanged.
        selectedItem.blackAndWhitePosition = SHADE_MIDDLE;
        listener.onColorSelected(SHADE_MIDDLE, false);
        applyActualColor(color);
    }

    public int[] buildColorList() {
        int[] colors = new int[gradientItems.size()];
        for (int i = 0; i < colors.length; i++) {
            // Uses the shaded colour, which is what the user sees on each stop.
            colors[i] = gradientItems.get(i).color;
        }
        return colors;
    }

    public void updatePreview() {
        int w = previewView.getWidth();
        int h = previewView.getHeight();
        // Before the first layout the size is 0 and there is nothing to draw.
        if (w == 0 || h == 0 || gradientItems.isEmpty()) {
            return;
        }
        int[] colors = buildColorList();
        if (colors.length == 1) {
            // A lone stop draws as a flat fill of its colour.
            colors = new int[]{colors[0], colors[0]};
        }
        // The bitmap covers the preview's diagonal so no corner is empty when rotated.
        int size = (int) Math.ceil(Math.sqrt((double) w * w + (double) h * h));
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        // GradientDrawable's types are 0-based, one less than gradientType.
        drawable.setGradientType(gradientType - 1);
        if (gradientType == 2) {
            drawable.setGradientRadius(scale);
        }
        // Example: on a 300x150 preview, size = ceil(sqrt(90000 + 22500)) = 336 and the default
        // centre is (150, 75).
        int cx = centerX == -1 ? w / 2 : centerX;
        int cy = centerY == -1 ? h / 2 : centerY;
        // Shifts the centre into bitmap space and divides by size, since the drawable takes
        // fractions; the example gives (150 + 18) / 336 = 0.5 and (75 + 93) / 336 = 0.5.
        drawable.setGradientCenter((cx + (size - w) / 2.0f) / size, (cy + (size - h) / 2.0f) / size);
        drawable.setBounds(0, 0, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        previewImage.setImageBitmap(bitmap);
        rotationMatrix.reset();
        // Moves the bitmap so its centre lies on the preview's centre, by (-18, -93) in the
        // example.
        rotationMatrix.postTranslate((w - size) / 2.0f, (h - size) / 2.0f);
        // Rotation is applied after the translation so it turns around the preview centre, not the
        // bitmap origin.
        rotationMatrix.postRotate(angle, pivotX / 2.0f, pivotY / 2.0f);
        previewImage.setImageMatrix(rotationMatrix);
    }

    // The rotate toggle turns the gradient by 90 degrees.
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        int newAngle = checked ? 90 : 0;
        // Rotates by the difference only, e.g. -90 when unchecking from 90, so the bitmap does not
        // need redrawing.
        rotationMatrix.postRotate(newAngle - angle, pivotX / 2.0f, pivotY / 2.0f);
        previewImage.setImageMatrix(rotationMatrix);
        angle = newAngle;
        rotation = 360 - angle;
        angleLabel.setText(angle + "°");
    }

    // Hue picker: a new hue becomes the selected stop's base colour.
    @Override
    public void onProgressChanged(int hue) {
        // Full saturation and value give the pure hue, e.g. 120 gives 0xFF00FF00.
        applyActualColor(Color.HSVToColor(new float[]{hue, 1f, 1f}));
    }

    @Override
    public void onProgressUpdate(float hue) {
        applyActualColor(Color.HSVToColor(new float[]{hue, 1f, 1f}));
    }

    @Override
    public void onProgressStart() {
    }

    public void setupAdapter() {
        // The adapter is given the same presets list that loadPresets refills.
        gradientAdapter = new GradientColorAdapter(new ListenerAdapter(this, 30), presets);
        gradientAdapter.gradientType = gradientType - 1;
        recyclerView.setAdapter(gradientAdapter);
    }

    // Reloads the presets, leaving out those with more colours than maxColors when it is on.
    public void refreshColors() {
        loadPresets(maxColorsEnabled);
        // Marks that the list was filtered, so a full reload is needed later.
        pendingReset = maxColorsEnabled;
    }

    public void resetColors() {
        loadPresets(false);
    }

    /**
     * Clears the selection first so no stale index points into the new list. The asset is an
     * object whose gradient_colors array holds items with colors, gradientType and isFree.
     */
    private void loadPresets(boolean limit) {
        presets.clear();
        selectedPreset = null;
        selectedPosition = -1;
        try {
            String json = AssetUtils.readAssetFile(context, "obColorPickerGradientColors.json");
            if (json == null) {
                // A missing asset leaves the preset list empty.
                return;
            }
            JSONArray list = new JSONObject(json).getJSONArray("gradient_colors");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                JSONArray colorArray = item.getJSONArray("colors");
                if (limit && colorArray.length() > maxColors) {
                    // Filtered-out presets leave no gap; positions count only the kept ones.
                    continue;
                }
                int[] colors = new int[colorArray.length()];
                for (int j = 0; j < colors.length; j++) {
                    // A colour string parseColor rejects throws, and the catch below ends loading
                    // with the presets read so far.
                    colors[j] = Color.parseColor(AppUtils.normalizeColorCode(colorArray.get(j).toString()));
                }
                presets.add(new ColorGradientPreset(colors, item.getInt("gradientType"), item.getInt("isFree")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyAndDismiss() {
        int[] colors = buildColorList();
        float radius = scale;
        // The radius as the pages read it: a percentage of the preview's shorter side.
        if (gradientType == 2 && previewView.getWidth() > 0) {
            // Example: a 57-pixel radius on a 300x150 preview becomes 57 * 100 / 150 = 38.
            radius = scale * 100f / Math.min(previewView.getWidth(), previewView.getHeight());
        }
        // angle is 0 or 90 and the type is handed on 0-based.
        OS gradient = new OS(colors, angle, radius, gradientType - 1);
        int isFree = selectedPreset != null ? selectedPreset.getIsFree() : 1;
        if (colorListener != null) {
            colorListener.onItemSelected(gradient, isFree);
        }
        dismiss();
    }

    public void setPanelVisible(View panel, boolean visible) {
        // GONE, not INVISIBLE, so the hidden panel takes no space on the page.
        panel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void startEyedropper() {
        // Without a caller's image there is nothing to pick from.
        if (sourceBitmap == null) {
            return;
        }
        setPanelVisible(contentView, true);
        isSelectionEnabled = true;
        // A new layout listener is added on each call; pickFromImage also needs scaledBitmap,
        // which this method does not set.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageFitLayoutListener(this, 1));
    }

    // A tap on the fitted image takes its colour for the selected stop, then closes the panel.
    public final boolean pickFromImage(MotionEvent event) {
        if (!isSelectionEnabled || scaledBitmap == null || event.getAction() != MotionEvent.ACTION_UP) {
            // Always consumes the touch, since returning false on ACTION_DOWN would stop the
            // ACTION_UP that does the pick from arriving.
            return true;
        }
        Matrix inverse = new Matrix();
        imageMatrix.invert(inverse);
        float[] point = {event.getX(), event.getY()};
        // Maps the touch back into bitmap pixels, e.g. with the image drawn at scale 0.5 a touch
        // at (100, 40) reads pixel (200, 80).
        inverse.mapPoints(point);
        int x = (int) point[0];
        int y = (int) point[1];
        // Touches outside the drawn image, such as letterbox bands, are ignored.
        if (x >= 0 && y >= 0 && x < scaledBitmap.getWidth() && y < scaledBitmap.getHeight()) {
            int color = scaledBitmap.getPixel(x, y);
            if (selectedItem != null) {
                // Resetting to the middle makes the picked colour the stop's exact base, unshaded.
                selectedItem.blackAndWhitePosition = SHADE_MIDDLE;
                listener.onColorSelected(SHADE_MIDDLE, false);
            }
            // Rebuilding the colour with Color.rgb drops the pixel's alpha, making it opaque.
            applyActualColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
            imageView.post(new ResetRunnable(this, 0));
            imageView.postDelayed(new ResetRunnable(this, 1), 300);
        }
        return true;
    }

    /**
     * Strip of shades of the selected stop's base colour, black at the left, the colour itself in
     * the middle (SHADE_MIDDLE) and white at the right; positions run 0 to 100.
     */
    public static final class ShadeStrip extends View {
        public final ColorPickerFragment owner;
        public int baseColor = Color.RED;
        public int position = SHADE_MIDDLE;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public ShadeStrip(ColorPickerFragment owner) {
            super(owner.context);
            this.owner = owner;
            thumbPaint.setStyle(Paint.Style.STROKE);
            thumbPaint.setStrokeWidth(owner.dp(2));
            thumbPaint.setColor(Color.GRAY);
        }

        public int colorAt(int position) {
            if (position <= SHADE_MIDDLE) {
                // Left half: t runs 0 to 1 from black to the base, e.g. position 25 gives t = 0.5.
                return blend(Color.BLACK, baseColor, position / (float) SHADE_MIDDLE);
            }
            // Right half: t runs 0 to 1 from the base to white, e.g. position 75 gives t = 0.5.
            return blend(baseColor, Color.WHITE, (position - SHADE_MIDDLE) / (float) (100 - SHADE_MIDDLE));
        }

        private static int blend(int from, int to, float t) {
            // Linear blend per channel with truncation, producing an opaque result.
            return Color.rgb((int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                    (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                    (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
        }

        /**
         * Moves the thumb; with fromUser the shade there goes to the selected stop.
         */
        public void onColorSelected(int position, boolean fromUser) {
            this.position = position;
            invalidate();
            if (fromUser) {
                new OutsideTouchListener(owner, 0).applyColor(position, colorAt(position));
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int w = getWidth();
            int h = getHeight();
            // A null positions array spaces the three colours evenly, so the base sits at the
            // middle, matching colorAt.
            paint.setShader(new LinearGradient(0, 0, w, 0, new int[]{Color.BLACK, baseColor, Color.WHITE}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, h, paint);
            // The thumb is half the strip's height wide and centred on the position's x.
            float x = position * w / 100.0f;
            canvas.drawRect(x - h / 4.0f, 1, x + h / 4.0f, h - 1, thumbPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (getWidth() == 0) {
                // Before layout there is no width to turn a touch into a position.
                return false;
            }
            // Clamps drags off either end, e.g. x = -10 gives 0 and x = 150 on a 300-pixel strip
            // gives 50.
            int pos = Math.max(0, Math.min(100, (int) (event.getX() * 100 / getWidth())));
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Keeps the scroll view from taking over a drag that starts on the strip.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // Every touch event, moves included, applies the shade to the selected stop.
            onColorSelected(pos, true);
            return true;
        }
    }
}
