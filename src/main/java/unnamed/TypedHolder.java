/*
 * One holder type serves many unrelated callbacks. Each instance keeps an int kind, fixed at
 * construction, and an untyped value, and most methods cast value to the object they need. A
 * holder therefore only works when called through methods that match what it holds. Several
 * methods switch on kind to pick the fragment or activity to act on. Other groups give a lazily
 * built Volley request queue behind a synchronized singleton, big-endian byte reads from an
 * InputStream, a bit-by-bit code tree, a parse and print pair for kind-12 maps, and
 * ContentInfo.Builder setters for kind 15.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.HomeFeaturedSearchActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TypedHolder implements OptionSetBuilder, SourceFactory, FrameListSource, FontActionListener, TypedValueListener, DialogClickListener3, Callback2, ContentInfoBuilder, ListResultCallback, ActivityResultHandler, ByteReader, ResultCallback5, AssetFetcherFactory, PairFactory, ListChangeCallback, ActionCallback3, ResultSupplier, TransformModel {
    /**
     * Fallback factory for the kind-1 constructor when the reflective lookup fails.
     */
    public static final BasicInfoFactory sEmptyDescriptor = new BasicInfoFactory(1);
    public static Context sAppContext;
    /**
     * Singleton created by getInstance; sAppContext is the context passed on that first call.
     */
    public static TypedHolder sInstance;
    /**
     * onChoice, onProgressChanged, onEnabledChanged, onTypedValue, toString and createLoader
     * branch on this; kinds they do not name take their default branch.
     */
    public final int kind;
    /**
     * Its runtime type depends on how the holder was built. A method that meets a different type
     * here fails with ClassCastException.
     */
    public Object value;

    public TypedHolder(Object o, int i) {
        this.kind = i;
        this.value = o;
    }

    @Override
    public OptionSet buildOrDefault() {
        // A null value yields a fresh empty OptionSet on each call; the new set is not stored
        // back.
        OptionSet b = (OptionSet) this.value;
        return b == null ? new OptionSet() : b;
    }

    /**
     * Copy for filter maps: kind 12 and a new HashMap with the same entries, so later puts on one
     * holder do not show in the other.
     */
    public TypedHolder(TypedHolder other) {
        this.kind = 12;
        this.value = new HashMap((HashMap) other.value);
    }

    @Override
    public ContentPayload build() {
        // value must be a ContentInfo.Builder, as the ClipData constructor sets; each call builds
        // a new ContentInfo and wraps it.
        return new ContentPayload(new TypedValueWrapper(((ContentInfo.Builder) this.value).build()));
    }

    public TypedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                {
                    MessageInfoSource infoSource;
                    // The factory is looked up by name at run time. Any exception, such as the
                    // class being absent, falls back to sEmptyDescriptor.
                    try {
                        infoSource = (MessageInfoSource) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                                .getDeclaredMethod("getInstance", null).invoke(null, null);
                    } catch (Exception ex) {
                        infoSource = TypedHolder.sEmptyDescriptor;
                    }
                    // The composite holds the generated factory first and the looked-up or
                    // fallback one second.
                    MessageInfoSource[] sources = {BasicInfoFactory.generated, infoSource};
                    CompositeInfoSource composite = new CompositeInfoSource();
                    composite.factories = sources;
                    Charset charset = Encodings.UTF_8;
                    this.value = composite;
                    return;
                }
            case 11:
                this.value = new TreeNode();
                return;
            case 12:
                this.value = new HashMap();
                return;
            case 17:
                this.value = new DeleteIconEvent(18, false);
                return;
            case 19:
                this.value = new ArrayDeque();
                return;
            case 22:
                DefaultHandlerConfig defaultHandlerConfig = DefaultHandlerConfig.INSTANCE;
                this.value = defaultHandlerConfig;
                return;
            // Other kinds, including the 0 used by getInstance, start with a null value.
            default:
                return;
        }
    }

    public TypedHolder(ClipData clipData, int i) {
        kind = 15;
        value = ContentInfoCalls.createBuilder(clipData, i);
    }

    /**
     * synchronized so that concurrent first calls build only one instance. The context is kept
     * only from the first call; contexts passed later are ignored.
     */
    public static synchronized TypedHolder getInstance(Context context) {
        if (sInstance == null) {
            TypedHolder instance = new TypedHolder(0);
            sAppContext = context;
            // value is still null right after construction, so getRequestQueue creates the queue
            // here.
            instance.value = instance.getRequestQueue();
            sInstance = instance;
        }
        return sInstance;
    }

    public RequestQueue getRequestQueue() {
        if (((RequestQueue) this.value) == null) {
            // Built from the application context, so the queue is not tied to the lifetime of
            // whatever activity context was passed.
            this.value = Volley.newRequestQueue(sAppContext.getApplicationContext());
        }
        return (RequestQueue) this.value;
    }

    /**
     * Creates the queue first if it does not exist yet.
     */
    public void addToQueue(Request request) {
        getRequestQueue().add(request);
    }

    @Override
    public void onResult(Object o) {
        // value must be EditorGlobals; with no font adapter nothing happens.
        FontFamilyListAdapter presenterHolder = ((EditorGlobals) this.value).fontAdapter;
        if (presenterHolder != null) {
            // The list fades in over 700 ms, then is refreshed and scrolled to the selected
            // category.
            YoYo.AnimationComposer duration = YoYo.with(Techniques.FadeIn).duration(700L).repeat(0);
            RecyclerView recyclerView = presenterHolder.recyclerView;
            duration.playOn(recyclerView);
            presenterHolder.notifyDataSetChanged();
            recyclerView.scrollToPosition(EditorDefaults.selectedCategoryPosition);
            RecyclerView.ViewHolder findViewHolderForAdapterPosition = recyclerView.findViewHolderForAdapterPosition(EditorDefaults.selectedCategoryPosition);
            // scrollToPosition only applies on the next layout pass, so the holder can still be
            // missing here; then the inner font list is left unscrolled.
            if (findViewHolderForAdapterPosition == null || !(findViewHolderForAdapterPosition instanceof FontListViewHolder)) {
                return;
            }
            FontListViewHolder fontListViewHolder = (FontListViewHolder) findViewHolderForAdapterPosition;
            int i = EditorDefaults.selectedFontPosition;
            // A font position of -1 skips the inner scroll.
            if (i != -1) {
                fontListViewHolder.recyclerView.smoothScrollToPosition(i);
            }
        }
    }

    /**
     * Builds a kind-12 map from pairs of a four-character tag, read by nextQuotedString, and a
     * float, each pair followed by an optional comma. The keyword normal returns null. If the
     * tokenizer is already empty after the first whitespace skip, the loop never runs and an empty
     * map is returned.
     */
    public static TypedHolder parseFilterMap(String filterMapStr) {
        TypedHolder holder = new TypedHolder(12);
        ValueTokenizer tokenizer = new ValueTokenizer(filterMapStr);
        tokenizer.skipWhitespace();
        if (tokenizer.consume("normal")) {
            return null;
        }
        while (!tokenizer.isEmpty()) {
            tokenizer.skipWhitespace();
            String tag = tokenizer.nextQuotedString();
            Analytics entry = null;
            // A missing tag, a tag that is not exactly four characters, input ending after the
            // tag, or no readable number each leave entry null.
            if (tag != null && tag.length() == 4) {
                tokenizer.skipWhitespace();
                if (!tokenizer.isEmpty()) {
                    Float number = tokenizer.nextFloat();
                    if (number != null) {
                        entry = new Analytics(5, false);
                        entry.primary = tag;
                        entry.secondary = number;
                    }
                } else {
                    entry = null;
                }
            }
            // One bad entry aborts the whole parse with null rather than a partial map. Otherwise
            // the put below overwrites any earlier value for a repeated tag.
            if (entry == null) {
                return null;
            }
            ((HashMap) holder.value).put((String) entry.primary, (Float) entry.secondary);
            tokenizer.skipCommaWhitespace();
        }
        return holder;
    }

    @Override
    public void performAction() {
        int i = HomeFeaturedSearchActivity.DEFAULT_STATE;
        // value must be HomeFeaturedSearchActivity; the search runs with whatever query it
        // currently holds.
        HomeFeaturedSearchActivity homeFeaturedSearchActivity = (HomeFeaturedSearchActivity) this.value;
        String query = homeFeaturedSearchActivity.searchQuery;
        homeFeaturedSearchActivity.performSearch();
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, int i) {
        // i is the chosen item index for list dialogs, or a DialogInterface button constant: -1
        // positive, -2 negative, -3 neutral.
        switch (this.kind) {
            case 6:
                BackgroundFragment backgroundFragment = (BackgroundFragment) this.value;
                // Option 0 needs the device to report the camera system feature. Without it, a
                // snackbar is shown when galleryButton exists, and otherwise nothing happens.
                if (i == 0) {
                    if (AppUtils.isContextValid(backgroundFragment.activity42) && backgroundFragment.isAdded()) {
                        if (!backgroundFragment.activity42.getPackageManager().hasSystemFeature("android.hardware.camera")) {
                            if (backgroundFragment.galleryButton != null && AppUtils.isContextValid(backgroundFragment.activity42)) {
                                AppUtils.showAnchoredSnackbar(backgroundFragment.activity, backgroundFragment.galleryButton, backgroundFragment.anchorView, "Your device doesn't support camera");
                                return;
                            }
                            return;
                        }
                        // The new fetcher is kept on the fragment, shares its resultListener, and
                        // allows a single pick with no crop. Its return value is stored as
                        // pendingImagePath.
                        ConfigFetcher configFetcher = new ConfigFetcher(backgroundFragment.activity42);
                        backgroundFragment.galleryImageHandler = configFetcher;
                        configFetcher.callback = backgroundFragment.resultListener;
                        configFetcher.allowMultiple = false;
                        configFetcher.cropEnabled = false;
                        backgroundFragment.pendingImagePath = configFetcher.fetchOrNull();
                        return;
                    }
                    return;
                } else if (i != 1) {
                    return;
                } else {
                    // Option 1 only checks the context, then starts a CameraResultHandler with the
                    // same single-pick, no-crop settings.
                    if (AppUtils.isContextValid(backgroundFragment.activity42)) {
                        CameraResultHandler cameraHandler = new CameraResultHandler(backgroundFragment.activity42);
                        backgroundFragment.cameraImageHandler = cameraHandler;
                        cameraHandler.callback = backgroundFragment.resultListener;
                        cameraHandler.allowMultiple = false;
                        cameraHandler.cropEnabled = false;
                        cameraHandler.pickImage();
                        return;
                    }
                    return;
                }
            case 8:
                // Only the positive button deletes the output and closes the screen; every other
                // button does nothing.
                if (i != -1) {
                    return;
                }
                BgRemoveShareImgActivity bgRemoveShareImgActivity = (BgRemoveShareImgActivity) this.value;
                // The remover saves into the device's image store and hands its content:// address,
                // which is no file path: that entry is deleted through the ContentResolver.
                if (String.valueOf(bgRemoveShareImgActivity.filePath).startsWith("content://")) {
                    bgRemoveShareImgActivity.getContentResolver().delete(Uri.parse(bgRemoveShareImgActivity.filePath), null, null);
                } else {
                    AppFileUtils.deleteFile(bgRemoveShareImgActivity.filePath);
                }
                // Called after the delete, so the screen closes only once the output is removed;
                // finishAfterTransition runs any exit transition first.
                bgRemoveShareImgActivity.finishAfterTransition();
                return;
            case 13:
                CanvasResizeFragment canvasResizeFragment = (CanvasResizeFragment) this.value;
                // Neutral resets the size and dismisses the dialog. Negative applies the current
                // ratio without dismissing here. Positive commits the chosen size.
                if (i == -3) {
                    canvasResizeFragment.resetSize();
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                        return;
                    }
                    return;
                } else if (i == -2) {
                    canvasResizeFragment.applyCurrentRatio();
                    return;
                } else if (i != -1) {
                    return;
                } else {
                    float width = canvasResizeFragment.selectedWidth;
                    // A zero width or height keeps the previous sample size: choosing 0 x 500
                    // after 1080 x 1080 still reports 1080 x 1080.
                    if (!(width == 0.0f || canvasResizeFragment.selectedHeight == 0.0f)) {
                        canvasResizeFragment.sampleWidth = width;
                        canvasResizeFragment.sampleHeight = canvasResizeFragment.selectedHeight;
                    }
                    canvasResizeFragment.selectedRatioId = EditorDefaults.selectedRatioNo;
                    CanvasRatio ratio = canvasResizeFragment.selectedRatio;
                    // A ratio whose number is null is replaced by customRatio before it is
                    // reported.
                    if (ratio != null && ratio.getNo() == null) {
                        canvasResizeFragment.selectedRatio = canvasResizeFragment.customRatio;
                    }
                    PlayerListener editorCallback = canvasResizeFragment.callback;
                    if (editorCallback != null) {
                        float sampleWidth = canvasResizeFragment.sampleWidth;
                        float sampleHeight = canvasResizeFragment.sampleHeight;
                        // The callback runs only with positive sizes, but the fragment is
                        // dismissed either way.
                        if (sampleWidth > 0.0f && sampleHeight > 0.0f) {
                            editorCallback.onCanvasResizeConfirmed(sampleWidth, sampleHeight, canvasResizeFragment.selectedRatioId, canvasResizeFragment.isAllPagesMode, canvasResizeFragment.selectedRatio, canvasResizeFragment.currentPageNo);
                        }
                    }
                    canvasResizeFragment.dismissSelf();
                    return;
                }
            default:
                // Default kind: positive cancels the dialog and opens this app's details screen in
                // system settings with request code 123. Negative only cancels, and any other
                // button is ignored.
                if (i != -2) {
                    if (i != -1) {
                        return;
                    }
                    if (dialogInterface != null) {
                        dialogInterface.cancel();
                    }
                    int i2 = EditActivity.DEFAULT_STATE;
                    EditActivity editActivity = (EditActivity) this.value;
                    editActivity.getClass();
                    // Errors while opening settings are printed and swallowed, after the dialog
                    // has already been cancelled.
                    try {
                        if (AppUtils.isContextValid(editActivity) && editActivity.getPackageName() != null && !editActivity.getPackageName().isEmpty()) {
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", editActivity.getPackageName(), null));
                            editActivity.startActivityForResult(intent, 123);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        return;
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public Object apply() {
        return (androidx.activity.result.ActivityResultRegistry) value;
    }

    /**
     * View.post runs the page append later on the UI thread; kind 14 passes 2 to
     * PageAppendRunnable and every other kind passes 4.
     */
    @Override
    public void onProgressChanged(int progress) {
        switch (this.kind) {
            case 14:
                ((SampleImageListFragment) value).recyclerView.post(new PageAppendRunnable(progress, 2, this));
                return;
            default:
                ((HomeFragment) value).recyclerView.post(new PageAppendRunnable(progress, 4, this));
                return;
        }
    }

    /** The retry row's tap of the home lists (kinds 14 and 28): their page append above. */
    @Override
    public void onLoadMore(Integer page) {
        onProgressChanged(page);
    }

    @Override
    public void onEnabledChanged(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        switch (kind) {
            case 14:
                SampleImageListFragment sampleImageListFragment = (SampleImageListFragment) value;
                if (isVisible) {
                    // The visibility is checked before it is set, so repeated calls do not cause
                    // needless view updates.
                    if (sampleImageListFragment.scrollToTopButton.getVisibility() != View.VISIBLE) {
                        sampleImageListFragment.scrollToTopButton.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                } else if (sampleImageListFragment.scrollToTopButton.getVisibility() != View.GONE) {
                    sampleImageListFragment.scrollToTopButton.setVisibility(View.GONE);
                    return;
                } else {
                    return;
                }
            default:
                HomeFragment homeFragment = (HomeFragment) this.value;
                if (isVisible) {
                    if (homeFragment.scrollTopButton.getVisibility() != View.VISIBLE) {
                        homeFragment.scrollTopButton.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                } else if (homeFragment.scrollTopButton.getVisibility() != View.GONE) {
                    homeFragment.scrollTopButton.setVisibility(View.GONE);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public Renderer buildAdapterModel() {
        // The first entry picks the renderer for the whole list: fixed gives GridRenderer,
        // otherwise CurveRenderer. An empty list throws IndexOutOfBoundsException.
        List list = (List) this.value;
        return ((FrameEntry) list.get(0)).isFixed() ? new GridRenderer(list, 1) : new CurveRenderer(list);
    }

    @Override
    public void setImageUri(Uri uri) {
        // value must be the kind-15 ContentInfo.Builder; this setter and the two below all apply
        // to that same builder.
        ContentInfoCalls.setLinkUri((ContentInfo.Builder) value, uri);
    }

    /**
     * value must be CustomRatioFragment; a failure only hides its progress bar.
     */
    @Override
    public void onFailure(String str) {
        ((CustomRatioFragment) value).hideDefaultProgressBar();
    }

    @Override
    public void deliverIntentSenderResult(Object resultData) {
        ActivityResultData result = (ActivityResultData) resultData;
        androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.value;
        // Takes the next launched-request record from the fragment manager; without one, the
        // result is dropped with a warning.
        LaunchedFragmentEntry intentSenderRequest = FragmentManagerAccess.pollLaunched(fragmentManager);
        if (intentSenderRequest == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String fragmentWho = intentSenderRequest.who;
        Fragment fragment = FragmentManagerAccess.findFragmentByWho(fragmentManager, fragmentWho);
        // If no fragment is found for the record's who key, the result is also dropped.
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + fragmentWho);
            return;
        }
        int i = result.resultCode;
        // The recorded request code is paired with the returned result code and data.
        fragment.onActivityResult(intentSenderRequest.requestCode, i, result.data);
    }

    @Override
    public int getUInt16() throws IOException {
        // Big-endian: the first byte read is the high one, and Java evaluates the left call first.
        // Bytes 0x01 then 0x02 give 0x0102, or 258.
        return getUInt8() << 8 | getUInt8();
    }

    @Override
    public short getUInt8() throws IOException {
        // read gives 0 to 255, or -1 at the end; the end raises StreamEndException instead of
        // returning a value.
        int read = ((InputStream) this.value).read();
        if (read != -1) {
            return (short) read;
        }
        throw new StreamEndException();
    }

    @Override
    public int read(byte[] target, int length) throws IOException {
        int total = 0;
        int read = 0;
        // InputStream.read may return fewer bytes than asked, so this loops until length bytes
        // fill target from offset 0 or the stream ends. For length 10 with 4 bytes left it returns
        // 4. The exception comes only when the stream ends before any byte, and a length of 0
        // returns 0 without reading.
        for (; total < length; total += read) {
            read = ((InputStream) this.value).read(target, total, length - total);
            if (read == -1) {
                break;
            }
        }
        if (total == 0 && read == -1) {
            throw new StreamEndException();
        }
        return total;
    }

    @Override
    public long skip(long length) throws IOException {
        if (length < 0) {
            return 0L;
        }
        long remaining = length;
        // skip may move fewer bytes, or none, before the end, so a zero result is checked with a
        // one-byte read. -1 ends the loop; otherwise that byte counts as skipped. Asking for 100
        // with 30 left returns 30, and a negative length returns 0.
        while (remaining > 0) {
            InputStream stream = (InputStream) this.value;
            long skip = stream.skip(remaining);
            if (skip <= 0) {
                if (stream.read() == -1) {
                    break;
                }
                remaining--;
            } else {
                remaining -= skip;
            }
        }
        return length - remaining;
    }

    /**
     * Adds one code to the tree in value, reading its bitCount bits from the most significant: 1
     * goes right, 0 goes left. Code 5 with 3 bits (101) walks right, left, right and makes the
     * third node a leaf holding symbol. Missing nodes are created, and a code of 0 marks each node
     * it creates canBeFill. A bitCount of 0 changes nothing.
     */
    public void insertCode(int bitCount, int code, int symbol) throws IOException {
        TreeNode node = (TreeNode) value;
        for (int i = 0; i < bitCount; i++) {
            int last = bitCount - 1;
            boolean bit = ((code >> (last - i)) & 1) == 1;
            TreeNode child = bit ? node.right : node.left;
            if (child == null) {
                child = new TreeNode();
                if (i == last) {
                    child.value = symbol;
                    child.leaf = true;
                }
                if (code == 0) {
                    child.canBeFill = true;
                }
                if (!bit) {
                    node.left = child;
                } else {
                    node.right = child;
                }
            } else if (child.leaf) {
                throw new IOException("node is leaf, no other following");
            }
            node = child;
        }
    }

    /**
     * The same walk with a fixed 12 bits, bit 11 first, so only the low 12 bits of i count. When
     * the slot at depth 12 is empty, the given node is attached as is, and its leaf flag is not
     * set here. With i of 0, every node created, including the given one, is marked canBeFill.
     */
    public void insertNode(int i, TreeNode leafNode) throws IOException {
        TreeNode c2 = (TreeNode) this.value;
        for (int depth = 0; depth < 12; depth++) {
            boolean goRight = true;
            if (((i >> (11 - depth)) & 1) != 1) {
                goRight = false;
            }
            TreeNode c3 = goRight ? c2.right : c2.left;
            if (c3 == null) {
                if (depth == 11) {
                    c3 = leafNode;
                } else {
                    c3 = new TreeNode();
                }
                if (i == 0) {
                    c3.canBeFill = true;
                }
                if (!goRight) {
                    c2.left = c3;
                } else {
                    c2.right = c3;
                }
            } else if (c3.leaf) {
                // As in insertCode, an existing leaf on the path throws.
                throw new IOException("node is leaf, no other following");
            }
            c2 = c3;
        }
    }

    @Override
    public ModelLoader createLoader(ImageLoader2 factory) {
        // Kind 3 reads value as an AssetManager and passes this holder as the data-fetcher
        // factory. Every other kind reads value as a DeleteIconEvent, as kind 17 holds.
        return this.kind != 3 ? new MultiTypeModelLoader((DeleteIconEvent) value, 1) : new AssetModelLoader(0, (AssetManager) value, this);
    }

    @Override
    public boolean isSingleFreeItem() {
        List list = (List) value;
        // True only for a list of exactly one fixed entry; an empty list gives false without
        // reaching get(0).
        return list.size() == 1 && ((FrameEntry) list.get(0)).isFixed();
    }

    @Override
    public List getList() {
        return (List) value;
    }

    @Override
    public void onTypedValue(int i, TabItem ll) {
        // Each kind first closes open pickers and scrolls its tab bar to i unless i is -1. A tab
        // that carries a fragment is shown directly; otherwise the tab's id decides the action.
        switch (kind) {
            case 5:
                BackgroundArgs textureFragment = (BackgroundArgs) value;
                PlayerListener editorCallback = textureFragment.listener;
                if (editorCallback != null) {
                    editorCallback.onDismissPickers();
                }
                RecyclerView recyclerView = textureFragment.recyclerView;
                if (recyclerView != null && i != -1) {
                    recyclerView.smoothScrollToPosition(i);
                }
                if (ll.getFragment() != null) {
                    textureFragment.pendingIndex = i;
                    textureFragment.addFragment(ll.getFragment());
                    return;
                } else if (ll.getId() == 16) {
                    // Tab id 16 starts the portrait background screen with the sample size, under
                    // request code 5623. It then scrolls the bar back to pendingIndex, the index
                    // stored when a fragment tab was chosen.
                    Intent intent = new Intent(textureFragment.activity, BackgroundActivityPortrait.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("orientation", ApiEndpoints.defaultVersion);
                    bundle.putFloat("sample_width", textureFragment.sampleWidth);
                    bundle.putFloat("sample_height", textureFragment.sampleHeight);
                    intent.putExtra("bundle", bundle);
                    textureFragment.startActivityForResult(intent, 5623);
                    if (textureFragment.recyclerView == null || textureFragment.pendingIndex == -1) {
                        return;
                    }
                    textureFragment.recyclerView.smoothScrollToPosition(textureFragment.pendingIndex);
                    return;
                } else {
                    return;
                }
            case 7:
                FilterHost filterHost = (FilterHost) value;
                PlayerListener editorCallback2 = filterHost.callback;
                if (editorCallback2 != null) {
                    editorCallback2.onDismissPickers();
                }
                RecyclerView tabRecyclerView = filterHost.tabRecyclerView;
                if (tabRecyclerView != null && i != -1) {
                    tabRecyclerView.smoothScrollToPosition(i);
                }
                if (ll.getFragment() != null) {
                    filterHost.showFragment(ll.getFragment());
                    return;
                } else if (ll.getId() == 7) {
                    SubOptionPanelFragment subOptionPanelFragment = new SubOptionPanelFragment();
                    subOptionPanelFragment.listener = filterHost.callback;
                    filterHost.showSubPanel(subOptionPanelFragment);
                    return;
                } else {
                    return;
                }
            default:
                StickerPanelFragment stickerPanelFragment = (StickerPanelFragment) value;
                PlayerListener editorCallback3 = stickerPanelFragment.editListener;
                if (editorCallback3 != null) {
                    editorCallback3.onDismissPickers();
                }
                RecyclerView tabRecycler = stickerPanelFragment.tabRecycler;
                if (tabRecycler != null && i != -1) {
                    tabRecycler.smoothScrollToPosition(i);
                }
                if (ll.getFragment() != null) {
                    stickerPanelFragment.scrollPosition = i;
                    stickerPanelFragment.showFragment(ll.getFragment());
                    return;
                }
                // Default kind: id 11 opens a sub-panel with the same listener. Id 2 asks the
                // listener to open the sticker picker, then scrolls back to scrollPosition unless
                // it is -1. Other ids do nothing.
                int id = ll.getId();
                if (id != 2) {
                    if (id != 11) {
                        return;
                    }
                    EditorSubOptPanelFragment editorSubOptPanelFragment = new EditorSubOptPanelFragment();
                    editorSubOptPanelFragment.callback = stickerPanelFragment.editListener;
                    stickerPanelFragment.showSubFragment(editorSubOptPanelFragment);
                    return;
                }
                PlayerListener callback = stickerPanelFragment.editListener;
                if (callback != null) {
                    callback.openStickerPicker();
                }
                if (stickerPanelFragment.tabRecycler == null || stickerPanelFragment.scrollPosition == -1) {
                    return;
                }
                stickerPanelFragment.tabRecycler.smoothScrollToPosition(stickerPanelFragment.scrollPosition);
                return;
        }
    }

    @Override
    public String toString() {
        // Kind 12 prints each entry as a quoted tag and its value, joined by commas, with at most
        // two decimals: {abcd=1.5, efgh=2.0} gives 'abcd' 1.5,'efgh' 2. HashMap order is
        // unspecified, so entries may come out in any order. Other kinds use Object.toString.
        switch (kind) {
            case 12:
                {
                    StringBuilder builder = new StringBuilder();
                    for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) value).entrySet()) {
                        if (builder.length() > 0) {
                            builder.append(',');
                        }
                        builder.append("'");
                        builder.append((String) entry.getKey());
                        builder.append("' ");
                        builder.append(new DecimalFormat("#.##").format(entry.getValue()));
                    }
                    return builder.toString();
                }
            default:
                return super.toString();
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoCalls.setExtras((ContentInfo.Builder) value, bundle);
    }

    @Override
    public void setFlags(int i) {
        ContentInfoCalls.setFlags((ContentInfo.Builder) this.value, i);
    }

    @Override
    public DataFetcher createDataFetcher(AssetManager assets, String path) {
        return new AssetFileFetcher(assets, path, 1);
    }

    @Override
    public Object createPair() {
        // value must be an Analytics pair whose primary is a LazyInitializer and whose secondary
        // is a FontDownloadListener.
        Analytics holder = (Analytics) this.value;
        return new InitializerBinding((LazyInitializer) holder.primary, (FontDownloadListener) holder.secondary);
    }

    @Override
    public void onPickCancelled() {
    }

    @Override
    public void onItemSelected(OS spec, int i) {
        GradientColor gradientColor = new GradientColor();
        // Specs with no colors are ignored. Otherwise the gradient is copied field by field and
        // tagged with i as its free flag, then sent to the editor callback and marked selected in
        // the adapter, each step only when that target exists.
        if (spec.getColorArray() != null && spec.getColorArray().length > 0) {
            gradientColor.setAngle((float) spec.getAngle());
            gradientColor.setGradientRadius(spec.getGradientRadius());
            gradientColor.setGradientType(spec.getGradientType());
            gradientColor.setColorList(AppUtils.toColorStrings(spec.getColorArray()));
            gradientColor.setIsFree(i);
            gradientColor.toString();
            GlowFragment gradientPickerFragment = (GlowFragment) this.value;
            PlayerListener editorCallback = gradientPickerFragment.editorCallback;
            if (editorCallback != null) {
                editorCallback.onPageBorderChanged(9999, gradientColor, "", BorderDefaults.defaultBorder);
            }
            GradientAdapter adapter = gradientPickerFragment.gradientAdapter;
            if (adapter != null) {
                adapter.setSelectedGradient(gradientColor);
                gradientPickerFragment.gradientAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onListReady(List list) {
        CustomRatioFragment galleryFragment = (CustomRatioFragment) this.value;
        try {
            list.size();
            // An empty pick hides the spinner and shows the error text.
            if (list.size() == 0) {
                galleryFragment.hideDefaultProgressBar();
                galleryFragment.showErrorMessage(galleryFragment.getString(R.string.err_failed_to_pick_img));
                return;
            }
            MediaItem2 item = (MediaItem2) list.get(0);
            // Only the first item goes on, and only while the fragment is added and its activity
            // valid; SwitchTaskRunnable 8 then runs on the UI thread. Otherwise the spinner is
            // hidden so it is not left showing.
            if (AppUtils.isContextValid(galleryFragment.activity) && galleryFragment.isAdded()) {
                galleryFragment.activity.runOnUiThread(new SwitchTaskRunnable(8, this, item));
            } else {
                galleryFragment.hideDefaultProgressBar();
            }
        } catch (Throwable th) {
            // Any exception also hides the spinner before the stack trace is printed.
            galleryFragment.hideDefaultProgressBar();
            th.printStackTrace();
        }
    }
}
