package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nra.productmarketingmaker.R;
import com.ui.activity.EditorActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 23: the editor's link button opens the link sheet (types from link_types.json, the last one,
 * Website, first) on the selected text; the typed link is kept on that text, a malformed website
 * is refused, and an emptied box takes the link off again.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkOptionTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }


    /** The design's text tapped (selected), and the link sheet opened on it. */
    static Dialog openSheet(EditorActivity activity) {
        EditorPageTest.tapDesign(activity, 120, 58);
        // The text panel lies over the bottom bar: its Back closes it, the text stays selected.
        TextEditorPanelFragment panel = (TextEditorPanelFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), TextEditorPanelFragment.class);
        com.ui.TestBackend.tap(panel.cancelButton);
        return linkButton(activity);
    }

    static Dialog linkButton(EditorActivity activity) {
        EditorPageTest.click(activity, R.id.btnAddLink);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("w2");
        return sheet.getDialog();
    }

    static void apply(Dialog sheet, String link) {
        ((EditText) sheet.findViewById(R.id.edtInputLink)).setText(link);
        com.ui.TestBackend.tap(sheet.findViewById(R.id.btnApplyLink));
    }

    static Sticker text(EditorActivity activity) {
        return EditorPageTest.page(activity).stickerView.getAllSticker().get(0);
    }

    @Test
    public void linkAppliedToTheSelectedTextIsKeptAndCanBeTakenOff() throws Exception {
        EditorActivity activity = EditorPageTest.openPage();
        Dialog sheet = openSheet(activity);
        apply(sheet, "https://www.example.com");
        assertFalse(sheet.isShowing());
        assertTrue(text(activity).isStickerLinkAdded());
        assertEquals(1, (int) text(activity).getStickerLink().getLinkId());
        assertEquals("https://www.example.com", text(activity).getStickerLink().getLinkValue());

        // Opened again on the text, still selected (after the button's one-second guard), the
        // sheet shows the stored link; an edit shows its Clear button (below the input bar: the
        // sheet swiped up), and emptied by it and applied, it takes the link off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sheet = linkButton(activity);
        EditText input = sheet.findViewById(R.id.edtInputLink);
        assertEquals("https://www.example.com", input.getText().toString());
        ((BottomSheetDialog) sheet).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        input.setText("https://www.example.org");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.ui.TestBackend.tap(sheet.findViewById(R.id.btnClear));
        com.ui.TestBackend.tap(sheet.findViewById(R.id.btnApplyLink));
        assertFalse(text(activity).isStickerLinkAdded());
    }

    @Test
    public void theTextPanelsLinkTabOpensTheLinkSheet() throws Exception {
        EditorActivity activity = EditorPageTest.openPage();
        EditorPageTest.tapDesign(activity, 120, 58);
        EditorTextToolsTest panel = new EditorTextToolsTest();
        panel.activity = activity;
        panel.tab("Link");
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("xr0");
        apply(sheet.getDialog(), "https://www.example.com");
        assertEquals("https://www.example.com", text(activity).getStickerLink().getLinkValue());
        // restyled by the panel's first theme, the text keeps its link
        panel.tab("Theme");
        com.ui.TestBackend.tap(EditorTextToolsTest.list(panel.find(BackgroundTextureFragment.class)).findViewHolderForAdapterPosition(1).itemView);
        assertEquals("fonts/montserrat_bold.ttf", ((TextSticker3) text(activity)).getFontPath());
        assertEquals("https://www.example.com", text(activity).getStickerLink().getLinkValue());
    }

    /** The page's undo takes the link off the text, and its redo (the page loaded again) brings it back. */
    @Test
    public void undoAndRedoOfALink() throws Exception {
        EditorActivity activity = EditorPageTest.openPage();
        apply(openSheet(activity), "https://www.example.com");
        Sticker linked = text(activity);
        EditDesignTest.undoOrRedo(EditorPageTest.editor(activity), R.id.btnUndo, () -> text(activity) != linked);
        assertFalse(text(activity).isStickerLinkAdded());
        Sticker unlinked = text(activity);
        EditDesignTest.undoOrRedo(EditorPageTest.editor(activity), R.id.btnRedo, () -> text(activity) != unlinked);
        assertTrue(text(activity).isStickerLinkAdded());
        assertEquals("https://www.example.com", text(activity).getStickerLink().getLinkValue());
    }

    /** At the editor's open no layer is picked: a website applied from the bar's Link goes on none. */
    @Test
    public void linkBeforeAnyLayerIsPickedGoesOnNone() throws Exception {
        EditorActivity activity = EditorPageTest.openPage();
        apply(linkButton(activity), "https://www.example.com");
        assertFalse(text(activity).isStickerLinkAdded());
    }

    @Test
    public void malformedWebsiteIsRefused() throws Exception {
        EditorActivity activity = EditorPageTest.openPage();
        Dialog sheet = openSheet(activity);
        apply(sheet, "example");
        assertNotNull(((EditText) sheet.findViewById(R.id.edtInputLink)).getError());
        assertTrue(sheet.isShowing());
        assertFalse(text(activity).isStickerLinkAdded());
    }

    @Test
    public void aTypePickedFromTheTypeListIsKeptWithItsLink() throws Exception {
        EditorActivity activity = EditorPageTest.openPage();
        Dialog sheet = openSheet(activity);
        // The Type button lists the link types beside the input; a tap on Email picks it.
        com.ui.TestBackend.tap(sheet.findViewById(R.id.btnControlDownArrow));
        LinkOptionSheet links = (LinkOptionSheet) activity.getSupportFragmentManager().findFragmentByTag("w2");
        com.ui.TestBackend.tap(links.recyclerLinkOptions.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("mailto:", ((TextView) sheet.findViewById(R.id.txtLink)).getText().toString());
        // Done on the still empty box keeps the sheet open for the address.
        ((EditText) sheet.findViewById(R.id.edtInputLink)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(sheet.isShowing());
        // the preview (below the input bar: the sheet swiped up) shows the address being typed, and its tap opens it
        ((BottomSheetDialog) sheet).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        ((EditText) sheet.findViewById(R.id.edtInputLink)).setText("me@example.com");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        com.ui.TestBackend.tap(sheet.findViewById(R.id.txtLink));
        assertEquals("mailto:me@example.com", shadowOf(activity).getNextStartedActivity().getDataString());
        apply(sheet, "me@example.com");
        assertEquals(2, (int) text(activity).getStickerLink().getLinkId());
        assertEquals("me@example.com", text(activity).getStickerLink().getLinkValue());
    }

    @Test
    public void theKeyboardsDoneAppliesTheTypedLink() throws Exception {
        EditorActivity activity = EditorPageTest.openPage();
        EditText input = openSheet(activity).findViewById(R.id.edtInputLink);
        input.setText("https://www.example.com");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("https://www.example.com", text(activity).getStickerLink().getLinkValue());
    }

    /** From an image: the sticker panel's Link tab (LinkOptionFragment2) opens again on the image's link. */
    @Test
    public void anImageLinkShowsAgainInItsLinkTab() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        com.ui.view.sticker.StickerView page = EditorStickerResultTest.pick(activity);
        EditorTextToolsTest panel = new EditorTextToolsTest();
        panel.activity = activity;
        panel.layout();
        RecyclerView tabs = ((StickerPanelFragment2) panel.find(StickerPanelFragment2.class)).tabRecycler;
        panel.tab(tabs, "Link");
        // typed, and applied by the keyboard's Done
        EditText input = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Ek0")).getDialog().findViewById(R.id.edtInputLink);
        input.setText("https://shop.example.com");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("https://shop.example.com", page.getCurrentSticker().getStickerLink().getLinkValue());

        panel.tab(tabs, "Link");
        Dialog sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Ek0")).getDialog();
        input = sheet.findViewById(R.id.edtInputLink);
        assertEquals("https://shop.example.com", input.getText().toString());
        // an edit shows the Clear button, which empties the box
        input.setText("https://shop.example.org");
        shadowOf(Looper.getMainLooper()).idle();
        com.ui.TestBackend.tap(sheet.findViewById(R.id.btnClear));
        assertEquals("", input.getText().toString());
    }

    /** The bar's sheet on an image picked after a text's link shows the image's link (none), not the text's. */
    @Test
    public void theBarsSheetOnAnImageShowsItsOwnLink() throws Exception {
        EditorActivity activity = EditorPageTest.openPage();
        apply(openSheet(activity), "https://www.example.com");
        // The tool bar is scrolled back to its sticker button.
        android.view.View add = activity.findViewById(R.id.btnSticker);
        add.requestRectangleOnScreen(new android.graphics.Rect(0, 0, add.getWidth(), add.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditorStickerResultTest.pick(activity);
        // the image's panel's Back leaves the image selected
        com.ui.TestBackend.tap(((StickerPanelFragment2) EditorTextToolsTest.find(activity.getSupportFragmentManager(), StickerPanelFragment2.class)).cancelButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", ((EditText) linkButton(activity).findViewById(R.id.edtInputLink)).getText().toString());
    }

    @After
    public void clearStoredLink() {
        EditorDefaults.colorListenerB = null;
        EditorDefaults.colorListenerC = null;
    }
}
