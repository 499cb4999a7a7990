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
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.StorageVolumeBuilder;

/** Job 17: the image tools of the home tools tab: pick, crop, and the tool opens on the cropped image. */
@RunWith(RobolectricTestRunner.class)
public class HomeImageToolsTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void overlayToolOpensEditorWithSquareCrop() throws Exception {
        BaseFragmentActivity host = pickAndCrop(R.id.image_overlay, 11);
        assertTrue(host.currentFragment instanceof ImageOverlayEditorFragment);
        // The overlay canvas is square: the cropper cut the picked image to 500 x 500 at most.
        Bitmap cropped = croppedImage(host);
        assertEquals(cropped.getWidth(), cropped.getHeight());
    }

    @Test
    public void adjustmentToolOpensOnTheCroppedImage() throws Exception {
        // The device has OpenGL ES 2.0, which the adjustment filters need.
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
        BaseFragmentActivity host = pickAndCrop(R.id.image_adjustment, 13);
        assertTrue(host.currentFragment instanceof PhotoFragment);
        JsonListObj design = (JsonListObj) host.currentFragment.getArguments().getSerializable("json_obj");
        Bitmap cropped = croppedImage(host);
        assertEquals(cropped.getWidth(), (int) design.getWidth());
    }

    /** Save on the overlay and the adjustment screens writes the image and opens the tools' share screen with it. */
    @Test
    public void overlayAndAdjustmentSaveOpenShare() throws Exception {
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(gl);
        // The device's primary shared storage, where MediaStore saves pictures.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                new StorageVolumeBuilder("emulated", Environment.getExternalStorageDirectory(), "Internal storage",
                        Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        for (int[] tool : new int[][] {{R.id.image_overlay, 11}, {R.id.image_adjustment, 13}}) {
            BaseFragmentActivity host = pickAndCrop(tool[0], tool[1]);
            host.currentFragment.getView().findViewById(R.id.btnSave).performClick();
            TestBackend.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
            Intent share = shadowOf(host).getNextStartedActivity();
            assertEquals(BgRemoveShareImgActivity.class.getName(), share.getComponent().getClassName());
            String saved = share.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
            assertTrue(String.valueOf(saved), saved != null && !saved.isEmpty());
        }
    }

    /** Tools tab: tool -> system picker -> cropper -> the tool's screen in the fragment host. */
    private BaseFragmentActivity pickAndCrop(int tool, int screen) throws Exception {
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        home.showTab(2); // the Tools tab
        shadowOf(Looper.getMainLooper()).idle();
        HomeToolsFragment tools = (HomeToolsFragment) home.getCurrentFragment();
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File input = new File(home.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(input)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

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

    private static Bitmap croppedImage(BaseFragmentActivity host) {
        JsonListObj design = (JsonListObj) host.currentFragment.getArguments().getSerializable("json_obj");
        File cropped = new File(Uri.parse(design.getBackgroundJson().getBackgroundImage()).getPath());
        assertTrue(cropped.exists());
        return BitmapFactory.decodeFile(cropped.getPath());
    }
}
