/*
 * Shows a help screen of five tappable images. onCreateView finds them, and onViewCreated loads a
 * drawable into each through ImageLoader2 and gives each a HelpLinkClickListener with its own
 * code. openSubHowToUseFragment starts ObFontBaseFragmentActivity with the chosen position as the
 * EXTRA_FRAGMENT_SIGNUP extra. isPurchase is copied from FontConfigManager in onCreate and
 * refreshed in onResume.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;

public class HowToUseFragment extends BaseProgressFragment2 {
    private String TAG = "ObFontHowToUseMainFragment";
    private ImageLoader imageLoader;
    private ImageView imgDownloadNewFont;
    private ImageView imgInstallYouOwn;
    private ImageView imgGboard;
    private ImageView imgSamsung;
    private ImageView imgSwift;
    private boolean isPurchase = false;

    public HowToUseFragment() {
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Built in onCreate so it exists before onViewCreated runs; baseActivity must already be
        // set at this point.
        this.imageLoader = new ImageLoader2(this.baseActivity);
        this.isPurchase = FontConfigManager.getInstance().isEnabled;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, as a Fragment view must be. All five ImageView
        // ids must exist in this layout, or onViewCreated fails on a null view.
        View view = inflater.inflate(LayoutIds2.ob_font_how_to_use_main_fragment, container, false);
        this.setToolbarTitle(this.getString(StringIds2.ob_font_title_how_to_use));
        this.imgDownloadNewFont = (ImageView) view.findViewById(ViewIds5.imgDownloadNewFont);
        this.imgInstallYouOwn = (ImageView) view.findViewById(ViewIds5.imgInstallYouOwn);
        this.imgGboard = (ImageView) view.findViewById(ViewIds5.imgGboard);
        this.imgSamsung = (ImageView) view.findViewById(ViewIds5.imgSamsung);
        this.imgSwift = (ImageView) view.findViewById(ViewIds5.imgSwift);
        return view;
    }

    public void onDestroy() {
        super.onDestroy();
        AppUtils.logVerbose(this.TAG, "onDestroy: ");
        String tag = this.TAG;
        if (tag != null) {
            this.TAG = null;
        }

    }

    public void onDestroyView() {
        super.onDestroyView();
        AppUtils.logVerbose(this.TAG, "onDestroyView: ");
    }

    public void onDetach() {
        super.onDetach();
        AppUtils.logVerbose(this.TAG, "onDetach: ");
        String tag = this.TAG;
        if (tag != null) {
            this.TAG = null;
        }

    }

    public void onResume() {
        super.onResume();
        boolean isPurchase = FontConfigManager.getInstance().isEnabled;
        // Picks up any change to the FontConfigManager flag made since onCreate or the last
        // resume.
        if (isPurchase != this.isPurchase) {
            this.isPurchase = FontConfigManager.getInstance().isEnabled;
        }

    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null loader only skips the images; the click listeners below are still attached.
        if (this.imageLoader != null) {
            ((ImageLoader2) this.imageLoader).loadDrawable(this.imgDownloadNewFont, DrawableIds2.ob_font_img_download);
            ((ImageLoader2) this.imageLoader).loadDrawable(this.imgInstallYouOwn, DrawableIds2.ob_font_img_custom);
            ((ImageLoader2) this.imageLoader).loadDrawable(this.imgGboard, DrawableIds2.ob_font_img_gboard);
            ((ImageLoader2) this.imageLoader).loadDrawable(this.imgSamsung, DrawableIds2.ob_font_img_samsung);
            ((ImageLoader2) this.imageLoader).loadDrawable(this.imgSwift, DrawableIds2.ob_font_img_swift);
        }

        // The codes do not follow layout order: Gboard is 0, Samsung 1, Swift 2, download 3 and
        // install-your-own 4.
        this.imgDownloadNewFont.setOnClickListener(new HelpLinkClickListener(this, 3));
        this.imgInstallYouOwn.setOnClickListener(new HelpLinkClickListener(this, 4));
        this.imgGboard.setOnClickListener(new HelpLinkClickListener(this, 0));
        this.imgSamsung.setOnClickListener(new HelpLinkClickListener(this, 1));
        this.imgSwift.setOnClickListener(new HelpLinkClickListener(this, 2));
    }

    public void openSubHowToUseFragment(int position) {
        // Does nothing when ContextUtils.isActivityActive rejects baseActivity, so no screen is
        // started then.
        if (ContextUtils.isActivityActive(this.baseActivity)) {
            Intent intent = new Intent(this.baseActivity, ObFontBaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", position);
            this.baseActivity.startActivity(intent);
        }

    }
}
