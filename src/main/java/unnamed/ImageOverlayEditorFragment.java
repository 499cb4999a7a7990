package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.nra.productmarketingmaker.R;
import com.ui.BusinessCardApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.view.MyCardViewNew;
import com.ui.view.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static java.util.Collections.singletonList;

public class ImageOverlayEditorFragment extends BaseProgressFragment implements EditorToolListener, View.OnClickListener, RewardedAdCallbacks {


    /**
     * Overlay layer that blendOverlay draws over the photo; the flip methods replace it with a
     * mirrored copy, so every later blend keeps the flip.
     */
    Bitmap bitmapRemovedColor = null;

    /**
     * Current blend of overlay over photo, shown in overlayImageView and saved in preference to
     * bitmapTempSave; it is null while the "None" entry is chosen.
     */
    Bitmap bitmapOverlay = null;

    /**
     * Base photo the overlay is blended onto; saveImage falls back to it when no blend exists.
     */
    Bitmap bitmapTempSave = null;

    /**
     * Orientation read from the arguments and passed to every catalog tab; it becomes 0 when the
     * arguments lack the key.
     */
    int ori_type = 1;

    /**
     * Overlay opacity on a 0 to 100 scale, reused by the flip methods so a flip keeps the opacity
     * last chosen with the slider.
     */
    float current_opacity = 50F;


    private ImageView btnBack,btnCancel,bgTransparentView;

    ImageView overlayImageView,originalImageView;

    private TabLayout tabLayout;

    private ImageLoader imageLoader;

    public RelativeLayout layoutOverlayFragment,clickView;

    private FrameLayout layoutTextFragment;
    private ProgressBar errorProgressBar,progressBar;

    private MyViewPager viewpager;

    /**
     * Catalogs fetched so far, in tab order; page i + 1 of the pager shows entry i, because page 0
     * is the "None" tab.
     */
    ArrayList<ImageItem2> stickerCatalogList=new ArrayList<>();

    TabAdapter tabAdapter;

    private View tempView;

    Activity activity;

    private RelativeLayout errorView,emptyView;

    private TextView txtProgressIndicator,btnSave;

    private MyCardViewNew layoutFHostFront;

    private JsonListObj jsonListObj;

    private PurchaseDao purchaseDAO;

    LinearLayoutCompat btnOverlay,btnAdjustment;


    /**
     * Saved-image path waiting to open in the share screen; onResume opens it when it is not empty
     * and openSharePage clears it.
     */
    String fileImagePath;

    /**
     * Path of the overlay chosen last, or empty while none is chosen.
     */
    String tempURL="";


