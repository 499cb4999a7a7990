package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.nra.productmarketingmaker.R;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ui.DeviceMedia;
import com.ui.TestBackend;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 17: the image tools of the home tools tab: pick, crop, the tool opens on the cropped image and saves. */
@RunWith(RobolectricTestRunner.class)
public class HomeImageToolsTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Overlay: the overlays tab's item is blended over the square crop, and the blend is what Save writes. */
    @Test
    public void overlayPickedFromItsTabIsSaved() throws Exception {
        BaseFragmentActivity host = pickAndCrop(R.id.image_overlay, 11);
        ImageOverlayEditorFragment overlay = (ImageOverlayEditorFragment) host.currentFragment;
        TestBackend.idleUntil(() -> overlay.tabAdapter.fragmentList.size() == 2);
        TabLayout tabs = host.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).view.performClick(); // the backend's "Overlays" catalogue
        ErrorFragment page = (ErrorFragment) overlay.tabAdapter.fragmentList.get(1);
        TestBackend.idleUntil(() -> page.listAllBg != null && page.listAllBg.getChildCount() == 1);
        page.listAllBg.getChildAt(0).performClick();
        TestBackend.idleUntil(() -> overlay.bitmapOverlay != null);

        Bitmap saved = save(host);
        // The picked photo was cut square; the overlay lightens its blue square.
        assertEquals(saved.getWidth(), saved.getHeight());
        int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Integer.toHexString(centre), Color.blue(centre) == 255 && Color.red(centre) > 64);
    }

    /** Frame: the frame catalogue's frame goes round the photo, and Save writes the framed photo. */
    @Test
    public void framePickedFromItsCatalogueIsSaved() throws Exception {
        BaseFragmentActivity host = pickAndCrop(R.id.products_frame, 15);
        FrameToolFragment frame = (FrameToolFragment) host.currentFragment;
        TabLayout tabs = host.findViewById(R.id.tabLayout);
        TestBackend.idleUntil(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).view.performClick(); // the backend's "Frames" catalogue
        CatalogListFragment page = (CatalogListFragment) frame.tabAdapter.fragmentList.get(1);
        TestBackend.idleUntil(() -> page.recyclerView != null && page.recyclerView.getChildCount() == 1);
        page.recyclerView.getChildAt(0).performClick();
        TestBackend.idleUntil(() -> frame.frameImageView.getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // Save ignores taps in its first 2 s

        Bitmap saved = save(host);
        // The stand-in frame is an orange border round a clear middle: the photo's blue square shows there.
        assertEquals(0xFFFFA726, saved.getPixel(2, 2));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    /**
     * Adjustment: a tint picked on the tint tab goes over the crop at half strength, and Save writes
     * it at the design's size. (The sliders' filters render through OpenGL's EGL, which this host
     * lacks.)
     */
    @Test
    public void adjustmentTintIsSaved() throws Exception {
        // The device has OpenGL ES 2.0, which the adjustment screen's filters need.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
        BaseFragmentActivity host = pickAndCrop(R.id.image_adjustment, 13);
        JsonListObj design = (JsonListObj) host.currentFragment.getArguments().getSerializable("json_obj");
        host.findViewById(R.id.btnTint).performClick();
        TestBackend.idleUntil(() -> host.findViewById(R.id.listAllFont) != null
                && ((RecyclerView) host.findViewById(R.id.listAllFont)).getChildCount() > 5);
        RecyclerView colours = host.findViewById(R.id.listAllFont);
        colours.getChildAt(5).performClick(); // red: after the pickers' cell, black, white, green and blue
        shadowOf(Looper.getMainLooper()).idle();
        // A second tap marks it; its mark opens the intensity bar, stepped up from 50 to 60.
        colours.getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        colours.getChildAt(5).findViewById(R.id.imgSelectRight).performClick();
        View intensity = host.findViewById(R.id.layAdjustmentTintIntensity);
        assertEquals(View.VISIBLE, intensity.getVisibility());
        for (int i = 0; i < 10; i++) {
            intensity.findViewById(R.id.btnControlRight).performClick();
        }

        Bitmap saved = save(host);
        assertEquals(saved.getWidth(), (int) design.getWidth());
        int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // 60 % red over the blue square
        assertTrue(Integer.toHexString(centre), Math.abs(Color.red(centre) - 153) < 8 && Math.abs(Color.blue(centre) - 102) < 8);
    }

    /**
     * Filter: a tap on a filter name reaches the filter screen, and Save writes its image. The
     * filters render through OpenGL's EGL, which this host lacks: the image stays as picked here.
     */
    @Test
    public void filterTappedReachesTheScreenAndSaves() throws Exception {
        BaseFragmentActivity host = pickAndCrop(R.id.filter_images, 12);
        ImageFilterEditorFragment filter = (ImageFilterEditorFragment) host.currentFragment;
        RecyclerView list = host.findViewById(R.id.listAllBg);
        TestBackend.idleUntil(() -> list.getChildCount() > 2);
        list.getChildAt(2).performClick();
        assertEquals("Crosshatch", filter.selectedFilter);

        Bitmap saved = save(host);
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    /** Save writes the image to the device's pictures and opens the tools' share screen with it. */
    private static Bitmap save(BaseFragmentActivity host) throws Exception {
        host.currentFragment.getView().findViewById(R.id.btnSave).performClick();
        TestBackend.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(BgRemoveShareImgActivity.class.getName(), share.getComponent().getClassName());
        return DeviceMedia.read(share.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4"));
    }

    /** Tools tab: tool -> system picker -> cropper -> the tool's screen in the fragment host. */
    private BaseFragmentActivity pickAndCrop(int tool, int screen) throws Exception {
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        home.showTab(2); // the Tools tab
        shadowOf(Looper.getMainLooper()).idle();
        HomeToolsFragment tools = (HomeToolsFragment) home.getCurrentFragment();
        File input = DeviceMedia.blueSquare("photo.png");
        DeviceMedia.install();

        tools.getView().findViewById(tool).performClick();
        ShadowActivity shadowHome = shadowOf(home);
        ShadowActivity.IntentForResult pick = shadowHome.getNextStartedActivityForResult();
        shadowHome.clearNextStartedActivities();
        shadowHome.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(input)));
        TestBackend.idleUntil(() -> shadowHome.peekNextStartedActivityForResult() != null);

        // The cropper runs on the picked image and returns its crop to the tools tab.
        ShadowActivity.IntentForResult crop = shadowHome.getNextStartedActivityForResult();
        shadowHome.clearNextStartedActivities();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        cropper.saveAndFinish();
        ShadowActivity shadowCropper = shadowOf(cropper);
        TestBackend.idleUntil(cropper::isFinishing);
        shadowHome.receiveResult(crop.intent, shadowCropper.getResultCode(), shadowCropper.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        Intent open = shadowHome.getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(screen, open.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The tool's screen is up on the design the tools tab built from the crop.
        assertTrue(host.currentFragment.isResumed() && host.currentFragment.getView() != null);
        return host;
    }
}
