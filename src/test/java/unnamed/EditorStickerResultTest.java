package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.EditorActivity;
import com.ui.fragment.sticker.sticker_options.StickerActivityPortrait;
import com.ui.view.sticker.StickerView;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 6: the editor's sticker button starts StickerActivityPortrait for a result; the sticker
 * picked there comes back to EditorActivity and lands on the page.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorStickerResultTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void pickedStickerReturnsToTheEditor() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        EditorFragment editor = (EditorFragment) activity.getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
        TestBackend.idleUntil(() -> editor.hasPageFragment() && EditDesignTest.texts(editor).size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        editor.getView().findViewById(R.id.btnSticker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StickerActivityPortrait.class.getName(), started.intent.getComponent().getClassName());

        // The sub-screen lists the sticker catalog's images (backend catalog 9 of the graphics sub-category); a tap picks one.
        StickerActivityPortrait picker = Robolectric.buildActivity(StickerActivityPortrait.class, started.intent).setup().get();
        TestBackend.idleUntil(() -> list(picker) != null && list(picker).getAdapter() != null && list(picker).getChildCount() > 0);
        list(picker).getChildAt(0).performClick();
        TestBackend.idleUntil(picker::isFinishing);
        ShadowActivity pickerShadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, pickerShadow.getResultCode());
        Intent result = pickerShadow.getResultIntent();
        String key = "https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4";
        assertTrue(result.getStringExtra(key).endsWith("img_204.png"));

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        StickerView page = ((StickerEditFragment) editor.getCurrentFragment()).stickerView;
        TestBackend.idleUntil(() -> page.getStickerCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One pick, one sticker: the design's text and the picked image.
        assertEquals(2, page.getStickerCount());
        assertTrue(page.getCurrentSticker() instanceof DrawableSticker);
    }

    /** The list of the catalog page that the picker shows. */
    private static RecyclerView list(Activity picker) {
        StickerCategoryFragment host = (StickerCategoryFragment) ((StickerActivityPortrait) picker).getSupportFragmentManager()
                .findFragmentByTag(StickerCategoryFragment.class.getName());
        for (androidx.fragment.app.Fragment page : host.getChildFragmentManager().getFragments()) {
            if (page instanceof StickerListFragment) {
                return ((StickerListFragment) page).recyclerView;
            }
        }
        return null;
    }
}
