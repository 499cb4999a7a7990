/*
 * Runs the premium purchase screen. It shows a one-time option and weekly, monthly, six-month and
 * twelve-month subscription plans, fills their prices from product details held by the shared
 * ActivityDialogController, and on a click either launches a purchase or opens the Google Play
 * subscriptions page. Billing results come back through the BillingCallbacks methods. Query
 * results go through updatePurchaseStatus, which either stores a purchase in SessionManager with
 * handlePurchaseSuccess or wipes it with setPurchaseStateAfterBillingError2, and both then redraw
 * the plan UI. The shared state is the stored purchase JSON, the ACTIVE_* ids that onCreate reads
 * from resources, the LIVE_* ids naming the product each period currently uses, and
 * PURCHASE_SELECTION_TYPE (1 month, 2 six months, 3 twelve months, 4 one time, 5 weekly). onCreate
 * has to run before onCreateView and onViewCreated, because every later method compares against
 * the ids, texts and type strings it loads.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.nra.productmarketingmaker.R;
import com.rd.PageIndicatorView;
import com.ui.view.MyCardViewNew;
import com.ui.view.MyViewPager;
import com.ui.view.StrikeTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The fragment is registered with ActivityDialogController as its BillingCallbacks in
 * onViewCreated and onResume, so billing results for this screen arrive through the callback
 * methods below. As the View.OnClickListener it also receives every click on the plan cards,
 * buttons and links, and onClick tells them apart by view id.
 */
public class PremiumFragment extends BaseProgressFragment implements BillingCallbacks, View.OnClickListener {
    static final String TAG = "JL";
    /**
     * Static, so every instance shares the value. onCreate sets it from the
     * DEFAULT_PURCHASE_SELECTION string resource. updatePurchaseType(true) copies it back into
     * PURCHASE_SELECTION_TYPE whenever the selection is reset after a failed or empty purchase
     * query.
     */
    public static int defaultPurchaseSelection;
    /**
     * Holds the asset paths of the feature cards in the horizontal RecyclerView. onViewCreated
     * appends them, onDestroyView clears the list and releaseResources drops it. The card adapter
     * reads this same list instance.
     */
    private ArrayList<String> premiumCardList = new ArrayList<>();
    /**
     * Delay in milliseconds before runnableLaunchPurchaseFlow is posted after a click on one of
     * the two buy buttons.
     */
    private final int delayInMillisForPurchaseBtn = 800;
    MyViewPager pagerAdvertise;
    /**
     * Posts the AdvertRunnable built in onCreateView with mode 1, once, one second after the view
     * is created.
     */
    Handler handler;
    Runnable runnable;
    RecyclerView listAllPremium;
    int dx = 6, durationInMS = 50, sliderPosition = 0;
    /**
     * Holds the last retry snackbar from showRetrySnackbar. It stays on screen until dismissed, so
     * onQueryPurchasesResponse, onProductDetailsResponse, both purchase launchers and onResume
     * dismiss it once billing work moves on.
     */
    Snackbar snackbar;
    private TextView btnSubsPurchase;
    private ImageView btnClose;
    private ImageView btnSubsPurchaseImageView;
    private TextView btnConsume;
    private MyCardViewNew layTopView;
    private MyCardViewNew layBottomView;
    private TextView txtOneTimePrice_Live;
    private StrikeTextView txtOneTimePrice_Original;
    private TextView txtViewSixMonthPrice_Original;
    private TextView txtViewTwelveMonthPrice;
    private TextView txtViewTwelveMonthPrice_Live;
    private RelativeLayout viewAllPurchase;
    private RelativeLayout relativeWhiteSimmerBg;
    private ScrollView scrollview;
    private ShimmerFrameLayout shimmerEffect;
    private RelativeLayout containerOneTimePurchase;
    private LinearLayout laySuccessOneTimePurchased;
    private LinearLayout containerSubsDetails;
    private CardView layBtnInAppPurchase;
    private CardView layBtnConsume;
    private CardView layBtnSubsPurchase;
    private TextView txtViewOneTimeSuccessfulMsg;
    private TextView txtViewOneMonthPurchaseHeaderText;
    private TextView txtViewNoCommitTagLine;
    private TextView txtViewTermsOfUseLink;
    private TextView txtViewPrivacyPolicyLink;
    private TextView txtViewRestorePurchase;
    private ImageView rdOneTime;
    private ImageView rdOneMonth;
    private ImageView rdOneWeek;
    private ImageView rdOneYear;
    private ImageView rdSixMonth;
    private LinearLayout layOneTime;
    private LinearLayout layOneMonth;
    private LinearLayout layOneWeek;
    private LinearLayout layOneYear;
    private LinearLayout laySixMonths;
    private TextView txtOneYearActivePlan;
    private TextView txtOneMonthActivePlan;
    private TextView txtOneWeekActivePlan;
    private TextView txtSixActivePlan;
    private LinearLayout txtOneYearOfferLabel;
    private LinearLayout txtLiteTimeOfferLabel;
    private TextView txtOfferLabelOneTime;
    private MyCardViewNew layAdvertisePager;
    private TextView txtWeeklyPriceDetails;
    private TextView txtMonthlyPriceDetails;
    private TextView txtSixMonthlyPriceDetails;
    private TextView txtTwelveMonthPriceDetails;
    private LinearLayout containerLinkClick;
    private TextView txtOneWeekFullPrice;
    private RelativeLayout layParentOneTime;
    private RelativeLayout layParentOneMonth;
    private RelativeLayout layParentWeek;
    private RelativeLayout layParentSixMonths;
    private RelativeLayout layParentTwelveMonths;
    private LinearLayout lnrTwelveMonth;
    private LinearLayout lnrSixMonth;
    private LinearLayout lnrOneMonth;
    private TextView txtPerMonthPriceForSixMonth;
    private TextView txtSixMonthFullPrice;
    private TextView txtViewSixMonthPrice_Live;
    private TextView txtViewOneMonthPrice_Live;
    private TextView txtPerWeekPriceForOneMonth;
    private TextView txtViewOfferText_TwelveMonth;
    private TextView txtViewOfferText_SixMonth;
    private TextView txtViewOfferText_OneMonth;
    private TextView txtSubsDetailsHeadingPro;
    private TextView txtSubsDetailsProcess;
    /**
     * Created lazily by getGson. releaseResources sets it to null, and the next getGson call
     * builds a new instance.
     */
    private Gson gson;
    private PageIndicatorView circleAdvIndicator;
    private PremiumCardAdapter premiumAdapter;
    private Purchase purchaseToConsume = null;
    /**
     * Code of the selected option: 1 one month, 2 six months, 3 twelve months, 4 one time, 5
     * weekly. getLivePlanId, showActivePlanState, updateSelectedPlanUi, updatePurchaseType and
     * onClick all use this same numbering.
     */
    private int PURCHASE_SELECTION_TYPE = 0;
    /**
     * Handler for runnableLaunchPurchaseFlow (AdvertRunnable mode 2). onClick posts that runnable
     * after each buy or plan click, and releaseResources cancels it.
     */
    private Handler handlerLaunchPurchaseFlow;
    private Runnable runnableLaunchPurchaseFlow;
    /**
     * Current product ids, read from string resources in onCreate. An empty id means that option
     * is not offered, and showPlanPriceViews hides its card and description.
     */
    private String ACTIVE_PURCHASE_ID_AD_FREE = "";
    private String ACTIVE_WEEKLY_PURCHASE_ID = "";
    private String ACTIVE_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    /**
     * Older product ids for each period, loaded from string arrays in onCreate. A purchase of one
     * of these still counts as that period's plan in isPurchaseActive, updatePurchaseStatus and
     * onViewCreated.
     */
    private ArrayList<String> SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_MONTHLY_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_WEEKLY_INACTIVE_IDS_LIST = new ArrayList<>();
    private ArrayList<String> SUBS_SIX_MONTHS_INACTIVE_IDS_LIST = new ArrayList<>();
    /**
     * The id each period actually uses for price lookups, for comparison with the stored purchase
     * and for the subscriptions link. Each one starts equal to its ACTIVE id. It switches to an
     * older id only when the stored or queried purchase uses one, and
     * setPurchaseStateAfterBillingError2 switches it back.
     */
    private String LIVE_PURCHASE_ID_AD_FREE = "";
    private String LIVE_WEEKLY_PURCHASE_ID = "";
    private String LIVE_MONTHLY_PURCHASE_ID = "";
    private String LIVE_SIX_MONTHLY_PURCHASE_ID = "";
    private String LIVE_TWELVE_MONTHLY_PURCHASE_ID = "";
    /**
     * Holds PURCHASE_TYPE_INAPP or PURCHASE_TYPE_SUB, or stays empty. It decides which button the
     * combined layout shows and whether startInAppPurchase or openSubscriptionManagement launches
     * anything at all.
     */
    private String CURRANT_PURCHASE_TYPE = "";
    /**
     * The configured mode, compared with the three type strings. displayPurchaseSelectionUI2 and
     * updatePurchaseType branch on it, and a value that matches none of them leaves the purchase
     * options and the purchase type unchanged.
     */
    private String APPLICATION_PURCHASE_TYPE = "";
    private String PURCHASE_TYPE_INAPP = "";
    private String PURCHASE_TYPE_SUB = "";
    private String PURCHASE_TYPE_BOTH = "";
    /**
     * Set just before a purchase is launched. It is cleared on a launch failure, a query failure,
     * a retry failure, when the subscriptions page opens, and once the dialog has been shown. As a
     * result handlePurchaseSuccess celebrates only a purchase started from this screen, not a
     * restore or a background sync.
     */
    private boolean isCelebrationDialogShow = false;
    private boolean isFromFirstTime = false;
    private String appNAME = "LogoMaker";
    private String btnSubs = "";
    private String btnConsume_ = "";
    private String btnManageSubscriptions = "";
    private String btnResubscribe = "";
    private String ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE = "";
    private String ACTIVE_MONTHLY_PURCHASE_AMOUNT_LIVE = "";
    private String ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_LIVE = "";
    private String ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT_LIVE = "";
    private String LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY_ORIGINAL = "";
    private String LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY_LIVE = "";
    private String app_subs_description = "";
    private String app_name_pro = "";
    private String app_subs_description_weekly_price = "";
    private String app_subs_description_monthly_price = "";
    private String app_subs_description_six_monthly_price = "";
    private String app_subs_description_yearly_price = "";
    private String DEFAULT_ONE_MONTH_OFFER = "";
    private String DEFAULT_SIX_MONTH_OFFER = "";
    private String DEFAULT_TWELVE_MONTH_OFFER = "";
    private String DEFAULT_LIFE_TIME_OFFER = "";
    private String msg_OneTimePurchaseSuccessful_1 = "";
    private String msg_OneTimePurchaseSuccessful_2 = "";
    private String terms_of_use_link = "";
    private String privacy_policy_link = "";
    private String purchase_text_nothing_to_restore = "";
    private String purchase_text_restored_successfully = "";
    private String purchase_restore_try_again = "";
    /**
     * Click guard. Each buy or plan click runs its action only while this is true and clears it
     * first, so a quick second tap does nothing until something sets the flag back to true.
     */
    boolean isPurchaseFlowLaunch = true;
    /**
     * Delay used when runnableLaunchPurchaseFlow is posted after a subscription card click: 1000
     * ms when the click launched a purchase flow, 0 when the chosen plan is already the stored
     * one. A click that changes nothing reuses whatever value is left from the previous click.
     */
    private int delayInMillis = 0;

    /**
     * Posts timerRunnable (AdvertRunnable mode 0) five seconds after the pager is built. It is
     * assigned once, in the constructor.
     */
    final Handler timerHandler;
    /**
     * Set to 1 once timerRunnable has been posted, so a later view creation does not post it a
     * second time.
     */
    private int runnableIntCount;
    private Runnable timerRunnable;
    private String price_tag_per_week = "";
    private String price_tag_per_month = "";
    private String price_tag_per_six_month = "";
    private String ACTIVE_PER_WEEK_OF_MONTH = "";
    private String ACTIVE_PER_WEEK_OF_SIX_MONTHLY = "";
    private String ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY = "";
    private String ACTIVE_PER_MONTHLY_OF_SIX_MONTHLY = "";
    private String ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY = "";
    private String ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY = "";
    private String PRICE_CURRENCY = "";
    /**
     * Restored in onCreate from the flag that onSaveInstanceState writes. When it is true and the
     * controller holds no product details, a QUERY_INVENTORY request is queued on the controller.
     */
    private boolean isNeedToCallQueryInvatoryAgain = false;
    /**
     * Price of the shortest available plan in micros, meaning millionths of the currency unit as
     * the billing library reports prices. It is 0 until product details are found. Every savings
     * percentage and the one-time option's estimated full price are computed from this value.
     */
    private long smallest_plan_price_amount_in_micros = 0;
    /**
     * The first non-empty live id, checked in the order weekly, monthly, six months, twelve
     * months. The per-unit price lines compare against it to decide whether they show a per-week,
     * per-month or per-six-month figure.
     */
    private String current_available_smallest_plan_id = "";
    /**
     * Lets updatePurchaseStatus show the duplicate-payment warning at most once for each fragment
     * instance.
     */
    private boolean isShowMultiplePaymentDialog = true;
    /**
     * Text of the retry snackbar, shown when a billing retry or a product details query fails.
     */
    private String msgQueryInventoryFailed = "";

    public PremiumFragment() {
        // Handler() with no arguments binds to the Looper of the thread that creates it, so the
        // timer runs on the thread that constructs the fragment.
        timerHandler = new Handler();
    }

    public static void openBrowserUsingCustomTab(Activity activity, String link) {
        // Does nothing when the activity is not usable. Play links prefer the com.android.vending
        // package, then com.android.chrome, then any browser that handles the intent; other links
        // prefer com.android.chrome. launch can throw ActivityNotFoundException, and the onClick
        // callers catch it and show a toast instead.
        if (AppUtils.isContextValid(activity)) {
            CustomTabsBuilder customTabsIntentBuilder = new CustomTabsBuilder();
            customTabsIntentBuilder.setShowTitle();
            customTabsIntentBuilder.setUrlBarHiding();
            // OR-ing with 0xff000000 forces the alpha byte to fully opaque, so a colour read as
            // 0x00336699 becomes 0xff336699 before it is given to the toolbar.
            int mainColor = 0xff000000 | ColorUtils2.getColor(activity, R.color.colorStart);
            Bundle extras = new Bundle();
            // The toolbar colour goes in through this raw extras key rather than a builder call,
            // so the key text must stay exactly as written for a custom-tabs browser to read it.
            extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", mainColor);
            customTabsIntentBuilder.extras = extras;
            ChildFontSelectListener customTabsIntent = customTabsIntentBuilder.build();
            Log.i(TAG, "openBrowserUsingCustomTab:link " + Uri.parse(link));
            // Both the http and https forms of play.google.com count as store links; every other
            // link takes the lower branch.
            if (link.startsWith("http://play.google.com/") || link.startsWith("https://play.google.com/")) {
                // Force them to open in PlayStore App if possible
                if (AppUtils.isPackageEnabled(activity.getPackageManager(), "com.android.vending")) {
                    // setPackage makes the intent open only in that app. A package is chosen only
                    // after isPackageEnabled reports it as enabled.
                    customTabsIntent.intent.setPackage("com.android.vending");
                    customTabsIntent.launch(activity, Uri.parse(link));
                } else {
                    if (AppUtils.isPackageEnabled(activity.getPackageManager(), "com.android.chrome")) {
                        // Force them to open in Chrome
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.launch(activity, Uri.parse(link));
                    } else {
                        // Open in any custom tabs supported browser by users
                        customTabsIntent.launch(activity, Uri.parse(link));
                    }
                }
            } else {
                if (AppUtils.isPackageEnabled(activity.getPackageManager(), "com.android.chrome")) {
                    // Force them to open in Chrome
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launch(activity, Uri.parse(link));
                } else {
                    customTabsIntent.launch(activity, Uri.parse(link));
                }
            }
        }
    }

    // ------------------------------------------------- IN-APP BILLING -------------------------------------------------

