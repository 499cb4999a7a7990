/*
 * Bundles unrelated roles in one object: an int type plus two untyped slots, primary and
 * secondary, that each constructor fills with what one role needs. Each method casts the slots to
 * the types its role expects, so it only works on an instance built for that role, such as
 * hexToBytes on the type-15 instance holding the lookup table. Roles include cache-key hashing,
 * lock bookkeeping, load and download callbacks, Room dependency queries, animation stream
 * parsing, Firebase logging, dialog handling and action-mode delegation. After construction only
 * applyTypefacesOrSave and toString branch on type; getInstance shares one type-2 instance with
 * empty slots.
 */
package unnamed;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MutableLiveData;
import com.bumptech.glide.load.Options;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Toast;

import com.core.database.providers.BusinessCardContentProvider;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talrono.obmockup.ui.activity.ObMockListActivity;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.view.zoomview.PreviewZoomLayout;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

public final class Analytics implements ActionModeCallback, ResourceFactory, TextFilter, ResponseListener, CacheDirProvider, PendingTask, DialogClickListener3, ScrollStateListener ,ResultCallback6, OnCompleteListener , DataCallback, SortableHolder {

    /**
     * Role selector set by every constructor; after construction only applyTypefacesOrSave and
     * toString switch on it, while every other method relies on what the slots hold.
     */
    public final int type;
    /**
     * Main collaborator of the current role; it is not final because filter fills it lazily with
     * the span wrapper.
     */
    public Object primary;
    /**
     * Second collaborator, often the owning activity, fragment, dialog or delegate whose state the
     * callbacks read or update.
     */
    public Object secondary;


