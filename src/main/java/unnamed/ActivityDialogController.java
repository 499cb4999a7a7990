/*
 * Keeps one shared Play Billing connection and turns its asynchronous answers into calls on the
 * registered screen. Each request goes through whenConnected, which runs it at once on a ready
 * client or connects first, retrying failed connections with a doubling delay. A product load
 * sends one details query per product type, joins the answers on the main thread, and can be
 * followed by a purchases query that likewise joins an in-app and a subscription query. Purchases
 * found are acknowledged, then handed to the screen or, with none registered, used to set the
 * ad-free flag. register must be called for screen callbacks, and context must be set before any
 * request, since no client can be built without it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's Play Billing client: loads the details of the ad-free and subscription products,
 * queries the user's purchases, launches a purchase and tells the registered screen
 * (BillingCallbacks) the results. The purchase state itself is decided by the screen; at app
 * start, with no screen registered, the ad-free flag follows the purchases found.
 */
public final class ActivityDialogController implements PurchasesUpdatedListener {
    private static final String TAG = "BillingClient";
    /**
     * Lazily created by getInstance, so every caller shares the one connection and the product and
     * purchase state below.
     */
    private static ActivityDialogController instance;

    public Context context;
    public Activity activity;
    /**
     * Null until register and again after release; each result path checks it and falls back to
     * app-start handling when it is null.
     */
    public BillingCallbacks callbacks;
    /**
     * Built by ensureClient and set back to null by resetState, so a later request builds a fresh
     * client.
     */
    public BillingClient billingClient;

    // Texts and product ids, set by the application at start.
    public String pleaseWaitMessage;
    public String appName;
    public String inAppType;
    public String subsType;
    public String bothType;
    public String queryPurchaseType;
    public String restoreTryAgainMessage;
    public String pendingDialogTitle;
    public String pendingDialogMessage;
    public String activeAdFreeId;
    public String activeWeeklyId;
    public String activeMonthlyId;
    public String activeSixMonthlyId;
    public String activeTwelveMonthlyId;
    public final ArrayList inactiveWeeklyIds = new ArrayList();
    public final ArrayList inactiveMonthlyIds = new ArrayList();
    public final ArrayList inactiveSixMonthlyIds = new ArrayList();
    public final ArrayList inactiveTwelveMonthlyIds = new ArrayList();
    /**
     * Product ids whose details are requested; filled by queryInAppProducts and querySubsProducts,
     * which must run before a product load or it asks for nothing.
     */
    public List inAppProductList = new ArrayList();
    public List subsProductList = new ArrayList();
    public List purchasedItems = new ArrayList();

    // Loaded product details by product id, and their prices.
    public Map productDetailsMap = new HashMap();
    /**
     * Only the details from the latest load, looked up by launchPurchase; productDetailsMap is
     * only added to, so it can keep ids from earlier loads.
     */
    public final Map<String, ProductDetails> rawDetails = new HashMap<>();
    public final List productPriceList = new ArrayList();

    // Last results, combined by handleQueryResult.
    public BillingResult detailsResult;
    public List detailsList;
    public BillingResult purchasesResult;
    public List purchasesList;

    // The request to repeat once the client is connected again.
    public BillingRequestType pendingRequest = BillingRequestType.NONE;
    /**
     * isSyncing is set when a sync starts and cleared, with queryCompleted set, when details
     * arrive or retrying gives up.
     */
    public boolean isSyncing;
    public boolean queryCompleted;
    // True once the client connected at least once.
    public boolean processStatus;
    /**
     * Guard for the pending-payment dialog; while set, handlePendingPurchase shows nothing.
     */
    public boolean dialogShowing;
    /**
     * Separate guard for the multiple-plan warning, so one dialog of each kind can be open at a
     * time.
     */
    public boolean isDialogShowing;
    /**
     * Wait before the next connection retry; doubled by retryOrFail and reset to one second by a
     * successful connection.
     */
    public long retryDelayMs = 1000L;
    // Why the running purchase flow was started.
    public Dismisser purchaseDismisser;

    /**
     * Main-looper handler: joined query results and retries are posted through it, so callbacks
     * and dispatch run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Mirror of the client's connection state (0 disconnected .. 3 closed), null before the first connection.
    public ConnectionClient billingState;
    /**
     * Set on a successful setup and cleared on disconnect or resetState; isBillingClientConnected
     * asks the client itself instead.
     */
    public boolean isReady;

    private static BillingResult result(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }

