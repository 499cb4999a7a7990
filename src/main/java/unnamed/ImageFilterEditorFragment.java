package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.ui.view.sticker.StickerView;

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
    // Holds the editor's filter set-up (applyFilter) and its filter processor.
    StickerView filters;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            jsonListObj = (JsonListObj) getArguments().getSerializable("json_obj");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Here, not in onCreate: after a turn the fragment is made again before the host's toolbar.
        hideToolbar();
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

    /**
     * A tap on a filter of the list: that filter over the original image, made as the editor's
     * sticker filters are (StickerView.applyFilter, at full strength).
     */
    @Override
    public void onImageSelect(String filterName) {
        if (bitmapOriginal == null) {
            return;
        }
        try {
            if (filters == null) {
                filters = new StickerView(activity, null);
            }
            filters.filterGroup.filters.clear();
            filters.applyFilter(LEVEL, filterName);
            filters.canvasHelper.setFilter(filters.filterGroup);
            bitmapFiltered = filters.canvasHelper.applyFilter(bitmapOriginal);
            filterImageView.setImageBitmap(bitmapFiltered);
        } catch (Throwable e) {
            // As the editor's filters: a device whose OpenGL can't run the filter keeps the image.
            Log.e(TAG, "filter " + filterName + " failed", e);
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
