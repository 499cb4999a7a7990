package com.talrono.obmockup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.material.tabs.TabLayout;
import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.StorageVolumeBuilder;

import unnamed.HomeToolsFragment;

/**
 * Job 14: from the tools tab a picked design goes onto the backend's mockup (grey, 512 x 512, the
 * design at 128,128 sized 256); its panels move and size the design, the saved image shows it
 * where they put it, also when an open panel leaves the card less room (the default screen), and share
 * hands that image to another app.
 */
@RunWith(RobolectricTestRunner.class)
public class MockupTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }


    /** Runs the main looper, its clock moving, until the condition holds (20 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("condition not met in 20 s", condition.getAsBoolean());
    }

    /** Opens a panel of the tool bar, then its tab, and presses its "+" button that many times. */
    static void press(ObMockMainActivity mockup, int panel, int tab, int plus, int times) throws InterruptedException {
        TestBackend.tap(mockup.findViewById(panel));
        View container = mockup.findViewById(R.id.layoutTextFragment);
        waitFor(() -> findTabs(container) != null && findTabs(container).getTabCount() > tab && !mockup.tabSwitchInProgress);
        TestBackend.tap(findTabs(container).getTabAt(tab).view);
        waitFor(() -> mockup.findViewById(plus) != null && mockup.findViewById(plus).getWidth() > 0);
        for (int i = 0; i < times; i++) {
            TestBackend.tap(mockup.findViewById(plus));
        }
    }

    static TabLayout findTabs(View view) {
        if (view instanceof TabLayout) {
            return (TabLayout) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TabLayout found = findTabs(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void designMovedOnTheMockupIsSavedThereAndShared() throws Exception {
        TestBackend.start();
        // The device's shared storage, where the mockup is saved, and an app to share it with.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("emulated", Environment.getExternalStorageDirectory(), "Internal storage",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "example.messenger";
        sharer.activityInfo.name = "example.messenger.Send";
        sharer.activityInfo.exported = true;
        sharer.activityInfo.applicationInfo = new ApplicationInfo();
        sharer.activityInfo.applicationInfo.packageName = "example.messenger";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("image/*"), sharer);
        // FileProvider keeps each authority's folders in a static cache, which an earlier test of
        // this JVM filled with its own data folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();

        TestBackend.allowExactAlarms();
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        TestBackend.tap(home.bottomNavigation.findViewById(2)); // the bar's Tools item
        shadowOf(Looper.getMainLooper()).idle();
        HomeToolsFragment tools = (HomeToolsFragment) home.getCurrentFragment();
        Bitmap red = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File design = new File(home.getCacheDir(), "design.png");
        try (FileOutputStream out = new FileOutputStream(design)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Mockup card -> picker -> crop -> mockup list.
        TestBackend.tap(tools.getView().findViewById(R.id.products_mockup));
        ShadowActivity shadowHome = shadowOf(home);
        ShadowActivity.IntentForResult pick = shadowHome.getNextStartedActivityForResult();
        shadowHome.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(design)));
        TestBackend.idleUntil(() -> shadowHome.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowHome.getNextStartedActivityForResult();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        cropper.saveAndFinish();
        TestBackend.idleUntil(cropper::isFinishing);
        shadowHome.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        Intent listIntent = shadowHome.getNextStartedActivityForResult().intent;
        assertEquals(ObMockListActivity.class.getName(), listIntent.getComponent().getClassName());
        ObMockListActivity list = Robolectric.buildActivity(ObMockListActivity.class, listIntent).setup().get();
        TestBackend.idleUntil(() -> list.recyclerView.getChildCount() > 0);
        // Page 1 lists 20 of catalogue 44's 21 mockups. Dragged to its end with page 2 failing, the list ends in the
        // retry arrow; its tap, back online, shows the loading row while the page is on its way, then the 21st mockup.
        RecyclerView rows = list.recyclerView;
        TestBackend.idleUntil(() -> list.jsonList.size() == 20);
        Runnable dragUp = () -> TestBackend.dragUp(rows);
        TestBackend.offline("\"page\":2");
        TestBackend.idleUntil(() -> {
            dragUp.run();
            return list.jsonList.size() == 21 && list.jsonList.get(20) != null && rows.findViewHolderForAdapterPosition(20) != null;
        });
        View arrow = rows.findViewHolderForAdapterPosition(20).itemView;
        assertTrue("the row shows its arrow", ((ImageView) arrow.findViewById(R.id.btnLoadMore)).getDrawable() != null && arrow.getHeight() < rows.getHeight() / 2);
        TestBackend.offline(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the snackbar slides out
        int loadingHeight = TestBackend.loadingRowHeight(arrow, rows, list.jsonList, dragUp);
        assertTrue("loading row " + loadingHeight, loadingHeight < rows.getHeight() / 2);
        TestBackend.idleUntil(() -> list.jsonList.size() == 21 && list.jsonList.get(20) != null && list.jsonList.get(20).getJsonId() == 921);
        // the back-to-top button, shown past 20 rows, takes the list up to the first mockup
        TestBackend.tap(list.bottomTopButton);
        shadowOf(Looper.getMainLooper()).idle();
        // the mockup's picture spans its row, and a tap on it opens it
        View picture = list.recyclerView.getChildAt(0).findViewById(R.id.frontCard);
        assertTrue(picture.getWidth() > list.recyclerView.getWidth() / 2);
        TestBackend.tap(picture);
        TestBackend.idleUntil(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        Intent mainIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        ObMockMainActivity mockup = Robolectric.buildActivity(ObMockMainActivity.class, mainIntent).setup().get();
        ImageView placed = mockup.mockupView;
        waitFor(() -> placed.getDrawable() != null && mockup.backgroundImageView.getVisibility() == View.VISIBLE);
        View card = mockup.frontCardView;
        // no panel is open: the tool bar's words are drawn unmarked, as a tap on another panel leaves them
        assertEquals(mockup.getColor(R.color.ob_mock_editorIconColor), ((android.widget.TextView) mockup.findViewById(R.id.txtBtnScale)).getCurrentTextColor());

        // 40 steps right, 40 wider, and the Z rotation panel opens on the upright design; the open panel
        // leaves the card less room, and the design keeps its place on the card (template units of 512).
        press(mockup, R.id.btnPosition, 0, R.id.addPointX, 40);
        press(mockup, R.id.btnSize, 0, R.id.addWidthX, 40);
        press(mockup, R.id.btnRotation, 2, R.id.addRotate, 0);
        assertEquals(0f, placed.getRotation(), 0.01f);
        assertEquals(168f * card.getWidth() / 512, placed.getX(), 1f);
        assertEquals(128f * card.getHeight() / 512, placed.getY(), 1f);
        assertEquals(296f * card.getWidth() / 512, placed.getLayoutParams().width, 1f);
        assertEquals(256f * card.getHeight() / 512, placed.getLayoutParams().height, 1f);
        // The Scale panel marks Fit, the design's scale; Top is drawn unmarked, as a tap on another scale leaves it.
        press(mockup, R.id.btnScale, 0, R.id.btnTopCrop, 0);
        assertEquals(mockup.getColor(R.color.ob_mock_editorIconColor), ((android.widget.TextView) mockup.findViewById(R.id.txtBtnTopCrop)).getCurrentTextColor());

        TestBackend.tap(mockup.findViewById(R.id.btnSave));
        waitFor(() -> {
            Intent next = shadowHome.peekNextStartedActivity();
            return next != null && BgRemoveShareImgActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Uri saved = Uri.parse(shadowHome.getNextStartedActivity().getStringExtra(
                "https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4"));
        Bitmap image;
        try (InputStream in = home.getContentResolver().openInputStream(saved)) {
            image = BitmapFactory.decodeStream(in);
        }
        // The mockup in template units of 512: the design now spans x 168..464, y 128..384.
        int w = image.getWidth(), h = image.getHeight();
        assertEquals(Color.RED, image.getPixel(w * 300 / 512, h * 256 / 512));
        assertEquals(Color.RED, image.getPixel(w * 450 / 512, h * 256 / 512));
        assertEquals(0xFF90A4AE, image.getPixel(w * 150 / 512, h * 256 / 512));
        assertEquals(0xFF90A4AE, image.getPixel(w * 20 / 512, h * 20 / 512));

        shadowOf(mockup).clearNextStartedActivities();
        // the saved mockup's question (Yes closes the mockup screen): No stays on it
        TestBackend.tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_NEGATIVE));
        TestBackend.tap(mockup.findViewById(R.id.btnShare));
        waitFor(() -> shadowOf(mockup).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(mockup).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM) instanceof Uri);

        // Turned, an open panel stands beside the card, which keeps its size, and Save writes the card whole
        // (the capture is at twice the card's size).
        RuntimeEnvironment.setQualifiers("+land");
        ObMockMainActivity wide = Robolectric.buildActivity(ObMockMainActivity.class, mainIntent).setup().get();
        waitFor(() -> wide.mockupView.getDrawable() != null && wide.backgroundImageView.getVisibility() == View.VISIBLE);
        int side = wide.frontCardView.getWidth();
        press(wide, R.id.btnPosition, 0, R.id.addPointX, 0);
        int[] panel = new int[2], at = new int[2];
        wide.textFragmentContainer.getLocationInWindow(panel);
        wide.frontCardView.getLocationInWindow(at);
        assertTrue(at[0] + side <= panel[0]);
        assertEquals(side, wide.frontCardView.getWidth());
        TestBackend.tap(wide.findViewById(R.id.btnSave));
        waitFor(() -> shadowHome.peekNextStartedActivity() != null);
        try (InputStream in = home.getContentResolver().openInputStream(Uri.parse(shadowHome.getNextStartedActivity().getStringExtra(
                "https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4")))) {
            assertEquals(2 * side, BitmapFactory.decodeStream(in).getWidth());
        }
    }
}
