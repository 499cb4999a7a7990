/*
 * Help screen that shows one instructional image for sticker blending in a zoomable
 * SubsamplingScaleImageView, with a progress bar. onCreate builds the image loader and sets the
 * toolbar title, and onCreateView finds the two views. onViewCreated then loads the drawable
 * through an ImageLoadCallback8 tied to this fragment. If the activity is no longer valid or the
 * loader is gone, the progress bar is hidden instead of loading. The teardown callbacks drop the
 * view references when the view goes and the loader in onDestroy and onDetach.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nra.productmarketingmaker.R;

public class HowToUseStickerBlendFragment extends BaseProgressFragment {
    SubsamplingScaleImageView imgScale;
    private ImageLoader imageLoader;
    ProgressBar progressBar;
    private String TAG = "StickerMaskHowToUseFragment";

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.imageLoader = new ImageLoader2(this.baseActivity);
        setToolbarTitle(getString(R.string.title_sticker_blend_how_to_use));
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false leaves attaching the view to the container to the fragment machinery.
        View inflate = layoutInflater.inflate(R.layout.how_to_use_editor_fragment,
                viewGroup, false);
        this.imgScale = (SubsamplingScaleImageView) inflate.findViewById(R.id.imgScale);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        return inflate;
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.TAG != null) {
            this.TAG = null;
        }
        if (this.imageLoader != null) {
            this.imageLoader = null;
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Views are released with the view, while the loader stays until onDestroy or onDetach,
        // because the fragment instance can outlive its view.
        if (this.imgScale != null) {
            this.imgScale = null;
        }
        if (this.progressBar != null) {
            this.progressBar = null;
        }
    }

    public void onDetach() {
        super.onDetach();
        if (this.TAG != null) {
            this.TAG = null;
        }
        if (this.imageLoader != null) {
            this.imageLoader = null;
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Loading needs both a valid activity and a loader. Otherwise the spinner is hidden so it
        // does not spin with nothing to wait for.
        if (AppUtils.isContextValid(this.baseActivity) && this.imageLoader != null) {
            ((ImageLoader2) this.imageLoader).loadResourceIntoTarget(R.drawable.img_how_to_use_sticker_blend,
                    new ImageLoadCallback8(this, 11), LoadPriority.NORMAL);
        } else if (this.progressBar != null) {
            this.progressBar.setVisibility(View.GONE);
        }
    }
}
