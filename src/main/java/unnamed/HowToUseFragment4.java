/*
 * Fragment that shows a single help image in a zoomable view. onCreate builds the image loader and
 * sets the toolbar title, and onCreateView inflates the layout and keeps the image and progress
 * views. onViewCreated then asks the loader for the drawable, passing a callback bound to this
 * fragment. The destroy and detach callbacks drop the held references.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nra.productmarketingmaker.R;

public class HowToUseFragment4 extends BaseProgressFragment {
    SubsamplingScaleImageView imgScale;
    ProgressBar progressBar;
    private String TAG = "StickerMaskHowToUseFragment";
    private ImageLoader imageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = new ImageLoader2(baseActivity);
        setToolbarTitle(getString(R.string.title_bg_blend_how_to_use));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the activity is gone or the loader was already cleared, the spinner is hidden so it
        // does not keep spinning with no load started.
        if (!AppUtils.isContextValid(baseActivity) || imageLoader == null) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            return;
        }
        ((ImageLoader2) imageLoader).loadImage(R.drawable.img_how_to_use_bg_blend, new ImageLoadCallback(HowToUseFragment4.this, 0), LoadPriority.NORMAL);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.how_to_use_editor_fragment, container, false);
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
    public void onDetach() {
        super.onDetach();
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
        // View fields are cleared here because the view can be destroyed while the fragment lives
        // on; onCreateView assigns them again.
        if (imgScale != null) {
            imgScale = null;
        }
        if (progressBar != null) {
            progressBar = null;
        }
    }

}