    /**
     * Synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized ActivityDialogController getInstance() {
        if (instance == null) {
            instance = new ActivityDialogController();
        }
        return instance;
    }

    public static ActivityDialogController obtain() {
        return getInstance();
    }

    public static boolean isValidContext(Context context) {
        if (context == null) {
            return false;
        }
        // A context that is not an activity has no finishing state, so it counts as valid.
        if (context instanceof Activity) {
            return isActivityValid((Activity) context);
        }
        return true;
    }

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The screen that shows billing results from now on. */
    public void register(BillingCallbacks callbacks, Activity activity) {
        this.callbacks = callbacks;
        this.activity = activity;
    }

    public boolean isBothType() {
        // False whenever bothType is null, even if queryPurchaseType is also null.
        return this.bothType != null && this.bothType.equals(this.queryPurchaseType);
    }

    /** The one-time (ad-free) product whose details are loaded. */
    public void queryInAppProducts() {
        this.inAppProductList.clear();
        if (this.activeAdFreeId != null && !this.activeAdFreeId.isEmpty()) {
            this.inAppProductList.add(this.activeAdFreeId);
        }
    }

    /** The subscription plans whose details are loaded. */
    public void querySubsProducts() {
        this.subsProductList.clear();
        // Fixed order weekly, monthly, six-monthly, twelve-monthly; null or empty ids are skipped,
        // so with only the monthly and twelve-monthly ids set the list holds those two.
        for (String id : new String[]{this.activeWeeklyId, this.activeMonthlyId, this.activeSixMonthlyId, this.activeTwelveMonthlyId}) {
            if (id != null && !id.isEmpty()) {
                this.subsProductList.add(id);
            }
        }
    }

    public boolean isQueryCompleted() {
        return this.queryCompleted;
    }

    public boolean isBillingClientConnected() {
        return this.billingClient != null && this.billingClient.isReady();
    }

    /** BillingClient.ConnectionState of the client, or -1 when there is none yet. */
    public int getConnectionState() {
        // Returns the client's connection state, or -1 when no client exists yet.
        return this.billingClient != null ? this.billingClient.getConnectionState() : -1;
    }

    public List getProductPriceList() {
        return this.productPriceList;
    }

    // ---- connection ----

    private void ensureClient() {
        // Without a context no client is built, and whenConnected then returns without running the
        // request or calling back.
        if (this.billingClient == null && this.context != null) {
            // Pending purchases are enabled for one-time products so one can be bought with a
            // payment that completes later.
            this.billingClient = BillingClient.newBuilder(this.context)
                    .setListener(this)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .build();
        }
    }

