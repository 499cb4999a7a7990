/*
 * Runs one of many small jobs behind a single Runnable: the caller picks the job with kind, and
 * run() casts target to that job's type and acts on it. The press-and-hold kinds cache a
 * ReleaseTask on their fragment and post it back onto a Handler, and the carousel kinds hand
 * themselves to eventBus.scheduleNext. Kind 13 works with loadInvalidatedTableIds on the same
 * InvalidationTracker state: it holds the database read lock and claims the pending flag before it
 * reads the modification log, in a write transaction when d.f is set. Other kinds flush fragment
 * transactions, free or upload GL textures, or clear busy flags.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.nra.productmarketingmaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.FullScreenToolsActivity;
import com.ui.view.zoomview.PreviewZoomLayout;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

/**
 * Runs one of many unrelated actions, chosen by kind. target must be the type that kind casts to,
 * or run() throws ClassCastException. Any kind not listed falls to the default branch, which
 * expects an ObIconsPickerIconsActivity. Kinds 2, 18-20, 22 and 23 post themselves again, so
 * they keep running until their own stop condition is met.
 */
public final class ReleaseTask implements Runnable {
    /**
     * Selects the branch in run(). It is final, so a reposted instance repeats the same action
     * every time.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and works on. It is final, so the repeat tasks cached by
     * kinds 2, 22 and 23 keep pointing at the fragment that created them.
     */
    public final Object target;

