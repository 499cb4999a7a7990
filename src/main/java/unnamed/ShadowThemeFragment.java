/*
 * Screen that shows the text-shadow themes from a bundled JSON asset in a grid and hands a chosen
 * theme back to the editor. onAttach captures the host activity, onCreate builds helpers and reads
 * the orientation argument, and onCreateView binds the views. onViewCreated then loads ads, parses
 * the asset into the shared themes list and builds the grid adapter over it. The ad callbacks end
 * in returnThemeToEditor, which returns the theme field as the activity result. Pause, resume and
 * view teardown drive the ad manager's timer, while onDestroy and onDetach drop the references the
 * fragment holds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.karumi.dexter.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;

import java.util.ArrayList;
import java.util.Objects;

public class ShadowThemeFragment extends ProgressFragment2 implements View.OnClickListener, ProgressAdCallback {
    public FrameLayout bannerAdContainer;
    public ImageView cancelButton;
    public RelativeLayout emptyView;
    public RelativeLayout errorView;
    public ProgressBar errorProgress;
    public Activity hostActivity;
    /**
     * Built in onCreate from the application context; nulled in both onDestroy and onDetach.
     */
    public ImageLoader2 preferences;
    public TextView progressIndicator;
    public TextView titleView;
    public RecyclerView recyclerView;
    public ImageView proButton;
    public SampleImageAdapter adapter;
    public PurchaseDao adHelper;
    /**
     * This same list instance becomes the adapter's items, so refilling it here changes what the
     * grid shows once the adapter is notified.
     */
    public final ArrayList themes;
    public Gson gson;
    /**
     * Defaults to 1 and may be replaced from the arguments. Only the value 1 loads banner and
     * interstitial ads, and the value is sent back with the result.
     */
    public int orientation;
    /**
     * Sent back by returnThemeToEditor; no method in this class assigns it, so it stays null
     * unless it is set from outside.
     */
    public TextJson2 theme;

    public ShadowThemeFragment() {
        themes = new ArrayList();
        orientation = 1;
    }

    /**
     * This and onAdClosed are the two ad callbacks that return the current theme and finish the
     * host activity.
     */
    @Override
    public final void notLoadedYetGoAhead() {
        returnThemeToEditor();
    }

    @Override
    public final void onAdClosed() {
        returnThemeToEditor();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // onCreate dereferences hostActivity, so this assignment must come first; the
        // attach-before-create lifecycle order guarantees that.
        this.hostActivity = this.activity;
        getString(R.string.app_name);
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        int id = view.getId();
        // Cancel finishes the host without calling setResult, so the caller receives whatever
        // result the activity already had.
        if (id == com.nra.productmarketingmaker.R.id.btnCancel) {
            this.hostActivity.finish();
        } else if (id != com.nra.productmarketingmaker.R.id.btnPro) {
            // Tapping the error view only shows its progress bar; no reload is started here.
            if (id == com.nra.productmarketingmaker.R.id.errorView) {
                this.errorProgress.setVisibility(View.VISIBLE);
            }
        } else if (AppUtils.isContextValid(this.hostActivity)) {
            // Runs only while the host is valid, opening BaseFragmentActivity with a bundle that
            // names toolbar as the source and with the signup fragment extra set to 3.
            intent = new Intent(this.hostActivity, BaseFragmentActivity.class);
            StringUtils.putBundleExtra("come_from", "toolbar", intent, "bundle");
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.preferences = new ImageLoader2(this.hostActivity.getApplicationContext());
        this.adHelper = new PurchaseDao(this.hostActivity);
        this.gson = new Gson();
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 when the key is missing, so arguments without "orientation" set
        // 0 and turn ads off; null arguments keep the default of 1.
        if (arguments != null) {
            this.orientation = arguments.getInt("orientation");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the parent; the fields bound here are the ones
        // onViewCreated and onDestroyView use later.
        View inflate = layoutInflater.inflate(com.nra.productmarketingmaker.R.layout.shadow_theme_fragment, viewGroup, false);
        this.progressIndicator = (TextView) inflate.findViewById(com.nra.productmarketingmaker.R.id.txtProgressIndicator);
        this.titleView = (TextView) inflate.findViewById(com.nra.productmarketingmaker.R.id.txtAppTitle);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(com.nra.productmarketingmaker.R.id.anchorView);
        this.cancelButton = (ImageView) inflate.findViewById(com.nra.productmarketingmaker.R.id.btnCancel);
        this.recyclerView = (RecyclerView) inflate.findViewById(com.nra.productmarketingmaker.R.id.listAllBg);
        this.proButton = (ImageView) inflate.findViewById(com.nra.productmarketingmaker.R.id.btnPro);
        this.errorView = (RelativeLayout) inflate.findViewById(com.nra.productmarketingmaker.R.id.errorView);
        this.emptyView = (RelativeLayout) inflate.findViewById(com.nra.productmarketingmaker.R.id.emptyView);
        this.errorProgress = (ProgressBar) inflate.findViewById(com.nra.productmarketingmaker.R.id.errorProgressBar);
        ((TextView) inflate.findViewById(com.nra.productmarketingmaker.R.id.labelError)).setText(String.format(getString(com.nra.productmarketingmaker.R.string.err_error_list), getString(R.string.app_name)));
        this.bannerAdContainer = (FrameLayout) inflate.findViewById(com.nra.productmarketingmaker.R.id.bannerAdView);
        this.titleView.setText(getString(com.nra.productmarketingmaker.R.string.shadow_theme));
        return inflate;
    }

    /**
     * onDetach clears the same three references, and the null checks make it harmless to run both.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.hostActivity != null) {
            this.hostActivity = null;
        }
        if (this.preferences != null) {
            this.preferences = null;
        }
        if (this.adHelper != null) {
            this.adHelper = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancels the shared ad timer, then removes click listeners and drops view fields so the
        // discarded views no longer reference this fragment.
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().cancelTimer();
        }
        View view = this.cancelButton;
        if (view != null) {
            view.setOnClickListener(null);
            this.cancelButton = null;
        }
        RelativeLayout relativeLayout = this.emptyView;
        if (relativeLayout != null) {
            relativeLayout.removeAllViews();
            this.emptyView = null;
        }
        RelativeLayout errorView = this.errorView;
        if (errorView != null) {
            errorView.setOnClickListener(null);
            this.errorView.removeAllViews();
            this.errorView = null;
        }
        ProgressBar progressBar = this.errorProgress;
        if (progressBar != null) {
            this.errorProgress = null;
        }
        TextView textView = this.progressIndicator;
        if (textView != null) {
            this.progressIndicator = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.hostActivity != null) {
            this.hostActivity = null;
        }
        if (this.preferences != null) {
            this.preferences = null;
        }
        if (this.adHelper != null) {
            this.adHelper = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().pauseTimer();
        }
        try {
            // Any Throwable from the session check or the view is caught, so pausing never fails;
            // when ad-free is purchased, the banner is hidden.
            if (SessionManager.getInstance().isPurchasedAdFree()) {
                FrameLayout frameLayout = this.bannerAdContainer;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AdManager.getInstance() != null) {
            AdManager.getInstance().resumeTimer();
        }
        try {
            // Same ad-free check as onPause, plus notifyDataSetChanged so the existing rows
            // rebind.
            if (SessionManager.getInstance().isPurchasedAdFree()) {
                FrameLayout frameLayout = this.bannerAdContainer;
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
                SampleImageAdapter sampleImageAdapter = this.adapter;
                if (sampleImageAdapter != null) {
                    sampleImageAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        GridLayoutManager gridLayoutManager;
        super.onViewCreated(view, bundle);
        // Ads load only for orientation 1; the banner additionally needs no ad-free purchase and a
        // valid host.
        if (this.orientation == 1) {
            if (!SessionManager.getInstance().isPurchasedAdFree() && AppUtils.isContextValid(this.hostActivity)) {
                AdManager.getInstance().loadAdaptiveBannerAd(this.bannerAdContainer, this.hostActivity, false, AdPosition.TOP, null);
            }
            if (AdManager.getInstance() != null) {
                AdManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
        }
        View cancelButton = this.cancelButton;
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        RelativeLayout relativeLayout = this.errorView;
        if (relativeLayout != null) {
            // The error view uses this fragment as its listener, and onClick handles the tap.
            relativeLayout.setOnClickListener(this);
        }
        this.proButton.setOnClickListener(this);
        try {
            // Cleared first so that a recreated view does not append the asset's themes a second
            // time. A read or parse failure is caught and leaves the list empty.
            this.themes.clear();
            ThemeConfig themeConfig = this.gson.fromJson(AssetUtils.readAsset(this.hostActivity, "text_shadow_theme/text_shadow_theme.json"), ThemeConfig.class);
            if (themeConfig != null && themeConfig.getShadowThemes() != null) {
                this.themes.addAll(themeConfig.getShadowThemes());
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (this.recyclerView != null && AppUtils.isContextValid(this.hostActivity) && isAdded()) {
            // Column count is 5 on tablets, and on phones 3 in portrait and 5 otherwise; if the
            // host is no longer valid, no layout manager is set.
            boolean isTablet = getResources().getBoolean(com.nra.productmarketingmaker.R.bool.isTablet);
            GridLayoutManager layoutManager = null;
            if (isTablet) {
                if (AppUtils.isContextValid(this.hostActivity) && isAdded()) {
                    gridLayoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
                    layoutManager = gridLayoutManager;
                }
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (AppUtils.isContextValid(this.hostActivity) && isAdded()) {
                    gridLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
                    layoutManager = gridLayoutManager;
                }
            } else if (AppUtils.isContextValid(this.hostActivity) && isAdded()) {
                gridLayoutManager = new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false);
                layoutManager = gridLayoutManager;
            }
            if (layoutManager != null) {
                this.recyclerView.setLayoutManager(layoutManager);
            }
            Activity currentActivity = this.hostActivity;
            ViewHolderRef itemListener = new ViewHolderRef(this);
            SampleImageAdapter sampleImageAdapter = new SampleImageAdapter();
            // Adapter fields are assigned directly; the empty list created here is replaced by the
            // shared themes list just below.
            sampleImageAdapter.items = new ArrayList<>();
            sampleImageAdapter.itemHeight = 0.0F;
            sampleImageAdapter.itemWidth = 0.0F;
            sampleImageAdapter.clickListener = itemListener;
            sampleImageAdapter.imageLoader = new ImageLoader2(currentActivity);
            sampleImageAdapter.items = this.themes;
            if (AppUtils.isContextValid(currentActivity)) {
                // Cell size depends on device type and orientation
                float screenWidth = ScreenUtils.getScreenWidth(currentActivity);
                float density = ScreenUtils.getScreenDensity(currentActivity);
                // Width follows the same tablet and portrait split as the column count:
                // calculateItemWidth gets 48 with 5 columns or 32 with 3, plus density and screen
                // width. A non-positive screen width leaves itemWidth at 0.
                if (isTablet) {
                    if (screenWidth > 0.0F) {
                        sampleImageAdapter.itemWidth = StringUtils.calculateItemWidth(48.0F, density, screenWidth, 5.0F);
                    }
                } else if (currentActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (screenWidth > 0.0F) {
                        sampleImageAdapter.itemWidth = StringUtils.calculateItemWidth(32.0F, density, screenWidth, 3.0F);
                    }
                } else if (screenWidth > 0.0F) {
                    sampleImageAdapter.itemWidth = StringUtils.calculateItemWidth(48.0F, density, screenWidth, 5.0F);
                }
                // Height copies the width, so every cell is square.
                sampleImageAdapter.itemHeight = sampleImageAdapter.itemWidth;
            }
            this.adapter = sampleImageAdapter;
            this.recyclerView.setAdapter(sampleImageAdapter);
        }
    }

    /**
     * Does nothing when the host is not valid. Otherwise it puts the theme, possibly null, under
     * "text_json" along with the orientation, sets RESULT_OK and finishes the host.
     */
    public final void returnThemeToEditor() {
        TextJson2 textJson2 = this.theme;
        Objects.toString(textJson2);
        if (AppUtils.isContextValid(this.hostActivity)) {
            Intent intent = new Intent(this.hostActivity, EditorActivity.class);
            intent.putExtra("text_json", textJson2);
            intent.putExtra("orientation", this.orientation);
            this.hostActivity.setResult(Activity.RESULT_OK, intent);
            this.hostActivity.finish();
        }
    }

    @Override
    public final void showProgressDialog() {
        if (AppUtils.isContextValid(this.activity)) {
            // Shown only while the inherited activity is valid, using the loading-ad string.
            showDefaultProgressBarWithoutHide(com.nra.productmarketingmaker.R.string.loading_ad);
        }
    }
}
