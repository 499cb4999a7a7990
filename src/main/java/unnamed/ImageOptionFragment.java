/*
 * Screen that offers three image sources, beautiful photo, color background and my photos, and
 * hands the chosen one to BaseFragmentActivity. Tapping an option stores its constant in
 * selectedOpt and launches the activity with that constant as the action extra. Unless ad-free was
 * purchased, the screen loads a top banner and fills a list with in-house ads. It can also send
 * the user to system app settings; on return it launches directly on Android 13 and later, and on
 * older versions it re-checks storage permissions through Dexter. The activity, loader and views
 * are set up across onAttach, onCreate and onCreateView and released in onDestroyView, onDestroy
 * and onDetach.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * A simple {@link Fragment} subclass.
 */
public class ImageOptionFragment extends BaseProgressFragment implements View.OnClickListener {
    /**
     * Option codes passed to BaseFragmentActivity as the action extra.
     */
    public static final int BEAUTIFUL_PHOTO = 1;
    public static final int COLOR_BACKGROUND = 2;
    public static final int MY_PHOTOS = 3;
    private Activity activity;
    private LinearLayout layBeautifulPhoto;
    private LinearLayout layColorBackground;
    private LinearLayout layMyPhotos;
    private LinearLayout layAdvertise;
    private RecyclerView listAllAd;
    private InHouseAdAdapter advertiseAdapter;
    private ImageView btnBack;
    private ImageLoader imageLoader;
    /**
     * Starts as BEAUTIFUL_PHOTO, which is what a launch after the settings round trip sends when
     * no option was tapped.
     */
    private int selectedOpt = BEAUTIFUL_PHOTO;
    private FrameLayout frameLayout;

    public static String getLogTag() {
        return "yr0";
    }