    /**
     * Returns whether a purchase made at the given time is still within its plan duration.
     */
    public final Boolean isPurchaseActive(String item_name, Long purchaseTime) {
        // Adds the plan's period to the purchase time and reports the purchase active while that
        // end is not before now. A monthly purchase made 20 days ago ends about 10 days from now,
        // so the result is true; one made 40 days ago ended about 10 days ago, so it is false. A
        // zero time, an empty name, or an id matching no known plan returns false.
        if (purchaseTime != 0L && item_name != null && !item_name.equals("")) {
            Date dtFromPurchase = new Date(purchaseTime);
            Date toDay = new Date();
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dtFromPurchase);
            // Current ids are checked before the lists of older ids. The one-time id matches none
            // of these branches, so it ends at the final false.
            if (item_name.equals(ACTIVE_WEEKLY_PURCHASE_ID)) {
                // Adding one WEEK_OF_MONTH moves the date seven days forward.
                calendar.add(Calendar.WEEK_OF_MONTH, 1);
                dtFromPurchase = calendar.getTime();
                sdf.format(dtFromPurchase);
                // The test is "not before", so an end time equal to the present moment still
                // counts as active.
                return !dtFromPurchase.before(toDay);
            } else if (item_name.equals(ACTIVE_MONTHLY_PURCHASE_ID)) {
                // Calendar clamps month arithmetic, so a purchase on the 31st of a month followed
                // by a 30-day month ends on the 30th.
                calendar.add(Calendar.MONTH, 1);
                dtFromPurchase = calendar.getTime();
                sdf.format(dtFromPurchase);
                return !dtFromPurchase.before(toDay);
            } else if (item_name.equals(ACTIVE_SIX_MONTHLY_PURCHASE_ID)) {
                calendar.add(Calendar.MONTH, 6);
                dtFromPurchase = calendar.getTime();
                sdf.format(dtFromPurchase);
                return !dtFromPurchase.before(toDay);
            } else if (item_name.equals(ACTIVE_TWELVE_MONTHLY_PURCHASE_ID)) {
                // One YEAR ahead. A leap-day purchase ends on the last day of February in the
                // following year, because Calendar clamps the day.
                calendar.add(Calendar.YEAR, 1);
                dtFromPurchase = calendar.getTime();
                sdf.format(dtFromPurchase);
                return !dtFromPurchase.before(toDay);
            } else if (isTwelveMonthInactiveId(item_name)) {
                calendar.add(Calendar.YEAR, 1);
                dtFromPurchase = calendar.getTime();
                sdf.format(dtFromPurchase);
                return !dtFromPurchase.before(toDay);
            } else if (isMonthlyInactiveId(item_name)) {
                calendar.add(Calendar.MONTH, 1);
                dtFromPurchase = calendar.getTime();
                sdf.format(dtFromPurchase);
                return !dtFromPurchase.before(toDay);
            } else if (isSixMonthInactiveId(item_name)) {
                calendar.add(Calendar.MONTH, 6);
                dtFromPurchase = calendar.getTime();
                sdf.format(dtFromPurchase);
                return !dtFromPurchase.before(toDay);
            } else if (isWeeklyInactiveId(item_name)) {
                calendar.add(Calendar.WEEK_OF_MONTH, 1);
                dtFromPurchase = calendar.getTime();
                sdf.format(dtFromPurchase);
                return !dtFromPurchase.before(toDay);
            }
            // expired by default
            return false;
        } else {
            // expired by default
            return false;
        }
    }

    public void onConsumeFinished(String purchaseToken, int result, Dismisser dismisser) {
        // Shows the success message, then posts SwitchTaskRunnable with mode 24 on the UI thread
        // while the activity is still valid. The token and result code are not read here.
        showToast(getString(R.string.purchase_success));
        if (AppUtils.isContextValid(baseActivity)) {
            baseActivity.runOnUiThread(new SwitchTaskRunnable(24, this, dismisser));
        }
    }

    public void onConsumeFailed(String errorMsg, Dismisser dismisser) {
        // Only shows the billing message; the stored purchase state is not changed.
        showToast(errorMsg);
    }

    @Override
    public void onQueryPurchasesFailed(int responseCode, String billingErrMsg, int errorType, Dismisser dismisser) {
        // Cleared first, so no later success callback for this attempt shows the celebration
        // dialog.
        isCelebrationDialogShow = false;
        // A failed restore only shows a toast and returns. It never wipes the stored purchase and
        // never writes a crash log.
        if (dismisser == Dismisser.RESTORE) {
            showToast(purchase_restore_try_again);
            return;
        }
        String errorSource;
        String errorFrom;
        String errorDescription;
        // errorType 0 labels a connection or launch failure and 1 a purchase query failure. Any
        // other value leaves all three labels empty, but the log text is still built.
        switch (errorType) {
            case 0:
                errorSource = "establishConnection ";
                errorFrom = "onPurchasesUpdated()";
                errorDescription = "Error occurred while BillingClient establish OR Purchase flow lunch failed.";
                break;
            case 1:
                errorSource = "queryPurchasesAsync ";
                errorFrom = "onQueryPurchasesResponse()";
                errorDescription = "Error occurred while QueryPurchase failed.";
                break;
            default:
                errorSource = "";
                errorFrom = "";
                errorDescription = "";
                break;
        }
        // This message is sent to Crashlytics only in the BILLING_UNAVAILABLE case and for
        // response codes not listed below.
        String errorMsg = AppUtils.buildCallbackErrorLog("InAppBilling", errorSource, errorFrom, errorDescription, responseCode, appNAME, billingErrMsg);
        // Connectivity and availability codes only show the billing text, and USER_CANCELED shows
        // nothing. BILLING_UNAVAILABLE checks whether the stored purchase has run out.
        // ITEM_ALREADY_OWNED is handled as a success, and every other code is logged.
        switch (responseCode) {
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
            case BillingClient.BillingResponseCode.NETWORK_ERROR:
                showToast(billingErrMsg);
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                // If the stored purchase is no longer active, wipe out the local billing data
                if (FirebaseCrashlytics.getInstance() != null) {
                    ListUtils.logToCrashlytics(errorMsg, FirebaseCrashlytics.getInstance());
                }
                // Only a user already marked as purchased is checked here; otherwise there is
                // nothing to wipe.
                if (SessionManager.getShared().isPurchasedAdFree()) {
                    if (SessionManager.getShared().getPurchasedDetail() != null && !SessionManager.getShared().getPurchasedDetail().isEmpty()) {
                        Purchase purchaseObj = null;
                        try {
                            if (AssetUtils.gson == null) {
                                AssetUtils.gson = new GsonBuilder().create();
                            }
                            // The stored detail is the Gson JSON written by handlePurchaseSuccess.
                            // A parse error is caught and leaves purchaseObj null, which leaves
                            // mPurchaseID empty and leads to the ELSE 1 wipe below.
                            purchaseObj = AssetUtils.gson.fromJson(SessionManager.getShared().getPurchasedDetail(), Purchase.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        String mPurchaseID = "";
                        long mPurchaseTime = 0;
                        if (purchaseObj != null) {
                            purchaseObj.getProducts();
                            if (purchaseObj.getProducts().size() > 0) {
                                // Takes the first non-empty product id of the stored purchase.
                                for (String s : purchaseObj.getProducts()) {
                                    if (s != null && s.length() > 0) {
                                        mPurchaseID = s;
                                        break;
                                    }
                                }
                            }
                        }
                        if (purchaseObj != null && purchaseObj.getPurchaseTime() != 0) {
                            mPurchaseTime = purchaseObj.getPurchaseTime();
                        }
                        String newLog = StringUtils.join3(
                                "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > setPurchaseStateAfterBillingError() \n > Purchase ID : ",
                                mPurchaseID, "\n");
                        // Without both an id and a purchase time the expiry can't be judged, so
                        // the stored purchase is wiped.
                        if (!mPurchaseID.isEmpty() && mPurchaseTime != 0) {
                            // While billing is unavailable, a stored purchase whose period is
                            // still running is kept, and only an expired one is wiped. A weekly
                            // purchase made three days ago is kept; one made ten days ago is
                            // wiped. An id that matches none of these lists is left as it is.
                            if (ACTIVE_WEEKLY_PURCHASE_ID.equals(mPurchaseID)) {
                                boolean isPremium = isPurchaseActive(ACTIVE_WEEKLY_PURCHASE_ID, purchaseObj.getPurchaseTime());
                                if (!isPremium) {
                                    // purchased premium subscription is expired, hence wipe-out old data.
                                    setPurchaseStateAfterBillingError2(false, dismisser, newLog);
                                }
                            } else if (ACTIVE_MONTHLY_PURCHASE_ID.equals(mPurchaseID)) {
                                boolean isPremium = isPurchaseActive(ACTIVE_MONTHLY_PURCHASE_ID, purchaseObj.getPurchaseTime());
                                if (!isPremium) {
                                    setPurchaseStateAfterBillingError2(false, dismisser, newLog);
                                }
                            } else if (ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(mPurchaseID)) {
                                boolean isPremium = isPurchaseActive(ACTIVE_SIX_MONTHLY_PURCHASE_ID, purchaseObj.getPurchaseTime());
                                if (!isPremium) {
                                    setPurchaseStateAfterBillingError2(false, dismisser, newLog);
                                }
                            } else if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(mPurchaseID)) {
                                boolean isPremium = isPurchaseActive(ACTIVE_TWELVE_MONTHLY_PURCHASE_ID, purchaseObj.getPurchaseTime());
                                if (!isPremium) {
                                    setPurchaseStateAfterBillingError2(false, dismisser, newLog);
                                }
                            } else if (isWeeklyInactiveId(mPurchaseID)) {
                                boolean isPremium = isPurchaseActive(mPurchaseID, purchaseObj.getPurchaseTime());
                                if (!isPremium) {
                                    setPurchaseStateAfterBillingError2(false, dismisser, newLog);
                                }
                            } else if (isMonthlyInactiveId(mPurchaseID)) {
                                boolean isPremium = isPurchaseActive(mPurchaseID, purchaseObj.getPurchaseTime());
                                if (!isPremium) {
                                    setPurchaseStateAfterBillingError2(false, dismisser, newLog);
                                }
                            } else if (isSixMonthInactiveId(mPurchaseID)) {
                                boolean isPremium = isPurchaseActive(mPurchaseID, purchaseObj.getPurchaseTime());
                                if (!isPremium) {
                                    setPurchaseStateAfterBillingError2(false, dismisser, newLog);
                                }
                            } else if (isTwelveMonthInactiveId(mPurchaseID)) {
                                boolean isPremium = isPurchaseActive(mPurchaseID, purchaseObj.getPurchaseTime());
                                if (!isPremium) {
                                    setPurchaseStateAfterBillingError2(false, dismisser, newLog);
                                }
                            }
                        } else {
                            // No usable id or time: the purchase is wiped without resetting the
                            // selection (false), and the ELSE 1 path is logged.
                            setPurchaseStateAfterBillingError2(false, dismisser,
                                    "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > ELSE 1 : setPurchaseStateAfterBillingError() \n");
                        }
                    } else {
                        // The flag says purchased but no detail is stored, so the purchase state
                        // is wiped as well.
                        setPurchaseStateAfterBillingError2(false, dismisser,
                                "onQueryPurchasesFailed() \n > BillingResponseCode.BILLING_UNAVAILABLE \n > ELSE 2 : setPurchaseStateAfterBillingError() \n");
                    }
                }
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                // The store reports the item as already owned, so the success path runs with a
                // null purchase. That skips the celebration branch, and the one-time layout is
                // used only when the current type is in-app.
                handlePurchaseSuccess(null, CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP), dismisser);
                break;
            default:
                // Send error log to Firebase Crashlytics
                if (FirebaseCrashlytics.getInstance() != null) {
                    ListUtils.logToCrashlytics(errorMsg, FirebaseCrashlytics.getInstance());
                }
                break;
        }
    }

    @Override
    public void onQueryPurchasesResponse(List<Purchase> purchaseList, Dismisser dismisser) {
        // A successful query replaces any retry snackbar still on screen.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        // The list goes to MultiTaskRunnable (mode 3) on the UI thread, where view changes must
        // happen. Nothing is posted once the activity is no longer valid.
        if (AppUtils.isContextValid(baseActivity)) {
            MultiTaskRunnable r = new MultiTaskRunnable(this, purchaseList, dismisser, 3, false);
            baseActivity.runOnUiThread(r);
        }
    }

    /**
     * Applies the queried purchases to the screen: the first purchased item becomes the active one,
     * pending purchases are handed to the billing controller and duplicate payments are reported.
     */
    public static void updatePurchaseStatus(PremiumFragment fragment, List<Purchase> purchaseList, Dismisser dismisser, String errAppend) {
        // Static entry point that works on the given fragment's fields. A null or empty list wipes
        // the stored purchase without resetting the selection. With two or more purchases, a first
        // pass counts subscriptions, one-time purchases and auto-renewing entries to detect
        // duplicate payments. A second pass then applies the first purchased entry and notes a
        // pending one.
        if (purchaseList != null && purchaseList.size() > 0) {
            boolean hasMultiplePurchases = purchaseList.size() > 1;
            boolean hasPendingPurchase = false;
            int subsPurchaseCount = 0;
            int autoRenewingCount = 0;
            int inAppPurchaseCount = 0;
            if (hasMultiplePurchases) {
                boolean isPurchased = false;
                for (int i = 0; i < purchaseList.size(); i++) {
                    Purchase purchase = purchaseList.get(i);
                    // State 1 is the billing library's PURCHASED value and state 2 its PENDING
                    // value.
                    if (purchase != null && purchase.getPurchaseState() == 1) {
                        purchase.getProducts();
                        if (purchase.getProducts().size() > 0) {
                            for (String id : purchase.getProducts()) {
                                if (id != null && !id.isEmpty()) {
                                    // Each purchase is counted once. It counts as one-time if it
                                    // contains the one-time id, otherwise as a subscription if it
                                    // contains any current or older plan id; the breaks stop at
                                    // the first matching id.
                                    if (fragment.ACTIVE_PURCHASE_ID_AD_FREE.equals(id)) {
                                        inAppPurchaseCount++;
                                        break;
                                    }
                                    if (fragment.ACTIVE_WEEKLY_PURCHASE_ID.equals(id)
                                            || fragment.ACTIVE_MONTHLY_PURCHASE_ID.equals(id)
                                            || fragment.ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(id)
                                            || fragment.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(id)
                                            || fragment.isWeeklyInactiveId(id) || fragment.isMonthlyInactiveId(id)
                                            || fragment.isSixMonthInactiveId(id) || fragment.isTwelveMonthInactiveId(id)) {
                                        subsPurchaseCount++;
                                        break;
                                    }
                                }
                            }
                        }
                        isPurchased = true;
                    } else if (purchase != null && purchase.getPurchaseState() == 2) {
                        hasPendingPurchase = true;
                    } else {
                        isPurchased = false;
                    }
                    // Auto-renewal is counted only for entries seen as purchased. Together with
                    // subsPurchaseCount it decides whether two live subscriptions are being
                    // charged.
                    if (isPurchased && purchase != null && purchase.isAutoRenewing()) {
                        autoRenewingCount++;
                    }
                }
                // Any pending purchase in the list switches the duplicate-payment check below off
                // for this call.
                if (hasPendingPurchase) {
                    hasMultiplePurchases = false;
                }
            }
            Purchase pendingPurchase = null;
            boolean isPurchased = false;
            // Stops after the first purchased entry, so only one purchase is applied. For the list
            // pending P, monthly M, yearly Y in that order, P is remembered as pending, M is
            // applied, and the loop breaks before reaching Y.
            for (int i = 0; i < purchaseList.size(); i++) {
                Purchase purchase = purchaseList.get(i);
                if (purchase != null) {
                    if (purchase.getPurchaseState() == 1) {
                        purchase.getProducts();
                        if (purchase.getProducts().size() > 0) {
                            purchase.getProducts().toString();
                            // The first non-empty product id decides the plan. An id known to none
                            // of the lists still sets isPurchased but changes nothing else.
                            String activeId = null;
                            for (String id : purchase.getProducts()) {
                                if (id != null && !id.isEmpty()) {
                                    activeId = id;
                                    break;
                                }
                            }
                            if (activeId != null) {
                                if (fragment.ACTIVE_PURCHASE_ID_AD_FREE.equals(activeId)) {
                                    fragment.handlePurchaseSuccess(purchase, true, dismisser);
                                } else if (fragment.ACTIVE_WEEKLY_PURCHASE_ID.equals(activeId)) {
                                    // The owned period's live id is set first. syncLivePurchaseIds
                                    // then puts the other three periods back on their current ids,
                                    // so only one period at a time can point at an older product.
                                    fragment.LIVE_WEEKLY_PURCHASE_ID = fragment.ACTIVE_WEEKLY_PURCHASE_ID;
                                    fragment.syncLivePurchaseIds(5);
                                    fragment.handlePurchaseSuccess(purchase, false, dismisser);
                                } else if (fragment.ACTIVE_MONTHLY_PURCHASE_ID.equals(activeId)) {
                                    fragment.LIVE_MONTHLY_PURCHASE_ID = fragment.ACTIVE_MONTHLY_PURCHASE_ID;
                                    fragment.syncLivePurchaseIds(1);
                                    fragment.handlePurchaseSuccess(purchase, false, dismisser);
                                } else if (fragment.ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(activeId)) {
                                    fragment.LIVE_SIX_MONTHLY_PURCHASE_ID = fragment.ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                                    fragment.syncLivePurchaseIds(2);
                                    fragment.handlePurchaseSuccess(purchase, false, dismisser);
                                } else if (fragment.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(activeId)) {
                                    fragment.LIVE_TWELVE_MONTHLY_PURCHASE_ID = fragment.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                                    fragment.syncLivePurchaseIds(3);
                                    fragment.handlePurchaseSuccess(purchase, false, dismisser);
                                } else if (fragment.isWeeklyInactiveId(activeId)) {
                                    // An owned older id becomes the live weekly id. Price lookups,
                                    // the active-plan marker and the subscriptions link then use
                                    // the product the user actually holds.
                                    fragment.LIVE_WEEKLY_PURCHASE_ID = activeId;
                                    fragment.syncLivePurchaseIds(5);
                                    fragment.handlePurchaseSuccess(purchase, false, dismisser);
                                } else if (fragment.isMonthlyInactiveId(activeId)) {
                                    fragment.LIVE_MONTHLY_PURCHASE_ID = activeId;
                                    fragment.syncLivePurchaseIds(1);
                                    fragment.handlePurchaseSuccess(purchase, false, dismisser);
                                } else if (fragment.isSixMonthInactiveId(activeId)) {
                                    fragment.LIVE_SIX_MONTHLY_PURCHASE_ID = activeId;
                                    fragment.syncLivePurchaseIds(2);
                                    fragment.handlePurchaseSuccess(purchase, false, dismisser);
                                } else if (fragment.isTwelveMonthInactiveId(activeId)) {
                                    fragment.LIVE_TWELVE_MONTHLY_PURCHASE_ID = activeId;
                                    fragment.syncLivePurchaseIds(3);
                                    fragment.handlePurchaseSuccess(purchase, false, dismisser);
                                }
                            }
                        }
                        isPurchased = true;
                    } else if (purchase.getPurchaseState() == 2) {
                        pendingPurchase = purchase;
                        hasPendingPurchase = true;
                    }
                }
                if (isPurchased) {
                    break;
                }
            }
            // Only the last pending purchase seen before the loop stopped is handed to the
            // controller.
            if (hasPendingPurchase && pendingPurchase != null) {
                ActivityDialogController.obtain().handlePendingPurchase(pendingPurchase);
            }
            if (hasMultiplePurchases) {
                // Warns when more than one subscription is bought and more than one auto-renews,
                // or when a subscription exists next to the one-time purchase. Two auto-renewing
                // plans, monthly and yearly, give counts of 2 and 2 and raise the warning. The
                // flag is cleared so the warning appears only once.
                if (subsPurchaseCount > 1 && autoRenewingCount > 1) {
                    if (fragment.isShowMultiplePaymentDialog) {
                        fragment.isShowMultiplePaymentDialog = false;
                        ActivityDialogController.obtain().showMultiplePurchaseWarning();
                    }
                } else if (subsPurchaseCount > 0 && inAppPurchaseCount > 0 && fragment.isShowMultiplePaymentDialog) {
                    fragment.isShowMultiplePaymentDialog = false;
                    ActivityDialogController.obtain().showMultiplePurchaseWarning();
                }
            }
            // No entry was in the purchased state, for example a list holding only a pending
            // purchase. The stored purchase is wiped and the selection reset to the default
            // (true).
            if (!isPurchased) {
                fragment.setPurchaseStateAfterBillingError2(true, dismisser, errAppend + "> IF 1 > updatePurchaseStatus() \n");
            }
            return;
        }
        // A null or empty list means nothing is owned.
        fragment.setPurchaseStateAfterBillingError2(false, dismisser, errAppend + "> ELSE 2 updatePurchaseStatus() \n");
    }

    @Override
    public void onPurchaseFlowLaunchingFailed(String errorMsg, Dismisser dismisser) {
        // The launch failed, so the next success must not show the celebration dialog.
        isCelebrationDialogShow = false;
        showToast(errorMsg);
    }

    public void onPriceChangeConfirmationResult(Dismisser dismisser) {
        // open sku management url in CustomTabs
        if (AppUtils.isContextValid(baseActivity)) {
            // Builds the store subscriptions link for the selected plan's live id. Selection 1,
            // with live monthly id m1 and package a.b, gives ...subscriptions?sku=m1&package=a.b.
            // With the one-time option selected the sku value is empty.
            String urlString = "https://play.google.com/store/account/subscriptions?sku=" + getSelectedActiveId() + "&package=" + baseActivity.getPackageName();
            ActivityDialogController.obtain().openBrowserUsingCustomTab(baseActivity, Uri.parse(urlString));
        }
    }

    public void onPriceChangeConfirmationFailed(String errorMsg, Dismisser dismisser) {

    }

    @Override
    public void onBillingClientRetryFailed(String billingErrMsg, BillingRequestType origin, Dismisser dismisser) {
        // The billing error text is logged under the screen name only when it is non-empty.
        if (billingErrMsg != null && !billingErrMsg.isEmpty()) {
            String screenString = "PURCHASE_SCREEN_V1";
            String newLog = billingErrMsg.concat("> onBillingClientRetryFailed() \n");
            AppUtils.logPurchaseStatus(baseActivity, screenString, newLog);
        }
        // Cleared so that a later success from the retried request does not show the celebration
        // dialog.
        isCelebrationDialogShow = false;
        if (AppUtils.isContextValid(baseActivity)) {
            // The snackbar keeps the failed request's origin and dismisser, so its Retry action
            // can repeat exactly that request.
            showRetrySnackbar(msgQueryInventoryFailed, origin, dismisser);
        }
        // Only a failed purchase query started by Restore gets the extra try-again toast.
        switch (origin) {
            case QUERY_PURCHASE:
                if (dismisser == Dismisser.RESTORE) {
                    showToast(purchase_restore_try_again);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProductDetailsFailed(BillingProductType productType, String errorMsg, Dismisser dismisser) {
        // Product details failures are logged the same way as retry failures.
        if (errorMsg != null && !errorMsg.isEmpty()) {
            String newLog = errorMsg.concat("> onProductDetailsFailed() \n");
            AppUtils.logPurchaseStatus(baseActivity, "PURCHASE_SCREEN_V1", newLog);
        }
        if (AppUtils.isContextValid(baseActivity)) {
            // Whichever product type failed, the Retry action repeats the whole QUERY_INVENTORY
            // request.
            showRetrySnackbar(msgQueryInventoryFailed, BillingRequestType.QUERY_INVENTORY, dismisser);
        }
    }

    @Override
    public void onProductDetailsResponse(List<ProductDetailsInfo> productDetailsList, Dismisser dismisser, boolean isQueryPurchases) {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        // Recomputed first, because every savings percentage and the one-time estimate come from
        // the smallest plan price, which may only now be available.
        updateSmallestPlanPrice(" onProductDetailsResponse() \n");
        // refresh receives the isQueryPurchases flag, so the controller decides whether owned
        // purchases are queried next.
        ActivityDialogController.obtain().refresh(isQueryPurchases, dismisser);
        // The redraw runnable (AdvertRunnable mode 3) is posted only while the fragment is
        // attached, so it never touches the views of a detached screen.
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            baseActivity.runOnUiThread(new AdvertRunnable(this, 3));
        }
    }

    public final boolean isMonthlyInactiveId(String item_name) {
        // Linear search over the monthly older ids. An empty list returns false, and so does a
        // null item_name, because id.equals(null) is false. The six-month, twelve-month and weekly
        // checks below behave the same way.
        boolean isSame = false;
        if (SUBS_MONTHLY_INACTIVE_IDS_LIST != null && SUBS_MONTHLY_INACTIVE_IDS_LIST.size() != 0) {
            for (String id : SUBS_MONTHLY_INACTIVE_IDS_LIST) {
                if (id.equals(item_name)) {
                    isSame = true;
                    break;
                }
            }
        }
        return isSame;
    }

    public final boolean isSixMonthInactiveId(String item_name) {
        // Same search, over the six-month older ids.
        boolean isSame = false;
        if (SUBS_SIX_MONTHS_INACTIVE_IDS_LIST != null && SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.size() != 0) {
            for (String id : SUBS_SIX_MONTHS_INACTIVE_IDS_LIST) {
                if (id.equals(item_name)) {
                    isSame = true;
                    break;
                }
            }
        }
        return isSame;
    }

    public final boolean isTwelveMonthInactiveId(String item_name) {
        // Same search, over the twelve-month older ids.
        boolean isSame = false;
        if (SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST != null && SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.size() != 0) {
            for (String id : SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST) {
                if (id.equals(item_name)) {
                    isSame = true;
                    break;
                }
            }
        }
        return isSame;
    }

    public final boolean isWeeklyInactiveId(String item_name) {
        // Same search, over the weekly older ids.
        boolean isSame = false;
        if (SUBS_WEEKLY_INACTIVE_IDS_LIST != null && SUBS_WEEKLY_INACTIVE_IDS_LIST.size() != 0) {
            for (String id : SUBS_WEEKLY_INACTIVE_IDS_LIST) {
                if (id.equals(item_name)) {
                    isSame = true;
                    break;
                }
            }
        }
        return isSame;
    }
    // -------------------------------------------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved flag is read before super.onCreate runs. When the flag is set and the shared
        // controller has no product details, QUERY_INVENTORY is stored as the controller's
        // pendingRequest.
        if (savedInstanceState != null) {
            isNeedToCallQueryInvatoryAgain = savedInstanceState.getBoolean("need_to_call_query_inventory");
            if (isNeedToCallQueryInvatoryAgain) {
                if (ActivityDialogController.obtain().productDetailsMap == null || ActivityDialogController.obtain().productDetailsMap.size() == 0) {
                    // query inventory again once billing is connected
                    ActivityDialogController.obtain().pendingRequest = BillingRequestType.QUERY_INVENTORY;
                }
            }
            boolean isNeedToCallQueryPurchasesAgain = savedInstanceState.getBoolean("NEED_TO_CALL_QUERY_INVENTORY");
        }
        super.onCreate(savedInstanceState);
        // Hides the toolbar and sets its title; onResume hides the toolbar again each time the
        // screen returns.
        hideToolbar();
        // Creates the Gson instance up front, for the stored-purchase parsing that the helper
        // methods do.
        getGson();
        setToolbarTitle(R.string.drawer_premium);
        // update app name
        appNAME = getString(com.karumi.dexter.R.string.app_name);
        // update active mapped id
        ACTIVE_PURCHASE_ID_AD_FREE = getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
        // Each current id comes from a string resource. An empty resource turns that period off,
        // because showPlanPriceViews hides every plan whose current id is empty.
        ACTIVE_WEEKLY_PURCHASE_ID = getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
        ACTIVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
        ACTIVE_SIX_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
        ACTIVE_TWELVE_MONTHLY_PURCHASE_ID = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
        // load the inactive purchase id lists
        SUBS_WEEKLY_INACTIVE_IDS_LIST.clear();
        // Each array is loaded in its own try block, so a missing or bad resource leaves only that
        // one list empty and the others still load.
        try {
            String[] weekly_inactive_ids = getResources().getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS);
            SUBS_WEEKLY_INACTIVE_IDS_LIST.addAll(Arrays.asList(weekly_inactive_ids));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        SUBS_MONTHLY_INACTIVE_IDS_LIST.clear();
        try {
            String[] monthly_inactive_ids = getResources().getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS);
            SUBS_MONTHLY_INACTIVE_IDS_LIST.addAll(Arrays.asList(monthly_inactive_ids));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.clear();
        try {
            String[] six_monthly_inactive_ids = getResources().getStringArray(R.array.SUBS_INACTIVE_SIX_MONTHLY_PURCHASE_IDS);
            SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.addAll(Arrays.asList(six_monthly_inactive_ids));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.clear();
        try {
            String[] twelve_monthly_inactive_ids = getResources().getStringArray(R.array.SUBS_INACTIVE_TWELVE_PURCHASE_IDS);
            SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST.addAll(Arrays.asList(twelve_monthly_inactive_ids));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // live ids start as the active ids
        LIVE_PURCHASE_ID_AD_FREE = ACTIVE_PURCHASE_ID_AD_FREE;
        LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
        LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
        LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
        LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
        // The three type strings and APPLICATION_PURCHASE_TYPE are compared with equals
        // everywhere, so the configured mode must match one of them exactly.
        PURCHASE_TYPE_INAPP = getString(R.string.INAPP);
        PURCHASE_TYPE_SUB = getString(R.string.SUBS);
        PURCHASE_TYPE_BOTH = getString(R.string.BOTH);
        APPLICATION_PURCHASE_TYPE = getString(R.string.APPLICATION_PURCHASE_TYPE);
        // Integer.parseInt throws NumberFormatException if the resource is not a plain integer.
        // The value must be one of the codes 1 to 5 for any option to appear selected.
        PURCHASE_SELECTION_TYPE = defaultPurchaseSelection = Integer.parseInt(getString(R.string.DEFAULT_PURCHASE_SELECTION));
        btnSubs = getString(R.string.btnSubs);
        btnConsume_ = getString(R.string.btnConsume);
        btnManageSubscriptions = getString(R.string.btnManageSubscriptions);
        btnResubscribe = getString(R.string.btnResubscribe);
        // Configured price texts. They are shown as they are when product details are missing, and
        // passed as templates to ScreenUtils.formatPrice when details are present.
        ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE = getString(R.string.ACTIVE_WEEKLY_PURCHASE_AMOUNT_WITH_CURRENCY);
        ACTIVE_MONTHLY_PURCHASE_AMOUNT_LIVE = getString(R.string.ACTIVE_MONTHLY_PURCHASE_AMOUNT_WITH_CURRENCY);
        ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_LIVE = getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_WITH_CURRENCY);
        ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT_LIVE = getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT_LIVE);
        LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY_ORIGINAL = getString(R.string.LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY_ORIGINAL);
        LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY_LIVE = getString(R.string.LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY_LIVE);
        // Configured per-unit figures, placed between PRICE_CURRENCY and a unit suffix in the
        // fallback price lines.
        ACTIVE_PER_MONTHLY_OF_SIX_MONTHLY = getString(R.string.ACTIVE_PER_MONTH_OF_SIX_MONTHLY);
        ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY = getString(R.string.ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY);
        ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY = getString(R.string.ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY);
        PRICE_CURRENCY = getString(R.string.PRICE_CURRENCY);
        ACTIVE_PER_WEEK_OF_MONTH = getString(R.string.ACTIVE_PER_WEEK_OF_MONTH);
        ACTIVE_PER_WEEK_OF_SIX_MONTHLY = getString(R.string.ACTIVE_PER_WEEK_OF_SIX_MONTHLY);
        ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY = getString(R.string.ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY);
        price_tag_per_six_month = getString(R.string.price_tag_per_six_month);
        price_tag_per_month = getString(R.string.price_tag_per_month);
        price_tag_per_week = getString(R.string.price_tag_per_week);
        // Format strings filled with String.format: the plan descriptions take a price as their
        // argument, the heading and process text take the app name.
        app_subs_description = getString(R.string.app_subs_description);
        app_name_pro = getString(R.string.app_name_pro);
        app_subs_description_weekly_price = getString(R.string.app_subs_description_weekly_price);
        app_subs_description_monthly_price = getString(R.string.app_subs_description_monthly_price);
        app_subs_description_six_monthly_price = getString(R.string.app_subs_description_six_monthly_price);
        app_subs_description_yearly_price = getString(R.string.app_subs_description_yearly_price);
        DEFAULT_ONE_MONTH_OFFER = getString(R.string.DEFAULT_ONE_MONTH_OFFER);
        DEFAULT_SIX_MONTH_OFFER = getString(R.string.DEFAULT_SIX_MONTH_OFFER);
        DEFAULT_TWELVE_MONTH_OFFER = getString(R.string.DEFAULT_TWELVE_MONTH_OFFER);
        DEFAULT_LIFE_TIME_OFFER = getString(R.string.DEFAULT_LIFE_TIME_OFFER);
        msg_OneTimePurchaseSuccessful_1 = getString(R.string.msg_OneTimePurchaseSuccessful_1);
        msg_OneTimePurchaseSuccessful_2 = getString(R.string.msg_OneTimePurchaseSuccessful_2);
        terms_of_use_link = getString(R.string.terms_of_use_link);
        privacy_policy_link = getString(R.string.privacy_policy_link);
        purchase_text_restored_successfully = getString(R.string.purchase_text_restored_successfully);
        purchase_text_nothing_to_restore = getString(R.string.purchase_text_nothing_to_restore);
        purchase_restore_try_again = getString(R.string.purchase_restore_try_again);
        msgQueryInventoryFailed = getString(R.string.msg_query_inventory_failed);
        // one time called method on onCreate
        updatePurchaseType(true);
        // The controller is shared, so product details from an earlier query may already be
        // cached, and the smallest price can be set before the views exist.
        updateSmallestPlanPrice("onCreate() \n");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only binds views and starts the pager. Click listeners, the feature list and the billing
        // client are set up later, in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_premium_redesign_new, container, false);
        viewAllPurchase = view.findViewById(R.id.viewAllPurchase);
        layAdvertisePager = view.findViewById(R.id.layAdvertisePager);
        layTopView = view.findViewById(R.id.layTopView);
        layBottomView = view.findViewById(R.id.layBottomView);
        pagerAdvertise = view.findViewById(R.id.pagerAdvertise);
        circleAdvIndicator = view.findViewById(R.id.advertiseIndicator);
        containerSubsDetails = view.findViewById(R.id.containerSubsDetails);
        txtViewOneTimeSuccessfulMsg = view.findViewById(R.id.txtViewOneTimeSuccessfulMsg);
        txtViewNoCommitTagLine = view.findViewById(R.id.txtViewNoCommitTagLine);
        txtViewTermsOfUseLink = view.findViewById(R.id.txtViewTermsOfUseLink);
        txtViewPrivacyPolicyLink = view.findViewById(R.id.txtViewPrivacyPolicyLink);
        containerLinkClick = view.findViewById(R.id.containerLinkClick);
        txtViewRestorePurchase = view.findViewById(R.id.txtViewRestorePurchase);
        layParentOneTime = view.findViewById(R.id.layParentOneTime);
        txtOneTimePrice_Live = view.findViewById(R.id.txtOneTimePrice_Live);
        txtOneTimePrice_Original = view.findViewById(R.id.txtOneTimePrice_Original);
        rdOneTime = view.findViewById(R.id.rdOneTime);
        layOneTime = view.findViewById(R.id.layOneTime);
        containerOneTimePurchase = view.findViewById(R.id.containerOneTimePurchase);
        laySuccessOneTimePurchased = view.findViewById(R.id.laySuccessOneTimePurchased);
        txtOfferLabelOneTime = view.findViewById(R.id.txtOfferLabelOneTime);
        rdOneYear = view.findViewById(R.id.rdOneYear);
        layOneYear = view.findViewById(R.id.layOneYear);
        layParentTwelveMonths = view.findViewById(R.id.layParentTwelveMonths);
        txtOneYearOfferLabel = view.findViewById(R.id.txtOneYearOfferLabel);
        txtOneYearActivePlan = view.findViewById(R.id.txtOneYearActivePlan);
        txtLiteTimeOfferLabel = view.findViewById(R.id.txtLiteTimeOfferLabel);
        txtViewTwelveMonthPrice_Live = view.findViewById(R.id.txtViewTwelveMonthPrice_Live);
        txtTwelveMonthPriceDetails = view.findViewById(R.id.txtTwelveMonthPriceDetails);
        txtViewTwelveMonthPrice = view.findViewById(R.id.txtViewTwelveMonthPrice);
        txtViewOfferText_TwelveMonth = view.findViewById(R.id.txtViewOfferText_TwelveMonth);
        layParentSixMonths = view.findViewById(R.id.layParentSixMonths);
        // Bound to the per-week view id. The six-month per-unit line shows either a weekly or a
        // monthly figure, depending on which plan is smallest.
        txtPerMonthPriceForSixMonth = view.findViewById(R.id.txtPerWeekPriceForSixMonth);
        txtSixMonthFullPrice = view.findViewById(R.id.txtSixMonthFullPrice);
        rdSixMonth = view.findViewById(R.id.rdSixMonth);
        laySixMonths = view.findViewById(R.id.laySixMonth);
        txtSixActivePlan = view.findViewById(R.id.txtSixMonthActivePlan);
        txtSixMonthlyPriceDetails = view.findViewById(R.id.txtSixMonthlyPriceDetails);
        txtViewOfferText_SixMonth = view.findViewById(R.id.txtViewOfferText_SixMonth);
        layParentOneMonth = view.findViewById(R.id.layParentOneMonth);
        txtViewOneMonthPrice_Live = view.findViewById(R.id.txtViewOneMonthPrice_Live);
        txtOneMonthActivePlan = view.findViewById(R.id.txtOneMonthActivePlan);
        layOneMonth = view.findViewById(R.id.layOneMonth);
        rdOneMonth = view.findViewById(R.id.rdOneMonth);
        txtPerWeekPriceForOneMonth = view.findViewById(R.id.txtPerWeekPriceForOneMonth);
        txtMonthlyPriceDetails = view.findViewById(R.id.txtMonthlyPriceDetails);
        txtViewOfferText_OneMonth = view.findViewById(R.id.txtViewOfferText_OneMonth);
        layParentWeek = view.findViewById(R.id.layParentWeek);
        txtOneWeekFullPrice = view.findViewById(R.id.txtViewWeekPrice_Live);
        txtOneWeekActivePlan = view.findViewById(R.id.txtWeekActivePlan);
        layOneWeek = view.findViewById(R.id.layWeek);
        rdOneWeek = view.findViewById(R.id.rdWeek);
        txtWeeklyPriceDetails = view.findViewById(R.id.txtWeeklyPriceDetails);
        lnrTwelveMonth = view.findViewById(R.id.lnrTwelveMonth);
        lnrSixMonth = view.findViewById(R.id.lnrSixMonth);
        lnrOneMonth = view.findViewById(R.id.lnrOneMonth);
        btnSubsPurchase = view.findViewById(R.id.btnSubsPurchase);
        btnConsume = view.findViewById(R.id.btnConsume);
        layBtnSubsPurchase = view.findViewById(R.id.layBtnSubsPurchase);
        layBtnInAppPurchase = view.findViewById(R.id.layBtnInAppPurchase);
        layBtnConsume = view.findViewById(R.id.layBtnConsume);
        listAllPremium = view.findViewById(R.id.listAllPremium);
        btnClose = view.findViewById(R.id.btnClose);
        txtSubsDetailsHeadingPro = view.findViewById(R.id.txtSubsDetailsHeadingPro);
        txtSubsDetailsProcess = view.findViewById(R.id.txtSubsDetailsProcess);
        shimmerEffect = view.findViewById(R.id.shimmer_view_container);
        relativeWhiteSimmerBg = view.findViewById(R.id.relativeWhiteSimmerBg);
        btnSubsPurchaseImageView = view.findViewById(R.id.btnSubsPurchaseImageView);
        scrollview = view.findViewById(com.karumi.dexter.R.id.scrollView);
        // The AdvertRunnable with mode 1 runs once, one second after the view is created.
        handler = new Handler();
        runnable = new AdvertRunnable(this, 1);
        handler.postDelayed(runnable, 1000);
        handlerLaunchPurchaseFlow = new Handler();
        // Created here but posted only from onClick, after each purchase or plan click.
        runnableLaunchPurchaseFlow = new AdvertRunnable(this, 2);
        // Each ratio equals the width divided by the height passed with it: 360/147 is about
        // 2.449, 360/143 about 2.517 and 360/155 about 2.323.
        layAdvertisePager.setAspectRatio(2.4489796f, 360f, 147f);
        this.layTopView.setAspectRatio(2.5174825f, 360f, 143f);
        this.layBottomView.setAspectRatio(2.3225806f, 360f, 155f);
        pagerAdvertise.setClipChildren(false);
        ArrayList<String> advLists = new ArrayList<>();
        advLists.add("premium_card/premium_card_one.webp");
        advLists.add("premium_card/premium_card_two.webp");
        advLists.add("premium_card/premium_card_three.webp");
        if (advLists.size() > 0) {
            ImageLoader2 imageLoader = new ImageLoader2(baseActivity);
            PagerImageAdapter pagerAdapter = new PagerImageAdapter();
            pagerAdapter.items = new ArrayList<>();
            pagerAdapter.items.addAll(advLists);
            pagerAdapter.imageLoader = imageLoader;
            Log.i("PurchasePagerAdapter", "advLists Size :" + advLists.size());
            pagerAdvertise.setAdapter(pagerAdapter);
            try {
                // Automatic paging starts only for users who are not marked as purchased.
                if (!SessionManager.getShared().isPurchasedAdFree()) {
                    // timerHandler is assigned in the constructor, so this test passes while
                    // timerRunnable is still null. runnableIntCount then makes sure the
                    // five-second post happens only once.
                    if (timerHandler == null || timerRunnable == null) {
                        timerRunnable = new AdvertRunnable(this, 0);
                        if (runnableIntCount == 0) {
                            timerHandler.postDelayed(timerRunnable, 5000);
                            runnableIntCount = 1;
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The indicator follows the pager's page changes and animates with SCALE.
            circleAdvIndicator.setViewPager(pagerAdvertise);
            circleAdvIndicator.setAnimationType(AnimationType.SCALE);
        } else {
            if (layAdvertisePager != null) {
                layAdvertisePager.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgressBar();
        // Tears down the shared controller so that the next screen to register starts from a fresh
        // connection. The client is released and dropped, both flags are cleared, and the retry
        // delay goes back to 1000 ms.
        ActivityDialogController controller = ActivityDialogController.obtain();
        controller.release();
        controller.billingClient = null;
        controller.isSyncing = false;
        controller.isReady = false;
        controller.retryDelayMs = 1000;
        // releaseResources also runs from onDetach. Each of its steps is null-checked, so a second
        // run does no further work.
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        // Drops the references to views of the destroyed hierarchy and removes the click listeners
        // set in onViewCreated, so the fragment instance stops holding those views.
        super.onDestroyView();
        if (txtViewOneTimeSuccessfulMsg != null) {
            txtViewOneTimeSuccessfulMsg = null;
        }
        if (txtSubsDetailsHeadingPro != null) {
            txtSubsDetailsHeadingPro = null;
        }
        if (txtMonthlyPriceDetails != null) {
            txtMonthlyPriceDetails = null;
        }
        if (txtWeeklyPriceDetails != null) {
            txtWeeklyPriceDetails = null;
        }
        if (txtTwelveMonthPriceDetails != null) {
            txtTwelveMonthPriceDetails = null;
        }
        if (txtSubsDetailsProcess != null) {
            txtSubsDetailsProcess = null;
        }
        if (txtSixMonthlyPriceDetails != null) {
            txtSixMonthlyPriceDetails = null;
        }
        if (relativeWhiteSimmerBg != null) {
            relativeWhiteSimmerBg = null;
        }
        if (shimmerEffect != null) {
            shimmerEffect = null;
        }
        if (listAllPremium != null) {
            // The adapter is detached from the RecyclerView before both references are dropped.
            listAllPremium.setAdapter(null);
            listAllPremium = null;
        }
        if (premiumAdapter != null) {
            premiumAdapter = null;
        }
        // Cleared but kept, so onViewCreated for a new view can fill it again, unless
        // releaseResources has already set it to null.
        if (premiumCardList != null) {
            premiumCardList.clear();
        }
        if (txtViewSixMonthPrice_Live != null) {
            txtViewSixMonthPrice_Live = null;
        }
        if (txtViewOneMonthPrice_Live != null) {
            txtViewOneMonthPrice_Live = null;
        }
        if (txtViewOfferText_TwelveMonth != null) {
            txtViewOfferText_TwelveMonth = null;
        }
        if (txtViewOfferText_SixMonth != null) {
            txtViewOfferText_SixMonth = null;
        }
        if (layParentSixMonths != null) {
            layParentSixMonths.setOnClickListener(null);
            layParentSixMonths.removeAllViews();
            layParentSixMonths = null;
        }
        if (layParentOneMonth != null) {
            layParentOneMonth.setOnClickListener(null);
            layParentOneMonth.removeAllViews();
            layParentOneMonth = null;
        }
        if (txtOneTimePrice_Live != null) {
            txtOneTimePrice_Live = null;
        }
        if (txtOneTimePrice_Original != null) {
            txtOneTimePrice_Original = null;
        }
        if (txtViewSixMonthPrice_Original != null) {
            txtViewSixMonthPrice_Original = null;
        }
        if (txtViewTwelveMonthPrice_Live != null) {
            txtViewTwelveMonthPrice_Live = null;
        }
        if (btnClose != null) {
            btnClose.setOnClickListener(null);
            btnClose = null;
        }
        if (viewAllPurchase != null) {
            viewAllPurchase = null;
        }
        if (layBtnConsume != null) {
            layBtnConsume.removeAllViews();
            layBtnConsume = null;
        }
        if (layBtnInAppPurchase != null) {
            layBtnInAppPurchase.removeAllViews();
            layBtnInAppPurchase = null;
        }
        if (layBtnSubsPurchase != null) {
            layBtnSubsPurchase.removeAllViews();
            layBtnSubsPurchase = null;
        }
        if (containerOneTimePurchase != null) {
            containerOneTimePurchase.removeAllViews();
            containerOneTimePurchase = null;
        }
        if (laySuccessOneTimePurchased != null) {
            laySuccessOneTimePurchased.removeAllViews();
            laySuccessOneTimePurchased = null;
        }
        if (containerSubsDetails != null) {
            containerSubsDetails.removeAllViews();
            containerSubsDetails = null;
        }
        if (layParentTwelveMonths != null) {
            layParentTwelveMonths.setOnClickListener(null);
            layParentTwelveMonths.removeAllViews();
            layParentTwelveMonths = null;
        }
        if (btnSubsPurchase != null) {
            btnSubsPurchase.setOnClickListener(null);
            btnSubsPurchase = null;
        }
        if (txtOfferLabelOneTime != null) {
            txtOfferLabelOneTime.setOnClickListener(null);
            txtOfferLabelOneTime = null;
        }
        if (btnConsume != null) {
            btnConsume.setOnClickListener(null);
            btnConsume = null;
        }
        if (viewAllPurchase != null) {
            viewAllPurchase.removeAllViews();
            viewAllPurchase = null;
        }
        if (layParentOneTime != null) {
            layParentOneTime.setOnClickListener(null);
            layParentOneTime.removeAllViews();
            layParentOneTime = null;
        }
        if (txtViewPrivacyPolicyLink != null) {
            txtViewPrivacyPolicyLink.setOnClickListener(null);
            txtViewPrivacyPolicyLink = null;
        }
        if (txtViewTermsOfUseLink != null) {
            txtViewTermsOfUseLink.setOnClickListener(null);
            txtViewTermsOfUseLink = null;
        }
        if (txtViewRestorePurchase != null) {
            txtViewRestorePurchase.setOnClickListener(null);
            txtViewRestorePurchase = null;
        }
        if (containerLinkClick != null) {
            containerLinkClick = null;
        }
        if (txtViewNoCommitTagLine != null) {
            txtViewNoCommitTagLine = null;
        }
        if (txtOneYearActivePlan != null) {
            txtOneYearActivePlan = null;
        }
        if (txtOneMonthActivePlan != null) {
            txtOneMonthActivePlan = null;
        }
        if (rdOneTime != null) {
            rdOneTime = null;
        }
        if (rdOneMonth != null) {
            rdOneMonth = null;
        }
        if (rdOneYear != null) {
            rdOneYear = null;
        }
        if (layOneYear != null) {
            layOneYear = null;
        }
        if (layOneMonth != null) {
            layOneMonth = null;
        }
        if (layOneTime != null) {
            layOneTime = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    public final void releaseResources() {
        // Frees what lives longer than the view: the Gson instance, the purchase to consume, the
        // app name and the feature list. It also cancels a pending runnableLaunchPurchaseFlow so
        // that it cannot run after the fragment is gone.
        if (gson != null) {
            gson = null;
        }
        if (purchaseToConsume != null) {
            purchaseToConsume = null;
        }
        if (appNAME != null) {
            appNAME = null;
        }
        if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
            // removeCallbacks cancels a launch-flow runnable that was posted but has not run yet.
            handlerLaunchPurchaseFlow.removeCallbacks(runnableLaunchPurchaseFlow);
            handlerLaunchPurchaseFlow = null;
            runnableLaunchPurchaseFlow = null;
        }
        if (premiumCardList != null) {
            premiumCardList.clear();
            premiumCardList = null;
        }
    }

    /**
     * Saves that the product details have to be queried again after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one that onCreate reads. It is saved as true on every save.
        outState.putBoolean("need_to_call_query_inventory", true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the ScrollView to bring relativeWhiteSimmerBg into view when the screen opens.
        if (scrollview != null && relativeWhiteSimmerBg != null) {
            scrollview.requestChildFocus(relativeWhiteSimmerBg, relativeWhiteSimmerBg);
        }
        // The feature cards are set up only while the fragment is attached and the RecyclerView
        // was found. The order of the adds below is the order in which the cards appear.
        if (AppUtils.isContextValid(this.baseActivity) && isAdded() && listAllPremium != null) {
            premiumCardList.add("premium_card/ic_premium_template.webp");
            premiumCardList.add("premium_card/ic_remove_watermark.webp");
            premiumCardList.add("premium_card/ic_remove_ad.webp");
            premiumCardList.add("premium_card/ic_custom_support.webp");
            premiumCardList.add("premium_card/ic_save_as.webp");
            premiumCardList.add("premium_card/ic_full_hd_image.webp");
            premiumCardList.add("premium_card/ic_link_feature.webp");
            premiumCardList.add("premium_card/ic_custom_size.webp");
            premiumCardList.add("premium_card/ic_bg_remover.webp");
            premiumCardList.add("premium_card/ic_shape_crop.webp");
            premiumCardList.add("premium_card/ic_color_picker.webp");
            premiumCardList.add("premium_card/ic_my_art.webp");
            premiumCardList.add("premium_card/ic_auto_resize.webp");
            premiumCardList.add("premium_card/ic_multi_page.webp");
            premiumCardList.add("premium_card/ic_unlimited_graphics_new.webp");
            premiumCardList.add("premium_card/ic_backgrounds.webp");
            premiumCardList.add("premium_card/ic_unlimited_shapes.webp");
            premiumCardList.add("premium_card/ic_text_arts.webp");
            premiumCardList.add("premium_card/ic_unlimited_fonts.webp");
            premiumCardList.add("premium_card/ic_background_border.webp");
            premiumCardList.add("premium_card/ic_shadow_themes.webp");
            premiumCardList.add("premium_card/img_text_theme.webp");
            premiumCardList.add("premium_card/ic_text_effects.webp");
            premiumCardList.add("premium_card/ic_curve_text.webp");
            premiumCardList.add("premium_card/ic_text_bullets.webp");
            premiumCardList.add("premium_card/img_pro_img_border.webp");
            premiumCardList.add("premium_card/ic_filter_effects.webp");
            premiumCardList.add("premium_card/ic_blending_overlays.webp");
            premiumCardList.add("premium_card/ic_sticker_mask.webp");
            premiumCardList.add("premium_card/ic_pictogram.webp");
            premiumCardList.add("premium_card/ic_canvas_drawing.webp");
            // The adapter reads the same list instance, so clearing it in onDestroyView also
            // empties the adapter's data.
            ImageLoader2 imageLoader = new ImageLoader2(this.baseActivity);
            PremiumCardAdapter cardAdapter = new PremiumCardAdapter();
            cardAdapter.imageLoader = imageLoader;
            cardAdapter.imageUrls = premiumCardList;
            premiumAdapter = cardAdapter;
            LinearLayoutManager llmAlbum = new LinearLayoutManager(this.baseActivity);
            llmAlbum.setOrientation(LinearLayoutManager.HORIZONTAL);
            listAllPremium.setLayoutManager(llmAlbum);
            listAllPremium.setAdapter(premiumAdapter);
            // The touch and scroll listeners (mode 1) receive this fragment and respond to
            // interaction with the card list.
            listAllPremium.addOnItemTouchListener(new PremiumTouchListener(this, 1));
            listAllPremium.addOnScrollListener(new PremiumScrollListener(this, 1));
        }
        // Every listener is this fragment, and onClick tells the views apart by id. Each view is
        // null-checked, because a layout without that view leaves its field null.
        if (btnClose != null) {
            btnClose.setOnClickListener(this);
        }
        if (layParentOneMonth != null) {
            layParentOneMonth.setOnClickListener(this);
        }
        if (layParentWeek != null) {
            layParentWeek.setOnClickListener(this);
        }
        if (layParentSixMonths != null) {
            layParentSixMonths.setOnClickListener(this);
        }
        if (layParentTwelveMonths != null) {
            layParentTwelveMonths.setOnClickListener(this);
        }
        if (layParentOneTime != null) {
            layParentOneTime.setOnClickListener(this);
        }
        if (layBtnInAppPurchase != null) {
            layBtnInAppPurchase.setOnClickListener(this);
        }
        if (layBtnConsume != null) {
            layBtnConsume.setOnClickListener(this);
        }
        if (layBtnSubsPurchase != null) {
            layBtnSubsPurchase.setOnClickListener(this);
        }
        if (txtViewTermsOfUseLink != null) {
            txtViewTermsOfUseLink.setOnClickListener(this);
        }
        if (txtViewPrivacyPolicyLink != null) {
            txtViewPrivacyPolicyLink.setOnClickListener(this);
        }
        if (txtViewRestorePurchase != null) {
            txtViewRestorePurchase.setOnClickListener(this);
        }
        // ACTIVATE THE CLIENT
        ActivityDialogController.obtain().register(this, this.baseActivity);
        // Draws the default purchase UI for the configured mode first; the stored-purchase branch
        // below then overrides parts of it.
        displayPurchaseSelectionUI2("onViewCreated() \n> ");
        // reflect the stored active purchase
        String activePurchaseId = getActivePurchaseId();
        // An empty id means not purchased, nothing stored, or unreadable JSON; in those cases the
        // default UI stays.
        if (!activePurchaseId.isEmpty()) {
            // One-time owner: the success block replaces the plan list, the tagline and the
            // restore link.
            if (ACTIVE_PURCHASE_ID_AD_FREE.equals(activePurchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                if (laySuccessOneTimePurchased != null) {
                    laySuccessOneTimePurchased.setVisibility(View.VISIBLE);
                }
                if (txtViewNoCommitTagLine != null) {
                    txtViewNoCommitTagLine.setVisibility(View.GONE);
                }
                if (txtViewRestorePurchase != null) {
                    txtViewRestorePurchase.setVisibility(View.GONE);
                }
                if (viewAllPurchase != null) {
                    viewAllPurchase.setVisibility(View.GONE);
                }
                if (relativeWhiteSimmerBg != null) {
                    relativeWhiteSimmerBg.setVisibility(View.GONE);
                }
                if (containerSubsDetails != null) {
                    containerSubsDetails.setVisibility(View.GONE);
                }
                try {
                    if (AssetUtils.gson == null) {
                        AssetUtils.gson = new GsonBuilder().create();
                    }
                    Purchase purchaseObj = AssetUtils.gson.fromJson(SessionManager.getShared().getPurchasedDetail(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                final String resourceBaseUrl = ApiEndpoints.resourceBaseUrl;
                // the consume button is not in use
                if (layBtnConsume != null) {
                    layBtnConsume.setVisibility(View.GONE);
                }
            } else if (ACTIVE_WEEKLY_PURCHASE_ID.equals(activePurchaseId)) {
                // Subscription owner: the owned product becomes that period's live id and the
                // selection moves to that period's code. updateSelectedPlanUi then marks the card
                // and turns the button into Manage or Resubscribe.
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                PURCHASE_SELECTION_TYPE = 5;
                updateSelectedPlanUi();
            } else if (ACTIVE_MONTHLY_PURCHASE_ID.equals(activePurchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                PURCHASE_SELECTION_TYPE = 1;
                updateSelectedPlanUi();
            } else if (ACTIVE_SIX_MONTHLY_PURCHASE_ID.equals(activePurchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                PURCHASE_SELECTION_TYPE = 2;
                updateSelectedPlanUi();
            } else if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.equals(activePurchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                PURCHASE_SELECTION_TYPE = 3;
                updateSelectedPlanUi();
            } else if (isWeeklyInactiveId(activePurchaseId)) {
                // An owned older weekly id becomes the live weekly id, so the weekly card and its
                // link refer to the older product.
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_WEEKLY_PURCHASE_ID = activePurchaseId;
                PURCHASE_SELECTION_TYPE = 5;
                updateSelectedPlanUi();
            } else if (isMonthlyInactiveId(activePurchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_MONTHLY_PURCHASE_ID = activePurchaseId;
                PURCHASE_SELECTION_TYPE = 1;
                updateSelectedPlanUi();
            } else if (isSixMonthInactiveId(activePurchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_SIX_MONTHLY_PURCHASE_ID = activePurchaseId;
                PURCHASE_SELECTION_TYPE = 2;
                updateSelectedPlanUi();
            } else if (isTwelveMonthInactiveId(activePurchaseId)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = activePurchaseId;
                PURCHASE_SELECTION_TYPE = 3;
                updateSelectedPlanUi();
            }
        }
        // RESUME THE CLIENT
        ActivityDialogController.obtain().register(this, this.baseActivity);
        // Asks for product details again only when none are cached (true); otherwise the sync
        // reuses the cached details (false).
        if (AppUtils.isContextValid(this.baseActivity) && isAdded()) {
            if (ActivityDialogController.obtain().productDetailsMap == null || ActivityDialogController.obtain().productDetailsMap.isEmpty()) {
                ActivityDialogController.obtain().startSync(true, Dismisser.AUTO_SYNC);
            } else {
                ActivityDialogController.obtain().startSync(false, Dismisser.AUTO_SYNC);
            }
        }
    }

    /**
     * Makes Button As Buy Subs
     */
    public final void showSubsButtonDefault() {
        // Needs the button, its card and its icon. It paints the card green with white text and a
        // white arrow, sets the buy text and starts the shimmer. updateSelectedPlanUi uses it
        // whenever the selected plan is not the stored purchase.
        if (btnSubsPurchase != null && layBtnSubsPurchase != null && btnSubsPurchaseImageView != null) {
            layBtnSubsPurchase.setCardBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.purchase_green, null));
            String text2 = btnSubs;
            btnSubsPurchaseImageView.setImageResource(R.drawable.ic_arrow_white);
            btnSubsPurchase.setTextColor(Color.WHITE);
            btnSubsPurchase.setText(text2);
            if (shimmerEffect != null) {
                shimmerEffect.showShimmer(true);
            }
        }
    }

    /**
     * Returns The Active Purchased Id.
     * Returns empty.
     */
    public final String getActivePurchaseId() {
        // Returns the first non-empty product id of the stored purchase. The result stays empty
        // when the user is not marked purchased, the stored JSON is empty or unreadable, or the
        // purchase lists no product.
        String mPurchaseID = "";
        // load user's active purchase data
        if (SessionManager.getShared().isPurchasedAdFree() && SessionManager.getShared().getPurchasedDetail() != null && !SessionManager.getShared().getPurchasedDetail().isEmpty()) {
            Purchase purchaseObj = null;
            try {
                purchaseObj = getGson().fromJson(SessionManager.getShared().getPurchasedDetail(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (purchaseObj != null) {
                purchaseObj.getProducts();
                if (purchaseObj.getProducts().size() > 0) {
                    purchaseObj.getProducts().toString();
                    for (String s : purchaseObj.getProducts()) {
                        if (s != null && s.length() > 0) {
                            mPurchaseID = s;
                            break;
                        }
                    }
                }
            }
        }
        return mPurchaseID;
    }

    /**
     * Returns The Active Purchased Token.
     * Returns empty.
     */
    public final String getPurchaseToken() {
        // Reads the stored purchase the same way as getActivePurchaseId but returns its token.
        // Both launchers pass it to the controller as the old purchase token; it is empty when
        // nothing is stored.
        String purchaseToken = "";
        if (SessionManager.getShared().isPurchasedAdFree() && SessionManager.getShared().getPurchasedDetail() != null && !SessionManager.getShared().getPurchasedDetail().isEmpty()) {
            Purchase purchaseObj = null;
            try {
                purchaseObj = getGson().fromJson(SessionManager.getShared().getPurchasedDetail(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (purchaseObj != null && purchaseObj.getPurchaseToken() != null && !purchaseObj.getPurchaseToken().isEmpty()) {
                purchaseToken = purchaseObj.getPurchaseToken();
            }
        }
        return purchaseToken;
    }

    /**
     * Returns the lazily created Gson instance
     */
    public final Gson getGson() {
        // Created on first use, and again after releaseResources has set it to null.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Returns The Live Plan ID for a plan type (1 month, 2 six months, 3 twelve months, 5 weekly).
     * Returns empty.
     */
    public final String getLivePlanId(int PURCHASE_TYPE_ID) {
        // Code 4 (one time) and any unknown code return the empty string.
        String id = "";
        switch (PURCHASE_TYPE_ID) {
            case 5:
                id = LIVE_WEEKLY_PURCHASE_ID;
                break;
            case 1:
                id = LIVE_MONTHLY_PURCHASE_ID;
                break;
            case 2:
                id = LIVE_SIX_MONTHLY_PURCHASE_ID;
                break;
            case 3:
                id = LIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;
        }
        return id;
    }

    /**
     * Returns The Live Plan ID of the selected plan.
     * Returns empty.
     */
    public final String getSelectedActiveId() {
        // With the one-time option selected (code 4) the result is empty, so it never equals a
        // stored subscription id.
        String mActiveID = "";
        switch (PURCHASE_SELECTION_TYPE) {
            case 5:
                mActiveID = getLivePlanId(5);
                break;
            case 1:
                mActiveID = getLivePlanId(1);
                break;
            case 2:
                mActiveID = getLivePlanId(2);
                break;
            case 3:
                mActiveID = getLivePlanId(3);
                break;
        }
        return mActiveID;
    }

    /**
     * Returns whether the selected plan differs from the stored purchase.
     * > True, if nothing is purchased or the stored purchase id is not the selected one.
     * > False, if the selected plan is the stored purchase, or the stored purchase can't be read.
     */
    public final boolean isSubsPurchaseChangeNeeded() {
        // Compares the stored purchase's first product id with the selected plan's live id. Not
        // purchased gives true. With monthly m1 stored, selecting monthly gives false and
        // selecting twelve months gives true. onClick launches a purchase only when the result is
        // true.
        boolean isSubsChangeNeeded = false;
        final String mActiveId = getSelectedActiveId();
        // load user's active purchase data
        String mPurchaseID = "";
        if (SessionManager.getShared().isPurchasedAdFree()) {
            if (SessionManager.getShared().getPurchasedDetail() != null && !SessionManager.getShared().getPurchasedDetail().isEmpty()) {
                Purchase purchaseObj = null;
                try {
                    purchaseObj = getGson().fromJson(SessionManager.getShared().getPurchasedDetail(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (purchaseObj != null) {
                    purchaseObj.getProducts();
                    if (purchaseObj.getProducts().size() > 0) {
                        for (String s : purchaseObj.getProducts()) {
                            if (s != null && s.length() > 0) {
                                mPurchaseID = s;
                                break;
                            }
                        }
                    }
                    if (mPurchaseID.isEmpty() || !mActiveId.equals(mPurchaseID)) {
                        isSubsChangeNeeded = true;
                    }
                }
            }
        } else {
            isSubsChangeNeeded = true;
        }
        return isSubsChangeNeeded;
    }

    public final void handlePurchaseSuccess(Purchase mPurchase, boolean isInAppObjectivePurchase, Dismisser targetDismisser) {
        // The purchase is stored first so that every redraw below, which reads SessionManager,
        // already sees it. Both the shared session's flag and the static flag are set.
        SessionManager.getShared().setPurchasedDetail(getGson().toJson(mPurchase, Purchase.class));
        SessionManager.getShared().setPurchasedAdFree(true);
        SessionManager.setPurchaseAdFree(true);
        // Only a purchase launched from this screen is celebrated. An auto-renewing one shows the
        // dialog. A non-renewing one shows it only when it is the one-time product, and its
        // success message is set first.
        if (isCelebrationDialogShow) {
            isFromFirstTime = true;
            if (mPurchase != null) {
                if (mPurchase.isAutoRenewing()) {
                    showCelebrationDialog();
                } else {
                    if (isInAppObjectivePurchase) {
                        if (txtViewOneTimeSuccessfulMsg != null) {
                            txtViewOneTimeSuccessfulMsg.setText(msg_OneTimePurchaseSuccessful_1);
                        }
                        showCelebrationDialog();
                    }
                }
            }
        }
        // A successful restore gets its own toast in addition to the redraw.
        if (targetDismisser == Dismisser.RESTORE) {
            showToast(purchase_text_restored_successfully);
        }
        // One-time owner: every purchase option is hidden and the success block is shown instead.
        if (isInAppObjectivePurchase) {
            hideInAppButtons();
            hideSuccessOneTime();
            if (layBtnSubsPurchase != null) {
                layBtnSubsPurchase.setVisibility(View.GONE);
            }
            if (containerSubsDetails != null) {
                containerSubsDetails.setVisibility(View.GONE);
            }
            if (containerSubsDetails != null) {
                containerSubsDetails.setVisibility(View.GONE);
            }
            if (viewAllPurchase != null) {
                viewAllPurchase.setVisibility(View.GONE);
            }
            if (relativeWhiteSimmerBg != null) {
                relativeWhiteSimmerBg.setVisibility(View.GONE);
            }
            if (laySuccessOneTimePurchased != null) {
                laySuccessOneTimePurchased.setVisibility(View.VISIBLE);
            }
            if (txtViewNoCommitTagLine != null) {
                txtViewNoCommitTagLine.setVisibility(View.GONE);
            }
            if (txtViewRestorePurchase != null) {
                txtViewRestorePurchase.setVisibility(View.GONE);
            }
            final String resourceBaseUrl = ApiEndpoints.resourceBaseUrl;
            // the consume button is not in use
            if (layBtnConsume != null) {
                layBtnConsume.setVisibility(View.GONE);
            }
        } else {
            // Subscription owner: the smallest price is refreshed before updateSubsPrices, because
            // the savings it prints are computed from it. The selection is then redrawn so the
            // button becomes Manage or Resubscribe.
            updateSmallestPlanPrice("userHasPurchasedPremiumSubs() \n");
            if (containerSubsDetails != null) {
                containerSubsDetails.setVisibility(View.VISIBLE);
            }
            if (containerSubsDetails != null) {
                containerSubsDetails.setVisibility(View.VISIBLE);
            }
            updateSubsPrices("userHasPurchasedPremiumSubs() \n> ");
            updateSelectedPlanUi();
        }
    }

    /**
     * Clears the stored purchase and shows the purchase selection UI again.
     */
    public final void setPurchaseStateAfterBillingError2(boolean hasPurchaseError, Dismisser m, String errAppend) {
        // Clears the stored JSON and both purchased flags, so every reader of SessionManager sees
        // a user without a purchase from here on.
        SessionManager.getShared().setPurchasedDetail("");
        SessionManager.getShared().setPurchasedAdFree(false);
        SessionManager.setPurchaseAdFree(false);
        // true resets the selection to the default plan and works out the purchase type again;
        // false keeps the user's current selection.
        updatePurchaseType(hasPurchaseError);
        // The live ids go back to the current ids, so an older product id no longer appears in
        // prices or links.
        LIVE_PURCHASE_ID_AD_FREE = ACTIVE_PURCHASE_ID_AD_FREE;
        LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
        LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
        LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
        LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
        if (m == Dismisser.RESTORE) {
            showToast(purchase_text_nothing_to_restore);
        }
        // Resetting the live ids can change which plan is smallest, so its price is recomputed
        // before the options are redrawn.
        updateSmallestPlanPrice(errAppend + "> userHasNotPurchase() \n");
        showPlanPriceViews();
        displayPurchaseSelectionUI2(errAppend + "> userHasNotPurchase() \n> ");
    }

    /**
     * Onclick(): InAppPurchase Button
     */
    public final void startInAppPurchase() {
        // Does nothing unless the current type is in-app.
        if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
            // With no product details cached, the controller is prepared to connect again. A
            // missing state or state 0 only resets the retry delay to 1000 ms; state 3 also calls
            // resetState first. Any other state is left as it is.
            if (ActivityDialogController.obtain().productDetailsMap == null || ActivityDialogController.obtain().productDetailsMap.isEmpty()) {
                // reset billing state to reconnect again.
                boolean needBillingStateReset = false;
                ActivityDialogController client = ActivityDialogController.obtain();
                if (client.billingState == null || client.billingState.state == 0) {
                    needBillingStateReset = true;
                } else {
                    if ((client.billingState != null ? client.billingState.state : -1) == 3) {
                        needBillingStateReset = true;
                        client.resetState();
                    }
                }
                if (needBillingStateReset) {
                    client.retryDelayMs = 1000;
                }
            }
            // The stored purchase's token, if any, is sent as the old token; it is empty when
            // nothing is stored.
            String sourceOldPurchaseToken = getPurchaseToken();
            isCelebrationDialogShow = true;
            // Launches the one-time product with no old product id and the ONE_TIME offer. The
            // result comes back through the billing callbacks with the PURCHASE_IN_APP dismisser.
            ActivityDialogController.obtain().launchPurchase(baseActivity, "inapp", ACTIVE_PURCHASE_ID_AD_FREE, "", sourceOldPurchaseToken, Dismisser.PURCHASE_IN_APP, PurchaseOffer.ONE_TIME);
        }
    }

    /**
     * Launches the subscription purchase flow
     *
     * @param newSkuPlanId Purchase Plan Id
     */
    public final void startSubsPurchase(String newSkuPlanId) {
        // Same reconnection preparation as in startInAppPurchase.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
        if (ActivityDialogController.obtain().productDetailsMap == null || ActivityDialogController.obtain().productDetailsMap.isEmpty()) {
            // reset billing state to reconnect again.
            boolean needBillingStateReset = false;
            ActivityDialogController client = ActivityDialogController.obtain();
            if (client.billingState == null || client.billingState.state == 0) {
                needBillingStateReset = true;
            } else {
                if ((client.billingState != null ? client.billingState.state : -1) == 3) {
                    needBillingStateReset = true;
                    client.resetState();
                }
            }
            if (needBillingStateReset) {
                client.retryDelayMs = 1000;
            }
        }
        // A stored purchase's product id and token are passed as the plan being replaced; with
        // nothing stored the old id is empty. Buying yearly while monthly m1 is stored sends m1 as
        // the old id.
        final String runningPlanId = getActivePurchaseId();
        String sourceOldPurchaseToken = getPurchaseToken();
        if (!runningPlanId.isEmpty()) {
            isCelebrationDialogShow = true;
            ActivityDialogController.obtain().launchPurchase(baseActivity, "subs", newSkuPlanId, runningPlanId, sourceOldPurchaseToken, Dismisser.PURCHASE_SUBS, PurchaseOffer.BASE_PLAN);
        } else {
            isCelebrationDialogShow = true;
            ActivityDialogController.obtain().launchPurchase(baseActivity, "subs", newSkuPlanId, "", sourceOldPurchaseToken, Dismisser.PURCHASE_SUBS, PurchaseOffer.BASE_PLAN);
        }
    }

    /**
     * Marks the selected plan as the active purchased plan.
     */
    public final void showActivePlanState() {
        // Hides the one-time views and the in-app buttons, then marks the selected plan's card
        // with the success drawable and shows its active label. Nothing is marked for code 4 or
        // while the fragment is detached.
        hideSuccessOneTime();
        hideInAppButtons();
        if (PURCHASE_SELECTION_TYPE == 1) {
            if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                if (rdOneMonth != null && txtOneMonthActivePlan != null && layOneMonth != null) {
                    rdOneMonth.setImageResource(R.drawable.ic_purchase_success);
                    txtOneMonthActivePlan.setVisibility(View.VISIBLE);
                    layOneMonth.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_success));
                }
            }
        } else if (PURCHASE_SELECTION_TYPE == 2) {
            if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                if (rdSixMonth != null && txtSixActivePlan != null && laySixMonths != null) {
                    txtSixActivePlan.setVisibility(View.VISIBLE);
                    rdSixMonth.setImageResource(R.drawable.ic_purchase_success);
                    laySixMonths.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_success));
                }
            }
        } else if (PURCHASE_SELECTION_TYPE == 3) {
            if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                if (rdOneYear != null && txtOneYearActivePlan != null && layOneYear != null) {
                    rdOneYear.setImageResource(R.drawable.ic_purchase_success);
                    txtOneYearOfferLabel.setBackgroundResource(R.drawable.bg_rounded_light_green);
                    txtOneYearActivePlan.setVisibility(View.VISIBLE);
                    layOneYear.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_success));
                }
            }
        } else if (PURCHASE_SELECTION_TYPE == 5) {
            if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                if (rdOneWeek != null && txtOneWeekActivePlan != null && layOneWeek != null) {
                    rdOneWeek.setImageResource(R.drawable.ic_purchase_success);
                    txtOneWeekActivePlan.setVisibility(View.VISIBLE);
                    layOneWeek.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_success));
                }
            }
        }
    }

    /**
     * Resets the live ids of all plans except the given one to the active ids
     *
     * @param PURCHASE_TYPE_ID Subscription Plan ID
     */
    public final void syncLivePurchaseIds(int PURCHASE_TYPE_ID) {
        // Puts every period except the given one back on its current id; the given period's live
        // id stays as the caller set it. Called with 1 after the monthly live id became older id
        // m0, weekly, six months and twelve months return to their current ids while monthly keeps
        // m0. Any other code changes nothing.
        switch (PURCHASE_TYPE_ID) {
            case 1:
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;
            case 2:
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;
            case 3:
                LIVE_WEEKLY_PURCHASE_ID = ACTIVE_WEEKLY_PURCHASE_ID;
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                break;
            case 5:
                LIVE_MONTHLY_PURCHASE_ID = ACTIVE_MONTHLY_PURCHASE_ID;
                LIVE_SIX_MONTHLY_PURCHASE_ID = ACTIVE_SIX_MONTHLY_PURCHASE_ID;
                LIVE_TWELVE_MONTHLY_PURCHASE_ID = ACTIVE_TWELVE_MONTHLY_PURCHASE_ID;
                break;
        }
    }

    /**
     * Marks the one time option as selected.
     */
    public final void showOneTimeSelected() {
        // Shows the in-app button, then paints the one-time card, label and radio icon as
        // selected. The painting happens only when all three views exist and the fragment is
        // attached.
        showInAppButton();
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            if (rdOneTime != null && layOneTime != null && txtLiteTimeOfferLabel != null) {
                rdOneTime.setImageResource(R.drawable.ic_purchase_select);
                txtLiteTimeOfferLabel.setBackgroundResource(R.drawable.bg_rounded_yellow_select);
                layOneTime.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_select));
            }
        }
    }

    /**
     * Helper method to update lowest plan price from the product details
     *
     * @param errAppend Append Logger Text for debugging purpose.
     */
    public final void updateSmallestPlanPrice(String errAppend) {
        // reset current smallest price plan id
        if (getLivePlanId(5) != null && !getLivePlanId(5).isEmpty()) {
            // Picks the first non-empty live id in the order weekly, monthly, six months, twelve
            // months. With weekly empty and monthly set to m1, m1 becomes the smallest plan. When
            // all four are empty, the previous id is kept.
            current_available_smallest_plan_id = getLivePlanId(5);
        } else if (getLivePlanId(1) != null && !getLivePlanId(1).isEmpty()) {
            current_available_smallest_plan_id = getLivePlanId(1);
        } else if (getLivePlanId(2) != null && !getLivePlanId(2).isEmpty()) {
            current_available_smallest_plan_id = getLivePlanId(2);
        } else if (getLivePlanId(3) != null && !getLivePlanId(3).isEmpty()) {
            current_available_smallest_plan_id = getLivePlanId(3);
        }
        // set current available price
        String newAppendLog = ListUtils.appendLog(errAppend, "> setAvailableSmallestPlanPriceAmountInMicros() \n");
        if (current_available_smallest_plan_id != null && !current_available_smallest_plan_id.isEmpty()) {
            // The price is looked up by id through ScreenUtils.findSkuDetails. When no details are
            // found the previous price stays (0 at start), and every saving computed from it uses
            // that value.
            PlanPriceDetails productDetails = ScreenUtils.findSkuDetails(current_available_smallest_plan_id, ListUtils.appendLog(newAppendLog, "> getPriceAmountInMicros() \n"), baseActivity);
            if (productDetails != null) {
                smallest_plan_price_amount_in_micros = productDetails.priceMicros;
            }
        }
    }

    /**
     * Resets the selection to the default plan and derives the current purchase type from it.
     */
    public final void updatePurchaseType(boolean hasPurchase) {
        // Acts only when hasPurchase is true. In the combined mode the selection code decides the
        // type: a default of 4 gives in-app, 1, 2, 3 or 5 give subscription, and any other code
        // keeps the previous type.
        if (hasPurchase) {
            PURCHASE_SELECTION_TYPE = defaultPurchaseSelection;
            if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
            } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
            } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_BOTH)) {
                if (PURCHASE_SELECTION_TYPE == 4) {
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                } else if (PURCHASE_SELECTION_TYPE == 1 || PURCHASE_SELECTION_TYPE == 2 || PURCHASE_SELECTION_TYPE == 3 || PURCHASE_SELECTION_TYPE == 5) {
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                }
            }
        }
    }
    // ----------------------------------------------- Update Price Tags & Benefits -----------------------------------------------

    /**
     * Shows the configured one month prices when no product details are available
     */
    public final void updateOneMonthPrice() {
        try {
            // Fallback used when no product details are usable. The configured monthly text fills
            // both the price and the description, which is built from the monthly description
            // string.
            if (txtViewOneMonthPrice_Live != null && txtMonthlyPriceDetails != null && txtPerWeekPriceForOneMonth != null && lnrOneMonth != null) {
                String mPriceTag;
                String mPriceDisc;
                mPriceTag = ACTIVE_MONTHLY_PURCHASE_AMOUNT_LIVE;
                txtViewOneMonthPrice_Live.setText(mPriceTag);
                String mPriceTagToUse = ACTIVE_MONTHLY_PURCHASE_AMOUNT_LIVE;
                mPriceDisc = String.format(app_subs_description_monthly_price, mPriceTagToUse);
                txtMonthlyPriceDetails.setText(mPriceDisc);
                // check weekly price details here
                if ((ACTIVE_WEEKLY_PURCHASE_ID != null && !ACTIVE_WEEKLY_PURCHASE_ID.isEmpty()) || (!(SUBS_WEEKLY_INACTIVE_IDS_LIST == null) && SUBS_WEEKLY_INACTIVE_IDS_LIST.size() > 0)) {
                    // The per-week line appears when any weekly plan is configured, whether by a
                    // current or an older id. Its parts are joined as currency, figure and suffix,
                    // so "$", "2" and "/wk" would read "$2/wk".
                    txtPerWeekPriceForOneMonth.setVisibility(View.VISIBLE);
                    lnrOneMonth.setVisibility(View.VISIBLE);
                    txtPerWeekPriceForOneMonth.setText(PRICE_CURRENCY + ACTIVE_PER_WEEK_OF_MONTH + price_tag_per_week);
                    txtViewOfferText_OneMonth.setText(DEFAULT_ONE_MONTH_OFFER);
                } else {
                    txtPerWeekPriceForOneMonth.setVisibility(View.GONE);
                    lnrOneMonth.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the in-app purchase button and hides the consume button.
     */
    public final void showInAppButton() {
        // Used whenever the one-time option is the active choice; the consume button is hidden
        // along with it.
        if (layBtnInAppPurchase != null) {
            layBtnInAppPurchase.setVisibility(View.VISIBLE);
        }
        if (layBtnConsume != null) {
            layBtnConsume.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the subscription purchase button.
     */
    public final void showSubsButton() {
        if (layBtnSubsPurchase != null) {
            layBtnSubsPurchase.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Purchase State : Clear Purchase UI Buttons (InApp, Consume)
     */
    public final void hideInAppButtons() {
        // Hides both in-app buttons. This happens when a subscription plan is chosen or when the
        // one-time product is owned.
        if (layBtnInAppPurchase != null) {
            layBtnInAppPurchase.setVisibility(View.GONE);
        }
        if (layBtnConsume != null) {
            layBtnConsume.setVisibility(View.GONE);
        }
    }

    /**
     * Purchase State : Hides the one time purchase views
     */
    public final void hideSuccessOneTime() {
        // Hides both the one-time success block and the one-time purchase card, as the
        // subscription-only layout and an active subscription require.
        if (laySuccessOneTimePurchased != null) {
            laySuccessOneTimePurchased.setVisibility(View.GONE);
        }
        if (containerOneTimePurchase != null) {
            containerOneTimePurchase.setVisibility(View.GONE);
        }
    }

    // ---------------------------------------------- SUBS DETAILS ----------------------------------------------

    /**
     * Purchase State : Not purchased
     */
    public final void showNoCommitTagLine() {
        // reset btn success layout UI
        if (laySuccessOneTimePurchased != null) {
            laySuccessOneTimePurchased.setVisibility(View.GONE);
        }
        // show commitment text
        if (txtViewNoCommitTagLine != null) {
            txtViewNoCommitTagLine.setVisibility(View.VISIBLE);
        }
        // show restore label
        if (txtViewRestorePurchase != null) {
            txtViewRestorePurchase.setVisibility(View.VISIBLE);
        }
    }

    // ---------------------------------------------- Subs Plan Details ----------------------------------------------

    /**
     * Shows the purchase options configured for the application purchase type.
     */
    public final void displayPurchaseSelectionUI2(String errAppend) {
        // Chooses one of three layouts by APPLICATION_PURCHASE_TYPE; a value matching none of them
        // leaves the views as they are. Each branch shows the plan area, the tagline and the
        // restore link, fills the prices, and then applies the current selection.
        String newLog = "";
        if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
            newLog = ListUtils.appendLog(errAppend, "displayPurchaseSelectionUI() \n> ");
            if (viewAllPurchase != null) {
                viewAllPurchase.setVisibility(View.VISIBLE);
            }
            if (relativeWhiteSimmerBg != null) {
                relativeWhiteSimmerBg.setVisibility(View.VISIBLE);
            }
            if (containerSubsDetails != null) {
                containerSubsDetails.setVisibility(View.GONE);
            }
            if (layBtnSubsPurchase != null) {
                layBtnSubsPurchase.setVisibility(View.GONE);
            }
            if (containerSubsDetails != null) {
                containerSubsDetails.setVisibility(View.GONE);
            }
            if (containerOneTimePurchase != null) {
                containerOneTimePurchase.setVisibility(View.VISIBLE);
            }
            // In-app mode: the subscription plans and their button are hidden, and the one-time
            // card and its button are shown.
            showInAppButton();
            showNoCommitTagLine();
            updateInAppPrice(newLog + "lunchInAppPurchaseUI() \n> ");
            // show one time selection UI
            deselectOneTime();
            // Runs right after deselectOneTime, which hides the in-app buttons.
            // showOneTimeSelected shows the in-app button again and applies the selected
            // drawables.
            showOneTimeSelected();
        } else if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
            newLog = ListUtils.appendLog(errAppend, "displayPurchaseSelectionUI() \n> ");
            if (viewAllPurchase != null) {
                viewAllPurchase.setVisibility(View.VISIBLE);
            }
            if (relativeWhiteSimmerBg != null) {
                relativeWhiteSimmerBg.setVisibility(View.VISIBLE);
            }
            // Subscription mode: the one-time views and in-app buttons are hidden before the
            // plans, prices and selection are drawn.
            hideSuccessOneTime();
            hideInAppButtons();
            showNoCommitTagLine();
            // show subs plans
            if (containerSubsDetails != null) {
                containerSubsDetails.setVisibility(View.VISIBLE);
            }
            if (containerSubsDetails != null) {
                containerSubsDetails.setVisibility(View.VISIBLE);
            }
            // build buttons & update prices
            showSubsButton();
            showPlanPriceViews();
            // Prices are filled before updateSelectedPlanUi, which then redraws the selection and
            // the buy button from the stored purchase.
            updateSubsPrices(newLog + "lunchSubsPurchaseUI() \n> ");
            updateSelectedPlanUi();
        } else {
            if (APPLICATION_PURCHASE_TYPE.equals(PURCHASE_TYPE_BOTH)) {
                newLog = ListUtils.appendLog(errAppend, "displayPurchaseSelectionUI() \n> ");
                if (viewAllPurchase != null) {
                    viewAllPurchase.setVisibility(View.VISIBLE);
                }
                if (relativeWhiteSimmerBg != null) {
                    relativeWhiteSimmerBg.setVisibility(View.VISIBLE);
                }
                if (containerOneTimePurchase != null) {
                    containerOneTimePurchase.setVisibility(View.VISIBLE);
                }
                showNoCommitTagLine();
                updateInAppPrice(newLog + "lunchBothPurchaseUI() \n> ");
                // set & show one time state
                deselectOneTime();
                // The one-time card is shown selected only when both the selection code and the
                // purchase type say one time.
                if (PURCHASE_SELECTION_TYPE == 4) {
                    if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                        showOneTimeSelected();
                    }
                }
                // show subs plans
                if (containerSubsDetails != null) {
                    containerSubsDetails.setVisibility(View.VISIBLE);
                }
                if (containerSubsDetails != null) {
                    containerSubsDetails.setVisibility(View.VISIBLE);
                }
                showPlanPriceViews();
                updateSubsPrices(newLog + "lunchBothPurchaseUI() \n> ");
                updateSelectedPlanUi();
                // show the button of the current purchase type
                if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_INAPP)) {
                    // The button is chosen last because updateSelectedPlanUi starts with
                    // deselectAllPlans, which hides the subscription button, and may show it
                    // again. Deciding here makes the current purchase type win.
                    showInAppButton();
                    if (layBtnSubsPurchase != null) {
                        layBtnSubsPurchase.setVisibility(View.GONE);
                    }
                } else {
                    if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                        showSubsButton();
                        hideInAppButtons();
                    }
                }
            }
        }
    }

    /**
     * Updates the subscription price texts from the product details, falling back to the configured prices.
     *
     * @param errAppend log-purpose
     */
    public final void updateSubsPrices(String errAppend) {
        // -------------------------------------------------------------------------------
        // Weekly Plan Details
        String newLog = ListUtils.appendLog(errAppend, "> updateSubsPriceByCurrency() \n");
        // Weekly plan: with details, ScreenUtils.formatPrice combines the configured text with the
        // store's formatted price; without details, the configured text is shown as it is. The
        // weekly card has no per-unit line.
        if (getLivePlanId(5) != null && !getLivePlanId(5).isEmpty()) {
            String weeklyPlanId = getLivePlanId(5);
            PlanPriceDetails productDetails = ScreenUtils.findSkuDetails(weeklyPlanId, ListUtils.appendLog(newLog, " setWeeklyPriceDetails() "), baseActivity);
            if (productDetails != null) {
                if (txtOneWeekFullPrice != null && txtWeeklyPriceDetails != null) {
                    String priceTagLive = ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE;
                    txtOneWeekFullPrice.setText(ScreenUtils.formatPrice(priceTagLive, productDetails.formattedPrice));
                    txtWeeklyPriceDetails.setText(String.format(app_subs_description_weekly_price, ScreenUtils.formatPrice(ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE, productDetails.formattedPrice)));
                }
            } else {
                try {
                    String priceTagLive = ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE;
                    if (txtOneWeekFullPrice != null && txtWeeklyPriceDetails != null) {
                        txtOneWeekFullPrice.setText(priceTagLive);
                        txtWeeklyPriceDetails.setText(String.format(app_subs_description_weekly_price, ACTIVE_WEEKLY_PURCHASE_AMOUNT_LIVE));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // -------------------------------------------------------------------------------
        // Monthly Plan Details
        newLog = ListUtils.appendLog(errAppend, "> updateSubsPriceByCurrency() \n");
        if (getLivePlanId(1) != null && !getLivePlanId(1).isEmpty()) {
            String oneMonthPlanId = getLivePlanId(1);
            PlanPriceDetails productDetails = ScreenUtils.findSkuDetails(oneMonthPlanId, ListUtils.appendLog(newLog, " setMonthlyPriceDetails()"), baseActivity);
            if (productDetails != null) {
                // Converts to the store currency: 4,990,000 micros divided by 1,000,000 gives
                // 4.99.
                long oneMonthPriceAmountInMicros = productDetails.priceMicros;
                float oneMonthPriceByCurrency = ((float) oneMonthPriceAmountInMicros / 1000000);
                if (txtViewOneMonthPrice_Live != null && txtMonthlyPriceDetails != null) {
                    final String formattedPrice = productDetails.formattedPrice;
                    if (formattedPrice != null && !formattedPrice.isEmpty()) {
                        final String priceCode = ScreenUtils.formatCurrency(productDetails, PRICE_CURRENCY);
                        txtViewOneMonthPrice_Live.setText(ScreenUtils.formatPrice(ACTIVE_MONTHLY_PURCHASE_AMOUNT_LIVE, formattedPrice));
                        txtMonthlyPriceDetails.setText(String.format(app_subs_description_monthly_price, ScreenUtils.formatPrice(ACTIVE_MONTHLY_PURCHASE_AMOUNT_LIVE, formattedPrice)));
                        if (txtPerWeekPriceForOneMonth != null && lnrOneMonth != null) {
                            // per week price of the monthly plan, shown only when weekly is the smallest plan
                            if (current_available_smallest_plan_id.equals(getLivePlanId(5))) {
                                // The per-week line is shown only when weekly is the smallest
                                // plan. 4.99 / 4.34524 is about 1.148, which rounds up to 2, and
                                // the currency code and weekly suffix are added around it. The
                                // offer text comes from calculateSavingsPercent with codes 5 and 1
                                // and both prices in micros.
                                txtPerWeekPriceForOneMonth.setVisibility(View.VISIBLE);
                                lnrOneMonth.setVisibility(View.VISIBLE);
                                txtPerWeekPriceForOneMonth.setText(priceCode.concat((int) Math.ceil((float) (oneMonthPriceByCurrency / 4.34524)) + price_tag_per_week));
                                int oneMonthOffer = ScreenUtils.calculateSavingsPercent(5, 1, smallest_plan_price_amount_in_micros, oneMonthPriceAmountInMicros);
                                txtViewOfferText_OneMonth.setText((int) Math.ceil(oneMonthOffer) + "%");
                            } else {
                                txtPerWeekPriceForOneMonth.setVisibility(View.GONE);
                                lnrOneMonth.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // No formatted price, so the configured monthly texts are used.
                        updateOneMonthPrice();
                    }
                } else {
                    updateOneMonthPrice();
                }
            } else {
                // No product details for the monthly id, so the same fallback is used.
                updateOneMonthPrice();
            }
        }
        // -------------------------------------------------------------------------------
        // Six Monthly Plan Details
        newLog = ListUtils.appendLog(errAppend, "> updateSubsPriceByCurrency() \n");
        if (getLivePlanId(2) != null && !getLivePlanId(2).isEmpty()) {
            String sixMonthPlanId = getLivePlanId(2);
            PlanPriceDetails productDetails = ScreenUtils.findSkuDetails(sixMonthPlanId, ListUtils.appendLog(newLog, " setSixMonthPriceByCurrency() "), baseActivity);
            if (productDetails != null) {
                long sixMonthPriceAmountInMicros = productDetails.priceMicros;
                float sixMonthPriceByCurrency = ((float) sixMonthPriceAmountInMicros / 1000000);
                // The six-month price per month: 29.99 / 6 is about 4.998, shown rounded up as 5.
                float sixMonthPriceByMonth = sixMonthPriceByCurrency / 6;
                if (txtPerMonthPriceForSixMonth != null && txtSixMonthFullPrice != null && txtSixMonthlyPriceDetails != null && txtViewOfferText_SixMonth != null && lnrSixMonth != null) {
                    final String priceCode = ScreenUtils.formatCurrency(productDetails, PRICE_CURRENCY);
                    txtSixMonthFullPrice.setText(ScreenUtils.formatPrice(ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_LIVE, productDetails.formattedPrice));
                    txtSixMonthlyPriceDetails.setText(String.format(app_subs_description_six_monthly_price, ScreenUtils.formatPrice(ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_LIVE, productDetails.formattedPrice)));
                    // show the price per unit of the smallest available plan
                    if (current_available_smallest_plan_id.equals(getLivePlanId(5))) {
                        // The smallest plan picks the unit. Weekly divides the price by 26.0715,
                        // so 29.99 gives about 1.15, shown as 2 per week. Monthly shows the
                        // per-month figure. The offer text comes from calculateSavingsPercent with
                        // the smallest plan's code and its micros.
                        txtPerMonthPriceForSixMonth.setVisibility(View.VISIBLE);
                        txtViewOfferText_SixMonth.setVisibility(View.VISIBLE);
                        txtPerMonthPriceForSixMonth.setText(priceCode.concat("" + (int) Math.ceil(sixMonthPriceByCurrency / 26.0715f)).concat(price_tag_per_week));
                        int sixMonthOffer = ScreenUtils.calculateSavingsPercent(5, 2, smallest_plan_price_amount_in_micros, sixMonthPriceAmountInMicros);
                        txtViewOfferText_SixMonth.setText((int) Math.ceil(sixMonthOffer) + "%");
                    } else if (current_available_smallest_plan_id.equals(getLivePlanId(1))) {
                        txtPerMonthPriceForSixMonth.setVisibility(View.VISIBLE);
                        txtViewOfferText_SixMonth.setVisibility(View.VISIBLE);
                        txtPerMonthPriceForSixMonth.setText(priceCode.concat("" + (int) Math.ceil(sixMonthPriceByMonth)).concat(price_tag_per_month));
                        int sixMonthOffer = ScreenUtils.calculateSavingsPercent(1, 2, smallest_plan_price_amount_in_micros, sixMonthPriceAmountInMicros);
                        txtViewOfferText_SixMonth.setText((int) Math.ceil(sixMonthOffer) + "%");
                    } else {
                        // When six months or twelve months is itself the smallest plan, the
                        // per-unit line is hidden.
                        txtPerMonthPriceForSixMonth.setVisibility(View.GONE);
                        txtViewOfferText_OneMonth.setVisibility(View.GONE);
                        lnrSixMonth.setVisibility(View.GONE);
                    }
                }
            } else {
                try {
                    if (txtPerMonthPriceForSixMonth != null && txtSixMonthFullPrice != null && txtSixMonthlyPriceDetails != null && lnrSixMonth != null && txtViewOfferText_SixMonth != null) {
                        String remoteSixPriceActive = ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_LIVE;
                        txtSixMonthFullPrice.setText(remoteSixPriceActive);
                        txtSixMonthlyPriceDetails.setText(String.format(app_subs_description_six_monthly_price, ACTIVE_SIX_MONTHLY_PURCHASE_AMOUNT_LIVE));
                        // check weekly price details here
                        if ((ACTIVE_WEEKLY_PURCHASE_ID != null && !ACTIVE_WEEKLY_PURCHASE_ID.isEmpty()) || (!(SUBS_WEEKLY_INACTIVE_IDS_LIST == null) && SUBS_WEEKLY_INACTIVE_IDS_LIST.size() > 0)) {
                            // Fallback per-unit line: the weekly figure when any weekly id is
                            // configured, otherwise the monthly figure when any monthly id is,
                            // otherwise hidden.
                            txtPerMonthPriceForSixMonth.setVisibility(View.VISIBLE);
                            txtViewOfferText_SixMonth.setVisibility(View.VISIBLE);
                            lnrSixMonth.setVisibility(View.VISIBLE);
                            txtPerMonthPriceForSixMonth.setText(PRICE_CURRENCY + ACTIVE_PER_WEEK_OF_SIX_MONTHLY + price_tag_per_week);
                            txtViewOfferText_SixMonth.setText(DEFAULT_SIX_MONTH_OFFER);
                        } else if ((ACTIVE_MONTHLY_PURCHASE_ID != null && !ACTIVE_MONTHLY_PURCHASE_ID.isEmpty()) || (!(SUBS_MONTHLY_INACTIVE_IDS_LIST == null) && SUBS_MONTHLY_INACTIVE_IDS_LIST.size() > 0)) {
                            txtPerMonthPriceForSixMonth.setVisibility(View.VISIBLE);
                            txtViewOfferText_SixMonth.setVisibility(View.VISIBLE);
                            lnrSixMonth.setVisibility(View.VISIBLE);
                            txtPerMonthPriceForSixMonth.setText(PRICE_CURRENCY + ACTIVE_PER_MONTHLY_OF_SIX_MONTHLY + price_tag_per_month);
                            txtViewOfferText_SixMonth.setText(DEFAULT_SIX_MONTH_OFFER);
                        } else {
                            txtPerMonthPriceForSixMonth.setVisibility(View.GONE);
                            txtViewOfferText_OneMonth.setVisibility(View.GONE);
                            lnrSixMonth.setVisibility(View.GONE);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // -------------------------------------------------------------------------------
        // Twelve Monthly Plan Details
        newLog = ListUtils.appendLog(errAppend, "> updateSubsPriceByCurrency() \n");
        if (getLivePlanId(3) != null && !getLivePlanId(3).isEmpty()) {
            String twelveMonthPlanId = getLivePlanId(3);
            PlanPriceDetails productDetails = ScreenUtils.findSkuDetails(twelveMonthPlanId, ListUtils.appendLog(newLog, " setTwelveMonthPriceByCurrency() "), baseActivity);
            if (productDetails != null) {
                long twelveMonthPriceAmountInMicros = productDetails.priceMicros;
                float twelveMonthPriceByCurrency = ((float) twelveMonthPriceAmountInMicros / 1000000);
                // The twelve-month price split three ways: per week 59.99 / 52.1429 is about 1.15,
                // shown as 2; per month 59.99 / 12 is about 4.999, shown as 5; per six months
                // 59.99 / 2 is 29.995, shown as 30.
                float twelveMonthPriceByMonth = twelveMonthPriceByCurrency / 12;
                float twelveMonthPriceBy6Month = twelveMonthPriceByCurrency / 2;
                if (txtViewTwelveMonthPrice_Live != null && txtViewTwelveMonthPrice != null && txtTwelveMonthPriceDetails != null && txtViewOfferText_TwelveMonth != null && lnrTwelveMonth != null) {
                    final String priceCode = ScreenUtils.formatCurrency(productDetails, PRICE_CURRENCY);
                    txtViewTwelveMonthPrice_Live.setText(ScreenUtils.formatPrice(ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT_LIVE, productDetails.formattedPrice));
                    txtTwelveMonthPriceDetails.setText(String.format(app_subs_description_yearly_price, ScreenUtils.formatPrice(ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT_LIVE, productDetails.formattedPrice)));
                    // show the price per unit of the smallest available plan
                    if (current_available_smallest_plan_id.equals(getLivePlanId(5))) {
                        // The smallest plan decides the unit. When the smallest is the
                        // twelve-month plan itself, or none of the ids match, the line, the offer
                        // and the row are hidden.
                        txtViewTwelveMonthPrice.setVisibility(View.VISIBLE);
                        txtViewOfferText_TwelveMonth.setVisibility(View.VISIBLE);
                        lnrTwelveMonth.setVisibility(View.VISIBLE);
                        txtViewTwelveMonthPrice.setText(priceCode.concat("" + (int) Math.ceil(twelveMonthPriceByCurrency / 52.1429f)).concat(price_tag_per_week));
                        int twelveMonthOffer = ScreenUtils.calculateSavingsPercent(5, 3, smallest_plan_price_amount_in_micros, twelveMonthPriceAmountInMicros);
                        txtViewOfferText_TwelveMonth.setText((int) Math.ceil(twelveMonthOffer) + "%");
                    } else if (current_available_smallest_plan_id.equals(getLivePlanId(1))) {
                        txtViewTwelveMonthPrice.setVisibility(View.VISIBLE);
                        txtViewOfferText_TwelveMonth.setVisibility(View.VISIBLE);
                        lnrTwelveMonth.setVisibility(View.VISIBLE);
                        txtViewTwelveMonthPrice.setText(priceCode.concat("" + (int) Math.ceil(twelveMonthPriceByMonth)).concat(price_tag_per_month));
                        int twelveMonthOffer = ScreenUtils.calculateSavingsPercent(1, 3, smallest_plan_price_amount_in_micros, twelveMonthPriceAmountInMicros);
                        txtViewOfferText_TwelveMonth.setText((int) Math.ceil(twelveMonthOffer) + "%");
                    } else if (current_available_smallest_plan_id.equals(getLivePlanId(2))) {
                        txtViewTwelveMonthPrice.setVisibility(View.VISIBLE);
                        txtViewOfferText_TwelveMonth.setVisibility(View.VISIBLE);
                        lnrTwelveMonth.setVisibility(View.VISIBLE);
                        txtViewTwelveMonthPrice.setText(priceCode.concat("" + (int) Math.ceil(twelveMonthPriceBy6Month)).concat(price_tag_per_six_month));
                        int twelveMonthOffer = ScreenUtils.calculateSavingsPercent(2, 3, smallest_plan_price_amount_in_micros, twelveMonthPriceAmountInMicros);
                        txtViewOfferText_TwelveMonth.setText((int) Math.ceil(twelveMonthOffer) + "%");
                    } else {
                        txtViewTwelveMonthPrice.setVisibility(View.GONE);
                        txtViewOfferText_TwelveMonth.setVisibility(View.GONE);
                        lnrTwelveMonth.setVisibility(View.GONE);
                    }
                }
            } else {
                try {
                    if (txtViewTwelveMonthPrice_Live != null && txtViewTwelveMonthPrice != null && txtViewOfferText_TwelveMonth != null && lnrTwelveMonth != null && txtTwelveMonthPriceDetails != null) {
                        String remoteTwelvePriceActive = ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT_LIVE;
                        txtViewTwelveMonthPrice_Live.setText(remoteTwelvePriceActive);
                        txtTwelveMonthPriceDetails.setText(String.format(app_subs_description_yearly_price, ACTIVE_TWELVE_MONTHLY_PURCHASE_AMOUNT_LIVE));
                        // check weekly price details here
                        if ((ACTIVE_WEEKLY_PURCHASE_ID != null && !ACTIVE_WEEKLY_PURCHASE_ID.isEmpty()) || (!(SUBS_WEEKLY_INACTIVE_IDS_LIST == null) && SUBS_WEEKLY_INACTIVE_IDS_LIST.size() > 0)) {
                            // Fallback order is weekly, monthly, six months: the first period with
                            // any configured id picks the unit, and the default twelve-month offer
                            // text is shown.
                            txtViewTwelveMonthPrice.setVisibility(View.VISIBLE);
                            txtViewOfferText_TwelveMonth.setVisibility(View.VISIBLE);
                            lnrTwelveMonth.setVisibility(View.VISIBLE);
                            txtViewTwelveMonthPrice.setText(PRICE_CURRENCY + ACTIVE_PER_WEEK_OF_TWELVE_MONTHLY + price_tag_per_week);
                            txtViewOfferText_TwelveMonth.setText(DEFAULT_TWELVE_MONTH_OFFER);
                        } else if ((ACTIVE_MONTHLY_PURCHASE_ID != null && !ACTIVE_MONTHLY_PURCHASE_ID.isEmpty()) || (!(SUBS_MONTHLY_INACTIVE_IDS_LIST == null) && SUBS_MONTHLY_INACTIVE_IDS_LIST.size() > 0)) {
                            txtViewTwelveMonthPrice.setVisibility(View.VISIBLE);
                            txtViewOfferText_TwelveMonth.setVisibility(View.VISIBLE);
                            lnrTwelveMonth.setVisibility(View.VISIBLE);
                            txtViewTwelveMonthPrice.setText(PRICE_CURRENCY + ACTIVE_PER_MONTH_OF_TWELVE_MONTHLY + price_tag_per_month);
                            txtViewOfferText_TwelveMonth.setText(DEFAULT_TWELVE_MONTH_OFFER);
                        } else if ((ACTIVE_SIX_MONTHLY_PURCHASE_ID != null && !ACTIVE_SIX_MONTHLY_PURCHASE_ID.isEmpty()) || (!(SUBS_SIX_MONTHS_INACTIVE_IDS_LIST == null) && SUBS_SIX_MONTHS_INACTIVE_IDS_LIST.size() > 0)) {
                            txtViewTwelveMonthPrice.setVisibility(View.VISIBLE);
                            txtViewOfferText_TwelveMonth.setVisibility(View.VISIBLE);
                            lnrTwelveMonth.setVisibility(View.VISIBLE);
                            txtViewTwelveMonthPrice.setText(PRICE_CURRENCY + ACTIVE_PER_SIX_MONTH_OF_TWELVE_MONTHLY + price_tag_per_six_month);
                            txtViewOfferText_TwelveMonth.setText(DEFAULT_TWELVE_MONTH_OFFER);
                        } else {
                            txtViewTwelveMonthPrice.setVisibility(View.GONE);
                            txtViewOfferText_TwelveMonth.setVisibility(View.GONE);
                            lnrTwelveMonth.setVisibility(View.GONE);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // The heading and the description take the app name as their format argument.
        if (txtSubsDetailsHeadingPro != null) {
            txtSubsDetailsHeadingPro.setText(String.format(app_name_pro, appNAME));
        }
        if (txtSubsDetailsProcess != null) {
            txtSubsDetailsProcess.setText(String.format(app_subs_description, appNAME));
        }
    }

    /**
     * Updates the plan selection, the active plan marker and the subscription button.
     */
    public final void updateSelectedPlanUi() {
        // reset view back to normal state
        deselectAllPlans();
        // Works in three steps. First it marks the selected card and shows the subscription
        // button, then it marks the card holding the stored purchase as active, then it sets the
        // button to Manage, Resubscribe or buy. Marking a selected card needs its radio and layout
        // views and an attached fragment.
        if (PURCHASE_SELECTION_TYPE == 1) {
            if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                if (rdOneMonth != null && layOneMonth != null) {
                    showSubsButton();
                    rdOneMonth.setImageResource(R.drawable.ic_purchase_select);
                    layOneMonth.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_select));
                }
            }
        } else if (PURCHASE_SELECTION_TYPE == 2) {
            if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                if (rdSixMonth != null && laySixMonths != null) {
                    showSubsButton();
                    rdSixMonth.setImageResource(R.drawable.ic_purchase_select);
                    laySixMonths.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_select));
                }
            }
        } else if (PURCHASE_SELECTION_TYPE == 3) {
            if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                if (rdOneYear != null && layOneYear != null) {
                    showSubsButton();
                    rdOneYear.setImageResource(R.drawable.ic_purchase_select);
                    txtOneYearOfferLabel.setBackgroundResource(R.drawable.bg_rounded_light_blue_select);
                    layOneYear.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_select));
                }
            }
        } else if (PURCHASE_SELECTION_TYPE == 5) {
            if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                if (rdOneWeek != null && layOneWeek != null) {
                    showSubsButton();
                    rdOneWeek.setImageResource(R.drawable.ic_purchase_select);
                    layOneWeek.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_select));
                }
            }
        }
        // Product id of the stored purchase, used for the active marker. This reading also
        // requires a non-empty purchase token, which the button logic below does not.
        String activeIdFromLiveDb = "";
        // load user's active purchase data
        if (SessionManager.getShared().isPurchasedAdFree() && SessionManager.getShared().getPurchasedDetail() != null && !SessionManager.getShared().getPurchasedDetail().isEmpty()) {
            Purchase purchaseObj = null;
            try {
                purchaseObj = getGson().fromJson(SessionManager.getShared().getPurchasedDetail(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (purchaseObj != null && purchaseObj.getPurchaseToken() != null && !purchaseObj.getPurchaseToken().isEmpty()) {
                purchaseObj.getProducts();
                if (purchaseObj.getProducts().size() > 0) {
                    for (String s : purchaseObj.getProducts()) {
                        if (s != null && s.length() > 0) {
                            activeIdFromLiveDb = s;
                            break;
                        }
                    }
                }
            }
        }
        // Compared with live ids, so an older product id matches once its period's live id has
        // been switched to it. The active card gets the green background, the green unselected
        // icon and its active label.
        if (AppUtils.isContextValid(baseActivity) && isAdded() && !activeIdFromLiveDb.isEmpty()) {
            // mark the currently running plan
            if (activeIdFromLiveDb.equals(getLivePlanId(5))) {
                if (txtOneWeekActivePlan != null && layOneWeek != null && rdOneWeek != null) {
                    txtOneWeekActivePlan.setVisibility(View.VISIBLE);
                    layOneWeek.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_success_green));
                    rdOneWeek.setImageResource(R.drawable.ic_purchase_unselect_green);
                }
            } else if (activeIdFromLiveDb.equals(getLivePlanId(1))) {
                if (layOneMonth != null && txtOneMonthActivePlan != null && rdOneMonth != null) {
                    txtOneMonthActivePlan.setVisibility(View.VISIBLE);
                    layOneMonth.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_success_green));
                    rdOneMonth.setImageResource(R.drawable.ic_purchase_unselect_green);
                }
            } else if (activeIdFromLiveDb.equals(getLivePlanId(2))) {
                if (txtSixActivePlan != null && laySixMonths != null && rdSixMonth != null) {
                    laySixMonths.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_success_green));
                    txtSixActivePlan.setVisibility(View.VISIBLE);
                    rdSixMonth.setImageResource(R.drawable.ic_purchase_unselect_green);
                }
            } else if (activeIdFromLiveDb.equals(getLivePlanId(3))) {
                if (txtOneYearActivePlan != null && layOneYear != null && rdOneYear != null) {
                    txtOneYearActivePlan.setVisibility(View.VISIBLE);
                    txtOneYearOfferLabel.setBackgroundResource(R.drawable.bg_rounded_light_green);
                    layOneYear.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_success_green));
                    rdOneYear.setImageResource(R.drawable.ic_purchase_unselect_green);
                }
            }
        }
        // Sets the button state. If the stored product equals the selected plan and auto-renews,
        // the button reads Manage Subscriptions in the resubscribe colour, with black text and no
        // shimmer. If it is equal but does not auto-renew, the button reads Resubscribe in green,
        // with shimmer. In every other case, including no stored purchase, the default buy button
        // is shown.
        final String mActiveId = getSelectedActiveId();
        // load user's active purchase data
        String mPurchaseID = "";
        if (SessionManager.getShared().isPurchasedAdFree()) {
            if (SessionManager.getShared().getPurchasedDetail() != null && !SessionManager.getShared().getPurchasedDetail().isEmpty()) {
                Purchase purchaseObj = null;
                try {
                    purchaseObj = getGson().fromJson(SessionManager.getShared().getPurchasedDetail(), Purchase.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (purchaseObj != null) {
                    purchaseObj.getProducts();
                    if (purchaseObj.getProducts().size() > 0) {
                        for (String s : purchaseObj.getProducts()) {
                            if (s != null && s.length() > 0) {
                                mPurchaseID = s;
                                break;
                            }
                        }
                    }
                    if (!mPurchaseID.isEmpty() && mActiveId.equals(mPurchaseID)) {
                        // Both matching cases also call showActivePlanState, which marks the
                        // selected card as the running plan.
                        if (purchaseObj.isAutoRenewing()) {
                            // make the button to "Manage Subscriptions"
                            if (btnSubsPurchase != null && layBtnSubsPurchase != null && btnSubsPurchaseImageView != null) {
                                int bgColor = ResourcesCompat.getColor(getResources(), R.color.purchase_resubscribe, null);
                                layBtnSubsPurchase.setCardBackgroundColor(bgColor);
                                String text2 = btnManageSubscriptions;
                                btnSubsPurchaseImageView.setImageResource(R.drawable.ic_arrow_black);
                                btnSubsPurchase.setTextColor(Color.BLACK);
                                btnSubsPurchase.setText(text2);
                            }
                            if (shimmerEffect != null) {
                                shimmerEffect.hideShimmer();
                            }
                            showActivePlanState();
                        } else {
                            // make the button to "Resubscribe"
                            if (btnSubsPurchase != null && layBtnSubsPurchase != null && btnSubsPurchaseImageView != null) {
                                int bgColor = ResourcesCompat.getColor(getResources(), R.color.purchase_green, null);
                                layBtnSubsPurchase.setCardBackgroundColor(bgColor);
                                String text2 = btnResubscribe;
                                btnSubsPurchaseImageView.setImageResource(R.drawable.ic_arrow_white);
                                btnSubsPurchase.setTextColor(Color.WHITE);
                                btnSubsPurchase.setText(text2);
                            }
                            if (shimmerEffect != null) {
                                shimmerEffect.showShimmer(true);
                            }
                            showActivePlanState();
                        }
                    } else {
                        // Makes Button As Buy Subs
                        showSubsButtonDefault();
                    }
                }
            } else {
                // Makes Button As Buy Subs
                showSubsButtonDefault();
            }
        } else {
            // Makes Button As Buy Subs
            showSubsButtonDefault();
        }

    }
    // ----------------------------------------------- Both Service -----------------------------------------------

    /**
     * Shows only the plans that have an active purchase id configured.
     */
    public final void showPlanPriceViews() {
        getActivePurchaseId();
        // Each plan card and its description are shown only when that period's current id is
        // non-empty; older ids do not count here.
        if (ACTIVE_WEEKLY_PURCHASE_ID != null && !ACTIVE_WEEKLY_PURCHASE_ID.isEmpty()) {
            if (txtWeeklyPriceDetails != null) {
                txtWeeklyPriceDetails.setVisibility(View.VISIBLE);
            }
            if (layParentWeek != null) {
                layParentWeek.setVisibility(View.VISIBLE);
            }
        } else {
            if (txtWeeklyPriceDetails != null) {
                txtWeeklyPriceDetails.setVisibility(View.GONE);
            }
            if (layParentWeek != null) {
                layParentWeek.setVisibility(View.GONE);
            }
        }
        if (ACTIVE_MONTHLY_PURCHASE_ID != null && !ACTIVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (txtMonthlyPriceDetails != null) {
                txtMonthlyPriceDetails.setVisibility(View.VISIBLE);
            }
            if (layParentOneMonth != null) {
                layParentOneMonth.setVisibility(View.VISIBLE);
            }
        } else {
            if (layParentOneMonth != null) {
                layParentOneMonth.setVisibility(View.GONE);
            }
            if (txtMonthlyPriceDetails != null) {
                txtMonthlyPriceDetails.setVisibility(View.GONE);
            }
        }
        if (ACTIVE_SIX_MONTHLY_PURCHASE_ID != null && !ACTIVE_SIX_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (layParentSixMonths != null) {
                layParentSixMonths.setVisibility(View.VISIBLE);
            }
            if (txtSixMonthlyPriceDetails != null) {
                txtSixMonthlyPriceDetails.setVisibility(View.VISIBLE);
            }
        } else {
            if (layParentSixMonths != null) {
                layParentSixMonths.setVisibility(View.GONE);
            }
            if (txtSixMonthlyPriceDetails != null) {
                txtSixMonthlyPriceDetails.setVisibility(View.GONE);
            }
        }
        if (ACTIVE_TWELVE_MONTHLY_PURCHASE_ID != null && !ACTIVE_TWELVE_MONTHLY_PURCHASE_ID.isEmpty()) {
            if (layParentTwelveMonths != null) {
                layParentTwelveMonths.setVisibility(View.VISIBLE);
            }
            if (txtTwelveMonthPriceDetails != null) {
                txtTwelveMonthPriceDetails.setVisibility(View.VISIBLE);
            }
        } else {
            if (layParentTwelveMonths != null) {
                layParentTwelveMonths.setVisibility(View.GONE);
            }
            if (txtTwelveMonthPriceDetails != null) {
                txtTwelveMonthPriceDetails.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Update Price & OfferTexts Of InApp Product
     *
     * @param errAppend log-purpose
     */
    public final void updateInAppPrice(String errAppend) {
        // Reads the one-time offer from the controller's product details, keyed by the one-time
        // id. A missing offer is logged, and so is a finished query with a network connection but
        // no details. The crossed-out price is an estimate built from the smallest plan's price.
        String planIdInApp = ACTIVE_PURCHASE_ID_AD_FREE;
        // append log
        String newLog = ListUtils.appendLog(errAppend, "> updateInAppPriceByCurrency() \n");
        String productDetailsLog = "";
        PlanPriceDetails litetimeSku = null;
        if (ActivityDialogController.obtain().productDetailsMap != null && !ActivityDialogController.obtain().productDetailsMap.isEmpty()
                && ActivityDialogController.obtain().productDetailsMap.get(planIdInApp) != null) {
            ProductDetailsInfo productDetails = null;
            try {
                // The cast is inside the try block, so an entry of some other type is logged
                // instead of being thrown.
                productDetails = (ProductDetailsInfo) ActivityDialogController.obtain().productDetailsMap.get(planIdInApp);
                if (productDetails != null && productDetails.getOneTimeOffer() != null) {
                    litetimeSku = productDetails.getOneTimeOffer();
                } else {
                    AppUtils.logPurchaseScreen(baseActivity, newLog + "> getOneTimeOfferProductDetails() \n > Product Id:" + planIdInApp
                            + "\n > Product Details:" + (productDetails != null ? productDetails.toString() : "") + "\n ");
                }
            } catch (Throwable e) {
                e.printStackTrace();
                AppUtils.logPurchaseScreenError(baseActivity, newLog + "> getOneTimeOfferProductDetails() \n > Product Id:" + planIdInApp
                        + "\n > Product Details:" + (productDetails != null ? productDetails.toString() : productDetailsLog)
                        + "\n > Exception: " + e.getMessage());
            }
        } else if (ActivityDialogController.obtain().isQueryCompleted() && AppUtils.isNetworkConnected(baseActivity)) {
            AppUtils.logPurchaseScreenIfNeeded(baseActivity, newLog + " getOneTimeOfferProductDetails()\n Product ID:" + planIdInApp + "\n");
        }
        if (litetimeSku != null) {
            float currencyOriginalPrice_LifeTime;
            int discountPercentage_LifeTime;
            // Actual Price
            long lifetimePriceAmountInMicros = litetimeSku.priceMicros;
            // estimated lifetime cost of the smallest available plan
            if (current_available_smallest_plan_id.equals(getLivePlanId(5))) {
                // The estimate is the smallest plan's micros times a factor for its period:
                // 104.28576 weekly, 24 monthly, 4 six-monthly, 2 yearly. With monthly at 4,990,000
                // micros, 4.99 × 24 = 119.76, shown rounded up as (USD 120) using the offer's
                // currency code. The discount is computed from 119,760,000 micros and the one-time
                // price. When no plan matches, both are 0.
                currencyOriginalPrice_LifeTime = (float) (smallest_plan_price_amount_in_micros / 1000000f * 104.28576000000001);
                discountPercentage_LifeTime = ScreenUtils.calculateDiscountPercent((long) (smallest_plan_price_amount_in_micros * 104.28576000000001), lifetimePriceAmountInMicros);
            } else if (current_available_smallest_plan_id.equals(getLivePlanId(1))) {
                currencyOriginalPrice_LifeTime = (float) (smallest_plan_price_amount_in_micros / 1000000f * 24.0);
                discountPercentage_LifeTime = ScreenUtils.calculateDiscountPercent((long) (smallest_plan_price_amount_in_micros * 24.0), lifetimePriceAmountInMicros);
            } else if (current_available_smallest_plan_id.equals(getLivePlanId(2))) {
                currencyOriginalPrice_LifeTime = (float) (smallest_plan_price_amount_in_micros / 1000000f * 4.0);
                discountPercentage_LifeTime = ScreenUtils.calculateDiscountPercent((long) (smallest_plan_price_amount_in_micros * 4.0), lifetimePriceAmountInMicros);
            } else if (current_available_smallest_plan_id.equals(getLivePlanId(3))) {
                currencyOriginalPrice_LifeTime = (float) (smallest_plan_price_amount_in_micros / 1000000f * 2.0);
                discountPercentage_LifeTime = ScreenUtils.calculateDiscountPercent((long) (smallest_plan_price_amount_in_micros * 2.0), lifetimePriceAmountInMicros);
            } else {
                currencyOriginalPrice_LifeTime = 0f;
                discountPercentage_LifeTime = 0;
            }
            if (txtOneTimePrice_Live != null) {
                // The live price combines the configured original-price text with the store's
                // formatted price.
                txtOneTimePrice_Live.setText(ScreenUtils.formatPrice(LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY_ORIGINAL, litetimeSku.formattedPrice));
            }
            if (txtOneTimePrice_Original != null) {
                txtOneTimePrice_Original.setText(" (" + litetimeSku.currencyCode + " " + (int) Math.ceil(currencyOriginalPrice_LifeTime) + ") ");
            }
            if (txtOfferLabelOneTime != null) {
                txtOfferLabelOneTime.setText((int) Math.ceil(discountPercentage_LifeTime) + "%");
            }
        } else {
            // No offer is available, so all three texts come from configuration.
            if (txtOneTimePrice_Live != null && txtOfferLabelOneTime != null && txtOneTimePrice_Original != null) {
                // configured texts when product details are missing
                String remotePriceActive = LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY_LIVE;
                String remotePriceOriginal = LIFE_TIME_PURCHASE_AMOUNT_WITH_CURRENCY_ORIGINAL;
                txtOneTimePrice_Live.setText(remotePriceActive);
                txtOneTimePrice_Original.setText(" (" + remotePriceOriginal + ") ");
                txtOfferLabelOneTime.setText(DEFAULT_LIFE_TIME_OFFER);
            }
        }
    }

    /**
     * Show Celebration Dialog After User Purchase
     */
    public final void showCelebrationDialog() {
        // Cleared first, so another success callback cannot open a second dialog.
        isCelebrationDialogShow = false;
        // Opens AnimatedZoomView full screen with an empty item list, tagged with its class name.
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            FragmentManager fm = baseActivity.getSupportFragmentManager();
            if (fm != null) {
                AnimatedZoomView dialog = new AnimatedZoomView();
                dialog.isDismissed = false;
                dialog.isAnimating = false;
                dialog.items = new ArrayList<>();
                dialog.activity = baseActivity;
                dialog.setStyle(0, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                dialog.show(fm, AnimatedZoomView.class.getName());
            }
        }
    }

    public final void showToast(String msg) {
        try {
            // Despite its name, this shows a long Snackbar anchored on btnConsume. A null or empty
            // message, an unusable activity or a cleared btnConsume shows nothing, and any error
            // is caught.
            if (btnConsume != null && AppUtils.isContextValid(baseActivity) && msg != null && msg.length() > 0) {
                Snackbar.make(btnConsume, msg, Snackbar.LENGTH_LONG).show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows retry snackbar when a critical async action fails.
     *
     * @param errAppend      error display text
     * @param originalAction original action type
     * @param dismisser      origin location for rebuilding the billing client connection
     */
    public final void showRetrySnackbar(String errAppend, BillingRequestType originalAction, Dismisser dismisser) {
        try {
            // Shown only while the activity is active, the fragment is attached and btnClose is
            // bound. The snackbar stays until it is dismissed, and its Retry action (mode 6)
            // carries the failed request and its dismisser.
            if (btnClose != null && AppUtils.isActivityActive(baseActivity) && isAdded()) {
                snackbar = Snackbar.make(btnClose, errAppend, Snackbar.LENGTH_INDEFINITE);
                if (snackbar != null) {
                    snackbar.setActionTextColor(ColorUtils2.getColor(baseActivity, R.color.white));
                    snackbar.setAction("Retry", new SnackbarActionListener(this, 6, originalAction, dismisser));
                    snackbar.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is hidden again each time the screen comes back.
        hideToolbar();

        // Refresh callback events
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            // The shared controller is pointed back at this activity and this fragment, so its
            // callbacks reach this screen.
            ActivityDialogController controller = ActivityDialogController.obtain();
            controller.activity = baseActivity;
            controller.callbacks = this;
        }
        // query again only when no sync is in progress
        if (!ActivityDialogController.obtain().isSyncing) {
            // With no cached details, the connection is prepared the same way as in the launchers
            // and a full sync starts. With details cached, only a refresh runs.
            if (ActivityDialogController.obtain().productDetailsMap == null || ActivityDialogController.obtain().productDetailsMap.size() == 0) {
                if (snackbar != null && snackbar.isShown()) {
                    snackbar.dismiss();
                }
                // prepare for another fresh connection establishment if required.
                boolean needBillingStateReset = false;
                ActivityDialogController client = ActivityDialogController.obtain();
                if (client.billingState == null || client.billingState.state == 0) {
                    needBillingStateReset = true;
                } else {
                    if ((client.billingState != null ? client.billingState.state : -1) == 3) {
                        needBillingStateReset = true;
                        client.resetState();
                    }
                }

                if (needBillingStateReset) {
                    client.retryDelayMs = 1000;
                }
                ActivityDialogController.obtain().startSync(true, Dismisser.AUTO_SYNC);
            } else {
                ActivityDialogController.obtain().refresh(false, Dismisser.AUTO_SYNC);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The buy buttons and plan cards share the isPurchaseFlowLaunch
        // guard, and each posts runnableLaunchPurchaseFlow afterwards.
        int id = v.getId();
        if (id == R.id.btnClose) {
            if (AppUtils.isContextValid(baseActivity)) {
                // The close button ends the hosting activity.
                baseActivity.finish();
            }
        } else if (id == R.id.layBtnConsume) {
            final String resourceBaseUrl = ApiEndpoints.resourceBaseUrl;
        } else if (id == R.id.layBtnInAppPurchase) {
            // In-app button: sets the type to in-app and starts the one-time purchase. The
            // launch-flow runnable is posted 800 ms later whether or not the guard let the launch
            // through.
            if (isPurchaseFlowLaunch) {
                isPurchaseFlowLaunch = false;
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                startInAppPurchase();
            }
            if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
                handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillisForPurchaseBtn);
            }
        } else if (id == R.id.layBtnSubsPurchase) {
            if (isPurchaseFlowLaunch) {
                isPurchaseFlowLaunch = false;
                CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                // The subscription button goes through openSubscriptionManagement, which opens the
                // store page for a plan that is already owned or launches a purchase for a
                // different one.
                openSubscriptionManagement();
            }
            if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
                handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillisForPurchaseBtn);
            }
        } else {
            if (id == R.id.layParentOneMonth) {
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    // Choosing a different plan releases the one-time card, redraws the selection,
                    // and launches a purchase when the plan differs from the stored one (1000 ms
                    // delay). Tapping the plan that is already selected does nothing here.
                    if (PURCHASE_SELECTION_TYPE != 1) {
                        PURCHASE_SELECTION_TYPE = 1;
                        // Release InApp Button And Show Subs Button
                        deselectOneTime();
                        updateSelectedPlanUi();
                        // Launch if the selected plan is not the running plan
                        boolean isSubsChangeNeeded = isSubsPurchaseChangeNeeded();
                        if (isSubsChangeNeeded) {
                            delayInMillis = 1000;
                            openSubscriptionManagement();
                        } else {
                            delayInMillis = 0;
                        }
                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
                    // Posted even when the guard blocked the click, using the delay left by the
                    // last plan click.
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillis);
                }
            } else if (id == R.id.layParentWeek) {
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    // Same flow for the weekly card, with code 5.
                    if (PURCHASE_SELECTION_TYPE != 5) {
                        PURCHASE_SELECTION_TYPE = 5;
                        // Release InApp Button And Show Subs Button
                        deselectOneTime();
                        updateSelectedPlanUi();
                        // Launch if the selected plan is not the running plan
                        boolean isSubsChangeNeeded = isSubsPurchaseChangeNeeded();
                        if (isSubsChangeNeeded) {
                            delayInMillis = 1000;
                            openSubscriptionManagement();
                        } else {
                            delayInMillis = 0;
                        }
                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillis);
                }
                // SIX MONTHS
            } else if (id == R.id.layParentSixMonths) {
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    // Same flow for the six-month card, with code 2.
                    if (PURCHASE_SELECTION_TYPE != 2) {
                        PURCHASE_SELECTION_TYPE = 2;
                        // Release InApp Button And Show Subs Button
                        deselectOneTime();
                        updateSelectedPlanUi();
                        // Launch if the selected plan is not the running plan
                        boolean isSubsChangeNeeded = isSubsPurchaseChangeNeeded();
                        if (isSubsChangeNeeded) {
                            delayInMillis = 1000;
                            openSubscriptionManagement();
                        } else {
                            delayInMillis = 0;
                        }
                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillis);
                }
            } else if (id == R.id.layParentTwelveMonths) {
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_SUB;
                    // Same flow for the twelve-month card, with code 3.
                    if (PURCHASE_SELECTION_TYPE != 3) {
                        PURCHASE_SELECTION_TYPE = 3;
                        // Release InApp Button And Show Subs Button
                        deselectOneTime();
                        updateSelectedPlanUi();
                        // Launch if the selected plan is not the running plan
                        boolean isSubsChangeNeeded = isSubsPurchaseChangeNeeded();
                        if (isSubsChangeNeeded) {
                            delayInMillis = 1000;
                            openSubscriptionManagement();
                        } else {
                            delayInMillis = 0;
                        }
                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillis);
                }
            } else if (id == R.id.layParentOneTime) {
                if (isPurchaseFlowLaunch) {
                    isPurchaseFlowLaunch = false;
                    CURRANT_PURCHASE_TYPE = PURCHASE_TYPE_INAPP;
                    // One-time card: all subscription cards are cleared, the one-time card is
                    // selected, and the purchase starts at once.
                    if (PURCHASE_SELECTION_TYPE != 4) {
                        PURCHASE_SELECTION_TYPE = 4;
                        // Release any subs item if applied
                        deselectAllPlans();
                        deselectOneTime();
                        showOneTimeSelected();
                        // start inapp purchase here
                        startInAppPurchase();
                    }
                }
                if (handlerLaunchPurchaseFlow != null && runnableLaunchPurchaseFlow != null) {
                    // This local 800 ms value hides the delayInMillis field for this post only.
                    final int delayInMillis = 800;
                    handlerLaunchPurchaseFlow.postDelayed(runnableLaunchPurchaseFlow, delayInMillis);
                }
            } else if (id == R.id.txtViewTermsOfUseLink) {
                if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                    try {
                        // Opened in a custom tab; a device with no app for the link gets a toast
                        // instead.
                        PremiumFragment.openBrowserUsingCustomTab(baseActivity, terms_of_use_link);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (id == R.id.txtViewPrivacyPolicyLink) {
                if (AppUtils.isContextValid(baseActivity) && isAdded()) {
                    try {
                        PremiumFragment.openBrowserUsingCustomTab(baseActivity, privacy_policy_link);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(baseActivity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
            } else if (id == R.id.txtViewRestorePurchase) {
                // Restore queries again with the RESTORE dismisser, which makes the callbacks show
                // a restored, nothing-to-restore or try-again message.
                ActivityDialogController.obtain().refresh(true, Dismisser.RESTORE);
            }
        }
    }

    /**
     * Opens the Play Store subscription screen when the selected plan is the stored purchase,
     * otherwise starts the subscription purchase flow.
     */
    public final void openSubscriptionManagement() {
        // Needs the fragment attached. If the stored product equals the selected live id, the
        // store's subscriptions page for it opens. Otherwise, or when nothing is stored, a
        // subscription purchase starts only if the current type is subscription.
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            // load user's active purchase data
            Purchase purchaseObj = null;
            try {
                // An empty stored string makes Gson return null, which leads to the no-purchase
                // branch.
                purchaseObj = getGson().fromJson(SessionManager.getShared().getPurchasedDetail(), Purchase.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            if (purchaseObj != null) {
                String mPurchaseID = "";
                purchaseObj.getProducts();
                if (purchaseObj.getProducts().size() > 0) {
                    for (String s : purchaseObj.getProducts()) {
                        if (s != null && s.length() > 0) {
                            mPurchaseID = s;
                            break;
                        }
                    }
                }
                if (!mPurchaseID.isEmpty() && getSelectedActiveId().equals(mPurchaseID)) {
                    // For an auto-renewing purchase the celebration flag is cleared first, because
                    // this opens a page rather than a purchase. Both branches open the same link.
                    if (purchaseObj.isAutoRenewing() && AppUtils.isContextValid(baseActivity) && isAdded()) {
                        isCelebrationDialogShow = false;
                        String urlString = "https://play.google.com/store/account/subscriptions?sku=" + getSelectedActiveId() + "&package=" + baseActivity.getPackageName();
                        AppUtils.openUrlInBrowser(baseActivity, urlString);
                    } else {
                        String urlString = "https://play.google.com/store/account/subscriptions?sku=" + getSelectedActiveId() + "&package=" + baseActivity.getPackageName();
                        AppUtils.openUrlInBrowser(baseActivity, urlString);
                    }
                } else {
                    if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                        startSubsPurchase(getSelectedActiveId());
                    }
                }
            } else {
                if (CURRANT_PURCHASE_TYPE.equals(PURCHASE_TYPE_SUB)) {
                    startSubsPurchase(getSelectedActiveId());
                }
            }
        }
    }

    public final void deselectOneTime() {
        // Also hides the in-app buttons, so deselecting the one-time card leaves no one-time
        // button on screen.
        hideInAppButtons();
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            if (rdOneTime != null && layOneTime != null && txtLiteTimeOfferLabel != null) {
                rdOneTime.setImageResource(R.drawable.ic_purchase_unselect);
                txtLiteTimeOfferLabel.setBackgroundResource(R.drawable.bg_rounded_yellow);
                layOneTime.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_unselect));
            }
        }
    }

    public final void deselectAllPlans() {
        // hide the subscription button
        if (layBtnSubsPurchase != null) {
            // Hides the subscription button, then returns each plan card, radio icon and active
            // label to the unselected look. Each view is checked on its own, so a missing view
            // skips only its own step.
            layBtnSubsPurchase.setVisibility(View.GONE);
        }
        if (AppUtils.isContextValid(baseActivity) && isAdded()) {
            // weekly : reset weekly active state
            if (txtOneWeekActivePlan != null) {
                txtOneWeekActivePlan.setVisibility(View.GONE);
            }
            // reset weekly btn bg
            if (layOneWeek != null) {
                layOneWeek.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_unselect));
            }
            // reset weekly selection Radio Button Image
            if (rdOneWeek != null) {
                rdOneWeek.setImageResource(R.drawable.ic_purchase_unselect);
            }
            // monthly : reset monthly active state
            if (txtOneMonthActivePlan != null) {
                txtOneMonthActivePlan.setVisibility(View.GONE);
            }
            // reset monthly btn bg
            if (layOneMonth != null) {
                layOneMonth.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_unselect));
            }
            // reset monthly selection Radio Button Image
            if (rdOneMonth != null) {
                rdOneMonth.setImageResource(R.drawable.ic_purchase_unselect);
            }
            // six month : reset six monthly active state
            if (txtSixActivePlan != null) {
                txtSixActivePlan.setVisibility(View.GONE);
            }
            // reset six monthly btn bg
            if (laySixMonths != null) {
                laySixMonths.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_unselect));
            }
            // reset six monthly selection Radio Button Image
            if (rdSixMonth != null) {
                rdSixMonth.setImageResource(R.drawable.ic_purchase_unselect);
            }
            // yearly : reset yearly active state
            if (txtOneYearActivePlan != null) {
                txtOneYearActivePlan.setVisibility(View.GONE);
            }
            // reset yearly btn bg
            if (layOneYear != null) {
                layOneYear.setBackground(ColorUtils2.getDrawable(baseActivity, R.drawable.bg_purchase_unselect));
            }
            // reset yearly selection Radio Button Image
            if (rdOneYear != null) {
                rdOneYear.setImageResource(R.drawable.ic_purchase_unselect);
            }
            // reset yearly offer text via drawable
            if (txtOneYearOfferLabel != null) {
                txtOneYearOfferLabel.setBackgroundResource(R.drawable.bg_rounded_light_blue);
            }
        }
    }
}
