/*
 * Runs one of many unrelated small jobs from a single Runnable, chosen by the integer kind given
 * at construction. run() switches on that kind and casts the context and payload fields to
 * whatever that branch expects. Several branches deliver the result of an image, font or icon pick
 * to a fragment or activity. Others drive a menu panel, activity stop by reflection, OpenGL filter
 * and texture setup, a thread policy and a bounded task loop. Some branches create more instances
 * of this class to move work between threads: kind 15 posts kind 13 or 14 to the main looper, and
 * kind 26 hands each copied font to kind 27 through AsyncTask.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.google.common.util.concurrent.ListenableFuture;
import com.nra.productmarketingmaker.R;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;
import com.talrono.obmockup.ui.activity.ObMockMainActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Instances are not thread-confined data holders: payload is mutable, and kind 22 rewrites it so
 * the same instance can be dispatched again.
 */
public final class SwitchTaskRunnable implements Runnable {

    /**
     * Selects the branch in run(). Any value without its own case falls to the default
     * view-capture branch.
     */
    public final int taskKind;
    /**
     * Usually the owning object (fragment, listener, helper or renderer) whose state a branch
     * reads or updates. For kinds 13 and 14 it is the kind-15 runnable that posted them.
     */
    public final Object context;
    /**
     * The branch's data, such as a picked item, a bitmap or a task. It is not final because kind
     * 22 replaces it with the next task before dispatching itself again.
     */
    public Object payload;

    /**
     * The caller must pair each kind with the context and payload types that its branch casts to,
     * or run() throws ClassCastException.
     */
    public SwitchTaskRunnable(int i, Object context, Object payload) {
        this.taskKind = i;
        this.context = context;
        this.payload = payload;
    }

    /**
     * Stores activity as payload and onClick as context, the reverse of the three-argument
     * constructor's order. The boolean is not stored and only tells the two signatures apart.
     */
    public SwitchTaskRunnable(Object activity, int appRef, Object onClick, boolean bool) {
        this.payload = activity;
        this.context = onClick;
        this.taskKind = appRef;
    }

    /**
     * Always builds kind 21, with the touch helper as context and the holder as payload. appRef is
     * not stored.
     */
    public SwitchTaskRunnable(PageItemTouchHelper helper, ItemHolder2 holder, int appRef) {
        this.taskKind = 21;
        this.context = helper;
        this.payload = holder;
    }

    // Adds a copied font file to the stored font catalog under the custom catalog id.
    private final void addCustomFontEntry() {
        // Payload is the item already copied by kind 26: its title is the destination file name
        // and its originalPath is the copy's path. Nothing happens when that path is null or
        // empty.
        MediaItem2 item = (MediaItem2) this.payload;
        if (item != null && item.originalPath != null && !item.originalPath.isEmpty()) {
            // The URL points at the copy inside the fragment's font directory, built as directory,
            // slash, title and passed through ensureFileScheme.
            String fontUrl = AppFileUtils.ensureFileScheme(((CustomFontFragment) this.context).fontDirectory + "/" + item.title);
            String fontName;
            try {
                // The display name is read from the font file itself. Any failure to parse it
                // falls back to the name Custom.
                fontName = FontNameReader.read(item.originalPath).fontName;
            } catch (Exception e) {
                e.printStackTrace();
                fontName = "Custom";
            }
            ObFont obFont = new ObFont();
            obFont.setFontUrl(fontUrl);
            // The same catalog id is used below to find or create the family that this font joins.
            obFont.setCatalogId(22071995);
            obFont.setFontName(fontName);
            obFont.setFontFile(item.title);
            obFont.setFontId(0);
            // The whole catalog is kept as one JSON string in the session. It is parsed into
            // objects, changed, and written back in full.
            String json = SessionManager.getInstanceE().getFontListJson();
            FontListResponse catalog = FontConfigManager.getInstance().getGson().fromJson(json, FontListResponse.class);
            // When the stored catalog is missing or has no font families, the font is not
            // recorded. Only an existing, non-empty catalog is updated.
            if (catalog != null && catalog.getData() != null && catalog.getData().getFontFamily() != null
                    && ViewMathUtils.getFontFamilyCount(catalog) > 0) {
                boolean found = false;
                // Scans for the first family with the custom catalog id. All other families are
                // left as they are.
                Iterator<FontCatalog> iterator = catalog.getData().getFontFamily().iterator();
                while (iterator.hasNext()) {
                    FontCatalog family = iterator.next();
                    if (family.getCatalogId().intValue() != 22071995) {
                        continue;
                    }
                    if (family.getFontList() != null) {
                        // New fonts are inserted at index 0, so the most recently added font is
                        // listed first.
                        family.getFontList().add(0, obFont);
                        // With two or more fonts the family is renamed to Custom. A family holding
                        // one font keeps the name it was created with, which is that font's own
                        // name.
                        if (family.getFontList().size() > 1) {
                            family.setName("Custom");
                        }
                    }
                    found = true;
                    break;
                }
                if (!found) {
                    // First custom font: a new family is created, named after the font and placed
                    // at the front of the family list.
                    FontCatalog family = new FontCatalog();
                    family.setCatalogId(22071995);
                    family.setName(fontName);
                    family.setIsFree(1);
                    family.setIsOffline(0);
                    ArrayList<ObFont> fontList = new ArrayList<>();
                    fontList.add(obFont);
                    family.setFontList(fontList);
                    catalog.getData().getFontFamily().add(0, family);
                }
                // The updated catalog is saved by a task of kind 26 on this thread, before the
                // next queued font reads it.
                new BackgroundTaskRunnable(catalog, 26).run();
            }
        }
    }