    /**
     * Nothing is checked here; a target of the wrong type only fails when run() casts it.
     */
    public ReleaseTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Collects the ids of invalidated tables; runs the cleanup statement when any were found.
    public HashSet loadInvalidatedTableIds() {
        HashSet set = new HashSet<>();
        // Reads every row flagged invalidated and keeps column 0 of each row, boxed into the set,
        // so repeated ids collapse into one entry.
        Cursor cursor = ((InvalidationTracker) this.target).d.g(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                set.add(cursor.getInt(0));
            }
        } finally {
            // Closed in finally, so a failing moveToNext or getInt does not leak the cursor.
            cursor.close();
        }
        if (!set.isEmpty()) {
            ((InvalidationTracker) this.target).g.executeUpdateDelete();
        }
        // The set is empty when no row is flagged; case 13 then notifies nobody, just as it does
        // after a failure.
        return set;
    }

    @Override
    public final void run() {
        // Read once into a local that most branches use; kind 13 and loadInvalidatedTableIds read
        // the field again instead.
        Object lockedTarget = this.target;
        // Shared scratch value for the zoom branches: first the new scale, then the current zoom
        // used for the button checks.
        float zoomLevel;
        switch (this.kind) {
            case 0:
                ((androidx.fragment.app.FragmentManager) lockedTarget).executePendingTransactions();
                return;
            case 1:
                // The grace period after a state restore is over: rebinding lets the adapter drop
                // the fragments it no longer shows.
                androidx.viewpager2.adapter.FragmentStateAdapter adapter = (androidx.viewpager2.adapter.FragmentStateAdapter) lockedTarget;
                adapter.notifyDataSetChanged();
                return;
            case 2:
                StickerZRotationFragment stickerZRotationFragment = (StickerZRotationFragment) lockedTarget;
                int action = stickerZRotationFragment.direction;
                int forwardAction = stickerZRotationFragment.counterClockStep;
                // direction is compared with counterClockStep: a match calls rotateClockwise, zero
                // calls rotateAntiClockwise, and any other value only reschedules. If
                // counterClockStep is itself zero, the first test wins.
                if (action == forwardAction) {
                    stickerZRotationFragment.rotateClockwise();
                } else if (action == 0) {
                    stickerZRotationFragment.rotateAntiClockwise();
                }
                // The Handler and the repeat task are created lazily and cached on the fragment,
                // so every pass posts the same instance and a removeCallbacks with that instance
                // can cancel the loop.
                if (stickerZRotationFragment.handler == null) {
                    stickerZRotationFragment.handler = new Handler();
                }
                Handler handler = stickerZRotationFragment.handler;
                if (stickerZRotationFragment.repeatTask == null) {
                    stickerZRotationFragment.repeatTask = new ReleaseTask(stickerZRotationFragment, 2);
                }
                // Reposts after repeatDelay whatever the direction was; nothing in this branch
                // ends the loop.
                handler.postDelayed(stickerZRotationFragment.repeatTask, stickerZRotationFragment.repeatDelay);
                return;
            case 3:
                FullScreenActivity fullScreenActivity = (FullScreenActivity) lockedTarget;
                PreviewZoomLayout previewZoomLayout;
                // touchedViewId picks the direction. Any other id skips the scale change but still
                // refreshes the buttons and reposts below.
                switch (fullScreenActivity.touchedViewId) {
                    case R.id.btnCanvasZoomIn:
                        previewZoomLayout = fullScreenActivity.zoomLayout;
                        if (previewZoomLayout != null) {
                            previewZoomLayout.setZoomAnimationDuration(1);
                            // Steps by 0.01 but never past maxZoomScale: at 2.995 with a max of
                            // 3.0 the sum 3.005 fails the test, so the scale is set to exactly
                            // 3.0.
                            if (previewZoomLayout.getCurrentZoom() + 0.01f <= fullScreenActivity.zoomLayout.maxZoomScale) {
                                previewZoomLayout = fullScreenActivity.zoomLayout;
                                zoomLevel = previewZoomLayout.getCurrentZoom() + 0.01f;
                            } else {
                                previewZoomLayout = fullScreenActivity.zoomLayout;
                                zoomLevel = previewZoomLayout.maxZoomScale;
                            }
                            previewZoomLayout.setScale(zoomLevel);
                            break;
                        }
                        break;
                    case R.id.btnCanvasZoomOut:
                        previewZoomLayout = fullScreenActivity.zoomLayout;
                        if (previewZoomLayout != null) {
                            previewZoomLayout.setZoomAnimationDuration(1);
                            // Mirror of zoom in, clamped at minZoomScale: at 1.005 with a min of
                            // 1.0 the next step lands on 1.0, and at 1.0 the scale stays 1.0.
                            if (previewZoomLayout.getCurrentZoom() - 0.01f >= fullScreenActivity.zoomLayout.minZoomScale) {
                                previewZoomLayout = fullScreenActivity.zoomLayout;
                                zoomLevel = previewZoomLayout.getCurrentZoom() - 0.01f;
                            } else {
                                previewZoomLayout = fullScreenActivity.zoomLayout;
                                zoomLevel = previewZoomLayout.minZoomScale;
                            }
                            previewZoomLayout.setScale(zoomLevel);
                            break;
                        }
                        break;
                }
                ImageView imageView = fullScreenActivity.zoomInButton;
                if (imageView != null) {
                    // The zoom-in button dims to alpha 152 of 255 once the zoom reaches the
                    // maximum; 1.0 and 4.0 are used as current and max zoom when zoomLayout is
                    // null.
                    zoomLevel = fullScreenActivity.zoomLayout != null ? fullScreenActivity.zoomLayout.getBtnCurrentZoom() : 1.0f;
                    PreviewZoomLayout zoomLayout = fullScreenActivity.zoomLayout;
                    imageView.setImageAlpha(zoomLevel >= (zoomLayout != null ? zoomLayout.getMaxZoom() : 4.0f) ? 152 : 255);
                }
                imageView = fullScreenActivity.zoomOutButton;
                if (imageView != null) {
                    PreviewZoomLayout zoomLayout = fullScreenActivity.zoomLayout;
                    zoomLevel = zoomLayout != null ? zoomLayout.getBtnCurrentZoom() : 1.0f;
                    // The zoom-out button dims the same way, but it compares against
                    // getMinZoomScale() instead of a layout field.
                    imageView.setImageAlpha(zoomLevel <= fullScreenActivity.getMinZoomScale() ? 152 : 255);
                }
                Handler zoomHandler = fullScreenActivity.handler;
                if (zoomHandler != null && fullScreenActivity.zoomRepeatRunnable != null) {
                    // Reposts the repeat runnable with no delay, so while the button is held the
                    // zoom keeps stepping on each handler pass.
                    zoomHandler.postDelayed(fullScreenActivity.zoomRepeatRunnable, 0);
                }
                PreviewZoomLayout zoomLayout = fullScreenActivity.zoomLayout;
                // Returns, which keeps the repost alive, only while the zoom is strictly between
                // min and max; at either limit execution falls through and clears the handler.
                if (!((zoomLayout != null ? zoomLayout.getBtnCurrentZoom() : 1.0f) >= (fullScreenActivity.zoomLayout != null ? fullScreenActivity.zoomLayout.getMaxZoom() : 4.0f))) {
                    PreviewZoomLayout previewZoomLayout6 = fullScreenActivity.zoomLayout;
                    if (!((previewZoomLayout6 != null ? previewZoomLayout6.getBtnCurrentZoom() : 1.0f) <= fullScreenActivity.getMinZoomScale())) {
                        return;
                    }
                }
                zoomHandler = fullScreenActivity.handler;
                if (zoomHandler != null) {
                    // Clearing with null removes every pending callback and message on this
                    // handler, including the repost made just above, which stops the repeat at the
                    // limit.
                    zoomHandler.removeCallbacksAndMessages(null);
                }
                return;
            case 4:
                // Same flow as kind 3 for FullScreenToolsActivity, keyed on pressedViewId;
                // disabled buttons dim to alpha 128 instead of 152.
                FullScreenToolsActivity fullScreenToolsActivity = (FullScreenToolsActivity) lockedTarget;
                PreviewZoomLayout previewZoomLayout7;
                switch (fullScreenToolsActivity.pressedViewId) {
                    case R.id.btnCanvasZoomIn:
                        previewZoomLayout7 = fullScreenToolsActivity.zoomLayout;
                        if (previewZoomLayout7 != null) {
                            previewZoomLayout7.setZoomAnimationDuration(1);
                            if (previewZoomLayout7.getCurrentZoom() + 0.01f <= fullScreenToolsActivity.zoomLayout.maxZoomScale) {
                                previewZoomLayout7 = fullScreenToolsActivity.zoomLayout;
                                zoomLevel = previewZoomLayout7.getCurrentZoom() + 0.01f;
                            } else {
                                previewZoomLayout7 = fullScreenToolsActivity.zoomLayout;
                                zoomLevel = previewZoomLayout7.maxZoomScale;
                            }
                            previewZoomLayout7.setScale(zoomLevel);
                            break;
                        }
                        break;
                    case R.id.btnCanvasZoomOut:
                        previewZoomLayout7 = fullScreenToolsActivity.zoomLayout;
                        if (previewZoomLayout7 != null) {
                            previewZoomLayout7.setZoomAnimationDuration(1);
                            if (previewZoomLayout7.getCurrentZoom() - 0.01f >= fullScreenToolsActivity.zoomLayout.minZoomScale) {
                                previewZoomLayout7 = fullScreenToolsActivity.zoomLayout;
                                zoomLevel = previewZoomLayout7.getCurrentZoom() - 0.01f;
                            } else {
                                previewZoomLayout7 = fullScreenToolsActivity.zoomLayout;
                                zoomLevel = previewZoomLayout7.minZoomScale;
                            }
                            previewZoomLayout7.setScale(zoomLevel);
                            break;
                        }
                        break;
                }
                ImageView zoomButton = fullScreenToolsActivity.zoomInImage;
                if (zoomButton != null) {
                    zoomLevel = fullScreenToolsActivity.zoomLayout != null ? fullScreenToolsActivity.zoomLayout.getBtnCurrentZoom() : 1.0f;
                    PreviewZoomLayout previewZoomLayout8 = fullScreenToolsActivity.zoomLayout;
                    zoomButton.setImageAlpha(zoomLevel >= (previewZoomLayout8 != null ? previewZoomLayout8.getMaxZoom() : 4.0f) ? 128 : 255);
                }
                zoomButton = fullScreenToolsActivity.zoomOutImage;
                if (zoomButton != null) {
                    PreviewZoomLayout previewZoomLayout9 = fullScreenToolsActivity.zoomLayout;
                    zoomLevel = previewZoomLayout9 != null ? previewZoomLayout9.getBtnCurrentZoom() : 1.0f;
                    zoomButton.setImageAlpha(zoomLevel <= fullScreenToolsActivity.minZoom() ? 128 : 255);
                }
                Handler pressHandler = fullScreenToolsActivity.handler;
                if (pressHandler != null && fullScreenToolsActivity.pressRunnable != null) {
                    pressHandler.postDelayed(fullScreenToolsActivity.pressRunnable, 0);
                }
                PreviewZoomLayout previewZoomLayout11 = fullScreenToolsActivity.zoomLayout;
                if (!((previewZoomLayout11 != null ? previewZoomLayout11.getBtnCurrentZoom() : 1.0f) >= (fullScreenToolsActivity.zoomLayout != null ? fullScreenToolsActivity.zoomLayout.getMaxZoom() : 4.0f))) {
                    PreviewZoomLayout previewZoomLayout12 = fullScreenToolsActivity.zoomLayout;
                    // The lower limit comes from minZoom() here, for both the button dimming and
                    // the stop test.
                    if (!((previewZoomLayout12 != null ? previewZoomLayout12.getBtnCurrentZoom() : 1.0f) <= fullScreenToolsActivity.minZoom())) {
                        return;
                    }
                }
                pressHandler = fullScreenToolsActivity.handler;
                if (pressHandler != null) {
                    // Cancels the repost made above once a zoom limit is reached, the same way as
                    // kind 3.
                    pressHandler.removeCallbacksAndMessages(null);
                }
                return;
            case 5:
                ((BlurFilter) lockedTarget).release();
                return;
            case 6:
                ((Stoppable) lockedTarget).stop();
                return;
            case 7:
                GpuRenderer gpuRenderer = (GpuRenderer) lockedTarget;
                // Deletes the single texture name and then sets the id to -1, so later code can
                // tell that no texture is held. GL calls act on the context current on the calling
                // thread.
                GLES20.glDeleteTextures(1, new int[]{gpuRenderer.textureId}, 0);
                gpuRenderer.textureId = -1;
                return;
            case 8:
                // In GLES20, 33987 is GL_TEXTURE3 and 3553 is GL_TEXTURE_2D, so this binds the
                // first entry of textureIds on texture unit 3.
                GLES20.glActiveTexture(33987);
                DialogPanel dialogPanel = (DialogPanel) lockedTarget;
                GLES20.glBindTexture(3553, dialogPanel.textureIds[0]);
                // All four curve lists need at least 256 entries, one per input level; if any is
                // shorter, the bound texture keeps its old contents.
                if (dialogPanel.redCurve.size() < 256 || dialogPanel.greenCurve.size() < 256 || dialogPanel.blueCurve.size() < 256 || dialogPanel.rgbCurve.size() < 256) {
                    return;
                }
                // Room for 256 RGBA texels of 4 bytes each.
                byte[] curveBytes = new byte[1024];
                for (int i = 0; i < 256; i++) {
                    // Each channel is input level i plus its own curve offset plus the shared rgb
                    // offset, clamped to 0..255. At i = 10 with red 5 and rgb 3, red is 18; at i =
                    // 250 with offsets 10 and 0, it clamps to 255.
                    curveBytes[(i * 4) + 2] = (byte) (((int) Math.min(Math.max((((float) i) + dialogPanel.blueCurve.get(i).floatValue()) + dialogPanel.rgbCurve.get(i).floatValue(), 0.0f), 255.0f)) & 255);
                    curveBytes[(i * 4) + 1] = (byte) (((int) Math.min(Math.max((((float) i) + dialogPanel.greenCurve.get(i).floatValue()) + dialogPanel.rgbCurve.get(i).floatValue(), 0.0f), 255.0f)) & 255);
                    curveBytes[i * 4] = (byte) (((int) Math.min(Math.max((((float) i) + dialogPanel.redCurve.get(i).floatValue()) + dialogPanel.rgbCurve.get(i).floatValue(), 0.0f), 255.0f)) & 255);
                    // -1 as a byte is 0xFF, so every texel is fully opaque.
                    curveBytes[(i * 4) + 3] = -1;
                }
                // Uploads a 256x1 GL_RGBA unsigned-byte image (6408 and 5121) to mip level 0 of
                // the bound texture, giving a lookup table indexed by input level.
                GLES20.glTexImage2D(3553, 0, 6408, 256, 1, 0, 6408, 5121, ByteBuffer.wrap(curveBytes));
                return;
            // Kinds 9, 10, 11, 17, 21, 25, 27 and 28 only clear a flag on their target; kinds 27
            // and 28 do exactly the same thing.
            case 9:
                ((ShareFragment) lockedTarget).clickLocked = false;
                return;
            case 10:
                ((StickerAdapter) lockedTarget).loaded = false;
                return;
            case 11:
                ((ErrorFragment) lockedTarget).isClicked = false;
                return;
            case 12:
                ItemAnimator itemAnimator = (ItemAnimator) lockedTarget;
                // Tells p that the animation held in c has finished.
                itemAnimator.p.dispatchAnimationFinished(itemAnimator.c);
                return;
            case 13:
                // Holding the read lock across the whole check-and-read keeps this work from
                // overlapping anything that holds the write side of the same lock.
                Lock readLock = ((InvalidationTracker) lockedTarget).d.h.readLock();
                HashSet arraySet = null;
                readLock.lock();
                try {
                    // a() must report the tracker ready; otherwise the run ends with nothing read,
                    // and finally still unlocks.
                    if (!((InvalidationTracker) this.target).a()) {
                        return;
                    }
                    // Claims the pending flag e by flipping it from true to false. If it was
                    // already false another run has taken it, so this one stops.
                    if (!((InvalidationTracker) this.target).e.compareAndSet(true, false)) {
                        return;
                    }
                    // Skips while the writable database is inside a transaction; the flag has
                    // already been cleared at this point.
                    if (((InvalidationTracker) this.target).d.c.getWritableDatabase().inTransaction()) {
                        return;
                    }
                    // When d.f is set, the log read and its follow-up update run inside one
                    // transaction so that they commit together.
                    if (((InvalidationTracker) this.target).d.f) {
                        SupportSQLiteDatabase writableDatabase = ((InvalidationTracker) this.target).d.c.getWritableDatabase();
                        writableDatabase.beginTransaction();
                        try {
                            arraySet = loadInvalidatedTableIds();
                            writableDatabase.setTransactionSuccessful();
                        } finally {
                            writableDatabase.endTransaction();
                        }
                    } else {
                        arraySet = loadInvalidatedTableIds();
                    }
                } catch (IllegalStateException | SQLiteException e) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                } finally {
                    readLock.unlock();
                }
                // Observers are visited only when at least one table id came back.
                if (!(arraySet == null || arraySet.isEmpty())) {
                    // Walks the observer map while holding its lock, so the map cannot change
                    // during the walk.
                    synchronized (((InvalidationTracker) this.target).i) {
                        Iterator it = ((InvalidationTracker) this.target).i.iterator();
                        if (it.hasNext()) {
                            ((Observer) ((Map.Entry) it.next()).getValue()).getClass();
                            throw null;
                        }
                    }
                }
                return;
            case 14:
                // Drag auto-scroll of the page and font lists. ItemTouchHelper, the base of
                // PageItemTouchHelper, already scrolls the list while a dragged row nears an edge
                // and keeps that drag state private, so there is nothing left to do here.
                PageItemTouchHelper pageItemTouchHelper = (PageItemTouchHelper) lockedTarget;
                return;
            case 15:
                // A value posted with postValue reaches the main thread. androidx LiveData takes
                // the pending value and sets it itself, and keeps that pending slot private, so
                // nothing is left to do here.
                androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) lockedTarget;
                return;
            case 16:
                ((PageSizeAdapter) lockedTarget).notifyDataSetChanged();
                return;
            case 17:
                ((MyArtFragment) lockedTarget).clickLocked = false;
                return;
            case 18:
                ProgressFragment progressFragment = (ProgressFragment) lockedTarget;
                // Stops rescheduling for good once eventBus, viewPager or its adapter is null.
                if (!(progressFragment.eventBus == null || progressFragment.viewPager == null || progressFragment.viewPager.getAdapter() == null)) {
                    // The wrap test uses the stored currentPage, but the next page comes from the
                    // pager's current item, so a manual swipe is picked up. With 3 pages and
                    // current item 2 the next page is 3; on the run after that, 3 >= 3 resets it
                    // to 0.
                    if (progressFragment.currentPage >= progressFragment.viewPager.getAdapter().getCount()) {
                        progressFragment.currentPage = 0;
                    } else {
                        progressFragment.currentPage = progressFragment.viewPager.getCurrentItem() + 1;
                    }
                    progressFragment.viewPager.setCurrentItem(progressFragment.currentPage, true);
                    // Hands this same task back to eventBus so the slide advances again; this is
                    // skipped once the guard above fails.
                    progressFragment.eventBus.scheduleNext(this);
                }
                return;
            case 19:
                // Same auto-advance as kind 18, here for FeaturedAdsFragment and in kind 20 for
                // ErrorScreen.
                FeaturedAdsFragment featuredAdsFragment = (FeaturedAdsFragment) lockedTarget;
                if (!(featuredAdsFragment.eventBus == null || featuredAdsFragment.viewPager == null || featuredAdsFragment.viewPager.getAdapter() == null)) {
                    if (featuredAdsFragment.currentPage >= featuredAdsFragment.viewPager.getAdapter().getCount()) {
                        featuredAdsFragment.currentPage = 0;
                    } else {
                        featuredAdsFragment.currentPage = featuredAdsFragment.viewPager.getCurrentItem() + 1;
                    }
                    featuredAdsFragment.viewPager.setCurrentItem(featuredAdsFragment.currentPage, true);
                    featuredAdsFragment.eventBus.scheduleNext(this);
                }
                return;
            case 20:
                ErrorScreen errorScreen = (ErrorScreen) lockedTarget;
                if (!(errorScreen.eventBus == null || errorScreen.viewPager == null || errorScreen.viewPager.getAdapter() == null)) {
                    if (errorScreen.currentPage >= errorScreen.viewPager.getAdapter().getCount()) {
                        errorScreen.currentPage = 0;
                    } else {
                        errorScreen.currentPage = errorScreen.viewPager.getCurrentItem() + 1;
                    }
                    errorScreen.viewPager.setCurrentItem(errorScreen.currentPage, true);
                    errorScreen.eventBus.scheduleNext(this);
                }
                return;
            case 21:
                ((ObCShapeMainActivity) lockedTarget).saving = false;
                return;
            case 22:
                // Same press-and-hold loop as kind 2: pressDirection equal to clockwiseDirection
                // calls stepClockwise, zero calls stepAntiClockwise, and the cached repeatRunnable
                // reposts after repeatDelay.
                RotateControlFragment rotateControlFragment = (RotateControlFragment) lockedTarget;
                action = rotateControlFragment.pressDirection;
                forwardAction = rotateControlFragment.clockwiseDirection;
                if (action == forwardAction) {
                    rotateControlFragment.stepClockwise();
                } else if (action == 0) {
                    rotateControlFragment.stepAntiClockwise();
                }
                if (rotateControlFragment.repeatHandler == null) {
                    rotateControlFragment.repeatHandler = new Handler();
                }
                handler = rotateControlFragment.repeatHandler;
                if (rotateControlFragment.repeatRunnable == null) {
                    rotateControlFragment.repeatRunnable = new ReleaseTask(rotateControlFragment, 22);
                }
                handler.postDelayed(rotateControlFragment.repeatRunnable, rotateControlFragment.repeatDelay);
                return;
            case 23:
                // Same loop for sticker size: pendingDirection equal to zoomInDirection calls
                // growSticker, zero calls shrinkSticker, and the task reposts after repeatDelayMs.
                ZoomControlFragment zoomControlFragment = (ZoomControlFragment) lockedTarget;
                action = zoomControlFragment.pendingDirection;
                forwardAction = zoomControlFragment.zoomInDirection;
                if (action == forwardAction) {
                    zoomControlFragment.growSticker();
                } else if (action == 0) {
                    zoomControlFragment.shrinkSticker();
                }
                if (zoomControlFragment.repeatHandler == null) {
                    zoomControlFragment.repeatHandler = new Handler();
                }
                Handler repeatHandler = zoomControlFragment.repeatHandler;
                if (zoomControlFragment.repeatRunnable == null) {
                    zoomControlFragment.repeatRunnable = new ReleaseTask(zoomControlFragment, 23);
                }
                repeatHandler.postDelayed(zoomControlFragment.repeatRunnable, zoomControlFragment.repeatDelayMs);
                return;
            case 24:
                ((CollageGridFragment) lockedTarget).getClass();
                return;
            case 25:
                ((DrawingEditorFragment) lockedTarget).exitPending = false;
                return;
            case 26:
                // Serializes the font list with the Gson held by FontConfigManager and stores the
                // resulting JSON string in the session.
                SessionManager.getInstanceE().setFontListJson(FontConfigManager.getInstance().getGson().toJson((FontListResponse) lockedTarget));
                return;
            case 27:
                ((MainActivityClickListener) lockedTarget).activity.isLoaded = false;
                return;
            case 28:
                ((MainActivityClickListener) lockedTarget).activity.isLoaded = false;
                return;
            // Also reached by any negative kind or any kind above 28.
            default:
                ObIconsPickerIconsActivity obIconsPickerIconsActivity = (ObIconsPickerIconsActivity) lockedTarget;
                obIconsPickerIconsActivity.getClass();
                Bundle bundle = new Bundle();
                // name is added only for a non-null, non-empty analyticsName; click_from follows
                // the same rule using the ObSettings text.
                if (!(obIconsPickerIconsActivity.analyticsName == null || obIconsPickerIconsActivity.analyticsName.isEmpty())) {
                    bundle.putString("name", obIconsPickerIconsActivity.analyticsName);
                }
                if (!(ObSettings.getInstance().text == null || ObSettings.getInstance().text.isEmpty())) {
                    bundle.putString("click_from", ObSettings.getInstance().text);
                }
                // extra_parameter_2 is failed when the holder, its data or the icon list is null
                // or the list is empty, and success otherwise.
                if (obIconsPickerIconsActivity.iconDataHolder == null || ((IconPickerData) obIconsPickerIconsActivity.iconDataHolder.data) == null || ((IconPickerData) obIconsPickerIconsActivity.iconDataHolder.data).getIconArrayList() == null || ((IconPickerData) obIconsPickerIconsActivity.iconDataHolder.data).getIconArrayList().size() <= 0) {
                    bundle.putString("extra_parameter_2", "failed");
                } else {
                    bundle.putString("extra_parameter_2", "success");
                }
                return;
        }
    }
}
