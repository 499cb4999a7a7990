package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.talrono.obbackgroundremover.ui.activity.ObBgRemoverMainActivity;
import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.activity.EditorActivity;
import com.ui.fragment.my_art.MyArtActivityPortrait;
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
 * picked there comes back to EditorActivity and lands on the page. Graphics, shapes, text art and
 * My Art open their screens (My Art's pick lands on the page), the pictogram button its panel,
 * whose icon lands on the page, as does one of its icon library, and whose list takes a gallery image.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorStickerResultTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void pickedStickerReturnsToTheEditor() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        StickerView page = pick(activity);
        // One pick, one sticker: the design's text and the picked image.
        assertEquals(2, page.getStickerCount());
        assertTrue(page.getCurrentSticker() instanceof DrawableSticker);
        // The new sticker is the selected one, with its panel open.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(StickerPanelFragment2.class.getName()).getView().isShown());
        // It shows its frame: the corner button at its top left covers the card's white there.
        View card = activity.findViewById(R.id.canvasLayout);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        float[] corner = page.getCurrentSticker().getMappedBoundPoints();
        float k = card.getWidth() / (float) page.getWidth();
        assertNotEquals(Color.WHITE, EditorPageTest.render(activity).getPixel(Math.round(at[0] + corner[0] * k) - 3, Math.round(at[1] + corner[1] * k) - 3));
        // A drag of the text is an undo step; undo and redo rebuild the page with the image as drawn, over the text.
        float[] drawn = page.getCurrentSticker().getMappedBoundPoints();
        EditorPageTest.drag(activity, page.getAllSticker().get(0), 30, 20);
        for (int button : new int[] {R.id.btnUndo, R.id.btnRedo}) {
            // With the image no longer in memory (as after a restart), it loads after the text, which keeps its own id.
            com.bumptech.glide.Glide.tearDown();
            Sticker shown = page.getAllSticker().get(1);
            EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), button, () -> page.getStickerCount() == 2 && !page.getAllSticker().contains(shown));
            assertArrayEquals(drawn, page.getAllSticker().get(1).getMappedBoundPoints(), 0.01f);
            // Placed after the page's reload closed the selection, it takes none.
            assertNull(page.getCurrentSticker());
        }
    }

    /** The sticker panel's edit, size, opacity, colour, mask, shadow, blend, position, border, rotation and flip tabs and the top row's copy, on a picked sticker. */
    @Test
    public void theStickerPanelFadesTurnsFlipsAndCopiesTheSticker() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        StickerView page = pick(activity);
        DrawableSticker sticker = (DrawableSticker) page.getCurrentSticker();
        EditorTextToolsTest panel = new EditorTextToolsTest();
        panel.activity = activity;
        panel.layout();
        RecyclerView tabs = ((StickerPanelFragment2) EditorTextToolsTest.find(activity.getSupportFragmentManager(), StickerPanelFragment2.class)).tabRecycler;

        // The Edit tab it opens on: its Up arrow moves the sticker a step up.
        float y = sticker.getMappedCenterPoint().y;
        TestBackend.tap(EditorTextToolsTest.find(activity.getSupportFragmentManager(), EditFragment.class).getView().findViewById(R.id.btnControlTop));
        assertEquals(y - 4, sticker.getMappedCenterPoint().y, 0.01f);
        // A step of the Size tab resizes it.
        panel.tab(tabs, "Size");
        int width = sticker.getWidth();
        EditorTextToolsTest.press(EditorTextToolsTest.find(activity.getSupportFragmentManager(), StickerZoomFragment2.class).getView().findViewById(R.id.btnZoomIn));
        assertNotEquals(width, sticker.getWidth());
        String size = ((TextView) EditorTextToolsTest.find(activity.getSupportFragmentManager(), StickerZoomFragment2.class).getView().findViewById(R.id.txtValue)).getText().toString();

        // Opacity 0-100, from 100.
        panel.tab(tabs, "Opacity");
        TestBackend.tap(EditorTextToolsTest.find(activity.getSupportFragmentManager(), OpacityFragment.class).getView().findViewById(R.id.btnControlLeft));
        assertEquals(99f, sticker.getOpacity(), 0f);
        // The Size tab shown again reads its step (each step hands the panel the sticker, StickerEditFragment.refreshStickerPanel).
        panel.tab(tabs, "Size");
        assertEquals(size, ((TextView) EditorTextToolsTest.find(activity.getSupportFragmentManager(), StickerZoomFragment2.class).getView().findViewById(R.id.txtValue)).getText().toString());
        // The Color tab's swatch colours the sticker; its Color picker asks a free user to upgrade.
        panel.tab(tabs, "Color");
        EditorTextToolsTest.tapSwatch(EditorTextToolsTest.list(EditorTextToolsTest.find(activity.getSupportFragmentManager(), ColorFragment2.class)), Color.BLACK);
        assertEquals(Color.BLACK, sticker.getColor());
        shadowOf(activity).clearNextStartedActivities();
        TestBackend.tap(EditorTextToolsTest.findText(tabs.getRootView(), activity.getString(R.string.editor_tools_color_picker)));
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        // The list shown again marks it.
        panel.tab(tabs, "Opacity");
        panel.tab(tabs, "Color");
        ColorFragment colors = (ColorFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), ColorFragment2.class);
        assertEquals(colors.colorList.indexOf(Color.BLACK), colors.adapter.selectedPosition);
        // The Fill Color tab's None takes that colour off again.
        panel.tab(tabs, "Fill Color");
        View fill = EditorTextToolsTest.find(activity.getSupportFragmentManager(), TextColorOptFragment.class).getView();
        // Its list opens at the sticker's black; None heads it.
        EditorTextToolsTest.list(EditorTextToolsTest.find(activity.getSupportFragmentManager(), StickerColorFragment.class)).scrollToPosition(0);
        panel.layout();
        TestBackend.tap(fill.findViewById(R.id.btnBlendNone));
        assertEquals(-2, sticker.getColor());
        TestBackend.tap(fill.findViewById(R.id.btnCancel));
        panel.layout();
        // The Mask tab's first swatch clears that colour and leaves the sticker shown.
        panel.tab(tabs, "Mask");
        TestBackend.tap(((StickerMaskFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), StickerMaskFragment.class)).swatches.getChildAt(0));
        assertEquals(-2, sticker.getColor());
        // A shadow tab of the Shadow panel turns the sticker's shadow on.
        panel.tab(tabs, "Shadow");
        AuxiliaryFragment shadow = (AuxiliaryFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), AuxiliaryFragment.class);
        panel.tab(shadow.recyclerView, activity.getString(R.string.sticker_shadow_blur));
        assertTrue(sticker.isShadowEnable());
        // Its Color tab's swatch colours the shadow, not the sticker.
        panel.tab(shadow.recyclerView, activity.getString(R.string.sticker_shadow_color));
        EditorTextToolsTest.tapSwatch(EditorTextToolsTest.list(EditorTextToolsTest.find(activity.getSupportFragmentManager(), ColorOptionFragment2.class)), 0xFFF44336);
        assertEquals(0xFFF44336, (int) sticker.getStickerShadowColor());
        assertEquals(-2, sticker.getColor());
        // The list shown again marks it.
        panel.tab(shadow.recyclerView, activity.getString(R.string.sticker_shadow_blur));
        panel.tab(shadow.recyclerView, activity.getString(R.string.sticker_shadow_color));
        colors = (ColorFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), ColorOptionFragment2.class);
        assertEquals(colors.colorList.indexOf(0xFFF44336), colors.adapter.selectedPosition);
        // Its header's None takes the shadow's colour off (back to its black), not the sticker's.
        RecyclerView shadowColors = EditorTextToolsTest.list(EditorTextToolsTest.find(activity.getSupportFragmentManager(), ColorOptionFragment2.class));
        shadowColors.scrollToPosition(0);
        panel.layout();
        TestBackend.tap(shadowColors.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnBlendNone));
        assertEquals(Color.BLACK, (int) sticker.getStickerShadowColor());
        // The Off tab takes it off, and its Enable brings it back.
        panel.tab(shadow.recyclerView, activity.getString(R.string.sticker_shadow_off));
        assertTrue(!sticker.isShadowEnable());
        TestBackend.tap(EditorTextToolsTest.find(shadow.getChildFragmentManager(), ShadowOffFragment2.class).getView().findViewById(R.id.btnOffShadow));
        assertTrue(sticker.isShadowEnable());
        TestBackend.tap(shadow.getView().findViewById(R.id.btnCancel));
        panel.layout();
        // The Blend tab's Lighten is the sticker's blend, drawn by its paint.
        panel.tab(tabs, "Blend");
        panel.tab(EditorTextToolsTest.list(EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundFilterFragment2.class)), "Lighten");
        assertEquals("Lighten", sticker.getStickerBlendFilter());
        assertEquals(android.graphics.BlendMode.LIGHTEN, ((BitmapDrawable) sticker.getDrawable()).getPaint().getBlendMode());
        // The list shown again marks it.
        panel.tab(tabs, "Position");
        panel.tab(tabs, "Blend");
        assertEquals("Lighten", ((BackgroundFilterFragment2) EditorTextToolsTest.find(activity.getSupportFragmentManager(), BackgroundFilterFragment2.class)).adapter.selectedFilterName);
        // The Adjust tab opens on Brightness, whose arrows step it up and back (neutral again, as
        // the host can't run the filters).
        panel.tab(tabs, "Adjust");
        float bright = sticker.getStickerBrightnessChange();
        View brightness = EditorTextToolsTest.find(activity.getSupportFragmentManager(), BrightnessFragment.class).getView();
        TestBackend.tap(brightness.findViewById(R.id.btnControlRight));
        assertEquals(bright + 1, sticker.getStickerBrightnessChange(), 0f);
        // Opened again, the tab reads its step.
        TestBackend.tap(((EditorSubOptPanelFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), EditorSubOptPanelFragment.class)).cancelButton);
        panel.layout();
        panel.tab(tabs, "Adjust");
        brightness = EditorTextToolsTest.find(activity.getSupportFragmentManager(), BrightnessFragment.class).getView();
        assertEquals("1", ((TextView) brightness.findViewById(R.id.txtValue)).getText().toString());
        TestBackend.tap(brightness.findViewById(R.id.btnControlLeft));
        assertEquals(bright, sticker.getStickerBrightnessChange(), 0f);
        TestBackend.tap(((EditorSubOptPanelFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), EditorSubOptPanelFragment.class)).cancelButton);
        panel.layout();
        // The Blur tab's arrows step the sticker's blur, not the page's background's (and back, as
        // the host can't run the blur filter).
        panel.tab(tabs, "Blur");
        View blur = EditorTextToolsTest.find(activity.getSupportFragmentManager(), BlurFragment.class).getView();
        TestBackend.tap(blur.findViewById(R.id.btnControlRight));
        assertEquals("1", ((TextView) blur.findViewById(R.id.txtValue)).getText().toString());
        assertEquals(1f, sticker.getStickerBlurChange(), 0f);
        TestBackend.tap(blur.findViewById(R.id.btnControlLeft));
        // The Position tab sends it from the front (over the design's text) one down, under the text
        // (of two layers, the step alone: its to-the-back stays grey).
        panel.tab(tabs, "Position");
        assertEquals(1, page.getAllSticker().indexOf(sticker));
        TestBackend.tap(EditorTextToolsTest.find(activity.getSupportFragmentManager(), TextPositionFragment.class).getView().findViewById(R.id.layOneDown));
        assertEquals(0, page.getAllSticker().indexOf(sticker));
        // The Border tab's Size turns its border on; a step of it thickens the border.
        panel.tab(tabs, "Border");
        StickerOptionPanelFragment border = (StickerOptionPanelFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), StickerOptionPanelFragment.class);
        panel.tab(border.recyclerView, activity.getString(R.string.sticker_stroke_size));
        assertTrue(sticker.isStickerStrokeEnable());
        float stroke = sticker.getStickerStrokeSize();
        TestBackend.tap(EditorTextToolsTest.find(activity.getSupportFragmentManager(), StrokeSizeFragment2.class).getView().findViewById(R.id.btnControlRight));
        assertEquals(stroke + 1, sticker.getStickerStrokeSize(), 0f);
        TestBackend.tap(border.cancelButton);
        panel.layout();

        panel.tab(tabs, "Rotation");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        panel.layout();
        TestBackend.tap(EditorTextToolsTest.find(activity.getSupportFragmentManager(), StickerZRotationFragment2.class).getView().findViewById(R.id.btnClockWiseRotate));
        assertTrue(sticker.getCurrentAngle() != 0f);
        // Turned around x, the page still draws.
        RecyclerView axes = EditorTextToolsTest.list(EditorTextToolsTest.find(activity.getSupportFragmentManager(), SubOptionPanelFragment2.class));
        panel.tab(axes, activity.getString(R.string.sticker_XRotation));
        TestBackend.tap(EditorTextToolsTest.find(activity.getSupportFragmentManager(), StickerRotationFragment.class).getView().findViewById(R.id.btnClockWiseRotate));
        assertTrue(sticker.getXrotate() != 0f);
        EditorPageTest.render(activity);
        panel.tab(axes, activity.getString(R.string.sticker_Flip));
        View flips = EditorTextToolsTest.find(activity.getSupportFragmentManager(), StickerFlipFragment.class).getView();
        TestBackend.tap(flips.findViewById(R.id.btnFlipHorizontal));
        TestBackend.tap(flips.findViewById(R.id.btnFlipVertical));
        assertTrue(sticker.isStickerFlipHorizontally() && sticker.isStickerFlipVertically());

        TestBackend.tap(activity.findViewById(R.id.btnCopy));
        assertEquals(3, page.getStickerCount());
    }

    /**
     * A step of the sticker's Adjust and one of its Blur are an undo step each: each undo leaves the
     * opacity step before it (the steps go up only once each, as the host can't run the filters
     * of a page loaded with them).
     */
    @Test
    public void theStickersAdjustAndBlurStepsAreUndoSteps() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        StickerView page = pick(activity);
        EditorTextToolsTest panel = new EditorTextToolsTest();
        panel.activity = activity;
        panel.tab(((StickerPanelFragment2) panel.find(StickerPanelFragment2.class)).tabRecycler, "Opacity");
        TestBackend.tap(panel.find(OpacityFragment.class).getView().findViewById(R.id.btnControlLeft));
        panel.tab(((StickerPanelFragment2) panel.find(StickerPanelFragment2.class)).tabRecycler, "Adjust");
        TestBackend.tap(panel.find(BrightnessFragment.class).getView().findViewById(R.id.btnControlRight));
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> page.getAllSticker().get(1).getStickerBrightnessChange() == 50f);
        assertEquals(99f, ((DrawableSticker) page.getAllSticker().get(1)).getOpacity(), 0f);
        // The undo closed the panel with the selection: a tap on the sticker opens it again.
        EditorPageTest.drag(activity, page.getAllSticker().get(1), 0, 0);
        panel.layout();
        panel.tab(((StickerPanelFragment2) panel.find(StickerPanelFragment2.class)).tabRecycler, "Blur");
        TestBackend.tap(panel.find(BlurFragment.class).getView().findViewById(R.id.btnControlRight));
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> page.getAllSticker().get(1).getStickerBlurChange() == 0f);
        assertEquals(99f, ((DrawableSticker) page.getAllSticker().get(1)).getOpacity(), 0f);
    }

    /** The Filter tab's Box Blur becomes the sticker's filter (which the host has no OpenGL to draw). */
    @Test
    public void theFilterTabFiltersTheSticker() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        StickerView page = pick(activity);
        EditorTextToolsTest panel = new EditorTextToolsTest();
        panel.activity = activity;
        panel.tab(((StickerPanelFragment2) panel.find(StickerPanelFragment2.class)).tabRecycler, "Filter");
        try {
            TestBackend.tap(EditorTextToolsTest.list(panel.find(FilterFragment.class)).getChildAt(1));
        } catch (LinkageError noOpenGl) {
            // no EGL library on this host: its class fails to link, or failed to load in an earlier test
        }
        assertEquals("BoxBlur", page.getCurrentSticker().getStickerFilterName());
    }

    /** The Blend tab's Difference, a swatch of Shadow › Color and a step of its Blur are an undo step each. */
    @Test
    public void theStickersBlendAndShadowColourAreUndoSteps() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        StickerView page = pick(activity);
        EditorTextToolsTest panel = new EditorTextToolsTest();
        panel.activity = activity;
        // Difference's Undo leaves the Color tab's swatch before it.
        panel.tab(((StickerPanelFragment2) panel.find(StickerPanelFragment2.class)).tabRecycler, "Color");
        EditorTextToolsTest.tapSwatch(EditorTextToolsTest.list(panel.find(ColorFragment2.class)), Color.BLACK);
        panel.tab(((StickerPanelFragment2) panel.find(StickerPanelFragment2.class)).tabRecycler, "Blend");
        panel.tab(EditorTextToolsTest.list(panel.find(BackgroundFilterFragment2.class)), "Difference");
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> page.getStickerCount() == 2 && !"Difference".equals(page.getAllSticker().get(1).getStickerBlendFilter()));
        assertEquals(Color.BLACK, page.getAllSticker().get(1).getColor());
        // Of two Shadow › Color swatches, Undo takes the second back and leaves the first.
        EditorPageTest.drag(activity, page.getAllSticker().get(1), 0, 0);
        panel.layout();
        panel.tab(((StickerPanelFragment2) panel.find(StickerPanelFragment2.class)).tabRecycler, "Shadow");
        AuxiliaryFragment shadow = (AuxiliaryFragment) panel.find(AuxiliaryFragment.class);
        panel.tab(shadow.recyclerView, activity.getString(R.string.sticker_shadow_color));
        EditorTextToolsTest.tapSwatch(EditorTextToolsTest.list(panel.find(ColorOptionFragment2.class)), 0xFFF44336);
        EditorTextToolsTest.tapSwatch(EditorTextToolsTest.list(panel.find(ColorOptionFragment2.class)), Color.BLACK);
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> page.getStickerCount() == 2 && page.getAllSticker().get(1).getStickerShadowColor() != Color.BLACK);
        assertEquals(0xFFF44336, (int) page.getAllSticker().get(1).getStickerShadowColor());
        // So is each step of its Blur: of two, Undo takes back the second (a tap beside the last, which a second tap on its point would close).
        android.graphics.PointF centre = page.getAllSticker().get(1).getMappedCenterPoint();
        EditorPageTest.drag(activity, new android.graphics.PointF(centre.x + 4, centre.y), 0, 0);
        panel.layout();
        panel.tab(((StickerPanelFragment2) panel.find(StickerPanelFragment2.class)).tabRecycler, "Shadow");
        shadow = (AuxiliaryFragment) panel.find(AuxiliaryFragment.class);
        panel.tab(shadow.recyclerView, activity.getString(R.string.sticker_shadow_blur));
        float blur = page.getCurrentSticker().getStickerShadowBlurRadius();
        View more = panel.find(ShadowBlurFragment.class).getView().findViewById(R.id.btnControlRight);
        TestBackend.tap(more);
        TestBackend.tap(more);
        Sticker stepped = page.getCurrentSticker();
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> page.getStickerCount() == 2 && !page.getAllSticker().contains(stepped));
        assertEquals(blur + 1, page.getAllSticker().get(1).getStickerShadowBlurRadius(), 0f);
    }

    /** One step of the Border tab's Glow, or of its Size, its Off or a colour, is one undo step (the Glow's moves report each value, its end onSliderReleased), and Redo brings it back. */
    @Test
    public void theBordersGlowIsAnUndoStep() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        StickerView page = pick(activity);
        EditorTextToolsTest panel = new EditorTextToolsTest();
        panel.activity = activity;
        panel.tab(((StickerPanelFragment2) panel.find(StickerPanelFragment2.class)).tabRecycler, "Border");
        panel.tab(((StickerOptionPanelFragment) panel.find(StickerOptionPanelFragment.class)).recyclerView, activity.getString(R.string.sticker_stroke_glow));
        Sticker sticker = page.getCurrentSticker();
        TestBackend.tap(panel.find(StrokeGlowFragment.class).getView().findViewById(R.id.btnControlRight));
        assertEquals(11f, sticker.getStickerStrokeGlow(), 0f);
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> page.getAllSticker().get(1).getStickerStrokeGlow() == 10f);
        // The reload sets the open tab to the layer's glow, which is no step: Redo brings the step back.
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnRedo, () -> page.getAllSticker().get(1).getStickerStrokeGlow() == 11f);
        // So with the Size tab: a step, its Undo and its Redo.
        EditorPageTest.drag(activity, page.getAllSticker().get(1), 0, 0);
        panel.layout();
        panel.tab(((StickerPanelFragment2) panel.find(StickerPanelFragment2.class)).tabRecycler, "Border");
        panel.tab(((StickerOptionPanelFragment) panel.find(StickerOptionPanelFragment.class)).recyclerView, activity.getString(R.string.sticker_stroke_size));
        float size = page.getCurrentSticker().getStickerStrokeSize();
        TestBackend.tap(panel.find(StrokeSizeFragment2.class).getView().findViewById(R.id.btnControlRight));
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> page.getAllSticker().get(1).getStickerStrokeSize() == size);
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnRedo, () -> page.getAllSticker().get(1).getStickerStrokeSize() == size + 1);
        // Its Off tab takes the border off, and Undo brings it back (a tap beside the last, which a second tap on its point would close).
        android.graphics.PointF centre = page.getAllSticker().get(1).getMappedCenterPoint();
        EditorPageTest.drag(activity, new android.graphics.PointF(centre.x + 4, centre.y), 0, 0);
        panel.layout();
        panel.tab(((StickerPanelFragment2) panel.find(StickerPanelFragment2.class)).tabRecycler, "Border");
        panel.tab(((StickerOptionPanelFragment) panel.find(StickerOptionPanelFragment.class)).recyclerView, activity.getString(R.string.sticker_stroke_off));
        Sticker off = page.getCurrentSticker();
        assertTrue(!off.isStickerStrokeEnable());
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> page.getStickerCount() == 2 && !page.getAllSticker().contains(off));
        assertTrue(page.getAllSticker().get(1).isStickerStrokeEnable());
        assertEquals(size + 1, page.getAllSticker().get(1).getStickerStrokeSize(), 0f);
        // So is each swatch of its Color tab: of two, Undo takes back the second.
        EditorPageTest.drag(activity, new android.graphics.PointF(centre.x + 8, centre.y), 0, 0);
        panel.layout();
        panel.tab(((StickerPanelFragment2) panel.find(StickerPanelFragment2.class)).tabRecycler, "Border");
        panel.tab(((StickerOptionPanelFragment) panel.find(StickerOptionPanelFragment.class)).recyclerView, activity.getString(R.string.sticker_stroke_color));
        EditorTextToolsTest.tapSwatch(EditorTextToolsTest.list(panel.find(StrokeColorFragment.class)), 0xFFF44336);
        // The tab shown again marks it.
        panel.tab(((StickerOptionPanelFragment) panel.find(StickerOptionPanelFragment.class)).recyclerView, activity.getString(R.string.sticker_stroke_size));
        panel.tab(((StickerOptionPanelFragment) panel.find(StickerOptionPanelFragment.class)).recyclerView, activity.getString(R.string.sticker_stroke_color));
        StrokeColorFragment colors = (StrokeColorFragment) panel.find(StrokeColorFragment.class);
        assertEquals(0xFFF44336, (int) colors.colors.get(colors.colorAdapter.selectedPosition));
        EditorTextToolsTest.tapSwatch(EditorTextToolsTest.list(panel.find(StrokeColorFragment.class)), Color.BLACK);
        Sticker black = page.getCurrentSticker();
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> page.getStickerCount() == 2 && !page.getAllSticker().contains(black));
        assertEquals(0xFFF44336, (int) page.getAllSticker().get(1).getStickerStrokeColor());
    }

    /** With its border's Size slid to 0, a step of the sticker's Size tab keeps its shape (StickerView.resizeCurrentSticker). */
    @Test
    public void aStickerWithABorderOfSizeNoneKeepsItsShapeWhenSized() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        StickerView page = pick(activity);
        Sticker sticker = page.getCurrentSticker();
        EditorTextToolsTest panel = new EditorTextToolsTest();
        panel.activity = activity;
        RecyclerView tabs = ((StickerPanelFragment2) panel.find(StickerPanelFragment2.class)).tabRecycler;
        panel.tab(tabs, "Border");
        StickerOptionPanelFragment border = (StickerOptionPanelFragment) panel.find(StickerOptionPanelFragment.class);
        panel.tab(border.recyclerView, activity.getString(R.string.sticker_stroke_size));
        // A tap at the Size slider's left end.
        View bar = panel.find(StrokeSizeFragment2.class).getView().findViewById(R.id.sbControl);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + bar.getHeight() / 2f, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, at[0] + 1, at[1] + bar.getHeight() / 2f, 0));
        assertTrue(sticker.isStickerStrokeEnable());
        assertEquals(0f, sticker.getStickerStrokeSize(), 0f);
        float shape = sticker.getWidth() / (float) sticker.getHeight();
        TestBackend.tap(border.cancelButton);
        panel.layout();
        panel.tab(tabs, "Size");
        EditorTextToolsTest.press(panel.find(StickerZoomFragment2.class).getView().findViewById(R.id.btnZoomIn));
        assertEquals(shape, sticker.getWidth() / (float) sticker.getHeight(), 0.05f);
    }

    /** The sticker panel's Crop tab sends the picked sticker's image to the crop screen; the crop becomes its image. */
    @Test
    public void theCropTabCropsTheSticker() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        StickerView page = pick(activity);
        Sticker picked = page.getCurrentSticker();
        EditorTextToolsTest panel = new EditorTextToolsTest();
        panel.activity = activity;
        panel.layout();
        panel.tab(((StickerPanelFragment2) EditorTextToolsTest.find(activity.getSupportFragmentManager(), StickerPanelFragment2.class)).tabRecycler, "Crop");
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.yalantis.ucrop.UCrop.REQUEST_CROP, crop.requestCode);
        com.yalantis.ucrop.UCropActivity cropper = Robolectric.buildActivity(com.yalantis.ucrop.UCropActivity.class, crop.intent).setup().get();
        TestBackend.idleUntil(() -> cropper.croppedBitmap != null);
        TestBackend.tap(EditorTextToolsTest.findText(cropper.getWindow().getDecorView(), cropper.getString(android.R.string.ok)));
        TestBackend.idleUntil(cropper::isFinishing);
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        String cropped = com.yalantis.ucrop.UCrop.getOutput(shadowOf(cropper).getResultIntent()).toString();
        // Saved as a PNG, which keeps a transparent corner (a JPEG turns it black).
        android.graphics.BitmapFactory.Options saved = new android.graphics.BitmapFactory.Options();
        saved.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(Uri.parse(cropped).getPath(), saved);
        assertEquals("image/png", saved.outMimeType);
        Drawable before = picked.getDrawable();
        TestBackend.idleUntil(() -> cropped.equals(picked.getUrl()) && picked.getDrawable() != before);
        assertEquals(2, page.getStickerCount());

        // The AI Removal tab hands the sticker's image to the background remover; its saved cut-out takes the image's place, as an undo step.
        panel.layout();
        shadowOf(activity).clearNextStartedActivities();
        panel.tab(((StickerPanelFragment2) EditorTextToolsTest.find(activity.getSupportFragmentManager(), StickerPanelFragment2.class)).tabRecycler, activity.getString(R.string.sticker_ai_removal));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ObBgRemoverMainActivity.class.getName(), open.getComponent().getClassName());
        ObBgRemoverMainActivity remover = Robolectric.buildActivity(ObBgRemoverMainActivity.class, open).setup().visible().get();
        TestBackend.idleUntil(() -> remover.progressDialog == null || !remover.progressDialog.isShowing());
        TestBackend.tap(remover.firstTimeDialog.findViewById(ViewIds2.btnFreeRemovalFirstTimeSheet));
        TestBackend.tap(remover.findViewById(ViewIds2.btnStartOptMain));
        // Save once the cut-out shows.
        TestBackend.idleUntil(() -> remover.isOutputReady && remover.outputImageView.getDrawable() != null);
        Drawable croppedImage = picked.getDrawable();
        TestBackend.tap(remover.findViewById(ViewIds2.txtSaveMain));
        TestBackend.idleUntil(() -> !cropped.equals(picked.getUrl()) && picked.getDrawable() != croppedImage);
        assertEquals(2, page.getStickerCount());
        assertEquals(remover.resultBitmap.getWidth(), ((BitmapDrawable) picked.getDrawable()).getBitmap().getWidth());
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> page.getStickerCount() == 2 && cropped.equals(page.getAllSticker().get(1).getUrl()));
    }

    /** The bar's AI Remover: the picked photo goes to the background remover, and its saved cut-out lands as a new sticker. */
    @Test
    public void theBarsAiRemoverAddsThePickedPhotosCutOut() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        StickerView page = EditorPageTest.page(activity).stickerView;
        int count = page.getStickerCount();
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        EditorPageTest.click(activity, R.id.btnAiRemover);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(com.ui.DeviceMedia.blueSquare("shop window.png"))));
        TestBackend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ObBgRemoverMainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(count, page.getStickerCount());
        ObBgRemoverMainActivity remover = Robolectric.buildActivity(ObBgRemoverMainActivity.class, open).setup().visible().get();
        TestBackend.idleUntil(() -> remover.progressDialog == null || !remover.progressDialog.isShowing());
        TestBackend.tap(remover.firstTimeDialog.findViewById(ViewIds2.btnFreeRemovalFirstTimeSheet));
        TestBackend.tap(remover.findViewById(ViewIds2.btnStartOptMain));
        TestBackend.idleUntil(() -> remover.isOutputReady && remover.outputImageView.getDrawable() != null);
        TestBackend.tap(remover.findViewById(ViewIds2.txtSaveMain));
        TestBackend.idleUntil(() -> page.getStickerCount() == count + 1);
        Sticker cutOut = page.getAllSticker().get(count);
        assertEquals(remover.resultBitmap.getWidth(), ((BitmapDrawable) cutOut.getDrawable()).getBitmap().getWidth());
    }

    /** The bar's Add image asks for the camera (Dexter's screen): refused for good, the page's permission dialog shows and no picker opens; AI Remover, refused the same, opens its picker. */
    @Test
    public void theBarsAddImageNeedsTheCamera() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        EditorPageTest.click(activity, R.id.btnAddImage);
        refuseDextersAsk(activity);
        TestBackend.idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && EditorTextToolsTest.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.need_permission)) != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestBackend.tap(EditorTextToolsTest.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.cancel)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        EditorPageTest.click(activity, R.id.btnAiRemover);
        refuseDextersAsk(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
    }

    /** Dexter's screen, started by the page, asks for the camera; the user refuses all it asks. */
    static void refuseDextersAsk(Activity activity) {
        com.karumi.dexter.DexterActivity ask = Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(ask).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.CAMERA));
        shadowOf(ask).getNextStartedActivity();
        int[] refused = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(refused, android.content.pm.PackageManager.PERMISSION_DENIED);
        ask.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
    }

    /** The bar's pictogram button (scrolled to, as a finger does) and its list's first icon: a new pictogram, its panel open. */
    static StickerFragment addPictogram(EditorActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        EditorPageTest.click(activity, R.id.btnPictogram);
        StickerFragment panel = (StickerFragment) activity.getSupportFragmentManager().findFragmentByTag(StickerFragment.class.getName());
        TestBackend.tap(((RecyclerView) EditorTextToolsTest.first(panel.getView(), RecyclerView.class)).getChildAt(1));
        return panel;
    }

    /** btnSticker, the picker's first image, and its result back on the editor. */
    public static StickerView pick(EditorActivity activity) throws Exception {
        EditorFragment editor = EditDesignTest.editor(activity);
        TestBackend.tap(editor.getView().findViewById(R.id.btnSticker));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(StickerActivityPortrait.class.getName(), started.intent.getComponent().getClassName());

        // The sub-screen lists the sticker catalog's images (backend catalog 9 of the graphics sub-category); a tap picks one.
        StickerActivityPortrait picker = Robolectric.buildActivity(StickerActivityPortrait.class, started.intent).setup().get();
        TestBackend.idleUntil(() -> list(picker) != null && list(picker).getAdapter() != null && list(picker).getChildCount() > 0);
        // Its tabs switch between the search page and the catalogue.
        StickerCategoryFragment host = (StickerCategoryFragment) picker.getSupportFragmentManager().findFragmentByTag(StickerCategoryFragment.class.getName());
        TestBackend.tap(host.tabLayout.getTabAt(0).view);
        assertEquals(0, host.viewPager.getCurrentItem());
        // A word typed on the search page and the search button list the stickers named or tagged
        // with it (backend images 210 "star sticker" and 213 "pro star sticker"). A drawn frame
        // ends the pager's slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditorPageTest.render(picker);
        StickerSearchFragment2 search = (StickerSearchFragment2) host.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof StickerSearchFragment2).findFirst().get();
        // A word that names no sticker shows the no-match words, not the connection error; they go at the next search.
        search.searchField.setText("qwxz");
        TestBackend.tap(search.getView().findViewById(R.id.btnSearch));
        TestBackend.idleUntil(() -> search.emptyView.isShown() || search.errorView.isShown());
        assertEquals(View.GONE, search.errorView.getVisibility());
        search.searchField.setText("star");
        TestBackend.tap(search.getView().findViewById(R.id.btnSearch));
        TestBackend.idleUntil(() -> search.stickerResultList.getChildCount() > 0);
        assertTrue(search.stickerResultList.isShown() && search.stickerResultList.getHeight() > 0 && !search.emptyView.isShown());
        assertEquals(210, (int) search.stickerItems.get(0).getImgId());
        assertEquals(213, (int) search.stickerItems.get(1).getImgId());
        // The word has no next page: its last result ends the list, with no load-more arrow row after it.
        assertEquals(2, search.stickerItems.size());
        // "grey" has two pages (41 stickers). Its page 2, asked for when the list nears its end,
        // finds the connection down (the request fails as it is sent): the list ends in the arrow row.
        TestBackend.offline("\"page\":2");
        search.searchField.setText("grey");
        TestBackend.tap(search.getView().findViewById(R.id.btnSearch));
        TestBackend.idleUntil(() -> search.stickerItems.size() == 40);
        search.stickerResultList.scrollToPosition(39);
        TestBackend.idleUntil(() -> search.stickerItems.size() == 41 && search.stickerItems.get(40) != null && search.stickerItems.get(40).getImgId() == -11);
        // Scrolled that far, the back-to-top button shows; back online, the arrow's tap (once the error
        // note over it is gone) brings page 2 in.
        TestBackend.offline(null);
        search.stickerResultList.scrollToPosition(40);
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return search.scrollTopButton.isShown() && search.stickerResultList.findViewHolderForAdapterPosition(40) != null && !search.snackbar.isShownOrQueued();
        });
        TestBackend.tap(search.stickerResultList.findViewHolderForAdapterPosition(40).itemView);
        TestBackend.idleUntil(() -> search.stickerItems.size() == 41 && search.stickerItems.get(40) != null && search.stickerItems.get(40).getImgId() != -11);
        // Its tap takes the list back to the top.
        TestBackend.tap(search.scrollTopButton);
        TestBackend.idleUntil(() -> search.stickerResultList.getChildAdapterPosition(search.stickerResultList.getChildAt(0)) == 0);
        // A spoken word searches the same way.
        TestBackend.tap(search.getView().findViewById(R.id.btn_voice));
        ShadowActivity.IntentForResult speech = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        shadowOf(picker).receiveResult(speech.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new java.util.ArrayList<>(java.util.Arrays.asList("pro"))));
        TestBackend.idleUntil(() -> "pro".equals(search.searchField.getText().toString())
                && !search.stickerItems.isEmpty() && search.stickerItems.get(0).getImgId() == 213);
        // A free user's tap on that pro sticker asks for the purchase; Close leaves the picker open.
        TestBackend.idleUntil(() -> search.stickerResultList.getChildCount() > 0);
        TestBackend.tap(search.stickerResultList.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.idleUntil(() -> search.purchaseDialog != null && search.purchaseDialog.isShowing());
        // Its terms show their note in red (the dialog's span over term_note at the terms' start).
        CharSequence terms = ((TextView) search.purchaseDialog.findViewById(R.id.txtTerms)).getText();
        assertTrue(terms instanceof Spanned && ((Spanned) terms).getSpans(0, terms.length(), ForegroundColorSpan.class).length == 1);
        TestBackend.tap(search.purchaseDialog.findViewById(R.id.btnClose));
        assertTrue(!search.purchaseDialog.isShowing() && !picker.isFinishing());
        // A free user sees the pro badge on the pro catalogue's sticker (backend catalog 10).
        TestBackend.tap(host.tabLayout.getTabAt(2).view);
        StickerListFragment proList = (StickerListFragment) host.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof StickerListFragment && page.getArguments().getInt("catalog_id") == 10).findFirst().get();
        RecyclerView pro = (RecyclerView) EditorTextToolsTest.first(proList.getView(), RecyclerView.class);
        TestBackend.idleUntil(() -> pro.getChildCount() > 0);
        ImageView badge = pro.getChildAt(0).findViewById(R.id.proLabel);
        assertTrue(badge.isShown() && badge.getWidth() > 0 && badge.getDrawable() != null);
        // Scrolled to its 40th sticker, the list asks for page 2, which finds the connection down: the
        // list ends in the arrow row, whose tap (back online, the error note gone) brings its last two in.
        TestBackend.offline("\"page\":2");
        pro.scrollToPosition(39);
        TestBackend.idleUntil(() -> proList.items.size() == 41 && proList.items.get(40) != null && ((StickerItem2) proList.items.get(40)).getImgId() == -11);
        TestBackend.offline(null);
        pro.scrollToPosition(40);
        String noInternet = picker.getString(R.string.err_no_internet_graphics);
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return pro.findViewHolderForAdapterPosition(40) != null && EditorTextToolsTest.findText(picker.getWindow().getDecorView(), noInternet) == null;
        });
        // A drawn frame ends the pager's slide to this page.
        EditorPageTest.render(picker);
        TestBackend.tap(pro.findViewHolderForAdapterPosition(40).itemView);
        TestBackend.idleUntil(() -> proList.items.size() == 42 && proList.items.get(41) != null && ((StickerItem2) proList.items.get(41)).getImgId() == 341);
        // It shows its back-to-top button, which a tap takes up.
        View top = ((View) pro.getParent()).findViewById(R.id.imgBottomTop);
        TestBackend.idleUntil(() -> top.isShown() && top.getWidth() > 0);
        // A drawn frame ends the pager's slide to this page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditorPageTest.render(picker);
        TestBackend.tap(top);
        TestBackend.idleUntil(() -> pro.getChildAdapterPosition(pro.getChildAt(0)) == 0);
        // The pro sticker's tap asks a free user to buy: the dialog's Close closes it, and the picker stays.
        TestBackend.tap(pro.getChildAt(0));
        TestBackend.idleUntil(() -> host.progressDialog3 != null && host.progressDialog3.isShowing());
        TestBackend.tap(host.progressDialog3.findViewById(R.id.btnClose));
        assertTrue(!host.progressDialog3.isShowing() && !picker.isFinishing());
        TestBackend.tap(host.tabLayout.getTabAt(1).view);
        assertEquals(1, host.viewPager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        EditorPageTest.render(picker);
        // The loaded list shows with no error label beside it.
        String error = picker.getString(R.string.err_error_list, picker.getString(R.string.app_name));
        assertNull(EditorTextToolsTest.findText(picker.getWindow().getDecorView(), error));
        // The cell's thumbnail fills its card.
        View cell = list(picker).getChildAt(0);
        assertEquals(cell.findViewById(R.id.tagItem).getWidth(), cell.findViewById(R.id.stickerThumb).getWidth());
        TestBackend.tap(cell);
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
        return page;
    }

    @Test
    public void theBottomBarsArtButtonsOpenTheirScreensAndPanels() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        EditorFragment editor = EditDesignTest.editor(activity);
        // Shapes, graphics and text art open the sticker screen on their own catalogues (backend
        // sub-categories 23, 22 and 24), after its search tab.
        int[] buttons = {R.id.btnShapes, R.id.btnGraphics, R.id.btnTextArt};
        String[] catalogs = {"[Basic shapes]", "[Stickers, Pro stickers]", "[Text art]"};
        for (int i = 0; i < buttons.length; i++) {
            // The bar takes a tap once a second has passed since the last.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            // The bar scrolls sideways to bring the button in.
            View button = editor.getView().findViewById(buttons[i]);
            button.requestRectangleOnScreen(new android.graphics.Rect(0, 0, button.getWidth(), button.getHeight()), true);
            TestBackend.tap(button);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(StickerActivityPortrait.class.getName(), intent.getComponent().getClassName());
            StickerActivityPortrait picker = Robolectric.buildActivity(StickerActivityPortrait.class, intent).setup().get();
            TestBackend.idleUntil(() -> list(picker) != null && list(picker).getChildCount() > 0);
            com.google.android.material.tabs.TabLayout tabs = ((StickerCategoryFragment) picker.getSupportFragmentManager()
                    .findFragmentByTag(StickerCategoryFragment.class.getName())).tabLayout;
            java.util.List<CharSequence> names = new java.util.ArrayList<>();
            for (int t = 1; t < tabs.getTabCount(); t++) {
                names.add(tabs.getTabAt(t).getText());
            }
            assertEquals(catalogs[i], names.toString());
            // The Search tab lists its search sub-category's tags (33, 34, 32) with no error label.
            StickerSearchFragment2 search = (StickerSearchFragment2) picker.getSupportFragmentManager().findFragmentByTag(StickerCategoryFragment.class.getName())
                    .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof StickerSearchFragment2).findFirst().get();
            TestBackend.idleUntil(() -> search.popularTags.size() > 0 || search.tagErrorView.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, search.tagErrorView.getVisibility());
            if (buttons[i] == R.id.btnGraphics) {
                // A spoken word's results page on at the list's end (backend's 41 "grey tile" stickers).
                TestBackend.tap(((StickerCategoryFragment) picker.getSupportFragmentManager().findFragmentByTag(StickerCategoryFragment.class.getName())).tabLayout.getTabAt(0).view);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                EditorPageTest.render(picker);
                TestBackend.tap(search.getView().findViewById(R.id.btn_voice));
                ShadowActivity.IntentForResult speech = shadowOf(picker).getNextStartedActivityForResult();
                shadowOf(picker).receiveResult(speech.intent, Activity.RESULT_OK,
                        new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new java.util.ArrayList<>(java.util.Arrays.asList("grey"))));
                TestBackend.idleUntil(() -> search.stickerItems.size() >= 40);
                // The search button with the box emptied starts no search and keeps the word.
                search.searchField.setText("");
                TestBackend.tap(search.getView().findViewById(R.id.btnSearch));
                search.stickerResultList.scrollToPosition(search.stickerItems.size() - 1);
                TestBackend.idleUntil(() -> search.stickerItems.stream().anyMatch(s -> s != null && s.getImgId() == 341));
                // A word's next page, asked for at the list's end, that lands after another word's search is
                // not listed under that word.
                boolean[] landed = {false};
                RequestQueue.RequestEventListener late = (request, event) -> landed[0] |= event == RequestQueue.RequestEvent.REQUEST_FINISHED
                        && request instanceof JsonRequest && ((JsonRequest<?>) request).body.contains("\"page\":2");
                TypedHolder.sInstance.getRequestQueue().addRequestEventListener(late);
                search.searchField.setText("tile");
                search.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                TestBackend.idleUntil(() -> search.stickerItems.size() >= 40);
                search.stickerResultList.scrollBy(0, search.stickerResultList.getHeight());
                search.searchField.setText("ring");
                search.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                TestBackend.idleUntil(() -> landed[0] && search.stickerItems.size() >= 20);
                TypedHolder.sInstance.getRequestQueue().removeRequestEventListener(late);
                assertTrue(search.stickerItems.stream().noneMatch(s -> s != null && s.getImgId() == 341));
            }
            // Close leaves the screen.
            TestBackend.tap(picker.findViewById(R.id.btnCancel));
            assertTrue(picker.isFinishing());
        }
        // The bar's Sticker, after Text art, opens the graphics screen as in a fresh editor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View stickerButton = editor.getView().findViewById(R.id.btnSticker);
        stickerButton.requestRectangleOnScreen(new android.graphics.Rect(0, 0, stickerButton.getWidth(), stickerButton.getHeight()), true);
        TestBackend.tap(stickerButton);
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getBundleExtra("bundle").getInt("logo_sticker_type"));
        // My Art lists the user's own images; a tap on one puts it on the page.
        java.io.File mine = new java.io.File(activity.getFilesDir(), "my_art/mine.png");
        mine.getParentFile().mkdirs();
        int art = Color.rgb(200, 30, 120);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(mine)) {
            Bitmap image = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
            image.eraseColor(art);
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View myArtButton = editor.getView().findViewById(R.id.btnMyArt);
        myArtButton.requestRectangleOnScreen(new android.graphics.Rect(0, 0, myArtButton.getWidth(), myArtButton.getHeight()), true);
        TestBackend.tap(myArtButton);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MyArtActivityPortrait.class.getName(), started.intent.getComponent().getClassName());
        MyArtActivityPortrait myArt = Robolectric.buildActivity(MyArtActivityPortrait.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is the add tile.
        TestBackend.tap(((RecyclerView) EditorTextToolsTest.first(myArt.getWindow().getDecorView(), RecyclerView.class)).getChildAt(1));
        TestBackend.idleUntil(myArt::isFinishing);
        shadowOf(activity).receiveResult(started.intent, shadowOf(myArt).getResultCode(), shadowOf(myArt).getResultIntent());
        StickerView page = ((StickerEditFragment) editor.getCurrentFragment()).stickerView;
        TestBackend.idleUntil(() -> page.getStickerCount() == 2);

        // The new sticker's panel lies over the bottom bar: its Back closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestBackend.tap(activity.getSupportFragmentManager().getFragments().stream()
                .map(f -> f.getView() == null ? null : f.getView().<View>findViewById(R.id.btnCancel))
                .filter(v -> v != null && v.isShown()).findFirst().get());
        // The pictogram panel opens over the bottom bar with its icon list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View pictogramButton = editor.getView().findViewById(R.id.btnPictogram);
        pictogramButton.requestRectangleOnScreen(new android.graphics.Rect(0, 0, pictogramButton.getWidth(), pictogramButton.getHeight()), true);
        TestBackend.tap(pictogramButton);
        StickerFragment panel = (StickerFragment) activity.getSupportFragmentManager().findFragmentByTag(StickerFragment.class.getName());
        assertTrue(panel.getView().isShown());
        RecyclerView icons = (RecyclerView) EditorTextToolsTest.first(panel.getView(), RecyclerView.class);
        // Ten icons between the two "+" cells.
        assertEquals(12, icons.getAdapter().getItemCount());
        // With no pictogram selected, a picked icon is a new pictogram.
        TestBackend.tap(icons.getChildAt(1));
        assertEquals(3, page.getStickerCount());
        assertTrue(page.getAllSticker().get(2) instanceof ColorSticker);
        assertWholeAndCentred(activity, page, page.getAllSticker().get(2));

        // The "+" cell opens the icon library: its icons drawn from the icon font; a free user's tap
        // on one opens the upgrade screen.
        TestBackend.tap(icons.findViewHolderForAdapterPosition(0).itemView);
        ObIconsPickerIconsActivity library = Robolectric.buildActivity(ObIconsPickerIconsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TestBackend.tap(EditorTextToolsTest.findText(library.getWindow().getDecorView(), "account"));
        assertEquals(3, shadowOf(activity).getNextStartedActivity().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        assertTrue(!library.isFinishing());
        // Once bought (stored and handed to the libraries, as a purchase does), a tapped icon goes
        // on the selected pictogram.
        SessionManager.getInstance().setPurchasedAdFree(true);
        SessionManager.setPurchaseAdFree(true);
        try {
            TextView account = (TextView) EditorTextToolsTest.findText(library.getWindow().getDecorView(), "account");
            Drawable tile = account.getCompoundDrawables()[1];
            Bitmap glyph = Bitmap.createBitmap(tile.getIntrinsicWidth(), tile.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            tile.draw(new Canvas(glyph));
            int inked = 0;
            for (int x = 0; x < glyph.getWidth(); x++) {
                for (int y = 0; y < glyph.getHeight(); y++) {
                    inked += Color.alpha(glyph.getPixel(x, y)) > 128 ? 1 : 0;
                }
            }
            assertTrue(inked > glyph.getWidth() * glyph.getHeight() / 8);
            TestBackend.tap(account);
            assertTrue(library.isFinishing());
            Drawable icon = ((ColorSticker) page.getAllSticker().get(2)).getDrawable();
            assertEquals(IconValue.ACCOUNT, ((IconDrawable) icon).icon);
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
            SessionManager.setPurchaseAdFree(false);
        }

        // Its Gallery button adds an image of the user's own to the panel's list, after the "+".
        TestBackend.tap(icons.findViewHolderForAdapterPosition(0).itemView);
        library = Robolectric.buildActivity(ObIconsPickerIconsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        TestBackend.tap(EditorTextToolsTest.findText(library.getWindow().getDecorView(), "Gallery"));
        ShadowActivity.IntentForResult gallery = shadowOf(library).getNextStartedActivityForResult();
        try {
            shadowOf(library).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mine)));
            // The image is copied off the UI thread: the library shows its progress bar meanwhile and closes once it is in.
            ObIconsPickerIconsActivity copying = library;
            assertEquals(View.VISIBLE, copying.progressBar.getVisibility());
            TestBackend.idleUntil(copying::isFinishing);
            assertEquals(13, icons.getAdapter().getItemCount());
            // The list loads it from its file Uri.
            assertTrue(EditorDefaults.selectedPictogram.startsWith("file://"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(((ImageView) icons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgIcon)).getDrawable() != null);
            // A tap on its cell puts the image on the selected pictogram, which draws it in its colours.
            TestBackend.tap(icons.findViewHolderForAdapterPosition(1).itemView);
            Drawable picture = ((ColorSticker) page.getCurrentSticker()).getDrawable();
            assertTrue(picture instanceof BitmapDrawable && ((BitmapDrawable) picture).getBitmap().getPixel(40, 40) == art);
            // It lies where the pictogram lay, at its size (the pictogram's scale, made for a small icon, drew it many times larger).
            assertWholeAndCentred(activity, page, page.getCurrentSticker());
            // With the design's text selected (its panel closed by Back), it goes on a new pictogram.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            EditorPageTest.tapDesign(activity, 120, 58);
            TestBackend.tap(((TextEditorPanelFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), TextEditorPanelFragment.class)).cancelButton);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            pictogramButton.requestRectangleOnScreen(new android.graphics.Rect(0, 0, pictogramButton.getWidth(), pictogramButton.getHeight()), true);
            TestBackend.tap(pictogramButton);
            panel = (StickerFragment) activity.getSupportFragmentManager().findFragmentByTag(StickerFragment.class.getName());
            icons = (RecyclerView) EditorTextToolsTest.first(panel.getView(), RecyclerView.class);
            TestBackend.tap(icons.findViewHolderForAdapterPosition(1).itemView);
            assertEquals(4, page.getStickerCount());
            assertWholeAndCentred(activity, page, page.getAllSticker().get(3));
        } finally {
            EditorDefaults.selectedPictogram = "";
        }
    }

    /** A new pictogram's Columns tab breaks its row of ten copies (its Total items and Columns tabs, shown again, read their steps); its spacing tabs part the copies; an undo's reload draws it as it was. */
    @Test
    public void thePictogramsColumnsAndSpacingTabsLayOutItsCopies() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        EditorFragment editor = EditDesignTest.editor(activity);
        StickerFragment panel = addPictogram(activity);
        ColorSticker pictogram = (ColorSticker) ((StickerEditFragment) editor.getCurrentFragment()).stickerView.getCurrentSticker();
        int icon = pictogram.getDrawable().getIntrinsicWidth();
        EditorTextToolsTest tabs = new EditorTextToolsTest();
        tabs.activity = activity;
        tabs.layout();
        // The Size tab's + draws it a step larger.
        float shown = pictogram.getMappedBound().width();
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_size));
        TestBackend.tap(EditorTextToolsTest.find(activity.getSupportFragmentManager(), ZoomControlFragment2.class).getView().findViewById(R.id.btnZoomIn));
        assertEquals(shown * 1.1f, pictogram.getMappedBound().width(), 1f);
        // The Total items tab opens on its ten copies; its + adds an eleventh, which starts a second row.
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_total_items));
        View items = EditorTextToolsTest.find(activity.getSupportFragmentManager(), ZoomFragment.class).getView();
        assertEquals("10", ((TextView) items.findViewById(R.id.txtValue)).getText().toString());
        TestBackend.tap(items.findViewById(R.id.btnZoomIn));
        EditorPageTest.render(activity);
        assertEquals(11 + " " + 10 * icon + " " + 2 * icon, pictogram.getTotalItem() + " " + pictogram.getWidth() + " " + pictogram.getHeight());

        // One column fewer: the drawn row holds nine copies, the rest a second row.
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_columns));
        TestBackend.tap(EditorTextToolsTest.find(activity.getSupportFragmentManager(), PictogramZoomFragment.class).getView().findViewById(R.id.btnZoomOut));
        EditorPageTest.render(activity);
        assertEquals(9 * icon, pictogram.getWidth());
        assertEquals(2 * icon, pictogram.getHeight());
        // The Total items and Columns tabs shown again read the count and the columns their steps gave.
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_total_items));
        assertEquals("11", ((TextView) EditorTextToolsTest.find(activity.getSupportFragmentManager(), ZoomFragment.class).getView().findViewById(R.id.txtValue)).getText().toString());
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_columns));
        assertEquals("9", ((TextView) EditorTextToolsTest.find(activity.getSupportFragmentManager(), PictogramZoomFragment.class).getView().findViewById(R.id.txtValue)).getText().toString());
        // A tap on each spacing bar puts gaps between the copies, across and down.
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_hori_spac));
        TestBackend.tap(((HorizontalSpacingFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), HorizontalSpacingFragment.class)).seekBar);
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_verti_spac));
        TestBackend.tap(((PictogramZoomFragment3) EditorTextToolsTest.find(activity.getSupportFragmentManager(), PictogramZoomFragment3.class)).seekBar);
        EditorPageTest.render(activity);
        assertTrue(pictogram.getWidth() > 9 * icon + 8 && pictogram.getHeight() > 2 * icon + 1);
        // The Opacity tab's left arrow fades it a step.
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_opacity));
        TestBackend.tap(EditorTextToolsTest.find(activity.getSupportFragmentManager(), TextControlFragment2.class).getView().findViewById(R.id.btnControlLeft));
        assertEquals(99f, pictogram.getOpacity(), 0f);
        // Shown again, it reads that step and leaves it (the steps hand the panel the pictogram, whose bar takes EditorDefaults.opacity).
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_columns));
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_opacity));
        assertEquals("99 99.0", ((TextView) EditorTextToolsTest.find(activity.getSupportFragmentManager(), TextControlFragment2.class).getView().findViewById(R.id.txtValue)).getText() + " " + pictogram.getOpacity());
        // A Color 1 swatch is its colour, which the tab shown again marks.
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_color1));
        TestBackend.tap(EditorTextToolsTest.list(EditorTextToolsTest.find(activity.getSupportFragmentManager(), ColorOptionsFragment.class)).getChildAt(3));
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_opacity));
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_color1));
        ColorOptionsFragment colors = (ColorOptionsFragment) EditorTextToolsTest.find(activity.getSupportFragmentManager(), ColorOptionsFragment.class);
        assertEquals(pictogram.getColor1(), (int) colors.colors.get(colors.adapter.selectedPosition));
        // A drag of the text, then Undo: the page loads again with the pictogram drawn as it was.
        android.graphics.RectF drawn = pictogram.getMappedBound();
        StickerView page = ((StickerEditFragment) editor.getCurrentFragment()).stickerView;
        EditorPageTest.drag(activity, page.getAllSticker().get(0), 30, 20);
        EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> page.getStickerCount() == 2 && !page.getAllSticker().contains(pictogram));
        EditorPageTest.render(activity);
        android.graphics.RectF loaded = page.getAllSticker().get(1).getMappedBound();
        assertArrayEquals(new float[] {drawn.left, drawn.top}, new float[] {loaded.left, loaded.top}, 1f);
        // Its spacing is saved in whole page units.
        assertArrayEquals(new float[] {drawn.width(), drawn.height()}, new float[] {loaded.width(), loaded.height()}, 10f);
    }

    /** A pictogram's Size and Fill items steps are undo steps (the Fill items tab, shown again, reads its step): Undo brings back its filled count, and then its size. */
    @Test
    public void thePictogramsSizeAndFillStepsAreUndoSteps() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        EditorFragment editor = EditDesignTest.editor(activity);
        StickerFragment panel = addPictogram(activity);
        StickerView page = ((StickerEditFragment) editor.getCurrentFragment()).stickerView;
        int filled = ((ColorSticker) page.getCurrentSticker()).getFillItem();
        EditorTextToolsTest tabs = new EditorTextToolsTest();
        tabs.activity = activity;
        tabs.layout();
        EditorPageTest.render(activity);
        float shown = page.getCurrentSticker().getMappedBound().width();
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_size));
        TestBackend.tap(EditorTextToolsTest.find(activity.getSupportFragmentManager(), ZoomControlFragment2.class).getView().findViewById(R.id.btnZoomIn));
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_fill_items));
        TestBackend.tap(EditorTextToolsTest.find(activity.getSupportFragmentManager(), PictogramZoomFragment2.class).getView().findViewById(R.id.btnZoomIn));
        assertEquals(filled + 1, ((ColorSticker) page.getCurrentSticker()).getFillItem());
        // The tab shown again reads its step.
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_size));
        tabs.tab(panel.tabRecyclerView, activity.getString(R.string.pictogram_fill_items));
        assertEquals(String.valueOf(filled + 1), ((TextView) EditorTextToolsTest.find(activity.getSupportFragmentManager(), PictogramZoomFragment2.class).getView().findViewById(R.id.txtValue)).getText().toString());
        Sticker stepped = page.getCurrentSticker();
        EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> page.getStickerCount() != 2 || !page.getAllSticker().contains(stepped));
        assertEquals(2, page.getStickerCount());
        assertEquals(filled, ((ColorSticker) page.getAllSticker().get(1)).getFillItem());
        // The page loaded again leaves no layer selected, the pictogram (placed last, a post later) neither.
        assertNull(page.getCurrentSticker());
        // The Size step before it is one too.
        Sticker sized = page.getAllSticker().get(1);
        EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> page.getStickerCount() != 2 || !page.getAllSticker().contains(sized));
        assertEquals(2, page.getStickerCount());
        EditorPageTest.render(activity);
        assertEquals(shown, page.getAllSticker().get(1).getMappedBound().width(), 1f);
    }

    /** A new pictogram, saved and opened again from My Designs, lies where and as large as it was drawn. */
    @Test
    public void aSavedPictogramOpensAsDrawn() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        EditorFragment editor = EditDesignTest.editor(activity);
        StickerFragment panel = addPictogram(activity);
        StickerView page = ((StickerEditFragment) editor.getCurrentFragment()).stickerView;
        EditorPageTest.render(activity);
        android.graphics.RectF drawn = page.getAllSticker().get(1).getMappedBound();
        EditorActivity again = EditorBackgroundTest.saveAndReopen(activity);
        TestBackend.idleUntil(() -> EditDesignTest.editor(again).hasPageFragment()
                && ((StickerEditFragment) EditDesignTest.editor(again).getCurrentFragment()).stickerView.getStickerCount() == 2);
        EditorPageTest.render(again);
        android.graphics.RectF loaded = ((StickerEditFragment) EditDesignTest.editor(again).getCurrentFragment()).stickerView.getAllSticker().get(1).getMappedBound();
        assertArrayEquals(new float[] {drawn.left, drawn.top, drawn.right, drawn.bottom}, new float[] {loaded.left, loaded.top, loaded.right, loaded.bottom}, 1f);
    }

    /** The bar's pictogram button, right after a pictogram's panel was closed by Back, opens the panel for a new one: its icon is a new pictogram, the first keeps its own. */
    @Test
    public void theBarsPictogramAfterAPictogramsBackAddsANewOne() throws Exception {
        EditorActivity activity = EditDesignTest.openEditor();
        StickerView page = ((StickerEditFragment) EditDesignTest.editor(activity).getCurrentFragment()).stickerView;
        StickerFragment panel = addPictogram(activity);
        Sticker first = page.getCurrentSticker();
        String icon = first.getUrl();
        TestBackend.tap(panel.getView().findViewById(R.id.btnCancel));
        addPictogram(activity);
        assertEquals(3, page.getStickerCount());
        assertEquals(icon, first.getUrl());
    }

    /** A pictogram's row (sized at its first draw) lies whole on the page, at the page's centre. */
    private static void assertWholeAndCentred(Activity activity, StickerView page, Sticker pictogram) {
        EditorPageTest.render(activity);
        android.graphics.RectF row = pictogram.getMappedBound();
        assertEquals(10 * pictogram.getDrawable().getIntrinsicWidth(), pictogram.getWidth());
        assertTrue(row.left >= 0 && row.top >= 0 && row.right <= page.getWidth() && row.bottom <= page.getHeight());
        assertEquals(page.getWidth() / 2f, row.centerX(), 1f);
        assertEquals(page.getHeight() / 2f, row.centerY(), 1f);
    }

    /** The list of the catalog page that the picker shows. */
    private static RecyclerView list(Activity picker) {
        StickerCategoryFragment host = (StickerCategoryFragment) ((StickerActivityPortrait) picker).getSupportFragmentManager()
                .findFragmentByTag(StickerCategoryFragment.class.getName());
        for (androidx.fragment.app.Fragment page : host.getChildFragmentManager().getFragments()) {
            if (page instanceof StickerListFragment && page.getView() != null) {
                return (RecyclerView) EditorTextToolsTest.first(page.getView(), RecyclerView.class);
            }
        }
        return null;
    }
}
