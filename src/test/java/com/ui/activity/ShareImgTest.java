package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.print.IPrintManager;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import unnamed.EditorFragment;
import unnamed.MessageDialog2;
import unnamed.SessionManager;
import unnamed.StickerEditFragment;

/**
 * Job 7: the editor's Save (watermark question "No", the export sheet's Save) writes the design as
 * an image and opens the share screen with it; the share screen's buttons share, print and preview
 * that file, and open the upgrade screen, the rating sheet and home.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareImgTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    static final String PREVIEW_KEY = "https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4";

    @Test
    public void eachDesignSavesItsImageToTheShareScreen() throws Exception {
        // Backend templates 101 (white) and 102 (#263238), 1050x600, each with its text in #212121 at 40,40.
        int[][] designs = {{101, Color.WHITE}, {102, 0xFF263238}};
        for (int[] design : designs) {
            Intent share = saveFromEditor(design[0]);
            assertEquals(ShareImgActivity.class.getName(), share.getComponent().getClassName());
            Bitmap saved = BitmapFactory.decodeFile(Uri.parse(share.getStringExtra(PREVIEW_KEY)).getPath());
            assertNotNull("no saved image", saved);
            // The export sheet's default size is HD: twice the design's size.
            assertEquals(2100, saved.getWidth());
            assertEquals(1200, saved.getHeight());
            assertEquals(design[1], saved.getPixel(2000, 1100));
            int text = 0;
            for (int y = 80; y < 200; y++) {
                for (int x = 80; x < 600; x++) {
                    if (saved.getPixel(x, y) != design[1]) text++;
                }
            }
            assertTrue("text pixels " + text, text > 500);

            ShareImgActivity activity = Robolectric.buildActivity(ShareImgActivity.class, share).setup().get();
            assertEquals(share.getStringExtra(PREVIEW_KEY), activity.sampleImagePaths.get(0));
        }
    }

    @Test
    public void theExportSheetsSetAsDefaultKeepsItsChoiceForTheNextSave() throws Exception {
        try {
            // JPG at the original size, set as default, then Save: the next design saves so too.
            saveFromEditor(openEditor(101), R.id.typeJpeg, R.id.typeDimOriginal, R.id.txtv_set_as_default);
            Intent next = saveFromEditor(102);
            assertEquals("JPEG", next.getStringExtra("file_type"));
            assertEquals(1050, BitmapFactory.decodeFile(Uri.parse(next.getStringExtra(PREVIEW_KEY)).getPath()).getWidth());
        } finally {
            SessionManager.getInstance().setSelectedFormat(2);
            SessionManager.getInstance().setSelectedDimension(2);
        }
    }

    @Test
    public void shareScreenButtonsDoTheirJobs() throws Exception {
        Intent shareIntent = saveFromEditor(101);
        String saved = Uri.parse(shareIntent.getStringExtra(PREVIEW_KEY)).getPath();
        ShareImgActivity activity = Robolectric.buildActivity(ShareImgActivity.class, shareIntent).setup().get();
        // A share target and WhatsApp on the device.
        addShareTarget(activity, null);
        addShareTarget(activity, "com.whatsapp");

        TestBackend.tap(activity.findViewById(R.id.btnShare));
        Intent send = assertShares(activity, saved);
        assertEquals(null, send.getPackage());
        TestBackend.tap(activity.findViewById(R.id.btnWP));
        assertEquals("com.whatsapp", assertShares(activity, saved).getPackage());

        // Print: the print system gets one photo page of the saved image.
        PrintDocumentAdapter[] printed = catchPrintJobs(activity);
        TestBackend.tap(activity.findViewById(R.id.btnPrint));
        TestBackend.idleUntil(() -> printed[0] != null);
        Bitmap page = ReflectionHelpers.getField(printed[0], "mBitmap");
        assertEquals(BitmapFactory.decodeFile(saved).getWidth(), page.getWidth());
        PrintDocumentInfo[] layout = new PrintDocumentInfo[1];
        printed[0].onLayout(null, new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build(), null,
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                        layout[0] = info;
                    }
                }, null);
        assertEquals(1, layout[0].getPageCount());
        assertEquals(PrintDocumentInfo.CONTENT_TYPE_PHOTO, layout[0].getContentType());

        // The preview opens full screen on the saved image.
        TestBackend.tap(activity.findViewById(R.id.templateView));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), preview.getComponent().getClassName());
        FullScreenActivity fullScreen = Robolectric.buildActivity(FullScreenActivity.class, preview).setup().get();
        assertEquals(1, fullScreen.imagePaths.size());
        // The saved image (2100x1200) fills the preview's width, and Close closes it.
        shadowOf(Looper.getMainLooper()).idle();
        View card = fullScreen.imagePager.findViewById(R.id.frontCard);
        assertEquals(fullScreen.imagePager.getWidth(), card.getWidth());
        assertEquals(2100f / 1200f, card.getWidth() / (float) card.getHeight(), 0.02f);
        // The strip's thumbnail has the page's size and draws its image.
        View thumb = fullScreen.previewRecycler.getChildAt(0).findViewById(R.id.frontCard);
        assertEquals(2100f / 1200f, thumb.getWidth() / (float) thumb.getHeight(), 0.05f);
        TestBackend.idleUntil(() -> ((android.widget.ImageView) thumb).getDrawable() != null);
        TestBackend.tap(fullScreen.findViewById(R.id.btnClose));
        assertTrue(fullScreen.isFinishing());

        // Without the purchase the watermark stays: its button opens the upgrade screen.
        TestBackend.tap(activity.findViewById(R.id.btnRemoveWaterMark));
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals(3, upgrade.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        assertEquals("water_mark", upgrade.getBundleExtra("bundle").getString("come_from"));

        TestBackend.tap(activity.findViewById(R.id.btnRate));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // the sheet shows its stars and submit button
        TestBackend.tap(rating.findViewById(unnamed.IdResources.fiveStar));
        TestBackend.tap(rating.findViewById(unnamed.IdResources.btn_submit_feedback));
        // the second sheet asks again: its fourth star fills the first four
        Dialog hope = ShadowDialog.getLatestDialog();
        // the first sheet's level (five) fills its five stars here too
        TestBackend.tap(hope.findViewById(unnamed.IdResources.layFiveStar));
        assertEquals(View.VISIBLE, hope.findViewById(unnamed.IdResources.fifthSelectedStar).getVisibility());
        TestBackend.tap(hope.findViewById(unnamed.IdResources.layFourStar));
        assertEquals(View.VISIBLE, hope.findViewById(unnamed.IdResources.forthSelectedStar).getVisibility());
        // five stars and Send: with no in-app review the sheet goes and the first sheet asks "Rate us"
        TestBackend.tap(hope.findViewById(unnamed.IdResources.layFiveStar));
        TestBackend.tap(hope.findViewById(unnamed.IdResources.cardSubmitRateHopeRating));
        assertTrue(!hope.isShowing() && rating.isShowing());
        TestBackend.tap(rating.findViewById(unnamed.IdResources.lay_thumb_up));
        // Five stars, submit, five stars, send, Rate us: the app's store page.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.nra.productmarketingmaker", store.getDataString());

        TestBackend.tap(activity.findViewById(R.id.btnHome));
        assertEquals(NEWBusinessCardMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freeUsersImageCarriesTheWatermarkUntilBought() throws Exception {
        // The dark template (#263238): the watermark's orange mark lies at the page's bottom left,
        // 60 dp as the screen shows the card (at its zoom of 1/4: 240 of the card's 1280 px), so
        // about 390 of the saved image's 2100, inset by its paddings.
        Intent share = saveFromEditor(102);
        String saved = Uri.parse(share.getStringExtra(PREVIEW_KEY)).getPath();
        assertEquals(0xFFFF6D00, BitmapFactory.decodeFile(saved).getPixel(200, 1000));
        // The same page without it waits in TempWatermark for a purchase.
        File clean = new File(RuntimeEnvironment.getApplication().getFilesDir(), "TempWatermark/" + new File(saved).getName());
        assertEquals(0xFF263238, BitmapFactory.decodeFile(clean.getPath()).getPixel(200, 1000));

        ActivityController<ShareImgActivity> controller = Robolectric.buildActivity(ShareImgActivity.class, share).setup();
        TestBackend.tap(controller.get().findViewById(R.id.btnRemoveWaterMark));
        assertEquals(BaseFragmentActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // Bought on the upgrade screen (billing never answers paid here): back on the share screen,
        // the clean copy takes the saved image's place.
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0xFF263238, BitmapFactory.decodeFile(saved).getPixel(200, 1000));
            // A buyer is not asked (saveFromEditor checks), and gets a clean image and no second copy.
            String bought = Uri.parse(saveFromEditor(102).getStringExtra(PREVIEW_KEY)).getPath();
            assertEquals(0xFF263238, BitmapFactory.decodeFile(bought).getPixel(200, 1000));
            assertFalse(new File(clean.getParentFile(), new File(bought).getName()).exists());
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    @Test
    public void twoPageDesignsPreviewMarksThePageSwipedTo() throws Exception {
        TestBackend.start();
        // A two-page design as the editor's save stored it: a red page and a blue one.
        android.app.Application app = RuntimeEnvironment.getApplication();
        String[] pages = new String[2];
        for (int i = 0; i < 2; i++) {
            Bitmap page = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            page.eraseColor(i == 0 ? Color.RED : Color.BLUE);
            File file = new File(app.getFilesDir(), "page" + i + ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
                page.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            pages[i] = "{\"width\":1080.0,\"height\":1080.0,\"sample_image\":\"file://" + file.getPath() + "\"}";
        }
        unnamed.CanvasHelper store = new unnamed.CanvasHelper(app);
        int id = Integer.parseInt(store.insertDesign("{}"));
        store.updateDesign(id, "{\"reEdit_Id\":" + id + ",\"jsonListObjArrayList\":[" + pages[0] + "," + pages[1] + "]}");
        Intent intent = new Intent(app, ShareImgActivity.class).putExtra("re_edit_id", id);
        ShareImgActivity activity = Robolectric.buildActivity(ShareImgActivity.class, intent).setup().get();
        TestBackend.tap(activity.findViewById(R.id.templateView));
        FullScreenActivity preview = Robolectric.buildActivity(FullScreenActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The second page's thumbnail shows that page and takes the mark.
        TestBackend.tap(preview.previewRecycler.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, preview.imagePager.getCurrentItem());
        // A swipe to the right back to the first page moves the mark to its thumbnail.
        int[] at = new int[2];
        preview.imagePager.getLocationInWindow(at);
        float y = at[1] + preview.imagePager.getHeight() / 2f;
        View root = preview.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0] + 20, y, 0));
        for (int x = 40; x <= 300; x += 20) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + x / 2, android.view.MotionEvent.ACTION_MOVE, at[0] + x, y, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 160, android.view.MotionEvent.ACTION_UP, at[0] + 300, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, preview.imagePager.getCurrentItem());
        // The mark is the border art; a page without it is cleared to a (transparent) colour.
        assertFalse(preview.previewRecycler.getChildAt(0).findViewById(R.id.layPreviewImg).getBackground() instanceof android.graphics.drawable.ColorDrawable);
        assertTrue(preview.previewRecycler.getChildAt(1).findViewById(R.id.layPreviewImg).getBackground() instanceof android.graphics.drawable.ColorDrawable);
    }

    /** The device's print system for {@code activity}: the returned slot takes the document of the next print job. */
    public static PrintDocumentAdapter[] catchPrintJobs(Activity activity) {
        PrintDocumentAdapter[] printed = new PrintDocumentAdapter[1];
        IPrintManager printService = (IPrintManager) Proxy.newProxyInstance(IPrintManager.class.getClassLoader(), new Class[]{IPrintManager.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("print")) printed[0] = ReflectionHelpers.getField(args[1], "mDocumentAdapter");
                    return null;
                });
        ((ShadowContextImpl) Shadow.extract(activity.getBaseContext())).setSystemService(Context.PRINT_SERVICE,
                ReflectionHelpers.callConstructor(PrintManager.class, ClassParameter.from(Context.class, activity),
                        ClassParameter.from(IPrintManager.class, printService), ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0)));
        return printed;
    }

    /** The share sheet holds a SEND of the saved file (through the app's file provider). */
    static Intent assertShares(ShareImgActivity activity, String saved) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no share sheet", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.nra.productmarketingmaker.provider", stream.getAuthority());
        assertTrue(stream.getPath(), stream.getPath().endsWith(new File(saved).getName()));
        return send;
    }

    public static void addShareTarget(Activity activity, String packageName) {
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = packageName == null ? "com.example.viewer" : packageName;
        target.activityInfo.name = target.activityInfo.packageName + ".Share";
        target.activityInfo.exported = true;
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*").setPackage(packageName), target);
    }

    /**
     * Opens the editor on backend template {@code jsonId} from its preview, taps Save, "No" on the
     * watermark question and Save on the export sheet, and returns the share screen's intent.
     */
    public static Intent saveFromEditor(int jsonId) throws Exception {
        return saveFromEditor(openEditor(jsonId));
    }

    /** The same on an editor already open, tapping the export sheet's {@code choices} before its Save. */
    public static Intent saveFromEditor(EditorActivity editorActivity, int... choices) throws Exception {
        // The device's shared storage, where the export saves the image.
        shadowOf(editorActivity.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("emulated",
                Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        EditorFragment editor = (EditorFragment) editorActivity.getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
        // The design's layers are on the page.
        TestBackend.idleUntil(() -> editor.hasPageFragment() && ((StickerEditFragment) editor.getCurrentFragment()).stickerView.getAllSticker().size() >= 1);
        // The editor's buttons ignore taps in its first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Screens that the editor's pickers started before are not the saved design's.
        while (shadowOf(editorActivity).getNextStartedActivity() != null) { }

        TestBackend.tap(editor.getView().findViewById(R.id.btnSave));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment question = (DialogFragment) editorActivity.getSupportFragmentManager().findFragmentByTag(MessageDialog2.class.getName());
        // Only a user who has not bought is asked to remove the watermark.
        assertEquals(!SessionManager.getInstance().isPurchasedAdFree(), question != null);
        if (question != null) {
            TestBackend.tap(((AlertDialog) question.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int choice : choices) {
            TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(choice));
        }
        TestBackend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnSave));
        TestBackend.idleUntil(() -> shadowOf(editorActivity).peekNextStartedActivity() != null);
        return shadowOf(editorActivity).getNextStartedActivity();
    }

    /** The editor as the template's preview opens it: backend template {@code jsonId} in EditActivity, then Edit. */
    public static EditorActivity openEditor(int jsonId) throws Exception {
        TestBackend.start();
        // The editor's filters need a device with OpenGL ES 2.0.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        // As HomeFragment.openEditor starts the preview of a free server template.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("is_offline", 0).putExtra("json_id", jsonId).putExtra("sample_img", "card_" + jsonId + ".png")
                .putExtra("sample_width", 1050f).putExtra("sample_height", 600f).putExtra("is_free_template", 1);
        EditActivity preview = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        TestBackend.tap(preview.findViewById(R.id.btnEdit));
        TestBackend.idleUntil(() -> shadowOf(preview).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(EditorActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
    }
}
