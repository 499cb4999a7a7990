/*
 * Drives a stock image pick for one page design. The page and its options arrive in the fragment
 * arguments. They fill the shared AppState2 configuration before the stock image list activity is
 * launched. If the list returns without an OK result, the host activity is finished. When an image
 * path arrives, it becomes the background of the page, and the page is sent to EditorActivity as a
 * one-page design before the host is closed. The activity reference is set in onAttach, which runs
 * before onCreate, and it is cleared again on destroy and detach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nra.productmarketingmaker.R;
import com.talrono.stockimage.ui.activity.ObStockImgListPortraitActivity;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;

import java.util.ArrayList;

public class StockImageFragment extends BaseProgressFragment {

    private Activity activity;
    /**
     * Stays -1 when the arguments lack "action", and is passed on unchanged as the editor's
     * "action".
     */
    private int selectedOption = -1;
    /**
     * Its width and height feed both the AppState2 offsets and the editor's sample size, and
     * getImagePath replaces its background.
     */
    private JsonListObj masterjsonListObj;
    private FrameLayout loadChildFragment;
    private Bundle bundle;
    /**
     * Defaults to 1 only when there are no arguments. If arguments exist without "orientation",
     * getInt returns 0.
     */
    int ori_type = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The activity is already set here because onAttach ran first.
        if (AppUtils.isContextValid(activity)) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        bundle = getArguments();
        if (bundle != null) {
            ori_type = bundle.getInt("orientation");
            selectedOption = bundle.getInt("action", -1);
            // If this key is missing, the page is null, and the size-derived values below fall
            // back to 0.
            masterjsonListObj = (JsonListObj) bundle.getSerializable("masterjsonlistobj");
        }

        hideToolbar();
        // Must run after the arguments are read, since it takes its offsets from the master page.
        setConfigForStockImage();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_stock_image, container, false);

        loadChildFragment = rootView.findViewById(R.id.loadChildFragment);

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The master page is used here without a null check, so the arguments must carry it.
        masterjsonListObj.getWidth();
        masterjsonListObj.getHeight();

        // A new empty bundle goes to the list activity, not the fragment's own arguments.
        Bundle bundle = new Bundle();
        // The list is launched only on first creation, so a restored fragment does not open a
        // second one.
        if (savedInstanceState == null) {
            Intent intent = new Intent(activity, ObStockImgListPortraitActivity.class);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, StockImageListFragment.REQUEST_CODE_PREVIEW);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A list left without a pick leaves this screen nothing to show: back to the size picker.
        if (requestCode == StockImageListFragment.REQUEST_CODE_PREVIEW && resultCode != Activity.RESULT_OK && AppUtils.isContextValid(activity)) {
            activity.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideToolbar();
    }



    public void appIsInBackground() {

    }

    public void appIsInForeground() {

    }

    public void onRefreshToken(String token) {
        SessionManager.getInstance().setSessionToken(token);
    }

    /**
     * Opens the same signup screen as the drawing tool, but without a come_from extra.
     */
    public void launchPurchaseFlow() {
        if (AppUtils.isContextValid(activity)) {
            final Intent paymentIntent = new Intent(activity, BaseFragmentActivity.class);
            paymentIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            startActivity(paymentIntent);
        }
    }

    public void showSnackbar(String msg) {

    }

    public void openInHouseAdsLibraryCallback() {
        // Ads open only while the fragment is attached and its base activity valid.
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            ObAdsManager.getInstance().openAdsActivity(baseActivity);
        }
    }

    public void getImagePath(String imagePath) {
        imagePath = AppFileUtils.ensureFileScheme(imagePath);

        // A null or empty path after the scheme is added means nothing was picked, and the editor
        // is not opened.
        if (imagePath == null || imagePath.equals("")) {
            return;
        }
        // A new background object replaces whatever background the master page had.
        BackgroundJson2 backgroundJson = new BackgroundJson2();
        backgroundJson.setBackgroundImage(imagePath);
        masterjsonListObj.setBackgroundJson(backgroundJson);

        ArrayList<JsonListObj> jsonListObjs = new ArrayList<>();
        jsonListObjs.add(masterjsonListObj);

        if (jsonListObjs.size() > 0) {
            MultiPageJsonList multiPageJsonList = new MultiPageJsonList();
            multiPageJsonList.setJsonListObjArrayList(jsonListObjs);
            // The editor is asked to show its last-edit dialog for this one-page design.
            multiPageJsonList.setShowLastEditDialog(true);

            // If the activity is gone, nothing opens, but the master page still keeps the new
            // background.
            if (AppUtils.isContextValid(activity)) {
                Intent mainMenuActivity = new Intent(baseActivity, EditorActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", ori_type);
                bundle.putInt("is_custom_design", 1);
                bundle.putInt("action", selectedOption);
                // Only a positive size is passed on. A width of 1080 arrives as 1080.0, while 0, a
                // negative width or a missing page gives 0.
                bundle.putFloat("sample_width", masterjsonListObj != null && masterjsonListObj.getWidth() > 0 ? masterjsonListObj.getWidth() : 0);
                bundle.putFloat("sample_height", masterjsonListObj != null && masterjsonListObj.getHeight() > 0 ? masterjsonListObj.getHeight() : 0);
                bundle.putBoolean("is_come_from_text_on_image_tools", true);
                bundle.putSerializable("multiple_page_json_obj",
                        multiPageJsonList);
                mainMenuActivity.putExtra("bundle", bundle);
                startActivity(mainMenuActivity);
                // This screen has nothing to show once the editor is open: closing the editor goes back to the size picker.
                activity.finish();
            }
        }
    }

    public void setConfigForStockImage(){

        AppState2 appState = AppState2.getInstance();
        // The shared singleton gets the session token, endpoints and limits written into it before
        // init is called with the activity.
        appState.cachePath = SessionManager.getInstance().getSessionToken();

        appState.loadingIndex = 1;
        appState.cacheUrl = ApiEndpoints.pixabayImagesUrl;
        appState.cacheName = ApiEndpoints.guestLoginUrl;
        appState.defaultCode = 1002;
        appState.retryCount = 5;

        appState.setImagePath("");

        appState.isNetworkEnabled = true;
        // The offsets follow the same rule as the editor's sample size: a positive page width or
        // height, otherwise 0.
        appState.offsetX = masterjsonListObj != null && masterjsonListObj.getWidth() > 0 ? masterjsonListObj.getWidth() : 0;
        appState.offsetY = masterjsonListObj != null && masterjsonListObj.getHeight() > 0 ? masterjsonListObj.getHeight() : 0;

        // The singleton keeps a reference to this fragment as its downloadConfig.
        appState.downloadConfig = this;
        // isLoading mirrors whether the user has bought ad-free.
        appState.isLoading = SessionManager.getInstance().isPurchasedAdFree();

        //Call AppState2
        AppState2 appState2 = AppState2.getInstance();
        appState2.init(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The container belongs to the destroyed view, so its children are removed and the
        // reference dropped.
        if (loadChildFragment != null) {
            loadChildFragment.removeAllViews();
            loadChildFragment = null;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the page, the arguments and the activity. onDetach repeats the same clearing.
        super.onDestroy();
        if (masterjsonListObj != null) {
            masterjsonListObj = null;
        }
        if (bundle != null) {
            bundle = null;
        }

        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (masterjsonListObj != null) {
            masterjsonListObj = null;
        }
        if (bundle != null) {
            bundle = null;
        }

        if (activity != null) {
            activity = null;
        }
    }
}
