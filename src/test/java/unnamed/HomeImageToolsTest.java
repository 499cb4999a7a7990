package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.tabs.TabLayout;
import com.nra.productmarketingmaker.R;
import com.talrono.obinhouseads.ui.activity.ObAdsMainActivity;
import com.talrono.stockimage.ui.activity.ObStockImgListPortraitActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;
import com.ui.DeviceMedia;
import com.ui.TestBackend;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.EditorActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 11-15: the image tools of the home tools tab: pick, crop, the tool opens on the cropped
 * image and saves what was chosen; text on image opens the editor on the picked photo or on a
 * stock photo (job 15), whose more-apps button opens the in-house ads (job 18).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeImageToolsTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Overlay: the overlays tab's item is blended over the square crop, and the blend is what Save writes. */
    @Test
    public void overlayPickedFromItsTabIsSaved() throws Exception {
        pickAndCrop(R.id.image_overlay, 11);
        // Turned at once: the panel's pages are made again, and take taps.
        hostController.recreate();
        BaseFragmentActivity host = hostController.get();
        ImageOverlayEditorFragment overlay = (ImageOverlayEditorFragment) host.currentFragment;
        TestBackend.idleUntil(() -> overlay.tabAdapter.fragmentList.size() == 2);
        TabLayout tabs = host.findViewById(R.id.tabLayout);
        TestBackend.tap(tabs.getTabAt(1).view); // the backend's "Overlays" catalogue
        slide(host);
        ErrorFragment page = (ErrorFragment) overlay.tabAdapter.fragmentList.get(1);
        TestBackend.idleUntil(() -> page.listAllBg != null && page.listAllBg.getChildCount() == 1);
        TestBackend.tap(page.listAllBg.getChildAt(0));
        TestBackend.idleUntil(() -> overlay.bitmapOverlay != null);
        // The None tab takes it off; back on the list, the same overlay goes on again.
        TestBackend.tap(tabs.getTabAt(0).view);
        slide(host);
        TestBackend.tap(host.findViewById(R.id.btnOverlayNone));
        assertEquals(null, overlay.bitmapOverlay);
        TestBackend.tap(tabs.getTabAt(1).view);
        slide(host);
        TestBackend.tap(page.listAllBg.getChildAt(0));
        TestBackend.idleUntil(() -> overlay.bitmapOverlay != null);
        // Adjust opens the opacity panel: its + steps the opacity up, and Save above it still takes a tap.
        TestBackend.tap(host.findViewById(R.id.btnAdjustment));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tap(host.findViewById(R.id.btnControlRight));
        assertEquals("51", ((TextView) host.findViewById(R.id.txtValue)).getText().toString());

        Bitmap saved = save(host);
        // The picked photo was cut square; the overlay lightens its blue square.
        assertEquals(saved.getWidth(), saved.getHeight());
        int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Integer.toHexString(centre), Color.blue(centre) == 255 && Color.red(centre) > 64);

        // Turned, the screen draws the photo again (the image loader hands out the same bitmap); the
        // Overlay panel beside it lists the overlays in its own pager, not in the Adjust panel's that
        // was open, a tapped one goes on, and Adjust steps it.
        RuntimeEnvironment.setQualifiers("+land");
        hostController.recreate();
        BaseFragmentActivity turned = hostController.get();
        ImageOverlayEditorFragment again = (ImageOverlayEditorFragment) turned.currentFragment;
        slide(turned);
        View panel = turned.findViewById(R.id.layoutOverlayFragment);
        // its tabs come with the catalogue's reply
        TestBackend.idleUntil(() -> ((TabLayout) panel.findViewById(R.id.tabLayout)).getTabCount() == 2);
        TestBackend.tap(((TabLayout) panel.findViewById(R.id.tabLayout)).getTabAt(1).view);
        slide(turned);
        ErrorFragment list = (ErrorFragment) again.tabAdapter.fragmentList.get(1);
        TestBackend.idleUntil(() -> list.listAllBg != null && list.listAllBg.getChildCount() == 1);
        TestBackend.tap(list.listAllBg.getChildAt(0));
        TestBackend.idleUntil(() -> again.bitmapOverlay != null);
        TestBackend.tap(turned.findViewById(R.id.btnAdjustment));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tap(turned.findViewById(R.id.btnControlRight));
        assertEquals("51", ((TextView) turned.findViewById(R.id.txtValue)).getText().toString());
    }

    /** Frame: the frame catalogue's frame goes round the photo, and Save writes the framed photo. */
    @Test
    public void framePickedFromItsCatalogueIsSaved() throws Exception {
        BaseFragmentActivity host = pickAndCrop(R.id.products_frame, 15);
        FrameToolFragment frame = (FrameToolFragment) host.currentFragment;
        TabLayout tabs = host.findViewById(R.id.tabLayout);
        // the photo loads behind a "please wait" dialog, which takes every tap until it goes
        TestBackend.idleUntil(() -> tabs.getTabCount() == 2 && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        TestBackend.tap(tabs.getTabAt(1).view); // the backend's "Frames" catalogue
        slide(host);
        CatalogListFragment page = (CatalogListFragment) frame.tabAdapter.fragmentList.get(1);
        TestBackend.idleUntil(() -> page.recyclerView != null && page.recyclerView.getChildCount() == 1);
        TestBackend.tap(page.recyclerView.getChildAt(0));
        TestBackend.idleUntil(() -> frame.frameImageView.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // Save ignores taps in its first 2 s

        Bitmap saved = save(host);
        // The stand-in frame is an orange border round a clear middle: the photo's blue square shows there.
        assertEquals(0xFFFFA726, saved.getPixel(2, 2));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));

        // The None tab's tile takes the frame off again.
        TestBackend.tap(tabs.getTabAt(0).view);
        slide(host);
        TestBackend.tap(host.findViewById(R.id.layoutnone));
        assertEquals(View.GONE, frame.frameImageView.getVisibility());
        // and its Add frame tile opens the picker for a frame of the user's own
        shadowOf(host).clearNextStartedActivities();
        TestBackend.tap(host.findViewById(R.id.layoutadd));
        ShadowActivity.IntentForResult add = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, add.intent.getAction());
        // The user's PNG frame, a green border round a clear middle, keeps that middle clear.
        Bitmap own = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        android.graphics.Paint green = new android.graphics.Paint();
        green.setColor(Color.GREEN);
        green.setStyle(android.graphics.Paint.Style.STROKE);
        green.setStrokeWidth(40);
        new Canvas(own).drawRect(0, 0, 300, 300, green);
        Uri ownUri = host.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (java.io.OutputStream out = host.getContentResolver().openOutputStream(ownUri)) {
            own.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(host).receiveResult(add.intent, Activity.RESULT_OK, new Intent().setData(ownUri));
        // Its "please wait" shows until the loader hands the frame over.
        TestBackend.idleUntil(() -> frame.frameImageView.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        saved = save(host);
        assertEquals(Color.GREEN, saved.getPixel(2, 2));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));

        // The phone's Back asks before leaving the frame, as the screen's back button does.
        host.getWindow().getDecorView().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        host.getWindow().getDecorView().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.isFinishing());
        BaseDialogFragment question = (BaseDialogFragment) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BaseDialogFragment).findFirst().get();
        TestBackend.tap(question.getDialog().findViewById(android.R.id.button2));

        // Turned, the None tab shows its tiles again: Add frame opens the picker.
        hostController.recreate();
        slide(hostController.get());
        FrameToolFragment turned = (FrameToolFragment) hostController.get().currentFragment;
        TestBackend.idleUntil(() -> turned.tabAdapter != null && turned.tabAdapter.getCount() == 2);
        slide(hostController.get());
        TestBackend.tap(turned.tabAdapter.fragmentList.get(0).getView().findViewById(R.id.layoutadd));
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(hostController.get()).getNextStartedActivityForResult().intent.getAction());
    }

    /**
     * Adjustment: a tint picked on the tint tab goes over the crop at half strength, and Save writes
     * it at the design's size. (The sliders' filters render through OpenGL's EGL, which this host
     * lacks.)
     */
    @Test
    public void adjustmentTintIsSaved() throws Exception {
        deviceHasOpenGlEs2(); // the adjustment screen makes its filters on opening
        BaseFragmentActivity host = pickAndCrop(R.id.image_adjustment, 13);
        JsonListObj design = (JsonListObj) host.currentFragment.getArguments().getSerializable("json_obj");
        View tint = host.findViewById(R.id.btnTint);
        tint.requestRectangleOnScreen(new Rect(0, 0, tint.getWidth(), tint.getHeight()), true); // the tool bar scrolls to it as a finger would
        TestBackend.tap(tint);
        TestBackend.idleUntil(() -> host.findViewById(R.id.listAllFont) != null
                && ((RecyclerView) host.findViewById(R.id.listAllFont)).getChildCount() > 0);
        RecyclerView colours = host.findViewById(R.id.listAllFont);
        // red, after the pickers' cell, black, white, green and blue: the list is slid along to it
        int red = colours.getChildAdapterPosition(EditorTextToolsTest.tapSwatch(colours, Color.parseColor("#F44336")));
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap marks it; its mark opens the intensity bar, stepped up from 50 to 60.
        TestBackend.tap(colours.findViewHolderForAdapterPosition(red).itemView);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(colours.findViewHolderForAdapterPosition(red).itemView.findViewById(R.id.imgSelectRight));
        View intensity = host.findViewById(R.id.layAdjustmentTintIntensity);
        assertEquals(View.VISIBLE, intensity.getVisibility());
        for (int i = 0; i < 10; i++) {
            TestBackend.tap(intensity.findViewById(R.id.btnControlRight));
        }
        // Back on the palette, Highlights' tab and Tint's again: red stays a single swatch.
        int swatches = colours.getAdapter().getItemCount();
        TestBackend.tap(intensity.findViewById(R.id.btnTintCancel));
        TabLayout adjustments = host.findViewById(R.id.tabLayout);
        TestBackend.tap(adjustments.getTabAt(6).view);
        TestBackend.tap(adjustments.getTabAt(7).view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(swatches, colours.getAdapter().getItemCount());

        Bitmap saved = save(host);
        assertEquals(saved.getWidth(), (int) design.getWidth());
        int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // 60 % of the red (#F44336) over the blue square
        assertTrue(Integer.toHexString(centre), Math.abs(Color.red(centre) - 146) < 8 && Math.abs(Color.blue(centre) - 134) < 8);
    }

    /**
     * Adjustment, a buyer's tint From page: the picker opens over the photo, a tap on its blue
     * middle takes that blue, and Save writes it at half strength over the yellow.
     */
    @Test
    public void adjustmentTintFromPageIsSaved() throws Exception {
        deviceHasOpenGlEs2();
        BaseFragmentActivity host = pickAndCrop(R.id.image_adjustment, 13);
        View tint = host.findViewById(R.id.btnTint);
        tint.requestRectangleOnScreen(new Rect(0, 0, tint.getWidth(), tint.getHeight()), true);
        TestBackend.tap(tint);
        TestBackend.idleUntil(() -> host.findViewById(R.id.listAllFont) != null && ((RecyclerView) host.findViewById(R.id.listAllFont)).getChildCount() > 0);
        EditorBackgroundTest.cell(host.findViewById(R.id.listAllFont), 0); // the list opens slid along to its mark
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            TestBackend.tap(host.findViewById(R.id.cardCanvasColorPicker));
            TestBackend.tap(((android.view.ViewGroup) host.findViewById(R.id.colorPickerView)).getChildAt(0));
            Bitmap saved = save(host);
            int corner = saved.getPixel(2, 2);
            assertTrue(Integer.toHexString(corner), Math.abs(Color.red(corner) - 128) < 8 && Math.abs(Color.blue(corner) - 128) < 8);
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    /**
     * Filter: a filter name tapped is marked picked, and Save writes the screen's image. The
     * filters render through OpenGL's EGL, which this host lacks: the image stays as picked here.
     * On a short screen the tools tab is scrolled to its last card, Filters.
     */
    @Test
    @Config(qualifiers = "w320dp-h240dp")
    public void filterTappedIsMarkedAndSaves() throws Exception {
        deviceHasOpenGlEs2(); // the tools tab offers the filters on such a device
        BaseFragmentActivity host = pickAndCrop(R.id.filter_images, 12);
        RecyclerView list = host.findViewById(R.id.listAllBg);
        TestBackend.idleUntil(() -> list.getChildCount() > 2);
        TestBackend.tap(list.getChildAt(2));
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(2);
        assertEquals("Crosshatch", ((android.widget.TextView) row.findViewById(R.id.txtFilterName)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.opacityBar).getVisibility());

        Bitmap saved = save(host);
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    /** The pager slides to the tapped tab's page as the window draws its frames. */
    private static void slide(Activity screen) {
        View root = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 2; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            root.draw(canvas);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Save writes the image to the device's pictures and opens the tools' share screen with it. */
    private static Bitmap save(BaseFragmentActivity host) throws Exception {
        TestBackend.tap(host.currentFragment.getView().findViewById(R.id.btnSave));
        TestBackend.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(BgRemoveShareImgActivity.class.getName(), share.getComponent().getClassName());
        return DeviceMedia.read(share.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4"));
    }

    /**
     * Text on image: the tools' card, My photos, a page size and a photo of the user's, cropped:
     * the editor opens on a page whose background is that photo, and a text added shows on it.
     * (The first pick from the tools tab is dropped by the tools tab itself, as its code does.)
     */
    @Test
    public void textOnImagePlacesATextOnThePickedPhoto() throws Exception {
        deviceHasOpenGlEs2();
        File photo = DeviceMedia.redDisc("disc.png");
        BaseFragmentActivity options = textOnImageOptions(photo);
        TestBackend.tap(options.findViewById(R.id.lay_my_photos));
        BaseFragmentActivity sizes = open(options, 2);
        TestBackend.tap(sizes.findViewById(R.id.btnInstaSquare));
        TestBackend.idleUntil(() -> shadowOf(sizes).peekNextStartedActivityForResult() != null);
        pick(sizes, photo);
        TestBackend.idleUntil(() -> shadowOf(sizes).peekNextStartedActivityForResult() != null);
        crop(sizes);

        Intent next = shadowOf(sizes).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, next).setup().get();
        EditorFragment editor = (EditorFragment) activity.getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
        TestBackend.idleUntil(() -> editor.hasPageFragment() && ((StickerEditFragment) editor.getCurrentFragment()).stickerView != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the add buttons ignore taps in the editor's first second
        TestBackend.tap(editor.getView().findViewById(R.id.btnAddText));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(EditTextDialogFragment.class.getName());
        ((EditText) dialog.getDialog().findViewById(R.id.ipText)).setText("SALE");
        TestBackend.tap(dialog.getDialog().findViewById(R.id.btnOk));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList("SALE"), EditDesignTest.texts(editor));

        // The page: the photo's red disc on white, the text's dark letters at its middle.
        View card = editor.getCurrentFragment().getView().findViewById(R.id.cardView);
        Bitmap page = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(page));
        assertEquals(Color.WHITE, page.getPixel(4, 4));
        assertEquals(Color.RED, page.getPixel(page.getWidth() / 4 + 40, page.getHeight() / 2));
        int dark = 0;
        for (int x = page.getWidth() / 2 - 40; x < page.getWidth() / 2 + 40; x++) {
            if (Color.red(page.getPixel(x, page.getHeight() / 2)) < 100) dark++;
        }
        assertTrue("text pixels: " + dark, dark > 3);
    }

    /**
     * Text on image, a catalogue photo: Beautiful photo and a size open the stock photos (code 16);
     * a search narrows the backend's Pixabay list (also one made while the list's next page loads,
     * which lands after it; blanks are no new search, and that page lands in the list), the picked image is previewed, downloaded and
     * cropped, and the editor opens with it as the background of a design of the size picked.
     */
    @Test
    public void textOnImageBeautifulPhotoBecomesTheDesignsBackground() throws Exception {
        BaseFragmentActivity stock = stockPhotos();
        // Each list's second page waits on its network thread (which reads its timeout as it sends it)
        // until let go, so a search made meanwhile is in before it lands.
        CountDownLatch[] searched = {new CountDownLatch(1)};
        int[] asked = {0}, landed = {0};
        RequestQueue.RequestEventListener hold = (request, event) -> {
            if (request instanceof JsonRequest && ((JsonRequest<?>) request).body.contains("\"page\":2")) {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    asked[0]++;
                    CountDownLatch gate = searched[0];
                    request.setRetryPolicy(TestBackend.heldUntil(gate));
                }
                landed[0] += event == RequestQueue.RequestEvent.REQUEST_FINISHED ? 1 : 0;
            }
        };
        TypedHolder.sInstance.getRequestQueue().addRequestEventListener(hold);
        ObStockImgListPortraitActivity list = Robolectric.buildActivity(ObStockImgListPortraitActivity.class,
                shadowOf(stock).getNextStartedActivityForResult().intent).setup().get();
        StockImageListFragment fragment = (StockImageListFragment) list.getSupportFragmentManager()
                .findFragmentByTag(StockImageListFragment.class.getName());
        TestBackend.idleUntil(() -> asked[0] == 1);
        // Blanks are no new search: the page on its way is the shown list's, and lands in it.
        TextView search = list.findViewById(R.id.edtSearchImage);
        search.setText("   ");
        TestBackend.tap(list.findViewById(R.id.btnGo));
        searched[0].countDown();
        searched[0] = new CountDownLatch(1);
        TestBackend.idleUntil(() -> landed[0] == 1);
        assertTrue(holds(fragment, 23, 531));

        // A new word searched while the next page of texture's 21 photos loads.
        search.setText("texture");
        TestBackend.tap(list.findViewById(R.id.btnGo));
        TestBackend.idleUntil(() -> asked[0] == 2);
        search.setText("flower");
        TestBackend.tap(list.findViewById(R.id.btnGo));
        TestBackend.idleUntil(() -> holds(fragment, 1, 501));
        searched[0].countDown();
        TestBackend.idleUntil(() -> landed[0] == 2);
        TypedHolder.sInstance.getRequestQueue().removeRequestEventListener(hold);
        // The late page was the earlier list's: the search keeps its one photo and asks for its own page 2.
        assertTrue(holds(fragment, 1, 501) && fragment.imageAdapter.itemWidth == 2);

        // The box emptied, the backend's 23 photos come in two pages of up to 20, the second as the
        // list nears its end; the load-more row between them goes as the second page comes in.
        search.setText("");
        TestBackend.tap(list.findViewById(R.id.btnGo));
        TestBackend.idleUntil(() -> holds(fragment, 23, 531));

        // Texture: 21 photos. The connection drops as its first page comes in, so the second fails and
        // leaves the load-more row at the list's end; back online, that row's tap loads the last photo.
        String online = AppState2.getInstance().cacheUrl;
        fragment.imageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                fragment.imageAdapter.unregisterAdapterDataObserver(this);
                AppState2.getInstance().cacheUrl = "http://127.0.0.1:1/";
            }
        });
        search.setText("texture");
        TestBackend.tap(list.findViewById(R.id.btnGo));
        TestBackend.idleUntil(() -> holds(fragment, 21, -11));
        AppState2.getInstance().cacheUrl = online;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the no-internet message goes
        while (fragment.stockImageList.canScrollVertically(1)) {
            swipeUp(fragment.stockImageList);
        }
        TestBackend.tap(fragment.stockImageList.findViewHolderForAdapterPosition(20).itemView);
        TestBackend.idleUntil(() -> holds(fragment, 21, 531));

        // The keyboard's action key searches as Go does.
        search.setText("flower");
        search.onEditorAction(search.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        TestBackend.idleUntil(() -> holds(fragment, 1, 501));
        search.setText("city");
        TestBackend.tap(list.findViewById(R.id.btnGo));
        TestBackend.idleUntil(() -> holds(fragment, 1, 502) && fragment.stockImageList.getChildCount() == 1);

        // A cell is as tall as its picture, so the next row follows it.
        View cell = fragment.stockImageList.getChildAt(0);
        assertEquals(cell.findViewById(R.id.tagItem).getHeight(), cell.getHeight());
        // Its info button's credit opens the picture's Pixabay page.
        TestBackend.tap(cell.findViewById(R.id.btnMenu));
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.txtBy));
        assertEquals("https://pixabay.com/photos/city-502/", shadowOf(list).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestBackend.tap(cell);
        shadowOf(Looper.getMainLooper()).idle();
        Intent previewIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ObStockImgPreviewPortraitActivity.class.getName(), previewIntent.getComponent().getClassName());
        ObStockImgPreviewPortraitActivity preview = Robolectric.buildActivity(ObStockImgPreviewPortraitActivity.class, previewIntent).setup().get();
        // The credit opens its author's Pixabay page.
        TestBackend.tap(preview.findViewById(R.id.txtBy));
        assertEquals("https://pixabay.com/users/guest-9001", shadowOf(preview).getNextStartedActivity().getDataString());
        shadowOf(preview).clearNextStartedActivities(); // its entry among the started-for-result ones too, so the wait below is for the crop
        TestBackend.tap(preview.findViewById(R.id.btnSetBackground));
        TestBackend.idleUntil(() -> shadowOf(preview).peekNextStartedActivityForResult() != null);

        // The crop screen crops the downloaded image and returns its file.
        crop(preview);
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        String path = shadowOf(preview).getResultIntent().getStringExtra("img_path");
        shadowOf(list).receiveResult(previewIntent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        assertTrue(list.isFinishing());

        // The design opens in the editor with the image as its background, at the size picked.
        Intent editor = shadowOf(stock).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // The blank stock screen goes with it, so closing the editor shows the size picker.
        assertTrue(stock.isFinishing());
        MultiPageJsonList pages = (MultiPageJsonList) editor.getBundleExtra("bundle").getSerializable("multiple_page_json_obj");
        JsonListObj page = pages.getJsonListObjArrayList().get(0);
        assertEquals(path, page.getBackgroundJson().getBackgroundImage());
        assertEquals(1080f, page.getWidth(), 0f);
        assertEquals(1080f, page.getHeight(), 0f);
    }

    /** Stock photos: turned while their list is open, the screen behind it opens no second list. */
    @Test
    public void stockPhotosTurnedOpenNoSecondList() throws Exception {
        shadowOf(stockPhotos()).getNextStartedActivityForResult();
        hostController.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(hostController.get()).peekNextStartedActivityForResult());
    }

    /**
     * In-house ads: the stock photos' more-apps button opens the ads screen; its featured tab shows
     * the ads server's apps in the slider and the list, no error or empty text, and a tapped app
     * opens its store page; the list's back then leaves the stock photos without a blank screen.
     */
    @Test
    public void moreAppsFromTheStockPhotosShowsTheServersAppsAndOpensOne() throws Exception {
        BaseFragmentActivity stock = stockPhotos();
        Intent open = shadowOf(stock).getNextStartedActivityForResult().intent;
        ObStockImgListPortraitActivity list = Robolectric.buildActivity(ObStockImgListPortraitActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(list.findViewById(R.id.btnMoreApp));
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ObAdsMainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ObAdsMainActivity> adsScreen = Robolectric.buildActivity(ObAdsMainActivity.class, intent).setup();
        ObAdsMainActivity ads = adsScreen.get();
        shadowOf(Looper.getMainLooper()).idle();
        FeaturedAdsFragment featured = (FeaturedAdsFragment) ads.pagerAdapter.fragments.get(0);
        TestBackend.idleUntil(() -> featured.firstFiveList.getChildCount() == 1);

        assertEquals(1, featured.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, featured.sliderView.getVisibility());
        assertEquals(View.GONE, featured.errorView.getVisibility());
        assertEquals(View.GONE, featured.emptyView.getVisibility());

        // the slider's banner keeps its Install button in view, which opens the app's store page
        View page = featured.viewPager.getChildAt(0).getLeft() == featured.viewPager.getScrollX()
                ? featured.viewPager.getChildAt(0) : featured.viewPager.getChildAt(1);
        View install = page.findViewById(R.id.adContainer);
        int[] at = new int[2], slider = new int[2];
        install.getLocationInWindow(at);
        featured.sliderView.getLocationInWindow(slider);
        assertTrue(at[1] + install.getHeight() <= slider[1] + featured.sliderView.getHeight());
        TestBackend.tap(install);
        assertEquals(Intent.ACTION_VIEW, shadowOf(ads).getNextStartedActivity().getAction());

        TestBackend.tap(featured.firstFiveList.getChildAt(0));
        Intent store = shadowOf(ads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=example.collage", store.getDataString());

        // The list's back, with no pick, closes the blank stock photos' host too, back to the sizes.
        TestBackend.tap(list.findViewById(R.id.btnBack));
        shadowOf(stock).receiveResult(open, shadowOf(list).getResultCode(), null);
        assertTrue(stock.isFinishing());

        // On a landscape screen the page scrolls as one: the app below the slider comes into view and opens its page.
        RuntimeEnvironment.setQualifiers("+land");
        ActivityController<ObAdsMainActivity> wideScreen = Robolectric.buildActivity(ObAdsMainActivity.class, intent).setup();
        ObAdsMainActivity wide = wideScreen.get();
        FeaturedAdsFragment wideFeatured = (FeaturedAdsFragment) wide.pagerAdapter.fragments.get(0);
        TestBackend.idleUntil(() -> wideFeatured.firstFiveList.getChildCount() == 1);
        View app = wideFeatured.firstFiveList.getChildAt(0);
        app.requestRectangleOnScreen(new Rect(0, 0, app.getWidth(), app.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(app);
        assertEquals("https://play.google.com/store/apps/details?id=example.collage", shadowOf(wide).getNextStartedActivity().getDataString());
        // Closed, the screens let go of their pictures still loading, which would land in the next test.
        wideScreen.pause().stop().destroy();
        adsScreen.pause().stop().destroy();
    }

    /** The stock list holds this many items, the last a photo of this id (no load-more or loading row). */
    private static boolean holds(StockImageListFragment fragment, int count, int lastId) {
        Object last = fragment.images.isEmpty() ? null : fragment.images.get(fragment.images.size() - 1);
        return fragment.images.size() == count && last instanceof PixabayUser && ((PixabayUser) last).getId() == lastId;
    }

    /** Tools tab: text on image, Beautiful photo, a size: the stock photos' host (code 16). */
    private static BaseFragmentActivity stockPhotos() throws Exception {
        BaseFragmentActivity options = textOnImageOptions(DeviceMedia.redDisc("disc.png"));
        TestBackend.tap(options.findViewById(R.id.lay_beautiful_photo));
        BaseFragmentActivity sizes = open(options, 2);
        // The size tiles carry their names over the placeholder art.
        assertTrue(EditorTextToolsTest.findText(sizes.findViewById(R.id.btnInstaSquare).getRootView(), "Instagram square") != null);
        TestBackend.tap(sizes.findViewById(R.id.btnInstaSquare));
        TestBackend.idleUntil(() -> shadowOf(sizes).peekNextStartedActivity() != null);
        BaseFragmentActivity stock = open(sizes, 16);
        assertTrue(stock.currentFragment instanceof StockImageFragment);
        assertEquals(ObStockImgListPortraitActivity.class.getName(),
                shadowOf(stock).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        return stock;
    }

    /** The tools tab's text-on-image card: the photo picked there, then the options screen. */
    private static BaseFragmentActivity textOnImageOptions(File photo) throws Exception {
        NEWBusinessCardMainActivity home = toolsTab();
        TestBackend.tap(((HomeToolsFragment) home.getCurrentFragment()).getView().findViewById(R.id.text_on_image));
        pick(home, photo);
        TestBackend.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return open(home, 14);
    }

    private static void deviceHasOpenGlEs2() {
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
    }

    /** The home screen on its Tools tab, with the device's image store. */
    private static NEWBusinessCardMainActivity toolsTab() {
        TestBackend.allowExactAlarms();
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        TestBackend.tap(home.bottomNavigation.findViewById(2)); // the bar's Tools item
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getCurrentFragment() instanceof HomeToolsFragment);
        DeviceMedia.install();
        return home;
    }

    /** A finger swipes the tools tab's list up until the card lies above the list's lower edge. */
    private static void scrollTo(View card) {
        View list = (View) card.getParent().getParent();
        int[] at = new int[2];
        int[] box = new int[2];
        card.getLocationInWindow(at);
        list.getLocationInWindow(box);
        float below = at[1] + card.getHeight() - box[1] - list.getHeight();
        if (below <= 0) {
            return;
        }
        float x = box[0] + list.getWidth() / 2f;
        float y = box[1] + list.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        View root = card.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, y - (below + 40) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y - below - 40, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger swipes the list up by half its height. */
    private static void swipeUp(View list) {
        int[] box = new int[2];
        list.getLocationInWindow(box);
        float x = box[0] + list.getWidth() / 2f;
        float y = box[1] + list.getHeight() * 0.75f;
        long t = SystemClock.uptimeMillis();
        View root = list.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, y - list.getHeight() * 0.05f * i, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, y - list.getHeight() * 0.5f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system picker that the screen started answers with the photo. */
    private static void pick(Activity screen, File photo) {
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).clearNextStartedActivities();
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The cropper runs on the picked image and returns its crop to the screen that started it. */
    private static void crop(Activity screen) throws Exception {
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).clearNextStartedActivities();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        cropper.saveAndFinish();
        TestBackend.idleUntil(cropper::isFinishing);
        shadowOf(screen).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<BaseFragmentActivity> hostController;

    /** The fragment host that the screen started, on the given screen code. */
    private static BaseFragmentActivity open(Activity screen, int code) {
        Intent open = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).clearNextStartedActivities(); // its entry among the started-for-result ones too
        assertEquals(BaseFragmentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(code, open.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        hostController = Robolectric.buildActivity(BaseFragmentActivity.class, open).setup();
        BaseFragmentActivity host = hostController.get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** Tools tab: tool -> system picker -> cropper -> the tool's screen in the fragment host. */
    private BaseFragmentActivity pickAndCrop(int tool, int screen) throws Exception {
        NEWBusinessCardMainActivity home = toolsTab();
        File input = DeviceMedia.blueSquare("photo.png");
        View card = ((HomeToolsFragment) home.getCurrentFragment()).getView().findViewById(tool);
        scrollTo(card);
        TestBackend.tap(card);
        pick(home, input);
        TestBackend.idleUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        crop(home);
        BaseFragmentActivity host = open(home, screen);
        // The tool's screen is up on the design the tools tab built from the crop.
        assertTrue(host.currentFragment.isResumed() && host.currentFragment.getView() != null);
        return host;
    }
}
