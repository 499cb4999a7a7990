package com.ui.canvas_resize.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;
import com.ui.activity.ShareImgActivity;
import com.ui.activity.ShareImgTest;
import com.ui.view.sticker.StickerView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CanvasAutoResizeSheet;
import unnamed.CanvasHelper;
import unnamed.CanvasRatio;
import unnamed.CanvasResizeListFragment;
import unnamed.CanvasResizeTest;
import unnamed.EditDesignTest;
import unnamed.EditorPageTest;
import unnamed.EditorFragment;
import unnamed.EditorStickerResultTest;
import unnamed.EditorTextToolsTest;
import unnamed.JsonListObj;
import unnamed.SessionManager;
import unnamed.StickerEditFragment;
import unnamed.StickerFragment;
import unnamed.StickerPanelFragment2;

/**
 * Job 8 from the share screen: auto-resize opens the size sheet (a one-page design) or the pages
 * screen (more pages); the sizes tapped there open the editor on a copy at the new size for a
 * purchaser, and the upgrade screen with those sizes for anyone else.
 */
@RunWith(RobolectricTestRunner.class)
public class CanvasAutoPostTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }


    @Test
    public void resizedCopyOpensInTheEditorAtTheNewSize() throws Exception {
        // The design's text with a sticker and a pictogram, each panel closed by its Back.
        EditorActivity designer = EditDesignTest.openEditor();
        StickerView shown = EditorStickerResultTest.pick(designer);
        TestBackend.tap(designer.getSupportFragmentManager().findFragmentByTag(StickerPanelFragment2.class.getName()).getView().findViewById(R.id.btnCancel));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View pictogramButton = designer.findViewById(R.id.btnPictogram);
        pictogramButton.requestRectangleOnScreen(new Rect(0, 0, pictogramButton.getWidth(), pictogramButton.getHeight()), true);
        TestBackend.tap(pictogramButton);
        View icons = designer.getSupportFragmentManager().findFragmentByTag(StickerFragment.class.getName()).getView();
        TestBackend.tap(((RecyclerView) EditorTextToolsTest.first(icons, RecyclerView.class)).getChildAt(1));
        TestBackend.tap(icons.findViewById(R.id.btnCancel));
        float[] sticker = place(shown, 1);
        float[] pictogram = place(shown, 2);
        Intent saved = ShareImgTest.saveFromEditor(designer);
        // The user has bought the app (the state a completed purchase leaves; billing never answers paid here).
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            ShareImgActivity share = Robolectric.buildActivity(ShareImgActivity.class, saved).setup().get();
            TestBackend.tap(share.findViewById(R.id.btnAutoResize));
            CanvasAutoResizeSheet sheet = sheet(share);
            tapSize(sheet, 1080, 1080);
            assertEquals(share.getString(R.string.panels_apply), sheet.applyButton.getText().toString());
            TestBackend.tap(sheet.applyButton);

            Intent editorIntent = shadowOf(share).getNextStartedActivity();
            assertEquals(EditorActivity.class.getName(), editorIntent.getComponent().getClassName());
            Bundle bundle = editorIntent.getBundleExtra("bundle");
            JsonListObj copy = new CanvasHelper(share).getDesignById(bundle.getInt("re_edit_id")).getJsonListObjArrayList().get(0);
            assertEquals(1080f, copy.getWidth(), 0f);
            assertEquals(1080f, copy.getHeight(), 0f);
            assertEquals(1050f, bundle.getFloat("old_card_width"), 0f);

            EditorActivity editorActivity = Robolectric.buildActivity(EditorActivity.class, editorIntent).setup().get();
            EditorFragment editor = (EditorFragment) editorActivity.getSupportFragmentManager().findFragmentByTag(EditorFragment.class.getName());
            TestBackend.idleUntil(() -> editor.hasPageFragment() && ((StickerEditFragment) editor.getCurrentFragment()).pageData != null);
            JsonListObj page = ((StickerEditFragment) editor.getCurrentFragment()).pageData;
            assertEquals(1080f, page.getWidth(), 0f);
            assertEquals(1080f, page.getHeight(), 0f);
            assertEquals("Modern business card", page.getTextJson().get(0).getText());
            // The text keeps its place relative to the page (40,40 of 1050x600), whole on it.
            StickerView layers = ((StickerEditFragment) editor.getCurrentFragment()).stickerView;
            TestBackend.idleUntil(() -> layers.getAllSticker().size() == 3);
            RectF text = layers.getAllSticker().get(0).getMappedBound();
            assertEquals(40f / 600f, text.top / layers.getHeight(), 0.005f);
            assertTrue(text.right <= layers.getWidth() && text.bottom <= layers.getHeight());
            // The sticker and the pictogram keep their places and widths relative to the page too, the pictogram also
            // when an undo loads the page again (it is saved then with the card's matrix).
            assertArrayEquals(sticker, place(layers, 1), 0.005f);
            assertArrayEquals(pictogram, place(layers, 2), 0.005f);
            EditorPageTest.drag(editorActivity, layers.getAllSticker().get(0), 20, 10);
            EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> layers.getAllSticker().size() == 3 && layers.getAllSticker().get(0).getMappedBound().equals(text));
            assertArrayEquals(pictogram, place(layers, 2), 0.005f);
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    @Test
    public void pagesScreenSendsTheTappedSizesToTheUpgradeScreen() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Pages resized before keep their size (canvas_resize_ratio.json), whose name the pages screen shows.
        String page = "{\"width\":1080.0,\"height\":1080.0,\"sample_image\":\"\",\"custom_ratio_items\":{\"no\":1,\"name\":\"Instagram Post\",\"width\":1080,\"height\":1080}}";
        CanvasHelper store = new CanvasHelper(app);
        int id = Integer.parseInt(store.insertDesign("{}"));
        store.updateDesign(id, "{\"reEdit_Id\":" + id + ",\"jsonListObjArrayList\":[" + page + "," + page + "]}");

        // A two-page design as the editor's save stored it: auto-resize opens the pages screen.
        Intent intent = new Intent(app, ShareImgActivity.class).putExtra("re_edit_id", id);
        ShareImgActivity share = Robolectric.buildActivity(ShareImgActivity.class, intent).setup().get();
        TestBackend.tap(share.findViewById(R.id.btnAutoResize));
        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(CanvasAutoPostActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("re_edit_id", -1));

        CanvasAutoPostActivity activity = Robolectric.buildActivity(CanvasAutoPostActivity.class, next).setup().get();
        assertEquals(2, activity.pages.size());
        assertEquals("Instagram Post", ((android.widget.TextView) activity.recyclerPages.getChildAt(1).findViewById(R.id.txtPageName)).getText().toString());
        // How to use shows its note; the second page, tapped, takes the mark from the first, and Next takes it.
        TestBackend.tap(activity.findViewById(R.id.btnHowToUse));
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.tap(activity.recyclerPages.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The mark is the border art; a page without it is cleared to a (transparent) colour.
        assertTrue(activity.recyclerPages.getChildAt(0).findViewById(R.id.laySelection).getBackground() instanceof ColorDrawable);
        assertTrue(activity.recyclerPages.getChildAt(1).findViewById(R.id.laySelection).getBackground() instanceof BitmapDrawable);
        TestBackend.tap(activity.findViewById(R.id.btnNext));
        CanvasAutoResizeSheet sheet = sheet(activity);
        assertEquals(1, sheet.getArguments().getInt("current_selected_page_no"));
        CanvasRatio portrait = tapSize(sheet, 1080, 1350);
        CanvasRatio square = tapSize(sheet, 1080, 1080);
        TestBackend.tap(sheet.applyButton);

        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals(3, upgrade.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        Bundle extras = upgrade.getBundleExtra("bundle");
        assertEquals("multi_resize", extras.getString("come_from"));
        assertEquals("[" + square.getNo() + ", " + portrait.getNo() + "]", extras.getString("extra_parameter_1"));
        sheet.dismissSheet();
        TestBackend.tap(activity.findViewById(R.id.btnBack));
        assertTrue(activity.isFinishing());
    }

    /** Apply with no size tapped asks for one, over the size sheet; the phone's Back closes the sheet and Resize opens it again. */
    @Test
    public void applyWithNoSizeAsksForOneOverTheSheet() throws Exception {
        ShareImgActivity share = Robolectric.buildActivity(ShareImgActivity.class, ShareImgTest.saveFromEditor(101)).setup().get();
        TestBackend.tap(share.findViewById(R.id.btnAutoResize));
        CanvasAutoResizeSheet sheet = sheet(share);
        TestBackend.tap(sheet.applyButton);
        assertNull(shadowOf(share).getNextStartedActivity());
        // held in the sheet's own layout, the message draws over the sheet (in the dialog's coordinator it lay under it)
        TestBackend.idleUntilShown(sheet.getView(), share.getString(R.string.select_one_size));
        // The phone's Back closes the sheet, and Resize opens it again.
        sheet.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sheet.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.tap(share.findViewById(R.id.btnAutoResize));
        TestBackend.tap(sheet(share).closeButton);
    }

    /** A layer's left, top and right relative to the page, drawn (a pictogram knows its row's size once drawn). */
    static float[] place(StickerView page, int layer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF bound = page.getAllSticker().get(layer).getMappedBound();
        return new float[] {bound.left / page.getWidth(), bound.top / page.getHeight(), bound.right / page.getWidth()};
    }

    static CanvasAutoResizeSheet sheet(FragmentActivity host) {
        CanvasAutoResizeSheet sheet = (CanvasAutoResizeSheet) host.getSupportFragmentManager().findFragmentByTag("kd");
        assertNotNull("resize sheet not shown", sheet);
        return sheet;
    }

    /** Taps the size of the first tab (the ratio asset's sizes) with this width and height. */
    static CanvasRatio tapSize(CanvasAutoResizeSheet sheet, int width, int height) {
        return CanvasResizeTest.tapSize((CanvasResizeListFragment) sheet.pagerAdapter.fragments.get(0), width, height);
    }
}
