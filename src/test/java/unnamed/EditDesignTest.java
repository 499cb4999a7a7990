package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.nra.productmarketingmaker.R;
import com.ui.activity.EditActivity;
import com.ui.activity.EditorActivity;
import com.ui.view.sticker.StickerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5: the editor, opened from a template's preview, shows the design's text as a sticker; a text
 * added through the text dialog becomes a second sticker, a double-tapped text gets new words, and
 * undo takes either back (a drag after the words, first and alone; a scale handle's drag and a
 * pinch each as a step).
 */
@RunWith(RobolectricTestRunner.class)
public class EditDesignTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }


    @Test
    public void editorShowsTheTextAddsOneAndUndoesIt() throws Exception {
        EditorActivity activity = openEditor();
        EditorFragment editor = editor(activity);
        assertEquals("Modern business card", texts(editor).get(0));
        // A turned phone keeps the editor upright: its panels act on their controls only in portrait.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation);

        // The phone's Back closes the text dialog, and Add text (a second later) opens it again.
        com.ui.TestBackend.tap(editor.getView().findViewById(R.id.btnAddText));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(EditTextDialogFragment.class.getName());
        dialog.getDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(dialog.isAdded());
        com.ui.TestBackend.tap(editor.getView().findViewById(R.id.btnAddText));
        dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(EditTextDialogFragment.class.getName());
        ((EditText) dialog.getDialog().findViewById(R.id.ipText)).setText("Call us today");
        com.ui.TestBackend.tap(dialog.getDialog().findViewById(R.id.btnOk));
        assertEquals(2, texts(editor).size());
        assertTrue(texts(editor).contains("Call us today"));
        // The added text is the selected one: the text panel opens on it, on the page as loaded.
        assertTrue(activity.findViewById(R.id.layoutTextFragment).isShown());

        com.ui.TestBackend.tap(editor.getView().findViewById(R.id.btnUndo));
        com.ui.TestBackend.idleUntil(() -> texts(editor).size() == 1);
        assertEquals("Modern business card", texts(editor).get(0));
    }

    @Test
    public void autoParagraphPutsAWordWiderThanTheFieldOnLinesOfItsOwn() throws Exception {
        EditorActivity activity = openEditor();
        EditorFragment editor = editor(activity);
        com.ui.TestBackend.tap(editor.getView().findViewById(R.id.btnAddText));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(EditTextDialogFragment.class.getName());
        com.ui.TestBackend.tap(dialog.getDialog().findViewById(R.id.isAutoParagraph));
        ((EditText) dialog.getDialog().findViewById(R.id.ipText)).setText("Visit us at www.modernbusinesscardsandflyersforeveryone.com");
        com.ui.TestBackend.tap(dialog.getDialog().findViewById(R.id.btnOk));
        String added = texts(editor).get(1);
        assertTrue(added, added.startsWith("Visit us at\nwww.modern"));
    }

    @Test
    public void anUndoClosesThePanelWithTheSelection() throws Exception {
        EditorActivity activity = openEditor();
        EditorFragment editor = editor(activity);
        com.ui.TestBackend.tap(editor.getView().findViewById(R.id.btnAddText));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(EditTextDialogFragment.class.getName());
        ((EditText) dialog.getDialog().findViewById(R.id.ipText)).setText("Call us today");
        com.ui.TestBackend.tap(dialog.getDialog().findViewById(R.id.btnOk));
        // The design's text selected and a step fainter, then Undo, which loads the page again with
        // the added text last: no text stays selected and the panel closes, so no edit goes astray.
        StickerView page = tapTheText(activity);
        EditorTextToolsTest panel = new EditorTextToolsTest();
        panel.activity = activity;
        panel.tab("Opacity");
        com.ui.TestBackend.tap(panel.find(TextOpacityFragment.class).getView().findViewById(R.id.btnControlLeft));
        undoOrRedo(editor, R.id.btnUndo, () -> ((TextSticker3) page.getAllSticker().get(0)).getOpacity() == 100f);
        panel.layout();
        assertNull(page.getCurrentSticker());
        assertFalse(activity.findViewById(R.id.layoutTextFragment).isShown());
    }

    @Test
    public void aDoubleTapOnTheTextEditsItAndUndoRestoresIt() throws Exception {
        EditorActivity activity = openEditor();
        EditorFragment editor = editor(activity);

        // A double tap on the text opens the text dialog on its words.
        tapText(editor, 2);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(EditTextDialogFragment.class.getName());
        EditText input = (EditText) dialog.getDialog().findViewById(R.id.ipText);
        assertEquals("Modern business card", input.getText().toString());
        input.setText("Classic business card");
        com.ui.TestBackend.tap(dialog.getDialog().findViewById(R.id.btnOk));
        assertEquals("Classic business card", texts(editor).get(0));

        // A drag after the edit is a step of its own: the first undo takes back the drag and keeps
        // the new words, a second the words; redo brings back each.
        Point edited = place(editor);
        EditorPageTest.drag(activity, ((StickerEditFragment) editor.getCurrentFragment()).stickerView.getAllSticker().get(0), 30, 20);
        Point dragged = place(editor);
        assertTrue(dragged.x > edited.x + 50 && dragged.y > edited.y + 50);
        undoOrRedo(editor, R.id.btnUndo, () -> place(editor).equals(edited));
        assertEquals("Classic business card", texts(editor).get(0));
        undoOrRedo(editor, R.id.btnUndo, () -> "Modern business card".equals(texts(editor).get(0)));
        assertEquals(edited, place(editor));
        undoOrRedo(editor, R.id.btnRedo, () -> "Classic business card".equals(texts(editor).get(0)));
        assertEquals(edited, place(editor));
        undoOrRedo(editor, R.id.btnRedo, () -> place(editor).equals(dragged));
        assertEquals("Classic business card", texts(editor).get(0));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi")
    public void aScaleHandleDragIsAnUndoStepOfItsOwn() throws Exception {
        EditorActivity activity = openEditor();
        EditorFragment editor = editor(activity);
        StickerView page = tapTheText(activity);
        EditorPageTest.drag(activity, page.getAllSticker().get(0), 30, 20);
        Point dragged = place(editor);

        // The scale handle, drawn at the text's lower right corner at the screen's size (a phone's
        // density, where the handles of this small text stand apart), dragged from its lower outer
        // side (the flip handle above takes a touch nearer), 40 dp right and 20 down.
        EditorPageTest.render(activity);
        StickerIcon handle = page.icons.get(1);
        java.util.function.DoubleSupplier size = () -> ((TextSticker3) page.getAllSticker().get(0)).getTextSize();
        double designed = size.getAsDouble();
        float dp = activity.getResources().getDisplayMetrics().density;
        EditorPageTest.drag(activity, new PointF(handle.getX() + 12 / page.currentZoom, handle.getY() + 24 / page.currentZoom), 40 * dp, 20 * dp);
        assertTrue(size.getAsDouble() > designed * 50 / 36);
        // Its grey ring shows only while the finger holds it.
        assertFalse(handle.highlighted);
        undoOrRedo(editor, R.id.btnUndo, () -> size.getAsDouble() == designed);
        assertEquals(dragged, place(editor));
        undoOrRedo(editor, R.id.btnRedo, () -> size.getAsDouble() > designed * 50 / 36);
        assertEquals(dragged, place(editor));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi")
    public void theFlipAndDeleteHandlesAreUndoSteps() throws Exception {
        EditorActivity activity = openEditor();
        EditorFragment editor = editor(activity);
        StickerView page = tapTheText(activity);
        // The flip handle, drawn at the text's upper right corner, tapped at its centre: Undo takes its flip back.
        EditorPageTest.render(activity);
        StickerIcon flip = page.icons.get(0);
        EditorPageTest.drag(activity, new PointF(flip.getX(), flip.getY()), 0, 0);
        assertTrue(page.getAllSticker().get(0).isStickerFlipHorizontally());
        undoOrRedo(editor, R.id.btnUndo, () -> !page.getAllSticker().get(0).isStickerFlipHorizontally());
        tapTheText(activity);
        // The delete handle, drawn at the text's upper left corner at the screen's size (a phone's
        // density), tapped on its upper side (the rotate handle below takes a touch nearer): the
        // text goes, and Undo brings it back.
        EditorPageTest.render(activity);
        StickerIcon handle = page.icons.get(3);
        EditorPageTest.drag(activity, new PointF(handle.getX(), handle.getY() - 24 / page.currentZoom), 0, 0);
        assertTrue(texts(editor).isEmpty());
        undoOrRedo(editor, R.id.btnUndo, () -> texts(editor).size() == 1);
    }

    @Test
    public void aFreeUsersWatermarkXAndSaveOfThreePagesOfferTheUpgrade() throws Exception {
        EditorActivity activity = openEditor();
        EditorFragment editor = editor(activity);
        // The watermark's x, drawn at the page's zoom: tapped at its place on the page.
        android.view.View x = ((StickerEditFragment) editor.getCurrentFragment()).watermarkCloseView;
        android.view.View mark = (android.view.View) x.getParent();
        EditorPageTest.drag(activity, new PointF(mark.getLeft() + x.getLeft() + x.getWidth() / 2f, mark.getTop() + x.getTop() + x.getHeight() / 2f), 0, 0);
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, upgrade.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        assertEquals("water_mark", upgrade.getBundleExtra("bundle").getString("come_from"));

        // Save of three pages offers the upgrade: its close closes it (the editor takes the next
        // Save), its button opens the upgrade screen.
        DialogFragment pages = EditorPageTest.openPages(activity);
        for (int i = 0; i < 2; i++) {
            com.ui.TestBackend.tap(pages.getDialog().findViewById(R.id.btnAddPage));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        com.ui.TestBackend.tap(pages.getDialog().findViewById(R.id.btnClose));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        com.ui.TestBackend.tap(editor.getView().findViewById(R.id.btnSave));
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.ui.TestBackend.tap(offer.findViewById(R.id.btnClose));
        assertFalse(offer.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.ui.TestBackend.tap(editor.getView().findViewById(R.id.btnSave));
        com.ui.TestBackend.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnPurchase));
        assertEquals("pro_card", shadowOf(activity).getNextStartedActivity().getBundleExtra("bundle").getString("come_from"));
    }

    /** Close's Save as draft: the draft's card in My Designs shows the page as it was left (its words), not the template's plain sample. */
    @Test
    public void aDraftsCardShowsItsPage() throws Exception {
        EditorActivity activity = openEditor();
        EditorPageTest.click(activity, R.id.btnClose);
        com.ui.TestBackend.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        com.ui.TestBackend.idleUntil(activity::isFinishing);
        com.ui.TestBackend.allowExactAlarms();
        com.ui.activity.NEWBusinessCardMainActivity home = Robolectric.buildActivity(com.ui.activity.NEWBusinessCardMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.ui.activity.NEWBusinessCardMainActivity.class)).setup().get();
        android.view.View picture = com.ui.activity.EditTemplateTest.openMyDesigns(home).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDesign);
        android.graphics.Bitmap shown = android.graphics.Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        picture.draw(new android.graphics.Canvas(shown));
        int dark = 0;
        for (int y = 0; y < shown.getHeight(); y++) {
            for (int x = 0; x < shown.getWidth(); x++) {
                int pixel = shown.getPixel(x, y);
                if (android.graphics.Color.alpha(pixel) == 255 && android.graphics.Color.red(pixel) < 128) dark++;
            }
        }
        assertTrue(dark > 0);
    }

    /** A tap on the design's text selects it; the page's sticker view. */
    static StickerView tapTheText(EditorActivity activity) {
        EditorPageTest.tapDesign(activity, 120, 58);
        return ((StickerEditFragment) editor(activity).getCurrentFragment()).stickerView;
    }

    @Test
    public void aPinchScalesTheTextAsAnUndoStep() throws Exception {
        EditorActivity activity = openEditor();
        EditorFragment editor = editor(activity);
        StickerView page = tapTheText(activity);
        TextSticker3 text = (TextSticker3) page.getAllSticker().get(0);

        // Two fingers along the text, the second drawn 30 px further out: larger, not turned.
        PointF centre = text.getMappedCenterPoint();
        EditorPageTest.pinch(activity, new PointF(centre.x - 150, centre.y), new PointF(centre.x + 100, centre.y), 30, 0);
        assertTrue(text.getTextSize() > 45);
        assertEquals(0, text.getCurrentAngle(), 1);
        java.util.function.DoubleSupplier size = () -> ((TextSticker3) page.getAllSticker().get(0)).getTextSize();
        undoOrRedo(editor, R.id.btnUndo, () -> size.getAsDouble() == 36);
        undoOrRedo(editor, R.id.btnRedo, () -> size.getAsDouble() > 45);
    }

    /** A tap on undo or redo (each takes taps again after 150 ms), till the page shows the step. */
    public static void undoOrRedo(EditorFragment editor, int button, java.util.function.BooleanSupplier shown) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        com.ui.TestBackend.tap(editor.getView().findViewById(button));
        com.ui.TestBackend.idleUntil(shown);
    }

    /** Where the page's first layer, the design's text, lies: its top left, in the page's units. */
    static Point place(EditorFragment editor) {
        float[] corners = ((StickerEditFragment) editor.getCurrentFragment()).stickerView.getAllSticker().get(0).getMappedBoundPoints();
        return new Point(Math.round(corners[0]), Math.round(corners[1]));
    }

    /** The editor as the template's preview opens it: backend template 101 in EditActivity, then Edit. */
    public static EditorActivity openEditor() throws Exception {
        com.ui.TestBackend.start();
        // The editor's filters need a device with OpenGL ES 2.0.
        ConfigurationInfo gles2 = new ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);

        // As HomeFragment.openEditor starts the preview of a server template.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class);
        intent.putExtra("is_offline", 0);
        intent.putExtra("json_id", 101);
        intent.putExtra("sample_img", "card_101.png");
        intent.putExtra("sample_width", 1050f);
        intent.putExtra("sample_height", 600f);
        intent.putExtra("is_free_template", 1);
        EditActivity preview = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        com.ui.TestBackend.tap(preview.findViewById(R.id.btnEdit));
        com.ui.TestBackend.idleUntil(() -> shadowOf(preview).peekNextStartedActivity() != null);
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        EditorFragment editor = editor(activity);
        com.ui.TestBackend.idleUntil(() -> editor.hasPageFragment() && texts(editor).size() == 1);
        // The editor's buttons ignore taps in its first second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    static EditorFragment editor(EditorActivity activity) {
        return (EditorFragment) activity.getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
    }

    /** A finger's taps (one or a quick double) on the page at the design's text (its first sticker). */
    static TextSticker3 tapText(EditorFragment editor, int taps) {
        StickerView page = ((StickerEditFragment) editor.getCurrentFragment()).stickerView;
        TextSticker3 text = (TextSticker3) page.getAllSticker().get(0);
        PointF centre = text.getMappedCenterPoint();
        for (int i = 0; i < taps; i++) {
            long now = SystemClock.uptimeMillis();
            page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre.x, centre.y, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, centre.x, centre.y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    static List<String> texts(EditorFragment editor) {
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
