/*
 * Fragment for the font-download step that shows a step image in a zoomable view with a progress
 * bar. onCreate builds the image loader from baseActivity and caches whether FontConfigManager is
 * enabled. onCreateView inflates the layout and finds both views. onViewCreated then starts the
 * image load, or hides the progress bar when it cannot load. onResume re-reads the enabled flag so
 * the cached value follows changes made while the fragment was paused.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class FontDownloadFragment extends BaseProgressFragment2 {
    private ImageLoader imageLoader;
    /**
     * Mirrors FontConfigManager's isEnabled flag and is refreshed in onCreate and onResume.
     */
    private boolean isPurchase = false;
    SubsamplingScaleImageView imgScale;
    ProgressBar progressBar;
    private String TAG = FontDownloadFragment.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here and read in onViewCreated, which runs later in the lifecycle; if it were
        // still null there, the load would be skipped.
        this.imageLoader = new ImageLoader2(this.baseActivity);
        if (FontConfigManager.getInstance().isEnabled) {
            this.isPurchase = true;
        } else {
            this.isPurchase = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds2.ob_font_step_download_fragment, container, false);
        setToolbarTitle(getString(StringIds2.ob_font_title_download_fonts));
        this.imgScale = (SubsamplingScaleImageView) view.findViewById(ViewIds5.imgScale);
        this.progressBar = (ProgressBar) view.findViewById(ViewIds5.progressBar);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.logVerbose(this.TAG, "onDestroy: ");
        if (this.TAG != null) {
            this.TAG = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppUtils.logVerbose(this.TAG, "onDestroyView: ");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppUtils.logVerbose(this.TAG, "onDetach: ");
        if (this.TAG != null) {
            this.TAG = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is rewritten only when it differs, and it always ends up equal to isEnabled.
        if (FontConfigManager.getInstance().isEnabled != this.isPurchase) {
            if (FontConfigManager.getInstance().isEnabled) {
                this.isPurchase = true;
            } else {
                this.isPurchase = false;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load needs both a usable host activity and the loader; progressBar is already set by
        // onCreateView, so hiding it in the fallback is safe.
        if (ActivityUtils2.isActivityAvailable(this.baseActivity) && this.imageLoader != null) {
            int ob_font_img_download_step_v2 = DrawableIds2.ob_font_img_download_step_v2;
            // ImageLoadCallback8 gets this fragment and kind 6 so the load result comes back to
            // this screen.
            ImageLoadCallback8 callback = new ImageLoadCallback8(this, 6);
            LoadPriority loadPriority = LoadPriority.NORMAL;
            ((ImageLoader2) this.imageLoader).loadImage(ob_font_img_download_step_v2, callback, loadPriority);
            return;
        }
        this.progressBar.setVisibility(View.GONE);
    }
}
