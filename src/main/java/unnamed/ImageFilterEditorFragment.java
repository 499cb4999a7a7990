package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nra.productmarketingmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.view.MyCardView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The filter tool of the home tools (fragment host code 12): shows the picked image (json_obj's
 * background image) over the FilterToolsFragment list, applies the tapped filter to it and saves
 * the result to the tools' share screen.
 */
public class ImageFilterEditorFragment extends BaseProgressFragment implements View.OnClickListener,
        EditorToolListener, TabSelectListener {
    private static final String TAG = "ImageFilterEditor";
    /** The editor's full filter strength (EditorDefaults.filterIntensity): the tools list has no intensity bar. */
    private static final int LEVEL = 100;

    Activity activity;
    JsonListObj jsonListObj;
    MyCardView layoutFHostFront;
    ImageView filterImageView;
    Bitmap bitmapOriginal, bitmapFiltered;
    public String selectedFilter = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar();
        if (getArguments() != null) {
            jsonListObj = (JsonListObj) getArguments().getSerializable("json_obj");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_filter_editor, container, false);
        layoutFHostFront = view.findViewById(R.id.layoutFHostFront);
        filterImageView = view.findViewById(R.id.filterImageView);
        view.findViewById(R.id.btnBack).setOnClickListener(this);
        view.findViewById(R.id.btnSave).setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (jsonListObj != null && jsonListObj.getBackgroundJson() != null) {
            layoutFHostFront.setAspectRatio(jsonListObj.getWidth() / jsonListObj.getHeight(),
                    jsonListObj.getWidth(), jsonListObj.getHeight());
            bitmapOriginal = decode(jsonListObj.getBackgroundJson().getBackgroundImage());
            filterImageView.setImageBitmap(bitmapOriginal);
        }
        if (savedInstanceState == null) {
            // The list hands its taps to this screen; setInterFace must come before its view.
            FilterToolsFragment list = new FilterToolsFragment();
            list.setInterFace(this, this);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.layoutFilterList, list, FilterToolsFragment.class.getName()).commit();
        }
    }

    private Bitmap decode(String uri) {
        try (InputStream in = activity.getContentResolver().openInputStream(Uri.parse(uri))) {
            return BitmapFactory.decodeStream(in);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /** A tap on a filter of the list: that filter over the original image. */
    @Override
    public void onImageSelect(String filterName) {
        selectedFilter = filterName;
        if (bitmapOriginal == null) {
            return;
        }
        try {
            BitmapFilterProcessor processor = new BitmapFilterProcessor(activity);
            processor.setFilter(filterFor(filterName, LEVEL));
            bitmapFiltered = processor.applyFilter(bitmapOriginal);
            filterImageView.setImageBitmap(bitmapFiltered);
        } catch (Throwable e) {
            // As the editor's filters: a device whose OpenGL can't run the filter keeps the image.
            Log.e(TAG, "filter " + filterName + " failed", e);
        }
    }

    /** The tools list's names with the filters and strengths the editor's sticker filters use. */
    public static GpuFilter filterFor(String name, int level) {
        switch (name) {
            case "BoxBlur": return new BlurFilter(level * 0.03F);
            case "ColorBalance": {
                ColorBalanceFilter filter = new ColorBalanceFilter();
                filter.setShadows(new float[]{level * 0.005F, 0.3F, level * 0.0025F});
                filter.setMidtones(new float[]{0.1F, 0.3F, level * 0.0025F});
                filter.setPreserveLuminosity(true);
                filter.setHighlights(new float[]{0.0F, 0.1F, 0.2F});
                return filter;
            }
            case "Crosshatch": {
                CrosshatchFilter filter = new CrosshatchFilter();
                filter.spacing = level * 9e-05F;
                return filter;
            }
            case "Dilation":
            case "RGBDilation": return new DilationFilter((int) (level * 0.03F + 1.0F));
            case "DissolveBlend": return new ImageDecoder(level * 0.01F);
            case "Emboss": return new KernelTransformation(level * 0.04F);
            case "Exposure": {
                ExposureFilter filter = new ExposureFilter();
                filter.setExposure(level * 0.1F - 5.0F);
                return filter;
            }
            case "FalseColor": {
                FalseColorFilter filter = new FalseColorFilter();
                float third = level * 0.01F / 3.0F;
                filter.setParams(new float[]{level * 0.0025F, 0.3F, third, 0.01F, third, third});
                return filter;
            }
            case "Gamma": return new ImageSource2(level * 0.03F, 0);
            case "GaussianBlur": {
                GaussianBlurFilter filter = new GaussianBlurFilter();
                filter.setAmount(level * 0.07F);
                return filter;
            }
            case "Haze": return new ShadowSettings(level * 0.06F - 3.0F, 0.1F);
            case "Hue": return new ImageSource2(level * 0.9F, 1);
            case "Kuwahara": return new BlendSettings((int) (level * 0.03F), 0);
            case "LookUp": return new LookupFilter(level * 0.03F - 1.5F);
            case "Luminance": return new ImageSource2(level * 0.01F, 2);
            case "Posterise": return new BlendSettings((int) (level * 2.55F + 1.0F), 2);
            case "RGB": {
                float red = level * 0.04F + 1.0F;
                return new LayerPanel(red, red / 2.5F, red / 1.8F);
            }
            case "SepiaTone": return new LayoutPanel(level * 0.05F);
            case "SobelEdge": {
                BorderHelper filter = new BorderHelper(1);
                filter.setEdgeStrength(level * 0.05F);
                return filter;
            }
            case "SobelThreshold": {
                SobelThresholdFilter filter = new SobelThresholdFilter();
                filter.setThreshold(level * 0.01F);
                return filter;
            }
            case "Solarize": return new ImageSource2(level * 0.01F, 4);
            case "Swiri": {
                SwirlFilter filter = new SwirlFilter();
                filter.setAngle(level * 0.05F);
                return filter;
            }
            case "ThresholdEdge": {
                BorderHelper filter = new BorderHelper(2);
                filter.setEdgeStrength(level * 0.01F);
                return filter;
            }
            case "Toon": {
                ToonFilter filter = new ToonFilter();
                filter.setThreshold(level * 0.01F);
                return filter;
            }
            case "Vibrance": {
                ImageSource2 filter = new ImageSource2(5);
                filter.setLevel(level * 0.02F);
                return filter;
            }
            case "Vignette": {
                VignetteFilter filter = new VignetteFilter();
                filter.setCenter(new PointF(0.5F, 0.5F));
                filter.setStart(0.3F + level * 0.01F);
                filter.setEnd(level * 0.01F);
                return filter;
            }
            case "WhiteBalance": {
                WarmthFilter filter = new WarmthFilter();
                filter.setTemperature(6000.0F);
                filter.setTint(level * 2.56F);
                return filter;
            }
            case "ZoomBlur": {
                ZoomBlurFilter filter = new ZoomBlurFilter();
                filter.setBlurSize(level * 0.01F);
                return filter;
            }
            default: return new GpuFilter();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                activity.finish();
                break;
            case R.id.btnSave:
                saveImage();
                break;
        }
    }

    /** Writes the shown image (filtered, or the picked one) to the pictures and opens the share screen. */
    public final void saveImage() {
        Bitmap bitmap = bitmapFiltered != null ? bitmapFiltered : bitmapOriginal;
        if (bitmap == null || !AppUtils.isContextValid(activity)) {
            return;
        }
        String name = BusinessCardApplication.PREFIX_SAVED_IMG + new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
        String path = AppFileUtils.saveBitmapToMediaStore(activity, bitmap, BusinessCardApplication.ROOT_FOLDER + "Tools",
                name, Bitmap.CompressFormat.PNG, TAG);
        if (path != null && !path.isEmpty()) {
            Intent intent = new Intent(activity, BgRemoveShareImgActivity.class);
            intent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", path);
            intent.putExtra("come_from", HomeToolsFragment.class.getSimpleName());
            intent.putExtra("orientation", getResources().getConfiguration().orientation);
            startActivity(intent);
        }
    }

    /** The selected filter's overlay: the tools list has no intensity panel to open. */
    @Override
    public void onTabSelect(String filterName) {
    }

    @Override
    public void onTabSelect(String name, Object item) {
    }

    @Override
    public void onTabSelect(FilterResponse.FilterItem item) {
    }

    @Override
    public void btnClose() {
    }

    @Override
    public void openColorPicker() {
    }

    @Override
    public void onColorSelect(int color, int pos) {
    }

    @Override
    public void openCanvasColorPicker() {
    }

    @Override
    public void hideCanvasColorPicker() {
    }

    @Override
    public void onOpacityChange(int opacity) {
    }

    @Override
    public void onTintIntensity(boolean isOpen) {
    }

    @Override
    public void btnFlipHorizontal() {
    }

    @Override
    public void btnFlipVertical() {
    }
}
