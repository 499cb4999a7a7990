package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.BaseFragmentActivity;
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
import org.robolectric.shadows.ShadowActivity;

/** Job 17: an image tool from the home tools tab: pick, crop square, open the overlay editor on it. */
@RunWith(RobolectricTestRunner.class)
public class HomeImageToolsTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void overlayToolOpensEditorWithCroppedImage() throws Exception {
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

        tools.getView().findViewById(R.id.image_overlay).performClick();
        ShadowActivity shadowHome = shadowOf(home);
        ShadowActivity.IntentForResult pick = shadowHome.getNextStartedActivityForResult();
        shadowHome.clearNextStartedActivities();
        shadowHome.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(input)));
        TestBackend.idleUntil(() -> shadowHome.peekNextStartedActivityForResult() != null);

        // The cropper runs on the picked image and returns its square crop to the tools tab.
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
        assertEquals(11, open.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageOverlayEditorFragment editor = (ImageOverlayEditorFragment) host.currentFragment;
        // The editor is up on the design the tools tab built from the crop.
        assertTrue(editor.isResumed() && editor.getView() != null);
        JsonListObj design = (JsonListObj) editor.getArguments().getSerializable("json_obj");
        assertEquals(500, (int) design.getWidth());
        String background = design.getBackgroundJson().getBackgroundImage();
        File cropped = new File(Uri.parse(background).getPath());
        assertTrue(cropped.exists());
        Bitmap croppedBitmap = android.graphics.BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(croppedBitmap.getWidth(), croppedBitmap.getHeight());
    }
}