    /**
     * Builds and shows the unlock dialog offering a rewarded video or a premium purchase; returns
     * at once if it is already showing, so repeated taps never stack dialogs.
     */
    public void showPurchaseDialog() {
        try {
            if (dialog != null && dialog.isShowing()){
                return;
            }

            LayoutInflater inflater = LayoutInflater.from(activity);
            View dialogView = inflater.inflate(R.layout.dialog_purchase, null);
            CardView btnWatchVideo = dialogView.findViewById(R.id.btnWatchVideo);
            CardView btnPremium = dialogView.findViewById(R.id.btnPremium);
            ImageView btnClose = dialogView.findViewById(R.id.btnClose);
            // Kept in a field so the rewarded-ad callbacks can show and hide this spinner after
            // the dialog is built.
            progressRewardRetry = dialogView.findViewById(R.id.progressRewardRetry);
            TextView dialog_title = dialogView.findViewById(R.id.dialog_title);
            TextView txtTerms = dialogView.findViewById(R.id.txtTerms);
            TextView txtItemLabel = dialogView.findViewById(R.id.txtItemLabel);
            ImageView imgDrawable = dialogView.findViewById(R.id.imgDrawable);

            dialog_title.setText(R.string.unlimited_overlay);
            txtItemLabel.setText(R.string.watchvideo_btn_text_overlay);

            String content_unlimited_ai_background = getString(R.string.terms_n_cond_overlay);
            imgDrawable.setImageResource(R.drawable.dialog_unlimited_pattern);

            SpannableString string = new SpannableString(content_unlimited_ai_background);

            // The highlight ranges assume the terms text contains term_note and starts with
            // term_note_temp followed by one separating character and then one_free_pattern.
            if (string.length() > 0) {
                try {
                    String termText = getString(R.string.term_note);
                    String note = getString(R.string.term_note_temp);
                    String aiFreePattern = getString(R.string.one_free_pattern);

                    // If termText is absent, indexOf returns -1, setSpan throws, and the catch
                    // below falls back to the plain text.
                    int termTextIndex = content_unlimited_ai_background.indexOf(termText);
                    int noteEndIndex = note.length();

                    string.setSpan(new ForegroundColorSpan(Color.RED), termTextIndex, termTextIndex + termText.length(), 0);

                    // Bolds the free-pattern phrase: with a note of length 5 the range starts at
                    // 6, just past the note and its separator.
                    string.setSpan(new StyleSpan(Typeface.BOLD), noteEndIndex + 1, noteEndIndex + 1 + aiFreePattern.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    string.setSpan(new StyleSpan(Typeface.BOLD), termTextIndex, termTextIndex + termText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    txtTerms.setText(string);

                } catch (Throwable throwable) {
                    txtTerms.setText(content_unlimited_ai_background);
                    throwable.printStackTrace();
                }
            } else {
                txtTerms.setText(content_unlimited_ai_background);
            }

            AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(activity);
            dialogBuilder.setView(dialogView);
            dialog = dialogBuilder.create();

            // The dialog is shown before its window is styled, since the window is reached through
            // dialog.getWindow() only after creation; the transparent background lets the card
            // layout's own corners show.
            if (AppUtils.isContextValid(activity)) dialog.show();


            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCanceledOnTouchOutside(false);//to prevent outside touch

            btnClose.setOnClickListener(view -> {

                if (dialog != null) dialog.dismiss();
            });

            btnPremium.setOnClickListener(v -> {

                openSignupActivity();
            });

            // The watch-video button gets this fragment as its ad callback target and the close
            // button as well.
            btnWatchVideo.setOnClickListener(new ViewActionListener(10, this, btnClose));


        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Called while a rewarded ad is still loading after the user asked for one; shows the spinner
     * inside the dialog.
     */
    @Override
    public void showRetryRewardedAdProgress() {
        if(progressRewardRetry != null) progressRewardRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Called once a pending rewarded ad has loaded: hides the spinner and shows the ad, with this
     * fragment receiving its callbacks.
     */
    @Override
    public void showRetryRewardedAd() {

        if(progressRewardRetry != null) progressRewardRetry.setVisibility(View.GONE);
        if (AppUtils.isContextValid(activity)) AdManager.getInstance().showRewardedAd(ImageOverlayEditorFragment.this, activity);
    }

    /**
     * Load failed: hides the spinner and shows the message only when there is one and the fragment
     * is still attached.
     */
    @Override
    public void hideRetryRewardedAdProgressDueToFailToLoad(String msg) {

        if(progressRewardRetry != null) progressRewardRetry.setVisibility(View.GONE);

        if (AppUtils.isContextValid(activity) && isAdded() && msg != null && msg.length() > 0) Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns a new bitmap the size of background, with foreground drawn over it in LIGHTEN mode,
     * which keeps the lighter value per channel. Opacity is on a 0 to 100 scale: 50 gives alpha
     * 127, 0 gives 0. The foreground is not scaled; the CLAMP shader starts it at the top-left
     * corner and repeats its edge pixels past its own size. Neither input is changed.
     */
    public static Bitmap blendOverlay(Bitmap background, Bitmap foreground, float opacity) {
        int width = background.getWidth();
        int height = background.getHeight();
        Bitmap blendedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        // Use PorterDuff.Mode for blending
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));

        // Load the second bitmap as a shader
        BitmapShader shader = new BitmapShader(foreground, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Drawing the full-size rectangle with this shader paint is what lays the foreground over
        // the already drawn background.
        paint.setShader(shader);

        // Set the opacity for the foreground image
        paint.setAlpha((int) (opacity * 2.55f)); // Convert opacity (between 0 and 100) to the range 0-255

        // Use a standard Canvas for drawing
        Canvas canvas = new Canvas(blendedBitmap);

        // Draw the first bitmap on the canvas
        canvas.drawBitmap(background, 0, 0, null);

        // Draw the second bitmap with the blended paint
        canvas.drawRect(0, 0, width, height, paint);

        return blendedBitmap;
    }

    /**
     * Closes the adjustment panel when its own close button is pressed.
     */
    @Override
    public void btnClose() {
        hideTextFragment();
    }

    /**
     * Mirrors the overlay layer left to right, then blends it again at current_opacity and shows
     * the result. Both the layer and the photo must be set; otherwise only the existing blend is
     * shown again.
     */
    @Override
    public void btnFlipHorizontal() {

        if(bitmapOverlay != null) {
            int width = bitmapOverlay.getWidth();
            int height = bitmapOverlay.getHeight();

            float pivotX = width / 2.0f;
            float pivotY = height / 2.0f;

            if(bitmapRemovedColor != null && bitmapTempSave != null) {

                Matrix matrix = new Matrix();
                matrix.postScale(-1, 1, pivotX, pivotY);

                // Replaces the layer with a mirrored copy, so flipping twice brings back the first
                // orientation.
                bitmapRemovedColor = Bitmap.createBitmap(bitmapRemovedColor, 0, 0, bitmapRemovedColor.getWidth(), bitmapRemovedColor.getHeight(), matrix, true);

                bitmapOverlay = blendOverlay(bitmapTempSave, bitmapRemovedColor, current_opacity);

            }

            if(bitmapOverlay != null && overlayImageView != null) overlayImageView.setImageBitmap(bitmapOverlay);

        }
    }

    /**
     * Same as btnFlipHorizontal but mirrors top to bottom.
     */
    @Override
    public void btnFlipVertical() {

        if(bitmapOverlay != null) {
            int width = bitmapOverlay.getWidth();
            int height = bitmapOverlay.getHeight();

            float pivotX = width / 2.0f;
            float pivotY = height / 2.0f;

            if(bitmapRemovedColor != null && bitmapTempSave != null) {

                Matrix matrix = new Matrix();
                matrix.postScale(1, -1, pivotX, pivotY);
                bitmapRemovedColor = Bitmap.createBitmap(bitmapRemovedColor, 0, 0, bitmapRemovedColor.getWidth(), bitmapRemovedColor.getHeight(), matrix, true);

                bitmapOverlay = blendOverlay(bitmapTempSave, bitmapRemovedColor, current_opacity);
            }

            if(bitmapOverlay != null && overlayImageView != null) overlayImageView.setImageBitmap(bitmapOverlay);

        }


    }

    @Override
    public void hideCanvasColorPicker() {

    }

    @Override
    public void onTintIntensity(boolean a) {

    }


    @Override
    public void onColorSelect(int color, int seekbar_position) {

    }

    @Override
    public void openColorPicker() {

    }

    @Override
    public void openCanvasColorPicker() {

    }


    /**
     * Receives a chosen overlay path from the "None" tab or a catalog list. A non-empty path
     * starts loading that image; an empty path resets the editor to the plain photo.
     */
    @Override
    public void onImageSelect(String assetpath) {

        // An empty path falls to the reset branch; a missing image loader does too, even for a
        // real path.
        if(assetpath.length() > 0 && !assetpath.equals("") && imageLoader != null) {

            tempURL = assetpath;

            // The adjustment button is only offered once an overlay is chosen, and the reset
            // branch hides it again.
            if(btnAdjustment != null) btnAdjustment.setVisibility(View.VISIBLE);

            ((ImageLoader2) imageLoader).loadImage(assetpath, new ErrorHandler3(7), new ImageLoadCallback(this, 0), LoadPriority.IMMEDIATE);

        } else {

            // Going back to no overlay makes the image savable again, since there is no locked
            // content left in it.
            isFreeCatalog = true;

            if(overlayImageView != null && btnAdjustment != null && originalImageView != null) {

                overlayImageView.setVisibility(View.GONE);
                btnAdjustment.setVisibility(View.GONE);
                originalImageView.setVisibility(View.VISIBLE);
            }

            tempURL = "";
            bitmapOverlay = null;
            // The catalogue lists drop their marks too: a list ignores a tap on its marked overlay.
            for (Fragment page : tabAdapter.fragmentList) {
                if (page instanceof ErrorFragment && ((ErrorFragment) page).adapter != null) ((ErrorFragment) page).adapter.clearSelection();
            }
        }
    }

    /**
     * Slider callback with the new opacity (0 to 100): reblends the stored layer over the photo
     * and shows it. Nothing happens until both bitmaps are set, and current_opacity only changes
     * when the blend reaches the view, so a flip reuses the value that is on screen.
     */
    @Override
    public void onOpacityChange(int progress) {

        if(bitmapTempSave != null && bitmapRemovedColor != null) {

            bitmapOverlay = blendOverlay(bitmapTempSave, bitmapRemovedColor, progress);

            if(bitmapOverlay != null && overlayImageView != null) {

                current_opacity = progress;

                overlayImageView.setImageBitmap(bitmapOverlay);
                overlayImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * False while a locked overlay is chosen; btnSave then opens the signup screen instead of
     * saving.
     */
    private boolean isFreeCatalog = true;

    /**
     * Takes the host activity from the base class and makes the tab adapter on the child fragment
     * manager, so catalog pages live inside this fragment; both must exist before onCreate and
     * setupTabs run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
        tabAdapter =new TabAdapter(this,getChildFragmentManager());

    }

    /**
     * The unlock dialog; kept so it is not shown twice and can be dismissed on reward, resume and
     * view teardown.
     */
    androidx.appcompat.app.AlertDialog dialog;

    /**
     * Purchased catalog ids, refilled from PurchaseDao in setupTabs and checked to mark tabs free.
     */
    private ArrayList<Integer> catalog_ids = new ArrayList<>();

    /**
     * Returns the live list when it has entries, so a caller's changes reach catalog_ids;
     * otherwise returns a new empty list.
     */
    public ArrayList<Integer> getAllPurchaseCatalogIds() {
        if (catalog_ids != null && catalog_ids.size() > 0){
            return catalog_ids;
        } else {
            return new ArrayList<>();
        }
    }



    private ProgressBar progressRewardRetry;
    /**
     * isRewarded is set when the reward is earned and read when the ad closes; isForeground is
     * true between onResume and onPause.
     */
    private boolean isRewarded = false, isForeground = true;

    @Override
    public void onRewardedVideoAdFailedToLoad(LoadAdError loadAdError) {
        if(loadAdError != null && loadAdError.toString() != null && loadAdError.toString().length() > 0) loadAdError.toString();
    }

    @Override
    public void onAdFailedToShow(AdError adError, String msg) {
        if(adError != null && adError.toString() != null && adError.toString().length() > 0) adError.toString();

        if(progressRewardRetry != null) progressRewardRetry.setVisibility(View.GONE);

        if (AppUtils.isContextValid(activity) && isAdded() && msg != null && msg.length() > 0) Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Grants the reward only when onRewarded came before the close; the flag is cleared first so
     * one reward is not granted twice. The current tab must be a catalog page, not the "None"
     * page, for freeProSample to be called and the dialog closed.
     */
    @Override
    public void onRewardedAdClosed() {

        if(isRewarded) {

            isRewarded = false;

            if(tabAdapter != null && tabAdapter.currentFragment != null && (tabAdapter.currentFragment instanceof ErrorFragment)) {

                ((ErrorFragment)tabAdapter.currentFragment).freeProSample();

                if(progressRewardRetry != null) progressRewardRetry.setVisibility(View.GONE);

                if(dialog != null) dialog.dismiss();
            }
        }
    }

    /**
     * Only records that the reward was earned; the grant waits for the ad to close.
     */
    @Override
    public void onRewarded(RewardItem item) {
        item.getType(); item.getAmount();
        isRewarded = true;
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    /**
     * Inflates the layout and binds the views; the adjustment panel starts hidden. The error label
     * fills the app name into its format string.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_overlay_editor, container, false);

        btnBack =  view.findViewById(R.id.btnBack);
        bgTransparentView =  view.findViewById(R.id.bgTransparentView);
        clickView =  view.findViewById(R.id.clickView);

        btnSave = view.findViewById(R.id.btnSave);

        layoutFHostFront =  view.findViewById(R.id.layoutFHostFront);


        layoutOverlayFragment =  view.findViewById(R.id.layoutOverlayFragment);
        btnCancel =  view.findViewById(R.id.btnCancel);

        overlayImageView =  view.findViewById(R.id.overlayImageView);
        originalImageView =  view.findViewById(R.id.originalImageView);
        tempView =  view.findViewById(R.id.tempview);

        layoutTextFragment = view.findViewById(R.id.layoutTextFragment);
        layoutTextFragment.setVisibility(View.GONE);

        viewpager = (MyViewPager) view.findViewById(R.id.viewpager);

        txtProgressIndicator =  view.findViewById(R.id.txtProgressIndicator);
        tabLayout =  view.findViewById(R.id.tabLayout);

        btnOverlay =  view.findViewById(R.id.btnOverlay);
        btnAdjustment =  view.findViewById(R.id.btnAdjustment);

        errorView =  view.findViewById(R.id.errorView);
        emptyView =  view.findViewById(R.id.emptyView);
        errorProgressBar =  view.findViewById(R.id.errorProgressBar);
        progressBar =  view.findViewById(R.id.progressBar);

        TextView labelError = view.findViewById(R.id.labelError);
        String format = getString(R.string.err_error_list);
        int resourceId = R.string.app_name;
        String appName = getString(resourceId);
        String res = String.format(format, appName);
        labelError.setText(res);

        return view;
    }

    /**
     * Runs after onAttach, so activity is already set when the loader and the purchase store are
     * made with it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageLoader=new ImageLoader2(activity);
        purchaseDAO = new PurchaseDao(activity);
        Bundle bundle = this.getArguments();
        hideToolbar();

        if(bundle != null) {

            ori_type = bundle.getInt("orientation");

            jsonListObj = (JsonListObj) bundle.getSerializable("json_obj");
        }

    }

    /**
     * Wires the screen once the views exist: preloads a rewarded ad for users without the ad-free
     * purchase, sizes the photo frame to the template's aspect ratio, loads the background image,
     * requests the catalogs and opens the catalog panel.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        errorView.setOnClickListener(this);

        float w=0,h=0;

        if(!SessionManager.getInstanceG().isPurchasedAdFree() && AdManager.getInstance() != null && !AdManager.getInstance().isAdLoadedRewardedAd()) AdManager.getInstance().loadRewardedVideoAd(ImageOverlayEditorFragment.this);

        if(jsonListObj != null){

            w = jsonListObj.getWidth();
            h = jsonListObj.getHeight();
        }

        // Width and height come from the template, e.g. 1080 by 1920 gives a ratio of 0.5625.
        layoutFHostFront.setAspectRatio(w / h,w,h);

        BackgroundJson2 backgroundJson = jsonListObj.getBackgroundJson();

        if(backgroundJson != null && imageLoader != null) {
            ((ImageLoader2) imageLoader).loadImage(backgroundJson.getBackgroundImage(), new ErrorHandler3(6), new ImageLoadCallback(this, 1), LoadPriority.IMMEDIATE);

        }

        // The progress indicator is shown only on the first fetch, when no catalogs are listed
        // yet.
        if(stickerCatalogList.size() > 0){
            fetchStickerCatalog(Boolean.FALSE);
        } else {
            fetchStickerCatalog(Boolean.TRUE);
        }


        // The page listener is made with this fragment and code 4.
        viewpager.addOnPageChangeListener(new PageChangeListener2(this, 4));

        btnBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        clickView.setOnClickListener(this);
        btnOverlay.setOnClickListener(this);
        btnAdjustment.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tempView.setOnClickListener(this);

        showOverlayFragment();
    }


    /**
     * Rebuilds the pager from stickerCatalogList: clears every tab, adds the "None" page at index
     * 0, then adds one catalog page per entry and selects page 1, the first catalog, when that
     * page exists. Each failure is caught and logged, leaving the tabs as far as they got.
     */
    public final void setupTabs() {

        try {

            ImageOverlayEditorFragment owner = tabAdapter.owner;

            owner.tabLayout.removeAllTabs();

            owner.viewpager.removeAllViews();

            tabAdapter.fragmentList.clear();

            tabAdapter.titleList.clear();

            // Setting the adapter to null and back makes the pager drop the pages it already holds
            // before the lists are refilled.
            owner.viewpager.setAdapter(null);

            owner.viewpager.setAdapter(owner.tabAdapter);

            AllStickersFragment allStickersFragment =new AllStickersFragment();
            allStickersFragment.listener =this;
            Bundle bundle = new Bundle();
            allStickersFragment.setArguments(bundle);
            tabAdapter.fragmentList.add(allStickersFragment);
            tabAdapter.titleList.add("None");

            // Refreshed on every rebuild, so a catalog bought since the last build is marked free
            // now.
            catalog_ids.clear();

            ArrayList<Integer> purchaseCatalogID;
            if(purchaseDAO != null) purchaseCatalogID = new ArrayList<>(PurchaseDao.getPurchasedCatalogIds());
            else purchaseCatalogID = new ArrayList<>();

            catalog_ids.addAll(purchaseCatalogID);

            for (int i = 0; i < stickerCatalogList.size(); i++) {
                ErrorFragment errorFragment =new ErrorFragment();

                Integer catalogId = stickerCatalogList.get(i).getCatalogId();
                int catalog_id = catalogId;

                int is_free =0;
                Integer isFree = stickerCatalogList.get(i).getIsFree();
                if(isFree==1){
                    is_free=1;
                }

                errorFragment.setInterFace(this);

                Bundle bundle2 = new Bundle();
                bundle2.putInt("catalog_id",catalog_id);
                bundle2.putInt("orientation",ori_type);

                // A catalog opens unlocked when it is free, when the user bought the ad-free
                // upgrade, or when its id was bought. Example: ids [5] purchased, catalog 5 with
                // is_free 0 opens unlocked, catalog 6 with is_free 0 stays locked.
                if (is_free==1 || SessionManager.getInstanceG().isPurchasedAdFree() || (catalog_ids != null && catalog_ids.size() > 0 && catalog_ids.contains(catalog_id))){
                    bundle2.putBoolean("is_free",true);
                } else {
                    bundle2.putBoolean("is_free",false);
                }

                if (i == 0) { bundle2.putBoolean("is_first_card",true); }

                // tab_position is the index in stickerCatalogList, one less than the pager page,
                // because the "None" page comes first.
                bundle2.putInt("tab_position",i);

                errorFragment.setArguments(bundle2);

                String catalog_name = stickerCatalogList.get(i).getName();

                if(tabAdapter != null) {
                    tabAdapter.fragmentList.add(errorFragment);
                    tabAdapter.titleList.add(catalog_name);
                }
            }

            if (viewpager != null) {

                viewpager.setAdapter(tabAdapter);

                tabLayout.setupWithViewPager(viewpager);

                // A limit equal to the catalog count keeps every page, the "None" page included,
                // alive from any position, so list state and selections survive tab changes.
                viewpager.setOffscreenPageLimit(stickerCatalogList.size());

                tabLayout.getTabCount();

                if(tabLayout != null && tabLayout.getTabCount() >=1) {

                    // Page 1 exists only when at least one catalog was added; with no catalogs the
                    // pager stays on "None".
                    if(viewpager != null && viewpager.getChildAt(1) != null) {
                        tabLayout.setScrollPosition(1, 0f, true);
                        viewpager.setCurrentItem(1);
                    }
                }
            }


        } catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }


    /**
     * Slides the catalog panel out, downward in portrait and sideways in landscape; does nothing
     * when it is already hidden.
     */
    public final void hideOverlayFragment(){

        if(!AppUtils.isContextValid(activity)) return;

        try{
            View overlayFragment = layoutOverlayFragment;

            if(overlayFragment != null && overlayFragment.getVisibility() == View.VISIBLE && AppUtils.isContextValid(activity)) {

                Animation slideBottomDown_anim;

                if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    slideBottomDown_anim = AnimationUtils.loadAnimation(activity, R.anim.top_to_bottom_exit_anim);
                } else {
                    slideBottomDown_anim = AnimationUtils.loadAnimation(activity, R.anim.left_to_right_exit_anim);
                }


                // The animation is started before the view goes GONE so it is attached to the view
                // as it leaves.
                overlayFragment.startAnimation(slideBottomDown_anim);

                overlayFragment.setVisibility(View.GONE);
            }

        }catch(Throwable th){
            th.printStackTrace();
        }
    }

    /**
     * Slides the catalog panel in and closes the adjustment panel, so only one of them is open;
     * does nothing if it is already visible.
     */
    public final void showOverlayFragment(){

        if(!AppUtils.isContextValid(activity)) return;

        try {
            View overlayFragment = layoutOverlayFragment;

            if (overlayFragment == null || overlayFragment.getVisibility() == View.VISIBLE) return;

            Animation slide_up_bottom_anim;

            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                slide_up_bottom_anim = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
            } else {
                slide_up_bottom_anim = AnimationUtils.loadAnimation(activity, R.anim.right_to_left_enter_anim);
            }

            overlayFragment.setVisibility(View.VISIBLE);
            overlayFragment.startAnimation(slide_up_bottom_anim);

            hideTextFragment();

        } catch(Throwable th){
            th.printStackTrace();
        }
    }


    /**
     * Forwards a tapped overlay to the listener. Only when an adapter is given does it record the
     * catalog's free flag, which decides whether saving is allowed, and mark the path as the
     * adapter's selection.
     */
    public void showItemClickAd(String filepath, EditorToolListener editorToolListener, StickerAdapter stickerAdapter, boolean isFree){
        if(filepath != null && !filepath.equals("") && !filepath.isEmpty() && AppUtils.isContextValid(activity) && isAdded() && editorToolListener != null) {
            editorToolListener.onImageSelect(filepath);

            if (stickerAdapter != null) {
                isFreeCatalog = isFree;
                stickerAdapter.selectedPath = filepath;
            }
        }
    }

    /**
     * Sends a guest-login request with an empty JSON body and no cache; the listener gets
     * apiCalledCount so it knows how many tries have been made.
     */
    public final void fetchCatalogs(int apiCalledCount) {

        String purchaseCatalogUrl = ApiEndpoints.guestLoginUrl;
        final JsonRequest<CatalogModel> getSubscibpitionRequest= new JsonRequest<CatalogModel>(purchaseCatalogUrl, "{}",
                CatalogModel.class, null,new GuestLoginListener(this, apiCalledCount),new ConnectionErrorListener(this));

        if(AppUtils.isContextValid(activity) && isAdded()) {
            getSubscibpitionRequest.setShouldCache(false);
            int socketTime = ApiEndpoints.connectTimeoutMillis;
            RetryPolicy policy = new DefaultRetryPolicy(socketTime, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            getSubscibpitionRequest.setRetryPolicy(policy);
            ViewMathUtils.registerRequestListener(activity,getSubscibpitionRequest);
        }
    }

    /**
     * Requests the overlay catalogs of the sub-category in the image_overlay_sub_cat_id string,
     * which must hold an integer. Without a session token it sends the guest login instead and
     * returns, and no catalog request is made in that call.
     */
    public final void fetchStickerCatalog(Boolean showProgress) {

        String CatalogBySubCategoryId = ApiEndpoints.catalogBySubCategoryIdUrl;
        CatalogRequest catalogRequest = new CatalogRequest();
        catalogRequest.setSubCategoryId(Integer.parseInt(getString(R.string.image_overlay_sub_cat_id)));
        catalogRequest.setIsCacheEnable(SessionManager.getInstanceG().isApiCachingEnabled() ? 1 : 0);

        String sessionToken = SessionManager.getInstanceG().getSessionToken();

        if(sessionToken == null || sessionToken.length() == 0) {
            fetchCatalogs(1);
            return;
        }

        Gson gson = new Gson();
        String request_json=gson.toJson(catalogRequest, CatalogRequest.class);

        if (showProgress && txtProgressIndicator != null){
            txtProgressIndicator.setVisibility(View.VISIBLE);
        }

        Map<String, String> params = new HashMap<>();
        // The session token travels as a bearer token in the Authorization header.
        params.put("Authorization", "Bearer " + sessionToken);

        final JsonRequest<CatalogResponse2> catalogCatalogRequest= new JsonRequest<CatalogResponse2>(CatalogBySubCategoryId, request_json,
                CatalogResponse2.class,params , new CatalogResponseListener(this), new CatalogErrorListener(this, showProgress));

        if(AppUtils.isContextValid(activity) && isAdded()) {

            catalogCatalogRequest.addRequestInfo("api_name", CatalogBySubCategoryId);
            catalogCatalogRequest.addRequestInfo("request_json", request_json);
            catalogCatalogRequest.setShouldCache(true);

            // With caching on, a response is kept for 86400000 ms, which is 24 hours; with caching
            // off, any stored entry for this request is marked stale so the server is asked again.
            if(SessionManager.getInstanceG().isApiCachingEnabled()) {
                catalogCatalogRequest.setCacheExpiry(86400000L);
            } else {
                ViewMathUtils.getVolleyCache(activity).invalidate(catalogCatalogRequest.getCacheKey(), false);
            }

            int socketTime = ApiEndpoints.connectTimeoutMillis;
            RetryPolicy policy = new DefaultRetryPolicy(socketTime, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            catalogCatalogRequest.setRetryPolicy(policy);
            ViewMathUtils.registerRequestListener(activity, catalogCatalogRequest);
        }
    }

    // Adds the catalogs that are not listed yet and returns only those
    ArrayList<ImageItem2> getNewCatalogs(ArrayList<ImageItem2> catalogs) {

        ArrayList<ImageItem2> oldCatalogs = new ArrayList<>();
        ArrayList<ImageItem2> newCatalogs = new ArrayList<>();

        oldCatalogs.addAll(stickerCatalogList);
        stickerCatalogList.size();

        for (ImageItem2 catalog : catalogs) {

            int catalogId = catalog.getCatalogId();
            boolean exists = false;

            for (ImageItem2 oldCatalog : oldCatalogs) {
                if (oldCatalog != null && !oldCatalog.isOffline() && oldCatalog.getCatalogId().intValue() == catalogId) {
                    exists = true;
                }
            }

            catalog.getCatalogId();

            if (!exists) {
                stickerCatalogList.add(catalog);
                newCatalogs.add(catalog);
            }
        }
        return newCatalogs;
    }

    void hideProgressIndicator() {
        if (txtProgressIndicator != null) {
            txtProgressIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * With catalogs listed, both the empty and the error view are hidden; with none, the error
     * view is shown so a tap on it fetches again.
     */
    void showEmptyOrErrorView() {
        if (stickerCatalogList != null && stickerCatalogList.size() != 0) {
            emptyView.setVisibility(View.GONE);
            errorView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.VISIBLE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the tabs only while no catalog is listed.
     */
    void hideErrorViewAndSetupTabs() {
        if (errorView != null && errorProgressBar != null) {
            errorView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
        if (stickerCatalogList.size() == 0) {
            setupTabs();
        }
    }

    void showSnackbarMessage(String message) {
        if (btnSave != null && AppUtils.isContextValid(activity)) {
            AppUtils.showSnackbar(activity, btnSave, message);
        }
    }

    /** Tag string of this screen's log lines, as PhotoFragment has. */
    public static String getLogTag() {
        return ImageOverlayEditorFragment.class.getSimpleName();
    }

    /**
     * Writes the bitmap as PNG into the app's Tools folder through the media store and returns its
     * path, or an empty string when the activity is not usable.
     */
    String saveBitmap(Bitmap bitmap, String fileName) {
        return AppUtils.isContextValid(activity)
                ? AppFileUtils.saveBitmapToMediaStore(activity, bitmap, BusinessCardApplication.ROOT_FOLDER + "Tools", fileName,
                Bitmap.CompressFormat.PNG, ImageOverlayEditorFragment.class.getSimpleName()) : "";
    }

    /**
     * Explains that a denied permission must be granted in settings; it cannot be dismissed
     * without a choice.
     */
    void showPermissionSettingsDialog() {
        if (AppUtils.isContextValid(activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Permission Required");
            builder.setMessage("This app needs permission for you to give access to app features. You can grant them in app settings.");
            builder.setPositiveButton("GOTO SETTINGS", new GotoSettingsClickListener(this, 4));
            builder.setNegativeButton("Cancel", new DialogCancelListener(4));
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * Opens this app's settings page; request code 123 brings the user back to onActivityResult,
     * which tries the save again.
     */
    void openAppSettings() {
        try {
            if (AppUtils.isContextValid(activity)) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                startActivityForResult(intent, 123);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            // Locked content sends the user to signup. On Android 13 and up the save runs without
            // asking for storage access; older versions ask first.
            case R.id.btnSave:
                if (!isFreeCatalog) {
                    openSignupActivity();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        saveImage();
                    } else {
                        requestStoragePermission();
                    }
                }
                break;

            // Retry after a failed catalog load, with the spinner and the progress indicator
            // shown.
            case R.id.errorView:
                if (errorProgressBar!=null)
                    errorProgressBar.setVisibility(View.VISIBLE);
                fetchStickerCatalog(true);
                break;

            case R.id.btnBack:

                onBackPress();

                break;

            case R.id.btnCancel:

                hideOverlayFragment();

                break;

            // Opens the catalog panel and disables the adjustment button at once, queuing a
            // runnable on the main-thread handler for 500 ms later so a fast second tap cannot
            // open both panels.
            case R.id.btnOverlay:

                showOverlayFragment();

                if(btnAdjustment != null) {

                    btnAdjustment.setEnabled(false);

                    new Handler().postDelayed(new EnableButtonRunnable(this, 0), 500L);
                }

                break;

            // Opens the adjustment panel with an OverlayFragment that starts at the current
            // opacity, e.g. 50, and disables the catalog button in the same way for 500 ms.
            case R.id.btnAdjustment:

                OverlayFragment overlayFragment = new OverlayFragment();
                overlayFragment.listener = this;

                Bundle bundle = new Bundle();
                bundle.putInt("opacity", (int) current_opacity);
                overlayFragment.setArguments(bundle);

                if(btnOverlay != null) {
                    btnOverlay.setEnabled(false);

                    new Handler().postDelayed(new EnableButtonRunnable(this, 1), 500L);
                }

                try {
                    if(AppUtils.isContextValid(getActivity()) && isAdded() && layoutTextFragment != null){

                        try {

                            FragmentManager manager = getFragmentManager();
                            // Pops one entry off the parent manager's back stack when there is
                            // one, so the adjustment fragment added before is removed rather than
                            // stacked.
                            if(manager != null && manager.getBackStackEntryCount() > 0) {
                                manager.popBackStackImmediate();
                            } else {
                                getChildFragmentManager().getBackStackEntryCount();
                            }

                        }catch(Throwable t){
                            t.printStackTrace();
                        }

                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        if(fragmentManager != null) {

                            FragmentTransaction transaction = fragmentManager.beginTransaction();


                            transaction.setCustomAnimations(R.anim.bottom_to_top_enter_anim, R.anim.bottom_to_top_exit_anim);

                            transaction.addToBackStack(OverlayFragment.class.getName());
                            transaction.replace(R.id.layoutTextFragment, overlayFragment, OverlayFragment.class.getName());
                            // commitAllowingStateLoss lets the transaction run even after the
                            // activity saved its state, where commit would throw.
                            transaction.commitAllowingStateLoss();

                            try{
                                // The panel slides in and the catalog panel closes only when the
                                // adjustment panel is not already open.
                                if(layoutTextFragment != null && AppUtils.isContextValid(activity) && layoutTextFragment.getVisibility() != View.VISIBLE) {

                                    Animation slide_up_bottom_anim = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);

                                    layoutTextFragment.setVisibility(View.VISIBLE);

                                    layoutTextFragment.startAnimation(slide_up_bottom_anim);

                                    hideOverlayFragment();
                                }
                            }catch (Throwable th){
                                th.printStackTrace();
                            }
                        }
                    }
                }catch(Throwable t){
                    t.printStackTrace();
                }

                break;

            // Taps outside the panels close both of them.
            case R.id.clickView:

                hideTextFragment();
                hideOverlayFragment();
                break;

            case R.id.tempview:

                hideTextFragment();
                hideOverlayFragment();

                break;


        }
    }


    /**
     * Back closes the open adjustment panel first, then the catalog panel, and only when both are
     * closed asks whether to stop editing.
     */
    public void onBackPress(){

        if(layoutTextFragment != null && layoutTextFragment.getVisibility() == View.VISIBLE) {

            hideTextFragment();

        } else if(layoutOverlayFragment != null && layoutOverlayFragment.getVisibility() == View.VISIBLE) {

            hideOverlayFragment();

        } else {

            try {
                String title = getString(R.string.dialog_confirm);
                String content = getString(R.string.stop_editing_dialog);
                String yes = getString(R.string.yes);
                String no = getString(R.string.no);

                BaseDialogFragment baseDialogFragment = MessageDialog2.newOkCancelInstance(title, content, yes, no);

                // The confirm dialog's answer goes to a listener built with this fragment and code
                // 0.
                baseDialogFragment.listener = new ListenerAdapter(this, 0);

                if(AppUtils.isContextValid(activity) && isAdded()) BaseDialogFragment.showDialog(baseDialogFragment, activity);

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Slides the adjustment panel down and hides it; does nothing when it is already hidden.
     */
    public final void hideTextFragment() {

        try{
            View textFragment = layoutTextFragment;

            if(textFragment != null && textFragment.getVisibility() == View.VISIBLE && AppUtils.isContextValid(activity)) {

                Animation slideBottomDown_anim = AnimationUtils.loadAnimation(activity, R.anim.top_to_bottom_exit_anim);
                textFragment.startAnimation(slideBottomDown_anim);

                textFragment.setVisibility(View.GONE);
            }

        }catch(Throwable th){
            th.printStackTrace();
        }

    }

    /**
     * Asks for read access, plus write access below Android 10, through Dexter; results go to a
     * handler built with this fragment.
     */
    public final void requestStoragePermission() {

        if (AppUtils.isContextValid(activity)) {

            ArrayList<String> permissions = new ArrayList<>(singletonList(Manifest.permission.READ_EXTERNAL_STORAGE));

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            Dexter.withContext(activity)
                    .withPermissions(permissions)
                    .withListener(new PermissionCallbackHandler(this,6))
                    .withErrorListener(new MultiCallback(5))
                    .onSameThread()
                    .check();
        }
    }



    /**
     * Return from the app settings opened by openAppSettings: tries the save again on Android 13
     * and up, or asks for the storage permissions again below that.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 123) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                saveImage();
            } else {
                // Use older storage permissions (Android 12 and below)
                requestStoragePermission();
            }
        }
    }

    /**
     * Shows a wait indicator and saves the blend, or the plain photo when no overlay is blended,
     * in a background task; with neither bitmap no task starts. bgTransparentView is hidden while
     * the task is started and shown again afterwards.
     */
    public final void saveImage() {

        showDefaultProgressBarWithoutHide(R.string.please_wait);

        if(bgTransparentView == null) return;

        bgTransparentView.setVisibility(View.GONE);


        ImageSaveTask2 asyncTask = new ImageSaveTask2(this,2);

        if(bitmapOverlay != null) {

            asyncTask.execute(bitmapOverlay);

        } else  if(bitmapTempSave != null) {

            asyncTask.execute(bitmapTempSave);
        }

        if(bgTransparentView != null) bgTransparentView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the share screen with the saved path, the caller's name and the current orientation;
     * with an empty path, or while the fragment is in the background, shows a save error instead.
     * fileImagePath is cleared so onResume does not open the same file again.
     */
    public final void openSharePage(String filepath) {

        if(filepath != null && filepath.length() > 0 && isForeground) {

            if(AppUtils.isContextValid(activity) && isAdded()){

                fileImagePath = "";

                if(AppUtils.isContextValid(activity)) {

                    Intent shareIntent = new Intent(activity, BgRemoveShareImgActivity.class);
                    shareIntent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", filepath);
                    shareIntent.putExtra("come_from", HomeToolsFragment.class.getSimpleName());
                    shareIntent.putExtra("orientation", activity.getResources().getConfiguration().orientation);
                    startActivity(shareIntent);
                }
            }

        } else {

            String error_save_img = getString(R.string.err_save_img);

            if (btnSave != null && AppUtils.isContextValid(activity)) AppUtils.showSnackbar(activity, btnSave, error_save_img);
        }
    }

    /**
     * Opens the signup screen inside BaseFragmentActivity, telling it the user came from the image
     * overlay editor.
     */
    public final void openSignupActivity() {

        Intent intent = new Intent(activity, BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("come_from", "image_overlay");
        intent.putExtra("bundle", bundle);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
        startActivity(intent);
    }

    /**
     * Marks the fragment as in the foreground, opens a pending share, unlocks saving after an
     * ad-free purchase, and closes the unlock dialog, for example on return from the signup
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();

        hideToolbar();

        isForeground = true;

        if (fileImagePath != null && !fileImagePath.equals("") && fileImagePath.length() > 0){
            openSharePage(fileImagePath);
        }
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            isFreeCatalog = true;
        }

        if(dialog != null) dialog.dismiss();
    }

    /**
     * Marks the fragment as in the background, so openSharePage shows an error until the next
     * resume.
     */
    @Override
    public void onPause() {
        super.onPause();

        isForeground = false;
    }


    /**
     * Drops the rewarded-ad callbacks; the rewarded ad is loaded again in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(AdManager.getInstance() != null) {
            AdManager.getInstance().removeCallbacks();
        }

        releaseResources();
    }

    /**
     * Lets go of every view reference and listener, detaches the pager's adapter and closes the
     * dialog; the bitmaps stay until releaseResources.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(viewpager != null){
            viewpager.setAdapter(null);

            if(viewpager != null) viewpager.removeAllViews();
            viewpager = null;
        }

        if(tabAdapter != null){
            tabAdapter=null;
        }

        if(bgTransparentView != null){
            bgTransparentView = null;
        }

        if(tabLayout != null){
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        if(emptyView != null){
            emptyView.removeAllViews();
            emptyView = null;
        }

        if(errorView != null){
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }

        if(errorProgressBar != null){
            errorProgressBar = null;
        }

        if(progressBar != null){
            progressBar = null;
        }

        if(txtProgressIndicator != null){
            txtProgressIndicator = null;
        }

        if(clickView != null){
            clickView.setOnClickListener(null);
            clickView.removeAllViews();
            clickView = null;
        }

        if(layoutOverlayFragment != null){
            layoutOverlayFragment.removeAllViews();
            layoutOverlayFragment = null;
        }

        if(btnBack != null){
            btnBack.setOnClickListener(null);
            btnBack = null;
        }

        if(btnCancel != null){
            btnCancel.setOnClickListener(null);
            btnCancel = null;
        }

        if(tempView != null){
            tempView.setOnClickListener(null);
            tempView = null;
        }

        if(overlayImageView != null){
            overlayImageView=null;
        }

        if(originalImageView != null){
            originalImageView=null;
        }

        if(layoutFHostFront != null){
            layoutFHostFront.removeAllViews();
            layoutFHostFront = null;

        }

        if(btnOverlay != null){
            btnOverlay.setOnClickListener(null);
            btnOverlay.removeAllViews();
            btnOverlay = null;
        }

        if(btnAdjustment != null){
            btnAdjustment.setOnClickListener(null);
            btnAdjustment.removeAllViews();
            btnAdjustment = null;
        }

        if(layoutTextFragment != null){
            layoutTextFragment.removeAllViews();
            layoutTextFragment = null;
        }
        if(btnSave != null){
            btnSave.setOnClickListener(null);
            btnSave = null;
        }

        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }


        if(progressRewardRetry != null) progressRewardRetry = null;
    }


    /**
     * Runs releaseResources again when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        releaseResources();
    }

    /**
     * The blend is recycled, so any ImageView still showing it must already be detached. Both
     * callers run after the view is destroyed. The photo and the overlay are the image loader's
     * (its memory cache hands them out again to the next load of the same image), so they are only
     * let go.
     */
    public final void releaseResources() {

        // Hides the wait indicator first, since the save task may still have it shown.
        hideDefaultProgressBar();

        if(activity != null) activity = null;

        if (imageLoader != null) {
            imageLoader=null;
        }

        if (purchaseDAO != null) {
            purchaseDAO=null;
        }

        if (jsonListObj != null){
            jsonListObj = null;
        }

        // Emptying the list makes the next onViewCreated fetch the catalogs again with the
        // progress indicator shown.
        if(stickerCatalogList != null) stickerCatalogList.clear();

        if(bitmapTempSave != null) {
            bitmapTempSave = null;
        }

        if(bitmapOverlay != null) {
            bitmapOverlay.recycle();
            bitmapOverlay = null;
        }

        if(bitmapRemovedColor != null) {
            bitmapRemovedColor = null;
        }

        // Both paths end empty, so onResume opens no stale share page.
        fileImagePath = "";
        tempURL = "";
    }
}
