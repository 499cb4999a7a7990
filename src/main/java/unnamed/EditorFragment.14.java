package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nra.productmarketingmaker.R;
import com.ui.view.CustomBorderImageView;
import com.ui.view.scalableimageview.ScalableImageView;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Host editor screen. Most callbacks are forwarded to the current page fragment, which is assumed
 * to be a StickerEditFragment; any other fragment type makes the cast fail.
 */
public class EditorFragment extends BaseFragment2
        implements ScreenCallbacks, View.OnClickListener,
        ClickHandler, EditorCallback2, BackgroundChangeListener,
        AdDisplayListener, View.OnTouchListener,
        EditorListener2, ControllerCallbacks {
    public ScalableImageView scalableImageView;
    public Bitmap bitmapFour = null;
    public Fragment currentFragment = null;

    public CollageFragmentAdapter pagerAdapter;

    public Gson gson;

    public final Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .serializeSpecialFloatingPointValues()
                    .create();
        }
        return gson;
    }

    @Override
    public final void onPause2() {
        // Does nothing until the adapter holds at least one page, so callbacks that arrive before
        // the pager is set up are dropped.
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onPause2();
        }
    }

    @Override
    public final void onReady() {
        if (hasPageFragment()) {
            // The sticker editor page has no handling for this callback.
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
        }
    }

    @Override
    public final void onFlagChanged(int selected_position, boolean flag) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onFlagChanged(selected_position, flag);
        }
    }

    @Override
    public final void onLabelUpdate(String label) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onLabelUpdate(label);
        }
    }

    @Override
    public final void onLatencyChanged(int latency) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onLatencyChanged(latency);
        }
    }

    @Override
    public final void onAspectChanged(int aspect) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onAspectChanged(aspect);
        }
    }

    @Override
    public final void onChannelChanged(int position) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onChannelChanged(position);
        }
    }

    @Override
    public final void onBitrateChanged(int action) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onBitrateChanged(action);
        }
    }

    @Override
    public final void onCountUpdate(int count) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onCountUpdate(count);
        }
    }

    @Override
    public final void onInfoDetails(int width, String codec, String samplerate, String bitrate, String channel,
                              Boolean type, int bitRateInt) {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            sf.onInfoDetails(width, codec, samplerate, bitrate, channel, type, bitRateInt);
        }
    }

    public final ArrayList historyList = new ArrayList<>();
    public final ArrayList proItemIcons = new ArrayList<>();

    public ScreenCallback controller2;
    public Activity activity12;
    public EditorCallback bottomPanel;
    public EditorCallback backgroundPanel;
    public EditorCallback filterPanel;
    public Handler handler;

    public RelativeLayout titleLayout;
    public ImageView bullet2Button;
    public ImageView bullet3Button;
    public ImageView bullet4Button;
    public ImageView copyButton;
    public Button doneButton;
    public Button nextButton2;
    public ImageView backButton;
    public ImageView closeImage;
    public LinearLayoutCompat addLinkButton;
    public LinearLayout bottomBar2;
    public CustomBorderImageView borderImage;
    public ImageView borderView;
    public BulletStyleSelector controller;

    public EffectPanel effectPanel;
    public DialogPanel colorPanel3;

    public String filterParam = "";
    public String textParam = "";
    public WarmthFilter warmthFilter;

    public boolean firstTimeTooltipShown = false;

    /**
     * Duplicates the sticker selected on the current page. The copy is placed 10 dp right of and
     * below the original, for example 30 px at a screen density of 3.0. Each branch bumps
     * stickerCounter before adding, so the copy gets a new counter value. If nothing is selected,
     * or the selection is hidden, nothing happens.
     */
    public final void duplicateSticker() {
        if (hasPageFragment()) {
            StickerEditFragment sf = (StickerEditFragment) getCurrentFragment();
            float offsetSticker = StickerEditFragment.screenDensity * 10.0F;
            Sticker ao;
            if (sf.currentSticker == null) {
                ao = null;
            } else {
                ao = sf.currentSticker;
            }
            // Only visible stickers are duplicated, so a hidden selection cannot produce a copy
            // the user does not see.
            if (ao != null && ao.isStickerVisible()) {
                sf.hasChanges = true;
                // These editor flags are cleared before any copy is built, and this happens for
                // every sticker type.
                EditorDefaults.flagH0 = false;
                EditorDefaults.flagI0 = false;
                EditorDefaults.flagJ0b = false;
                EditorDefaults.flagK0 = false;
                EditorDefaults.flagL0 = false;
                EditorDefaults.flagM0 = false;
                // The branch is chosen by the type of sf.currentSticker, but the copy is built
                // from mStickerView.getCurrentSticker(). Each branch therefore re-checks the type
                // and does nothing if the two disagree.
                if (sf.currentSticker instanceof TextSticker3) {
                    final StickerView hh = sf.mStickerView;
                    if (hh != null) {
                        Sticker currentSticker = hh.getCurrentSticker();
                        if (currentSticker != null && currentSticker instanceof TextSticker3) {
                            sf.stickerCounter += 1;
                            sf.isDuplicating = true;

                            TextJson textJson = sf.mStickerView.toTextJson((TextSticker3) currentSticker);

                            TextSticker3 sticker = sf.createTextSticker(textJson);
                            StickerView stickerView = sf.mStickerView;
                            int stickerCounter = sf.stickerCounter;
                            float xPos = textJson.getXPos() + offsetSticker;
                            float yPos = textJson.getYPos() + offsetSticker;
                            float width = sf.pageData.getWidth();
                            float height = sf.pageData.getHeight();
                            double angle = textJson.getAngle();
                            stickerView.pageWidth = width;
                            stickerView.pageHeight = height;
                            // Add right away once laid out, otherwise after the next layout pass
                            if (stickerView.isLaidOut()) {
                                stickerView.setupEdit(sticker, stickerCounter, xPos, yPos, width, height, angle);
                            } else {
                                stickerView.post(new StickerPostTask(stickerView, sticker, stickerCounter, xPos, yPos,
                                        width, height, angle, 2));
                            }
                        }
                    }
                } else if (sf.currentSticker instanceof DrawableSticker) {
                    sf.isDuplicating = true;
                    StickerView stickerView = sf.mStickerView;
                    if (stickerView != null) {
                        Sticker currentSticker = stickerView.getCurrentSticker();
                        if (currentSticker != null) {
                            if (currentSticker instanceof DrawableSticker) {
                                StickerView stickerView2 = sf.mStickerView;
                                StickerJson stickerJson = new StickerJson();
                                if (currentSticker instanceof DrawableSticker) {
                                    ((DrawableSticker) currentSticker).showSticker();
                                }

                                stickerJson.setId(currentSticker.getId());
                                stickerJson.setStickerIndex(currentSticker.getIndex());
                                stickerJson.setStickerType(currentSticker.getStickerType());
                                // A null stroke flag is treated as "no stroke". With a stroke, the
                                // stroke offset is subtracted from the mapped corner so the
                                // position refers to the sticker itself. Positions are divided by
                                // the view scale to turn them back into page units.
                                if (currentSticker.isStickerStrokeEnable() == null || !currentSticker.isStickerStrokeEnable()) {
                                    stickerJson.setXPos(currentSticker.getMappedBoundPoints()[0] / stickerView2.getScaleX());
                                    stickerJson.setYPos(currentSticker.getMappedBoundPoints()[1] / stickerView2.getScaleY());
                                    // Drawing stickers record their on-screen size, unscaled.
                                    // Other stickers keep their intrinsic width and height.
                                    if (currentSticker.isDrawingSticker()) {
                                        stickerJson.setWidth(currentSticker.getCurrentWidth() / stickerView2.getScaleX());
                                        stickerJson.setHeight(currentSticker.getCurrentHeight() / stickerView2.getScaleY());
                                    } else {
                                        stickerJson.setWidth((float) currentSticker.getWidth());
                                        stickerJson.setHeight((float) currentSticker.getHeight());
                                    }
                                } else {
                                    stickerJson.setXPos((currentSticker.getMappedBoundPoints()[0] - stickerView2.getStickerOffset(currentSticker)[0]) / stickerView2.getScaleX());
                                    stickerJson.setYPos((currentSticker.getMappedBoundPoints()[1] - stickerView2.getStickerOffset(currentSticker)[1]) / stickerView2.getScaleY());
                                    stickerJson.setWidth(stickerView2.getStickerSize(currentSticker)[0]);
                                    stickerJson.setHeight(stickerView2.getStickerSize(currentSticker)[1]);
                                }
                                // The copy gets its own drawable clone, so later edits to one
                                // sticker do not change the other.
                                stickerJson.setDrawable(StickerView.cloneDrawable(((DrawableSticker) currentSticker).getOriginalDrawable()));
                                stickerJson.setStickerVisible(currentSticker.isStickerVisible());
                                stickerJson.setStickerLock(currentSticker.isStickerLock());
                                stickerJson.setDrawingSticker(currentSticker.isDrawingSticker());
                                stickerJson.setStickerImage(currentSticker.getUrl());
                                // A color of -2 is stored as an empty string. An empty string
                                // skips the setColor call below.
                                stickerJson.setColor(currentSticker.getColor() == -2 ? "" : AppUtils.colorToHex(currentSticker.getColor()));
                                stickerJson.setStickerMaskColor(currentSticker.getStickerMaskColor() != -2 ? AppUtils.colorToHex(currentSticker.getStickerMaskColor()) : "");
                                stickerJson.setStickerMaskObGradientColor(currentSticker.getStickerMaskObGradientColor());
                                stickerJson.setStickerMaskPattern(currentSticker.getStickerMaskPattern());
                                stickerJson.setStickerMaskPatternType(currentSticker.getStickerMaskPatternType());
                                stickerJson.setStickerMaskEffect(currentSticker.getStickerMaskEffect());
                                stickerJson.setStickerColorChange(currentSticker.isStickerColorChange());
                                stickerJson.setOpacity((int) (currentSticker instanceof DrawableSticker ? ((DrawableSticker) currentSticker).getOpacity() : 100.0f));
                                stickerJson.setIsFree(currentSticker.getIsFree());
                                // NaN rotations are saved as 0 so the angle checks and the
                                // serialized form stay numeric.
                                stickerJson.setXAngle(!Double.isNaN((double) currentSticker.getXrotate()) ? (double) currentSticker.getXrotate() : 0.0d);
                                stickerJson.setYAngle(!Double.isNaN((double) currentSticker.getYrotate()) ? (double) currentSticker.getYrotate() : 0.0d);
                                stickerJson.setIsFlipHorizontal(currentSticker.isStickerFlipHorizontally());
                                stickerJson.setIsFlipVertical(currentSticker.isStickerFlipVertically());
                                currentSticker.isShadowEnable();
                                stickerJson.setShadowEnable(currentSticker.isShadowEnable());
                                stickerJson.setShadowRadius(currentSticker.getStickerShadowBlurRadius());
                                // Only with no 3D rotation and no shadow is the shadow offset
                                // rescaled by the sticker's scale over the view scale. Otherwise
                                // the raw offset is kept.
                                if (stickerJson.getXAngle().doubleValue() == 0.0d && stickerJson.getYAngle().doubleValue() == 0.0d && !stickerJson.getShadowEnable()) {
                                    float stickerShadowDx = currentSticker.getStickerShadowDx();
                                    stickerJson.setShadowWidth(currentSticker.getCurrentScaleX() * stickerShadowDx / stickerView2.getScaleX());
                                    float stickerShadowDy = currentSticker.getStickerShadowDy();
                                    stickerJson.setShadowHeight(currentSticker.getCurrentScaleY() * stickerShadowDy / stickerView2.getScaleY());
                                } else {
                                    stickerJson.setShadowWidth(currentSticker.getStickerShadowDx());
                                    stickerJson.setShadowHeight(currentSticker.getStickerShadowDy());
                                }
                                // "%08x" writes ARGB with alpha, for example 0x80FF0000 becomes
                                // "#80ff0000".
                                stickerJson.setShadowColor(String.format("#%08x", new Object[]{Integer.valueOf(currentSticker.getStickerShadowColor())}));
                                stickerJson.setShadowOpacity(currentSticker.getStickerShadowOpacity());
                                stickerJson.setStrokeEnable(currentSticker.isStickerStrokeEnable());
                                stickerJson.setStrokeColor(String.format("#%08x", Integer.valueOf(currentSticker.getStickerStrokeColor())));
                                stickerJson.setStrokeWidth(currentSticker.getStickerStrokeSize());
                                stickerJson.setStrokeOpacity(currentSticker.getStickerStrokeOpacity());
                                stickerJson.setStrokeGlow(currentSticker.getStickerStrokeGlow());
                                stickerJson.setFilterName(currentSticker.getStickerFilterName());
                                stickerJson.setFilterValue(currentSticker.getStickerFilterValue());
                                stickerJson.setBrightness(currentSticker.getStickerBrightnessChange());
                                stickerJson.setContrast(currentSticker.getStickerContrastChange());
                                stickerJson.setExposure(currentSticker.getStickerExposureChange());
                                stickerJson.setSaturation(currentSticker.getStickerSaturartionChange());
                                stickerJson.setWarmth(currentSticker.getStickerWarmthChange());
                                stickerJson.setSharpness(currentSticker.getStickerSharpnessChange());
                                stickerJson.setHighlights(currentSticker.getStickerHighlightChange());
                                stickerJson.setVignette(currentSticker.getStickerVignetteChange());
                                stickerJson.setBlurValue(currentSticker.getStickerBlurChange());
                                stickerJson.setMaskImage(currentSticker.getMaskImage());
                                stickerJson.setBlendFilter(currentSticker.getStickerBlendFilter());
                                double currentAngle = currentSticker.getCurrentAngle();
                                if (Double.isNaN(currentAngle)) {
                                    currentAngle = 0.0d;
                                }
                                stickerJson.setAngle(currentAngle);
                                stickerJson.setReEdited(Boolean.TRUE);
                                float[] fArr = new float[9];
                                if (currentSticker instanceof DrawableSticker) {
                                    ((DrawableSticker) currentSticker).getMatrix().getValues(fArr);
                                } else if (currentSticker instanceof TextSticker) {
                                    ((TextSticker) currentSticker).getMatrix().getValues(fArr);
                                }
                                stickerJson.setValues(fArr);
                                stickerJson.setLinkAdded(currentSticker.isStickerLinkAdded());
                                stickerJson.setLinkJson(stickerView2.buildStickerLink(currentSticker));
                                stickerJson.toString();
                                // Showing the sticker above was only needed to read its state.
                                // Here the original's visibility is put back.
                                if (currentSticker instanceof DrawableSticker) {
                                    if (currentSticker.isStickerVisible()) {
                                        ((DrawableSticker) currentSticker).showSticker();
                                    } else {
                                        ((DrawableSticker) currentSticker).hideSticker();
                                    }
                                }

                                currentSticker.isStickerVisible();
                                try {
                                    if (stickerJson.getDrawable() != null) {
                                        // Only the fields set below carry over to the copy.
                                        // Shadow, stroke, filter and matrix values are collected
                                        // in stickerJson and passed to the post task together with
                                        // it.
                                        DrawableSticker drawableSticker = new DrawableSticker(stickerJson.getDrawable(), stickerJson.getWidth().floatValue(), stickerJson.getHeight().floatValue());
                                        sf.stickerCounter += 1;
                                        drawableSticker.setUrl(stickerJson.getStickerImage());
                                        drawableSticker.setStickerVisible(stickerJson.getStickerVisible());
                                        drawableSticker.setStickerLock(stickerJson.getStickerLock());
                                        drawableSticker.setDrawingSticker(stickerJson.isDrawingSticker());
                                        ((Sticker) drawableSticker).setAlpha(stickerJson.getOpacity());
                                        drawableSticker.setIsFree(stickerJson.getIsFree());
                                        drawableSticker.setStickerColorChange(stickerJson.getStickerColorChange());
                                        if (!(stickerJson.getColor() == null || stickerJson.getColor().isEmpty())) {
                                            drawableSticker.setColor(Color.parseColor(AppUtils.normalizeColorString(stickerJson.getColor())));
                                        }
                                        StickerView targetView = sf.mStickerView;
                                        int stickerCounter = sf.stickerCounter;
                                        float xPos = stickerJson.getXPos() + offsetSticker;
                                        float yPos = stickerJson.getYPos() + offsetSticker;
                                        float width = sf.pageData.getWidth();
                                        float height = sf.pageData.getHeight();
                                        float screenDensity = StickerEditFragment.screenDensity;
                                        double angle = stickerJson.getAngle();
                                        targetView.pageWidth = width;
                                        targetView.pageHeight = height;
                                        // Always posted, even when the view is already laid out,
                                        // so the add runs on a later pass of the UI thread.
                                        targetView.post(new StickerDrawablePostTask(targetView, drawableSticker, stickerJson,
                                                stickerCounter, xPos, yPos, width, height, screenDensity, angle, 3));
                                    }
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                }
                            }
                        }
                    }
                } else if (sf.currentSticker instanceof ColorSticker) {
                    StickerView stickerView = sf.mStickerView;
                    if (stickerView != null) {
                        Sticker currentSticker = stickerView.getCurrentSticker();
                        if (currentSticker != null) {
                            if (currentSticker instanceof ColorSticker) {
                                StickerView stickerView4 = sf.mStickerView;
                                PictogramSticker pictogramSticker = new PictogramSticker();
                                if (currentSticker instanceof ColorSticker) {
                                    ((ColorSticker) currentSticker).showSticker();
                                }

                                pictogramSticker.setId(currentSticker.getId());
                                pictogramSticker.setStickerIndex(currentSticker.getIndex());
                                pictogramSticker.setXPos(currentSticker.getMappedBoundPoints()[0] / stickerView4.getScaleX());
                                pictogramSticker.setYPos(currentSticker.getMappedBoundPoints()[1] / stickerView4.getScaleY());
                                pictogramSticker.setWidth(currentSticker.getCurrentWidth() / stickerView4.getScaleX());
                                pictogramSticker.setHeight(currentSticker.getCurrentHeight() / stickerView4.getScaleY());
                                pictogramSticker.setSourceIconWidth((float) currentSticker.getDrawable().getIntrinsicWidth());
                                pictogramSticker.setSourceIconHeight((float) currentSticker.getDrawable().getIntrinsicHeight());
                                pictogramSticker.setDrawable(StickerView.cloneDrawable(((ColorSticker) currentSticker).getDrawable()));
                                pictogramSticker.setStickerVisible(currentSticker.isStickerVisible());
                                pictogramSticker.setStickerLock(currentSticker.isStickerLock());
                                pictogramSticker.setIconImage(currentSticker.getUrl());
                                pictogramSticker.setOpacity((int) (currentSticker instanceof ColorSticker ? ((ColorSticker) currentSticker).getOpacity() : 100.0f));
                                if (currentSticker instanceof ColorSticker) {
                                    pictogramSticker.setColor1(AppUtils.colorToHex(((ColorSticker) currentSticker).getColor1()));
                                    pictogramSticker.setColor2(AppUtils.colorToHex(((ColorSticker) currentSticker).getColor2()));
                                    pictogramSticker.setTotalItem(((ColorSticker) currentSticker).getTotalItem());
                                    pictogramSticker.setFillItemCount(((ColorSticker) currentSticker).getFillItem());
                                    pictogramSticker.setColumnCount(((ColorSticker) currentSticker).getColumnCount());
                                    pictogramSticker.setHorizontalSpacing((int) (((ColorSticker) currentSticker).getItemSpacingHorizontal() / stickerView4.getScaleX()));
                                    pictogramSticker.setVerticalSpacing((int) (((ColorSticker) currentSticker).getItemSpacingVertical() / stickerView4.getScaleY()));
                                }
                                currentSticker.isShadowEnable();
                                double currentAngle2 = currentSticker.getCurrentAngle();
                                if (Double.isNaN(currentAngle2)) {
                                    currentAngle2 = 0.0d;
                                }
                                pictogramSticker.setAngle(currentAngle2);
                                pictogramSticker.setReEdited(Boolean.TRUE);
                                float[] fArr2 = new float[9];
                                if (currentSticker instanceof ColorSticker) {
                                    ((ColorSticker) currentSticker).getMatrix().getValues(fArr2);
                                }
                                pictogramSticker.setValues(fArr2);

                                pictogramSticker.toString();
                                if (currentSticker instanceof ColorSticker) {
                                    if (currentSticker.isStickerVisible()) {
                                        ((ColorSticker) currentSticker).showSticker();
                                    } else {
                                        ((ColorSticker) currentSticker).hideSticker();
                                    }
                                }
                                currentSticker.isStickerVisible();
                                try {
                                    // If the drawable could not be cloned, the default pictogram
                                    // drawable is loaded instead. If that is also null, no copy is
                                    // made.
                                    if (pictogramSticker.getDrawable() == null) {
                                        Drawable drawable = sf.loadPictogramDrawable(EditorDefaults.textX0);
                                        Objects.toString(drawable);
                                        pictogramSticker.setDrawable(drawable);
                                    }

                                    if (pictogramSticker.getDrawable() != null) {
                                        ColorSticker colorSticker = new ColorSticker(pictogramSticker.getDrawable());
                                        sf.stickerCounter += 1;
                                        colorSticker.setUrl(pictogramSticker.getIconImage());
                                        colorSticker.setStickerVisible(pictogramSticker.getStickerVisible());
                                        colorSticker.setStickerLock(pictogramSticker.getStickerLock());
                                        // The copy is given index -1, not the original's index.
                                        colorSticker.setIndex(-1);
                                        ((Sticker) colorSticker).setAlpha(pictogramSticker.getOpacity());
                                        colorSticker.setStickerColorChange(pictogramSticker.getStickerColorChange());
                                        StickerView targetView = sf.mStickerView;
                                        int stickerCounter = sf.stickerCounter;
                                        float xPos = pictogramSticker.getXPos() + offsetSticker;
                                        float yPos = pictogramSticker.getYPos() + offsetSticker;
                                        float width = sf.pageData.getWidth();
                                        float height = sf.pageData.getHeight();
                                        float screenDensity = StickerEditFragment.screenDensity;
                                        double angle = pictogramSticker.getAngle();
                                        targetView.pageWidth = width;
                                        targetView.pageHeight = height;
                                        targetView.post(new ColorStickerPostTask(targetView, colorSticker, pictogramSticker,
                                                stickerCounter, xPos, yPos, width, height, screenDensity, angle));
                                    }
                                } catch (Throwable th2) {
                                    th2.printStackTrace();
                                }
                            }
                        }
                    }
                } else if (sf.currentSticker instanceof TextSticker) {
                    Sticker sticker = sf.currentSticker;
                    // This branch works on secondaryStickerView, not mStickerView, and that view
                    // is not null-checked. It is added synchronously, without waiting for layout.
                    StickerView stickerView5 = sf.secondaryStickerView;
                    ImageStickerData imageStickerData = new ImageStickerData();
                    imageStickerData.setId(sticker.getId());
                    imageStickerData.setXPos(sticker.getMappedBoundPoints()[0] / stickerView5.getScaleX());
                    imageStickerData.setYPos(sticker.getMappedBoundPoints()[1] / stickerView5.getScaleY());
                    imageStickerData.setWidth(sticker.getCurrentWidth() / stickerView5.getScaleX());
                    imageStickerData.setHeight(sticker.getCurrentHeight() / stickerView5.getScaleY());
                    // The opacity float is truncated to an int. A sticker with none of these types
                    // counts as 100.
                    imageStickerData.setOpacity(sticker instanceof DrawableSticker ? (int) ((DrawableSticker) sticker).getOpacity() : sticker instanceof TextSticker ? (int) ((TextSticker) sticker).getOpacity() : 100);
                    imageStickerData.setDrawable(StickerView.cloneDrawable(sticker.getDrawable()));
                    imageStickerData.setImageStickerImage(sticker.getUrl());
                    double currentAngle3 = sticker.getCurrentAngle();
                    if (Double.isNaN(currentAngle3)) {
                        currentAngle3 = 0.0d;
                    }
                    imageStickerData.setAngle(currentAngle3);
                    imageStickerData.setReEdited(Boolean.TRUE);
                    float[] fArr3 = new float[9];
                    if (sticker instanceof DrawableSticker) {
                        ((DrawableSticker) sticker).getMatrix().getValues(fArr3);
                    } else if (sticker instanceof TextSticker) {
                        ((TextSticker) sticker).getMatrix().getValues(fArr3);
                    }
                    try {
                        if (imageStickerData.getDrawable() != null) {
                            TextSticker textSticker2 = new TextSticker(imageStickerData.getDrawable(), imageStickerData.getWidth().floatValue(), imageStickerData.getHeight().floatValue());
                            sf.stickerCounter += 1;
                            textSticker2.setUrl(imageStickerData.getImageStickerImage());
                            ((Sticker) textSticker2).setAlpha(imageStickerData.getOpacity());
                            sf.secondaryStickerView.setupEditorView(textSticker2, sf.stickerCounter, imageStickerData.getXPos() + offsetSticker, imageStickerData.getYPos() + offsetSticker, sf.pageData.getWidth(), sf.pageData.getHeight(), StickerEditFragment.screenDensity, imageStickerData.getAngle(), false);
                        }
                    } catch (Throwable th3) {
                        th3.printStackTrace();
                    }
                } else if (sf.currentSticker instanceof StickerDrawable) {
                    Sticker currentSticker = sf.mStickerView.getCurrentSticker();
                    if (currentSticker != null && (currentSticker instanceof StickerDrawable)) {
                        sf.stickerCounter += 1;
                        SvgSticker sticker2 = sf.mStickerView.toStickerSaveInfo((StickerDrawable) currentSticker);
                        int stickerCounter = sf.stickerCounter;

                        float xPos_Left = sticker2.getxPos_Left() + offsetSticker;
                        float yPos_Top = sticker2.getyPos_Top() + offsetSticker;

                        // Only file, http and https image sources are reloaded. The copy is added
                        // asynchronously once the image loads. Any other source produces no copy,
                        // even though the counter has already been bumped.
                        if (sticker2.getStickerImage().startsWith("file://") || sticker2.getStickerImage().startsWith("http://") || sticker2.getStickerImage().startsWith("https://")) {
                            float floatValue = sticker2.getWidth();
                            float floatValue2 = sticker2.getHeight();
                            float floatValue3 = sticker2.getAngle().floatValue();
                            sf.imageLoader.load(sticker2.getStickerImage(), new ErrorHandler3(29), new StickerTask(sf, floatValue, floatValue2, sticker2, stickerCounter, xPos_Left, yPos_Top, floatValue3), LoadPriority.IMMEDIATE);
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows a tooltip anchored under the title bar. In first-time mode it only records that the
     * one-time hint was handled, once per fragment and once per install, and shows nothing. Errors
     * are logged and swallowed.
     */
    public final void showTooltip(String text,
                             boolean isFirstTime) {
        try {
            if (isFirstTime) {
                if (!firstTimeTooltipShown) {
                    boolean firstTime = SessionManager.getInstance().prefs.getBoolean("is_first_time", true);
                    if (firstTime) {
                        // The preference is cleared only while the activity is alive, so an
                        // attempt made during teardown does not use up the one-time hint.
                        if (AppUtils.isActivityAlive(this.activity12)) {
                            firstTimeTooltipShown = true;
                            SessionManager.getInstance().markNotFirstTime();
                        }
                    }
                }

            } else {
                if (AppUtils.isActivityAlive(this.activity12)) {
                    RelativeLayout linearLayout = this.titleLayout;
                    if (linearLayout != null) {
                        TooltipParams tooltipParams = new TooltipParams(linearLayout, R.style.Tooltip);
                        tooltipParams.showArrow = true;
                        tooltipParams.interactable = false;
                        tooltipParams.maxWidth = 20.0f;
                        // 80 is Gravity.BOTTOM, which places the tooltip below the anchor.
                        tooltipParams.gravity = 80;
                        tooltipParams.margin = 10.0f;
                        tooltipParams.clickToHide = false;
                        tooltipParams.arrowDrawer = new TooltipArrowDrawer(this);
                        tooltipParams.text = text;
                        tooltipParams.show();
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void showErrorDialog() {
        try {
            final BaseDialogFragment2 alertDialog = MessageDialog2.newOkCancelInstance(getString(R.string.oops), getString(R.string.something_went_wrong), getString(R.string.general_ok), "");
            alertDialog.okListener = new DialogClickListener5(this, 0);
            // Showing a dialog on a finishing activity, or from a fragment that is no longer
            // attached, would fail. In that case the dialog is built but never shown.
            if (AppUtils.isActivityAlive(this.activity12) && isAdded()) {
                BaseDialogFragment2.showDialog(alertDialog, this.activity12);

            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Falls back to the first page and caches it when nothing is selected yet. Returns null while
     * the adapter is missing or empty.
     */
    public final Fragment getCurrentFragment() {
        if (this.currentFragment == null) {
            CollageFragmentAdapter collageFragmentAdapter = this.pagerAdapter;
            if (collageFragmentAdapter != null && collageFragmentAdapter.fragments.size() > 0) {
                this.currentFragment = this.pagerAdapter.getFragment(0);
            }
        }
        return this.currentFragment;
    }

    public final Fragment getFragmentAt(int i) {
        CollageFragmentAdapter collageFragmentAdapter = this.pagerAdapter;
        // Returns null for any index at or past the page count. Negative indexes are passed
        // through to the adapter unchecked.
        if (collageFragmentAdapter == null || collageFragmentAdapter.fragments.size() <= i) {
            return null;
        }
        return this.pagerAdapter.getFragment(i);
    }


}
