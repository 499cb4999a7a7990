/*
 * Shows a how-to-use screen of six guide images, each loaded into its view and given a click
 * listener that carries its position 0 to 5. onCreate builds the image loader and Gson, and
 * onCreateView finds the six views. onViewCreated loads the images, picks one random ad, and
 * registers this fragment with the FontConfigManager singleton along with the session token and
 * flags. onDestroyView undoes that registration, and onDestroy and onDetach drop the loader.
 * openSubHowToUseFragment launches BaseFragmentActivity with the chosen type.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Collections;

public class HowToUseFragment3 extends BaseProgressFragment implements SessionCallbacks {

    private String TAG = HowToUseFragment3.class.getSimpleName();
    private ImageView imgBackgroundBlend;
    private ImageView imgStickerMask;
    private ImageView imgStickerBlend;
    private ImageView imgStickerAdjust;
    private ImageView imgFonts;
    private ImageView imgPictogram;

    /**
     * Declared as ImageLoader but only ever assigned an ImageLoader2 or null, and onViewCreated
     * casts it back to ImageLoader2 to call loadImage.
     */
    private ImageLoader imageLoader;

    /**
     * Created in onCreate, and again in onViewCreated if still null, before the chosen ad is
     * serialized.
     */
    private Gson gson;

    /**
     * Called to do initial creation of a fragment
     *
     * @param savedInstanceState If the fragment is being re-created from or previous saved state then
     *                           this SavedInstance contains the data it most recently supplied in.
     *                           otherwise it is null
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = new ImageLoader2(baseActivity);
        if (gson == null) {
            gson = new Gson();
        }
        setToolbarTitle(getString(R.string.ob_font_title_how_to_use));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // The layout must contain all six image ids, because onViewCreated sets click listeners on
        // these views without null checks.
        view = inflater.inflate(R.layout.how_to_use_editor_main_fragment, container, false);
        imgBackgroundBlend = view.findViewById(R.id.imgBackgroundBlend);
        imgStickerMask = view.findViewById(R.id.imgStickerMask);
        imgStickerBlend = view.findViewById(R.id.imgStickerBlend);
        imgStickerAdjust = view.findViewById(R.id.imgStickerAdjust);
        imgFonts = view.findViewById(R.id.imgFonts);
        imgPictogram = view.findViewById(R.id.imgPictogram);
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

    /**
     * Called when the view previously created by onCreateView has
     * been detached from the fragment.
     */

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FontConfigManager fontConfigManager = FontConfigManager.getInstance();
        // The shared callback is cleared only if it still points at this fragment, so a later
        // registration by another screen is left in place.
        if (fontConfigManager.sessionCallbacks == this) {
            fontConfigManager.sessionCallbacks = null;
        }
        // Dropping the view references lets the destroyed view hierarchy be released while the
        // fragment object itself lives on.
        if (imgBackgroundBlend != null) {
            imgBackgroundBlend = null;
        }
        if (imgPictogram != null) {
            imgPictogram = null;
        }
        if (imgFonts != null) {
            imgFonts = null;
        }
        if (imgStickerMask != null) {
            imgStickerMask = null;
        }
        if (imgStickerBlend != null) {
            imgStickerBlend = null;
        }
        if (imgStickerAdjust != null) {
            imgStickerAdjust = null;
        }
    }

    /**
     * Called when the fragment is no longer attached to its activity.
     */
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
    public void throwFatalException(int i, String s, String s1) {

    }

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been restored in to the view.
     *
     * @param view               The View returned by onCreateView
     * @param savedInstanceState If the Fragment is recreated from a previous saved state, this is the state
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Image loading is skipped when imageLoader is null, as it is after onDestroy or onDetach
        // has cleared it.
        if (imageLoader != null) {
            ((ImageLoader2) imageLoader).loadImage(imgBackgroundBlend, R.drawable.img_background_blend);
            ((ImageLoader2) imageLoader).loadImage(imgStickerMask, R.drawable.img_sticker_mask);
            ((ImageLoader2) imageLoader).loadImage(imgStickerBlend, R.drawable.img_sticker_blend);
            ((ImageLoader2) imageLoader).loadImage(imgStickerAdjust, R.drawable.img_sticker_adjust);
            ((ImageLoader2) imageLoader).loadImage(imgFonts, R.drawable.img_text_fonts);
            ((ImageLoader2) imageLoader).loadImage(imgPictogram, R.drawable.img_pictogram_guide);
        }
        // Read each time the view is created, so the token handed to FontConfigManager follows the
        // current session.
        String authToken = SessionManager.getInstanceG().getSessionToken();
        String advertiseJson = "";

        // Shuffling before taking index 0 picks one ad at random; with an empty list advertiseJson
        // stays empty.
        ArrayList<AppInfo> advertiseList = ObAdsManager.getInstance().getAdsList();
        if (advertiseList.size() > 0) {
            Collections.shuffle(advertiseList);
            if (gson == null) {
                gson = new Gson();
            }
            advertiseJson = gson.toJson(advertiseList.get(0));
        }

        // isEnabled follows the ad-free purchase, while isSubscribed and isAdsEnabled are fixed to
        // true and false whatever the purchase state.
        FontConfigManager fontConfigManager = FontConfigManager.getInstance();
        fontConfigManager.authToken = authToken;
        fontConfigManager.sessionCallbacks = this;
        fontConfigManager.isEnabled = SessionManager.getInstanceG().isPurchasedAdFree();
        fontConfigManager.isSubscribed = Boolean.TRUE;
        fontConfigManager.isAdsEnabled = false;
        fontConfigManager.advertiseJson = advertiseJson;
        fontConfigManager.syncInProgress = true;

        // The second argument is the image's position, from 0 for background blend to 5 for
        // pictogram, in the order the views were found.
        imgBackgroundBlend.setOnClickListener(new HowToUseClickListener(this, 0));
        imgStickerMask.setOnClickListener(new HowToUseClickListener(this, 1));
        imgStickerBlend.setOnClickListener(new HowToUseClickListener(this, 2));
        imgStickerAdjust.setOnClickListener(new HowToUseClickListener(this, 3));
        imgFonts.setOnClickListener(new HowToUseClickListener(this, 4));
        imgPictogram.setOnClickListener(new HowToUseClickListener(this, 5));
    }

    /**
     * type is passed unchanged as the EXTRA_FRAGMENT_SIGNUP extra; nothing starts when
     * baseActivity is not a valid context.
     */
    public void openSubHowToUseFragment(int type) {
        if (AppUtils.isContextValid(baseActivity)) {
            Intent mIntent = new Intent(baseActivity, BaseFragmentActivity.class);
            mIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", type);
            baseActivity.startActivity(mIntent);
        }
    }


    @Override
    public void onRefreshToken(String data) {
    }

    @Override
    public void launchPurchaseFlow(BaseActivity purchaseManagerActivity, String oneTimePurchaseId, String subscriptionId) {
    }

    @Override
    public void launchHowToUseScreen(int what) {
    }

}
