package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nra.productmarketingmaker.R;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class EditorFragment extends ProgressFragment2
        implements AdEventListener, View.OnClickListener, ImageSelectListener, PlayerListener, DialogCallbacks,
        ProgressAdCallback, View.OnTouchListener, BulletListener, EditorCallbacks {

    public static float density;

    // Filters applied to the background image
    public ZoomBlurFilter itemStore;
    public BoxBlurFilter boxBlurFilter;
    public BrightnessFilter brightnessFilter;
    public ColorBalanceFilter colorBalanceFilter;
    public ContrastFilter contrastFilter;
    public ShadowSettings crosshatchFilter;
    public TextPanel dilationFilter;
    public DissolveBlendFilter colorPanel;
    public KernelTransformation embossFilter;
    public ExposureFilter bulletPresenter;
    public FalseColorFilter falseColorFilter;
    public ImageSource2 cardOptionOne;
    public ColorSettings gaussianBlurFilter;
    public ShadowSettings bulletAdapter;
    public ImageSource2 bottomPanel;
    public BlendSettings kuwaharaFilter;
    public LookupFilter lookupFilter;
    public ImageSource2 cardOptionThree;
    public BlendSettings monochromeFilter;
    public ImageSource2 filterPanel;
    public BlendSettings aiRemoverPanel;
    public TextPanel canvasResizePanel;
    public LayerPanel layerPanel;
    public LayoutPanel bottomSheetHelper;
    public BorderHelper pageDrawer;
    public EffectHolder sobelThresholdFilter;
    public ImageSource2 backgroundPanel;
    public SphereRefractionFilter sphereRefractionFilter;
    public PresenterHolder presenter;
    public BorderHelper borderHelper;
    public DialogPanel colorPanel3;
    public ToonFilter effectPanel;
    public ImageSource2 vibranceFilter;
    public VignetteFilter controller;
    public WarmthFilter whiteBalanceFilter;

    public Handler handler;
    public ImageLoader2 activityHelper;
    public int lastClickedIndex;
    public BitmapFilterRenderer filterRenderer;
    public Activity activity;

    // UI Components
    public ImageView imageView;
    public ImageView backgroundImageView;
    public ImageView backButton;
    public ImageView copyButton;

    public TextView counterText;
    public TextView highQualityText;

    // Image processing
    public BitmapFilterProcessor filterProcessor = null;
    public Bitmap bitmapOne = null;       // Background after the box blur step
    public Bitmap bitmapTwo = null;       // Result after primary filter applied
    public Bitmap bitmapThree = null;     // Original background bitmap

    public float alpha = 0.0F;

    public String filterName = "";
    public String filterParam = "";

    public CustomFilterManager customFilterManager = null;

    // Data management
    public final ArrayList itemList = new ArrayList<>();

    // State variables
    public Fragment currentFragment = null;
    public int position = -1;

    /**
     * Picks how the canvas background is drawn from textureSource: 1 image, 2 solid color, 3
     * gradient, 4 clear, 5 asset or remote image run through the filter chain, 6 reset. Any other
     * value does nothing. drawIdOrPath and imageUrl are dereferenced without a null check, so
     * callers must pass empty strings rather than null.
     */
    public final void applyBackground(String drawIdOrPath, String imageUrl, GradientColor2 gradient, int textureSource) {
        switch (textureSource) {
            case 1: { // Image
                // An empty path or a missing loader leaves the current background untouched rather
                // than clearing it.
                if (drawIdOrPath.length() == 0 || activityHelper == null) break;
                if (imageView != null) {
                    // The transparent background color is set first so an earlier solid color does
                    // not show through the loaded image.
                    imageView.setBackgroundColor(0);
                    activityHelper.loadImageInto(
                            imageView, drawIdOrPath, new ErrorHandler3(9));
                }
                break;
            }
            case 2: { // Solid Color
                // An empty color string leaves the current background as it is.
                if (imageUrl.isEmpty()) break;
                // Accepts hex with or without a leading '#', so "FF0000" and "#FF0000" both become
                // "#FF0000". Color.parseColor throws IllegalArgumentException on any other
                // malformed value, and nothing here catches it.
                String colorStr = imageUrl.startsWith("#") ? imageUrl : "#" + imageUrl;
                if (imageView != null) {
                    // The bitmap and any pending load are both cleared, otherwise a late image
                    // load could paint over the color.
                    imageView.setImageBitmap(null);
                    activityHelper.clearImage(imageView);
                    // Fully transparent black is matched only in this exact eight-digit form. It
                    // shows the transparency pattern drawable instead of an invisible fill.
                    // "#000000" or a lowercase variant falls through to a plain color.
                    if (colorStr.equals("#00000000")) {
                        imageView.setBackgroundResource(R.drawable.bg_trans_image);
                    } else {
                        imageView.setBackgroundColor(Color.parseColor(colorStr));
                    }
                }
                break;
            }
            case 3: { // Gradient
                // Unlike the image cases this branch does not check activityHelper, so a null
                // loader throws here.
                if (imageView == null || gradient == null) break;
                float viewWidth = imageView.getWidth();
                float viewHeight = imageView.getHeight();
                // Before layout the view reports zero size, so a 40dp square is used instead. This
                // keeps the radial radius from collapsing to zero.
                if (viewHeight == 0) viewHeight = 40 * density;
                if (viewWidth == 0) viewWidth = 40 * density;
                imageView.setImageBitmap(null);
                activityHelper.clearImage(imageView);
                // Gradient types other than 0, 1 and 2 clear the image and draw nothing.
                if (gradient.getGradientType() == 0) { // Linear
                    GradientBuilder builder = GradientBuilder.linear();
                    builder.setAngle(gradient.getAngle());
                    builder.setColors(AppUtils.toIntArray(gradient.getColorList()));
                    builder.applyTo(imageView);
                } else if (gradient.getGradientType() == 1) { // Radial
                    // A non-positive radius is written back into the gradient object as 100, so
                    // the caller's instance is changed, not just this draw.
                    if (gradient.getGradientRadius() <= 0) gradient.setGradientRadius(100.0f);
                    // The radius is a percentage of the shorter side. For example, a 300x200 view
                    // at radius 50 gives min(300,200)*50/100 = 100 px.
                    float radius = (Math.min(viewWidth, viewHeight) * gradient.getGradientRadius()) / 100.0f;
                    GradientBuilder builder = GradientBuilder.radial(radius);
                    builder.setColors(AppUtils.toIntArray(gradient.getColorList()));
                    builder.applyTo(imageView);
                } else if (gradient.getGradientType() == 2) { // Sweep
                    GradientBuilder builder = GradientBuilder.sweep();
                    builder.setAngle(gradient.getAngle());
                    builder.setColors(AppUtils.toIntArray(gradient.getColorList()));
                    builder.applyTo(imageView);
                }
                break;
            }
            case 4: { // Clear
                // Clear just shows no bitmap. Background color and tint are left as they were.
                showBulletImage(null);
                break;
            }
            case 5: { // Asset path or URL
                // Dropped up front so that a failed or asynchronous load never filters the
                // previous image.
                bitmapThree = null;
                if (drawIdOrPath.length() == 0 || activityHelper == null) break;
                if (imageView != null) {
                    imageView.setBackgroundColor(0);
                    // Anything without an http, https or file scheme is treated as a path inside
                    // the app's assets.
                    if (!drawIdOrPath.startsWith("http://") && !drawIdOrPath.startsWith("https://") && !drawIdOrPath.startsWith("file://")) {
                        InputStream inputStream = null;
                        try {
                            if (AppUtils.isContextValid(this.activity)) {
                                inputStream = this.activity.getResources().getAssets().open(drawIdOrPath);
                                // decodeStream returns null for undecodable data, which skips the
                                // whole filter chain below.
                                bitmapThree = BitmapFactory.decodeStream(inputStream);
                            }
                        } catch (IOException e) {
                            // A missing asset is only logged, and the method continues with
                            // bitmapThree still null.
                            e.printStackTrace();
                        } finally {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // Remote and file URIs load asynchronously through the callback. At this
                        // point bitmapThree is still null, so the filter chain below is skipped
                        // and only the tint step runs now.
                        activityHelper.loadImage(drawIdOrPath, new ImageLoadCallback2(this, 12), new ErrorHandler2(5), LoadPriority.IMMEDIATE);
                    }
                    // The processor is created lazily once and reused. It needs a live activity,
                    // so it stays null if the context is gone.
                    if (filterProcessor == null && AppUtils.isContextValid(this.activity)) {
                        filterProcessor = new BitmapFilterProcessor(this.activity);
                    }
                    // The chain reads only bitmapThree, so it runs only for a synchronously
                    // decoded asset.
                    if (filterProcessor != null && bitmapThree != null && !bitmapThree.isRecycled()) {
                        // Step 1: BoxBlur
                        if (EditorDefaults.blurLevel > 0) {
                            // blurLevel is scaled by 0.01, so a level of 50 gives radius 0.5.
                            // boxBlurFilter is not null-checked here, unlike the effect branches
                            // below.
                            boxBlurFilter.setBlurRadius(EditorDefaults.blurLevel * 0.01F);
                            filterProcessor.setFilter(boxBlurFilter);
                            bitmapOne = filterProcessor.applyFilter(bitmapThree);
                        } else {
                            // With no blur, bitmapOne aliases the original rather than copying it,
                            // so recycling one also recycles the other.
                            bitmapOne = bitmapThree;
                        }
                        // Step 2: Primary effect
                        if (EditorDefaults.effectName != null && !EditorDefaults.effectName.isEmpty()) {
                            // Each branch below maps the integer level to a filter parameter with
                            // its own scale and offset. The result is also kept in the alpha
                            // field.
                            int effectLevel = EditorDefaults.effectLevel;
                            if (filterProcessor == null && AppUtils.isContextValid(this.activity)) {
                                filterProcessor = new BitmapFilterProcessor(this.activity);
                            }
                            if (filterProcessor != null) {
                                // The filter is cleared before the switch, so an unknown effect
                                // name or a null filter field applies no filter to bitmapOne.
                                filterProcessor.setFilter(null);
                                if (EditorDefaults.effectName != null && !EditorDefaults.effectName.isEmpty()) {
                                    switch (EditorDefaults.effectName) {
                                        case "Brightness":
                                            // Level 50 gives brightness 0.5.
                                            alpha = 0.01F * effectLevel;
                                            if (brightnessFilter != null) {
                                                brightnessFilter.setBrightness(alpha);
                                                filterProcessor.setFilter(brightnessFilter);
                                            }
                                            break;
                                        case "Contrast":
                                            // Level 25 gives contrast 1.0.
                                            alpha = 0.04F * effectLevel;
                                            if (contrastFilter != null) {
                                                contrastFilter.setContrast(alpha);
                                                filterProcessor.setFilter(contrastFilter);
                                            }
                                            break;
                                        case "Gamma":
                                            alpha = 0.03F * effectLevel;
                                            if (cardOptionOne != null) {
                                                cardOptionOne.value = alpha;
                                                cardOptionOne.update(alpha, cardOptionOne.valueLocation);
                                                filterProcessor.setFilter(cardOptionOne);
                                            }
                                            break;
                                        case "Exposure":
                                            // The level is centred on 50: level 50 gives exposure
                                            // 0, level 0 gives -5 and level 100 gives +5.
                                            alpha = (0.1F * effectLevel) - 5.0F;
                                            if (bulletPresenter != null) {
                                                bulletPresenter.setExposure(alpha);
                                                filterProcessor.setFilter(bulletPresenter);
                                            }
                                            break;
                                        case "Luminance":
                                            alpha = 0.01F * effectLevel;
                                            if (cardOptionThree != null) {
                                                cardOptionThree.value = alpha;
                                                cardOptionThree.update(alpha, cardOptionThree.valueLocation);
                                                filterProcessor.setFilter(cardOptionThree);
                                            }
                                            break;
                                        case "WhiteBalance":
                                            // Level 100 gives warmth 256. Kelvin is fixed at 6000
                                            // on every call.
                                            alpha = 2.56F * effectLevel;
                                            if (whiteBalanceFilter != null) {
                                                whiteBalanceFilter.setKelvin(6000.0F);
                                                whiteBalanceFilter.setWarmth(alpha);
                                                filterProcessor.setFilter(whiteBalanceFilter);
                                            }
                                            break;
                                        case "Hue":
                                            // Level 100 gives a hue of 90.
                                            alpha = 0.9F * effectLevel;
                                            if (bottomPanel != null) {
                                                bottomPanel.setHue(alpha);
                                                filterProcessor.setFilter(bottomPanel);
                                            }
                                            break;
                                        case "Vibrance":
                                            alpha = 0.02F * effectLevel;
                                            if (vibranceFilter != null) {
                                                vibranceFilter.setAmount(alpha);
                                                filterProcessor.setFilter(vibranceFilter);
                                            }
                                            break;
                                        case "Vignette":
                                            alpha = 0.01F * effectLevel;
                                            if (controller != null) {
                                                controller.setCenter(new PointF(0.5F, 0.5F));
                                                // The radius is always 0.3 more than the smoothness,
                                                // so level 40 gives radius 0.7 and smoothness 0.4.
                                                controller.setRadius(alpha + 0.3F);
                                                controller.setSmoothness(alpha);
                                                filterProcessor.setFilter(controller);
                                            }
                                            break;
                                        case "Opacity":
                                            alpha = 0.01F * effectLevel;
                                            if (filterPanel != null) {
                                                filterPanel.value = alpha;
                                                filterPanel.update(alpha, filterPanel.valueLocation);
                                                filterProcessor.setFilter(filterPanel);
                                            }
                                            break;
                                        case "SepiaTone":
                                            alpha = (0.05F * effectLevel);
                                            if (bottomSheetHelper != null) {
                                                bottomSheetHelper.intensity = alpha;
                                                bottomSheetHelper.update(alpha, bottomSheetHelper.intensityLocation);
                                                filterProcessor.setFilter(bottomSheetHelper);
                                            }
                                            break;
                                        case "Toon":
                                            alpha = 0.01F * effectLevel;
                                            if (effectPanel != null) {
                                                effectPanel.setQuantization(alpha);
                                                filterProcessor.setFilter(effectPanel);
                                            }
                                            break;
                                        case "Monochrome":
                                            alpha = 0.01F * effectLevel;
                                            if (monochromeFilter != null) {
                                                monochromeFilter.setValues(new float[]{alpha, 0.45F, 0.3F, alpha});
                                                monochromeFilter.update(1.0F, monochromeFilter.count);
                                                filterProcessor.setFilter(monochromeFilter);
                                            }
                                            break;
                                        case "Posterise":
                                            // The result is truncated to an int and never drops
                                            // below 1. Level 0 gives 1, and level 100 gives
                                            // (int)256.0 = 256.
                                            alpha = (2.55F * effectLevel) + 1.0F;
                                            if (aiRemoverPanel != null) {
                                                aiRemoverPanel.mode = (int) alpha;
                                                aiRemoverPanel.updateInt(aiRemoverPanel.mode, aiRemoverPanel.count);
                                                filterProcessor.setFilter(aiRemoverPanel);
                                            }
                                            break;
                                        case "RGB":
                                            // The red, green and blue gains are derived from one
                                            // value with fixed ratios. For example, level 50 gives
                                            // red 3.0, green 1.2 and blue about 1.67.
                                            alpha = (0.04F * effectLevel) + 1.0F;
                                            if (layerPanel != null) {
                                                layerPanel.green = alpha / 2.5F;
                                                layerPanel.update(layerPanel.green, layerPanel.greenLocation);
                                                layerPanel.red = alpha;
                                                layerPanel.update(layerPanel.red, layerPanel.redLocation);
                                                layerPanel.blue = alpha / 1.8F;
                                                layerPanel.update(layerPanel.blue, layerPanel.blueLocation);
                                                filterProcessor.setFilter(layerPanel);
                                            }
                                            break;
                                        case "DissolveBlend":
                                            alpha = 0.01F * effectLevel;
                                            if (colorPanel != null) {
                                                colorPanel.mix = alpha;
                                                colorPanel.update(alpha, colorPanel.mixLocation);
                                                filterProcessor.setFilter(colorPanel);
                                            }
                                            break;
                                        case "RGBDilation":
                                            // The float is truncated to an int radius. Level 0
                                            // gives 1, level 34 gives (int)2.02 = 2 and level 100
                                            // gives 4.
                                            alpha = 1.0F + (0.03F * effectLevel);
                                            // A new instance is built on every call, so these
                                            // fields are replaced rather than tuned. The second
                                            // argument is 1 for RGB dilation and 0 for plain
                                            // dilation.
                                            canvasResizePanel = new TextPanel((int) alpha, 1);
                                            filterProcessor.setFilter(canvasResizePanel);
                                            break;
                                        case "Dilation":
                                            alpha = 1.0F + (0.03F * effectLevel);
                                            dilationFilter = new TextPanel((int) alpha, 0);
                                            filterProcessor.setFilter(dilationFilter);
                                            break;
                                        case "Crosshatch":
                                            // The spacing stays tiny: level 100 gives 0.009. The
                                            // line width is fixed at 0.03.
                                            alpha = 0.00009F * effectLevel;
                                            if (crosshatchFilter != null) {
                                                crosshatchFilter.setLineWidth(0.03F);
                                                crosshatchFilter.spacing = alpha;
                                                crosshatchFilter.update(alpha, crosshatchFilter.spacingLocation);
                                                filterProcessor.setFilter(crosshatchFilter);
                                            }
                                            break;
                                        case "SobelEdge":
                                            alpha = 0.05F * effectLevel;
                                            if (pageDrawer != null) {
                                                pageDrawer.setThickness(alpha);
                                                filterProcessor.setFilter(pageDrawer);
                                            }
                                            break;
                                        case "ThresholdEdge":
                                            alpha = 0.01F * effectLevel;
                                            if (borderHelper != null) {
                                                borderHelper.setThickness(alpha);
                                                filterProcessor.setFilter(borderHelper);
                                            }
                                            break;
                                        case "Kuwahara":
                                            // The count is truncated, so levels below 34 give a
                                            // count of 0.
                                            alpha = 0.03F * effectLevel;
                                            if (kuwaharaFilter != null) {
                                                kuwaharaFilter.count = (int) alpha;
                                                kuwaharaFilter.apply(
                                                        new BlendUpdater(
                                                                kuwaharaFilter, kuwaharaFilter.mode, kuwaharaFilter.count));
                                                filterProcessor.setFilter(kuwaharaFilter);
                                            }
                                            break;
                                        case "Haze":
                                            alpha = 0.06F * effectLevel;
                                            // Haze is centred on 50: level 0 gives -3, level 50
                                            // gives 0 and level 100 gives +3.
                                            alpha -= 3.0F;
                                            if (bulletAdapter != null) {
                                                bulletAdapter.lineWidth = alpha;
                                                bulletAdapter.update(alpha, bulletAdapter.lineWidthLocation);
                                                bulletAdapter.spacing = 0.1F;
                                                bulletAdapter.update(0.1F, bulletAdapter.spacingLocation);
                                                filterProcessor.setFilter(bulletAdapter);
                                            }
                                            break;
                                        case "Emboss":
                                            alpha = 0.04F * effectLevel;
                                            if (embossFilter != null) {
                                                embossFilter.setStrength(alpha);
                                                filterProcessor.setFilter(embossFilter);
                                            }
                                            break;
                                        case "ColorBalance":
                                            alpha = 0.01F * effectLevel;
                                            if (colorBalanceFilter != null) {
                                                colorBalanceFilter.setShadows(new float[]{alpha / 2.0F, 0.3F, alpha / 4.0F});
                                                colorBalanceFilter.setMidtones(new float[]{0.1F, 0.3F, alpha / 4.0F});
                                                colorBalanceFilter.setPreserveLuminosity(true);
                                                colorBalanceFilter.setHighlights(new float[]{0.0F, 0.1F, 0.2F});
                                                filterProcessor.setFilter(colorBalanceFilter);
                                            }
                                            break;
                                        case "GaussianBlur":
                                            alpha = 0.07F * effectLevel;
                                            if (gaussianBlurFilter != null) {
                                                gaussianBlurFilter.setAmount(alpha);
                                                filterProcessor.setFilter(gaussianBlurFilter);
                                            }
                                            break;
                                        case "SobelThreshold":
                                            alpha = 0.01F * effectLevel;
                                            if (sobelThresholdFilter != null) {
                                                sobelThresholdFilter.intensity = alpha;
                                                sobelThresholdFilter.update(alpha, sobelThresholdFilter.intensityLocation);
                                                filterProcessor.setFilter(sobelThresholdFilter);
                                            }
                                            break;
                                        case "ZoomBlur":
                                            alpha = 0.01F * effectLevel;
                                            if (itemStore != null) {
                                                itemStore.setBlurAmount(alpha);
                                                filterProcessor.setFilter(itemStore);
                                            }
                                            break;
                                        case "FalseColor":
                                            alpha = 0.01F * effectLevel;
                                            if (falseColorFilter != null) {
                                                falseColorFilter.setParams(new float[]{
                                                        alpha / 4.0F,
                                                        0.3F,
                                                        alpha / 3.0F,
                                                        0.01F,
                                                        alpha / 3.0F,
                                                        alpha / 3.0F});
                                                filterProcessor.setFilter(falseColorFilter);
                                            }
                                            break;
                                        case "Swiri":
                                            alpha = 0.05F * effectLevel;
                                            if (presenter != null) {
                                                presenter.setLevel(alpha);
                                                filterProcessor.setFilter(presenter);
                                            }
                                            break;
                                        case "SphereRefraction":
                                            alpha = 0.01F * effectLevel;
                                            if (sphereRefractionFilter != null) {
                                                sphereRefractionFilter.setRadius(0.3F);
                                                sphereRefractionFilter.setRefraction(alpha);
                                                filterProcessor.setFilter(sphereRefractionFilter);
                                            }
                                            break;
                                        case "Solarize":
                                            alpha = 0.01F * effectLevel;
                                            if (backgroundPanel != null) {
                                                backgroundPanel.value = alpha;
                                                backgroundPanel.update(alpha, backgroundPanel.valueLocation);
                                                filterProcessor.setFilter(backgroundPanel);
                                            }
                                            break;
                                        case "BoxBlur":
                                            // This box blur reuses the same filter object as the
                                            // step-1 blur, but at a 0.03 scale instead of 0.01.
                                            alpha = 0.03F * effectLevel;
                                            if (boxBlurFilter != null) {
                                                boxBlurFilter.setBlurRadius(alpha);
                                                filterProcessor.setFilter(boxBlurFilter);
                                            }
                                            break;
                                        case "LookUp":
                                            // The lookup intensity is centred on 50: level 50
                                            // gives 0, and the range runs from -1.5 to +1.5.
                                            alpha = (0.03F * effectLevel) - 1.5F;
                                            if (lookupFilter != null) {
                                                lookupFilter.intensity = alpha;
                                                lookupFilter.update(alpha, lookupFilter.intensityLocation);
                                                filterProcessor.setFilter(lookupFilter);
                                            }
                                            break;
                                        case "ToneCurve":
                                            // The computed value is not passed to the tone curve.
                                            // The curve points are always the same fixed three.
                                            alpha = 0.01F * effectLevel;
                                            if (colorPanel3 != null) {
                                                colorPanel3.setCurve(
                                                        new PointF[]{
                                                                new PointF(0.0F, 0.35F),
                                                                new PointF(0.4F, 0.6F),
                                                                new PointF(0.65F, 0.1F)});
                                                filterProcessor.setFilter(colorPanel3);
                                            }
                                            break;
                                    }
                                }
                            }
                            // Render primary effect
                            if (filterProcessor != null && bitmapOne != null && !bitmapOne.isRecycled()) {
                                Objects.toString(bitmapOne);
                                // Filtering reads bitmapOne, so the step-1 blur and the primary
                                // effect stack.
                                bitmapTwo = filterProcessor.applyFilter(bitmapOne);
                                if (bitmapTwo != null && !bitmapTwo.isRecycled()) {
                                    showBulletImage(bitmapTwo);
                                } else {
                                    // If the effect produced nothing usable, the unfiltered
                                    // original is shown, without the blur.
                                    showBulletImage(bitmapThree);
                                }
                            }
                        } else if (bitmapOne != null && !bitmapOne.isRecycled()) {
                            // Step 3: Custom native library filter (no primary filter)
                            Objects.toString(bitmapOne);
                            // A null or -1 id means no custom filter, and the blurred bitmap is
                            // shown as it is.
                            Integer customFilterId = EditorDefaults.defaultColorInt;
                            if (customFilterId == null || customFilterId == -1
                                    || bitmapOne == null || bitmapOne.isRecycled()
                                    || customFilterManager == null) {
                                showBulletImage(bitmapOne);
                            } else {
                                Bitmap filtered = null;
                                try {
                                    // itemList is raw, so every element must be a
                                    // FilterResponse.FilterItem or the cast throws
                                    // ClassCastException. That exception is swallowed by the catch
                                    // below.
                                    Iterator iterator = itemList.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) break;
                                        FilterResponse.FilterItem item = (FilterResponse.FilterItem) iterator.next();
                                        // This matches on equals with the boxed Integer, so the
                                        // item ids must be Integers for a match.
                                        if (item.getId().equals(EditorDefaults.defaultColorInt)) {
                                            filtered = customFilterManager.applyFilter(
                                                    item, bitmapOne, EditorDefaults.customFilterStrength);
                                            break;
                                        }
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                    String logMessage = AppUtils.buildFragmentErrorLog("getBitmapfromCustomFilterName()",
                                            "NoClassDefFoundError in jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary");
                                    if (FirebaseCrashlytics.getInstance() != null) {
                                        ListUtils.logToCrashlytics(logMessage, FirebaseCrashlytics.getInstance());
                                    }
                                }
                                // Without a matching filter item the shown bitmap is cleared
                                bitmapOne = filtered;
                                // When no item matches, or the native filter fails, bitmapOne
                                // becomes null and the view is cleared.
                                showBulletImage(filtered);
                            }
                        }
                    }
                    // Step 4: Tint color
                    if (EditorDefaults.tintColor == null || EditorDefaults.tintColor.isEmpty()) {
                        imageView.clearColorFilter();
                    } else {
                        ImageView imageView2 = imageView;
                        int color =
                                Color.parseColor(EditorDefaults.tintColor);
                        // tintOpacity is a percentage of the color's own alpha. For example,
                        // opacity 50 with alpha 255 gives round(127.5) = 128.
                        imageView2.setColorFilter(
                                Color.argb(
                                        Math.round(EditorDefaults.tintOpacity * 0.01F * Color.alpha(color)),
                                        Color.red(color),
                                        Color.green(color),
                                        Color.blue(color)));
                    }
                }
                break;
            }
            case 6: { // Reset
                // Reset clears the color, the bitmap and any pending load together. The tint color
                // filter is left in place.
                if (imageView != null) {
                    imageView.setBackgroundColor(0);
                    imageView.setImageBitmap(null);
                    activityHelper.clearImage(imageView);
                }
                break;
            }
        }
    }

}
