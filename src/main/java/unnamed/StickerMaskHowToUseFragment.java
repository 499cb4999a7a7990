/*
 * A fragment that shows a how-to image. onCreate builds the image loader and sets the toolbar
 * title. onCreateView inflates the layout and finds the image and progress views. onViewCreated
 * then starts loading the drawable with an ImageLoadCallback8, or hides the progress bar when it
 * cannot load. The destroy and detach callbacks drop the stored references.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nra.productmarketingmaker.R;

public class StickerMaskHowToUseFragment extends BaseProgressFragment {

    /**
     * Cleared in onDestroy and onDetach.
     */
    private String TAG = "StickerMaskHowToUseFragment";
    private ImageLoader imageLoader;
    SubsamplingScaleImageView imgScale;
    ProgressBar progressBar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fragment order puts onCreate and onCreateView before this call, so imageLoader and
        // progressBar are already assigned here.
        if (AppUtils.isContextValid(baseActivity) && imageLoader != null) {
            ((ImageLoader2) imageLoader).loadResourceIntoTarget(R.drawable.img_how_to_use_sticker_adjust,
                    new ImageLoadCallback8(this, 10), LoadPriority.NORMAL);
        } else if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from baseActivity, which the base class provides.
        imageLoader = new ImageLoader2(baseActivity);
        setToolbarTitle(this.getString(R.string.title_sticker_adjust_how_to_use));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.how_to_use_editor_fragment, container, false);

        // findViewById returns null when the layout lacks the id, which is why later uses are
        // null-checked.
        imgScale = view.findViewById(R.id.imgScale);
        progressBar = view.findViewById(R.id.progressBar);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (TAG != null) {
            TAG = null;
        }
        if (imageLoader != null) {
            imageLoader = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (imgScale != null)
            imgScale = null;
        if (progressBar != null)
            progressBar = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (TAG != null) {
            TAG = null;
        }
        if (imageLoader != null) {
            imageLoader = null;
        }
    }
}
