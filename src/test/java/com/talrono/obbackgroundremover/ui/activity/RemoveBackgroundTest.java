package com.talrono.obbackgroundremover.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.print.PrintDocumentAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.nra.productmarketingmaker.R;
import com.ui.DeviceMedia;
import com.ui.TestBackend;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.activity.ShareImgTest;
import com.ui.eraser.EraserActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.BgRemoverLauncher;
import unnamed.EraserFragment;
import unnamed.HomeToolsFragment;
import unnamed.IdResources;
import unnamed.ViewIds2;

/** Job 9: remove the background of a picked photo: upload to removeBg, the cut-out is saved and shared. */
@RunWith(RobolectricTestRunner.class)
public class RemoveBackgroundTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void removesBackgroundAndOpensShare() throws Exception {
        DeviceMedia.install(); // the device's image store, where the cut-out is saved
        TestBackend.allowExactAlarms();
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        TestBackend.tap(home.bottomNavigation.findViewById(2)); // the bar's Tools item
        shadowOf(Looper.getMainLooper()).idle();
        HomeToolsFragment tools = (HomeToolsFragment) home.getCurrentFragment();
        // A red disc on a white background.
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        new Canvas(photo).drawCircle(100, 100, 60, paint);
        File input = new File(home.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(input)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        TestBackend.tap(tools.getView().findViewById(R.id.background_remove));
        ShadowActivity shadowHome = shadowOf(home);
        ShadowActivity.IntentForResult pick = shadowHome.getNextStartedActivityForResult();
        shadowHome.clearNextStartedActivities();
        shadowHome.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(input)));
        TestBackend.idleUntil(() -> shadowHome.peekNextStartedActivity() != null);
        Intent open = shadowHome.getNextStartedActivity();
        assertEquals(ObBgRemoverMainActivity.class.getName(), open.getComponent().getClassName());

        ObBgRemoverMainActivity remover = Robolectric.buildActivity(ObBgRemoverMainActivity.class, open).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // "Please wait" shows while the photo is read in; a user waits for it to go.
        TestBackend.idleUntil(() -> remover.progressDialog == null || !remover.progressDialog.isShowing());
        // A new user's first visit shows the first-time sheet; its free removal closes it.
        assertTrue(remover.firstTimeDialog.isShowing());
        TestBackend.tap(remover.firstTimeDialog.findViewById(ViewIds2.btnFreeRemovalFirstTimeSheet));
        assertFalse(remover.firstTimeDialog.isShowing());
        // the kind of photo (Object, not picked, is drawn as its tap unmarks it), then Start
        assertEquals(remover.getColor(R.color.obBgUnSelectedTextColor), ((android.widget.TextView) remover.findViewById(ViewIds2.typeObjectBtnMain)).getCurrentTextColor());
        TestBackend.tap(remover.findViewById(ViewIds2.typeHumanBtnMain));
        TestBackend.tap(remover.findViewById(ViewIds2.btnStartOptMain));
        TestBackend.idleUntil(() -> remover.resultBitmap != null);
        Bitmap cut = remover.resultBitmap;
        // The white border is gone, the disc stays.
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        assertEquals(Color.RED, cut.getPixel(cut.getWidth() / 2, cut.getHeight() / 2));
        // Help opens its dialog, which its OK closes.
        TestBackend.tap(remover.findViewById(ViewIds2.helpBtnMain));
        Dialog help = ShadowDialog.getLatestDialog();
        TestBackend.tap(help.findViewById(ViewIds2.btnOkHelpDialog));
        assertFalse(help.isShowing());

        // Refine edges, first time: the help sheet lies over the eraser until its Close is tapped.
        TestBackend.tap(remover.findViewById(ViewIds2.btnRefineEdgesMain));
        Intent refine = shadowHome.getNextStartedActivity();
        assertEquals(EraserActivity.class.getName(), refine.getComponent().getClassName());
        EraserActivity eraser = Robolectric.buildActivity(EraserActivity.class, refine).setup().visible().get();
        EraserFragment fragment = (EraserFragment) eraser.getSupportFragmentManager().findFragmentByTag(EraserFragment.class.getName());
        TestBackend.idleUntil(() -> fragment.maskBitmap != null);
        BgRemoverLauncher launcher = BgRemoverLauncher.getInstance();
        assertTrue(launcher.exitSheet.isShowing());
        TestBackend.tap(launcher.rootView.findViewById(R.id.btnCloseEraserHelpSheet));
        assertFalse(launcher.exitSheet.isShowing());
        // The eraser then takes a drag across the photo.
        TestBackend.tap(eraser.findViewById(R.id.btn_eraser));
        int[] at = new int[2];
        fragment.imageView.getLocationInWindow(at);
        float y = at[1] + fragment.imageView.getHeight() / 2f;
        View root = eraser.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 100, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, at[0] + 200, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + 300, y, 0));
        assertEquals(1, fragment.paths.size());

        TestBackend.tap(remover.findViewById(ViewIds2.txtSaveMain));
        TestBackend.idleUntil(() -> shadowHome.peekNextStartedActivity() != null);
        Intent share = shadowHome.getNextStartedActivity();
        assertEquals(BgRemoveShareImgActivity.class.getName(), share.getComponent().getClassName());
        String saved = share.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
        assertNotNull(saved);
        // The result screen: once the image is in, no "Loading…" shows.
        BgRemoveShareImgActivity result = Robolectric.buildActivity(BgRemoveShareImgActivity.class, share).setup().visible().get();
        ImageView image = result.findViewById(R.id.templateView);
        TestBackend.idleUntil(() -> !result.imageLoading && image.getDrawable() != null);
        assertTrue(!result.loadingText.isShown() || result.loadingText.getText().length() == 0);
        // Share hands the saved cut-out to the share sheet; Home goes back to the home screen.
        ShareImgTest.addShareTarget(result, null);
        TestBackend.tap(result.findViewById(R.id.btnShare));
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // WhatsApp's button hands it to WhatsApp alone; Rate us opens the store; Messenger and Email,
        // which nothing handles, are not offered.
        ShareImgTest.addShareTarget(result, "com.whatsapp");
        TestBackend.tap(result.findViewById(R.id.btnWP));
        send = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(Uri.parse(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        TestBackend.tap(result.findViewById(R.id.btnRateUs));
        assertEquals("market://details?id=com.nra.productmarketingmaker", shadowOf(result).getNextStartedActivity().getDataString());
        assertFalse(result.findViewById(R.id.btnMessenger).isShown() || result.findViewById(R.id.btnEmail).isShown());
        // Print: the print system gets the cut-out.
        PrintDocumentAdapter[] printed = ShareImgTest.catchPrintJobs(result);
        TestBackend.tap(result.findViewById(R.id.btnPrint));
        TestBackend.idleUntil(() -> printed[0] != null);
        assertEquals(cut.getWidth(), ((Bitmap) ReflectionHelpers.getField(printed[0], "mBitmap")).getWidth());
        // Rate: one star and a word of feedback go by mail to the app's support, naming the app.
        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "com.google.android.gm.Compose";
        shadowOf(result.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("message/rfc822").setPackage(gmail.activityInfo.packageName), gmail);
        TestBackend.tap(result.findViewById(R.id.btnRate));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rating = ShadowDialog.getLatestDialog();
        TestBackend.tap(rating.findViewById(IdResources.oneStar));
        ((EditText) rating.findViewById(IdResources.edit_text_feedback)).setText("Rough edges");
        TestBackend.tap(rating.findViewById(IdResources.btn_submit_feedback));
        String mail = shadowOf(result).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(mail, mail.startsWith("Rough edges") && mail.contains("App Name: Product Marketing Maker\n"));
        TestBackend.tap(result.findViewById(R.id.btnHome));
        assertEquals(NEWBusinessCardMainActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        // Delete, once confirmed, takes the saved cut-out out of the image store and closes the screen.
        TestBackend.tap(result.findViewById(R.id.btnDel));
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(result.isFinishing());
        try (Cursor row = result.getContentResolver().query(Uri.parse(saved), null, null, null, null)) {
            assertEquals(0, row.getCount());
        }
        TestBackend.tap(remover.findViewById(ViewIds2.btnBackMain));
        assertTrue(remover.isFinishing());
    }
}
