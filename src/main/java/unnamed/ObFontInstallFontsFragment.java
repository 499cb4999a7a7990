/*
 * Fragment that shows one zoomable instruction image for installing fonts, with a progress bar for
 * the load. onCreate builds the image loader and reads the config flag. onCreateView inflates the
 * layout, sets the toolbar title and finds the image and progress views. onViewCreated then starts
 * loading the drawable with a callback built from this fragment. If the host activity is not valid
 * or there is no loader, nothing is loaded and the progress bar is hidden at once.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ObFontInstallFontsFragment extends BaseProgressFragment2 {
    private String TAG = "ObFontHowToUseMainFragment";

    private ImageLoader imageLoader;

    SubsamplingScaleImageView imgScale;

    ProgressBar progressBar;
    private boolean isPurchase = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageLoader = new ImageLoader2(baseActivity);

        // Snapshot of the shared config flag; onResume re-reads it when it has changed while the
        // fragment was away.
        isPurchase = FontConfigManager.getInstance().isEnabled;

    }

    @Override
    public View onCreateView(LayoutInflater mLayoutInflater, ViewGroup parent, Bundle intent) {

        View contentView = mLayoutInflater.inflate(LayoutIds2.ob_font_step_custom_fragment, parent, false);
        setToolbarTitle(getString(StringIds2.ob_font_title_install_fonts));

        imgScale = contentView.findViewById(ViewIds5.imgScale);

        progressBar = contentView.findViewById(ViewIds5.progressBar);


        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AppUtils.logVerbose(TAG, "onDestroy: ");
        if (TAG != null) {
            TAG = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        AppUtils.logVerbose(TAG, "onDestroyView: ");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        AppUtils.logVerbose(TAG, "onDetach: ");

        if (TAG != null) {
            TAG = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (FontConfigManager.getInstance().isEnabled != isPurchase) {
            isPurchase = FontConfigManager.getInstance().isEnabled;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading needs a valid activity and the loader created in onCreate. The callback is given
        // this fragment and the number 7.
        if (ActivityUtils2.isValidActivity(baseActivity) && imageLoader != null) {
            ((ImageLoader2) imageLoader).loadDrawable(DrawableIds2.ob_font_img_custom_step_v2,
                    new ImageLoadCallback8(this,7), LoadPriority.NORMAL);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

}
