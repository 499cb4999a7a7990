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

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.EditorActivity;
import com.ui.fragment.background.new_ui.BackgroundActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 5 (background): the editor's background panel opens the background screen, which lists the
 * backend's background catalogue; the picked background, cropped, becomes the page's background.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorBackgroundTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void pickedBackgroundBecomesThePagesBackground() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        EditorFragment editor = (EditorFragment) activity.getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
        TestBackend.idleUntil(() -> editor.hasPageFragment() && EditDesignTest.texts(editor).size() == 1);
        StickerEditFragment page = (StickerEditFragment) editor.getCurrentFragment();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The background panel, its edit tab, and the tab's button for the backend's backgrounds.
        editor.getView().findViewById(R.id.btnBackgroundImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BackgroundDialogFragment panel = (BackgroundDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BackgroundDialogFragment.class.getName());
        panel.getChildFragmentManager().findFragmentByTag(BackgroundOptionsFragment.class.getName())
                .getView().findViewById(R.id.btnBgStock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BackgroundActivityPortrait.class.getName(), started.intent.getComponent().getClassName());

        // The screen lists the images of backend catalogue 3 (the background sub-category); a tap
        // picks the first and sends it to the crop screen.
        BackgroundActivityPortrait picker = Robolectric.buildActivity(BackgroundActivityPortrait.class, started.intent).setup().get();
        TestBackend.idleUntil(() -> list(picker) != null && list(picker).getChildCount() > 0);
        list(picker).getChildAt(0).performClick();
        TestBackend.idleUntil(() -> shadowOf(picker).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        // The crop screen (a library; its stand-in reads no remote image) hands back its output file.
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        TestBackend.idleUntil(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        String key = "https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4";
        String path = result.getStringExtra(key);
        assertEquals(cropped.toString(), path);

        // Back in the editor, the crop is the page's background.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        TestBackend.idleUntil(() -> path.equals(page.backgroundSettings.getBackgroundImage()));
    }

    /** The list of the catalogue page that the background screen shows. */
    private static RecyclerView list(BackgroundActivityPortrait picker) {
        BackgroundFragment host = (BackgroundFragment) picker.getSupportFragmentManager()
                .findFragmentByTag(BackgroundFragment.class.getName());
        if (host == null || host.pagerAdapter == null || !(host.pagerAdapter.currentFragment instanceof BackgroundListFragment)) {
            return null;
        }
        return ((BackgroundListFragment) host.pagerAdapter.currentFragment).recyclerView;
    }
}
