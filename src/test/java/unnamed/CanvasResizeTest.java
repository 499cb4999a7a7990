package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 8 in the editor: the resize tool's panel lists the ratio asset's sizes, marks the tapped one
 * and shows the card whole above it, at the picked size's ratio; Apply asks a
 * purchaser whether to change this design or make a new one at the picked size, and sends anyone
 * else to the upgrade screen with the picked size. The list's Custom entry takes a typed size.
 */
@RunWith(RobolectricTestRunner.class)
public class CanvasResizeTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }


    @Test
    public void appliedSizeChangesThePageAfterThePurchase() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        EditorFragment editor = EditDesignTest.editor(activity);
        StickerEditFragment page = (StickerEditFragment) editor.getCurrentFragment();
        // An image sticker on the page, its panel closed by its Back: the panel of sizes opens all the same.
        EditorStickerResultTest.pick(activity);
        com.ui.TestBackend.tap(EditorTextToolsTest.find(activity.getSupportFragmentManager(), StickerPanelFragment2.class).getView().findViewById(R.id.btnCancel));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A pictogram from its panel, its panel closed too.
        View pictogramButton = editor.getView().findViewById(R.id.btnPictogram);
        pictogramButton.requestRectangleOnScreen(new android.graphics.Rect(0, 0, pictogramButton.getWidth(), pictogramButton.getHeight()), true);
        com.ui.TestBackend.tap(pictogramButton);
        StickerFragment icons = (StickerFragment) activity.getSupportFragmentManager().findFragmentByTag(StickerFragment.class.getName());
        com.ui.TestBackend.tap(((RecyclerView) EditorTextToolsTest.first(icons.getView(), RecyclerView.class)).getChildAt(1));
        com.ui.TestBackend.tap(icons.getView().findViewById(R.id.btnCancel));
        // The text picked by a tap and let go by its panel's Back: a layer current from here on draws its frame.
        EditDesignTest.tapTheText(activity);
        com.ui.TestBackend.tap(EditorTextToolsTest.findText(activity.getWindow().getDecorView(), "Back"));
        float left = page.stickerView.getAllSticker().get(0).getMappedBound().left / page.stickerView.getWidth();
        RectF image = page.stickerView.getAllSticker().get(1).getMappedBound();
        float[] place = {image.left / page.stickerView.getWidth(), image.top / page.stickerView.getHeight()};
        EditorPageTest.render(activity);
        RectF pictogram = page.stickerView.getAllSticker().get(2).getMappedBound();
        float[] pictogramPlace = {pictogram.left / page.stickerView.getWidth(), pictogram.top / page.stickerView.getHeight(), pictogram.right / page.stickerView.getWidth()};
        float shape = pictogram.width() / pictogram.height();
        CanvasResizeFragment panel = openPanel(activity, editor);
        cardAbovePanel(panel, page, 1050f / 600f);
        CanvasRatio square = tapSize(panel, 1080, 1080);
        cardAbovePanel(panel, page, 1f);
        // The tried size shows the text as Apply lays it out (below), not stretched with the card.
        RectF tried = page.stickerView.getAllSticker().get(0).getMappedBound();
        float[] triedText = {tried.top / page.stickerView.getHeight(), tried.bottom / page.stickerView.getHeight()};

        // Without the purchase Apply opens the upgrade screen with the picked size; the page keeps its size.
        com.ui.TestBackend.tap(panel.applyButton);
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals(3, upgrade.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        assertEquals("auto_resize", upgrade.getBundleExtra("bundle").getString("come_from"));
        assertEquals(String.valueOf(square.getNo()), upgrade.getBundleExtra("bundle").getString("extra_parameter_1"));
        // Back closes the panel: the tried size goes with it, the page keeps its size.
        activity.onBackPressed();
        shownRect(page);
        assertEquals(1050f, page.pageData.getWidth(), 0f);
        cardAbovePanel(panel = openPanel(activity, editor), page, 1050f / 600f);
        tapSize(panel, 1080, 1080);

        // Bought (the state a completed purchase leaves): Apply, then "modify existing".
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            com.ui.TestBackend.tap(panel.applyButton);
            choose(activity, DialogInterface.BUTTON_NEGATIVE);
            assertEquals(1080f, page.pageData.getWidth(), 0f);
            assertEquals(1080f, page.pageData.getHeight(), 0f);
            assertEquals(square.getNo(), page.pageData.getResizeRatioItem().getNo());
            // The card shows whole at the new ratio inside the page's area, with the design's text.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View shown = page.canvasLayout;
            int[] at = new int[2];
            shown.getLocationInWindow(at);
            assertEquals(shown.getWidth(), shown.getHeight());
            // The panel is closed: the card is back at its size, no longer moved above the panel.
            assertEquals(shown.getWidth(), shownRect(page).width(), 1f);
            assertTrue(at[0] + "," + shown.getWidth(), at[0] >= 0 && at[0] + shown.getWidth() <= activity.getWindow().getDecorView().getWidth());
            assertEquals(1, EditDesignTest.texts(editor).size());
            // The text keeps its place relative to the page, the image sticker too, whole on it, with no panel of its own opened.
            assertEquals(left, page.stickerView.getAllSticker().get(0).getMappedBound().left / page.stickerView.getWidth(), 0.005f);
            RectF text = page.stickerView.getAllSticker().get(0).getMappedBound();
            assertArrayEquals(triedText, new float[] {text.top / page.stickerView.getHeight(), text.bottom / page.stickerView.getHeight()}, 0.005f);
            image = page.stickerView.getAllSticker().get(1).getMappedBound();
            assertEquals(place[0], image.left / page.stickerView.getWidth(), 0.005f);
            assertEquals(place[1], image.top / page.stickerView.getHeight(), 0.005f);
            assertTrue(image.right <= page.stickerView.getWidth() && image.bottom <= page.stickerView.getHeight());
            assertNull(EditorTextToolsTest.find(activity.getSupportFragmentManager(), StickerPanelFragment2.class));
            assertNull(page.stickerView.getCurrentSticker());
            // Undo takes the size back, the card at its first ratio; Redo brings the square again.
            EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> page.pageData.getWidth() == 1050f);
            assertEquals(1050f / 600f, shownRect(page).width() / shownRect(page).height(), 0.02f);
            assertNull(page.stickerView.getCurrentSticker());
            EditDesignTest.undoOrRedo(editor, R.id.btnRedo, () -> page.pageData.getWidth() == 1080f);
            assertEquals(1f, shownRect(page).width() / shownRect(page).height(), 0.02f);
            assertNull(page.stickerView.getCurrentSticker());

            // Once more to a page as high again as wide, on a narrower card: the pictogram keeps its place and width relative to the page, and its shape.
            panel = openPanel(activity, editor);
            cardAbovePanel(panel, page, 1f);
            tapSize(panel, 1080, 1920);
            cardAbovePanel(panel, page, 1080f / 1920f);
            com.ui.TestBackend.tap(panel.applyButton);
            choose(activity, DialogInterface.BUTTON_NEGATIVE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            EditorPageTest.render(activity);
            pictogram = page.stickerView.getAllSticker().get(2).getMappedBound();
            assertArrayEquals(pictogramPlace, new float[] {pictogram.left / page.stickerView.getWidth(), pictogram.top / page.stickerView.getHeight(), pictogram.right / page.stickerView.getWidth()}, 0.005f);
            assertEquals(shape, pictogram.width() / pictogram.height(), 0.2f);
            assertTrue(pictogram.bottom <= page.stickerView.getHeight());
            // None selected till the user taps one: the text then is.
            assertNull(page.stickerView.getCurrentSticker());
            Sticker words = page.stickerView.getAllSticker().get(0);
            EditorPageTest.drag(activity, words, 0, 0);
            assertEquals(words, page.stickerView.getCurrentSticker());
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void newDesignOpensAtTheTypedSize() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        EditorFragment editor = EditDesignTest.editor(activity);
        com.ui.view.sticker.StickerView layers = ((StickerEditFragment) editor.getCurrentFragment()).stickerView;
        float left = layers.getAllSticker().get(0).getMappedBound().left / layers.getWidth();
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            CanvasResizeFragment panel = openPanel(activity, editor);
            cardAbovePanel(panel, (StickerEditFragment) editor.getCurrentFragment(), 1050f / 600f);
            // The list's Custom entry opens the custom size dialog: width and height typed, Create.
            tapSize((CanvasResizeListFragment) panel.pagerAdapter.fragments.get(0), 1, 1);
            Dialog custom = ShadowDialog.getLatestDialog();
            EditText width = custom.findViewById(R.id.edit_text_width);
            EditText height = custom.findViewById(R.id.edit_text_height);
            Button create = custom.findViewById(R.id.btn_create);
            assertEquals(activity.getString(R.string.editorctl_width_hint), width.getHint().toString());
            assertEquals(activity.getString(R.string.editorctl_height_hint), height.getHint().toString());
            assertEquals(activity.getString(R.string.editorctl_create), create.getText().toString());
            width.setText("1600");
            height.setText("900");
            com.ui.TestBackend.tap(create);
            assertFalse(custom.isShowing());
            cardAbovePanel(panel, (StickerEditFragment) editor.getCurrentFragment(), 1600f / 900f);
            com.ui.TestBackend.tap(panel.applyButton);
            choose(activity, DialogInterface.BUTTON_POSITIVE);

            // The copy opens in a new editor, at the typed size, with the design's text.
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(EditorActivity.class.getName(), next.getComponent().getClassName());
            EditorActivity copy = Robolectric.buildActivity(EditorActivity.class, next).setup().get();
            EditorFragment copyEditor = EditDesignTest.editor(copy);
            com.ui.TestBackend.idleUntil(() -> copyEditor.hasPageFragment() && EditDesignTest.texts(copyEditor).size() == 1);
            JsonListObj page = ((StickerEditFragment) copyEditor.getCurrentFragment()).pageData;
            assertEquals(1600f, page.getWidth(), 0f);
            assertEquals(900f, page.getHeight(), 0f);
            assertEquals("Modern business card", EditDesignTest.texts(copyEditor).get(0));
            // The text keeps its place relative to the page, and lies whole on it.
            com.ui.view.sticker.StickerView copyLayers = ((StickerEditFragment) copyEditor.getCurrentFragment()).stickerView;
            RectF text = copyLayers.getAllSticker().get(0).getMappedBound();
            assertEquals(left, text.left / copyLayers.getWidth(), 0.005f);
            assertTrue(text.right <= copyLayers.getWidth() && text.bottom <= copyLayers.getHeight());
            // Five sizes tried on the copy (its card's height rounds on this screen), each closed by Close or Back: the text stays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            int[][] sizes = {{1080, 1080}, {1080, 1350}, {1080, 1920}, {1200, 1200}, {820, 312}};
            for (int i = 0; i < sizes.length; i++) {
                CanvasResizeFragment tried = openPanel(copy, copyEditor);
                tapSize(tried, sizes[i][0], sizes[i][1]);
                shownRect((StickerEditFragment) copyEditor.getCurrentFragment());
                if (i % 2 == 0) {
                    com.ui.TestBackend.tap(tried.closeButton);
                } else {
                    copy.onBackPressed();
                }
                shownRect((StickerEditFragment) copyEditor.getCurrentFragment());
            }
            RectF kept = copyLayers.getAllSticker().get(0).getMappedBound();
            assertEquals(text.top / copyLayers.getHeight(), kept.top / copyLayers.getHeight(), 0.0002f);
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    /** The editor's resize tool, at the end of the bottom row, opens its panel of sizes. */
    static CanvasResizeFragment openPanel(EditorActivity activity, EditorFragment editor) {
        activity.findViewById(R.id.layBottomTools).scrollTo(10000, 0);
        com.ui.TestBackend.tap(editor.getView().findViewById(R.id.btnCanvasResize));
        CanvasResizeFragment panel = (CanvasResizeFragment) activity.getSupportFragmentManager().findFragmentByTag(CanvasResizeFragment.class.getName());
        assertNotNull("resize panel not shown", panel);
        return panel;
    }

    /** Taps the size of the first tab (the ratio asset's sizes) with this width and height; the list marks it. */
    static CanvasRatio tapSize(CanvasResizeFragment panel, int width, int height) {
        CanvasResizeListFragment tab = (CanvasResizeListFragment) panel.pagerAdapter.fragments.get(0);
        CanvasRatio size = tapSize(tab, width, height);
        assertEquals(size.getNo(), tab.adapter.selectedNo);
        return size;
    }

    /** The card as the screen shows it, through the moves of the views that hold it. */
    static RectF shownRect(StickerEditFragment page) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drawn, as the screen draws each frame (a pictogram knows the size of its row of copies once drawn).
        EditorPageTest.render(page.getActivity());
        Matrix toWindow = new Matrix();
        page.canvasLayout.transformMatrixToGlobal(toWindow);
        RectF card = new RectF(0, 0, page.canvasLayout.getWidth(), page.canvasLayout.getHeight());
        toWindow.mapRect(card);
        return card;
    }

    /** The card shows whole in the window above the open panel, at this ratio. */
    static void cardAbovePanel(CanvasResizeFragment panel, StickerEditFragment page, float ratio) {
        RectF card = shownRect(page);
        int[] at = new int[2];
        panel.getView().getLocationInWindow(at);
        assertTrue(card + " above " + at[1], card.left >= 0 && card.top >= 0 && card.right <= panel.getView().getRootView().getWidth() && card.bottom <= at[1]);
        assertEquals(ratio, card.width() / card.height(), 0.02f);
    }

    /** Taps the size of a tab of sizes (the resize panel's, the auto-resize sheet's) with this width and height. */
    public static CanvasRatio tapSize(CanvasResizeListFragment tab, int width, int height) {
        RecyclerView list = tab.recyclerView;
        for (int i = 0; i < tab.items.size(); i++) {
            CanvasRatio size = tab.items.get(i);
            if (size.getWidth() != null && size.getWidth() == width && size.getHeight() == height) {
                list.scrollToPosition(i);
                View root = list.getRootView();
                root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
                root.layout(0, 0, root.getWidth(), root.getHeight());
                SelectionViewHolder row = (SelectionViewHolder) list.findViewHolderForAdapterPosition(i);
                assertEquals(size.getName(), row.name.getText().toString());
                com.ui.TestBackend.tap(row.itemView);
                return size;
            }
        }
        throw new AssertionError("no size " + width + "x" + height);
    }

    /** The resize question: new design (positive) or modify this one (negative). */
    static void choose(EditorActivity activity, int button) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment question = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(MessageDialog2.class.getName());
        assertNotNull("no resize question", question);
        com.ui.TestBackend.tap(((AlertDialog) question.getDialog()).getButton(button));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