    /**
     * Static helper that takes the fragment explicitly; its buttons are handled by
     * FragmentDialogAction and DialogDismissAction.
     */
    public static void showPermissionSettingsDialog(ImageOptionFragment fragment) {
        if (AppUtils.isContextValid(fragment.activity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
            builder.setTitle("Permission Required");
            builder.setMessage("This app needs permission for you to give access to app features. You can grant them in app settings.");
            builder.setPositiveButton("GOTO SETTINGS", new FragmentDialogAction(fragment, 7));
            builder.setNegativeButton("Cancel", new DialogDismissAction(8));
            // Not cancelable, so the dialog closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * Opens this app's details page in system settings; request code 123 ties the return to
     * onActivityResult.
     */
    public static void openAppSettings(ImageOptionFragment fragment) {
        try {
            if (AppUtils.isContextValid(fragment.activity)) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
                fragment.startActivityForResult(intent, 123);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            // Android 13 (TIRAMISU) and later skip the permission check here. Older versions ask
            // for read access, plus write access below Android 10 (Q).
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launchBaseActivity();
            } else {
                if (!AppUtils.isContextValid(activity)) return;
                ArrayList permissions = CollectionUtils.arrayListOf(android.Manifest.permission.READ_EXTERNAL_STORAGE);

                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                // onSameThread makes Dexter deliver its callbacks on the calling thread.
                Dexter.withContext(activity)
                        .withPermissions(permissions)
                        .withListener(new PermissionCallbackHandler(this, 27)).withErrorListener(new MediaSourceAdapter(12)).onSameThread().check();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Takes baseActivity from the base class rather than the context that was passed in.
        activity = baseActivity;
    }

    @Override
    public void onClick(View v) {
        // Each option tap sets selectedOpt before launching, because launchBaseActivity reads it.
        switch (v.getId()) {
            case R.id.btnBack:
                if (AppUtils.isContextValid(activity)) {
                    activity.finishAfterTransition();
                }
                break;

            case R.id.lay_beautiful_photo:
                selectedOpt = BEAUTIFUL_PHOTO;
                launchBaseActivity();
                break;
            case R.id.lay_color_bakcground:
                selectedOpt = COLOR_BACKGROUND;
                launchBaseActivity();
                break;
            case R.id.lay_my_photos:
                selectedOpt = MY_PHOTOS;
                launchBaseActivity();
                break;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loader is built from the activity cached in onAttach, which runs before onCreate.
        hideToolbar();
        imageLoader = new ImageLoader2(activity);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only looks views up; listeners, ads and the list are set up in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_text_on_image, container, false);
        layAdvertise = view.findViewById(R.id.layAdvertise);
        listAllAd = view.findViewById(R.id.listAllAd);

        layBeautifulPhoto = view.findViewById(R.id.lay_beautiful_photo);
        layColorBackground = view.findViewById(R.id.lay_color_bakcground);
        layMyPhotos = view.findViewById(R.id.lay_my_photos);
        btnBack = view.findViewById(R.id.btnBack);
        frameLayout = view.findViewById(R.id.bannerAdView);


        return view;
    }

    /**
     * onDetach repeats this cleanup; the null checks make the second run harmless.
     */
    public void onDestroy() {
        super.onDestroy();
        hideDefaultProgressBar();
        if (imageLoader != null) {
            imageLoader = null;
        }
        if (activity != null) {
            activity = null;
        }
    }

    public void onDestroyView() {
        super.onDestroyView();

        // Clears child views, listeners and fields so the fragment keeps no references into the
        // destroyed view hierarchy.
        if (layAdvertise != null) {
            layAdvertise.removeAllViews();
            layAdvertise = null;
        }

        if (listAllAd != null) {
            // Detaching the adapter lets the RecyclerView let go of its item views.
            listAllAd.setAdapter((RecyclerView.Adapter) null);
            listAllAd = null;
        }

        if (advertiseAdapter != null) {
            advertiseAdapter = null;
        }

        if (btnBack != null) {
            btnBack.setOnClickListener(null);
            btnBack = null;
        }

        if (layMyPhotos != null) {
            layMyPhotos.removeAllViews();
            layMyPhotos.setOnClickListener(null);
            layMyPhotos = null;
        }

        if (layColorBackground != null) {
            layColorBackground.removeAllViews();
            layColorBackground.setOnClickListener(null);
            layColorBackground = null;
        }

        if (layBeautifulPhoto != null) {
            layBeautifulPhoto.removeAllViews();
            layBeautifulPhoto.setOnClickListener(null);
            layBeautifulPhoto = null;
        }

    }

    public void onDetach() {
        super.onDetach();
        hideDefaultProgressBar();
        if (imageLoader != null) {
            imageLoader = null;
        }
        if (activity != null) {
            activity = null;
        }
    }

    public void onResume() {
        super.onResume();
        hideToolbar();
        // Checked on every resume, so the banner and ad list are hidden once isPurchasedAdFree
        // becomes true, even for a view that is already set up.
        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            if (frameLayout != null) {
                frameLayout.setVisibility(View.GONE);
            }
        }

        if (SessionManager.getInstanceG().isPurchasedAdFree()) {
            if (layAdvertise != null) {
                layAdvertise.setVisibility(View.GONE);
            }
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The banner is requested only for users without ad-free, and only when the container
        // exists and the activity is valid.
        if (!SessionManager.getInstanceG().isPurchasedAdFree() && frameLayout != null && AppUtils.isContextValid(activity)) {
            AdManager.getInstance().loadAdaptiveBannerAd(frameLayout, activity, false, AdPosition.TOP, null);
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listAllAd.setLayoutManager(layoutManager);
        WeakHashMap viewMap = ViewHelper.viewMap;
        // Nested scrolling is off so the ad list scrolls with its parent rather than on its own.
        ViewHelper.setNestedScrollingEnabled(listAllAd, false);

        if (!SessionManager.getInstanceG().isPurchasedAdFree()) {

            // Copies the shared ads list; an empty copy hides the whole ad section instead of
            // showing an empty list.
            ArrayList testData2 = new ArrayList(ObAdsManager.getInstance().getAdsList());
            if (testData2.size() > 0) {
                advertiseAdapter = new InHouseAdAdapter(activity, testData2, (ImageLoader2) imageLoader);
                listAllAd.setAdapter(advertiseAdapter);
            } else {
                if (layAdvertise != null) {
                    layAdvertise.setVisibility(View.GONE);

                }
            }
        } else {
            layAdvertise.setVisibility(View.GONE);
        }

        // Listeners are attached here and removed again in onDestroyView.
        layBeautifulPhoto.setOnClickListener(this);
        layColorBackground.setOnClickListener(this);
        layMyPhotos.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }


    /**
     * Sends the fixed value 2 under EXTRA_FRAGMENT_SIGNUP, the chosen option under action, and
     * this class's simple name under come_from. Does nothing once the activity reference has been
     * cleared.
     */
    public final void launchBaseActivity() {
        if (AppUtils.isContextValid(activity)) {
            Intent categoryIntent = new Intent(activity, BaseFragmentActivity.class);
            categoryIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
            categoryIntent.putExtra("action", selectedOpt);
            categoryIntent.putExtra("come_from", ImageOptionFragment.class.getSimpleName());
            startActivity(categoryIntent);
        }
    }
}
