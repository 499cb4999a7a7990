/*
 * Runs one of many small UI and background tasks, chosen by the integer kind given at
 * construction, against a target object that each branch casts to the type it expects. Several
 * branches repost themselves. Kinds 4, 16 and 22 post a repeater of the same kind through the
 * target's lazily created Handler, kind 3 reposts on the next animation frame, and kind 7 reposts
 * every 5000 ms. Kind 28 loads fonts and then posts itself, wrapped in a kind 27 runnable, to the
 * UI thread; that runnable reads the first one's target. Kind 14 loops over a task queue, locking
 * on it, and any kind outside 0 to 28 does nothing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.EditActivity;
import com.ui.canvas_resize.activity.CanvasAutoPostActivity;
import com.ui.eraser.EraserActivity;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Each instance pairs a branch number with the object that branch works on. The target must have
 * the type that branch casts to, or run throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run and is fixed at construction.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. For kind 27 it is another DispatchRunnable, and for kind 1
     * it is the Runnable to execute.
     */
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        target = obj;
    }

    @Override
    public final void run() {
        // Used only by kind 12, as the running index of its ratio search.
        int i = 0;
        switch (kind) {
            case 0:
                ((AboutUsFragment) target).showApiIntervalDialog();
                return;
            case 1:
                // 10 is Process.THREAD_PRIORITY_BACKGROUND. The wrapped runnable then runs at that
                // lowered priority on the current thread, and the thread keeps that priority after
                // this returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            case 2: {
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.target;
                // Runs until interrupted: the thread blocks on the reference queue, cleaning each
                // reference as it is enqueued.
                while (true) {
                    try {
                        // remove() blocks with no timeout, so the thread sits idle until the
                        // garbage collector enqueues a reference. Any reference on this queue that
                        // is not a CleanableReference would throw ClassCastException here.
                        referenceCleaner.cleanUp((CleanableReference) referenceCleaner.queue.remove());
                    } catch (InterruptedException unused) {
                        // Restores the interrupt flag and stops this thread.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 3: {
                EdgeScrollListener autoScroller = (EdgeScrollListener) this.target;
                // Once scrolling is inactive this returns without reposting, which ends the
                // per-frame loop.
                if (autoScroller.isScrollingActive) {
                    // A pending stop request restarts the ramp. The start time becomes now, a stop
                    // time of -1 marks it as not stopping, and deltaTime is set to now so the
                    // first frame's elapsed time is near zero.
                    if (autoScroller.isStopping) {
                        autoScroller.isStopping = false;
                        FadeAnimator scrollState = autoScroller.state;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollState.startTime = currentAnimationTimeMillis;
                        scrollState.stopTime = -1;
                        scrollState.deltaTime = currentAnimationTimeMillis;
                        scrollState.stopValue = 0.5f;
                    }
                    FadeAnimator scrollState2 = autoScroller.state;
                    // Scrolling continues while no stop time is set (zero or less) or while the
                    // fade-out window after the stop time has not passed. For example, stopTime
                    // 1000 and effectiveFadeOut 500 keep it scrolling until time 1500.
                    if (scrollState2.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scrollState2.stopTime + ((long) scrollState2.effectiveFadeOut)) {
                        // When the list can no longer scroll in this direction, control falls
                        // through and clears isScrollingActive.
                        if (autoScroller.canScrollInDirection()) {
                            if (autoScroller.isPressed) {
                                autoScroller.isPressed = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                // ACTION_CANCEL is sent once so the view drops any touch
                                // it is tracking before scrolling begins.
                                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                                autoScroller.view.onTouchEvent(obtain);
                                obtain.recycle();
                            }
                            FadeAnimator scrollState3 = autoScroller.state;
                            // A deltaTime of 0 means the ramp was never started, so no elapsed
                            // time exists to scale.
                            if (scrollState3.deltaTime == 0) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                            float interpolate = scrollState3.alphaAt(currentAnimationTimeMillis2);
                            // Storing now into deltaTime makes each frame scroll only by the time
                            // since the previous frame.
                            long elapsed = currentAnimationTimeMillis2 - scrollState3.deltaTime;
                            scrollState3.deltaTime = currentAnimationTimeMillis2;
                            // The factor -4a² + 4a is 0 at a = 0 and a = 1 and peaks at 1 when a =
                            // 0.5. With a = 0.25 it is 0.75, so 16 ms at velocityY 2 scrolls 16 ×
                            // 0.75 × 2 = 24 pixels, with the cast truncating any fraction.
                            autoScroller.listView.scrollListBy((int) (((float) elapsed) * (((-4.0f) * interpolate * interpolate) + (4.0f * interpolate)) * scrollState3.velocityY));
                            WeakHashMap weakHashMap = ViewHelper.viewMap;
                            // Posting for the next animation frame repeats this step once per
                            // frame until one of the checks above fails.
                            autoScroller.view.postOnAnimation(this);
                            return;
                        }
                    }
                    autoScroller.isScrollingActive = false;
                    return;
                }
                return;
            }
            case 4: {
                TextControlFragment textControlFragment = (TextControlFragment) this.target;
                // The held direction picks the action. A direction equal to step steps down, 0
                // steps up, and any other value only reschedules.
                int direction = textControlFragment.direction;
                if (direction == textControlFragment.step) {
                    textControlFragment.stepDown();
                } else if (direction == 0) {
                    textControlFragment.stepUp();
                }
                // The handler and repeater are created on first use and then reused, so every post
                // uses the same runnable object and removing it from that handler stops the
                // repetition.
                if (textControlFragment.handler == null) {
                    textControlFragment.handler = new Handler();
                }
                Handler handler = textControlFragment.handler;
                if (textControlFragment.repeater == null) {
                    textControlFragment.repeater = new DispatchRunnable(textControlFragment, 4);
                }
                // Reposting after holdDelay ms repeats the step for as long as the repeater stays
                // queued on the handler.
                handler.postDelayed(textControlFragment.repeater, (long) textControlFragment.holdDelay);
                return;
            }
            case 5: {
                // If the progress bar field is null, nothing happens.
                View view = ((BgRemoveShareImgActivity) this.target).progressBar;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 6: {
                UiThreadRunnable uiThreadRunnable = (UiThreadRunnable) this.target;
                // Forwards the three stored values to the owner's dispatch in the order flag,
                // callback, dismisser.
                uiThreadRunnable.owner.dispatch(uiThreadRunnable.flag, uiThreadRunnable.callback, uiThreadRunnable.dismisser);
                return;
            }
            case 7: {
                BusinessCardMainActivity businessCardMainActivity = (BusinessCardMainActivity) this.target;
                ViewPager viewPager = businessCardMainActivity.tutorialViewPandar;
                // Both the pager and the handler must exist. Otherwise nothing reposts this
                // runnable and the automatic paging stops.
                if (viewPager != null && businessCardMainActivity.handler != null) {
                    androidx.viewpager.widget.PagerAdapter advertAdapter = viewPager.getAdapter();
                    if (advertAdapter != null) {
                        // If the stored position has reached the page count it wraps to 0;
                        // otherwise it becomes the shown item plus one. With 3 pages and item 2
                        // shown it becomes 3, and the next run wraps it to 0. A null adapter
                        // leaves the position unchanged.
                        if (businessCardMainActivity.currentPosition >= advertAdapter.getCount()) {
                            businessCardMainActivity.currentPosition = 0;
                        } else {
                            businessCardMainActivity.currentPosition = businessCardMainActivity.tutorialViewPandar.getCurrentItem() + 1;
                        }
                    }
                    businessCardMainActivity.tutorialViewPandar.setCurrentItem(businessCardMainActivity.currentPosition, true);
                    // Posts the same runnable again in 5000 ms, so the pages advance every five
                    // seconds while both fields stay non-null.
                    businessCardMainActivity.handler.postDelayed(this, 5000);
                    return;
                }
                return;
            }
            // Kinds 8 and 9 only reset a boolean flag on their target to false.
            case 8:
                ((CanvasAutoPostActivity) this.target).autoPostStarted = false;
                return;
            case 9:
                ((CanvasAutoResizeSheet) this.target).howToUseClicked = false;
                return;
            case 10: {
                UseSelectListener useSelectListener = (UseSelectListener) this.target;
                TabLayout tabLayout = ((CanvasAutoResizeSheet) useSelectListener.fragment).tabLayout;
                // The saved tab is restored only when the tabs are laid out and the pager exists;
                // otherwise nothing changes.
                if (!(tabLayout == null || tabLayout.getTabCount() <= 0 || ((CanvasAutoResizeSheet) useSelectListener.fragment).viewPager == null)) {
                    Integer selectedTab = EditorDefaults.selectedTabIndex;
                    // If no tab was saved, there is nothing to restore.
                    if (selectedTab != null) {
                        Integer customEntry = EditorDefaults.COLOR_DEFAULT;
                        // Any saved tab other than COLOR_DEFAULT selects that tab and applies
                        // selectedRatioNo. A value equal to COLOR_DEFAULT is the custom entry,
                        // which moves to tab 0 and applies that custom number instead.
                        if (!selectedTab.equals(customEntry)) {
                            ((CanvasAutoResizeSheet) useSelectListener.fragment).viewPager.setCurrentItem(EditorDefaults.selectedTabIndex.intValue());
                            CanvasAutoResizeSheet canvasAutoResizeSheet = (CanvasAutoResizeSheet) useSelectListener.fragment;
                            TabPagerAdapter tabPagerAdapter = canvasAutoResizeSheet.pagerAdapter;
                            // The ratio is applied only when the adapter's current page is a
                            // CanvasResizeListFragment. The tab switch above stays in either case.
                            if (!(tabPagerAdapter == null || tabPagerAdapter.currentFragment == null || !(tabPagerAdapter.currentFragment instanceof CanvasResizeListFragment))) {
                                ((CanvasResizeListFragment) canvasAutoResizeSheet.pagerAdapter.currentFragment).applyCustomRatio(EditorDefaults.selectedRatioNo, canvasAutoResizeSheet.lastWidth, canvasAutoResizeSheet.lastHeight, canvasAutoResizeSheet.ratioItems);
                                return;
                            }
                            return;
                        }
                        ((CanvasAutoResizeSheet) useSelectListener.fragment).viewPager.setCurrentItem(0);
                        CanvasAutoResizeSheet canvasAutoResizeSheet = (CanvasAutoResizeSheet) useSelectListener.fragment;
                        TabPagerAdapter tabPagerAdapter = canvasAutoResizeSheet.pagerAdapter;
                        if (!(tabPagerAdapter == null || tabPagerAdapter.currentFragment == null || !(tabPagerAdapter.currentFragment instanceof CanvasResizeListFragment))) {
                            ((CanvasResizeListFragment) canvasAutoResizeSheet.pagerAdapter.currentFragment).applyCustomRatio(customEntry, canvasAutoResizeSheet.lastWidth, canvasAutoResizeSheet.lastHeight, canvasAutoResizeSheet.ratioItems);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 11:
                ((CanvasResizeListFragment) this.target).adapter.notifyDataSetChanged();
                return;
            case 12: {
                UseSelectListener useSelectListener2 = (UseSelectListener) this.target;
                TabLayout tabLayout = ((CanvasResizeFragment) useSelectListener2.fragment).tabLayout;
                // Uses the same guards as kind 10: the tabs must be laid out and a pager must
                // exist.
                if (!(tabLayout == null || tabLayout.getTabCount() <= 0 || ((CanvasResizeFragment) useSelectListener2.fragment).viewPager == null)) {
                    Integer selectedTab = EditorDefaults.selectedTabIndex;
                    if (selectedTab != null) {
                        Integer customEntry = EditorDefaults.COLOR_DEFAULT;
                        // Any saved tab other than the custom entry is restored directly. The
                        // custom entry goes to the else branch below, which switches to tab 0.
                        if (!selectedTab.equals(customEntry)) {
                            ((CanvasResizeFragment) useSelectListener2.fragment).viewPager.setCurrentItem(EditorDefaults.selectedTabIndex.intValue());
                            CanvasResizeFragment canvasResizeFragment = (CanvasResizeFragment) useSelectListener2.fragment;
                            // Without a pager adapter, the tab switch is all that happens.
                            if (canvasResizeFragment.pagerAdapter != null) {
                                float selectedWidth = canvasResizeFragment.selectedWidth;
                                float selectedHeight = canvasResizeFragment.selectedHeight;
                                Objects.toString(canvasResizeFragment.ratioItems);
                                int opacity = EditorDefaults.opacity;
                                Fragment currentFragment = ((CanvasResizeFragment) useSelectListener2.fragment).pagerAdapter.currentFragment;
                                // Only a ratio list page can take the selection.
                                if (currentFragment == null || !(currentFragment instanceof CanvasResizeListFragment)) {
                                    return;
                                }
                                // Looks for the position of the selected ratio. If none matches, i
                                // becomes -1.
                                int no = 0;
                                while (true) {
                                    if (i >= ((CanvasResizeFragment) useSelectListener2.fragment).ratioItems.size()) {
                                        i = -1;
                                        break;
                                    }
                                    ((CanvasResizeFragment) useSelectListener2.fragment).ratioItems.get(i).getNo();
                                    no = ((CanvasResizeFragment) useSelectListener2.fragment).ratioItems.get(i).getNo();
                                    // For example, with ratio numbers 3, 7, 9 and selectedRatioNo
                                    // 7, the loop stops at i = 1.
                                    if (no == EditorDefaults.selectedRatioNo.intValue()) {
                                        break;
                                    }
                                    i++;
                                }
                                CanvasResizeListFragment canvasResizeListFragment = (CanvasResizeListFragment) currentFragment;
                                Integer selectedRatioNo = EditorDefaults.selectedRatioNo;
                                CanvasResizeFragment canvasResizeFragment2 = (CanvasResizeFragment) useSelectListener2.fragment;
                                float width = canvasResizeFragment2.selectedWidth;
                                float height = canvasResizeFragment2.selectedHeight;
                                ArrayList arrayList = canvasResizeFragment2.ratioItems;
                                try {
                                    // The ratio is marked in the list page first. The steps below
                                    // then adjust that page's list and tell the parent fragment.
                                    canvasResizeListFragment.selectRatio(selectedRatioNo);
                                    int catalogId = canvasResizeListFragment.catalogId;
                                    ArrayList ratios = canvasResizeListFragment.items;
                                    // In catalog 0, when both the saved ratio and the saved tab
                                    // equal the custom entry, the page's list gets a fresh custom
                                    // entry at index 1 built from the current size.
                                    if (catalogId == 0 && EditorDefaults.selectedRatioNo != null && EditorDefaults.selectedTabIndex != null) {
                                        Integer customNo = EditorDefaults.COLOR_DEFAULT;
                                        if (EditorDefaults.selectedRatioNo.equals(customNo) && EditorDefaults.selectedTabIndex.equals(customNo)) {
                                            // Index 1 holds the custom entry. A list with fewer
                                            // than two items throws here, and the catch at the end
                                            // prints the error and ends the run.
                                            if (ratios != null && ratios.get(1) != null && ((CanvasRatio) ratios.get(1)).getNo() != null) {
                                                if (((CanvasRatio) ratios.get(1)).getNo().equals(customNo)) {
                                                    // A previous custom entry is removed first, so the
                                                    // insert below replaces it rather than adding a
                                                    // second one.
                                                    ratios.remove(1);
                                                }
                                                CanvasRatio canvasRatio = new CanvasRatio();
                                                canvasRatio.setNo(customNo);
                                                // The sizes are truncated to int. A width of 1080.7
                                                // and a height of 1920.0 give 1080 and 1920, and the
                                                // name reads the current string, a newline, then
                                                // 1080 x 1920.
                                                int customWidth = (int) width;
                                                canvasRatio.setWidth(customWidth);
                                                int customHeight = (int) height;
                                                canvasRatio.setHeight(customHeight);
                                                canvasRatio.setName(canvasResizeListFragment.getString(R.string.current) + "\n" + customWidth + " x " + customHeight);
                                                canvasRatio.setImage("");
                                                ratios.add(1, canvasRatio);
                                                canvasResizeListFragment.adapter.notifyDataSetChanged();
                                                // The parent is looked up by its class-name tag only
                                                // while the activity is valid and this page is
                                                // attached. It then selects index 1 in the page's
                                                // own list.
                                                if (AppUtils.isContextValid(canvasResizeListFragment.getActivity()) && canvasResizeListFragment.isAdded()) {
                                                    Fragment B2 = canvasResizeListFragment.getActivity().getSupportFragmentManager().findFragmentByTag(CanvasResizeFragment.class.getName());
                                                    if (B2 != null && (B2 instanceof CanvasResizeFragment)) {
                                                        ((CanvasResizeFragment) B2).selectRatio(1, ratios);
                                                    }
                                                    return;
                                                }
                                            }
                                            return;
                                        }
                                    }
                                    // Outside that case, a leftover custom entry at index 1 is
                                    // dropped from the page's list.
                                    if (!(ratios == null || ratios.get(1) == null || ((CanvasRatio) ratios.get(1)).getNo() == null || !((CanvasRatio) ratios.get(1)).getNo().equals(EditorDefaults.COLOR_DEFAULT))) {
                                        ratios.remove(1);
                                    }
                                    if (AppUtils.isContextValid(canvasResizeListFragment.getActivity()) && canvasResizeListFragment.isAdded()) {
                                        Fragment B = canvasResizeListFragment.getActivity().getSupportFragmentManager().findFragmentByTag(CanvasResizeFragment.class.getName());
                                        if (B != null && (B instanceof CanvasResizeFragment)) {
                                            ((CanvasResizeFragment) B).selectRatio(i, arrayList);
                                            return;
                                        }
                                    }
                                    return;
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                    return;
                                }
                            }
                        } else {
                            ((CanvasResizeFragment) useSelectListener2.fragment).viewPager.setCurrentItem(0);
                            CanvasResizeFragment canvasResizeFragment4 = (CanvasResizeFragment) useSelectListener2.fragment;
                            TabPagerAdapter tabPagerAdapter = canvasResizeFragment4.pagerAdapter;
                            if (tabPagerAdapter != null) {
                                Fragment fragment = tabPagerAdapter.currentFragment;
                                if (fragment != null && (fragment instanceof CanvasResizeListFragment)) {
                                    ((CanvasResizeListFragment) fragment).applyCustomRatio(customEntry, canvasResizeFragment4.selectedWidth, canvasResizeFragment4.selectedHeight, canvasResizeFragment4.ratioItems);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 13:
                // Runs back navigation. The catches swallow only the two exact messages below; any
                // other IllegalStateException or NullPointerException is rethrown.
                try {
                    ((ComponentActivity) this.target).onBackPressed();
                    return;
                } catch (IllegalStateException e) {
                    // This message is the state-loss failure raised once the activity has saved
                    // its instance state.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e2) {
                    // This message is raised when the fragment host callback is null.
                    if (!TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                    return;
                }
            case 14:
                // Removes the longest-expired task, otherwise waits until the next one expires.
                while (true) {
                    TaskQueue taskQueue = (TaskQueue) this.target;
                    long nanoTime = System.nanoTime();
                    QueuedTask queuedTask = null;
                    long waitNanos;
                    // The scan and any change to the queue happen under the queue's lock, using
                    // the single nanoTime reading taken before it.
                    synchronized (taskQueue) {
                        int pendingCount = 0;
                        long oldestAge = Long.MIN_VALUE;
                        int expiredCount = 0;
                        QueuedTask oldestTask = null;
                        for (QueuedTask queuedTask2 : taskQueue.tasks) {
                            // A task with delay left is only counted. Expired tasks are compared
                            // by age since enqueuedAt to find the oldest one.
                            if (taskQueue.remainingDelay(queuedTask2, nanoTime) > 0) {
                                pendingCount++;
                            } else {
                                expiredCount++;
                                long age = nanoTime - queuedTask2.enqueuedAt;
                                if (age > oldestAge) {
                                    oldestTask = queuedTask2;
                                    oldestAge = age;
                                }
                            }
                        }
                        // The wait starts as ageLimit and is adjusted below. A result of -1 ends
                        // the thread, and 0 rescans at once.
                        waitNanos = taskQueue.ageLimit;
                        // Nothing is dropped while the oldest expired task is under ageLimit and
                        // no more than maxCount tasks have expired. With no expired task,
                        // oldestAge is still Long.MIN_VALUE, so this test passes.
                        if (oldestAge < waitNanos && expiredCount <= taskQueue.maxCount) {
                            if (expiredCount > 0) {
                                // Waits until the oldest expired task reaches ageLimit. With
                                // ageLimit 5,000,000 ns and an age of 2,000,000 ns, the wait is
                                // 3,000,000 ns.
                                waitNanos -= oldestAge;
                            } else if (pendingCount == 0) {
                                taskQueue.running = false;
                                waitNanos = -1;
                            }
                        } else {
                            // When the oldest task is too old or too many tasks have expired, the
                            // oldest expired task is dropped and the scan repeats without waiting.
                            taskQueue.tasks.remove(oldestTask);
                            queuedTask = oldestTask;
                            waitNanos = 0;
                        }
                    }
                    if (queuedTask != null) {
                        // The dropped task was taken out of the queue above and is not run; the
                        // loop goes on to look for the next expired one.
                    } else if (waitNanos == -1) {
                        return;
                    } else {
                        if (waitNanos > 0) {
                            // Splits the wait for Object.wait, so 3,500,000 ns becomes 3 ms plus
                            // 500,000 ns.
                            long waitMillis = waitNanos / 1000000;
                            // target is the queue itself, so wait releases the queue's lock, and a
                            // notify on the queue can wake this thread early.
                            synchronized (this.target) {
                                // An interrupt during the wait is ignored, and the loop simply
                                // rescans.
                                try {
                                    this.target.wait(waitMillis, (int) (waitNanos - (1000000 * waitMillis)));
                                } catch (InterruptedException unused3) {
                                }
                            }
                        }
                    }
                }
            case 15: {
                // Sets up and starts the delegate of a ConstraintTrackingWorker. WorkManager's own
                // ConstraintTrackingWorker does exactly this from startWork, with its delegate,
                // lock and result future kept private.
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                constraintTrackingWorker.startWork();
                return;
            }
            case 16: {
                TextCurveFragment textCurveFragment = (TextCurveFragment) this.target;
                int direction = textCurveFragment.pressDirection;
                // directionRight advances the seek bar. A direction of 0 sets textCurrentType to 1
                // and lowers progress by one unless it is already 0 or the bar is null. Other
                // directions only reschedule.
                if (direction == textCurveFragment.directionRight) {
                    textCurveFragment.advanceProgress();
                } else if (direction == 0) {
                    EditorDefaults.textCurrentType = 1;
                    ProgressBar progressBar = textCurveFragment.seekBar;
                    if (!(progressBar == null || progressBar.getProgress() == 0)) {
                        ViewMathUtils.decrementProgress(textCurveFragment.seekBar, 1);
                    }
                }
                // Uses the same lazy handler and self-repeater as kind 4, reposting every
                // repeatDelay ms.
                if (textCurveFragment.handler == null) {
                    textCurveFragment.handler = new Handler();
                }
                Handler handler = textCurveFragment.handler;
                if (textCurveFragment.repeatTask == null) {
                    textCurveFragment.repeatTask = new DispatchRunnable(textCurveFragment, 16);
                }
                handler.postDelayed(textCurveFragment.repeatTask, (long) textCurveFragment.repeatDelay);
                return;
            }
            case 17: {
                PendingViewTransition pendingViewTransition = (PendingViewTransition) this.target;
                // The parent ends the child's pending transition before the callback is told the
                // work has finished.
                pendingViewTransition.parent.endViewTransition(pendingViewTransition.child);
                pendingViewTransition.callback.finish();
                return;
            }
            case 18:
                ListUtils.process(4, (ArrayList) this.target);
                return;
            case 19: {
                androidx.fragment.app.DialogFragment gVar = (androidx.fragment.app.DialogFragment) this.target;
                // onDismiss is called directly with the current dialog; when there is no dialog,
                // nothing happens.
                if (gVar.getDialog() != null) gVar.onDismiss(gVar.getDialog());
                return;
            }
            case 20: {
                StateView stateView = (StateView) this.target;
                // The pending drawable is cleared before the state refresh, so the refresh runs
                // without it.
                stateView.pendingDrawable = null;
                stateView.drawableStateChanged();
                return;
            }
            case 21: {
                int i9 = EditActivity.DEFAULT_STATE;
                EditActivity editActivity = (EditActivity) this.target;
                // The edit button is re-enabled only while the activity is still valid.
                if (AppUtils.isContextValid(editActivity)) {
                    View editButton = editActivity.editButton;
                    if (editButton != null) {
                        editButton.setEnabled(true);
                    }
                }
                return;
            }
            case 22: {
                TextEditFragment textEditFragment = (TextEditFragment) this.target;
                int direction = textEditFragment.activeDirection;
                // Maps the held direction to a move: directionRight moves right, 0 left,
                // directionBottom down and directionTop up. A null listener skips the move, but
                // the repeat is still scheduled.
                if (direction == textEditFragment.directionRight) {
                    PlayerListener listener = textEditFragment.listener;
                    if (listener != null) {
                        listener.onMoveRight();
                    }
                } else if (direction == 0) {
                    PlayerListener listener = textEditFragment.listener;
                    if (listener != null) {
                        listener.onMoveLeft();
                    }
                } else if (direction == textEditFragment.directionBottom) {
                    PlayerListener listener = textEditFragment.listener;
                    if (listener != null) {
                        listener.onMoveDown();
                    }
                } else if (direction == textEditFragment.directionTop) {
                    PlayerListener listener = textEditFragment.listener;
                    if (listener != null) {
                        listener.onMoveUp();
                    }
                }
                // Reuses the lazily created handler and repeater, reposting every repeatDelay ms
                // as kinds 4 and 16 do.
                if (textEditFragment.handler == null) {
                    textEditFragment.handler = new Handler();
                }
                Handler handler = textEditFragment.handler;
                if (textEditFragment.repeatRunnable == null) {
                    textEditFragment.repeatRunnable = new DispatchRunnable(textEditFragment, 22);
                }
                handler.postDelayed(textEditFragment.repeatRunnable, (long) textEditFragment.repeatDelay);
                return;
            }
            case 23: {
                int i14 = EraserActivity.mode;
                // The fragment is found by its class-name tag. If it is absent nothing runs;
                // otherwise an EraserTask is started with argument 1.
                EraserFragment eraserFragment = (EraserFragment) ((EraserActivity) this.target).getSupportFragmentManager().findFragmentByTag(EraserFragment.class.getName());
                if (eraserFragment != null) {
                    new EraserTask(eraserFragment, 1).execute(new Void[0]);
                    return;
                }
                return;
            }
            case 24: {
                // The static flag is cleared first, even when the fragment is gone and the menu is
                // not refreshed.
                EraserFragment.isSaveRequested = false;
                EraserFragment eraserFragment = (EraserFragment) this.target;
                if (AppUtils.isContextValid(eraserFragment.activity) && eraserFragment.isAdded()) {
                    eraserFragment.activity.supportInvalidateOptionsMenu();
                    return;
                }
                return;
            }
            case 25: {
                FadeAnimator fadeAnimator = (FadeAnimator) this.target;
                int state = fadeAnimator.state;
                ValueAnimator valueAnimator = fadeAnimator.animator;
                // State 1 cancels the running animator first, and state 2 goes straight to fading
                // out. Any other state leaves the animator alone.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                fadeAnimator.state = 3;
                // Fades from the current animated value to 0 over 500 ms, so a value of 0.8
                // reaches 0 in half a second. The Float cast needs the animator to hold float
                // values.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            }
            case 26: {
                FileUploadTask fileUploadTask = (FileUploadTask) this.target;
                ListenerAdapter filesChosenCallback = fileUploadTask.listener;
                List list = fileUploadTask.files;
                // The listener's target must be a CustomFontFragment.
                CustomFontFragment customFontFragment = (CustomFontFragment) filesChosenCallback.target;
                try {
                    AppUtils.logInfo(CustomFontFragment.TAG, "onFilesChosen() " + list.size());
                    // The chosen files go to the UI thread only while the activity is alive and
                    // the fragment is attached. A failure such as a null list is printed and
                    // swallowed.
                    if (ActivityUtils2.isAlive(customFontFragment.activity) && customFontFragment.isAdded()) {
                        customFontFragment.activity.runOnUiThread(new SwitchTaskRunnable(26, filesChosenCallback, list));
                        return;
                    }
                    return;
                } catch (Throwable th3) {
                    th3.printStackTrace();
                    return;
                }
            }
            case 27: {
                // The target is the kind 28 runnable that posted this one, so its own target holds
                // the fragment.
                DispatchRunnable fontLoader = (DispatchRunnable) this.target;
                try {
                    EditorFragment2 editorFragment2 = (EditorFragment2) fontLoader.target;
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(editorFragment2.activity, 2);
                    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(editorFragment2.activity, 1);
                    if (AppUtils.isContextValid(editorFragment2.activity)) {
                        // Portrait uses a horizontal grid of two spans; other orientations use a
                        // vertical single column. Both managers are built but only one is set, and
                        // neither is set when the activity is not valid.
                        if (editorFragment2.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
                            editorFragment2.recyclerView.setLayoutManager(gridLayoutManager);
                        } else {
                            gridLayoutManager2.setOrientation(GridLayoutManager.VERTICAL);
                            editorFragment2.recyclerView.setLayoutManager(gridLayoutManager2);
                        }
                    }
                    TabAdapter2 tabAdapter = editorFragment2.adapter;
                    // The adapter's selection comes from the position that kind 28 recorded while
                    // loading.
                    tabAdapter.selectedIndex = EditorDefaults.selectedFontPosition;
                    tabAdapter.notifyDataSetChanged();
                    return;
                } catch (Throwable th4) {
                    th4.printStackTrace();
                    return;
                }
            }
            case 28: {
                // Loads the bundled fonts, then refreshes the list on the UI thread.
                EditorFragment2 editorFragment = (EditorFragment2) this.target;
                try {
                    AssetManager assets = editorFragment.activity.getApplicationContext().getAssets();
                    String[] fontFiles;
                    try {
                        // A listing failure is printed and treated as an empty folder.
                        fontFiles = assets.list("fonts");
                    } catch (Throwable th5) {
                        th5.printStackTrace();
                        fontFiles = new String[0];
                    }
                    if (fontFiles != null) {
                        for (String fileName : fontFiles) {
                            // Each font file loads in its own try, so a bad file is printed and
                            // skipped while the rest still load.
                            try {
                                FontItem fontItem = new FontItem();
                                fontItem.setTypeface(Typeface.createFromAsset(assets, "fonts/" + fileName));
                                fontItem.path = "fonts/" + fileName;
                                // Fonts are appended to whatever the list already holds, and a
                                // path matching selectedFont records its index. If the list
                                // started empty and the third added font matches, the position is
                                // 2.
                                editorFragment.fonts.add(fontItem);
                                if (editorFragment.selectedFont.equals(fontItem.path)) {
                                    EditorDefaults.selectedFontPosition = editorFragment.fonts.size() - 1;
                                }
                            } catch (Throwable th6) {
                                th6.printStackTrace();
                            }
                        }
                    }
                    if (AppUtils.isContextValid(editorFragment.activity)) {
                        // Hands this runnable to the UI thread inside a kind 27 wrapper, which
                        // applies the layout and the selection.
                        editorFragment.activity.runOnUiThread(new DispatchRunnable(this, 27));
                        return;
                    }
                    return;
                } catch (Throwable th7) {
                    th7.printStackTrace();
                    return;
                }
            }
            default:
                // A fragment operation's effect ended; FragmentManager completes the operation
                // itself.
                return;
        }
    }
}
