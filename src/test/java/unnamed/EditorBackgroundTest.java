package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.nra.productmarketingmaker.R;
import com.ui.DeviceMedia;
import com.ui.TestBackend;
import com.ui.activity.EditActivity;
import com.ui.activity.EditTemplateTest;
import com.ui.activity.EditorActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.ShareImgTest;
import com.ui.fragment.background.bkg_options.pattern_catalog.BackgroundPatternActivityPortrait;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5 (background): from the editor's background panel, the backend's background catalogue
 * (cropped), a colour, a gradient or a pattern becomes the page's background.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorBackgroundTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** The page's pixel at a design point (its own 1050x600 units) in a render of the screen. */
    static int designPixel(Bitmap shot, EditorActivity activity, float x, float y) {
        View card = activity.findViewById(R.id.canvasLayout);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        float k = card.getWidth() / 1050f;
        return shot.getPixel(at[0] + Math.round(x * k), at[1] + Math.round(y * k));
    }

    static int blankPoint(EditorActivity activity, float x, float y) {
        return designPixel(EditorPageTest.render(activity), activity, x, y);
    }

    /**
     * Within a step or two of each channel: an image loaded again once Glide has let its bitmap go
     * comes from Glide's disk cache, which keeps an opaque image as JPEG.
     */
    static boolean near(int colour, int other) {
        return Math.abs(Color.red(colour) - Color.red(other)) <= 2 && Math.abs(Color.green(colour) - Color.green(other)) <= 2
                && Math.abs(Color.blue(colour) - Color.blue(other)) <= 2;
    }

    /** The background panel's source button, then a tap on the list it opens. */
    static EditorActivity pickFromPanel(int source, int list, int position) throws Exception {
        EditorActivity activity = EditorPageTest.openPage();
        EditorPageTest.click(activity, R.id.btnBackgroundImage);
        TestBackend.tap(activity.findViewById(source));
        RecyclerView items = activity.findViewById(list);
        TestBackend.idleUntil(() -> items.getChildCount() > position);
        TestBackend.tap(cell(items, position));
        // The panels' slide animations end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** Holds a request for a page 2 on its network thread until seen counts down; asked tells it was sent. */
    static RequestQueue.RequestEventListener holdPageTwo(CountDownLatch seen, boolean[] asked) {
        return (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request instanceof JsonRequest && ((JsonRequest<?>) request).body.contains("\"page\":2")) {
                asked[0] = true;
                request.setRetryPolicy(TestBackend.heldUntil(seen));
            }
        };
    }

    @Test
    public void pickedBackgroundBecomesThePagesBackground() throws Exception {
        EditorActivity activity = EditorPageTest.openPage();

        // The background panel, its edit tab, and the tab's button for the backend's backgrounds.
        EditorPageTest.click(activity, R.id.btnBackgroundImage);
        TestBackend.tap(activity.findViewById(R.id.btnBgStock));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BackgroundActivityPortrait.class.getName(), started.intent.getComponent().getClassName());

        // Requests of the Search tab that meet the connection down fail as they are sent: first its tags' page.
        TestBackend.offline("getSearchTagBySubCategoryId");
        // The screen lists the images of backend catalogue 3 (the background sub-category) under
        // its tab; a tap picks the third (blue under a dark blue band) and sends it to the crop screen.
        BackgroundActivityPortrait picker = Robolectric.buildActivity(BackgroundActivityPortrait.class, started.intent).setup().get();
        TestBackend.idleUntil(() -> picker.findViewById(R.id.listAllBg) != null && ((RecyclerView) picker.findViewById(R.id.listAllBg)).getChildCount() > 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = picker.getWindow().getDecorView();
        assertTrue(EditorTextToolsTest.findText(root, "Solid backgrounds").getWidth() > 0);
        // Before the pick, its Search tab shows the tags' error words; back online their tap lists 40
        // tags and the arrow row for the next page, whose tap brings the 41st.
        BackgroundFragment tabs = (BackgroundFragment) picker.getSupportFragmentManager().findFragmentByTag(BackgroundFragment.class.getName());
        TestBackend.tap(tabs.tabLayout.getTabAt(0).view);
        StickerSearchFragment search = (StickerSearchFragment) tabs.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof StickerSearchFragment).findFirst().get();
        TestBackend.idleUntil(() -> search.tagErrorView.isShown());
        TestBackend.offline(null);
        // A drawn frame ends the pager's slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditorPageTest.render(picker);
        TestBackend.tap(search.tagErrorView);
        TestBackend.idleUntil(() -> search.popularTags.size() == 41 && search.popularTags.get(40).getId() == -11);
        assertTrue(search.popularTagsList.isShown() && !search.tagErrorView.isShown());
        search.defaultSearchLayout.scrollTo(0, search.popularTagsList.getHeight());
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return search.popularTagsList.findViewHolderForAdapterPosition(40) != null && !search.snackbar.isShownOrQueued();
        });
        // With the connection down its page fails and the list ends in the arrow row again. Back online,
        // while the page that arrow asks for is on its way (held on its network thread), the list ends in
        // the loading row, not an arrow; then the 41st tag takes its place and no arrow follows.
        TestBackend.offline("getSearchTagBySubCategoryId");
        TestBackend.tap(search.popularTagsList.findViewHolderForAdapterPosition(40).itemView);
        TestBackend.idleUntil(() -> search.snackbar.isShownOrQueued());
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return search.popularTagsList.findViewHolderForAdapterPosition(40) != null && !search.snackbar.isShownOrQueued();
        });
        assertEquals(41, search.popularTags.size());
        assertEquals(-11, (int) search.popularTags.get(40).getId());
        TestBackend.offline(null);
        search.defaultSearchLayout.scrollTo(0, search.popularTagsList.getHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        CountDownLatch tagsSeen = new CountDownLatch(1);
        boolean[] tagsAsked = {false};
        RequestQueue.RequestEventListener holdTags = holdPageTwo(tagsSeen, tagsAsked);
        TypedHolder.sInstance.getRequestQueue().addRequestEventListener(holdTags);
        TestBackend.tap(search.popularTagsList.findViewHolderForAdapterPosition(40).itemView);
        TestBackend.idleUntil(() -> tagsAsked[0]);
        shadowOf(Looper.getMainLooper()).idle();
        boolean tagsLoadingRow = search.popularTags.size() == 41 && search.popularTags.get(40) == null;
        tagsSeen.countDown();
        TypedHolder.sInstance.getRequestQueue().removeRequestEventListener(holdTags);
        assertTrue(tagsLoadingRow);
        TestBackend.idleUntil(() -> search.popularTags.size() == 41 && search.popularTags.get(40) != null
                && "tone 40".equals(search.popularTags.get(40).getTagName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(41, search.popularTags.size());
        // "grey" (41 backgrounds) from the search button: page 2, asked for as the list nears its end,
        // meets the connection down and the list ends in the arrow row. Scrolled that far, the
        // back-to-top button shows; back online the arrow's tap brings the 41st, the button goes up.
        // "ring", its page 1 meeting the connection down, ends in the error view; back online, its tap
        // searches "ring" again, not the box's newer text (whose word paging would not ask for).
        TestBackend.offline("searchNormalImages");
        search.searchField.setText("ring");
        TestBackend.tap(search.searchButton);
        TestBackend.idleUntil(() -> search.errorView.isShown());
        TestBackend.offline(null);
        search.searchField.setText("grey");
        TestBackend.tap(search.errorView);
        TestBackend.idleUntil(() -> !search.stickerItems.isEmpty() && search.stickerItems.get(0) != null);
        assertEquals(2101, (int) search.stickerItems.get(0).getImgId());
        TestBackend.offline("\"page\":2");
        search.searchField.setText("grey");
        TestBackend.tap(search.searchButton);
        TestBackend.idleUntil(() -> search.stickerItems.size() == 40);
        // Searched again, the word's page 1 is asked for once: a second one (paging, on the emptied
        // list, with the last word's next page) would add nothing and end the list in the arrow row.
        int[] firsts = {0, 0};
        RequestQueue.RequestEventListener pageOnes = (request, event) -> {
            if (request instanceof JsonRequest && ((JsonRequest<?>) request).body.contains("\"page\":1")) {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    firsts[0]++;
                } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                    firsts[1]++;
                }
            }
        };
        TypedHolder.sInstance.getRequestQueue().addRequestEventListener(pageOnes);
        TestBackend.tap(search.searchButton);
        TestBackend.idleUntil(() -> search.stickerItems.size() >= 40 && firsts[1] == firsts[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.idleUntil(() -> firsts[1] == firsts[0]);
        TypedHolder.sInstance.getRequestQueue().removeRequestEventListener(pageOnes);
        assertEquals(1, firsts[0]);
        assertEquals(40, search.stickerItems.size());
        search.stickerResultList.scrollToPosition(39);
        TestBackend.idleUntil(() -> search.stickerItems.size() == 41 && search.stickerItems.get(40) != null
                && search.stickerItems.get(40).getImgId() == -11 && !search.stickerAdapter.canLoadMore);
        TestBackend.offline(null);
        search.stickerResultList.scrollBy(0, search.stickerResultList.getHeight());
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return search.scrollTopButton.isShown() && search.stickerResultList.findViewHolderForAdapterPosition(40) != null && !search.snackbar.isShownOrQueued();
        });
        // While the page it asks for is on its way (held on its network thread), the list ends in the
        // loading row (DeferredAction 2), not in another arrow.
        CountDownLatch seen = new CountDownLatch(1);
        boolean[] asked = {false};
        RequestQueue.RequestEventListener hold = holdPageTwo(seen, asked);
        TypedHolder.sInstance.getRequestQueue().addRequestEventListener(hold);
        TestBackend.tap(search.stickerResultList.findViewHolderForAdapterPosition(40).itemView);
        TestBackend.idleUntil(() -> asked[0] && search.stickerItems.size() == 41);
        boolean loadingRow = search.stickerItems.get(40) == null;
        seen.countDown();
        TypedHolder.sInstance.getRequestQueue().removeRequestEventListener(hold);
        assertTrue(loadingRow);
        TestBackend.idleUntil(() -> search.stickerItems.size() == 41 && search.stickerItems.get(40) != null && search.stickerItems.get(40).getImgId() == 341);
        TestBackend.tap(search.scrollTopButton);
        TestBackend.idleUntil(() -> search.stickerResultList.getChildAdapterPosition(search.stickerResultList.getChildAt(0)) == 0);
        // Back on the catalogue's tab (a drawn frame ends the pager's slide).
        TestBackend.tap(tabs.tabLayout.getTabAt(1).view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditorPageTest.render(picker);
        // The catalogue lists 40 of its 41 images. Dragged to its end with the connection down, its next page
        // fails and the list ends in the retry row; back online (the error's snackbar gone) the row's tap
        // brings the 41st. The back-to-top button takes the list up again.
        BackgroundListFragment catalogue = (BackgroundListFragment) EditorTextToolsTest.find(picker.getSupportFragmentManager(), BackgroundListFragment.class);
        RecyclerView images = catalogue.recyclerView;
        TestBackend.offline("\"page\":2");
        TestBackend.idleUntil(() -> {
            images.scrollBy(0, images.getHeight());
            return catalogue.items.size() == 41 && catalogue.items.get(40) != null && catalogue.items.get(40).getImgId() == -11;
        });
        TestBackend.offline(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestBackend.tap(images.findViewHolderForAdapterPosition(40).itemView);
        TestBackend.idleUntil(() -> catalogue.items.size() == 41 && catalogue.items.get(40) != null && catalogue.items.get(40).getImgId() == 2238);
        TestBackend.tap(catalogue.imgBottomTop);
        // Opened again with the connection down, the catalogue's first page ends in the error view; back
        // online, its tap lists the catalogue and the error view goes. On a later day: the page that the
        // cache kept for a day (setCacheTtl) is gone.
        TypedHolder.sInstance.getRequestQueue().getCache().clear();
        TestBackend.offline("getImagesByCatalogIdV2");
        org.robolectric.android.controller.ActivityController<BackgroundActivityPortrait> again = Robolectric.buildActivity(BackgroundActivityPortrait.class, started.intent).setup();
        BackgroundListFragment[] failed = {null};
        TestBackend.idleUntil(() -> {
            failed[0] = (BackgroundListFragment) EditorTextToolsTest.find(again.get().getSupportFragmentManager(), BackgroundListFragment.class);
            return failed[0] != null && failed[0].errorView != null && failed[0].errorView.isShown();
        });
        TestBackend.offline(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestBackend.tap(failed[0].errorView);
        TestBackend.idleUntil(() -> failed[0].items.size() == 40);
        assertFalse(failed[0].errorView.isShown());
        again.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tap(((RecyclerView) picker.findViewById(R.id.listAllBg)).getChildAt(2));
        TestBackend.idleUntil(() -> shadowOf(picker).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The crop screen downloads the backend's image; its Done writes the crop.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        TestBackend.idleUntil(() -> cropper.croppedBitmap != null);
        TestBackend.tap(EditorTextToolsTest.findText(cropper.getWindow().getDecorView(), cropper.getString(android.R.string.ok)));
        TestBackend.idleUntil(cropper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent cropped = shadowOf(cropper).getResultIntent();
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        TestBackend.idleUntil(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();

        // Back in the editor, the crop shows as the page's background.
        Bitmap image = BitmapFactory.decodeFile(UCrop.getOutput(cropped).getPath());
        int blue = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        assertTrue(Color.blue(blue) > 200 && Color.red(blue) < 100);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        TestBackend.idleUntil(() -> blankPoint(activity, 900, 500) == blue);

        // Opened again over an image background, the panel has the image's tabs: Scale's Top shows
        // the image's top, its dark band, at the page's top.
        EditorTextToolsTest panel = reopenPanel(activity);
        BackgroundDialogFragment scaleHost = (BackgroundDialogFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundDialogFragment.class);
        panel.tab(scaleHost.tabRecyclerView, "Scale");
        TestBackend.tap(EditorTextToolsTest.find(scaleHost.getChildFragmentManager(), ScaleOptionsFragment.class).getView().findViewById(R.id.btnScaleTop));
        TestBackend.idleUntil(() -> Color.blue(blankPoint(activity, 900, 60)) < 200); // the image is laid again by the loader
        // Undo takes back the Scale alone (the image stays), Redo brings it back; the panel, which the undo closed, opens again.
        StickerEditFragment page = (StickerEditFragment) EditDesignTest.editor(activity).getCurrentFragment();
        EditorFragment editor = EditDesignTest.editor(activity);
        EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> page.backgroundSettings.getBackgroundImageScale() == 1 && near(blankPoint(activity, 900, 60), blue));
        EditDesignTest.undoOrRedo(editor, R.id.btnRedo, () -> Color.blue(blankPoint(activity, 900, 60)) < 200);
        EditorPageTest.click(activity, R.id.btnBackgroundImage);
        panel.layout();
        BackgroundDialogFragment host = (BackgroundDialogFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundDialogFragment.class);
        // Blend's first colour cell (black, after the options row) lays black at 50 over the image; the
        // page stores it.
        panel.tab(host.tabRecyclerView, "Blend");
        int band = blankPoint(activity, 900, 60);
        try {
            RecyclerView blends = EditorTextToolsTest.list(EditorTextToolsTest.find(host.getChildFragmentManager(), BackgroundBlendFragment.class));
            TestBackend.tap(blends.getChildAt(1));
            TestBackend.idleUntil(() -> "#FF000000".equals(page.backgroundSettings.getBackgroundBlendName()));
            assertEquals(50, page.backgroundSettings.getBackgroundBlendOpacity());
            assertTrue(Color.blue(blankPoint(activity, 900, 60)) < Color.blue(band));
            // The black cell's opacity icon opens its slider, whose + makes the blend 51; opened
            // again, the slider stands at 51.
            for (int open = 0; open < 2; open++) {
                TestBackend.tap(((ItemViewHolder7) blends.getChildViewHolder(blends.getChildAt(1))).imageView);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                View opacity = EditorTextToolsTest.find(host.getChildFragmentManager(), FilterIntensityFragment.class).getView();
                if (open == 0) {
                    TestBackend.tap(opacity.findViewById(R.id.btnIntensityControlRight));
                    TestBackend.idleUntil(() -> page.backgroundSettings.getBackgroundBlendOpacity() == 51);
                } else {
                    assertEquals(51, ((android.widget.SeekBar) opacity.findViewById(R.id.sbControl)).getProgress());
                }
                TestBackend.tap(opacity.findViewById(R.id.btnBack));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            // The options row's None takes the blend off: the band shows as before and the page stores no blend.
            TestBackend.tap(blends.getChildAt(0).findViewById(R.id.cardNone));
            TestBackend.idleUntil(() -> "".equals(page.backgroundSettings.getBackgroundBlendName()));
            // (within a step or two of each channel: the image is drawn again)
            TestBackend.idleUntil(() -> near(blankPoint(activity, 900, 60), band));
            // Black again; saved, then opened again from My Designs, the page keeps Scale's Top (the
            // band at its top) and the blend.
            TestBackend.tap(blends.getChildAt(1));
            TestBackend.idleUntil(() -> "#FF000000".equals(page.backgroundSettings.getBackgroundBlendName()));
            // Undo takes back the black alone (the None before it; Scale's Top stays), Redo brings it back.
            EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> "".equals(page.backgroundSettings.getBackgroundBlendName()));
            assertEquals(3, page.backgroundSettings.getBackgroundImageScale());
            EditDesignTest.undoOrRedo(editor, R.id.btnRedo, () -> "#FF000000".equals(page.backgroundSettings.getBackgroundBlendName()));
            // the image is loaded again with the blend over it: the page shows it once the load is in
            TestBackend.idleUntil(() -> Math.abs(Color.blue(blankPoint(activity, 900, 60)) - Color.blue(band)) > 10
                    || Math.abs(Color.red(blankPoint(activity, 900, 60)) - Color.red(band)) > 10);
            int blended = blankPoint(activity, 900, 60);
            EditorActivity reopened = saveAndReopen(activity);
            TestBackend.idleUntil(() -> EditDesignTest.editor(reopened).hasPageFragment()
                    && Math.abs(Color.blue(blankPoint(reopened, 900, 60)) - Color.blue(blended)) <= 2);
        } finally {
            // The blend is the editor's static state: later editors in this JVM start without it.
            EditorState.blendName = "";
            EditorState.blendColorOpacity = 50;
        }
    }

    /** A list's cell at its position: the Colour and Gradient lists open slid along to the page's mark, so back to their start first. */
    static View cell(RecyclerView list, int position) {
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list's Close, then the panel's button for it again: the list as it opens. */
    static RecyclerView reopenList(EditorActivity activity, int source, Class<?> type) throws Exception {
        TestBackend.tap(activity.findViewById(R.id.layoutSubFragment1).findViewById(R.id.btnCancel));
        TestBackend.tap(activity.findViewById(source));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = EditorTextToolsTest.list(EditorTextToolsTest.find(activity.getSupportFragmentManager(), type));
        TestBackend.idleUntil(() -> list.getChildCount() > 1);
        return list;
    }

    /** The background panel's Close, then the editor's background button again. */
    static EditorTextToolsTest reopenPanel(EditorActivity activity) {
        FilterHost host = (FilterHost) EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundDialogFragment.class);
        TestBackend.tap(host.cancelButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditorPageTest.click(activity, R.id.btnBackgroundImage);
        EditorTextToolsTest panel = new EditorTextToolsTest();
        panel.activity = activity;
        panel.layout();
        return panel;
    }

    @Test
    public void tappedColourFillsThePage() throws Exception {
        // Row 0 holds the picker and "no colour"; row 1 the first colour of colors.json. The
        // panel covers the card's lower part.
        EditorActivity activity = pickFromPanel(R.id.btnBgColor, R.id.listAllFont, 1);
        assertEquals(Color.BLACK, blankPoint(activity, 900, 60));
        // Closed and opened again, the list marks the page's colour.
        RecyclerView marked = reopenList(activity, R.id.btnBgColor, ColorListFragment.class);
        assertEquals(View.VISIBLE, ((BackgroundColorHolder) marked.findViewHolderForAdapterPosition(1)).selectedIcon.getVisibility());
        // Row 0's None takes the colour off: the page shows white again.
        TestBackend.tap(cell(activity.findViewById(R.id.listAllFont), 0).findViewById(R.id.cardTrans));
        assertEquals(Color.WHITE, blankPoint(activity, 900, 60));
        // The colour sub-panel's Close closes it.
        View colours = activity.findViewById(R.id.layoutSubFragment1);
        TestBackend.tap(colours.findViewById(R.id.btnCancel));
        assertEquals(View.GONE, colours.getVisibility());
        // Over a colour the panel opens again without the image's tabs.
        reopenPanel(activity);
        FilterHost host = (FilterHost) EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundDialogFragment.class);
        assertNull(EditorTextToolsTest.findText(host.tabRecyclerView, activity.getString(R.string.background_blur)));
    }

    @Test
    public void galleryPhotoBecomesThePagesBackground() throws Exception {
        // The panel's Gallery opens the device's picker; the photo handed back (a blue square on
        // yellow) fills the page.
        EditorActivity activity = EditorPageTest.openPage();
        EditorPageTest.click(activity, R.id.btnBackgroundImage);
        TestBackend.tap(activity.findViewById(R.id.btnBgGallery));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri photo = Uri.fromFile(DeviceMedia.blueSquare("background.png"));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        TestBackend.idleUntil(() -> blankPoint(activity, 900, 60) == Color.YELLOW);
        assertEquals(Color.BLUE, blankPoint(activity, 525, 400));
    }

    interface Step {
        void run() throws Exception;
    }

    /** A step whose image load meets this host's missing EGL library: its error comes as it is, or wrapped by Glide's callback (a load from the disk cache). */
    static void withoutEgl(Step step) throws Exception {
        try {
            step.run();
        } catch (LinkageError noOpenGl) {
            // no EGL library on this host: the load's filter fails to link
        } catch (RuntimeException wrapped) {
            if (!(wrapped.getCause() instanceof LinkageError)) {
                throw wrapped;
            }
        }
    }

    /**
     * A step that loads the page's image again, then the load's landing (in the step when Glide hands the image back at
     * once, else later): both within withoutEgl, so no load lands in a later step or joins the next one's.
     */
    static void landWithoutEgl(StickerEditFragment page, Step step) throws Exception {
        Bitmap shown = page.backgroundBitmap3;
        withoutEgl(step);
        withoutEgl(() -> TestBackend.idleUntil(() -> page.backgroundBitmap3 != shown));
    }

    /** The editor's page with a photo from the background panel's Gallery as its background. */
    static EditorActivity galleryPhotoPage() throws Exception {
        EditorActivity activity = EditorPageTest.openPage();
        EditorPageTest.click(activity, R.id.btnBackgroundImage);
        TestBackend.tap(activity.findViewById(R.id.btnBgGallery));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(DeviceMedia.blueSquare("background.png"))));
        TestBackend.idleUntil(() -> blankPoint(activity, 900, 60) == Color.YELLOW);
        return activity;
    }

    @Test
    public void blurStepIsKeptInTheSavedPage() throws Exception {
        // A photo from the Gallery; the panel's Blur tab: its arrow steps the blur (drawn by OpenGL, which this host lacks).
        EditorActivity activity = galleryPhotoPage();
        EditorTextToolsTest panel = reopenPanel(activity);
        BackgroundDialogFragment host = (BackgroundDialogFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundDialogFragment.class);
        panel.tab(host.tabRecyclerView, "Blur");
        View blur = EditorTextToolsTest.find(host.getChildFragmentManager(), BlurOptionsFragment.class).getView();
        StickerEditFragment page = EditorPageTest.page(activity);
        try {
            landWithoutEgl(page, () -> TestBackend.tap(blur.findViewById(R.id.btnControlRight)));
            assertEquals("1", ((TextView) blur.findViewById(R.id.txtValue)).getText().toString());
            // Undo takes back the blur alone: the photo stays.
            landWithoutEgl(page, () -> EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> page.backgroundSettings.getBackgroundBlur() == 0
                    && blankPoint(activity, 900, 60) == Color.YELLOW));
            // the same, as the redo loads the photo with its blur
            landWithoutEgl(page, () -> EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnRedo, () -> page.backgroundSettings.getBackgroundBlur() == 2));
            // Opened again, the Blur tab stands at the blur; saved, My Designs' preview holds the page with it (the
            // editor opened on it would blur it as it loads).
            EditorPageTest.click(activity, R.id.btnBackgroundImage);
            panel.layout();
            BackgroundDialogFragment reopened = (BackgroundDialogFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundDialogFragment.class);
            panel.tab(reopened.tabRecyclerView, "Blur");
            View again = EditorTextToolsTest.find(reopened.getChildFragmentManager(), BlurOptionsFragment.class).getView();
            assertEquals("1", ((TextView) again.findViewById(R.id.txtValue)).getText().toString());
            // Its arrow and Undo, twice: the tab, shown again, stands at the page's 1. The Undo's reload of the layers closes the
            // panel, but the missing EGL cuts the Undo short before it when Glide hands the image back at once (from its memory).
            for (int i = 0; i < 2; i++) {
                BackgroundDialogFragment open = (BackgroundDialogFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundDialogFragment.class);
                panel.tab(open.tabRecyclerView, "Blur");
                View arrow = EditorTextToolsTest.find(open.getChildFragmentManager(), BlurOptionsFragment.class).getView().findViewById(R.id.btnControlRight);
                landWithoutEgl(page, () -> TestBackend.tap(arrow));
                landWithoutEgl(page, () -> EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> page.backgroundSettings.getBackgroundBlur() == 2));
                if (i == 0) {
                    EditorPageTest.click(activity, R.id.btnBackgroundImage);
                    panel.layout();
                }
                // the background button takes a tap a second after the last
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            // closed by the second Undo (an image from Glide's disk cache comes later): opened again
            if (EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundDialogFragment.class) == null) {
                EditorPageTest.click(activity, R.id.btnBackgroundImage);
                panel.layout();
            }
            reopened = (BackgroundDialogFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundDialogFragment.class);
            panel.tab(reopened.tabRecyclerView, "Scale");
            panel.tab(reopened.tabRecyclerView, "Blur");
            View undone = EditorTextToolsTest.find(reopened.getChildFragmentManager(), BlurOptionsFragment.class).getView();
            assertEquals("1", ((TextView) undone.findViewById(R.id.txtValue)).getText().toString());
            assertEquals(2, saveAndEdit(activity).designData.getJsonListObjArrayList().get(0).getBackgroundJson().getBackgroundBlur());
        } finally {
            // The blur is the editor's static state, which its close leaves: later editors in this JVM start without it.
            EditorState.backgroundBlur = 0;
        }
    }

    @Test
    public void filterAndEffectPicksAreThePhotosFilter() throws Exception {
        // A photo from the Gallery; the panel's Filter list, then its Effect tab (both drawn by OpenGL, which this host lacks).
        EditorActivity activity = galleryPhotoPage();
        EditorTextToolsTest panel = reopenPanel(activity);
        BackgroundDialogFragment host = (BackgroundDialogFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundDialogFragment.class);
        StickerEditFragment page = EditorPageTest.page(activity);
        try {
            // The Filter list's pick is the page's background filter (EditorState.defaultColorInt), saved with the page; Undo takes it back.
            panel.tab(host.tabRecyclerView, "Filter");
            RecyclerView filters = ((BackgroundFilterFragment) EditorTextToolsTest.find(host.getChildFragmentManager(), BackgroundFilterFragment.class)).recyclerView;
            TestBackend.tap(cell(filters, 1));
            // the image load, which saves it, runs after the tap
            TestBackend.idleUntil(() -> Integer.valueOf(1).equals(page.backgroundSettings.getBackgroundCustomFilterId()));
            assertEquals(Integer.valueOf(1), page.backgroundSettings.getBackgroundCustomFilterId());
            // the load drew the photo through the editor's custom filter renderer with the picked item (its OpenGL stops there)
            assertEquals(Integer.valueOf(1), page.customFilter.sourceFilter.getId());
            landWithoutEgl(page, () -> EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> !Integer.valueOf(1).equals(EditorState.defaultColorInt)
                    && java.util.Objects.equals(page.backgroundSettings.getBackgroundCustomFilterId(), EditorState.defaultColorInt)));
            // The Effect tab's pick is the name the image load filters the photo by; Undo takes it back, the photo stays.
            EditorPageTest.click(activity, R.id.btnBackgroundImage);
            panel.layout();
            BackgroundDialogFragment reopened = (BackgroundDialogFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundDialogFragment.class);
            panel.tab(reopened.tabRecyclerView, "Effect");
            FilterFragment effects = (FilterFragment) EditorTextToolsTest.find(reopened.getChildFragmentManager(), EffectFragment.class);
            landWithoutEgl(page, () -> TestBackend.tap(cell(EditorTextToolsTest.list(effects), 1)));
            assertFalse(effects.selectedFilterName.isEmpty());
            assertEquals(effects.selectedFilterName, EditorState.filterName);
            EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> (EditorState.filterName == null || EditorState.filterName.isEmpty())
                    && blankPoint(activity, 900, 60) == Color.YELLOW);
        } finally {
            // The filter is the editor's static state, which its close leaves: later editors in this JVM start without it.
            EditorState.filterName = "";
            EditorState.defaultColorInt = -1;
        }
    }

    /** Whether the page's top edge shows the first pattern (a blue square on white, repeated) as its frame. */
    /** Save, then My Designs' first card, its preview's Edit: the editor on the saved design. */
    static EditorActivity saveAndReopen(EditorActivity activity) throws Exception {
        EditActivity preview = saveAndEdit(activity);
        return Robolectric.buildActivity(EditorActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
    }

    /** Save, then My Designs' first card and its preview's Edit: the preview, holding the saved design. */
    static EditActivity saveAndEdit(EditorActivity activity) throws Exception {
        ShareImgTest.saveFromEditor(activity);
        // The editor closes: its fragment's close resets the background state it keeps in EditorState.
        activity.getSupportFragmentManager().beginTransaction().remove(EditDesignTest.editor(activity)).commitNowAllowingStateLoss();
        TestBackend.allowExactAlarms();
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class)).setup().get();
        TestBackend.tap(EditTemplateTest.openMyDesigns(home).findViewHolderForAdapterPosition(0).itemView);
        EditActivity preview = Robolectric.buildActivity(EditActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TestBackend.tap(preview.findViewById(R.id.btnEdit));
        TestBackend.idleUntil(() -> shadowOf(preview).peekNextStartedActivity() != null);
        return preview;
    }

    static boolean patternFramed(EditorActivity activity) {
        Bitmap shot = EditorPageTest.render(activity);
        int blue = 0;
        for (int x = 20; x < 1030; x += 10) {
            int pixel = designPixel(shot, activity, x, 0);
            blue += Color.blue(pixel) > Color.red(pixel) + 60 ? 1 : 0;
        }
        return blue > 20 && blue < 80;
    }

    @Test
    public void cameraPhotoBecomesThePagesBackground() throws Exception {
        // The panel's Camera opens the device's camera app, which writes its photo (a blue square on
        // yellow) where the capture names; the photo fills the page.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        EditorActivity activity = EditorPageTest.openPage();
        EditorPageTest.click(activity, R.id.btnBackgroundImage);
        TestBackend.tap(activity.findViewById(R.id.btnBgCamera));
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(Files.readAllBytes(DeviceMedia.blueSquare("photo.png").toPath()));
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        TestBackend.idleUntil(() -> blankPoint(activity, 900, 60) == Color.YELLOW);
        assertEquals(Color.BLUE, blankPoint(activity, 525, 400));
    }

    @Test
    public void borderColourFramesThePage() throws Exception {
        // A buyer (the Border tab is marked PRO): the Border tab's Color list, its green cell (after
        // the row of From page and Color picker, black and white) draws a green frame round the page.
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            EditorActivity activity = EditorPageTest.openPage();
            EditorPageTest.click(activity, R.id.btnBackgroundImage);
            EditorTextToolsTest panel = new EditorTextToolsTest();
            panel.activity = activity;
            panel.layout();
            FilterHost host = (FilterHost) EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundDialogFragment.class);
            panel.tab(host.tabRecyclerView, activity.getString(R.string.background_border));
            SubOptionPanelFragment border = (SubOptionPanelFragment) EditorTextToolsTest.find(host.getChildFragmentManager(), SubOptionPanelFragment.class);
            panel.tab(border.recyclerView, activity.getString(R.string.bg_border_color));
            TestBackend.tap(EditorTextToolsTest.list(EditorTextToolsTest.find(border.getChildFragmentManager(), ColorOptionFragment.class)).getChildAt(3));
            int edge = blankPoint(activity, 900, 0);
            assertTrue(Color.green(edge) > Color.red(edge) + 40 && Color.green(edge) > Color.blue(edge) + 40);
            assertEquals(Color.WHITE, blankPoint(activity, 900, 60));
            // Another tab and back, the Color list marks the frame's green.
            panel.tab(border.recyclerView, activity.getString(R.string.bg_border_gradient));
            panel.tab(border.recyclerView, activity.getString(R.string.bg_border_color));
            RecyclerView colours = EditorTextToolsTest.list(EditorTextToolsTest.find(border.getChildFragmentManager(), ColorOptionFragment.class));
            assertEquals(View.VISIBLE, ((ColorOptionHolder) colours.findViewHolderForAdapterPosition(3)).selectedIcon.getVisibility());

            // The Pattern list's first pattern frames the page with the pattern.
            panel.tab(border.recyclerView, activity.getString(R.string.bg_border_pattern));
            TestBackend.tap(EditorTextToolsTest.list(EditorTextToolsTest.find(border.getChildFragmentManager(), TextureListFragment.class)).getChildAt(1));
            TestBackend.idleUntil(() -> patternFramed(activity));

            // Off takes the frame away, and the Off tab's Enable border brings it back.
            panel.tab(border.recyclerView, activity.getString(R.string.bg_border_off));
            assertFalse(patternFramed(activity));
            TestBackend.tap(EditorTextToolsTest.find(border.getChildFragmentManager(), ShadowOffFragment.class).getView().findViewById(R.id.btnOffShadow));
            assertTrue(patternFramed(activity));
            // The Size tab it opens: + makes the frame 6 wide.
            TestBackend.tap(EditorTextToolsTest.find(border.getChildFragmentManager(), SizeOptionFragment.class).getView().findViewById(R.id.btnControlRight));
            // Closed and opened again on the framed page, the Border tab opens on its Size tab.
            TestBackend.tap(border.cancelButton);
            panel.tab(host.tabRecyclerView, activity.getString(R.string.background_border));
            border = (SubOptionPanelFragment) EditorTextToolsTest.find(host.getChildFragmentManager(), SubOptionPanelFragment.class);
            assertTrue(EditorTextToolsTest.find(border.getChildFragmentManager(), SizeOptionFragment.class) != null);

            // A black background after it: the first Undo takes the black away and the frame stays, the
            // next the size's + (the pattern stays), the next the Enable, the next the Off; Redo brings back each.
            TestBackend.tap(border.cancelButton);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            TestBackend.tap(activity.findViewById(R.id.btnBgColor));
            TestBackend.idleUntil(() -> activity.findViewById(R.id.listAllFont) != null && ((RecyclerView) activity.findViewById(R.id.listAllFont)).getChildCount() > 1);
            TestBackend.tap(cell(activity.findViewById(R.id.listAllFont), 1));
            EditorFragment editor = EditDesignTest.editor(activity);
            EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> blankPoint(activity, 900, 60) == Color.WHITE);
            assertTrue(patternFramed(activity));
            EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> EditorPageTest.page(activity).borderImageView.getBackgroundBorderSize() == 5);
            assertTrue(patternFramed(activity));
            EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> !patternFramed(activity));
            EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> patternFramed(activity));
            EditDesignTest.undoOrRedo(editor, R.id.btnRedo, () -> !patternFramed(activity));
            EditDesignTest.undoOrRedo(editor, R.id.btnRedo, () -> patternFramed(activity));
            EditDesignTest.undoOrRedo(editor, R.id.btnRedo, () -> EditorPageTest.page(activity).borderImageView.getBackgroundBorderSize() == 6);
            EditDesignTest.undoOrRedo(editor, R.id.btnRedo, () -> blankPoint(activity, 900, 60) == Color.BLACK);
            assertTrue(patternFramed(activity));
            // A photo from the Gallery after it keeps the frame at its size.
            EditorPageTest.click(activity, R.id.btnBackgroundImage);
            TestBackend.tap(activity.findViewById(R.id.btnBgGallery));
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(DeviceMedia.blueSquare("background.png"))));
            TestBackend.idleUntil(() -> blankPoint(activity, 900, 60) == Color.YELLOW);

            // Saved, then opened again from My Designs, the page has its frame at its size.
            EditorActivity reopened = saveAndReopen(activity);
            TestBackend.idleUntil(() -> EditDesignTest.editor(reopened).hasPageFragment() && patternFramed(reopened));
            assertEquals(6, EditorPageTest.page(reopened).borderImageView.getBackgroundBorderSize());
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    @Test
    public void colourPickerColourFillsThePage() throws Exception {
        // A buyer (the picker card is marked PRO); row 0's card, the picker in its middle, opens the colour editor.
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            EditorActivity activity = pickFromPanel(R.id.btnBgColor, R.id.listAllFont, 0);
            ColorEditor picker = (ColorEditor) ShadowDialog.getLatestDialog();
            picker.hexInput.setText("#00897B");
            picker.hexInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
            TestBackend.tap(EditorTextToolsTest.findText(picker.getWindow().getDecorView(), activity.getString(android.R.string.ok)));
            assertEquals(Color.parseColor("#00897B"), blankPoint(activity, 900, 60));
            // Opened again, the list holds the picked colour in its first slot, marked.
            RecyclerView list = reopenList(activity, R.id.btnBgColor, ColorListFragment.class);
            BackgroundColorHolder first = (BackgroundColorHolder) list.findViewHolderForAdapterPosition(1);
            assertEquals(Color.parseColor("#00897B"), first.colorCard.getCardBackgroundColor().getDefaultColor());
            assertEquals(View.VISIBLE, first.selectedIcon.getVisibility());
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    @Test
    public void tappedGradientCoversThePage() throws Exception {
        // Row 0 is "no gradient"; row 1 the first of the gradient list (#FF5F6D to #FFC371).
        EditorActivity activity = pickFromPanel(R.id.btnBgGradient, R.id.listAllFont, 1);
        // The panel covers the card's lower half; the gradient runs from left to right, as its cell shows it.
        int left = blankPoint(activity, 60, 100);
        int right = blankPoint(activity, 990, 100);
        assertNotEquals(Color.WHITE, left);
        assertNotEquals(Color.WHITE, right);
        assertNotEquals(left, right);
        // Closed and opened again, the list marks the page's gradient.
        RecyclerView marked = reopenList(activity, R.id.btnBgGradient, GradientFragment.class);
        assertEquals(View.VISIBLE, ((GradientViewHolder) marked.findViewHolderForAdapterPosition(1)).selectIcon.getVisibility());
    }

    @Test
    public void thePatternSizeBarsSizeThePagesAndTheBordersPattern() throws Exception {
        // A buyer (the Border tab is PRO). A second tap on the Pattern list's pattern opens its size bar; taps at its
        // quarter marks tile the page with it at sizes 2 and 4 (its 64 pixels 0.85 and 1.75 times the page's scale), each an undo step.
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            EditorActivity activity = pickFromPanel(R.id.btnBgPattern, R.id.listAllTexture, 1);
            TestBackend.tap(((RecyclerView) activity.findViewById(R.id.listAllTexture)).getChildAt(1));
            EditorTextToolsTest panel = new EditorTextToolsTest();
            panel.activity = activity;
            panel.layout();
            StickerEditFragment page = EditorPageTest.page(activity);
            java.util.function.IntSupplier tile = () -> ((android.graphics.drawable.BitmapDrawable) page.scalableImageView.getDrawable()).getBitmap().getWidth();
            View bar = EditorTextToolsTest.find(activity.getSupportFragmentManager(), SubFragment.class).getView().findViewById(R.id.patternSeekbar);
            panel.tapBar(bar, bar.getWidth() / 4);
            int two = Math.round(64 * 0.85f * StickerEditFragment.canvasScale);
            assertEquals(two, tile.getAsInt());
            panel.tapBar(bar, bar.getWidth() * 3 / 4);
            assertEquals(Math.round(64 * 1.75f * StickerEditFragment.canvasScale), tile.getAsInt());
            EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> tile.getAsInt() == two);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Opened again, the bar stands at the page's size (2, not the last set, 4): a tap at 3/4 gives 4.
            EditorPageTest.click(activity, R.id.btnBackgroundImage);
            TestBackend.tap(activity.findViewById(R.id.btnBgPattern));
            RecyclerView patterns = activity.findViewById(R.id.listAllTexture);
            TestBackend.idleUntil(() -> patterns.getChildCount() > 1);
            TestBackend.tap(cell(patterns, 1));
            panel.layout();
            bar = EditorTextToolsTest.find(activity.getSupportFragmentManager(), SubFragment.class).getView().findViewById(R.id.patternSeekbar);
            panel.tapBar(bar, bar.getWidth() * 3 / 4);
            assertEquals(Math.round(64 * 1.75f * StickerEditFragment.canvasScale), tile.getAsInt());
            EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> tile.getAsInt() == two);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            // The Border tab's Pattern list likewise: its frame keeps the pattern and draws it at each step's size.
            EditorPageTest.click(activity, R.id.btnBackgroundImage);
            FilterHost host = (FilterHost) EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundDialogFragment.class);
            panel.tab(host.tabRecyclerView, activity.getString(R.string.background_border));
            SubOptionPanelFragment border = (SubOptionPanelFragment) EditorTextToolsTest.find(host.getChildFragmentManager(), SubOptionPanelFragment.class);
            panel.tab(border.recyclerView, activity.getString(R.string.bg_border_pattern));
            for (int i = 0; i < 2; i++) {
                TestBackend.tap(EditorTextToolsTest.list(EditorTextToolsTest.find(border.getChildFragmentManager(), TextureListFragment.class)).getChildAt(1));
                panel.layout();
            }
            bar = EditorTextToolsTest.find(border.getChildFragmentManager(), SubOptionItem.class).getView().findViewById(R.id.patternSeekbar);
            panel.tapBar(bar, bar.getWidth() / 4);
            assertEquals(2, page.borderImageView.imageScaleType);
            panel.tapBar(bar, bar.getWidth() * 3 / 4);
            assertEquals(4, page.borderImageView.imageScaleType);
            assertEquals("texture/texture_1.png", page.backgroundSettings.getBackgroundBorderTexture());
            EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> EditorPageTest.page(activity).borderImageView.imageScaleType == 2);
            assertEquals("texture/texture_1.png", EditorPageTest.page(activity).backgroundSettings.getBackgroundBorderTexture());
            // Opened again, its list marks the page's pattern, so a tap opens the bar, which too stands at the page's size: a tap at 3/4 gives 4.
            EditorPageTest.click(activity, R.id.btnBackgroundImage);
            host = (FilterHost) EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundDialogFragment.class);
            panel.tab(host.tabRecyclerView, activity.getString(R.string.background_border));
            border = (SubOptionPanelFragment) EditorTextToolsTest.find(host.getChildFragmentManager(), SubOptionPanelFragment.class);
            panel.tab(border.recyclerView, activity.getString(R.string.bg_border_pattern));
            TestBackend.tap(EditorTextToolsTest.list(EditorTextToolsTest.find(border.getChildFragmentManager(), TextureListFragment.class)).getChildAt(1));
            panel.layout();
            bar = EditorTextToolsTest.find(border.getChildFragmentManager(), SubOptionItem.class).getView().findViewById(R.id.patternSeekbar);
            panel.tapBar(bar, bar.getWidth() * 3 / 4);
            assertEquals(4, EditorPageTest.page(activity).borderImageView.imageScaleType);
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    @Test
    public void gradientPickersRadialGradientCoversThePage() throws Exception {
        // A buyer; the list's "+" opens the gradient picker, whose Radial tab and Apply put a radial gradient on the page.
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            EditorActivity activity = EditorPageTest.openPage();
            EditorPageTest.click(activity, R.id.btnBackgroundImage);
            TestBackend.tap(activity.findViewById(R.id.btnBgGradient));
            RecyclerView items = activity.findViewById(R.id.listAllFont);
            TestBackend.idleUntil(() -> items.getChildCount() > 1);
            TestBackend.tap(items.getChildAt(0).findViewById(R.id.cardPlus));
            ColorPickerFragment picker = (ColorPickerFragment) ShadowDialog.getLatestDialog();
            TestBackend.tap(picker.typeTabs[1]);
            // The preview's colour a sixth of its shorter side above its middle.
            View preview = picker.previewView;
            Bitmap shown = Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888);
            preview.draw(new android.graphics.Canvas(shown));
            int inPreview = shown.getPixel(preview.getWidth() / 2, preview.getHeight() / 2 - Math.min(preview.getWidth(), preview.getHeight()) / 6);
            // Apply lies below the picker's fold: its scroll view is scrolled to it.
            picker.scrollView.scrollTo(0, picker.rootLayout.getHeight());
            TestBackend.tap(EditorTextToolsTest.findText(picker.getWindow().getDecorView(), "Apply"));
            // The first colour at the page's middle (to its channels' high digits), the last at its corners.
            int[] colors = picker.buildColorList();
            int middle = blankPoint(activity, 525, 300);
            // The page has the preview's size of radial: there, a sixth of its shorter side above its middle, the preview's colour.
            int onPage = blankPoint(activity, 525, 200);
            assertEquals(inPreview & 0xE0E0E0, onPage & 0xE0E0E0);
            assertEquals(colors[0] & 0xF0F0F0, middle & 0xF0F0F0);
            assertEquals(colors[colors.length - 1], blankPoint(activity, 10, 10));
            assertEquals(colors[colors.length - 1], blankPoint(activity, 1040, 10));
            // Saved and opened again from My Designs, the page's radial has its size: halfway up from the middle it is not yet the last colour.
            EditorActivity reopened = saveAndReopen(activity);
            TestBackend.idleUntil(() -> EditDesignTest.editor(reopened).hasPageFragment() && blankPoint(reopened, 525, 300) != Color.WHITE);
            assertNotEquals(colors[colors.length - 1], blankPoint(reopened, 525, 150));
            // There, the picker's Linear turned by Rotate (90°, its preview's first colour on top) lays the first colour at the page's top.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            EditorPageTest.click(reopened, R.id.btnBackgroundImage);
            TestBackend.tap(reopened.findViewById(R.id.btnBgGradient));
            RecyclerView list = reopened.findViewById(R.id.listAllFont);
            TestBackend.idleUntil(() -> list.getChildCount() > 1);
            TestBackend.tap(cell(list, 0).findViewById(R.id.cardPlus));
            ColorPickerFragment turned = (ColorPickerFragment) ShadowDialog.getLatestDialog();
            TestBackend.tap(turned.typeTabs[0]);
            TestBackend.tap(turned.rotateToggle);
            turned.scrollView.scrollTo(0, turned.rootLayout.getHeight());
            TestBackend.tap(EditorTextToolsTest.findText(turned.getWindow().getDecorView(), "Apply"));
            int[] linear = turned.buildColorList();
            assertEquals(linear[0] & 0xF0F0F0, blankPoint(reopened, 525, 2) & 0xF0F0F0);
            // Opened again, the list holds the picker's gradient, marked, in its first slot.
            RecyclerView marked = reopenList(reopened, R.id.btnBgGradient, GradientFragment.class);
            assertEquals(View.VISIBLE, ((GradientViewHolder) marked.findViewHolderForAdapterPosition(1)).selectIcon.getVisibility());
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    @Test
    public void tappedPatternIsTiledOverThePage() throws Exception {
        // Row 0 is "no pattern"; row 1 the first pattern: a blue square on white, repeated.
        EditorActivity activity = pickFromPanel(R.id.btnBgPattern, R.id.listAllTexture, 1);
        TestBackend.idleUntil(() -> {
            Bitmap shot = EditorPageTest.render(activity);
            boolean blue = false;
            boolean white = false;
            for (int x = 700; x < 1000; x += 7) {
                for (int y = 100; y < 280; y += 5) {
                    int pixel = designPixel(shot, activity, x, y);
                    blue |= Color.blue(pixel) > 200 && Color.red(pixel) < 100;
                    white |= pixel == Color.WHITE;
                }
            }
            return blue && white;
        });
        // Undo takes the pattern away; opened again, the list marks none.
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> android.text.TextUtils.isEmpty(EditorPageTest.page(activity).backgroundSettings.getBackgroundTexture()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditorPageTest.click(activity, R.id.btnBackgroundImage);
        TestBackend.tap(activity.findViewById(R.id.btnBgPattern));
        RecyclerView items = activity.findViewById(R.id.listAllTexture);
        TestBackend.idleUntil(() -> items.getChildCount() > 1);
        assertNull(((TextureViewHolder2) items.findViewHolderForAdapterPosition(1)).colorLayout.getBackground());

        // The list's last cell opens the pattern catalogue: its bar and tabs, and the loaded
        // catalogue's list with no error label; its search tab loads the pattern tags, no error label.
        int last = items.getAdapter().getItemCount() - 1;
        items.scrollToPosition(last);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TestBackend.tap(items.findViewHolderForAdapterPosition(last).itemView);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BackgroundPatternActivityPortrait.class.getName(), started.intent.getComponent().getClassName());
        BackgroundPatternActivityPortrait catalogue = Robolectric.buildActivity(BackgroundPatternActivityPortrait.class, started.intent).setup().get();
        TestBackend.idleUntil(() -> catalogue.findViewById(R.id.listAllBg) != null && ((RecyclerView) catalogue.findViewById(R.id.listAllBg)).getChildCount() > 0);
        View root = catalogue.getWindow().getDecorView();
        String error = activity.getString(R.string.err_error_list, activity.getString(R.string.app_name));
        assertNull(EditorTextToolsTest.findText(root, error));
        // It holds 40 of the catalogue's 41 patterns. Dragged to its end (its back-to-top button shows) with
        // the connection down, the next page fails and the list ends in the retry row; back online the row's
        // tap brings the 41st.
        PatternListFragment patterns = (PatternListFragment) EditorTextToolsTest.find(catalogue.getSupportFragmentManager(), PatternListFragment.class);
        RecyclerView grid = patterns.recyclerView;
        TestBackend.offline("\"page\":2");
        TestBackend.idleUntil(() -> {
            grid.scrollBy(0, grid.getHeight());
            return patterns.items.size() == 41 && patterns.items.get(40) != null && ((StickerItem2) patterns.items.get(40)).getImgId() == -11;
        });
        assertTrue(patterns.bottomImage.isShown());
        TestBackend.offline(null);
        TestBackend.tap(grid.findViewHolderForAdapterPosition(40).itemView);
        TestBackend.idleUntil(() -> patterns.items.size() == 41 && patterns.items.get(40) != null && ((StickerItem2) patterns.items.get(40)).getImgId() == 2280);
        TestBackend.tap(EditorTextToolsTest.findText(root, activity.getString(R.string.search)));
        RecyclerView tags = root.findViewById(R.id.listPopularTags);
        TestBackend.idleUntil(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() > 0);
        assertNull(EditorTextToolsTest.findText(root, error));
    }
}