    /**
     * Stores both slots as given; used where the caller builds the collaborators itself, as
     * fromStrings does for type 17.
     */
    public Analytics(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Sets only the type and leaves both slots null; getInstance builds its shared instance this
     * way.
     */
    public Analytics(int type, boolean flag) {
        this.type = type;

    }

    /**
     * Type-16 cache directory provider: getCacheDirectory nests the name held in secondary under
     * the app's files cache folder.
     */
    public Analytics(Context context) {
        this.type = 16;
        this.primary = context;
        this.secondary = "image_manager_disk_cache";
    }

    /**
     * Shared state values: the default constructor posts IN_PROGRESS_STATE, and registerListener
     * completes the future only for a ResultStateSuccess such as SUCCESS_RESULT.
     */
    public static final ResultStateSuccess SUCCESS_RESULT = new ResultStateSuccess();
    public static final ResultStateInProgress IN_PROGRESS_STATE = new ResultStateInProgress();
    /**
     * Created by getInstance on first use and reused by later calls.
     */
    public static Analytics instance;


    /**
     * The argument order differs from the first constructor: secondary comes first and the type is
     * taken from callCount.
     */
    public Analytics(Object secondary, int callCount, Object primary, boolean hasSafeIterator) {
        super();
        this.type = callCount;
        this.secondary = secondary;
        this.primary = primary;

    }

    /**
     * The priority doubles as the type and picks which collaborators the slots get; any value
     * without a case gets the live-data and future pair.
     */
    public Analytics(int priority) {
        this.type = priority;
        switch (priority) {
            // Lock table for releaseLock: a key-to-LockEntry map plus a holder whose deque pools
            // released entries.
            case 9:
                this.primary = new HashMap<>();
                this.secondary = new TypedHolder(19);
                return;
            // Sentinel head of the circular list that toString walks for type 14, with a key map
            // beside it.
            case 14:
                this.primary = new LinkedEntry(null);
                this.secondary = new HashMap<>();
                return;
            case 15: {
                // Hex digits and the reverse lookup table from character to value
                byte[] digits = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
                byte[] lookup = new byte[128];
                this.primary = digits;
                this.secondary = lookup;

                // Every slot starts at -1 so a character outside the digit set decodes negative
                // and hexToBytes rejects it.
                for (int i = 0; i < lookup.length; i++) {
                    lookup[i] = -1;
                }
                for (int i = 0; i < digits.length; i++) {
                    // Each digit maps back to its position in the digits array, so the table
                    // inverts that array.
                    lookup[digits[i]] = (byte) i;
                }
                // Upper-case letters share the values of their lower-case forms, so decoding
                // ignores case.
                lookup['A'] = lookup['a'];
                lookup['B'] = lookup['b'];
                lookup['C'] = lookup['c'];
                lookup['D'] = lookup['d'];
                lookup['E'] = lookup['e'];
                lookup['F'] = lookup['f'];
                return;
            }
            case 28: {
                // Bounded memo of computed key strings, read and written by hashKey.
                SizeBoundedCache cache = new SizeBoundedCache(1000L);
                this.primary = cache;

                // Pool of digest holders that hashKey borrows and returns on each cache miss.
                this.secondary = SegmentPool.create(10, new AppCallbackHandler(28));
                return;
            }
            default:
                // Default state pair: live data for observers and a future for one-shot waiters,
                // both fed by registerListener; it starts out in progress.
                this.primary = new MutableLiveData();
                this.secondary = new SettableListenableFuture();
                // In progress is neither success nor failure, so this only posts to the live data
                // and leaves the future pending.
                registerListener(IN_PROGRESS_STATE);
                return;
        }
    }

    /**
     * Type 8 wraps a Room database; hasNoPrerequisites and findDependentWorkIds query it through
     * the primary slot.
     */
    public Analytics(androidx.room.RoomDatabase value) {
        this.type = 8;
        this.primary = value;

        checkNotNullFactoryMethod checker = new checkNotNullFactoryMethod(value, 0);
        this.secondary = checker;
    }

    public Analytics(DownloadCallback2 state) {
        super();
        this.type = 18;

        // Type 18 builds an image loader with an empty binding list and an empty name set, using
        // the static object pool as its editor.
        MultiCallback callback = ImageLoader2.objectPool;
        ImageLoader2 imageLoader = new ImageLoader2();
        ArrayList<Object> expectedBindings = new ArrayList<Object>();
        imageLoader.context = expectedBindings;
        HashSet<String> set = new HashSet<String>();
        imageLoader.cache = set;
        imageLoader.state = state;
        imageLoader.editor = callback;
        this.primary = imageLoader;

        ObjectPool pool = new ObjectPool(0x1);
        this.secondary = pool;
    }

    /**
     * Type 26 keeps the system in secondary and leaves primary null, so toString prints no
     * strength values until primary is set.
     */
    public Analytics(LinearSystem system) {
        this.type = 26;
        this.secondary = system;
    }

    /**
     * Type 19 pairs a body writer with a ready-made Content-Type header built from the content
     * type's text.
     */
    public Analytics(BodyWriter body, ContentType contentType) {
        super();

        this.type = 19;
        this.primary = body;
        NameValuePair2 nameValuePair = new NameValuePair2("Content-Type", contentType.toString());
        this.secondary = nameValuePair;
    }

    /**
     * Both animation forms share type 11: a view Animation goes in primary and an Animator in
     * secondary, leaving the other slot null.
     */
    public Analytics(Animation animation) {
        this.type=11;
        this.primary=animation;
        this.secondary=null;
    }

    public Analytics(Animator animator) {
        this.type=11;
        this.primary=null;
        this.secondary=animator;

    }

    public static Analytics getInstance() {
        if (instance == null)
            instance = new Analytics(2, false);
        return instance;
    }

    /**
     * Result code 0 means success; any other code is passed on as the failure reason. Both
     * outcomes are posted to the Handler in secondary, so the font callback runs on that handler's
     * thread rather than the caller's.
     */
    public void onTypefaceResult(TypefaceResult result) {
        int code = result.resultCode;
        Handler handler = (Handler) this.secondary;
        ResourcesCompat.FontCallback callback = (ResourcesCompat.FontCallback) this.primary;
        if (code == 0) {
            handler.post(() -> callback.onFontRetrieved(result.typeface));
        } else {
            handler.post(() -> callback.onFontRetrievalFailed(code));
        }
    }

    /**
     * Every state is posted to the live data; postValue hands it to the main thread, so observers
     * see only the latest of several quick posts.
     */
    public void registerListener(AppUtils state){
        MutableLiveData liveData = (MutableLiveData) this.primary;
        liveData.postValue(state);

        boolean isValueProp = state instanceof ResultStateSuccess;

        SettableListenableFuture future = (SettableListenableFuture) this.secondary;
        // Success completes the future with the state itself and failure with the state's error;
        // any other state leaves the future pending.
        if (isValueProp) {
            future.setValue(((ResultStateSuccess) state));
            return;
        }

        if (state instanceof ResultStateFailure) {
            future.setException(((ResultStateFailure) state).error);
        }

    }

    /**
     * Builds a type-17 instance holding the raw strings and a SelectOptions of their JSON-escaped
     * encodings. One Buffer is reused: each string is written as quote, escaped text, quote, then
     * fully drained, so the buffer is empty before the next string.
     */
    public static Analytics fromStrings(String... strings) {
        try {
            ByteString[] result = new ByteString[strings.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < strings.length; i++) {
                String value = strings[i];
                String[] REPLACEMENT_CHARS = JsonReader.REPLACEMENT_CHARS;

                buffer.writeByte(34);
                // last marks where the pending run of unescaped characters starts; a run is copied
                // in one write when the next escapable character or the end is reached.
                int last = 0;
                int length = value.length();
                for (int j = 0; j < length; j++) {
                    char c = value.charAt(j);
                    String replacement;
                    // ASCII characters are escaped only when REPLACEMENT_CHARS has an entry for
                    // them; the Unicode line and paragraph separators are always escaped; all
                    // other characters are copied as is.
                    if (c < 0x80) {
                        replacement = REPLACEMENT_CHARS[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else if (c == '\u2029') {
                        replacement = "\\u2029";
                    } else {
                        continue;
                    }
                    if (last < j) {
                        buffer.writeUtf8(value, last, j);
                    }
                    buffer.writeUtf8(replacement, 0, replacement.length());
                    last = j + 1;
                }
                if (last < length) {
                    buffer.writeUtf8(value, last, length);
                }
                buffer.writeByte(34);

                // Drop the leading quote
                buffer.readByte();
                byte[] bytes;
                try {
                    // With the leading quote gone, the bytes are the escaped text followed by the
                    // closing quote; for example ab gives three bytes: a, b and a quote.
                    bytes = buffer.readByteArray(buffer.size);
                } catch (EOFException eof) {
                    // The read asks for exactly the buffer's size, so an EOF here is unexpected
                    // and becomes an AssertionError.
                    throw new AssertionError(eof);
                }
                result[i] = new ByteString(bytes);
            }
            // The array is cloned so later changes to the caller's array do not alter the stored
            // strings.
            String[] rawPath = strings.clone();
            SelectOptions selectOptions = SelectOptions.of(result);

            return new Analytics(17, rawPath, selectOptions);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Decodes length hex characters starting at offset into length/2 bytes, using the type-15
     * lookup table in secondary.
     */
    public byte[] hexToBytes(String str, int offset, int length) throws IOException {
        if (str == null) {
            throw new NullPointerException("'str' cannot be null");
        }
        // The bound is written as offset > str.length() - length so that a huge offset plus length
        // cannot overflow int and slip past the check.
        if (offset < 0 || length < 0 || offset > str.length() - length) {
            throw new IndexOutOfBoundsException("invalid offset and/or length specified");
        } else if ((length & 1) != 0) {
            throw new IOException("a hexadecimal encoding must have an even number of characters");
        } else {
            int resultLen = length >>> 1;
            byte[] result = new byte[resultLen];
            byte[] lookup = (byte[]) this.secondary;
            for (int i = 0; i < resultLen; i++) {
                char c1 = str.charAt(offset++);
                char c2 = str.charAt(offset++);
                // Characters at or above 128 would index past the table, so they are rejected
                // before lookup.
                if (c1 >= lookup.length || c2 >= lookup.length) {
                    throw new IOException("invalid characters encountered in Hex string");
                }
                int b1 = lookup[c1] << 4;
                int b2 = lookup[c2];
                // An invalid character looks up -1, and -1 shifted left or ORed in leaves b
                // negative, so one sign test catches either bad character. Example: looked-up
                // values 1 and 10 give (1 << 4) | 10 = 26.
                int b = b1 | b2;
                if (b >= 0) {
                    result[i] = (byte) b;
                } else {
                    throw new IOException("invalid characters encountered in Hex string");
                }
            }
            return result;
        }
    }

    // Kind 24 is a download request's target (ResultCallback6): done and failed go to the save
    // and network-error handlers below.
    @Override
    public void onDone() {
        onImageSaved();
    }

    @Override
    public void onResult(ConfigHolder config) {
        onNetworkError(config);
    }

    /**
     * Only a still-valid list activity in secondary is touched: its download counter is updated
     * with false, and the logged message depends on the flags, visible taking precedence over
     * debug.
     */
    @Override
    public void onNetworkError(ConfigHolder ob) {
        if (ActivityUtils.isActivityValid((ObMockListActivity) this.secondary)) {
            ((ObMockListActivity) this.secondary).updateDownloadCounter(false);
            if (ob.visible) {
                Log.e(ObMockListActivity.class.getName(), "No internet connection");
            } else if (ob.debug) {
                Log.e(ObMockListActivity.class.getName(), "We are unable to connect with server. Please try again !");
            }
        }

    }

    @Override
    public void onImageSaved() {
        // Primary holds the saved file name, joined to the activity's basePath; the resolved path
        // becomes the shared FilterParams thumbnail path before the counter is updated with true.
        if (ActivityUtils.isActivityValid((ObMockListActivity) this.secondary)) {
            String mPathName = ((ObMockListActivity) this.secondary).basePath + "/" + ((String) this.primary);
            String resolvedPath = PathResolver.resolvePath(mPathName);
            Log.i(ObMockListActivity.class.getName(), "Image saved at:" + resolvedPath);
            mPathName = ((ObMockListActivity) this.secondary).basePath + "/" + ((String) this.primary);

            Log.e(ObMockListActivity.class.getName(), "Saved File Exist ? " + StorageHelper.pathExists(mPathName));
            FilterParams.getDefaultInstance().thumbnailPath = resolvedPath;
            ((ObMockListActivity) this.secondary).updateDownloadCounter(true);
        }

    }

    /**
     * Ignores results of stale loads: the result is handled only when the pending load still
     * points to this very LoadData instance, compared by identity rather than equals.
     */
    @Override
    public void onSuccess(Object bitmap) {
        LoadData loadData = (LoadData) this.primary;

        PendingLoad pendingLoad = (PendingLoad) this.secondary;
        LoadData currentlyLoading = pendingLoad.loadData;
        if (currentlyLoading != null && currentlyLoading == loadData) {
            LoadData data = (LoadData) this.primary;
            PendingLoad pendingGLideLoad = (PendingLoad) this.secondary;

            CacheStrategy strategy = pendingGLideLoad.helper.diskCacheStrategy;
            // Data the cache strategy wants to keep as source is parked in dataToCache and the
            // work is rescheduled; otherwise, null data included, the result goes straight to the
            // callback with the original key.
            if (bitmap != null && strategy.shouldCacheSource(data.fetcher.getDataSource())) {
                pendingGLideLoad.dataToCache = bitmap;
                pendingGLideLoad.callback.reschedule();
            } else {
                ResultCallback8 callback = pendingGLideLoad.callback;
                EntryKey key = data.sourceKey;
                DataFetcher fetcher = data.fetcher;
                callback.onSuccess(key, bitmap , fetcher, fetcher.getDataSource(), pendingGLideLoad.originalKey);
            }
        }
    }

    // As a fetcher's DataCallback the same two outcomes arrive under the fetcher's names.
    @Override
    public void onDataReady(Object data) {
        onSuccess(data);
    }

    @Override
    public void onLoadFailed(Exception exception) {
        onFailure(exception);
    }

    /**
     * Same staleness check as onSuccess; the failure is reported against the original key together
     * with the fetcher's data source.
     */
    @Override
    public void onFailure(Exception e) {
        LoadData loadData = (LoadData) this.primary;
        PendingLoad pendingGLideLoad = (PendingLoad) this.secondary;
        LoadData loadData1 = pendingGLideLoad.loadData;
        if (loadData1 != null && loadData1 == loadData) {

            ResultCallback8 ResultCallback8 = ((PendingLoad) this.secondary).callback;
            DataCacheKey originalKey = ((PendingLoad) this.secondary).originalKey;

            LoadData data = (LoadData) this.primary;
            DataFetcher fetcher = data.fetcher;
            ResultCallback8.onFailure(originalKey, e, fetcher, fetcher.getDataSource());
        }
    }

    /**
     * Builds files/cache/<secondary> from the Context in primary, or just the cache folder when
     * secondary is null; the directory is not created here. Example: image_manager_disk_cache
     * gives <files dir>/cache/image_manager_disk_cache.
     */
    @Override
    public File getCacheDirectory() {

        File referenceFile = new File(((Context) this.primary).getFilesDir().getAbsolutePath() + "/cache");
        if (((String) this.secondary) != null) {
            referenceFile = new File(referenceFile, ((String) this.secondary));
        }
        return referenceFile;
    }

    /**
     * Copies the activity's zoom animation duration onto its zoom layout, when one exists, before
     * forwarding the tap to the gesture listener in primary.
     */
    @Override
    public void onSingleTap(MotionEvent e) {
        PreviewZoomLayout previewZoomLayout;
        previewZoomLayout = ((FullScreenActivity) this.secondary).zoomLayout;
        if (previewZoomLayout != null) {
            previewZoomLayout.setZoomAnimationDuration(((FullScreenActivity) this.secondary).zoomAnimationDuration);
        }
        GestureDetector.SimpleOnGestureListener listener = (GestureDetector.SimpleOnGestureListener) this.primary;
        listener.onSingleTapConfirmed(e);

    }

    /**
     * False when the activity has no zoom layout; otherwise tests the event's coordinates against
     * the layout's draw rectangle.
     */
    @Override
    public boolean isTouchInsideDrawRect(MotionEvent e) {
        PreviewZoomLayout previewZoomLayout;
        previewZoomLayout = ((FullScreenActivity) this.secondary).zoomLayout;
        return previewZoomLayout != null && previewZoomLayout.getDrawRect().contains(e.getX(), e.getY());
    }

    /**
     * Always returns true so matching goes on; glyphs whose cacheFlags have bit 4 set get no span.
     * The wrapper is made at the first span: a Spannable input is wrapped as is, other text is
     * copied into a SpannableString, so getResult stays null when no span was added.
     */
    @Override
    public boolean filter(CharSequence keyword, int start, int end, EmojiGlyph info) {

        if ((info.cacheFlags & 4) > 0)
            return true;
        if (((SpannableWrapper) this.primary) == null) {
            Spannable spannable;
            if (keyword instanceof Spannable) spannable = (Spannable) keyword;
            else spannable = new SpannableString(keyword);
            this.primary = new SpannableWrapper(spannable);
        }
        // The span covers start to end and, being exclusive at both edges, does not grow when text
        // is inserted right at either edge.
        GlyphSpan span = new GlyphSpan(info);
        ((SpannableWrapper) this.primary).setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return true;
    }

    @Override
    public Object getResult() {
        return ((SpannableWrapper) this.primary);
    }

    /**
     * Unwraps the resource's BitmapDrawable, rewraps its bitmap as a BitmapResource tied to the
     * sink in primary, and lets the encoder in secondary write it; a resource holding any other
     * drawable fails the cast.
     */
    @Override
    public boolean writeBitmap(Object source, File file, Options options) {
        Resource resource = (Resource) source;
        BitmapDrawable drawable = (BitmapDrawable) resource.get();
        Bitmap bitmap = drawable.getBitmap();
        BitmapSink bitmapSink = (BitmapSink) this.primary;
        BitmapResource bitmapResource = new BitmapResource(bitmapSink, bitmap);
        return ((ResourceFactory) this.secondary).writeBitmap(bitmapResource, file, options);
    }

    @Override
    public void onComplete(Task task) {
        // Time elapsed since the review was requested decides the outcome, measured against the
        // builder's delay; reviewRequested is cleared after either branch.
        long diff = SystemClock.elapsedRealtime() - ((RatingDialog) this.secondary).reviewRequestTime;
        Log.i("VX", ">>> onComplete : diff <<< " + diff);
        if (diff < ((RatingDialog) this.secondary).builder.delayMillis) {
            Log.i("VX", ">>> onComplete : SHOW OUR OTHER RATING DIALOG AS GOOGLE RATING NOT SHOWN 0 <<< ");
            // The in-app review finished too quickly to have been shown, so fall back to our own rating

            if (((RatingDialog) this.secondary).ratingTye == RatingType.HOPE_RATING) {
                // For the hope rating type the page-shown listener, when set, is notified and the
                // sheet in primary is closed instead of showing another dialog.
                ActionListener2 listener;
                listener = ((RatingDialog) this.secondary).builder.dialogSettings;
                if (listener != null) {
                    listener.onPageShown();
                }
                ((RatingDialog) this.secondary).closeDialog((BottomSheetDialog) this.primary);
            } else {
                ((RatingDialog) this.secondary).showOurRatingDialog();
            }
        } else {
            Log.i("VX", ">>> onComplete : DO NOTHING AS GOOGLE RATING SHOWN <<< ");
            RatingDialog.finishRating((RatingDialog) this.secondary, (BottomSheetDialog) this.primary);
        }
        ((RatingDialog) this.secondary).reviewRequested = false;
    }

    /**
     * Drops one holder from the lock for safeKey: the count changes under this object's monitor,
     * and at zero the entry leaves the map and may be pooled. The entry stays in a local so its
     * lock is unlocked after the monitor is released. Example: a count of 2 becomes 1 and the
     * entry stays; a count of 1 becomes 0 and it is removed.
     */
    public void releaseLock(String safeKey) {
        LockEntry entry;
        synchronized (this) {
            Object object = ((HashMap) this.primary).get(safeKey);
            // A key with no entry means a release without a matching acquire, and it fails here.
            MatrixUtils.checkNotNull(object, "Argument must not be null");
            entry = (LockEntry) object;
            int interestedThreads = entry.interestedThreads;
            if (interestedThreads < 1) {
                throw new IllegalStateException(
                        "Cannot release a lock that is not held, safeKey: "
                                + safeKey
                                + ", interestedThreads: "
                                + entry.interestedThreads);
            }
            int newInterestedThreads = interestedThreads - 1;
            entry.interestedThreads = newInterestedThreads;
            if (newInterestedThreads == 0) {
                LockEntry removed = (LockEntry) ((HashMap) this.primary).remove(safeKey);
                // The removed entry must be the one just decremented; anything else means the map
                // and the counts disagree.
                if (!removed.equals(entry)) {
                    throw new IllegalStateException(
                            "Removed the wrong lock, expected to remove: "
                                    + entry
                                    + ", but actually removed: "
                                    + removed
                                    + ", safeKey: "
                                    + safeKey);
                }
                TypedHolder pool = (TypedHolder) this.secondary;
                // Keep up to 10 released entries for reuse
                synchronized (((ArrayDeque) pool.value)) {
                    if (((ArrayDeque) pool.value).size() < 10) {
                        ((ArrayDeque) pool.value).offer(removed);
                    }
                }
            }
        }

        entry.lock.unlock();
    }

    @Override
    public DataSourceKind provide(Options options) {
        ResourceFactory ResourceFactory = (ResourceFactory) this.secondary;
        return ResourceFactory.provide(options);
    }

    /**
     * The default branch builds a typeface for each font catalog in primary using the fragment in
     * secondary; any Throwable ends the loop and leaves later catalogs without a new typeface.
     */
    @Override
    public void applyTypefacesOrSave() {
        switch (this.type) {
            default:

                try {
                    for (FontCatalog fontCatalog : (ArrayList<FontCatalog>) this.primary) {
                        fontCatalog.setTypeface(FontDownloadFragment2.createTypeface((FontDownloadFragment2) this.secondary, fontCatalog));
                        AppUtils.logInfo(FontDownloadFragment2.TAG, "generateTypeFaces: Processing Running..");
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }


                break;
            // Type 21 saves the editor's design as JSON unless it came from the text-on-image
            // tools. A reEditId of -1 means not stored yet, so the design is inserted and the
            // returned id, parsed as an int, is kept for later updates; a stored id whose row is
            // gone is inserted again rather than updated.
            case 21:
                EditorFragment editorFragment = (EditorFragment) this.secondary;
                if (!editorFragment.isFromTextOnImageTools) {
                    MultiPageJsonList jsonModel = (MultiPageJsonList) this.primary;
                    if (jsonModel != null && editorFragment.dbHelper != null) {
                        if (editorFragment.reEditId != -1) {
                            boolean exists = editorFragment.dbHelper.exists(BusinessCardContentProvider.CONTENT_URI, "id", (long) editorFragment.reEditId);
                            if (!exists) {
                                editorFragment.reEditId = Integer.parseInt(editorFragment.getJsonStore().insertDesign(editorFragment.getGson().toJson(jsonModel)));
                            } else {
                                CanvasHelper jsonDataStore = editorFragment.getJsonStore();
                                String json = editorFragment.getGson().toJson(jsonModel);
                                jsonDataStore.updateDesign(editorFragment.reEditId, json);
                            }

                        } else {
                            editorFragment.reEditId = Integer.parseInt(editorFragment.getJsonStore().insertDesign(editorFragment.getGson().toJson(jsonModel)));
                        }

                    }

                }
                break;
        }

    }

    /**
     * The query yields 1 when no prerequisite of the work spec has a state other than 2, including
     * when it has none; no row yields false. A null id is bound as SQL NULL, which equals nothing,
     * so the count is 0 and the result true.
     */
    public boolean hasNoPrerequisites(String workSpecId) {
        boolean noPrerequisites = false;
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)", 1);
        if (workSpecId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, workSpecId);
        }
        ((androidx.room.RoomDatabase) this.primary).assertNotSuspendingTransaction();
        Cursor acquireCursor = ((androidx.room.RoomDatabase) this.primary).query(acquire);
        try {
            if (acquireCursor.moveToFirst()) {
                if (acquireCursor.getInt(0) != 0) {
                    noPrerequisites = true;
                }
                return noPrerequisites;
            }
            return false;
        } finally {
            // The cursor and the query object are released on every path, early returns included.
            acquireCursor.close();
            acquire.release();
        }
    }

    /**
     * Parses an animation stream as zip, gzip or plain JSON, chosen from the content type or the
     * key's path before any query part; a null content type counts as JSON. Caching applies only
     * when both fileExtension and the cache helper in primary are non-null: the stream is written
     * to a cache file and parsed from it. Example: key anim.lottie?v=2 is treated as zip.
     */
    public ImageResult parseAnimationStream(Context context, String urlCacheKey, InputStream stream, String contentType, String fileExtension) throws IOException {

        if (contentType == null) {
            contentType = "application/json";
        }

        boolean isZipCompressed = contentType.contains("application/zip")
                || contentType.contains("application/x-zip")
                || contentType.contains("application/x-zip-compressed")
                || urlCacheKey.split("\\?")[0].endsWith(".lottie");

        TypedValueWrapper typedValueWrapper = (TypedValueWrapper) this.primary;

        CacheFileType fileExt;
        ImageResult result;

        if (isZipCompressed) {
            LottieLog.initialize();
            fileExt = CacheFileType.ZIP;
            if (fileExtension == null || typedValueWrapper == null) {
                result = LottieCompositionCache.fromZipStream(context, new ZipInputStream(stream), null);
            } else {
                File file = typedValueWrapper.writeStreamToCache(urlCacheKey, stream, fileExt);
                result = LottieCompositionCache.fromZipStream(context, new ZipInputStream(new FileInputStream(file)), urlCacheKey);
            }
        } else if ((contentType.contains("application/gzip")
                || contentType.contains("application/x-gzip")
                || urlCacheKey.split("\\?")[0].endsWith(".tgs"))) {
            // Gzip data, found by content type or a .tgs path, is decompressed and parsed as JSON.
            LottieLog.initialize();
            fileExt = CacheFileType.GZIP;
            if (fileExtension == null || typedValueWrapper == null) {
                result = LottieCompositionCache.fromJsonStream(new GZIPInputStream(stream), null);
            } else {
                File file = typedValueWrapper.writeStreamToCache(urlCacheKey, stream, fileExt);
                result = LottieCompositionCache.fromJsonStream(new GZIPInputStream(new FileInputStream(file)), urlCacheKey);
            }
        } else {
            LottieLog.initialize();
            fileExt = CacheFileType.JSON;
            if (fileExtension == null || typedValueWrapper == null) {
                result = LottieCompositionCache.fromJsonStream(stream, null);
            } else {
                File file = typedValueWrapper.writeStreamToCache(urlCacheKey, stream, fileExt);
                result = LottieCompositionCache.fromJsonStream(new FileInputStream(file.getAbsolutePath()), urlCacheKey);
            }
        }

        // After a successful parse, the cache file named with the temporary flag is renamed
        // without .temp; a failed rename is only logged and the parsed result is still returned.
        if (fileExtension != null && result.value != null && typedValueWrapper != null) {
            String filename = TypedValueWrapper.cacheFileName(urlCacheKey, fileExt, true);
            File file = new File(typedValueWrapper.getNetworkCacheDir(), filename);
            File target = new File(file.getAbsolutePath().replace(".temp", ""));
            boolean renamed = file.renameTo(target);
            target.toString();
            LottieLog.initialize();
            if (!renamed) {
                LottieLog.warnOnce("Unable to rename cache file " + file.getAbsolutePath() + " to " + target.getAbsolutePath() + ".");
            }
        }

        return result;
    }


    @Override
    public String toString() {
        switch (this.type) {
            // Walks the circular list from the head's successor back to the head, printing each
            // key with its value count (0 when the list is null), then trims the last separator.
            // Example: key A with 3 values and key B with none give GroupedLinkedMap( {A:3}, {B:0}
            // ).
            case 14: {
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry head = (LinkedEntry) this.primary;
                LinkedEntry entry = head.next;
                boolean printedAny = false;
                while (!entry.equals(head)) {
                    sb.append('{');
                    sb.append(entry.key);
                    sb.append(':');
                    ArrayList arrayList = entry.values;
                    sb.append(arrayList != null ? arrayList.size() : 0);
                    sb.append("}, ");
                    entry = entry.next;
                    printedAny = true;
                }
                if (printedAny) {
                    sb.delete(sb.length() - 2, sb.length());
                }
                return sb.append(" )").toString();
            }
            // Prints the first nine strength values of the goal variable, each followed by a
            // space, then the variable itself after the closing bracket.
            case 26: {
                String text = "[ ";
                if ((GoalVariable) this.primary != null) {
                    for (int i = 0; i < 9; i++) {
                        text = StringHelper.newBuilder(text).append(((GoalVariable) this.primary).strengthVector[i]).append(" ").toString();
                    }
                }
                return TextConcat.join(text, "] ").append((GoalVariable) this.primary).toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Maps a cache key to a hex string of its digest, memoised in the bounded cache. Lookups and
     * stores lock on the cache itself, and every call stores the result, hits included.
     */
    public String hashKey(EntryKey key) {
        String temp;
        synchronized (this.primary) {
            temp = (String) ((SizeBoundedCache) this.primary).get(key);
        }
        if (temp == null) {
            DigestHolder digestHolder = (DigestHolder) ((androidx.core.util.Pools.Pool) this.secondary).acquire();
            // An empty pool gives null: a new holder is made, as the pool's factory would.
            if (digestHolder == null) {
                digestHolder = new DigestHolder();
            }
            // The holder goes back to the pool in finally, so a failing key update still returns
            // it.
            try {
                key.updateDiskCacheKey(digestHolder.digest);
                byte[] digestBytes = digestHolder.digest.digest();

                // Hex-encode the digest into the shared character buffer
                char[] b = ObjectsUtil.SHA_256_CHARS;
                char[] c = ObjectsUtil.HEX_CHARS;
                // The char buffer is shared by all callers, so it is filled and turned into a
                // String under its own lock. Each byte yields two characters, high nibble first: a
                // byte of -85 masks to 171, giving digit indexes 10 and 11.
                synchronized (b) {

                    for (int a = 0; a < digestBytes.length; a++) {
                        int AAC = digestBytes[a];
                        int AAC1 = AAC & 0xFF;
                        int dex = AAC1 >>> 4;
                        b[a * 2] = c[dex];
                        char honk = c[AAC & 0x0F];
                        b[a * 2 + 1] = honk;
                    }
                    temp = new String(b);
                }
            } finally {
                ((androidx.core.util.Pools.Pool) this.secondary).release(digestHolder);
            }
        }

        synchronized (this.primary) {
            ((SizeBoundedCache) this.primary).put(key, temp);
        }

        return temp;
    }

    /**
     * Returns every work spec id that lists prerequisiteId as a prerequisite, in cursor order; a
     * null id matches no row and gives an empty list.
     */
    public ArrayList findDependentWorkIds(String prerequisiteId) {
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (prerequisiteId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, prerequisiteId);
        }
        ((androidx.room.RoomDatabase) this.primary).assertNotSuspendingTransaction();
        Cursor acquireCursor = ((androidx.room.RoomDatabase) this.primary).query(acquire);
        try {
            ArrayList arrayList = new ArrayList(acquireCursor.getCount());
            while (acquireCursor.moveToNext()) {
                arrayList.add(acquireCursor.getString(0));
            }
            return arrayList;
        } finally {
            acquireCursor.close();
            acquire.release();
        }
    }

    /**
     * Takes the bundle first and the event name second, the reverse of the Firebase call it
     * forwards to; secondary must hold the analytics instance.
     */
    public void logEvent(Bundle bundle, String eventName) {
        ((FirebaseAnalytics) this.secondary).logEvent(eventName, bundle);
    }

    /** Logs that a screen was shown (Firebase's screen_view event). */
    public void logScreen(String screenName, Bundle extras) {
        // The extras are copied so adding the screen keys never alters the caller's bundle; null
        // extras start an empty one.
        Bundle bundle = extras != null ? new Bundle(extras) : new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName);
        logEvent(bundle, FirebaseAnalytics.Event.SCREEN_VIEW);
    }

    /*
     Checks the event name and parameters, adds the app open count and logs the event.
     */
    public void logEventSafely(String eventName, Bundle bundle) {
        // Parameter checks only warn: a name outside 1 to 40 characters, or a value whose text is
        // null, empty or over 100 characters, shows a toast while the context is valid, yet the
        // event is still logged.
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                if (key == null || key.isEmpty() || key.length() > 40) {
                    if (AppUtils.isContextValid((Context) this.primary)) {
                        Toast.makeText((Context) this.primary, "Firebase Event Parameter Name Not Valid.", Toast.LENGTH_SHORT).show();
                    }
                }
                Object rawValue = bundle.get(key);
                String value = rawValue != null ? rawValue.toString() : null;
                if (value == null || value.isEmpty() || value.length() > 100) {
                    if (AppUtils.isContextValid((Context) this.primary)) {
                        Toast.makeText((Context) this.primary, "Firebase Event Parameter Value Not Valid.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The open count is stored as a string in the bundle passed in, so a caller's bundle is
        // changed as well.
        bundle.putString("app_open_count", "" + SessionManager.getInstanceG().preferences.getInt("app_open_count", 0));
        bundle.toString();
        // An empty name or one over 40 characters, such as a 41-character name, blocks logging and
        // only shows a toast; a null name throws here.
        if (eventName.isEmpty() || eventName.length() > 40) {
            if (AppUtils.isContextValid((Context) this.primary)) {
                Toast.makeText((Context) this.primary, "Firebase Event Name Not Valid.", Toast.LENGTH_SHORT).show();
            }
        } else {
            FirebaseAnalytics Firebase = (FirebaseAnalytics) this.secondary;
            if (Firebase != null) {
                Firebase.logEvent(eventName, bundle);
            }
        }
    }

    /**
     * Checks in order that the type in secondary is not first_party, that a product id is in
     * primary and that a type is in secondary, throwing IllegalArgumentException at the first
     * failure, then builds the pair from this holder.
     */
    public ValuePair buildProduct() {
        if ("first_party".equals((String) this.secondary)) {
            throw new IllegalArgumentException(
                    "Serialized doc id must be provided for first party products.");
        }
        if ((String) this.primary == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        if ((String) this.secondary == null) {
            throw new IllegalArgumentException("Product type must be provided.");
        }
        return new ValuePair(this);
    }

    @Override
    public boolean onMenuItemClicked(Action mode, MenuItem item) {
        return ((ActionModeCallback) this.primary).onMenuItemClicked(mode, item);
    }

    /**
     * Positive opens this app's details page in system settings through the main activity in
     * secondary with request code 123, so the result returns to that activity, and any error is
     * only printed; negative just cancels; other buttons do nothing.
     */
    @Override
    public void onChoice(DialogInterface dialog, int button) {
        switch (button){
            case DialogInterface.BUTTON_POSITIVE:

                if (dialog!=null)
                dialog.cancel();

                Activity act= (Activity) this.primary;
                NEWBusinessCardMainActivity businessCardMainActivity= (NEWBusinessCardMainActivity) this.secondary;
                try {
                    if (AppUtils.isContextValid(act)) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", act.getPackageName(), null);
                        intent.setData(uri);
                        businessCardMainActivity.startActivityForResult(intent, 123);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                break;
                case DialogInterface.BUTTON_NEGATIVE:
                    if (dialog!=null)
                        dialog.cancel();
                    break;

        }

    }



    @Override
    public boolean onCreateActionMode(Action sw, MenuBuilder wv) {
        return ((ActionModeCallback) this.primary).onCreateActionMode(sw, wv);
    }
    /**
     * Insets are requested on the sub-decor before the wrapped callback prepares the mode.
     */
    @Override
    public boolean onPrepareActionMode(Action sw, MenuBuilder wv) {
        ViewGroup group = ((ContextHolder) this.secondary).subDecor;
        ViewUtils.requestApplyInsets(group);
        return ((ActionModeCallback) this.primary).onPrepareActionMode(sw, wv);
    }


    /**
     * The wrapped callback hears of the end first; then the delegate in secondary drops the
     * pending popup show, fades the mode view out, tells its AppCompat callback, clears the action
     * mode and refreshes insets and back handling.
     */
    @Override
    public void onActionModeDestroyed(Action mode) {
        ((ActionModeCallback) this.primary).onActionModeDestroyed(mode);

        ContextHolder appCompatDelegate = (ContextHolder) secondary;

        if (appCompatDelegate.actionModePopup != null) {
            appCompatDelegate.window.getDecorView().removeCallbacks(appCompatDelegate.showActionModePopup);
        }
        if (appCompatDelegate.actionModeView != null) {
            ViewAnimator viewAnimator = appCompatDelegate.fadeAnim;
            // A running fade is cancelled so it cannot fight the new fade to alpha 0, whose
            // listener is an AnimatorCallback on this holder.
            if (viewAnimator != null) {
                viewAnimator.cancel();
            }
            ViewAnimator fadeAnimator = ViewCompat.animate(appCompatDelegate.actionModeView);
            fadeAnimator.alpha(0.0f);
            appCompatDelegate.fadeAnim = fadeAnimator;
            fadeAnimator.setListener(new AnimatorCallback(this, 2));
        }
        SupportActionModeListener SupportActionModeListener = appCompatDelegate.appCompatCallback;
        if (SupportActionModeListener != null) {
            SupportActionModeListener.onSupportActionModeFinished(appCompatDelegate.actionMode);
        }
        appCompatDelegate.actionMode = null;
        ViewGroup viewGroup = appCompatDelegate.subDecor;
        ViewUtils.requestApplyInsets(viewGroup);
        appCompatDelegate.updateBackCallbackState();
    }

}
