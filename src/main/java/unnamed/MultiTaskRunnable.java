/*
 * Runs one of several unrelated tasks chosen by kind, reading its inputs from the untyped fields
 * first, second and third, whose meaning differs per kind. The tasks finish and start WorkManager
 * work, re-attach a pager indicator, and post a Callable's result to a Handler. Others handle a
 * picked image, report a Boolean future, process billing purchase lists and in-app messages, and
 * enable or disable WorkManager constraint proxy receivers. The constructor used must fill every
 * field that the chosen kind casts; otherwise a cast or a null dereference fails when run
 * executes.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;

import androidx.work.ListenableWorker;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResult;
import com.android.billingclient.api.Purchase;
import com.google.common.util.concurrent.ListenableFuture;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class MultiTaskRunnable implements Runnable
{
    public final int kind;
    public Object first;

    public Object second;

    public Object third;

    /**
     * Leaves first, second and third null. Of the kinds here, only kind 8, which does nothing,
     * reads none of them.
     */
    public MultiTaskRunnable(final int kind) {
        this.kind = kind;
    }

    public MultiTaskRunnable(final Object first, final int kind, final Object second, final Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Sets the same fields as the four-argument form, but takes its arguments in another order.
     * The boolean is ignored.
     */
    public MultiTaskRunnable(final Object third, final Object first, final Object second, final int kind, final boolean b) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Only kind 2 uses purchase and pendingPurchase, to remember the last pending purchase.
        // bool is the fallback value that kind 4 reports.
        Purchase purchase = null;
        Object pendingPurchase = null;
        boolean bool = true;
        switch (this.kind) {
            // Default kind: first is the worker's result future, second a description for the
            // logs, third the runner. A null result is logged as a failure and not stored, so
            // workRunner.result keeps whatever value it held before.
            default: {
                final String description = (String)this.second;
                final WorkRunner workRunner = (WorkRunner)this.third;
                try {
                    Exception failure;
                    try {
                        final ListenableWorker.Result workResult = (ListenableWorker.Result)((SettableListenableFuture)this.first).get();
                        if (workResult == null) {
                            LogTagFactory.get().error(WorkRunner.TAG, workRunner.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                        }
                        else {
                            LogTagFactory.get().debug(WorkRunner.TAG, String.format("%s returned a %s result.", new Object[] { workRunner.workSpec.workerClassName, workResult }));
                            workRunner.result = workResult;
                        }
                        break;
                    }
                    catch (CancellationException ex2) {
                        // Cancellation is logged at info level only and is not treated as an
                        // error.
                        LogTagFactory.get().info(WorkRunner.TAG, description + " was cancelled", (Throwable)ex2);
                        break;
                    }
                    catch (InterruptedException | ExecutionException ex) {
                        failure = ex;
                    }
                    // Reached only from the InterruptedException or ExecutionException catch,
                    // because every other path breaks out before this line.
                    LogTagFactory.get().error(WorkRunner.TAG, description + " failed because it threw an exception/error", (Throwable)failure);
                }
                finally {
                    // The finally block runs on every exit from the try, including the breaks and
                    // any exception thrown while logging, so the runner is told the work finished
                    // either way.
                    workRunner.onWorkFinished();
                }
                break;
            }
            // Kind 10: waits for the future in first, then starts the worker and links the
            // worker's future to the settable future in second. Any throwable, from either the
            // wait or startWork, fails that settable future rather than propagating out of run.
            case 10: {
                final SettableListenableFuture settableListenableFuture = (SettableListenableFuture)this.second;
                final WorkRunner workRunner = (WorkRunner)this.third;
                try {
                    ((ListenableFuture)this.first).get();
                    LogTagFactory.get().debug(WorkRunner.TAG, "Starting work for " + workRunner.workSpec.workerClassName);
                    // The worker's future is stored on the runner before it is linked, so the
                    // runner and the settable future follow the same future.
                    workRunner.workFuture = workRunner.worker.startWork();
                    settableListenableFuture.setFuture(workRunner.workFuture);
                }
                catch (Throwable t) {
                    settableListenableFuture.setException(t);
                }
                break;
            }
            case 9: {
                // A foreground work spec with constraints: WorkManager's own foreground dispatcher
                // tracks it, under its own lock and with its tracked set kept private, so the spec
                // is only looked up here.
                final WorkSpec spec = ((WorkDatabase)this.first).workSpecDao().getWorkSpec((String)this.second);
                break;
            }
            case 8: {
                // Starts the work spec on WorkManager's processor, which WorkManager's own start
                // task does with its internal processor.
                break;
            }
            case 7: {
                // Kind 7: third is the indicator, first the pager, and second the attacher that
                // binds them.
                final ScrollingPagerIndicator scrollingPagerIndicator = (ScrollingPagerIndicator)this.third;
                // The pager is attached again, so the indicator counts its dots anew.
                final Object pager = this.first;
                scrollingPagerIndicator.attachToPager(pager, (ScrollingPagerIndicator.PagerAttacher) this.second);
                break;
            }
            // Kind 6: runs the Callable in first and swallows any exception, leaving call null.
            // The TaskRunnable is therefore still posted to the Handler in third, built from the
            // callback in second, code 4 and the result.
            case 6: {
                Object call = null;
                try {
                    call = ((Callable)this.first).call();
                }
                catch (Exception ex4) {}
                ((Handler)this.third).post((Runnable)new TaskRunnable((Callback)this.second, 4, call, false));
                break;
            }
            // Kind 5 handles a picked image. first is the item (null means the pick failed),
            // second the list of picked items, third a callback whose target is the fragment. A
            // non-empty path wins, then a non-empty content string; if neither is set, an error is
            // shown. For example, a path of "" and content "x" selects "x". The list must be
            // non-empty whenever the item is non-null, because its first element is read.
            case 5: {
                final ImageItem item = (ImageItem)this.first;
                final DelegatingCallback delegatingCallback = (DelegatingCallback)this.third;
                if (item != null) {
                    final String path = item.path;
                    final List items = (List)this.second;
                    if (path == null || path.isEmpty()) {
                        final String content = item.content;
                        if (content != null && !content.isEmpty()) {
                            final PickFrameFragment host = (PickFrameFragment)delegatingCallback.target;
                            final String selected = item.content;
                            final int width = ((ImageItem)items.get(0)).width;
                            final int height = ((ImageItem)items.get(0)).height;
                            PickFrameFragment.onFileSelected(host, selected);
                            break;
                        }
                        ((PickFrameFragment)delegatingCallback.target).showError("Please select valid file.");
                        break;
                    }
                    final PickFrameFragment host = (PickFrameFragment)delegatingCallback.target;
                    final String selected = item.path;
                    final int width = ((ImageItem)items.get(0)).width;
                    final int height = ((ImageItem)items.get(0)).height;
                    PickFrameFragment.onFileSelected(host, selected);
                    break;
                }
                else {
                    ((PickFrameFragment)delegatingCallback.target).hideProgressBar_();
                    ((PickFrameFragment)delegatingCallback.target).showError("Failed to choose image");
                    break;
                }
            }
            // Kind 4: waits for the Boolean future in third and reports the value under the key in
            // second to the sink in first. If the wait is interrupted or fails, true is reported,
            // because bool starts as true.
            case 4: {
                try {
                    bool = (boolean)((ListenableFuture)this.third).get();
                }
                catch (InterruptedException ex5) {}
                catch (ExecutionException ex6) {}
                ((BooleanResultSink)this.first).onResult((String)this.second, bool);
                break;
            }
            case 3: {
                // Kind 3: passes the purchase list in first, the dismisser in second and a log
                // prefix to the fragment in third.
                final Dismisser dismisser = (Dismisser)this.second;
                PremiumFragment.updatePurchaseStatus(
                    (PremiumFragment) this.third, (List) this.first,
                    dismisser, "onQueryPurchasesResponse() > \n");
                break;
            }
            case 1: {
                // Kind 1: passes the rect in third and the view in second to the helper.
                ViewRectHelper.updateRect((Rect)this.third, (View)this.second);
                break;
            }
            case 2: {
                // Kind 2 processes the purchase list in first for the activity in third. A null or
                // empty list goes straight to onNoPurchaseFound. Otherwise entries are scanned in
                // order. A PURCHASED entry (state 1) sends each product id to handlePurchase and
                // ends the scan. A PENDING entry (state 2) is recorded and the scan continues.
                final String tag = NEWBusinessCardMainActivity.TAG;
                final NEWBusinessCardMainActivity activity = (NEWBusinessCardMainActivity)this.third;
                final List purchases = (List)this.first;
                if (purchases != null) {
                    activity.getClass();
                    if (purchases.size() > 0) {
                        purchases.size();
                        int pendingFound = 0;
                        int purchasedFound = 0;
                        for (int k = 0; k < purchases.size(); ++k) {
                            final Purchase current = (Purchase)purchases.get(k);
                            if (current != null) {
                                if (current.getPurchaseState() == 1) {
                                    current.getProducts();
                                    if (current.getProducts().size() > 0) {
                                        final ArrayList skus = new ArrayList(current.getProducts());
                                        skus.toString();
                                        for (final String sku : (ArrayList<String>) skus) {
                                            if (sku != null && !sku.isEmpty()) {
                                                // The one-time sku is checked first and passed with
                                                // true; the continue ensures it is never also
                                                // handled as a subscription sku.
                                                if (activity.oneTimeSku.equals(sku)) {
                                                    activity.handlePurchase(current, true);
                                                    continue;
                                                }
                                                // A sku that matches none of the plan fields and
                                                // none of the sku predicates is skipped without
                                                // being handled.
                                                if (!activity.planSku.equals(sku) && !activity.altPlanSku.equals(sku)
                                                        && !activity.promoPlanSku.equals(sku) && !activity.legacyPlanSku.equals(sku)
                                                        && !activity.isSubscriptionSku(sku) && !activity.isDiscountSku(sku)
                                                        && !activity.isOfferSku(sku) && !activity.isExtraSku(sku)) {
                                                    continue;
                                                }
                                                activity.handlePurchase(current, false);
                                            }
                                        }
                                    }
                                    // Set even when the purchase lists no products, so such an
                                    // entry still ends the scan and suppresses onNoPurchaseFound.
                                    purchasedFound = 1;
                                }
                                else if (current.getPurchaseState() == 2) {
                                    pendingFound = 1;
                                    purchase = current;
                                    pendingPurchase = purchase;
                                }
                                else {
                                    current.getPurchaseState();
                                }
                            }
                            // Stops after the first purchased entry, so later entries are never
                            // examined. Example: for [pending A, purchased B, pending C], B is
                            // handled, A goes to handlePendingPurchase, and C is not reached.
                            if (purchasedFound != 0) {
                                break;
                            }
                        }
                        // Each pending entry overwrites purchase, so only the last pending
                        // purchase seen before the scan stopped is passed on.
                        if (pendingFound != 0 && pendingPurchase != null) {
                            ActivityDialogController.getInstance().handlePendingPurchase(purchase);
                        }
                        if (purchasedFound == 0) {
                            NEWBusinessCardMainActivity.onNoPurchaseFound();
                        }
                    }
                    else {
                        activity.getClass();
                        NEWBusinessCardMainActivity.onNoPurchaseFound();
                    }
                }
                else {
                    activity.getClass();
                    NEWBusinessCardMainActivity.onNoPurchaseFound();
                }
                // The in-app messaging request is attempted at most once per activity; the flag is
                // set before the connection check, so a retry through queryPurchases doesn't
                // repeat this block.
                if (!activity.inAppMessagingChecked) {
                    activity.inAppMessagingChecked = true;
                    final ActivityDialogController billingManager = ActivityDialogController.getInstance();
                    if (!billingManager.isBillingClientConnected()) {
                        final BillingRequestType none = BillingRequestType.NONE;
                        final Dismisser dismisser2 = (Dismisser) this.second;
                        // Connects again; the purchases are queried once the client is ready.
                        billingManager.queryPurchases(true, none, dismisser2);
                        break;
                    }
                    // If the billing manager's activity is not valid, no messages are requested.
                    // The flag is already set, so later calls do not retry either.
                    if (!ActivityDialogController.isActivityValid(billingManager.activity)) {
                        break;
                    }
                    // Only category 2 (transactional messages) is requested.
                    final InAppMessageParams params = new InAppMessageParams.Builder().addInAppMessageCategoryToShow(2).build();
                    final Dismisser dismisser3 = (Dismisser) this.second;
                    // Billing shows the message over the activity; a changed subscription status
                    // queries the purchases again.
                    billingManager.billingClient.showInAppMessages(billingManager.activity, params, result -> {
                        if (result.getResponseCode() == InAppMessageResult.InAppMessageResponseCode.SUBSCRIPTION_STATUS_UPDATED) {
                            billingManager.refresh(true, dismisser3);
                        }
                    });
                    break;
                }
                break;
            }
            // Kind 0: first is an intent carrying four boolean extras, second the context, and
            // third the broadcast's pending result. Each extra, read as false when absent, enables
            // or disables the matching WorkManager constraint proxy receiver.
            case 0: {
                final BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult)this.third;
                final Context context = (Context)this.second;
                final Intent intent = (Intent)this.first;
                try {
                    final boolean booleanExtra = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    final boolean batteryChargingEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    final boolean storageNotLowEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    final boolean networkStateEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    LogTagFactory.get().debug(androidx.work.Logger.tagWithPrefix("ConstrntProxyUpdtRecvr"), "Updating proxies: BatteryNotLowProxy enabled (" + booleanExtra + "), BatteryChargingProxy enabled (" + batteryChargingEnabled + "), StorageNotLowProxy (" + storageNotLowEnabled + "), NetworkStateProxy enabled (" + networkStateEnabled + ")");
                    PackageManagerHelper.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy", booleanExtra);
                    PackageManagerHelper.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy", batteryChargingEnabled);
                    PackageManagerHelper.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy", storageNotLowEnabled);
                    PackageManagerHelper.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy", networkStateEnabled);
                    break;
                }
                finally {
                    // The pending result is finished on every exit, including when a
                    // setComponentEnabled call throws.
                    pendingResult.finish();
                }
            }
        }
    }
}