    /** Runs the request now when connected, else after connecting; a failed connection is retried with back-off. */
    private void whenConnected(boolean flag, BillingRequestType request, Dismisser dismisser) {
        ensureClient();
        if (this.billingClient == null) {
            return;
        }
        // A ready client runs the request directly, skipping the connection listener below.
        if (this.billingClient.isReady()) {
            dispatch(flag, request, dismisser);
            return;
        }
        // Remembered until the connection succeeds, where it is reset to NONE.
        this.pendingRequest = request;
        if (this.billingState == null) {
            this.billingState = new ConnectionClient();
        }
        this.billingState.state = BillingClient.ConnectionState.CONNECTING;
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    processStatus = true;
                    isReady = true;
                    billingState.state = BillingClient.ConnectionState.CONNECTED;
                    retryDelayMs = 1000L;
                    pendingRequest = BillingRequestType.NONE;
                    // Posted rather than called, so dispatch runs from the main looper's queue
                    // after the setup listener returns.
                    handler.post(() -> dispatch(flag, request, dismisser));
                } else {
                    billingState.state = BillingClient.ConnectionState.DISCONNECTED;
                    // A failed setup and a later disconnect both go through retryOrFail with the
                    // same request and dismisser, so the request is repeated once connected.
                    retryOrFail(result.getDebugMessage(), flag, request, dismisser);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                isReady = false;
                billingState.state = BillingClient.ConnectionState.DISCONNECTED;
                retryOrFail("Billing service disconnected", flag, request, dismisser);
            }
        });
    }

    private void retryOrFail(String message, boolean flag, BillingRequestType request, Dismisser dismisser) {
        // Back-off doubles up to 15 minutes; past that the screen is told the client failed.
        if (this.retryDelayMs <= 15 * 60 * 1000L && this.processStatus) {
            long delay = this.retryDelayMs;
            // From one second the delays run 1 s, 2 s, 4 s up to 512 s; the next doubling gives
            // 1,024,000 ms, capped at 900,001 ms, which fails the check above, so ten retries then
            // failure.
            this.retryDelayMs = Math.min(this.retryDelayMs * 2, 15 * 60 * 1000L + 1);
            this.handler.postDelayed(() -> whenConnected(flag, request, dismisser), delay);
            return;
        }
        // Giving up ends the sync so isQueryCompleted reports true even though nothing was loaded.
        this.isSyncing = false;
        this.queryCompleted = true;
        this.handler.post(() -> {
            if (this.callbacks != null) {
                this.callbacks.onBillingClientRetryFailed(message, request, dismisser);
            }
        });
    }

    /** Closes the connection so the next request connects afresh. */
    public void resetState() {
        if (this.billingClient != null) {
            // Ending the connection before dropping the reference; the billingState mirror is kept
            // but marked CLOSED.
            this.billingClient.endConnection();
        }
        this.billingClient = null;
        this.isReady = false;
        if (this.billingState != null) {
            this.billingState.state = BillingClient.ConnectionState.CLOSED;
        }
    }

    /** The purchase screen is gone: closes the connection and forgets the screen. */
    public void release() {
        resetState();
        this.callbacks = null;
        this.activity = null;
    }

    /** Runs a request on the connected client: QUERY_INVENTORY loads products (then purchases when flag). */
    public void dispatch(boolean flag, BillingRequestType request, Dismisser dismisser) {
        // Any request other than QUERY_INVENTORY, including QUERY_PURCHASE, queries the purchases.
        if (request == BillingRequestType.QUERY_INVENTORY) {
            loadProducts(flag, dismisser);
        } else {
            queryAllPurchases(dismisser);
        }
    }

    // ---- products ----

    /** Loads product details, then (flag) the purchases. */
    public void startSync(boolean isQueryPurchases, Dismisser dismisser) {
        this.isSyncing = true;
        this.queryCompleted = false;
        whenConnected(isQueryPurchases, BillingRequestType.QUERY_INVENTORY, dismisser);
    }

    /** The purchases query at app start (and the flag picks the same as in startSync). */
    public void queryPurchases(boolean isQueryPurchases, BillingRequestType request, Dismisser dismisser) {
        this.isSyncing = true;
        this.queryCompleted = false;
        // Passes true whatever isQueryPurchases is, so a QUERY_INVENTORY request here is always
        // followed by a purchases query.
        whenConnected(true, request, dismisser);
    }

    private void loadProducts(boolean isQueryPurchases, Dismisser dismisser) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (Object id : this.inAppProductList) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId((String) id).setProductType(BillingClient.ProductType.INAPP).build());
        }
        List<QueryProductDetailsParams.Product> subs = new ArrayList<>();
        for (Object id : this.subsProductList) {
            subs.add(QueryProductDetailsParams.Product.newBuilder().setProductId((String) id).setProductType(BillingClient.ProductType.SUBS).build());
        }
        // Receives the joined details through onItems from deliverDetails.
        ItemsCallback callback = new ChildFontSelectListener(dismisser, ChildFontSelectListener.DEFAULT_KIND, this, false);
        // One request per product type; the results are joined before the callback.
        List<ProductDetails> all = Collections.synchronizedList(new ArrayList<>());
        // Counts the queries still outstanding: 2 when both lists have ids, 1 when one is empty, 0
        // when both are.
        int[] remaining = {(products.isEmpty() ? 0 : 1) + (subs.isEmpty() ? 0 : 1)};
        com.android.billingclient.api.BillingResult[] last = {null};
        if (remaining[0] == 0) {
            // With no ids at all, an OK result with an empty list is delivered directly, without
            // touching the client.
            deliverDetails(callback, result(BillingClient.BillingResponseCode.OK, ""), all, isQueryPurchases, dismisser);
            return;
        }
        for (List<QueryProductDetailsParams.Product> list : new List[]{products, subs}) {
            if (list.isEmpty()) {
                continue;
            }
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(list).build();
            this.billingClient.queryProductDetailsAsync(params, (result, details) -> {
                // The two answers may arrive on different threads, so the counter, the joined list
                // and the kept result are updated under one lock.
                synchronized (remaining) {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null) {
                        all.addAll(details);
                    }
                    // Keeps the first result, replaced by any non-OK one; if in-app details come
                    // back OK and the subscription query fails, the failure is reported while the
                    // in-app details are still delivered.
                    if (last[0] == null || result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        last[0] = result;
                    }
                    // Only the answer that brings the counter to zero posts delivery, so
                    // deliverDetails runs once per load.
                    if (--remaining[0] == 0) {
                        BillingResult response = result(last[0].getResponseCode(), last[0].getDebugMessage());
                        this.handler.post(() -> deliverDetails(callback, response, all, isQueryPurchases, dismisser));
                    }
                }
            });
        }
    }

    private void deliverDetails(ItemsCallback callback, BillingResult response, List<ProductDetails> details, boolean isQueryPurchases, Dismisser dismisser) {
        // The price list and the details for launchPurchase are rebuilt from this load only.
        this.rawDetails.clear();
        this.productPriceList.clear();
        List infos = new ArrayList();
        for (ProductDetails item : details) {
            this.rawDetails.put(item.getProductId(), item);
            ProductDetailsInfo info = new ProductDetailsInfo(item);
            this.productDetailsMap.put(item.getProductId(), info);
            this.productPriceList.add(new PlanPriceDetails(item));
            infos.add(info);
        }
        // Saved for handleQueryResult, which decides from it whether the purchases follow.
        this.pendingQueryPurchases = isQueryPurchases;
        callback.onItems(response, infos);
    }

    // Whether the purchases follow the product details of the running sync.
    public boolean pendingQueryPurchases;

    /** Product details are in: tells the screen (which asks for the purchases through refresh). */
    public void handleQueryResult(BillingResult purchasesResult, List purchasesList, BillingResult detailsResult, List detailsList, Dismisser dismisser) {
        // Runs on every details answer, successful or not, so the sync is marked finished either
        // way.
        this.isSyncing = false;
        this.queryCompleted = true;
        if (this.callbacks == null) {
            // App start: no screen to tell, so the purchases are queried right away.
            if (this.pendingQueryPurchases) {
                queryAllPurchases(dismisser);
            }
            return;
        }
        if (detailsResult != null && detailsResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The screen receives the flag and, per the refresh contract, asks for the purchases
            // itself.
            this.callbacks.onProductDetailsResponse(detailsList, dismisser, this.pendingQueryPurchases);
        } else {
            // A failure with no result object is reported with an empty message.
            this.callbacks.onProductDetailsFailed(BillingProductType.BOTH, detailsResult != null ? detailsResult.debugMessage : "", dismisser);
        }
    }

    // ---- purchases ----

    /** Queries the purchases again when isQueryPurchases is set. */
    public void refresh(boolean isQueryPurchases, Dismisser dismisser) {
        if (isQueryPurchases) {
            // With the flag false nothing happens, not even a connection.
            whenConnected(true, BillingRequestType.QUERY_PURCHASE, dismisser);
        }
    }

    private void queryAllPurchases(Dismisser dismisser) {
        List<Purchase> all = Collections.synchronizedList(new ArrayList<>());
        // Always two queries, in-app and subscriptions; both must answer before delivery.
        int[] remaining = {2};
        com.android.billingclient.api.BillingResult[] failed = {null};
        for (String type : new String[]{BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS}) {
            this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), (result, purchases) -> {
                synchronized (remaining) {
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        all.addAll(purchases);
                    } else {
                        // Holds the last non-OK result, while purchases from a query that
                        // succeeded are still collected.
                        failed[0] = result;
                    }
                    if (--remaining[0] == 0) {
                        this.handler.post(() -> deliverPurchases(failed[0], all, dismisser));
                    }
                }
            });
        }
    }

    private void deliverPurchases(com.android.billingclient.api.BillingResult failed, List<Purchase> purchases, Dismisser dismisser) {
        this.purchasesResult = failed == null ? result(BillingClient.BillingResponseCode.OK, "")
                : result(failed.getResponseCode(), failed.getDebugMessage());
        this.purchasesList = purchases;
        this.purchasedItems.clear();
        this.purchasedItems.addAll(purchases);
        acknowledge(purchases);
        // With no screen the purchases are still stored and acknowledged above; only the reporting
        // differs.
        if (this.callbacks == null) {
            // No screen open: the ad-free flag follows what Play reports as bought.
            if (failed == null) {
                // On a failed query the ad-free flag is left as it was rather than cleared.
                SessionManager.getInstance().setPurchasedAdFree(hasActivePurchase(purchases));
            }
            return;
        }
        if (failed == null) {
            this.callbacks.onQueryPurchasesResponse(purchases, dismisser);
        } else {
            // A partial failure is reported as a failure even when some purchases arrived.
            this.callbacks.onQueryPurchasesFailed(failed.getResponseCode(), failed.getDebugMessage(), 1, dismisser);
        }
    }

    private boolean hasActivePurchase(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Pending or other non-purchased states do not count, so a payment still in progress
            // does not turn ads off.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            for (String product : purchase.getProducts()) {
                // A purchase counts when it contains the ad-free id or any subscription id in
                // subsProductList.
                if (product.equals(this.activeAdFreeId) || this.subsProductList.contains(product)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Acknowledges bought items so Play does not refund them after three days. */
    private void acknowledge(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Only completed purchases not yet acknowledged are sent; each result is only logged,
            // with nothing retried here.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                this.billingClient.acknowledgePurchase(params, result -> Log.i(TAG, "acknowledge: " + result.getResponseCode()));
            }
        }
    }

    /**
     * Opens Play's purchase sheet for productId; a subscription replacing oldPlanId passes the old
     * purchase token so Play switches the plan.
     */
    public void launchPurchase(Activity activity, String productType, String productId, String oldPlanId, String oldPurchaseToken, Dismisser dismisser, PurchaseOffer offer) {
        ProductDetails details = this.rawDetails.get(productId);
        // Missing details mean the product was not in the last load; all three cases end with the
        // try-again message and no sheet.
        if (!isActivityValid(activity) || !isBillingClientConnected() || details == null) {
            if (this.callbacks != null) {
                this.callbacks.onPurchaseFlowLaunchingFailed(this.restoreTryAgainMessage, dismisser);
            }
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
        if (BillingClient.ProductType.SUBS.equals(productType) && details.getSubscriptionOfferDetails() != null
                && !details.getSubscriptionOfferDetails().isEmpty()) {
            // The first subscription offer's token is used; a subscription with no offers is
            // launched without one.
            productParams.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
        }
        BillingFlowParams.Builder flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(productParams.build()));
        // Plan replacement needs both the old plan id and its token; with either empty the
        // purchase is a new one.
        if (oldPlanId != null && !oldPlanId.isEmpty() && oldPurchaseToken != null && !oldPurchaseToken.isEmpty()) {
            flow.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldPurchaseToken)
                    .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                    .build());
        }
        // Kept because Play's purchase listener gets no dismisser; onPurchasesUpdated reads it
        // back from here.
        this.purchaseDismisser = dismisser;
        com.android.billingclient.api.BillingResult result = this.billingClient.launchBillingFlow(activity, flow.build());
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK && this.callbacks != null) {
            this.callbacks.onPurchaseFlowLaunchingFailed(result.getDebugMessage(), dismisser);
        }
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List<Purchase> purchases) {
        Dismisser dismisser = this.purchaseDismisser;
        int code = result.getResponseCode();
        // An OK answer with a null list skips this branch and is reported through
        // onPurchaseFlowLaunchingFailed by the last branch.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            acknowledge(purchases);
            if (this.callbacks != null) {
                this.callbacks.onQueryPurchasesResponse(purchases, dismisser);
            }
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Already owning the item triggers a fresh purchases query, so the screen learns of it
            // through onQueryPurchasesResponse.
            refresh(true, dismisser);
        } else if (code != BillingClient.BillingResponseCode.USER_CANCELED && this.callbacks != null) {
            this.callbacks.onPurchaseFlowLaunchingFailed(result.getDebugMessage(), dismisser);
        }
    }

    // ---- dialogs ----

    /** Tells the user that a payment is still pending; OK opens the Play page of the purchase. */
    public void handlePendingPurchase(Purchase purchase) {
        // Needs a live registered activity; after release the activity is null and no dialog is
        // shown.
        if (!isActivityValid(this.activity) || this.dialogShowing) {
            return;
        }
        this.dialogShowing = true;
        ChildFontSelectListener choice = new ChildFontSelectListener(purchase, 6, this, false);
        new AlertDialog.Builder(this.activity)
                .setTitle(this.pendingDialogTitle)
                .setMessage(this.pendingDialogMessage)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, choice::onChoice)
                .setNegativeButton(android.R.string.cancel, choice::onChoice)
                .show();
    }

    /** Warns that more than one plan is being paid for; OK opens Play's subscriptions page. */
    public void showMultiplePurchaseWarning() {
        if (!isActivityValid(this.activity) || this.isDialogShowing) {
            return;
        }
        this.isDialogShowing = true;
        // Both buttons go to one handler object created with this controller.
        TypedValueWrapper choice = new TypedValueWrapper(this, 0);
        new AlertDialog.Builder(this.activity)
                .setMessage(R.string.multiple_purchase_warning)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, choice::onChoice)
                .setNegativeButton(android.R.string.cancel, choice::onChoice)
                .show();
    }

    public void openBrowserUsingCustomTab(Activity activity, Uri uri) {
        // Passes the uri as a string to AppUtils.openUrlInBrowser.
        AppUtils.openUrlInBrowser(activity, uri.toString());
    }
}
