/*
 * Fragment that shows a single help image in a zoomable SubsamplingScaleImageView. onCreate builds
 * the loader and sets the toolbar title, and onCreateView finds the image view and progress bar.
 * onViewCreated then starts loading the drawable through the loader, with an ImageLoadCallback8
 * tagged 12. If the activity is no longer valid or the loader is gone, no load runs and the
 * progress bar is hidden instead. The teardown callbacks drop the view and loader references.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nra.productmarketingmaker.R;

public class HowToUseFragment2 extends BaseFragment {
    private ImageLoader2 imageLoader;
     SubsamplingScaleImageView imgScale;
     ProgressBar progressBar;
    private String TAG = "StickerMaskHowToUseFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created as ImageLoader2 because onViewCreated casts it back to that type.
        this.imageLoader = new ImageLoader2(this.baseActivity);
        setToolbarTitle(getString(R.string.title_sticker_mask_how_to_use));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.how_to_use_editor_fragment, viewGroup, false);
        this.imgScale = (SubsamplingScaleImageView) inflate.findViewById(R.id.imgScale);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.TAG != null) {
            this.TAG = null;
        }
        if (this.imageLoader != null) {
            this.imageLoader = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these fields stops the fragment from keeping the old view hierarchy alive
        // between onDestroyView and a later onCreateView.
        SubsamplingScaleImageView subsamplingScaleImageView = this.imgScale;
        if (subsamplingScaleImageView != null) {
            this.imgScale = null;
        }
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            this.progressBar = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.TAG != null) {
            this.TAG = null;
        }
        // After onDetach or onDestroy the loader is null, so a later onViewCreated takes the
        // progress-bar-hiding branch.
        if (this.imageLoader != null) {
            this.imageLoader = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (AppUtils.isContextValid(this.baseActivity) && this.imageLoader != null) {
            this.imageLoader.loadDrawable(R.drawable.img_how_to_use_sticker_mask, new ImageLoadCallback8(this, 12), LoadPriority.NORMAL);
            return;
        }
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