    @Override
    public final void run() {
        // Each branch ends with a return, so no case falls into the next one. Kind 22 returns from
        // inside its loop.
        switch (this.taskKind) {
            case 0: {
                // Context is the menu holder and payload is the panel queued to open.
                final MenuHolder h = (MenuHolder) context;
                MenuBuilder mb = h.menuBuilder;
                if (mb != null) mb.changeMenuMode();
                View anchor = (View) h.anchorView;
                // The panel opens only while the anchor view is still attached to a window. A
                // detached anchor skips opening, but pendingPanel is still cleared below.
                if (anchor != null && anchor.getWindowToken() != null) {
                    MenuPanel panelToRun = (MenuPanel) this.payload;
                    // A panel that is already open is only recorded as the opened one. A closed
                    // panel needs a menu view before it can be opened and recorded.
                    if (!panelToRun.isOpen()) {
                        if (panelToRun.menuView != null) {
                            panelToRun.open(0, 0, false, false);
                            h.openedPanel = panelToRun;
                        }
                    } else {
                        h.openedPanel = panelToRun;
                    }
                }
                // Cleared on every path so the same panel is not left queued.
                h.pendingPanel = null;
                return;
            }
            case 1: {
                // Records the activity held in context on the lifecycle holder held in payload.
                final LifecycleHolder callback = (LifecycleHolder) this.payload;
                callback.activity = this.context;
                return;
            }
            case 2: {
                // The roles are swapped here: payload is the Application and context is the holder
                // being unregistered.
                Application application = (Application) payload;
                LifecycleHolder lifecycleHolder = (LifecycleHolder) context;
                application.unregisterActivityLifecycleCallbacks(lifecycleHolder);
                return;
            }
            case 3: {
                try {
                    // Invokes a reflected stop method on payload with context as its argument. The
                    // variant that takes a reason string is used when present; otherwise the
                    // two-argument variant is used.
                    Method stopMethod = ActivityRecreator.stopWithReason;
                    Object appRef2 = this.context;
                    Object appRef = this.payload;
                    if (stopMethod != null) {
                        stopMethod.invoke(appRef, appRef2, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.stopWithoutReason.invoke(appRef, appRef2, Boolean.FALSE);
                    }
                } catch (RuntimeException eRuntimeException) {
                    // Only a plain RuntimeException whose message starts with Unable to stop is
                    // rethrown. Subclasses and other messages are dropped, and any other
                    // Throwable, such as a reflection failure, is only logged.
                    if (eRuntimeException.getClass() == RuntimeException.class
                            && eRuntimeException.getMessage() != null
                            && eRuntimeException.getMessage().startsWith("Unable to stop")) {
                        throw eRuntimeException;
                    }
                } catch (Throwable eThrowable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", eThrowable);
                }
                return;
            }
            case 4: {
                // A picked image goes to the fragment's crop step by its original path. A null
                // item means the pick failed.
                final PickerCallback c = (PickerCallback) this.context;
                MediaItem2 item = (ImageItem) this.payload;

                if (item != null) {
                    String originalPath = item.originalPath;
                    c.fragment.startImageCrop(originalPath);
                } else {
                    BackgroundFragment fragment = c.fragment;
                    ImageView iv_pick_image = fragment.galleryButton;
                    // The failure snackbar needs the gallery button as its anchor, so nothing is
                    // shown when that view is gone.
                    if (iv_pick_image != null) {
                        AppUtils.showAnchoredSnackbar(
                                fragment.activity42,
                                iv_pick_image,
                                fragment.anchorView,
                                "Failed to choose image"
                        );
                    }
                }

                return;
            }
            case 5: {
                // Delivers the typeface held in context to the callback stored on the request
                // holder, if one is set.
                final FontRequestHolder f = (FontRequestHolder) payload;

                FontRetrieveCallback listener = (FontRetrieveCallback) f.callback;

                if (listener != null) {
                    listener.onFontRetrieved((Typeface) context);
                }

                return;
            }
            case 6: {
                // Every controller in payload gets the tracker's latest value and is notified with
                // it. The value is read again for each controller.
                List<ConstraintController> controllers = (List<ConstraintController>) this.payload;

                for (final ConstraintController controller : controllers) {
                    controller.state = ((ConstraintTracker) context).latestValue;
                    controller.notifyCallback(controller.callback, controller.state);
                }

                return;
            }
            case 7: {
                // The delegate worker of a ConstraintTrackingWorker finished starting. WorkManager's
                // own ConstraintTrackingWorker hands the delegate's result (or a retry when the
                // constraints lapsed) back itself, with its lock and future kept private.
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.context;
                return;
            }
            case 8: {
                // Prefers originalPath, then contentPath, and with neither only shows an error. A
                // null item also hides the progress bar, which the empty-path case does not.
                final TypedHolder c = (TypedHolder) this.context;
                ImageItem item = (ImageItem) this.payload;

                if (item != null) {
                    if (item.originalPath != null && !item.originalPath.isEmpty()) {
                        CustomRatioFragment.processPickedImage((CustomRatioFragment) c.value, item.originalPath);

                    } else {
                        if (item.contentPath != null && !item.contentPath.isEmpty()) {
                            CustomRatioFragment.processPickedImage((CustomRatioFragment) c.value, item.contentPath);

                        } else {
                            ((CustomRatioFragment) c.value).showErrorMessage("Please select valid file.");

                        }
                    }
                } else {
                    ((CustomRatioFragment) c.value).hideDefaultProgressBar();
                    ((CustomRatioFragment) c.value).showErrorMessage("Failed to choose image");
                }

                return;
            }
            case 9: {
                // The fragment transition of this operation ran; FragmentManager completes the
                // operation itself.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation " + this.context + "has completed");
                }
                return;
            }
            case 10: {
                // A delayed work spec is due: WorkManager's GreedyScheduler schedules it itself.
                LogTagFactory.getInstance().debug("DelayedWorkTracker", StringUtils.concat("Scheduling work ", ((WorkSpec) payload).id));
                return;
            }
            case 11: {
                // Runs after a click window has ended. Two or more counted clicks fire the
                // multi-click action, exactly one fires the single-click action, and zero fires
                // nothing. The counter is then reset, so 3 clicks give one onMultiClick and a
                // count of 0.
                final DebouncedClickListener d = (DebouncedClickListener) this.context;
                if (d.clickCount >= 2) {
                    d.listener.onMultiClick();
                }

                if (d.clickCount == 1) {
                    d.listener.onSingleClick();
                }

                d.clickCount = 0;
                return;
            }
            case 12: {
                // Context is the finished request and payload is the result handed to its target,
                // if the target is still set.
                final DownloadRequest req = (DownloadRequest) context;

                // Notify caller
                if (req.target != null) {
                    req.target.onResult((ConfigHolder) payload);
                }

                // Clear references
                req.listener = null;
                req.target = null;
                req.decoder = null;
                req.errorInfo = null;

                // Remove from pending list
                ((ConcurrentHashMap) ChildFontSelectListener.getInstance()
                        .first).remove(Integer.valueOf(req.requestHash));
                return;
            }
            case 13: {
                // Runs on the main looper after kind 15. Context is that kind-15 runnable, and its
                // own context holds the listener whose adapter receives the newest image path, or
                // an empty string when none was found.
                final SwitchTaskRunnable myRunnable = (SwitchTaskRunnable) this.context;
                ListenerAdapter mediaSelectionListener = (ListenerAdapter) myRunnable.context;
                if (mediaSelectionListener != null) {
                    ((AlbumListAdapter) mediaSelectionListener.target).currentPath = (String) payload;
                }
                return;
            }
            case 14: {
                // Error counterpart of kind 13: the exception from the query is printed only while
                // the listener is still present.
                final SwitchTaskRunnable myRunnable2 = (SwitchTaskRunnable) this.context;
                ListenerAdapter mediaSelectionListener2 = (ListenerAdapter) myRunnable2.context;

                if (mediaSelectionListener2 != null) {
                    final Exception e = (Exception) this.payload;
                    if (e != null) {
                        e.printStackTrace();
                    }
                }

                return;
            }
            case 15: {
                // Runs a blocking content query and then posts the result to the main looper, so
                // the listener is updated on the main thread. Payload is the Context used for the
                // query.
                String recentImagePath2 = "";
                Cursor cursor = null;
                final Context ctx = (Context) this.payload;

                try {
                    // Only the file-path and date columns are requested, newest first, so the
                    // first row is the most recently modified image.
                    String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED};
                    String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

                    cursor = ctx.getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            projection,
                            null,
                            null,
                            sortOrder
                    );

                    // An empty result leaves the path as the empty string, which kind 13 still
                    // stores.
                    if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
                        recentImagePath2 = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    }

                    Log.i("Yk", "Recent image path: " + recentImagePath2);

                    // Post result back on UI thread
                    new Handler(Looper.getMainLooper()).post(new SwitchTaskRunnable(13, this, recentImagePath2));

                } catch (Exception e) {
                    e.printStackTrace();
                    // Failure posts kind 14 carrying the exception. The cursor is closed in
                    // finally on both paths.
                    new Handler(Looper.getMainLooper()).post(new SwitchTaskRunnable(14, this, e));
                } finally {
                    if (cursor != null) cursor.close();
                }
                return;
            }
            case 16: {
                // The first frame was drawn, so Glide may hand out hardware bitmaps from now on.
                // Must run on the main thread.
                ThreadChecks.checkMainThread();
                HardwareConfigState.getInstance().unblockHardwareBitmaps();
                return;
            }
            case 17: {
                // Swaps the renderer's filter for the one in payload. The old filter is destroyed
                // first, then the new one is initialised, bound as the current GL program and
                // given the current output size. The GLES calls need the thread that holds the GL
                // context.
                GpuFilter old = ((GpuRenderer) this.context).filter;
                ((GpuRenderer) this.context).filter = (GpuFilter) this.payload;
                if (old != null) {
                    old.destroy();
                }
                ((GpuRenderer) this.context).filter.init();
                GLES20.glUseProgram(((GpuRenderer) this.context).filter.programHandle);
                ((GpuRenderer) this.context).filter.onOutputSizeChanged(((GpuRenderer) this.context).width, ((GpuRenderer) this.context).height);
                return;
            }
            case 18: {
                // Uploads the bitmap only when no texture exists yet (id -1) and the bitmap is
                // usable. A null or recycled bitmap leaves the id at -1, so a later call can try
                // again.
                if (((TextureHolder) context).textureId == -1) {
                    final Bitmap resource = (Bitmap) this.payload;
                    if (!(resource == null || resource.isRecycled())) {
                        // Texture unit 3 is made active before the upload, so the new texture is
                        // bound on that unit.
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                        ((TextureHolder) context).textureId = Logger.loadTexture(resource, -1, false);
                    }
                }
                return;
            }
            case 19: {
                // Wraps a thread body: payload is the actual Runnable. Throwables from it go to
                // the factory's policy instead of escaping the thread.
                NamedThreadFactory2 threadFactory = (NamedThreadFactory2) this.context;

                // Apply network StrictMode if this thread is daemon
                if (threadFactory.daemon) {
                    // penaltyDeath makes any network access on this thread crash the process.
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build());
                }

                try {
                    ((Runnable) this.payload).run();
                } catch (Throwable t) {
                    threadFactory.policy.handle(t);
                }
                return;
            }
            case 20: {
                DispatchListener sel = (DispatchListener) this.context;
                final MediaItem2 item = (ImageItem) this.payload;

                // A null item means the pick failed. An item without an original path counts as an
                // invalid file.
                if (item != null) {
                    if (item.originalPath != null && !item.originalPath.isEmpty()) {
                        HomeToolsFragment fragment = (HomeToolsFragment) sel.target;
                        String path = item.originalPath;
                        String extension = AppFileUtils.getFileExtension(path);
                        // The extension comes lowercased, so "JPG" passes here as in kind 23. A
                        // rejected source file is deleted.
                        if (!extension.equals("jpg") && !extension.equals("png") && !extension.equals("jpeg")) {
                            fragment.hideProgressBar_();
                            AppFileUtils.deleteFile(path);
                            fragment.showErrorMessage("Please select valid file");
                        } else if (StringUtils.getFileSize(path) > 20 * 1024 * 1024) {  //> 20MB
                            fragment.hideProgressBar_();
                            fragment.showErrorMessage(fragment.getString(R.string.err_img_too_large));
                            AppFileUtils.deleteFile(path);
                        } else {
                            // The path is stored first, as a file URI if needed, so that either
                            // runPendingAction here or the later onResume can use it.
                            fragment.pendingImagePath = AppFileUtils.toFileUriIfNeeded(path);
                            fragment.hideProgressBar_();
                            fragment.actionPending = true;
                            // actionPending is set and then cleared only when the activity is alive
                            // and the fragment resumed. Otherwise the flag stays true and onResume
                            // runs the action.
                            if (AppUtils.isActivityActive(fragment.hostActivity) && fragment.actionPending && fragment.resumed) {
                                fragment.actionPending = false;
                                fragment.runPendingAction();
                            }
                        }
                    } else {
                        ((HomeToolsFragment) sel.target).showErrorMessage("Please select valid file.");
                        ((HomeToolsFragment) sel.target).hideProgressBar_();
                    }
                } else {
                    ((HomeToolsFragment) sel.target).hideProgressBar_();
                    ((HomeToolsFragment) sel.target).showErrorMessage("Failed to choose image");
                }

                return;
            }
            case 21: {
                // Restarting a swipe once the list settled: ItemTouchHelper, the base of
                // PageItemTouchHelper, does this itself and keeps its pending swipes private.
                PageItemTouchHelper touchCallBack = (PageItemTouchHelper) this.context;
                return;
            }
            case 22: {
                // Drains tasks for the dispatcher on one thread, reporting each task's failure
                // without stopping the loop. With many tasks queued and a delegate that still
                // needs dispatch, this call runs 16 of them and then hands itself back to the
                // delegate with the 17th task in payload. It yields so that one worker does not
                // hold the thread.
                LimitedParallelDispatcher dispatcher = (LimitedParallelDispatcher) context;

                int fairnessLimitCounter = 0;
                Runnable runnable = (Runnable) this.payload;
                while (true) {
                    try {
                        runnable.run();
                    } catch (Throwable t) {
                        AssetUtils.reportFailure(EmptyContext.INSTANCE, t);
                    }
                    // A null from the queue ends this call.
                    runnable = dispatcher.takeNextTask();
                    if (runnable != null) {
                        // Storing the next task in payload lets a run() started after dispatching
                        // again begin with it, with its counter starting over at 0.
                        this.payload = runnable;
                        fairnessLimitCounter++;
                        if (fairnessLimitCounter >= 16 && dispatcher.delegate.isDispatchNeeded()) {
                            dispatcher.delegate.dispatch(dispatcher, this);
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }
            case 23: {
                // Copies picked images into the art folder, then reloads and shows the folder's
                // contents. A null or empty list, or a missing storage helper, only shows an
                // error.
                final MyArtFragment sel2 = (MyArtFragment) (((DispatchListener) this.context).target);
                List<ImageItem> pickedImagePaths = (List<ImageItem>) payload;
                if (pickedImagePaths != null && pickedImagePaths.size() > 0 && sel2.getStorageHelper() != null) {

                    sel2.getStorageHelper().createDirectory(sel2.myArtPath);
                    boolean z = sel2.getStorageHelper().pathExists(sel2.myArtPath);
                    // Only items with a content path and a JPEG, TIFF, GIF, PNG or JPG extension,
                    // in any letter case, are copied under their title into the folder. Others are
                    // skipped with no message, and the copy result is not checked.
                    for (ImageItem image : pickedImagePaths) {
                        if (image.contentPath != null && !image.contentPath.isEmpty()) {
                            String appRef3 = AppFileUtils.getFileExtension(image.contentPath);
                            if (appRef3.equalsIgnoreCase("JPEG") || appRef3.equalsIgnoreCase("TIFF") || appRef3.equalsIgnoreCase("GIF") || appRef3.equalsIgnoreCase("PNG") || appRef3.equalsIgnoreCase("JPG")) {
                                boolean test = sel2.getStorageHelper().copyFile(image.contentPath, sel2.myArtPath + "/" + image.title);
                            }
                        }
                    }
                    sel2.hideProgressBar_();
                    List<ImageItem> itemMediaList = sel2.loadItems();
                    if (itemMediaList.size() > 0) {
                        List<ImageItem> itemMediaList1 = itemMediaList;
                        int sizes = itemMediaList1.size();
                        // The loaded list is reversed, so items show in the opposite of the order
                        // loadItems returns.
                        Collections.reverse(itemMediaList1);
                        sel2.adapterItems.clear();
                        // The adapter list starts with a null entry followed by the items, so each
                        // item's position is shifted by one.
                        sel2.adapterItems.add(null);
                        sel2.adapterItems.addAll(itemMediaList1);
                        RecyclerView.Adapter adapterItems = sel2.adapter;
                        if (adapterItems != null) {
                            adapterItems.notifyDataSetChanged();
                            sel2.refreshViews();

                            // The layout animation is replayed only when the adapter and list view
                            // both exist. An empty folder leaves the current list unchanged.
                            if (sel2.listView != null) {
                                Context context = sel2.listView.getContext();
                                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_from_bottom);
                                sel2.listView.setLayoutAnimation(controller);
                                sel2.listView.scheduleLayoutAnimation();
                            }
                        }
                    }
                } else {
                    sel2.hideProgressBar_();
                    sel2.showErrorMessage("Failed to choose image");
                }
                return;
            }
            case 24: {
                final PremiumFragment sel3 = (PremiumFragment) this.context;
                final Dismisser dismisser = (Dismisser) this.payload;

                // Reports the consume result to the premium fragment with the dismisser taken from
                // payload. The first argument is always true here.
                sel3.setPurchaseStateAfterBillingError2(true, dismisser, "onConsumeFinished() \n");

                return;
            }
            case 25: {
                // Collage pick result: only a jpg, png or jpeg extension, as returned by the
                // helper, with a file up to 20 MB reaches the crop screen. A null item only shows
                // a failure message.
                CollageImagePickerListener pick = (CollageImagePickerListener) this.context;

                MediaItem2 item = (ImageItem) this.payload;

                if (item != null) {

                    final String originalPath = item.originalPath;
                    final ObCollageGrid_CollageActivity activity = pick.activity;

                    String oldPhotoExtension = FileUtils3.getFileExtension(originalPath);
                    if (oldPhotoExtension.equals("jpg") || oldPhotoExtension.equals("png") ||
                            oldPhotoExtension.equals("jpeg")) {
                        long newPhotoSize = StringUtils.getFileSize(originalPath);
                        if (newPhotoSize > 20 * 1024 * 1024) {  //> 20MB
                            activity.showSnackbar(activity.getString(StringResIds.ob_collage_grid_err_img_too_large));

                            if (activity.imagePath != null) {
                                File tmp = new File(activity.imagePath.replace("file://", ""));
                                if (tmp.exists() && tmp.isFile()) {
                                    tmp.delete();
                                }
                            }

                        } else { //newPhotoSize <= 20MB

                            // imagePath is updated only for an accepted pick, before the crop
                            // starts.
                            activity.imagePath = originalPath;

                            try {
                                // The crop output goes to a new PNG in the app's files directory,
                                // named with the current time in milliseconds and limited to 1024
                                // by 1024 pixels. A failure to build or start the crop is only
                                // printed.
                                activity.applyCropOptions(
                                        UCrop.of(
                                                Uri.parse(originalPath),
                                                Uri.fromFile(
                                                        new File(
                                                                activity.getFilesDir(),
                                                                "U_Crop_Image_" + System.currentTimeMillis() + ".png"
                                                        )
                                                )
                                        )
                                                .withMaxResultSize(1024, 1024)
                                ).start(activity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        activity.showSnackbar(activity.getString(StringResIds.ob_collage_grid_plz_select_valid_file));
                    }

                } else {
                    ObCollageGrid_CollageActivity activity = pick.activity;
                    activity.showSnackbar(activity.getString(StringResIds.ob_collage_grid_failed_to_choose));
                }
                return;
            }
            case 26: {
                // Copies each picked .ttf or .otf file into the font directory and registers each
                // successful copy through kind 27. A base name that is not plain letters, digits
                // and underscores is replaced by a generated one. Each item shows its own
                // snackbar, so picking several files can show several messages in a row.
                ListenerAdapter holder = (ListenerAdapter) this.context;
                CustomFontFragment sel = (CustomFontFragment) holder.target;
                List<MediaItem2> typefaces = (List<MediaItem2>) payload;

                if (typefaces != null && typefaces.size() > 0) {

                    boolean isMyArtFolderCreate = sel.getDialogHelper().createDirectory(sel.fontDirectory);

                    AppUtils.logInfo(CustomFontFragment.TAG, "copyAllTypefaces: isMyArtFolderCreate : " + isMyArtFolderCreate);
                    boolean dirExists = sel.getDialogHelper().pathExists(sel.fontDirectory);
                    AppUtils.logInfo(CustomFontFragment.TAG, "copyAllTypefaces: dirExists : " + dirExists);

                    for (MediaItem2 response : typefaces) {

                        if (response.originalPath != null && !response.originalPath.isEmpty()) {

                            // The extension is everything after the last dot of the source path.
                            // With no dot, lastIndexOf returns -1 and the whole path is taken,
                            // which then fails the ttf or otf test.
                            int startPos = response.originalPath.lastIndexOf(".");
                            int endPos = response.originalPath.length();
                            String sourceFileNameExtension = response.originalPath.substring(startPos + 1, endPos).toLowerCase();

                            if (sourceFileNameExtension.equalsIgnoreCase("ttf") || sourceFileNameExtension.equalsIgnoreCase("otf")) {
                                if (response.title != null && !response.title.isEmpty()) {
                                    String destinationFontFileName = response.title;
                                    String fileNameWithoutExtension = "";

                                    if (destinationFontFileName != null && !destinationFontFileName.isEmpty()) {

                                        // Strips the last extension, for example My Font.v2.ttf
                                        // becomes My Font.v2, which then fails the pattern below
                                        // because of its space and dot.
                                        fileNameWithoutExtension = destinationFontFileName.replaceFirst("[.][^.]+$", "");
                                        AppUtils.logInfo(CustomFontFragment.TAG, " >>> destinationFontFileName <<< :  FileNameWithoutExtension -> " + fileNameWithoutExtension);

                                        boolean isMatchFound = false;
                                        try {
                                            // Pattern.matches needs the whole base name to match,
                                            // so an empty name fails too.
                                            isMatchFound = Pattern.matches("^[A-Za-z0-9_]+$", fileNameWithoutExtension);
                                            if (isMatchFound) {
                                                AppUtils.logInfo(CustomFontFragment.TAG, " >>> isValidFontFileName <<< :  Match found -> ");
                                            } else {
                                                AppUtils.logInfo(CustomFontFragment.TAG, " >>> isValidFontFileName <<< :  Match not found -> ");
                                            }
                                        } catch (PatternSyntaxException e) {
                                            e.printStackTrace();
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }

                                        if (!isMatchFound) {
                                            // A failing name is replaced by 13 hex characters of a
                                            // random UUID, then _font_file_file_ and the current
                                            // time in milliseconds.
                                            String UUIdString = UUID.randomUUID().toString().replace("-", "").substring(0, 13);
                                            AppUtils.logInfo("hA0", "generateUniqueFileName: UUIdString:" + UUIdString);
                                            fileNameWithoutExtension = "".concat(UUIdString).concat("_")
                                                    .concat("font_file")
                                                    .concat("_file_" + System.currentTimeMillis());
                                            AppUtils.logInfo(CustomFontFragment.TAG, " >>> destinationFontFileName <<< :  newFileName -> " + fileNameWithoutExtension);
                                        }
                                    }

                                    // The destination keeps the lowercased extension of the title,
                                    // not of the source path, so Title.TTF gives .ttf.
                                    String fileExtension1 = response.title.substring(response.title.lastIndexOf(".") + 1, response.title.length()).toLowerCase();
                                    fileExtension1 = "." + fileExtension1;
                                    AppUtils.logInfo(CustomFontFragment.TAG, " >>> destinationFontFileName <<< :  fileExtension -> " + fileExtension1);
                                    destinationFontFileName = fileNameWithoutExtension.concat(fileExtension1);

                                    String pathToSave = (sel.fontDirectory).concat(File.separator).concat(destinationFontFileName);
                                    // An existing file with that name is never overwritten. Only
                                    // the existing-file message is shown instead.
                                    boolean fileExists = sel.getDialogHelper().fileExists(pathToSave);
                                    if (!fileExists) {

                                        boolean result = sel.getDialogHelper().copyFile(response.originalPath, pathToSave);
                                        AppUtils.logVerbose(CustomFontFragment.TAG, "copyAllTypefaces: result : " + result);

                                        // The item now carries the copy's name and path, which
                                        // kind 27 reads. This happens before the copy result is
                                        // checked.
                                        response.title = destinationFontFileName;
                                        response.originalPath = pathToSave;

                                        if (result) {

                                            // AsyncTask.execute uses its serial executor, so the
                                            // catalog updates for several fonts run one after
                                            // another.
                                            AsyncTask.execute(new SwitchTaskRunnable(27, sel, response));

                                            // The refresh flag is raised at once, before kind 27
                                            // has saved the new catalog entry.
                                            SessionManager.getInstanceE().setRefreshList(true);
                                            sel.hideProgressBar_();

                                            sel.showSnackBar(sel.getString(StringIds2.ob_font_custom_success));

                                        } else {

                                            AppUtils.logVerbose(CustomFontFragment.TAG, "copyAllTypefaces: THIS IS NOT TYPEFACE : " + response.originalPath);

                                            sel.hideProgressBar_();
                                            sel.showSnackBar(sel.getString(StringIds2.ob_font_err_valid_font));
                                        }

                                    } else {
                                        sel.hideProgressBar_();
                                        sel.showSnackBar(sel.getString(StringIds2.ob_font_err_exist));
                                    }
                                    // continue skips the shared invalid-font message below. That
                                    // message is reached by a missing source path, a non-font
                                    // extension or an empty title.
                                    continue;
                                }
                            }
                        }
                        AppUtils.logVerbose(CustomFontFragment.TAG, "copyAllTypefaces: THIS IS NOT TYPEFACE : " + response.originalPath);

                        sel.hideProgressBar_();
                        sel.showSnackBar(sel.getString(StringIds2.ob_font_err_valid_font));

                    }
                } else {

                    sel.hideProgressBar_();
                    sel.showSnackBar(sel.getString(StringIds2.ob_font_failed_choose_font));
                    AppUtils.logVerbose(CustomFontFragment.TAG, "Failed to choose font");
                }

                return;
            }
            case 27:
                addCustomFontEntry();
                return;
            case 28: {
                // Icon pick: uses originalPath, then sourcePath. With neither, or with a null
                // item, the selection is cleared and an error is shown; only the null case is also
                // logged.
                ViewActionListener sel = (ViewActionListener) this.context;

                ImageItem item = (ImageItem) this.payload;

                if (item != null) {
                    if (item.originalPath != null && !item.originalPath.isEmpty()) {
                        ObIconsPickerIconsActivity.applyIconPath(
                                (ObIconsPickerIconsActivity) sel.target,
                                item.originalPath
                        );
                    } else if (item.sourcePath != null && !item.sourcePath.isEmpty()) {
                        ObIconsPickerIconsActivity.applyIconPath(
                                (ObIconsPickerIconsActivity) sel.target,
                                item.sourcePath
                        );
                    } else {
                        ((ObIconsPickerIconsActivity) sel.target).clearSelection();
                        ((ObIconsPickerIconsActivity) sel.target).showError(
                                ((ObIconsPickerIconsActivity) sel.target).getString(IconPickerStrings.obIconsPicker_failed_choose_image)
                        );
                    }
                } else {

                    ((ObIconsPickerIconsActivity) sel.target).clearSelection();
                    ((ObIconsPickerIconsActivity) sel.target).showError(
                            ((ObIconsPickerIconsActivity) sel.target).getString(IconPickerStrings.obIconsPicker_failed_choose_image)
                    );

                    BorderSettings.logError("ObIconsPickerIconsActivity", "Failed to choose image");
                }
                return;
            }
            default: {
                // Any kind without its own case draws the view in payload into a bitmap at twice
                // its size and saves it through a save task. Any failure hides the activity's
                // progress bar.
                final View captureView = (View) payload;
                final ObMockMainActivity mockupActivity = (ObMockMainActivity) context;

                try {
                    // The background is removed first, so it is not drawn into the capture. It
                    // stays removed from the view afterwards.
                    captureView.setBackground(null);
                    captureView.setDrawingCacheEnabled(true);
                    captureView.buildDrawingCache(true);
                    captureView.setDrawingCacheEnabled(true);
                    captureView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                    Canvas canvas = new Canvas();

                    // The bitmap is twice the view's width and height, so a 540 by 960 view gives
                    // 1080 by 1920. The canvas scale of 2 below makes the drawing fill it.
                    mockupActivity.sourceBitmap = Wrapper.getBitmap(
                            captureView.getWidth() * 2,
                            captureView.getHeight() * 2,
                            Bitmap.Config.ARGB_8888
                    );

                    Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity", "run: bitmap size: " + mockupActivity.sourceBitmap);

                    canvas.setBitmap(mockupActivity.sourceBitmap);

                    // Scaling by 2 before draw makes the view, laid out at its own size, cover the
                    // whole doubled bitmap.
                    canvas.scale(2, 2);

                    // Draw the view onto the canvas
                    captureView.draw(canvas);

                    // Save the bitmap
                    new ImageSaveTask2(mockupActivity, 8).execute(new Bitmap[]{mockupActivity.sourceBitmap});

                    // The drawing cache is released after the save task starts. The saved bitmap
                    // is the one drawn through the canvas, not the cache.
                    captureView.destroyDrawingCache();
                } catch (Throwable e) {
                    mockupActivity.hideProgressBar();
                    e.printStackTrace();
                }
            }
        }
    }
}
