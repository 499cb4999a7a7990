/*
 * Combines many small callback roles in one class: each instance holds an untyped value plus a
 * kind code, and each interface method casts value to the type that role expects and acts on it.
 * Methods that switch on kind choose between roles; the others assume the single kind that uses
 * their interface. Static helpers run one process-wide bitmap pool, created lazily, which
 * getBitmap and putBitmap use under the pool's own lock. A linked list of entries kept ordered by
 * their descriptor order is maintained by insertSorted and addAllSorted and printed by toString
 * for kind 14. getInstance hands out a lazily built kind-0 instance.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.HomeFeaturedSearchActivity;
import com.ui.fragment.background.bkg_options.pattern_catalog.BackgroundPatternActivityPortrait;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;

public final class Wrapper implements
        DialogClickListener3,
        MenuPresenterCallback,
        SourceFactory,
        AssetFetcherFactory,
        StringCallback,
        FontActionListener,
        ActionListener2,
        ActionCallback3,
        WindowInsetsListener,
        HostCallback,
        ResultListener,
        ResultCallback6,
        ResultCallback5,
        ActivityResultReceiver,
        ViewOwnerObserver,
        Callback2,
        DialogButtonListener {
    /**
     * Created on the first getBitmapPool call; its value is the shared BitmapPoolImpl.
     */
    public static Wrapper bitmapPool;
    /**
     * This is the kind-0 instance that getInstance builds on its first call.
     */
    public static Wrapper instance;
    /**
     * The real type depends on kind, so a value paired with the wrong kind fails with
     * ClassCastException in the first method that casts it.
     */
    public Object value;
    // Selects which of the merged behaviours this instance performs
    public final int kind;

    /**
     * General constructor: value is whatever object the methods of the chosen kind will cast.
     */
    public Wrapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The byte argument only selects this overload. Kinds 4 and 14 start with a null value, and
     * kind 14's list is created later by insertSorted; every other kind starts with a new
     * DefaultState.
     */
    public Wrapper(byte flag, int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
            case 14:
                value = null;
                break;

            default:
                value = new DefaultState();
                break;
        }
    }

    /**
     * Kind 13 wraps a byte array as its value.
     */
    public Wrapper(byte[] value) {
        kind = 13;
        ObjectIdentifier identifier = IdentifierConstants.DEFAULT_IDENTIFIER;
        this.value = value;
    }

    /**
     * Kind 26 owns a BitmapPoolImpl built with the given size; getBitmapPool creates its pool
     * through this constructor.
     */
    public Wrapper(int size) {
        kind = 26;
        value = new BitmapPoolImpl(size);
    }

    /**
     * Kind 27 stores a read-only copy of the source map, so later changes to source.values do not
     * show through.
     */
    public Wrapper(MapSource source) {
        kind = 27;
        value = Collections.unmodifiableMap(new HashMap(source.values));
    }

    /**
     * Kind 20 checks the EditText with Logger.checkNotNull, then wraps it in a
     * ChildFontSelectListener.
     */
    public Wrapper(EditText text) {
        kind = 20;
        Logger.checkNotNull(text, "editText cannot be null");
        value = new ChildFontSelectListener(text);
    }

    /**
     * Reuses a pooled bitmap of the requested size and config when one exists, otherwise allocates
     * a new one. A null config uses the default config for both the pool lookup and createBitmap.
     */
    public static Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        Bitmap bitmap;
        BitmapPoolImpl pool = (BitmapPoolImpl) getBitmapPool().value;
        synchronized (pool) {
            BitmapPoolStrategy poolStrategy = pool.strategy;
            Bitmap.Config poolConfig = config != null ? config : BitmapPoolImpl.DEFAULT_CONFIG;
            bitmap = ((SizeConfigPoolStrategy) poolStrategy).get(width, height, poolConfig);
            // On a miss, only the misses counter changes, and the new bitmap is allocated after
            // the lock is released. On a hit, the hit is counted and the bitmap's bytes leave
            // currentSize, because the pool no longer holds it.
            if (bitmap == null) {
                if (Log.isLoggable("cI", Log.DEBUG)) {
                    SizeConfigPoolStrategy sizeStrategy = (SizeConfigPoolStrategy) pool.strategy;
                    sizeStrategy.getClass();
                    Log.d("cI", "Missing bitmap=" + SizeConfigPoolStrategy.getBitmapString(ActivityAliveUtils.computeByteSize(width, height, config), config));
                }
                pool.misses++;
            } else {
                pool.hits++;
                pool.currentSize = pool.currentSize - ActivityAliveUtils.getBitmapByteSize(bitmap);
                pool.tracker.getClass();
                // These flags are reset because a previous user may have changed them, so the
                // reused bitmap behaves like a freshly created one.
                bitmap.setHasAlpha(true);
                bitmap.setPremultiplied(true);
            }
            if (Log.isLoggable("cI", Log.VERBOSE)) {
                SizeConfigPoolStrategy sizeStrategy = (SizeConfigPoolStrategy) pool.strategy;
                sizeStrategy.getClass();
                Log.v("cI", "Get bitmap=" + SizeConfigPoolStrategy.getBitmapString(ActivityAliveUtils.computeByteSize(width, height, config), config));
            }
            if (Log.isLoggable("cI", Log.VERBOSE)) {
                pool.dump();
            }
        }
        // Erasing runs outside the lock and clears the pixels a pooled bitmap still carries from
        // its previous use.
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
        } else {
            bitmap = Bitmap.createBitmap(width, height, config != null ? config : BitmapPoolImpl.DEFAULT_CONFIG);
        }
        return bitmap;
    }

    /**
     * Creates the kind-26 pool wrapper with a size argument of 6291456 on the first call and
     * returns that same wrapper afterwards.
     */
    public static Wrapper getBitmapPool() {
        if (bitmapPool == null) {
            bitmapPool = new Wrapper(6291456);
        }
        return bitmapPool;
    }

    /**
     * Null or recycled bitmaps throw. A bitmap is kept only if it is mutable, no larger than
     * maxSize and of an allowed config; it is then stored, counted, added to currentSize, and the
     * pool is trimmed back to maxSize, which may evict other bitmaps. Any bitmap that is not kept
     * is recycled, so the caller must not use it afterwards.
     */
    public static void putBitmap(Bitmap bitmap) {
        BitmapPoolImpl pool = (BitmapPoolImpl) getBitmapPool().value;
        synchronized (pool) {
            if (bitmap == null) {
                throw new NullPointerException("Bitmap must not be null");
            }
            if (bitmap.isRecycled()) {
                throw new IllegalStateException("Cannot pool recycled bitmap");
            }
            if (bitmap.isMutable()) {
                if (ActivityAliveUtils.getBitmapByteSize(bitmap) <= pool.maxSize && pool.allowedConfigs.contains(bitmap.getConfig())) {
                    int size = ActivityAliveUtils.getBitmapByteSize(bitmap);
                    ((SizeConfigPoolStrategy) pool.strategy).put(bitmap);
                    pool.puts++;
                    pool.currentSize += size;
                    if (Log.isLoggable("cI", Log.VERBOSE)) {
                        Log.v("cI", "Put bitmap in pool=" + SizeConfigPoolStrategy.getBitmapString(ActivityAliveUtils.getBitmapByteSize(bitmap), bitmap.getConfig()));
                    }
                    if (Log.isLoggable("cI", Log.VERBOSE)) {
                        pool.dump();
                    }
                    pool.trimToSize(pool.maxSize);
                    return;
                }
            }
            if (Log.isLoggable("cI", Log.VERBOSE)) {
                Log.v("cI",
                        "Reject bitmap from pool, bitmap: " + SizeConfigPoolStrategy.getBitmapString(ActivityAliveUtils.getBitmapByteSize(bitmap), bitmap.getConfig()) + ", is mutable: "
                        + bitmap.isMutable() + ", is allowed config: " + pool.allowedConfigs.contains(bitmap.getConfig()));
            }
            bitmap.recycle();
        }
    }

    /**
     * Evicts every pooled bitmap by trimming the pool to size 0.
     */
    public static void clearMemory() {
        BitmapPoolImpl pool = (BitmapPoolImpl) getBitmapPool().value;
        if (Log.isLoggable("cI", Log.DEBUG)) {
            Log.d("cI", "trimMemory, level=80");
        }
        if (Log.isLoggable("cI", Log.DEBUG)) {
            Log.d("cI", "clearMemory");
        }
        pool.trimToSize(0);
    }

    /**
     * Double-checked creation: once the instance exists, the unsynchronized first check returns it
     * without taking the class lock.
     */
    public static Wrapper getInstance() {
        if (instance == null) {
            synchronized (Wrapper.class) {
                if (instance == null) {
                    instance = new Wrapper((byte) 0, 0);
                }
            }
        }
        return instance;
    }

    /**
     * Kind 15 reloads a SampleImageListFragment; every other kind treats value as a HomeFragment.
     */
    @Override
    public void performAction() {
        switch (kind) {
            case 15:
                ((SampleImageListFragment) value).reload();
                break;

            default:
                ((HomeFragment) value).reload();
                break;
        }
    }

    /**
     * Dialog buttons are handled by kind: kind 1 switches API caching from the about screen, kind
     * 10 answers a prompt to open the app's settings page, and kind 21 exits the eraser with a
     * result. Any other kind closes a BaseFragment2's activity.
     */
    @Override
    public void onChoice(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                // The neutral button only dismisses the dialog. Negative turns API caching on;
                // positive first clears the request queue's cache and then turns caching off. Both
                // changes are committed through SessionManager, and only while the activity is
                // still valid.
                if (which != DialogInterface.BUTTON_NEUTRAL) {
                    AboutUsFragment aboutUsFragment = (AboutUsFragment) value;
                    if (which != DialogInterface.BUTTON_NEGATIVE) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            if (AppUtils.isContextValid(aboutUsFragment.activity)) {
                                TypedHolder.getInstance(aboutUsFragment.activity.getApplicationContext())
                                        .getRequestQueue()
                                        .getCache()
                                        .clear();
                                SessionManager sessionManager = SessionManager.getInstance();
                                sessionManager.editor.putBoolean("is_api_caching_enabled", false);
                                sessionManager.editor.commit();
                            } else {
                                String tag = AboutUsFragment.TAG;
                            }
                        }
                    } else if (AppUtils.isContextValid(aboutUsFragment.activity)) {
                        SessionManager sessionManager = SessionManager.getInstance();
                        sessionManager.editor.putBoolean("is_api_caching_enabled", true);
                        sessionManager.editor.commit();
                    } else {
                        String tag = AboutUsFragment.TAG;
                    }
                } else if (dialog != null) {
                    dialog.dismiss();
                }
                break;

            case 10:
                // Both buttons cancel the dialog. Only positive then opens this app's details page
                // in the system settings, with request code 101, and any failure there is printed,
                // not thrown.
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        if (dialog != null) {
                            dialog.cancel();
                        }
                        BackgroundFragment backgroundFragment = (BackgroundFragment) value;
                        backgroundFragment.getClass();
                        try {
                            if (AppUtils.isContextValid(backgroundFragment.activity42)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", backgroundFragment.activity42.getPackageName(), null));
                                String tag = ObFontMainActivity.TAG;
                                backgroundFragment.startActivityForResult(intent, 101);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                } else if (dialog != null) {
                    dialog.cancel();
                }
                break;

            case 21: {
                // Positive sets RESULT_OK with a bundle holding one entry whose value is empty,
                // then finishes the activity, but only while the activity is valid and the
                // fragment is added.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    EraserFragment eraserFragment = (EraserFragment) value;
                    if (AppUtils.isContextValid(eraserFragment.activity) && eraserFragment.isAdded()) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", "");
                        intent.putExtras(bundle);
                        eraserFragment.activity.setResult(Activity.RESULT_OK, intent);
                        eraserFragment.activity.finish();
                    }
                }
                break;
            }

            default:
                // finishAfterTransition lets any exit transition play before the activity closes.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    BaseFragment2 baseFragment = (BaseFragment2) value;
                    if (AppUtils.isContextValid(baseFragment.activity) && baseFragment.isAdded()) {
                        baseFragment.activity.finishAfterTransition();
                    }
                }
                break;
        }
    }

    /**
     * Posts a PageAppendRunnable for page i, with code 6 and this wrapper, to the tag list view,
     * so the work runs later on the UI thread; nothing is posted while the view is null.
     */
    @Override
    public void onScrollRequested(final int i) {
        int state = HomeFeaturedSearchActivity.DEFAULT_STATE;
        HomeFeaturedSearchActivity homeFeaturedSearchActivity = (HomeFeaturedSearchActivity) value;
        View view = homeFeaturedSearchActivity.tagList;
        if (view != null) {
            PageAppendRunnable runnable = new PageAppendRunnable(i, 6, this);
            view.post(runnable);
        }
    }

    // Kind 29 is the template search's tag list listener: its retry row asks for the failed page.
    @Override
    public void onLoadMore(Integer page) {
        onScrollRequested(page);
    }

    /**
     * Does nothing while the activity has no scroll-to-top button.
     */
    @Override
    public void setScrollToTopVisible(boolean visible) {
        HomeFeaturedSearchActivity homeFeaturedSearchActivity = (HomeFeaturedSearchActivity) value;
        View view = homeFeaturedSearchActivity.scrollToTopButton;
        if (view != null) {
            if (visible) {
                // The visibility is only set when it
                // actually changes.
                if (view.getVisibility() != View.VISIBLE) {
                    homeFeaturedSearchActivity.scrollToTopButton.setVisibility(View.VISIBLE);
                }
            } else if (view.getVisibility() != View.GONE) {
                homeFeaturedSearchActivity.scrollToTopButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Prepares the images for editing again with true, only while the EditActivity is still valid;
     * onLoadFailed makes the same call with false.
     */
    @Override
    public void onRetry() {
        int i = EditActivity.DEFAULT_STATE;
        EditActivity editActivity = (EditActivity) value;
        editActivity.getClass();
        if (AppUtils.isContextValid(editActivity)) {
            editActivity.prepareImagesForEdit(true);
        }
    }

    @Override
    public void onReady() {
    }

    /**
     * Kind 8 opens a fresh sub-option panel only in portrait orientation and ignores the texture.
     * Other kinds open a sub fragment carrying the texture in the TextureFragment's parent. In
     * both cases an error while showing the fragment is printed, not thrown.
     */
    @Override
    public void onValueChanged(String texture) {
        switch (kind) {
            case 8: {
                TextureListFragment textureListFragment = (TextureListFragment) value;
                if (textureListFragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    SubOptionPanelFragment subOptionPanelFragment = (SubOptionPanelFragment) textureListFragment.getParentFragment();
                    if (subOptionPanelFragment != null) {
                        try {
                            SubOptionItem subOptionItem = new SubOptionItem();
                            subOptionItem.listener = subOptionPanelFragment.listener;
                            subOptionPanelFragment.showSubFragment(subOptionItem);
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                }
                break;
            }

            default: {
                BackgroundArgs textureHostFragment = (BackgroundArgs) ((TextureFragment) value).getParentFragment();
                if (textureHostFragment != null) {
                    try {
                        SubFragment subFragment = new SubFragment();
                        subFragment.listener = textureHostFragment.listener;
                        subFragment.value = texture;
                        textureHostFragment.showSubFragment(subFragment);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    /**
     * Takes the next launched entry from the fragment manager and gives the result to the fragment
     * whose who matches it, together with the request code saved at launch. A missing entry or an
     * unknown fragment is logged and the result is dropped.
     */
    @Override
    public void deliverResult(Object resultHolder) {
        ActivityResultHolder result = (ActivityResultHolder) resultHolder;
        FragmentManager fragmentManager = (FragmentManager) value;
        LaunchedFragmentEntry remove = FragmentManagerAccess.pollLaunched(fragmentManager);
        if (remove == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        Fragment fragmentById = FragmentManagerAccess.findFragmentByWho(fragmentManager, remove.who);
        if (fragmentById == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + remove.who);
            return;
        }
        int i = result.resultCode;
        fragmentById.onActivityResult(remove.requestCode, i, result.data);
    }

    /**
     * Closes any open pickers before reporting the chosen color option index; without a listener,
     * the tab change is ignored.
     */
    @Override
    public void onTabSelected(int i) {
        ColorFragment colorFragment = (ColorFragment) value;
        colorFragment.getClass();
        PlayerListener playerListener = colorFragment.listener;
        if (playerListener != null) {
            playerListener.onDismissPickers();
            colorFragment.listener.onColorOptionClick(i);
        }
    }

    @Override
    public void onRatingChanged() {
        String tag = BgRemoveShareImgActivity.TAG;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void onPickCancelled() {
    }

    /**
     * A GradientColor is built only when the preset has at least one color; a null or empty color
     * array leaves the listener and the adapter untouched. The same object goes to the listener
     * and becomes the adapter's selection, and then every row is redrawn.
     */
    @Override
    public void onItemSelected(OS preset, int isFree) {
        GradientColor gradientColor2 = new GradientColor();
        if (preset.getColorArray() != null && preset.getColorArray().length > 0) {
            gradientColor2.setAngle((float) preset.getAngle());
            gradientColor2.setGradientRadius(preset.getGradientRadius());
            gradientColor2.setGradientType(preset.getGradientType());
            gradientColor2.setColorList(AppUtils.toColorStrings(preset.getColorArray()));
            gradientColor2.setIsFree(isFree);
            GradientFragment gradientFragment = (GradientFragment) value;
            PlayerListener playerListener = gradientFragment.listener;
            if (playerListener != null) {
                playerListener.onGradientChanged(gradientColor2);
            }
            GradientListAdapter gradientListAdapter = gradientFragment.adapter;
            if (gradientListAdapter != null) {
                gradientListAdapter.setSelectedGradient(gradientColor2);
                gradientFragment.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Both branches start the portrait pattern activity with request code 2712, putting
     * ApiEndpoints.defaultVersion under "orientation" in a nested bundle. Kind 8 launches from the
     * TextureListFragment's activity, and other kinds from the TextureFragment's host activity.
     */
    @Override
    public void openPatternPicker() {
        switch (this.kind) {
            case 8: {
                TextureListFragment textureListFragment = (TextureListFragment) value;
                Intent intent = new Intent(textureListFragment.activity, BackgroundPatternActivityPortrait.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", ApiEndpoints.defaultVersion);
                intent.putExtra("bundle", bundle);
                textureListFragment.startActivityForResult(intent, 2712);
                break;
            }
            default: {
                TextureFragment textureFragment = (TextureFragment) value;
                Intent intent = new Intent(textureFragment.hostActivity, BackgroundPatternActivityPortrait.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", ApiEndpoints.defaultVersion);
                intent.putExtra("bundle", bundle);
                textureFragment.startActivityForResult(intent, 2712);
                break;
            }
        }
    }

    @Override
    public void onLoadFailed(ConfigHolder configHolder) {
        int i = EditActivity.DEFAULT_STATE;
        EditActivity editActivity = (EditActivity) value;
        editActivity.getClass();
        if (AppUtils.isContextValid(editActivity)) {
            editActivity.prepareImagesForEdit(false);
            boolean visible = configHolder.visible;
        }
    }

    /**
     * Each call returns a new AssetPathFetcher for the given asset path.
     */
    @Override
    public DataFetcher createDataFetcher(AssetManager assetManager, String assetPath) {
        return new AssetPathFetcher(assetManager, assetPath, 0);
    }

    /**
     * Hands inset handling to the wrapped CoordinatorLayout's default dispatch; the view passed in
     * is not used.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ViewCompat.onApplyWindowInsets((CoordinatorLayout) value, insets);
    }

    /**
     * For kind 2, closing a submenu also closes its root menu, and then the stored callback, if
     * any, is told. Other kinds let the ContextHolder handle the closed menu.
     */
    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        switch (kind) {
            case 2:
                if (menuBuilder instanceof SubMenuBuilder) {
                    menuBuilder.getRootMenu().close(false);
                }
                MenuPresenterCallback callback = ((MenuHolder) value).callback;
                if (callback != null) {
                    callback.onCloseMenu(menuBuilder, allMenusAreClosing);
                    return;
                }
                return;

            default:
                ((ContextHolder) value).onMenuClosed(menuBuilder);
                break;
        }
    }

    /**
     * Ignores the result object; it redraws the font list right away and then fetches the font
     * families again with true.
     */
    @Override
    public void onResult(Object obj) {
        EditorGlobals editFragment = (EditorGlobals) value;
        RecyclerView.Adapter adapter = editFragment.fontAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        editFragment.fetchFontFamilies(true);
    }

    @Override
    public void onSkip() {
        String tag = BgRemoveShareImgActivity.TAG;
    }

    @Override
    public void onSelected(String str) {
    }

    // Kind 19 is a download request's target (ResultCallback6): done and failed are handled as
    // the retry and load-failed of HostCallback.
    @Override
    public void onDone() {
        onRetry();
    }

    @Override
    public void onResult(ConfigHolder configHolder) {
        onLoadFailed(configHolder);
    }

    @Override
    public void onReset() {
        // The adapter's "off" row: no texture, handed on as an empty selection.
        onValueSelected("");
    }

    /**
     * Kind 8 stores border type 3 globally, then reports the texture as a page border with id 9999
     * and a null second argument. Other kinds report pattern type 3 with the texture and then
     * reset the adapter's selection.
     */
    @Override
    public void onValueSelected(String texture) {
        switch (kind) {
            case 8: {
                TextureListFragment textureListFragment = (TextureListFragment) value;
                textureListFragment.getClass();
                BorderSettings.currentType = 3;
                PlayerListener playerListener = textureListFragment.patternCallback;
                if (playerListener != null) {
                    playerListener.onPageBorderChanged(9999, null, texture, BorderSettings.currentType);
                }
                break;
            }

            default: {
                TextureFragment textureFragment = (TextureFragment) value;
                textureFragment.getClass();
                PlayerListener playerListener = textureFragment.listener;
                if (playerListener != null) {
                    playerListener.onPatternPicked(3, texture);
                }
                int i = EditorDefaults.DEFAULT_OPACITY;
                textureFragment.adapter.items.size();
                // The selection becomes EditorDefaults.fontName, and every row is redrawn.
                textureFragment.adapter.setSelectedItem(EditorDefaults.fontName);
                textureFragment.adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Value must be an AssetManager here; the new loader also receives this wrapper.
     */
    @Override
    public ModelLoader createLoader(ImageLoader2 imageLoader2) {
        return new AssetModelLoader(0, (AssetManager) value, this);
    }

    @Override
    public void onPageShown() {
        String tag = BgRemoveShareImgActivity.TAG;
    }

    /**
     * For kind 2, opening the root menu itself returns false. For a submenu, its item id is
     * remembered and the stored callback's answer is returned, or false if there is none. Other
     * kinds pass id 108 and the menu to the window callback and always return true.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        switch (kind) {
            case 2: {
                MenuHolder menuHolder = (MenuHolder) value;
                MenuBuilder rootMenu = menuHolder.menu;
                if (menuBuilder == rootMenu) {
                    return false;
                }
                menuHolder.openSubMenuId = ((SubMenuBuilder) menuBuilder).getItem().getItemId();
                MenuPresenterCallback callback = menuHolder.callback;
                if (callback != null) {
                    return callback.onOpenSubMenu(menuBuilder);
                }
                return false;
            }

            default: {
                Window.Callback callback = ((ContextHolder) value).window.getCallback();
                if (callback != null) {
                    callback.onMenuOpened(108, menuBuilder);
                }
                return true;
            }
        }
    }

    /**
     * Kind 14 prints each entry on its own line in list order, and a null list prints as an empty
     * string; other kinds use Object's default form.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 14: {
                if (((LinkedList) value) == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (Object entry : (LinkedList) value) {
                    sb.append(((OrderedEntry) entry).toString());
                    sb.append('\n');
                }
                return sb.toString();
            }

            default:
                return super.toString();
        }
    }

    /**
     * Once a non-null owner arrives and the fragment shows as a dialog, its view becomes the
     * dialog's content. A view that already has a parent throws, since a view can belong to only
     * one parent.
     */
    @Override
    public void onLiveDataChanged(Object resultOwner) {
        if (((ActivityResultOwner) resultOwner) != null) {
            DialogFragment dialogFragment = (DialogFragment) value;
            if (dialogFragment.getShowsDialog()) {
                View requireView = dialogFragment.requireView();
                if (requireView.getParent() != null) {
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                } else if (dialogFragment.getDialog() != null) {
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.getDialog());
                    }
                    dialogFragment.getDialog().setContentView(requireView);
                }
            }
        }
    }

    /**
     * Inserts before the first entry with a strictly greater order, so entries with equal orders
     * keep their insertion order. For example, orders [1, 3, 3] plus a 3 give [1, 3, 3, 3], and
     * plus a 2 give [1, 2, 3, 3].
     */
    public void insertSorted(OrderedEntry entry) {
        if (((LinkedList) value) == null) {
            value = new LinkedList();
        }
        ListIterator listIterator = ((LinkedList) value).listIterator();
        while (listIterator.hasNext()) {
            int nextIndex = listIterator.nextIndex();
            // The method returns right after adding through the list, so the now-stale iterator is
            // never used again.
            if (((OrderedEntry) listIterator.next()).descriptor.order > entry.descriptor.order) {
                ((LinkedList) value).add(nextIndex, entry);
                return;
            }
        }
        ((LinkedList) value).add(entry);
    }

    /**
     * Merges other's entries one at a time through insertSorted, so the result stays ordered even
     * when other's list is not; a null list in other changes nothing.
     */
    public void addAllSorted(Wrapper other) {
        if (((LinkedList) other.value) != null) {
            if (((LinkedList) value) == null) {
                value = new LinkedList();
            }
            for (Object entry : (LinkedList) other.value) {
                insertSorted((OrderedEntry) entry);
            }
        }
    }

    /**
     * Emails the message with a subject built from "FeedBack" and the app name string.
     */
    @Override
    public void onMessage(String message) {
        String tag = BgRemoveShareImgActivity.TAG;
        BgRemoveShareImgActivity bgRemoveShareImgActivity = (BgRemoveShareImgActivity) value;
        String emailSubject = "FeedBack (" + bgRemoveShareImgActivity.getString(R.string.app_name) + ")";
        AppUtils.sendEmail(bgRemoveShareImgActivity, emailSubject, message);
    }
}
