/*
 * Bundles several unrelated roles behind four untyped fields, editor, context, state and cache,
 * whose meaning depends on which constructor or static factory filled them. One role loads images
 * with Glide, another resolves model loaders from a list of entries, and another builds HTTP
 * requests. Others keep rate-us counters in shared preferences, wrap action-mode callbacks, set
 * pager accessibility actions, and answer font, shape-crop and animation callbacks. Each method
 * casts the fields to the types its own role expects. A method called on an instance built for a
 * different role therefore fails with a ClassCastException or works on the wrong data.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

import java.nio.ByteBuffer;
import java.security.PrivateKey;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ImageLoader2 implements CancelListener, ImageLoader, EditorCallback, ShapeResultCallback, ActionModeCallback {

    /**
     * The meaning depends on the role: a KeyRegistry, a placeholder Drawable, an HTTP method
     * string, a deque of waiting calls, a codepoint char array, a Context, a
     * SharedPreferences.Editor, a page command, a ViewGroup, a shape, a directory or a font item.
     */
    public Object editor;
    /**
     * The meaning depends on the role: the Context that Glide and isContextAlive use, the list of
     * loader entries, a RequestUrl, an executor, SharedPreferences, an ActionMode.Callback, a page
     * command, a file name, a color, a View or a download url.
     */
    public Object context;
    /**
     * The meaning depends on the role: the placeholder color list, a deque of calls, a ListPool, a
     * ViewPager2, a MenuCache, a FontConfigManager, the shape-crop activity, a download priority,
     * a Typeface or a preference key string.
     */
    public Object state;
    /**
     * The meaning depends on the role: the HashSet of entries being built, a HeaderList, a deque
     * of calls, a Context, the action-mode wrapper list, a Runnable, error text, an image path, a
     * file name or the codepoint trie.
     */
    public Object cache;

    /**
     * Created once, under the class lock, by getInstance.
     */
    public static ImageLoader2 instance;
    /**
     * Created on the first getSessionInstance call and returned by every later call.
     */
    public static ImageLoader2 sessionInstance;
    public static final MultiCallback objectPool = new MultiCallback(14);
    /**
     * findMatchingFactory returns this when no loader could be built only because each matching
     * entry was already being built.
     */
    public static final EmptyComponentLoader emptyFactory = new EmptyComponentLoader(2);

    /**
     * Arguments land in the fields of the same name, but the parameter order is state, context,
     * editor, cache.
     */
    public ImageLoader2(Object state, Object context, Object editor, Object cache) {
        this.context = context;
        this.editor = editor;
        this.cache = cache;
        this.state = state;
    }

    /**
     * The boolean only tells this overload apart from the four-argument one and is ignored;
     * context comes first here.
     */
    public ImageLoader2(Object context, Object editor, Object cache, Object state, boolean unused) {
        this.context = context;
        this.editor = editor;
        this.cache = cache;
        this.state = state;
    }

    /**
     * editor and cache refer to the same KeyRegistry, so a change made through one field is seen
     * through the other.
     */
    public ImageLoader2(PrivateKey key) {
        Object defaultRegistry = KeyRegistry.DEFAULT;
        SettingsEntry entry = new SettingsEntry(21, false);
        KeyRegistry registry = new KeyRegistry();
        registry.entry = entry;
        this.editor = registry;
        cache = registry;
        state = new HashMap<>();
        context = PrivateKeyWrapper.wrap(key);
    }

    /**
     * With a null context nothing is assigned, so context stays null, isContextAlive returns false
     * and every load and clear call does nothing.
     */
    public ImageLoader2(Context context) {
        if (context != null) {
            this.context = context;
            cache = new StyleKey();
            // state must be an ArrayList before initColors runs, because initColors casts it and
            // appends to it.
            state = new ArrayList<>();
            initColors();
            editor = androidx.core.content.ContextCompat.getDrawable(context, LoaderDrawables.ob_glide_app_img_loader);
        }
    }

    /**
     * Kind 16 sets the defaults of a request builder: method GET, an empty header list and no
     * tags. Any other kind creates three empty deques. finishCall walks editor as the waiting
     * queue, caps cache at 64 entries, and removes finished calls from state.
     */
    public ImageLoader2(int kind) {
        switch (kind) {
            case 16:
                state = Collections.emptyMap();
                editor = "GET";
                cache = new HeaderList(0);
                return;
            default:
                editor = new ArrayDeque<>();
                cache = new ArrayDeque<>();
                state = new ArrayDeque<>();
                return;
        }
    }

    /**
     * Same as the Context constructor, except that the caller's drawable becomes the placeholder.
     */
    public ImageLoader2(Context context, Drawable drawable) {
        if (context != null) {
            this.context = context;
            cache = new StyleKey();
            state = new ArrayList<>();
            initColors();
            this.editor = drawable;
        }
    }

    // Builds the codepoint lookup from the font's metadata list.
    public ImageLoader2(Typeface typeface, MetadataList metadata) {
        state = typeface;
        this.context = metadata;
        cache = new MetadataNode(1024);
        // A field offset of 0 means the entries vector is absent, so there are no glyphs.
        // Otherwise the stored relative offset is followed to the vector's length. For example,
        // with offset 8 and bufferPosition 100, position is 108. If the int stored there is 20,
        // the length is read at 128.
        int listOffset = metadata.fieldOffset(6);
        int glyphCount;
        if (listOffset != 0) {
            int position = listOffset + metadata.bufferPosition;
            int vectorStart = metadata.byteBuffer.getInt(position) + position;
            glyphCount = metadata.byteBuffer.getInt(vectorStart);
        } else {
            glyphCount = 0;
        }
        // Each entry gets two char slots, so a codepoint that needs a surrogate pair still fits at
        // index*2. A codepoint in the Basic Multilingual Plane fills one slot and leaves the
        // second as '\0'.
        editor = new char[glyphCount * 2];
        // The vector length is read a second time, the same way, to bound the loop.
        int entriesOffset = metadata.fieldOffset(6);
        int entryCount;
        if (entriesOffset != 0) {
            int position = entriesOffset + metadata.bufferPosition;
            int vectorStart = metadata.byteBuffer.getInt(position) + position;
            entryCount = metadata.byteBuffer.getInt(vectorStart);
        } else {
            entryCount = 0;
        }
        for (int index = 0; index < entryCount; index++) {
            GlyphEntry entry = new GlyphEntry(this, index);
            GlyphRecord record = entry.record();
            int codepointOffset = record.fieldOffset(4);
            // An entry without a codepoint field is treated as codepoint 0.
            int codepoint = codepointOffset != 0 ? record.byteBuffer.getInt(codepointOffset + record.bufferPosition) : 0;
            int charIndex = index * 2;
            Character.toChars(codepoint, (char[]) editor, charIndex);
            // A non-positive length would give a negative last index for the trie insert, so it is
            // rejected first. A length of 3 inserts the range 0..2.
            Checks.require(entry.codepointLength() > 0, "invalid metadata codepoint length");
            int lastIndex = entry.codepointLength() - 1;
            ((MetadataNode) cache).insert(entry, 0, lastIndex);
        }
    }

    /**
     * state holds only the preference key string; the other fields stay null.
     */
    public static ImageLoader2 getSessionInstance() {
        if (sessionInstance == null) {
            ImageLoader2 loader = new ImageLoader2();
            loader.state = "obrateusdialog_current_active_session";
            sessionInstance = loader;
        }
        return sessionInstance;
    }

    /**
     * Later calls ignore both arguments and return the first instance. The trackers get the
     * application context, not the context passed in.
     */
    public static synchronized ImageLoader2 getInstance(Context context, BackgroundExecutor executor) {
        if (instance == null) {
            ImageLoader2 loader = new ImageLoader2();
            Context applicationContext = context.getApplicationContext();
            loader.context = new ChargingTracker(applicationContext, executor);
            loader.editor = new BatteryTracker(applicationContext, executor);
            loader.cache = new NetworkTracker(applicationContext, executor);
            loader.state = new StorageTracker(applicationContext, executor);
            instance = loader;
        }
        return instance;
    }

    public static boolean isContentUri(String string) {
        if (string != null && !string.isEmpty()) {
            return string.startsWith("content://");
        }
        return false;
    }

    /**
     * Returns null for null or empty input instead of parsing it.
     */
    public static Uri parseUri(String string) {
        if (string != null && !string.isEmpty()) {
            return Uri.parse(string);
        }
        return null;
    }

    public static String toImageUrl(String string) {
        if (string != null && !string.isEmpty()) {
            if (!string.startsWith("file://") && !string.startsWith("http://") && !string.startsWith("https://")) {
                Log.e("GlideImageLoader", "Img from Assets");
                string = "file:///android_asset/".concat(string);
            }
            return string;
        }
        return null;
    }

    /**
     * The factory receives this registry, so it can call findMatchingFactory or collectFactories
     * again to build nested loaders.
     */
    public ModelLoader buildComponent(LoaderEntry entry) {
        return entry.factory.createLoader(this);
    }

    /**
     * While an entry's factory runs, the entry sits in the cache set. If that factory asks for
     * loaders again, the entry is skipped instead of recursing without end. Results: two or more
     * loaders are combined into one, one is returned as is, and none throws NoLoaderFoundException
     * unless an entry was skipped. In that case the empty loader is returned. On any throw the set
     * is cleared so no entry stays marked.
     */
    public synchronized ModelLoader findMatchingFactory(Class modelClass, Class dataClass) {
        try {
            ArrayList list = new ArrayList<>();
            Iterator iterator = ((ArrayList) context).iterator();
            int skippedAny = 0;
            while (iterator.hasNext()) {
                LoaderEntry entry = (LoaderEntry) iterator.next();
                if (((HashSet) this.cache).contains(entry)) {
                    skippedAny = 1;
                    continue;
                }
                // Each entry's classes must be supertypes of the requested ones. For example, an
                // entry registered for Object matches a request for String.
                if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    ((HashSet) this.cache).add(entry);
                    list.add(buildComponent(entry));
                    ((HashSet) this.cache).remove(entry);
                }
            }
            if (list.size() > 1) {
                MultiCallback factory = (MultiCallback) this.editor;
                ListPool pool = (ListPool) state;
                // getClass() here only forces a NullPointerException when editor is null.
                factory.getClass();
                return new MultiComponentLoader(2, list, pool);
            }
            if (list.size() == 1) {
                return (ModelLoader) list.get(0);
            }
            if (skippedAny == 0) {
                throw new NoLoaderFoundException(modelClass, dataClass);
            }
            return emptyFactory;
        } catch (Throwable e) {
            ((HashSet) this.cache).clear();
            throw e;
        }
    }

    /**
     * setUrl must have run first; otherwise context is null and the build fails.
     */
    public HttpRequest buildRequest() {
        if ((RequestUrl) context == null) {
            throw new IllegalStateException("url == null");
        }
        return new HttpRequest(this);
    }

    /**
     * Like findMatchingFactory, but it filters on the model class alone, returns every loader, and
     * may return an empty list. The cache set guards against recursion in the same way.
     */
    public synchronized ArrayList collectFactories(Class modelClass) {
        try {
            ArrayList list = new ArrayList<>();
            for (LoaderEntry entry : (ArrayList<LoaderEntry>) context) {
                if (((HashSet) this.cache).contains(entry) || !entry.modelClass.isAssignableFrom(modelClass)) {
                    continue;
                }
                ((HashSet) this.cache).add(entry);
                list.add(entry.factory.createLoader(this));
                ((HashSet) this.cache).remove(entry);
            }
            return list;
        } catch (Throwable e) {
            ((HashSet) this.cache).clear();
            throw e;
        }
    }

    /**
     * With a null resource class, newRequest decodes a Drawable for the target.
     */
    public void loadImageWithTarget(String string, Object listener, SizeTarget target, LoadPriority priority) {
        if (string != null && !string.isEmpty() && isContextAlive()) {
            newRequest(toModel(string), null, listener, priority).into(ImageLoader2.<Object>toGlideTarget(target));
        }
    }

    public synchronized void cancelAllCalls() {
        Iterator iterator = ((ArrayDeque) editor).iterator();
        if (iterator.hasNext()) {
            TypeChecks.ensureType(iterator.next());
            throw null;
        }
        Iterator runningIterator = ((ArrayDeque) cache).iterator();
        if (runningIterator.hasNext()) {
            TypeChecks.ensureType(runningIterator.next());
            throw null;
        }
        // Each call in state is asked to cancel; this loop does not remove any of them from state.
        for (Releasable call : (ArrayDeque<Releasable>) state) {
            call.cancel();
        }
    }

    /**
     * Glide.with throws for a destroyed Activity, so clearing is skipped once the context is no
     * longer alive.
     */
    public void clearImage(ImageView imageView) {
        if (isContextAlive()) {
            com.bumptech.glide.Glide.with((Context) context).clear(imageView);
        }
    }

    // Many adapters call it clear.
    public void clear(ImageView imageView) {
        clearImage(imageView);
    }

    // Removes the finished call and promotes waiting calls.
    public void finishCall(Releasable call) {
        // The finished call must be in state; if it is not, an AssertionError is thrown while the
        // lock is held.
        ArrayDeque running = (ArrayDeque) state;
        synchronized (this) {
            if (!running.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        ArrayList executable = new ArrayList<>();
        synchronized (this) {
            Iterator iterator = ((ArrayDeque) editor).iterator();
            while (iterator.hasNext()) {
                TypeChecks.ensureType(iterator.next());
                // Promotion stops once cache holds 64 calls.
                if (((ArrayDeque) cache).size() >= 64) {
                    break;
                }
                Iterator runningIterator = ((ArrayDeque) cache).iterator();
                if (runningIterator.hasNext()) {
                    TypeChecks.ensureType(runningIterator.next());
                    throw null;
                }
                iterator.remove();
                executable.add(null);
                ((ArrayDeque) cache).add(null);
            }
            synchronized (this) {
                ((ArrayDeque) cache).size();
                ((ArrayDeque) state).size();
            }
        }
        if (executable.size() > 0) {
            TypeChecks.ensureType(executable.get(0));
            synchronized (this) {
                // The executor is created once and then reused. It has no core threads, no thread
                // limit and a 60-second idle timeout. Its SynchronousQueue hands each task
                // straight to a thread.
                if ((ThreadPoolExecutor) context == null) {
                    TimeUnit unit = TimeUnit.SECONDS;
                    SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
                    byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
                    NamedThreadFactory threadFactory = new NamedThreadFactory("OkHttp Dispatcher", false);
                    context = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
                }
            }
            throw null;
        }
    }

    /**
     * Wrappers are matched by identity against the list in cache, and null slots are skipped. An
     * unknown mode gets a new wrapper built on editor's Context and appended, so repeated
     * callbacks for one mode share a wrapper.
     */
    public ActionModeWrapper getWrapper(Action mode) {
        ArrayList wrappers = (ArrayList) this.cache;
        int size = wrappers.size();
        for (int index = 0; index < size; index++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) wrappers.get(index);
            if (wrapper != null && wrapper.mode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context) editor, mode);
        wrappers.add(wrapper);
        return wrapper;
    }

    /**
     * cache must hold a Context. If the package lookup fails, a RuntimeException is thrown instead
     * of returning null.
     */
    public Integer getAppVersionCode() {
        int versionCode;
        try {
            versionCode = ((Context) cache).getPackageManager().getPackageInfo(((Context) cache).getPackageName(), 0).versionCode;
            Log.i("ObRateUsSessionManager", "AppVersionCode: " + versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        return versionCode;
    }

    /**
     * Returns each matching data class once, in registration order; the contains check drops
     * repeats.
     */
    public synchronized ArrayList collectDataClasses(Class modelClass) {
        ArrayList list = new ArrayList<>();
        for (LoaderEntry entry : (ArrayList<LoaderEntry>) context) {
            if (!list.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                list.add(entry.dataClass);
            }
        }
        return list;
    }

    /**
     * A null context gives false, and so does an Activity that is destroyed or finishing. Any
     * other Context, such as the application, counts as alive.
     */
    public boolean isContextAlive() {
        Context ctx = (Context) this.context;
        boolean alive = false;
        if (ctx != null) {
            if (ctx instanceof Activity) {
                Activity activity = (Activity) ctx;
                if (activity.isDestroyed() || activity.isFinishing()) {
                    return alive;
                }
            }
            alive = true;
        }
        return alive;
    }

    /**
     * The method is checked before it is stored. An empty method is rejected. A body is rejected
     * for a method that HttpMethods does not permit, and a missing body is rejected for POST, PUT,
     * PATCH, PROPPATCH and REPORT. A null method throws a NullPointerException at length(). DELETE
     * with no body passes.
     */
    public void setMethod(String method, RequestPayload body) {
        if (method.length() == 0) {
            throw new IllegalArgumentException("method.length() == 0");
        }
        if (body != null && !HttpMethods.permitsRequestBody(method)) {
            throw new IllegalArgumentException(TextHelper.join("method ", method, " must not have a request body."));
        }
        if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH")
                || method.equals("REPORT"))) {
            throw new IllegalArgumentException(TextHelper.join("method ", method, " must have a request body."));
        }
        this.editor = method;
    }

    /**
     * The inner RecyclerView is hidden from accessibility so that the pager itself exposes paging.
     * The pager is raised to YES only if it was AUTO, so an explicit setting is kept. cache is
     * replaced by a new observer bound to this.
     */
    public void setupAccessibility(RecyclerView recyclerView) {
        WeakHashMap viewMap = ViewAccessibility.viewMap;
        recyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        cache = new AccessibilityDataObserver(this, 1);
        View pager = (ViewPager2) state;
        if (pager.getImportantForAccessibility() == View.IMPORTANT_FOR_ACCESSIBILITY_AUTO) {
            pager.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * Removes every header value stored under that name, not just the first.
     */
    public void removeHeader(String name) {
        ((HeaderList) cache).removeAll(name);
    }

    /**
     * commit writes synchronously; its success result is ignored.
     */
    public void saveAppVersion(int version) {
        Log.i("ObRateUsSessionManager", "AppVersion changed to: " + version);
        ((SharedPreferences.Editor) editor).putInt("obrateusdialog_app_version", version);
        ((SharedPreferences.Editor) editor).commit();
    }

    /**
     * Stored under its own key and committed at once, like the other session values.
     */
    public void saveDontAskAgain(boolean checked) {
        Log.i("ObRateUsSessionManager", "setCheckedDontAskAgain changed to: " + checked);
        ((SharedPreferences.Editor) editor).putBoolean("obrateusdialog_checked_dont_ask_again", checked);
        ((SharedPreferences.Editor) editor).commit();
    }

    // Placeholder background colours.
    public void initColors() {
        ColorDrawable drawable = new ColorDrawable(Color.parseColor("#80D1D5E2"));
        // The list's insertion order fixes each drawable's index; 25 drawables are appended.
        ArrayList colors = (ArrayList) state;
        colors.add(drawable);
        colors.add(new ColorDrawable(Color.parseColor("#80DAA0BC")));
        colors.add(new ColorDrawable(Color.parseColor("#80BBC8DC")));
        colors.add(new ColorDrawable(Color.parseColor("#80DCEDEC")));
        colors.add(new ColorDrawable(Color.parseColor("#80ECC8D4")));
        colors.add(new ColorDrawable(Color.parseColor("#80CEFEBC")));
        colors.add(new ColorDrawable(Color.parseColor("#80F1D8EC")));
        colors.add(new ColorDrawable(Color.parseColor("#80746880")));
        colors.add(new ColorDrawable(Color.parseColor("#80CCB3BF")));
        colors.add(new ColorDrawable(Color.parseColor("#80F4BA72")));
        colors.add(new ColorDrawable(Color.parseColor("#80F5CFD1")));
        colors.add(new ColorDrawable(Color.parseColor("#80DAE0E1")));
        colors.add(new ColorDrawable(Color.parseColor("#80BBC8DC")));
        colors.add(new ColorDrawable(Color.parseColor("#80ECD0CA")));
        colors.add(new ColorDrawable(Color.parseColor("#80AAAB8E")));
        colors.add(new ColorDrawable(Color.parseColor("#80F3C1DA")));
        colors.add(new ColorDrawable(Color.parseColor("#807FCAD6")));
        colors.add(new ColorDrawable(Color.parseColor("#80AD777A")));
        colors.add(new ColorDrawable(Color.parseColor("#80A686B7")));
        colors.add(new ColorDrawable(Color.parseColor("#80B2C2CE")));
        colors.add(new ColorDrawable(Color.parseColor("#80F3CFF3")));
        colors.add(new ColorDrawable(Color.parseColor("#80ACC6B1")));
        colors.add(new ColorDrawable(Color.parseColor("#80F5FB9F")));
        colors.add(new ColorDrawable(Color.parseColor("#80D7D8E1")));
        colors.add(new ColorDrawable(Color.parseColor("#80BFD3D5")));
    }

    /**
     * Counts one more showing of the rate-us dialog and stores today as its last show date.
     */
    public void increaseShowDialogCount() {
        // The count defaults to 0, so the first call stores 1.
        int count = ((SharedPreferences) context).getInt("obrateusdialog_show_dialog_count", 0) + 1;
        Log.i("ObRateUsSessionManager", "ShowDialogCount changed to: " + count);
        ((SharedPreferences.Editor) editor).putInt("obrateusdialog_show_dialog_count", count);
        ((SharedPreferences.Editor) editor).commit();
        // The date goes out in a second, separate commit after the count.
        saveLastDialogShowDate();
    }

    /**
     * The date is formatted with RateUsUtils.dateFormat and stored as text, so readers must parse
     * it with the same pattern.
     */
    public void saveLastDialogShowDate() {
        SimpleDateFormat baseFormat = RateUsUtils.dateTimeFormat;
        Date date = new Date();
        String formatted = RateUsUtils.dateFormat.format(date);
        TextHelper.logConcat("LastDialogShowDate changed to: ", formatted, "ObRateUsSessionManager");
        ((SharedPreferences.Editor) editor).putString("obrateusdialog_last_dialog_show_date", formatted);
        ((SharedPreferences.Editor) editor).commit();
    }

    /**
     * Same pattern as saveLastDialogShowDate, but stored under the feedback key.
     */
    public void saveLastFeedbackDate() {
        SimpleDateFormat baseFormat = RateUsUtils.dateTimeFormat;
        Date date = new Date();
        String formatted = RateUsUtils.dateFormat.format(date);
        TextHelper.logConcat("LastFeedbackGivenDate changed to: ", formatted, "ObRateUsSessionManager");
        ((SharedPreferences.Editor) editor).putString("obrateusdialog_last_feedback_given_date", formatted);
        ((SharedPreferences.Editor) editor).commit();
    }

    /**
     * The default here is 1, not 0, so the first call stores 2.
     */
    public void incrementAppLaunchCount() {
        int count = ((SharedPreferences) context).getInt("obrateusdialog_number_of_app_launch", 1) + 1;
        Log.i("ObRateUsSessionManager", "NumberOfAppLaunches changed to: " + count);
        ((SharedPreferences.Editor) editor).putInt("obrateusdialog_number_of_app_launch", count);
        ((SharedPreferences.Editor) editor).commit();
    }

    /**
     * A null view returns at once. Otherwise the resource id is loaded as a Drawable with a 300 ms
     * cross-fade.
     */
    public void loadResourceImage(ImageView imageView, int drawableResId) {
        if (imageView == null) {
            return;
        }
        if (isContextAlive()) {
            newRequest(Integer.valueOf(drawableResId), Drawable.class, null, null)
                    .transition((com.bumptech.glide.TransitionOptions) com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(300)).into(imageView);
        }
    }

    /**
     * The count defaults to 0, so the first call stores 1.
     */
    public void incrementRatingCount() {
        int count = ((SharedPreferences) context).getInt("obrateusdialog_number_of_rating", 0) + 1;
        Log.i("ObRateUsSessionManager", "NumberOfRatingCount changed to: " + count);
        ((SharedPreferences.Editor) editor).putInt("obrateusdialog_number_of_rating", count);
        ((SharedPreferences.Editor) editor).commit();
    }

    /**
     * A new item wrapper is built on every click; only menus are cached in state.
     */
    @Override
    public boolean onActionItemClicked(Action mode, MenuItem item) {
        ActionModeWrapper wrapper = getWrapper(mode);
        MenuItem menuItem = new androidx.appcompat.view.menu.MenuItemWrapperICS((Context) editor, (androidx.core.internal.view.SupportMenuItem) item);
        return ((ActionMode.Callback) context).onActionItemClicked(wrapper, menuItem);
    }

    /**
     * The status int is stored as given; nothing here checks its range.
     */
    public void saveRateStatus(int status) {
        Log.i("ObRateUsSessionManager", "RateUsStatus changed to: " + status);
        ((SharedPreferences.Editor) editor).putInt("obrateusdialog_rate_status", status);
        ((SharedPreferences.Editor) editor).commit();
    }

    /**
     * Integer.MIN_VALUE is Glide's original-size marker, so the image is decoded at its full size
     * rather than the view's.
     */
    public void loadImageIntoView(ImageView imageView, String imagePath, Object listener) {
        if (imageView != null && imagePath != null && !imagePath.isEmpty() && isContextAlive()) {
            newRequest(toModel(imagePath), viewResource(listener), listener, null)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE).into(imageView);
        }
    }

    // Refreshes the page-scroll accessibility actions of the pager.
    public void updatePageActions() {
        // Starts as page-left; in horizontal RTL it is switched to page-right.
        int previousAction = android.R.id.accessibilityActionPageLeft;
        ViewPager2 pager = (ViewPager2) state;
        // All four paging actions are removed first, so stale ones disappear even when a check
        // below returns early.
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageLeft, pager);
        int isRtl = 0;
        ViewAccessibility.notifyChanged(0, pager);
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageRight, pager);
        ViewAccessibility.notifyChanged(0, pager);
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageUp, pager);
        ViewAccessibility.notifyChanged(0, pager);
        ViewAccessibility.removeAction(android.R.id.accessibilityActionPageDown, pager);
        ViewAccessibility.notifyChanged(0, pager);
        // No adapter, no items, or disabled user input leaves the pager with no paging actions.
        if (pager.getAdapter() == null) {
            return;
        }
        int itemCount = pager.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }
        if (!pager.isUserInputEnabled()) {
            return;
        }
        int orientation = pager.getOrientation();
        PreviousPageCommand previousCommand = (PreviousPageCommand) this.editor;
        NextPageCommand nextCommand = (NextPageCommand) this.context;
        // Orientation 0 is horizontal. For example, in RTL at item 0 of 3, only page-left, the
        // next-page action, is added; no previous action is added at item 0.
        if (orientation == 0) {
            if (pager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                isRtl = 1;
            }
            int nextAction = isRtl != 0 ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
            if (isRtl != 0) {
                previousAction = android.R.id.accessibilityActionPageRight;
            }
            if (pager.getCurrentItem() < itemCount - 1) {
                ViewAccessibility.replaceAction(pager, new androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat(nextAction, null), null, nextCommand);
            }
            if (pager.getCurrentItem() > 0) {
                ViewAccessibility.replaceAction(pager, new androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat(previousAction, null), null, previousCommand);
            }
        } else {
            // In vertical mode, page-down moves forward and page-up moves back, whatever the
            // layout direction.
            if (pager.getCurrentItem() < itemCount - 1) {
                ViewAccessibility.replaceAction(pager, new androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, null), null, nextCommand);
            }
            if (pager.getCurrentItem() > 0) {
                ViewAccessibility.replaceAction(pager, new androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, null), null, previousCommand);
            }
        }
    }

    /**
     * The font is added to the cache list only if the file exists under the cache directory, but
     * completion is reported as successful either way.
     */
    @Override
    public void onDone() {
        String directory = FontConfigManager.fontCacheDir;
        String fileName = (String) this.context;
        DebugLog.info("ObFontConfigManager", "Font saved at:" + PathHelper.normalize(directory + "/" + fileName));
        FontConfigManager manager = (FontConfigManager) state;
        FileManager fileStore = manager.fileManager;
        String path = FontConfigManager.fontCacheDir + "/" + fileName;
        // getClass() only forces a NullPointerException when the manager has no file manager.
        fileStore.getClass();
        boolean exists = FileManager.fileExists(path);
        DebugLog.debug("ObFontConfigManager", "Saved File Exist ? " + exists);
        if (exists) {
            manager.cachedFontItems.add((ObFont) editor);
        }
        manager.onFontDownloadFinished(true);
    }

    public void setUrl(String url) {
        if (url == null) {
            throw new NullPointerException("url == null");
        }
        if (url.regionMatches(true, 0, "ws:", 0, 3)) {
            url = "http:" + url.substring(3);
        } else if (url.regionMatches(true, 0, "wss:", 0, 4)) {
            url = "https:" + url.substring(4);
        }
        RequestUrlBuilder builder = new RequestUrlBuilder();
        builder.parse(null, url);
        context = builder.build();
    }

    /**
     * The callback receives the same wrapper that the mode's earlier callbacks got.
     */
    @Override
    public void onDestroyActionMode(Action mode) {
        ActionModeWrapper wrapper = getWrapper(mode);
        ((ActionMode.Callback) context).onDestroyActionMode(wrapper);
    }

    /**
     * The message is logged on every call, even when the load is skipped.
     */
    public void loadImageWithSize(ImageView imageView, String imagePath, Object listener, int width, int height, LoadPriority priority) {
        Log.e("GlideImageLoader", "Img from Assets by priority.");
        if (imageView != null && imagePath != null && !imagePath.isEmpty() && isContextAlive()) {
            newRequest(toModel(imagePath), viewResource(listener), listener, priority).override(width, height).into(imageView);
        }
    }

    /**
     * The menu wrapper is cached in state, keyed by the MenuBuilder, so create and prepare hand
     * the callback the same Menu object.
     */
    @Override
    public boolean onCreateActionMode(Action mode, MenuBuilder menu) {
        ActionModeWrapper wrapper = getWrapper(mode);
        MenuCache menus = (MenuCache) state;
        Menu wrappedMenu = menus.getOrDefault(menu, null);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) editor, menu);
            menus.put(menu, wrappedMenu);
        }
        return ((ActionMode.Callback) context).onCreateActionMode(wrapper, wrappedMenu);
    }

    /**
     * Reuses the wrapper that onCreateActionMode cached for this menu, or creates and caches one.
     */
    @Override
    public boolean onPrepareActionMode(Action mode, MenuBuilder menu) {
        ActionModeWrapper wrapper = getWrapper(mode);
        MenuCache menus = (MenuCache) state;
        Menu wrappedMenu = menus.getOrDefault(menu, null);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) editor, menu);
            menus.put(menu, wrappedMenu);
        }
        return ((ActionMode.Callback) context).onPrepareActionMode(wrapper, wrappedMenu);
    }

    /**
     * Same as loadImageSimple, plus the given priority.
     */
    public void loadImageWithOptions(ImageView imageView, String imagePath, Object listener, LoadPriority priority) {
        if (imageView != null && imagePath != null && !imagePath.isEmpty() && isContextAlive()) {
            newRequest(toModel(imagePath), viewResource(listener), listener, priority).into(imageView);
        }
    }

    /**
     * No work is needed before the font download starts.
     */
    @Override
    public void onPrepare() {}

    /**
     * The listener type picks the decode: a Bitmap for an ImageLoadListener, otherwise a Drawable.
     */
    public void loadImageSimple(ImageView imageView, String imagePath, Object listener) {
        if (imageView != null && imagePath != null && !imagePath.isEmpty() && isContextAlive()) {
            newRequest(toModel(imagePath), viewResource(listener), listener, null).into(imageView);
        }
    }

    /**
     * The shape crop's color picker closed without a pick: the background captured when it opened
     * comes back. The first available source wins: the color unless it is null or 9999, then the
     * gradient in editor, then a non-empty image path in cache, and otherwise the transparent
     * background. skipReset is set before any of these is applied, so the saved state is kept.
     */
    @Override
    public void onDismiss() {
        int lastSelection = ObCShapeMainActivity.DEFAULT_FLAG;
        ObCShapeMainActivity activity = (ObCShapeMainActivity) state;
        activity.skipReset = true;
        Integer shapeId = (Integer) this.context;
        if (shapeId != null && shapeId.intValue() != 9999) {
            activity.onColorSelected(null, -11, shapeId);
        } else {
            OS shape = (OS) this.editor;
            if (shape != null) {
                activity.onGradientSelected(null, -11, shape);
            } else {
                String path = (String) this.cache;
                if (path != null && !path.isEmpty()) {
                    activity.onImageSelected(null, -11, path);
                } else {
                    activity.resetBackground();
                }
            }
        }
    }

    // Only the shape-crop role is an EditorCallback here.
    @Override
    public void onReset() {}

    // A color picked in the shape crop's picker: code is the color, value its hex text.
    @Override
    public void onCanvasColorPicked(int code, String value) {
        // The hex text is passed on, and onShapeSelected ignores it.
        onShapeSelected(code, value);
    }

    /**
     * Decodes at original size and then center-crops.
     */
    public void loadImageCenterCrop(ImageView imageView, String imagePath, Object listener, LoadPriority priority) {
        Log.e("GlideImageLoader", "Img from Assets by priority.");
        if (imageView != null && imagePath != null && !imagePath.isEmpty() && isContextAlive()) {
            newRequest(toModel(imagePath), viewResource(listener), listener, priority)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE).centerCrop().into(imageView);
        }
    }

    /**
     * No internet only logs. A failed request also appends cache's text and a newline to the
     * manager's error message. With neither flag set, the failure is only reported.
     */
    @Override
    public void onResult(ErrorEvent errorEvent) {
        boolean noInternet = errorEvent.noInternet;
        FontConfigManager manager = (FontConfigManager) state;
        if (noInternet) {
            DebugLog.debug("ObFontConfigManager", "No internet connection");
        } else if (errorEvent.requestFailed) {
            manager.errorMessage = TextHelper.appendAndBuild(new StringBuilder().append(manager.errorMessage), (String) cache, "\n");
            DebugLog.debug("ObFontConfigManager", "We are unable to connect with server. Please try again !");
        }
        manager.onFontDownloadFinished(false);
    }

    /**
     * The resource is decoded as a Bitmap for the target.
     */
    public void loadResourceIntoTarget(int drawableResId, SizeTarget target, LoadPriority priority) {
        if (isContextAlive()) {
            newRequest(Integer.valueOf(drawableResId), android.graphics.Bitmap.class, null, priority)
                    .into(ImageLoader2.<Object>toGlideTarget(target));
        }
    }

    /**
     * The animation is cleared and the parent's view transition ended before cache is notified.
     * The message is logged only when verbose logging is enabled for that
     * tag.
     */
    @Override
    public void onCancel() {
        // context must be the animated View and editor its parent.
        View view = (View) this.context;
        view.clearAnimation();
        ((ViewGroup) editor).endViewTransition(view);
        ((Runnable) cache).run();
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animation from operation " + state + " has been cancelled.");
        }
    }

    /**
     * Requests a Bitmap with no priority.
     */
    public void loadUrlAsGif(String string, Object listener, SizeTarget target) {
        if (string != null && !string.isEmpty() && isContextAlive()) {
            newRequest(toModel(string), android.graphics.Bitmap.class, listener, null).into(ImageLoader2.<Object>toGlideTarget(target));
        }
    }

    /**
     * The width and height bound the decoded size for the target.
     */
    public void loadBitmapSized(String string, Object listener, SizeTarget target, int width, int height, LoadPriority priority) {
        if (string != null && !string.isEmpty() && isContextAlive()) {
            newRequest(toModel(string), android.graphics.Bitmap.class, listener, priority).override(width, height)
                    .into(ImageLoader2.<Object>toGlideTarget(target));
        }
    }

    /**
     * The priority is optional; null leaves Glide's default.
     */
    public void loadBitmapFromUrl(String string, Object listener, SizeTarget target, LoadPriority priority) {
        if (string != null && !string.isEmpty() && isContextAlive()) {
            newRequest(toModel(string), android.graphics.Bitmap.class, listener, priority).into(ImageLoader2.<Object>toGlideTarget(target));
        }
    }

    /**
     * Builds exactly the same request as loadBitmapFromUrl.
     */
    public void loadBitmapCached(String string, Object listener, SizeTarget target, LoadPriority priority) {
        if (string != null && !string.isEmpty() && isContextAlive()) {
            newRequest(toModel(string), android.graphics.Bitmap.class, listener, priority).into(ImageLoader2.<Object>toGlideTarget(target));
        }
    }

    /**
     * With no disk cache and the memory cache skipped, every call fetches and decodes the image
     * again.
     */
    public void loadImageWithTransform(String string, Object listener, SizeTarget target, LoadPriority priority) {
        if (string != null && !string.isEmpty() && isContextAlive()) {
            newRequest(toModel(string), android.graphics.Bitmap.class, listener, priority)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(ImageLoader2.<Object>toGlideTarget(target));
        }
    }

    /**
     * Decodes a Drawable, so animated and vector sources keep their type.
     */
    public void loadDrawable(String string, Object listener, SizeTarget target, LoadPriority priority) {
        if (string != null && !string.isEmpty() && isContextAlive()) {
            newRequest(toModel(string), Drawable.class, listener, priority).into(ImageLoader2.<Object>toGlideTarget(target));
        }
    }

    /**
     * The 1024 by 1024 override bounds the decoded size.
     */
    public void loadLargeImage(String string, Object listener, SizeTarget target, LoadPriority priority) {
        if (string != null && !string.isEmpty() && isContextAlive()) {
            newRequest(toModel(string), Drawable.class, listener, priority).override(1024, 1024)
                    .into(ImageLoader2.<Object>toGlideTarget(target));
        }
    }

    /**
     * name is ignored. The color is applied and then the background fragment is refreshed.
     */
    @Override
    public void onShapeSelected(int shapeId, String name) {
        ObCShapeMainActivity activity = (ObCShapeMainActivity) state;
        activity.onColorSelected(null, -11, shapeId);
        ObCShapeMainActivity.refreshBackgroundFragment(activity);
    }

    /**
     * Goes through newRequest's as(resourceClass) branch.
     */
    public void loadWithCustomType(String string, Object listener, SizeTarget target, LoadPriority priority) {
        if (string != null && !string.isEmpty() && isContextAlive()) {
            newRequest(toModel(string), ImageCallbackTarget.class, listener, priority).into(ImageLoader2.<Object>toGlideTarget(target));
        }
    }

    public void loadAssetImage(ImageView imageView, String string, Object listener) {
        if (imageView != null && string != null && !string.isEmpty() && isContextAlive()) {
            newRequest("file:///android_asset/".concat(string), Drawable.class, listener, null)
                    .transition((com.bumptech.glide.TransitionOptions) com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(300)).into(imageView);
        }
    }

    /**
     * A zero timeout in the shared config is replaced by 20000, once. The value is re-checked
     * under the class lock, so concurrent callers set it only once, and each request then copies
     * the shared value. No user agent is set.
     */
    public DownloadRequest createDownloadRequest() {
        DownloadRequest request = new DownloadRequest();
        request.url = (String) context;
        request.directory = (String) editor;
        request.fileName = (String) cache;
        request.priority = (DownloadPriority) state;
        DownloadConfig config = DownloadConfig.INSTANCE;
        if (config.connectTimeout == 0) {
            synchronized (DownloadConfig.class) {
                if (config.connectTimeout == 0) {
                    config.connectTimeout = 20000;
                }
            }
        }
        request.connectTimeout = config.connectTimeout;
        if (config.readTimeout == 0) {
            synchronized (DownloadConfig.class) {
                if (config.readTimeout == 0) {
                    config.readTimeout = 20000;
                }
            }
        }
        request.readTimeout = config.readTimeout;
        request.userAgent = null;
        return request;
    }

    /**
     * All fields stay null; the static factories fill the ones they need.
     */
    public ImageLoader2() {}

    // The loadImage, loadBitmap, loadIntoTarget and loadDrawable(ImageView, int) names that the
    // screens use for the load methods above.

    public void loadImage(ImageView imageView, String imagePath, Object listener) {
        loadImageSimple(imageView, imagePath, listener);
    }

    public void loadImage(ImageView imageView, String imagePath, Object listener, LoadPriority priority) {
        loadImageWithOptions(imageView, imagePath, listener, priority);
    }

    public void loadImage(ImageView imageView, String imagePath, Object listener, int width, int height, LoadPriority priority) {
        loadImageWithSize(imageView, imagePath, listener, width, height, priority);
    }

    public void loadImage(ImageView imageView, int resId) {
        loadResourceImage(imageView, resId);
    }

    public void loadDrawable(ImageView imageView, int resId) {
        loadResourceImage(imageView, resId);
    }

    public void loadImage(String imagePath, Object listener, SizeTarget target) {
        // This overload uses NORMAL priority.
        loadBitmapFromUrl(imagePath, listener, target, LoadPriority.NORMAL);
    }

    public void loadImage(String imagePath, Object listener, SizeTarget target, LoadPriority priority) {
        loadBitmapFromUrl(imagePath, listener, target, priority);
    }

    public void loadBitmap(String imagePath, Object listener, SizeTarget target, LoadPriority priority) {
        loadBitmapFromUrl(imagePath, listener, target, priority);
    }

    public void loadImage(int resId, SizeTarget target, LoadPriority priority) {
        loadResourceIntoTarget(resId, target, priority);
    }

    public void loadDrawable(int resId, SizeTarget target, LoadPriority priority) {
        loadResourceIntoTarget(resId, target, priority);
    }

    // Stickers and backgrounds take a Drawable, so animated and vector images stay as they are.
    public void loadIntoTarget(String imagePath, Object listener, SizeTarget target, LoadPriority priority) {
        loadDrawable(imagePath, listener, target, priority);
    }

    /**
     * A Glide request for model (a content uri, a url, an asset url or a resource id) with the
     * loader's placeholder: resourceClass null or Drawable decodes a Drawable, Bitmap a Bitmap.
     */
    @SuppressWarnings("unchecked")
    public com.bumptech.glide.RequestBuilder<Object> newRequest(Object model, Class<?> resourceClass, Object listener, LoadPriority priority) {
        // Glide.with throws for a destroyed Activity, so every caller checks isContextAlive first.
        com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with((Context) this.context);
        com.bumptech.glide.RequestBuilder<?> typed;
        if (resourceClass == null || resourceClass == Drawable.class) {
            typed = manager.asDrawable();
        } else if (resourceClass == android.graphics.Bitmap.class) {
            typed = manager.asBitmap();
        } else {
            typed = manager.as(resourceClass);
        }
        com.bumptech.glide.RequestBuilder<Object> request = (com.bumptech.glide.RequestBuilder<Object>) typed;
        // A null editor means no placeholder, and a null listener means no callback.
        request = request.load(model).placeholder((Drawable) this.editor).listener(toGlideListener(listener));
        // A null priority leaves Glide's default in place.
        if (priority != null) {
            request = request.priority(toGlidePriority(priority));
        }
        return request;
    }

    // An ImageLoadListener wants a Bitmap; the other callbacks take what the view shows.
    public static Class<?> viewResource(Object listener) {
        // A null or other listener gives Drawable.
        return listener instanceof ImageLoadListener ? android.graphics.Bitmap.class : Drawable.class;
    }

    public static Object toModel(String imagePath) {
        return isContentUri(imagePath) ? parseUri(imagePath) : toImageUrl(imagePath);
    }

    public static com.bumptech.glide.Priority toGlidePriority(LoadPriority priority) {
        // Maps by constant name; valueOf throws IllegalArgumentException for a name that Glide's
        // Priority lacks.
        return priority == null ? com.bumptech.glide.Priority.NORMAL : com.bumptech.glide.Priority.valueOf(priority.name());
    }

    /**
     * Hands Glide's outcome to the app's callback: an ImageLoadCallback9 gets the resource in
     * matches (true keeps Glide from setting it) and a failure in consume; an
     * ImageLoadListener gets the bitmap or onFailed.
     */
    public static <T> com.bumptech.glide.request.RequestListener<T> toGlideListener(final Object listener) {
        // Without a listener, Glide gets no request listener.
        if (listener == null) {
            return null;
        }
        return new com.bumptech.glide.request.RequestListener<T>() {
            @Override
            public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model,
                                        com.bumptech.glide.request.target.Target<T> target, boolean isFirstResource) {
                if (listener instanceof ImageLoadCallback9) {
                    ((ImageLoadCallback9) listener).consume(new ImageRequest2(e != null ? e.getMessage() : "Load failed",
                            e != null ? e.getCauses() : new ArrayList<>()));
                } else if (listener instanceof ImageLoadListener) {
                    ((ImageLoadListener) listener).onFailed();
                }
                // Returning false lets Glide go on to the target's own failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(T resource, Object model, com.bumptech.glide.request.target.Target<T> target,
                                           com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                if (listener instanceof ImageLoadCallback9) {
                    return ((ImageLoadCallback9) listener).matches(resource);
                }
                if (listener instanceof ImageLoadListener && resource instanceof android.graphics.Bitmap) {
                    // No bitmap pool is involved here, so the sink is null.
                    ((ImageLoadListener) listener).onBitmapLoaded(null, (android.graphics.Bitmap) resource);
                }
                // Returning false lets Glide still deliver the resource to the view or target.
                return false;
            }
        };
    }

    // The app's targets take the resource through loadModel; there is no transition.
    public static <T> com.bumptech.glide.request.target.CustomTarget<T> toGlideTarget(final SizeTarget target) {
        return new com.bumptech.glide.request.target.CustomTarget<T>() {
            @Override
            public void onResourceReady(T resource, com.bumptech.glide.request.transition.Transition<? super T> transition) {
                // With a null target the result is dropped.
                if (target != null) {
                    target.loadModel(resource, null);
                }
            }

            // This target keeps no reference to the resource, so there is nothing to release.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        };
    }
}
