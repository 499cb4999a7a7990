package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.nra.productmarketingmaker.R;
import com.ui.activity.EditorActivity;
import com.ui.view.sticker.StickerView;

import java.nio.file.Files;
import java.time.Duration;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5: the editor shows a stored design's text as a sticker; a text added through the text
 * dialog becomes a second sticker, and undo takes it away again.
 */
@RunWith(RobolectricTestRunner.class)
public class EditDesignTest {

    @Test
    public void editorShowsTheTextAddsOneAndUndoesIt() throws Exception {
        // The row EditActivity stores for a fetched template (backend record 101's design).
        JsonElement record = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data/cards.json")))).getAsJsonArray().get(0);
        JsonListObj page = new GsonBuilder().create().fromJson(record.getAsJsonObject().get("json_data"), JsonListObj.class);
        com.ui.activity.EditActivity.normalizeCardJson(page);
        ArrayList<JsonListObj> pages = new ArrayList<>();
        pages.add(page);
        MultiPageJsonList design = new MultiPageJsonList();
        design.setJsonListObjArrayList(pages);
        int id = Integer.parseInt(new CanvasHelper(RuntimeEnvironment.getApplication()).insertDesign(new GsonBuilder().create().toJson(design)));

        // The editor's filters need a device with OpenGL ES 2.0.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);

        // As EditActivity.openEditor starts the editor.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", ApiEndpoints.defaultVersion);
        bundle.putInt("re_edit_id", id);
        bundle.putBoolean("is_fresh_card", true);
        bundle.putSerializable("multiple_page_json_obj", design);
        intent.putExtra("bundle", bundle);
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        EditorFragment editor = (EditorFragment) activity.getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
        com.ui.TestBackend.idleUntil(() -> editor.hasPageFragment() && texts(editor).size() == 1);
        assertEquals("Modern business card", texts(editor).get(0));

        // The add buttons ignore taps in the editor's first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.getView().findViewById(R.id.btnAddText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(EditTextDialogFragment.class.getName());
        ((EditText) dialog.getDialog().findViewById(R.id.ipText)).setText("Call us today");
        dialog.getDialog().findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, texts(editor).size());
        assertTrue(texts(editor).contains("Call us today"));

        editor.getView().findViewById(R.id.btnUndo).performClick();
        com.ui.TestBackend.idleUntil(() -> texts(editor).size() == 1);
        assertEquals("Modern business card", texts(editor).get(0));
    }

    private static List<String> texts(EditorFragment editor) {
        List<String> texts = new ArrayList<>();
        StickerView view = ((StickerEditFragment) editor.getCurrentFragment()).stickerView;
        if (view != null) {
            for (Sticker sticker : view.getAllSticker()) {
                if (sticker instanceof TextSticker3) {
                    texts.add(((TextSticker3) sticker).getText());
                }
            }
        }
        return texts;
    }
}
