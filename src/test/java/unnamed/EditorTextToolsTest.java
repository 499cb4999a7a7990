package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.ui.TestBackend;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.EditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5, the text tools: a tap on the page's text selects it and opens the text panel, whose
 * colour, shadow, border, background, curve, font, size, style, spacing and opacity tabs each change
 * that text; the bottom bar's Text opens the panel.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTextToolsTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    EditorActivity activity;
    TextSticker3 text;

    /** The editor from the template's preview, with its text tapped. */
    void tapTheText() throws Exception {
        activity = EditDesignTest.openEditor();
        text = EditDesignTest.tapText(EditDesignTest.editor(activity), 1);
        layout();
    }

    @Test
    public void aColourFromTheColourTabColoursTheText() throws Exception {
        tapTheText();
        tab("Color");
        // Red from assets/colors.json.
        tapSwatch(list(find(TextFontListFragment.class)), Color.parseColor("#F44336"));
        assertEquals(Color.parseColor("#F44336"), text.getTextColor());
    }

    @Test
    public void theColourPickerCardsColourColoursTheText() throws Exception {
        // A buyer (the picker card is marked PRO).
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            tapTheText();
            tab("Color");
            TestBackend.tap(clickable(findText(EditorBackgroundTest.cell(list(find(TextFontListFragment.class)), 0), activity.getString(R.string.editor_tools_color_picker))));
            ColorEditor picker = (ColorEditor) ShadowDialog.getLatestDialog();
            assertTrue(picker.isShowing());
            picker.hexInput.setText("#3F51B5");
            picker.hexInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
            TestBackend.tap(clickable(findText(picker.getWindow().getDecorView(), activity.getString(android.R.string.ok))));
            assertEquals(Color.parseColor("#3F51B5"), text.getTextColor());
            assertFalse(picker.isShowing());
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    @Test
    public void thePickerCardOfTheBackgroundTabColoursTheTextsBackground() throws Exception {
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            tapTheText();
            int colour = text.getTextColor();
            tab("Background");
            TestBackend.tap(clickable(findText(list(find(BackgroundColorFragment2.class)), activity.getString(R.string.editor_tools_color_picker))));
            ColorEditor picker = (ColorEditor) ShadowDialog.getLatestDialog();
            picker.hexInput.setText("#3F51B5");
            picker.hexInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
            TestBackend.tap(clickable(findText(picker.getWindow().getDecorView(), activity.getString(android.R.string.ok))));
            assertEquals("#ff3f51b5", text.getEditedTextSticker().getBgColor().toLowerCase());
            assertEquals(colour, text.getTextColor());
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    @Test
    public void theGradientPickerOpensOnTheTextsGradient() throws Exception {
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            tapTheText();
            tab("Color");
            tab(((SubOptionsFragment) find(SubOptionsFragment.class)).recyclerView, "Gradient");
            RecyclerView gradients = list(find(GradientListFragment.class));
            TestBackend.idleUntil(() -> gradients.getChildCount() > 2);
            layout();
            // The second gradient of the list (#2196F3 to #00BCD4), then the list's "+".
            TestBackend.tap(gradients.getChildAt(2));
            TestBackend.tap(gradients.getChildAt(0).findViewById(R.id.cardPlus));
            ColorPickerFragment picker = (ColorPickerFragment) ShadowDialog.getLatestDialog();
            assertArrayEquals(new int[]{Color.parseColor("#2196F3"), Color.parseColor("#00BCD4")}, picker.buildColorList());
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    @Test
    public void theBackgroundTabsGradientPickerOpensOnTheTextsBackground() throws Exception {
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            tapTheText();
            tab("Background");
            tab(list(find(SubOptionFragment2.class)), "Gradient");
            RecyclerView gradients = list(find(GradientColorPickerFragment.class));
            // The second gradient of the list (#2196F3 to #00BCD4), then the list's "+".
            TestBackend.tap(gradients.findViewHolderForAdapterPosition(2).itemView);
            TestBackend.tap(gradients.findViewHolderForAdapterPosition(0).itemView);
            ColorPickerFragment picker = (ColorPickerFragment) ShadowDialog.getLatestDialog();
            assertArrayEquals(new int[]{Color.parseColor("#2196F3"), Color.parseColor("#00BCD4")}, picker.buildColorList());
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    @Test
    public void aPatternFromTheColourTabFillsTheText() throws Exception {
        tapTheText();
        tab("Color");
        tab(((SubOptionsFragment) find(SubOptionsFragment.class)).recyclerView, "Pattern");
        // The Dots catalogue lists 40 of its 41 patterns (purple dots); the first downloads, then fills the text; the editor stays.
        TestBackend.idleUntil(() -> find(PatternListFragment.class) != null && ((PatternListFragment) find(PatternListFragment.class)).items.size() >= 40);
        layout();
        TestBackend.tap(list(find(PatternListFragment.class)).getChildAt(0));
        TestBackend.idleUntil(() -> text.getTextTexture().endsWith("/img_203.png"));
        // So does one from the Search tab's results (a search for the backend's "dots").
        TestBackend.tap(findText(activity.getWindow().getDecorView(), activity.getString(R.string.search)));
        for (int i = 0; i < 20; i++) { // the pager slides to the tab as it draws
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            EditorPageTest.render(activity);
        }
        layout();
        StickerSearchFragment2 search = (StickerSearchFragment2) find(StickerSearchFragment2.class);
        ((EditText) search.getView().findViewById(R.id.searchedTag)).setText("dots");
        TestBackend.tap(search.getView().findViewById(R.id.btnSearch));
        RecyclerView results = search.getView().findViewById(R.id.listStickerResult);
        TestBackend.idleUntil(() -> results.getChildCount() > 0 && search.stickerItems.get(0) != null);
        layout();
        TestBackend.tap(results.getChildAt(0));
        TestBackend.idleUntil(() -> text.getTextTexture().contains("/Patten_image/Patten_image"));
        assertFalse(activity.isFinishing());
        // Each is an undo step (the pattern list lies over the editor's bar till its Close); Redo, which loads the page from its saved layers, brings it back.
        TestBackend.tap(((SubOptionsFragment) find(SubOptionsFragment.class)).cancelButton);
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> shown() != text && shown().getTextTexture().endsWith("/img_203.png"));
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnRedo, () -> shown().getTextTexture().contains("/Patten_image/Patten_image"));
    }

    @Test
    public void theColourPickerCardAsksOthersToGoPro() throws Exception {
        tapTheText();
        tab("Color");
        int before = text.getTextColor();
        View card = clickable(findText(EditorBackgroundTest.cell(list(find(TextFontListFragment.class)), 0), activity.getString(R.string.editor_tools_color_picker)));
        // Its row shows the pro badge.
        ImageView badge = ((View) card.getParent()).findViewById(R.id.proLabelColorPicker);
        assertTrue(badge.isShown() && badge.getWidth() > 0 && badge.getDrawable() != null);
        TestBackend.tap(card);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("s_color_pick", started.getBundleExtra("bundle").getString("come_from"));
        // So does the From page card.
        TestBackend.tap(clickable(findText(EditorBackgroundTest.cell(list(find(TextFontListFragment.class)), 0), activity.getString(R.string.editor_tools_canvas_color_picker))));
        assertEquals("c_color_pick", shadowOf(activity).getNextStartedActivity().getBundleExtra("bundle").getString("come_from"));
        assertEquals(before, text.getTextColor());
    }

    @Test
    public void theFromPageCardColoursTheTextFromThePage() throws Exception {
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            tapTheText();
            tab("Color");
            // The page as it shows; the loupe opens at its centre.
            View page = ((StickerEditFragment) EditDesignTest.editor(activity).getCurrentFragment()).canvasContainer;
            Bitmap shot = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            page.draw(new Canvas(shot));
            int under = shot.getPixel(page.getWidth() / 2, page.getHeight() / 2);
            assertNotEquals(under, text.getTextColor());
            TestBackend.tap(clickable(findText(EditorBackgroundTest.cell(list(find(TextFontListFragment.class)), 0), activity.getString(R.string.editor_tools_canvas_color_picker))));
            View loupe = ((StickerEditFragment) EditDesignTest.editor(activity).getCurrentFragment()).colorPicker2;
            assertTrue(loupe instanceof ColorPickerView && loupe.isShown());
            // A press held on the page, then lifted, takes the colour under the loupe.
            int[] at = new int[2];
            loupe.getLocationInWindow(at);
            long now = SystemClock.uptimeMillis();
            View root = activity.getWindow().getDecorView();
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
            assertEquals(under, text.getTextColor());
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }

    @Test
    public void aShadowColourGivesTheTextAShadow() throws Exception {
        tapTheText();
        // The colour sub-panel lies over the tabs; its close button hands them back.
        tab("Color");
        TestBackend.tap(((SubOptionsFragment) find(SubOptionsFragment.class)).cancelButton);
        tab("Shadow");
        tab(list(find(SubOptionFragment.class)), "Shadow Color");
        // Its list's Color picker card, at the list's start, marked PRO, asks a non-buyer to go pro.
        list(find(ShadowColorFragment.class)).scrollToPosition(0);
        layout();
        TestBackend.tap(clickable(findText(list(find(ShadowColorFragment.class)), activity.getString(R.string.editor_tools_color_picker))));
        assertEquals("s_color_pick", shadowOf(activity).getNextStartedActivity().getBundleExtra("bundle").getString("come_from"));
        tapSwatch(list(find(ShadowColorFragment.class)), Color.parseColor("#F44336"));
        assertTrue(text.isShadowEnable());
        assertEquals(Color.parseColor("#F44336"), text.getShadowColor());
        // For a buyer the card's colour editor opens on the shadow's red, and its OK colours the shadow, not the text.
        int colour = text.getTextColor();
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            list(find(ShadowColorFragment.class)).scrollToPosition(0);
            layout();
            TestBackend.tap(clickable(findText(list(find(ShadowColorFragment.class)), activity.getString(R.string.editor_tools_color_picker))));
            ColorEditor picker = (ColorEditor) ShadowDialog.getLatestDialog();
            assertEquals("#fff44336", picker.hexInput.getText().toString());
            picker.hexInput.setText("#3F51B5");
            TestBackend.tap(clickable(findText(picker.getWindow().getDecorView(), activity.getString(android.R.string.ok))));
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
        assertEquals(Color.parseColor("#3F51B5") + " " + colour, text.getShadowColor() + " " + text.getTextColor());
        tab(list(find(SubOptionFragment.class)), "Shadow Blur");
        for (int i = 0; i < 3; i++) {
            TestBackend.tap(find(ShadowBlurFragment.class).getView().findViewById(R.id.btnControlRight));
        }
        // The Shadow tab's Off takes it off the text (and its saved values), and leaves the page unframed.
        tab(list(find(SubOptionFragment.class)), activity.getString(R.string.text_shadow));
        TestBackend.tap(find(TextShadowFragment.class).getView().findViewById(R.id.btnOffShadow));
        assertEquals(0, text.getEditedTextSticker().isShadowEnable().intValue());
        assertFalse(EditorPageTest.page(activity).backgroundSettings.isBackgroundBorderEnabled());
        // The Off is an undo step of its own: Undo brings the blue shadow back.
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> shown() != text && shown().isShadowEnable());
        assertEquals(Color.parseColor("#3F51B5"), shown().getShadowColor());
        // Redo takes it off again and keeps its colour and blur for the next On.
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnRedo, () -> !shown().isShadowEnable());
        assertEquals(Color.parseColor("#3F51B5") + " 3.0", shown().getShadowColor() + " " + shown().getShadowRadius());
    }

    @Test
    public void theShadowAnglesArrowMovesTheShadow() throws Exception {
        tapTheText();
        tab("Shadow");
        tab(list(find(SubOptionFragment.class)), "Shadow Color");
        tapSwatch(list(find(ShadowColorFragment.class)), Color.parseColor("#F44336"));
        tab(list(find(SubOptionFragment.class)), "Shadow Angle");
        Bitmap before = page();
        String offset = text.getShadowDx() + "," + text.getShadowDy();
        // The arrows lie side by side, left before right.
        View arrows = find(ShadowAngleFragment.class).getView();
        assertTrue(arrows.findViewById(R.id.btnControlLeft).getX() < arrows.findViewById(R.id.btnControlRight).getX());
        press(find(ShadowAngleFragment.class).getView().findViewById(R.id.btnControlRight));
        assertNotEquals(offset, text.getShadowDx() + "," + text.getShadowDy());
        assertFalse(before.sameAs(page()));
        // Shadow Opacity's step (from 50) fades the text's own shadow.
        tab(list(find(SubOptionFragment.class)), "Shadow Opacity");
        TestBackend.tap(find(ShadowOpacityFragment.class).getView().findViewById(R.id.btnControlLeft));
        assertEquals(49f, text.getShadowOpacity(), 0f);
        // Shown again, the tab reads the text's shadow opacity.
        tab(list(find(SubOptionFragment.class)), "Shadow Angle");
        tab(list(find(SubOptionFragment.class)), "Shadow Opacity");
        assertEquals("49", ((TextView) find(ShadowOpacityFragment.class).getView().findViewById(R.id.txtValue)).getText().toString());
        // Undone, the step's value is gone from the tab too: the text tapped again shows 50.
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> shown() != text && shown().getShadowOpacity() == 50f);
        text = EditDesignTest.tapText(EditDesignTest.editor(activity), 1);
        layout();
        tab("Shadow");
        tab(list(find(SubOptionFragment.class)), "Shadow Opacity");
        assertEquals("50", ((TextView) find(ShadowOpacityFragment.class).getView().findViewById(R.id.txtValue)).getText().toString());
    }

    @Test
    public void theShadowBlurSoftensTheTextsShadow() throws Exception {
        tapTheText();
        tab("Shadow");
        tab(list(find(SubOptionFragment.class)), "Shadow Color");
        tapSwatch(list(find(ShadowColorFragment.class)), Color.parseColor("#F44336"));
        // A sharp copy of the words; a step of Shadow Blur gives the text's shadow the slider's radius.
        tab(list(find(SubOptionFragment.class)), "Shadow Blur");
        Bitmap sharp = page();
        SeekBar bar = find(ShadowBlurFragment.class).getView().findViewById(R.id.sbControl);
        TestBackend.tap(find(ShadowBlurFragment.class).getView().findViewById(R.id.btnControlRight));
        // The slider starts from the text's own blur (none), not the last sticker's.
        assertEquals(1, bar.getProgress());
        assertEquals(bar.getProgress(), text.getShadowRadius(), 0f);
        assertFalse(sharp.sameAs(page()));
        // Shown again, the tab reads the text's blur.
        tab(list(find(SubOptionFragment.class)), "Shadow Angle");
        tab(list(find(SubOptionFragment.class)), "Shadow Blur");
        assertEquals(1, ((SeekBar) find(ShadowBlurFragment.class).getView().findViewById(R.id.sbControl)).getProgress());
        // The step is an undo step of its own: Undo takes back the blur, not the shadow's colour; Redo brings it back.
        EditorFragment editor = EditDesignTest.editor(activity);
        EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> shown() != text && shown().getShadowRadius() == 0f);
        assertEquals(Color.parseColor("#F44336"), shown().getShadowColor());
        EditDesignTest.undoOrRedo(editor, R.id.btnRedo, () -> shown().getShadowRadius() == 1f);
    }

    @Test
    public void aGradientFromTheBackgroundTabGoesBehindTheText() throws Exception {
        tapTheText();
        tab("Background");
        tab(list(find(SubOptionFragment2.class)), "Gradient");
        RecyclerView gradients = list(find(GradientColorPickerFragment.class));
        // The second gradient of assets/obColorPickerGradientColors.json, after the picker row,
        // drawn at full swatch size.
        View swatch = gradients.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(48 * activity.getResources().getDisplayMetrics().density, swatch.getHeight(), 1f);
        // The picker row's "+" as large as a swatch.
        View plus = gradients.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(findText(plus, "+"));
        assertEquals(swatch.getHeight(), plus.getHeight());
        TestBackend.tap(swatch);
        assertArrayEquals(new int[]{Color.parseColor("#2196F3"), Color.parseColor("#00BCD4")}, text.getTextBgGradientColor());
        // Undo takes it away; Redo, which loads the page from its saved layers, brings it back.
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> shown() != text && shown().getTextBgGradientColor() == null);
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnRedo, () -> shown().getTextBgGradientColor() != null);
        assertArrayEquals(new int[]{Color.parseColor("#2196F3"), Color.parseColor("#00BCD4")}, shown().getTextBgGradientColor());
    }

    @Test
    public void aPatternFromTheBackgroundTabGoesBehindTheText() throws Exception {
        tapTheText();
        tab("Background");
        tab(list(find(SubOptionFragment2.class)), "Pattern");
        // The first pattern of assets/texture.json, after the list's "none" cell; Redo brings it back.
        TestBackend.tap(list(find(BackgroundPresenter.class)).findViewHolderForAdapterPosition(1).itemView);
        assertEquals("texture/texture_1.png", text.getBgTextureImage());
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> shown() != text && shown().getBgTextureImage().isEmpty());
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnRedo, () -> "texture/texture_1.png".equals(shown().getBgTextureImage()));
        // On the reloaded text, the list's "none" cell takes it off again.
        text = EditDesignTest.tapText(EditDesignTest.editor(activity), 1);
        layout();
        tab("Background");
        tab(list(find(SubOptionFragment2.class)), "Pattern");
        TestBackend.tap(list(find(BackgroundPresenter.class)).findViewHolderForAdapterPosition(0).itemView);
        assertTrue(text.getBgTextureImage().isEmpty());
    }

    @Test
    public void thePatternSizeSizesThePatternBehindTheText() throws Exception {
        tapTheText();
        tab("Background");
        tab(list(find(SubOptionFragment2.class)), "Pattern");
        // A second tap on the pattern opens its size; the bar's right end is level 5 of the text's pattern, not the page border's.
        TestBackend.tap(list(find(BackgroundPresenter.class)).findViewHolderForAdapterPosition(1).itemView);
        TestBackend.tap(list(find(BackgroundPresenter.class)).findViewHolderForAdapterPosition(1).itemView);
        int border = BorderDefaults.patternSize;
        View bar = find(TextPatternSizeFragment.class).getView().findViewById(R.id.patternSeekbar);
        // Taps at its quarter marks give levels 2 and 4 (the bar snaps to its steps), each an undo step.
        tapBar(bar, bar.getWidth() / 4);
        assertEquals(2, text.getEditedTextSticker().getBgTextureValue().intValue());
        tapBar(bar, bar.getWidth() * 3 / 4);
        assertEquals(4, text.getEditedTextSticker().getBgTextureValue().intValue());
        tapBar(bar, bar.getWidth() - 2);
        assertEquals(5, text.getEditedTextSticker().getBgTextureValue().intValue());
        assertEquals(border, BorderDefaults.patternSize);
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> shown() != text && shown().getEditedTextSticker().getBgTextureValue() == 4);
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> shown().getEditedTextSticker().getBgTextureValue() == 2);
    }

    /** Taps the bar through the window this far from its left edge, at its middle's height. */
    void tapBar(View bar, int x) {
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + bar.getHeight() / 2f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + bar.getHeight() / 2f, 0));
    }

    @Test
    public void aBlendFromTheBlendTabGoesOnTheText() throws Exception {
        tapTheText();
        tab("Blend");
        TestBackend.tap(clickable(findText(list(find(BackgroundFilterFragment3.class)), "Lighten")));
        assertEquals("Lighten", text.getStickerBlendFilter());
        assertEquals("Lighten", markedBlend());
        // Undo takes it off; Redo, which loads the page from its saved layers, brings it back; the
        // list, opened on the text each time, marks the text's blend.
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> shown() != text && "None".equals(shown().getStickerBlendFilter()));
        text = EditDesignTest.tapText(EditDesignTest.editor(activity), 1);
        layout();
        tab("Blend");
        assertEquals("None", markedBlend());
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnRedo, () -> "Lighten".equals(shown().getStickerBlendFilter()));
        text = EditDesignTest.tapText(EditDesignTest.editor(activity), 1);
        layout();
        tab("Blend");
        assertEquals("Lighten", markedBlend());
    }

    /** The name of the Blend list's cell drawn with the selection border. */
    String markedBlend() {
        layout();
        RecyclerView blends = list(find(BackgroundFilterFragment3.class));
        for (int i = 0; i < blends.getChildCount(); i++) {
            View cell = blends.getChildAt(i);
            if (shadowOf(cell.findViewById(R.id.borderlayout).getBackground()).getCreatedFromResId() == R.drawable.select_bkg_pattern_border) {
                return ((TextView) cell.findViewById(R.id.txtFilterName)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void aBorderColourOutlinesTheTextAndItsSizeThickensIt() throws Exception {
        tapTheText();
        tab("Border");
        tab(list(find(TextBackgroundFragment.class)), activity.getString(R.string.bg_border_color));
        tapSwatch(list(find(ColorPickerFragment3.class)), Color.parseColor("#F44336"));
        assertTrue(text.isStrokeEnable());
        assertEquals(Color.parseColor("#F44336"), (int) text.getStrokeColor());
        // A tap near the Size slider's right end (it stands at 50, the text's 7.69 times 6.5) widens the red outline.
        int outline = redPixels();
        tab(list(find(TextBackgroundFragment.class)), activity.getString(R.string.bg_border_size));
        SeekBar bar = find(StrokeSizeFragment.class).getView().findViewById(R.id.sbControl);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + bar.getWidth() * 0.9f, at[1] + bar.getHeight() / 2f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + bar.getWidth() * 0.9f, at[1] + bar.getHeight() / 2f, 0));
        assertEquals((int) (bar.getProgress() / 6.5f), (int) text.getStrokeOriginalSize());
        assertTrue(redPixels() > outline * 2);
        // Style's Dash dashes the border and the highlight moves to it.
        tab(list(find(TextBackgroundFragment.class)), activity.getString(R.string.text_style));
        TestBackend.tap(find(StrokeStyleFragment.class).getView().findViewById(R.id.layStrokeDash));
        assertEquals(2, (int) text.getStrokeType());
        assertEquals(Color.WHITE, ((TextView) find(StrokeStyleFragment.class).getView().findViewById(R.id.txtStrokeDash)).getCurrentTextColor());
        // Opacity's step (from 100) fades the text's own border.
        tab(list(find(TextBackgroundFragment.class)), activity.getString(R.string.text_opacity));
        int size = bar.getProgress();
        TestBackend.tap(find(StrokeOpacityFragment.class).getView().findViewById(R.id.btnControlLeft));
        assertEquals(99, (int) text.getStrokeOpcity());
        // Shown again, Size and Opacity read the text's border.
        tab(list(find(TextBackgroundFragment.class)), activity.getString(R.string.bg_border_size));
        assertEquals(size, ((SeekBar) find(StrokeSizeFragment.class).getView().findViewById(R.id.sbControl)).getProgress());
        tab(list(find(TextBackgroundFragment.class)), activity.getString(R.string.text_opacity));
        assertEquals("99", ((TextView) find(StrokeOpacityFragment.class).getView().findViewById(R.id.txtValue)).getText().toString());
    }

    /** The border's red pixels in the card's upper half, where the text stands, off its handles (drawn at the screen's size; the delete one is red). */
    int redPixels() {
        layout();
        Bitmap shot = EditorPageTest.render(activity);
        View card = activity.findViewById(R.id.canvasLayout);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        com.ui.view.sticker.StickerView page = ((StickerEditFragment) EditDesignTest.editor(activity).getCurrentFragment()).stickerView;
        float k = card.getWidth() / (float) page.getWidth();
        int count = 0;
        for (int x = 0; x < card.getWidth(); x++) {
            for (int y = 0; y < card.getHeight() / 2; y++) {
                final int px = x, py = y;
                if (page.icons.stream().anyMatch(icon -> Math.hypot(px - icon.getX() * k, py - icon.getY() * k) < icon.getIconRadius() * k)) continue;
                int pixel = shot.getPixel(at[0] + x, at[1] + y);
                count += Color.red(pixel) > 200 && Color.green(pixel) < 100 ? 1 : 0;
            }
        }
        return count;
    }

    /** On a phone's density, where the handles (drawn at the screen's size) leave the small text's middle to a drag. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "xhdpi")
    public void aTextsShadowBorderAndCurveComeBackWithUndoAndRedo() throws Exception {
        tapTheText();
        tab("Shadow");
        tab(list(find(SubOptionFragment.class)), "Shadow Color");
        tapSwatch(list(find(ShadowColorFragment.class)), Color.parseColor("#F44336"));
        TestBackend.tap(((SubOptionFragment) find(SubOptionFragment.class)).cancelButton);
        tab("Border");
        tab(list(find(TextBackgroundFragment.class)), activity.getString(R.string.bg_border_color));
        tapSwatch(list(find(ColorPickerFragment3.class)), Color.parseColor("#2196F3"));
        TestBackend.tap(((TextBackgroundFragment) find(TextBackgroundFragment.class)).closeButton);
        tab("Curve");
        TestBackend.tap(find(TextCurveFragment.class).getView().findViewById(R.id.btnControlRight));
        // Undo and redo of a drag load the page again from its saved layers.
        java.util.function.Supplier<String> style = () -> shown().isShadowEnable() + " " + Integer.toHexString(shown().getShadowColor())
                + " " + shown().isStrokeEnable() + " " + Integer.toHexString(shown().getStrokeColor()) + " " + shown().getTextCurve();
        assertEquals("true fff44336 true ff2196f3 1.0", style.get());
        EditorFragment editor = EditDesignTest.editor(activity);
        Point styled = EditDesignTest.place(editor);
        // The page draws the curved text (its bounds) before the finger lands on it.
        page();
        EditorPageTest.drag(activity, text, 30, 20);
        Point dragged = EditDesignTest.place(editor);
        assertNotEquals(styled, dragged);
        EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> EditDesignTest.place(editor).equals(styled));
        assertEquals("true fff44336 true ff2196f3 1.0", style.get());
        EditDesignTest.undoOrRedo(editor, R.id.btnRedo, () -> EditDesignTest.place(editor).equals(dragged));
        assertEquals("true fff44336 true ff2196f3 1.0", style.get());
    }

    @Test
    public void aBorderSizeStepIsOneUndoStep() throws Exception {
        tapTheText();
        tab("Style");
        TestBackend.tap(((TextAlignmentFragment) find(TextAlignmentFragment.class)).boldButton);
        // Two steps of Border's Size (50, 51, 52), then Undo twice: each takes back its step alone, and
        // the text stays bold; Redo brings back each size.
        tab("Border");
        tab(list(find(TextBackgroundFragment.class)), activity.getString(R.string.bg_border_size));
        TestBackend.tap(find(StrokeSizeFragment.class).getView().findViewById(R.id.btnControlRight));
        TestBackend.tap(find(StrokeSizeFragment.class).getView().findViewById(R.id.btnControlRight));
        java.util.function.IntSupplier size = () -> Math.round(shown().getEditedTextSticker().getTextStroke().getStrokeWidth() * 6.5f);
        EditorFragment editor = EditDesignTest.editor(activity);
        EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> shown() != text && size.getAsInt() == 51);
        EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> size.getAsInt() == 50);
        assertTrue(shown().isBoldText());
        EditDesignTest.undoOrRedo(editor, R.id.btnRedo, () -> size.getAsInt() == 51);
        EditDesignTest.undoOrRedo(editor, R.id.btnRedo, () -> size.getAsInt() == 52);
    }

    @Test
    public void aThemeFromTheThemeTabStylesTheText() throws Exception {
        tapTheText();
        tab("Theme");
        // The first theme of assets/text_theme/text_theme.json, after the strip's empty first cell.
        TestBackend.tap(list(find(BackgroundTextureFragment.class)).findViewHolderForAdapterPosition(1).itemView);
        assertEquals(Color.parseColor("#1E88E5"), shown().getTextColor());
        assertEquals("fonts/montserrat_bold.ttf", shown().getFontPath());
        assertEquals("Modern business card", shown().getText());
    }

    @Test
    public void theCurveButtonBendsTheText() throws Exception {
        tapTheText();
        tab("Curve");
        TestBackend.tap(find(TextCurveFragment.class).getView().findViewById(R.id.btnControlRight));
        assertEquals(1f, text.getTextCurve(), 0f);
        // Opened again, the tab shows the text's curve: 1, then 0 once Auto Paragraph has flattened it.
        java.util.function.Supplier<String> shown = () -> ((TextView) find(TextCurveFragment.class).getView().findViewById(R.id.txtValue)).getText()
                + " " + ((SeekBar) find(TextCurveFragment.class).getView().findViewById(R.id.uiControl)).getProgress();
        tab("Edit");
        tab("Curve");
        assertEquals("1 361", shown.get());
        tab("Auto Paragraph");
        TestBackend.tap(find(TextControlFragment.class).getView().findViewById(R.id.btnControlRight));
        tab("Curve");
        assertEquals(0f + " 0 360", text.getTextCurve() + " " + shown.get());
    }

    @Test
    public void theAutoParagraphTabWrapsTheText() throws Exception {
        tapTheText();
        int width = EditorPageTest.textWidth(activity);
        tab("Auto Paragraph");
        for (int i = 0; i < 20; i++) {
            TestBackend.tap(find(TextControlFragment.class).getView().findViewById(R.id.btnControlRight));
        }
        // 20 of 100 off the line's width: its last word goes to a second line, so it draws narrower.
        layout();
        assertTrue(EditorPageTest.textWidth(activity) < width * 0.9);
        // Opened again, the tab shows the text's 20.
        tab("Edit");
        tab("Auto Paragraph");
        assertEquals("20", ((TextView) find(TextControlFragment.class).getView().findViewById(R.id.txtValue)).getText().toString());
        // Each step is an undo step: the last undone, the line stays wrapped less.
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> shown().getTextAutoAlignment() == 19f);
    }

    @Test
    public void theSizeStyleSpacingAndOpacityTabsChangeTheText() throws Exception {
        tapTheText();
        // The size tab shows the text's size (in dp) 50 ms after it opens; a step up adds one.
        float size = text.getTextSize();
        tab("Size");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        TestBackend.tap(find(TextSizeFragment.class).getView().findViewById(R.id.btnZoomIn));
        assertEquals(size + 1, text.getTextSize(), 0f);
        tab("Style");
        View style = find(TextAlignmentFragment.class).getView();
        // Each button carries its word.
        assertNotNull(findText(style, activity.getString(R.string.text_style_upper)));
        for (int id : new int[]{R.id.btnRightAlignment, R.id.btnItalic, R.id.btnTextCheck, R.id.btnUpperCase, R.id.btnUnderline}) {
            TestBackend.tap(style.findViewById(id));
        }
        assertEquals(3, text.getAlign());
        assertTrue(text.isItalicText());
        assertTrue(text.isStrikeText());
        assertEquals("MODERN BUSINESS CARD", text.getText());
        assertTrue(text.getUnderline());
        assertFalse(text.isStickerLock());
        assertTrue(style.isShown());
        // The buttons that are on show black, the others grey; title case takes over from upper.
        TextAlignmentFragment styleTab = (TextAlignmentFragment) find(TextAlignmentFragment.class);
        assertTrue(on(styleTab.italicButton) && on(styleTab.textCheckButton) && on(styleTab.upperCaseButton) && !on(styleTab.boldButton));
        // The page draws the words each case button gives: title case redraws the text's first
        // letters (the card's left quarter, which its frame's right side, moving with the words, misses).
        View card = activity.findViewById(R.id.canvasLayout);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        Bitmap upper = Bitmap.createBitmap(EditorPageTest.render(activity), at[0], at[1], card.getWidth() / 4, card.getHeight());
        TestBackend.tap(styleTab.titleCaseButton);
        assertEquals("Modern Business Card", text.getText());
        assertFalse(upper.sameAs(Bitmap.createBitmap(EditorPageTest.render(activity), at[0], at[1], card.getWidth() / 4, card.getHeight())));
        assertTrue(on(styleTab.titleCaseButton) && !on(styleTab.upperCaseButton));
        tab("Letter Spacing");
        TestBackend.tap(find(HoldRepeatControlFragment.class).getView().findViewById(R.id.btnControlRight));
        assertEquals(1f, text.getLetterSpacing(), 0f);
        // Opened again, Size and Letter Spacing show the text's values as they are now.
        tab("Size");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(String.valueOf((int) size + 1), ((TextView) find(TextSizeFragment.class).getView().findViewById(R.id.txtValue)).getText().toString());
        tab("Letter Spacing");
        assertEquals("1", ((TextView) find(HoldRepeatControlFragment.class).getView().findViewById(R.id.txtValue)).getText().toString());
        // Opacity 0-100, from 100.
        tab("Opacity");
        TestBackend.tap(find(TextOpacityFragment.class).getView().findViewById(R.id.btnControlLeft));
        assertEquals(99f, text.getOpacity(), 0f);
        // The editor's undo takes back each step: the opacity's, the spacing's, then the last style tap, the title case.
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> shown().getOpacity() == 100f);
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> shown().getLetterSpacing() == 0f);
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> "MODERN BUSINESS CARD".equals(shown().getText()));
    }

    @Test
    public void theStyleTabsBulletButtonOpensTheBulletList() throws Exception {
        tapTheText();
        tab("Style");
        TestBackend.tap(find(TextAlignmentFragment.class).getView().findViewById(R.id.btnTextBullet));
        layout();
        // A bullet from the list goes on the text; the list's close hides it.
        TestBackend.tap(activity.findViewById(R.id.btnBullet1));
        assertEquals("1. Modern business card", text.getText());
        TestBackend.tap(activity.findViewById(R.id.btnBulletClose));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertFalse(activity.findViewById(R.id.layTextBullet).isShown());
        // On seven lines the "a." bullet letters them a to g.
        tab("Edit");
        TestBackend.tap(find(TextEditFragment.class).getView().findViewById(R.id.btnEditText));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(EditTextDialogFragment.class.getName());
        ((EditText) dialog.getDialog().findViewById(R.id.ipText)).setText("one\ntwo\nthree\nfour\nfive\nsix\nseven");
        TestBackend.tap(dialog.getDialog().findViewById(R.id.btnOk));
        tab("Style");
        TestBackend.tap(find(TextAlignmentFragment.class).getView().findViewById(R.id.btnTextBullet));
        layout();
        TestBackend.tap(activity.findViewById(R.id.btnBullet5));
        assertTrue(text.getText(), text.getText().endsWith("\nf. six\ng. seven"));
    }

    @Test
    public void theSizeBarsRightEndGivesTheLargestSize() throws Exception {
        tapTheText();
        tab("Size");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // A tap at the bar's right end: 260, the size's upper limit.
        View bar = find(TextSizeFragment.class).getView().findViewById(R.id.uiControl);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + bar.getWidth() - 2, at[1] + bar.getHeight() / 2f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + bar.getWidth() - 2, at[1] + bar.getHeight() / 2f, 0));
        assertEquals(260f, text.getTextSize(), 0f);
    }

    @Test
    public void theRotationTabOpensOnTheTextsAngle() throws Exception {
        tapTheText();
        tab("Rotation");
        // A tap at 70% of the bar turns the text past 180 degrees (the text keeps it as a negative angle).
        SeekBar bar = find(TextRotationFragment.class).getView().findViewById(R.id.sbControl);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + bar.getWidth() * 0.7f, at[1] + bar.getHeight() / 2f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + bar.getWidth() * 0.7f, at[1] + bar.getHeight() / 2f, 0));
        int turned = bar.getProgress();
        assertTrue(String.valueOf(turned), turned > 180);
        // Opened again on the text, the tab shows that angle, and + turns the text one degree on.
        TestBackend.tap(((TextEditorPanelFragment) find(TextEditorPanelFragment.class)).cancelButton);
        layout();
        text = EditDesignTest.tapText(EditDesignTest.editor(activity), 1);
        layout();
        tab("Rotation");
        View rotation = find(TextRotationFragment.class).getView();
        assertEquals(String.valueOf(turned), ((TextView) rotation.findViewById(R.id.txtValue)).getText().toString());
        TestBackend.tap(rotation.findViewById(R.id.btnControlRight));
        assertEquals(turned + 1 - 360, text.getCurrentAngle(), 0.5f);
        // Turned by two fingers along it meanwhile, the text's angle is where the tab's + goes on from.
        tab("Edit");
        android.graphics.PointF c = text.getMappedCenterPoint();
        EditorPageTest.pinch(activity, new android.graphics.PointF(c.x, c.y - 30), new android.graphics.PointF(c.x, c.y + 30), 30, 0);
        float pinched = text.getCurrentAngle();
        assertNotEquals(turned + 1 - 360, pinched, 5f);
        tab("Rotation");
        TestBackend.tap(find(TextRotationFragment.class).getView().findViewById(R.id.btnControlRight));
        assertEquals(pinched + 1, text.getCurrentAngle(), 0.5f);
    }

    @Test
    public void anOpacitySliderDragIsOneUndoStep() throws Exception {
        tapTheText();
        tab("Style");
        TestBackend.tap(((TextAlignmentFragment) find(TextAlignmentFragment.class)).boldButton);
        // A finger drags the Opacity slider from its right end to a third: Undo takes back the drag
        // alone (the text stays bold), Redo brings it back.
        tab("Opacity");
        View bar = find(TextOpacityFragment.class).getView().findViewById(R.id.sbControl);
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float y = at[1] + bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + bar.getWidth() * 0.95f, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, at[0] + bar.getWidth() * (0.95f - 0.065f * i), y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, at[0] + bar.getWidth() * 0.3f, y, 0));
        float dragged = shown().getOpacity(); // what the drag gave (it hangs on the slider's width)
        assertTrue(String.valueOf(dragged), dragged < 50f);
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> shown().getOpacity() == 100f);
        assertTrue(shown().isBoldText());
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnRedo, () -> shown().getOpacity() == dragged);
        assertTrue(shown().isBoldText());
    }

    /** The page's text as shown now (undo and redo load the page anew). */
    TextSticker3 shown() {
        return (TextSticker3) ((StickerEditFragment) EditDesignTest.editor(activity).getCurrentFragment()).stickerView.getAllSticker().get(0);
    }

    @Test
    public void thePositionTabsLayerButtonsMoveTheSelectedText() throws Exception {
        tapTheText();
        // Three layers: the text, copied twice; the last copy, at the front, is the one selected.
        TestBackend.tap(activity.findViewById(R.id.btnCopy));
        TestBackend.tap(activity.findViewById(R.id.btnCopy));
        layout();
        com.ui.view.sticker.StickerView page = ((StickerEditFragment) EditDesignTest.editor(activity).getCurrentFragment()).stickerView;
        Sticker copy = page.getCurrentSticker();
        assertEquals(2, page.getAllSticker().indexOf(copy));
        tab("Position");
        View position = find(TextPositionFragment.class).getView();
        assertNotNull(findText(position, activity.getString(R.string.text_position_to_back)));
        TestBackend.tap(position.findViewById(R.id.laySwipeBottom));
        assertEquals(0, page.getAllSticker().indexOf(copy));
        TestBackend.tap(position.findViewById(R.id.layOneUp));
        assertEquals(1, page.getAllSticker().indexOf(copy));
        TestBackend.tap(position.findViewById(R.id.laySwipeTop));
        assertEquals(2, page.getAllSticker().indexOf(copy));
        TestBackend.tap(position.findViewById(R.id.layOneDown));
        assertEquals(1, page.getAllSticker().indexOf(copy));
    }

    @Test
    public void theEffectsIntensityAndThicknessGoOnTheText() throws Exception {
        tapTheText();
        tab("Effect");
        // Lift's options: a step up of its intensity.
        effect("Lift");
        int intensity = text.getTextEffectIntensity();
        TestBackend.tap(find(TextEffectIntensityFragment.class).getView().findViewById(R.id.btnControlRight));
        assertEquals(intensity + 1, text.getTextEffectIntensity());
        TestBackend.tap(((TextEffectOptionsFragment) find(TextEffectOptionsFragment.class)).cancelButton);
        layout();
        // Shown again, Lift's options read the text's intensity.
        TestBackend.tap(clickable(findText(list(find(TextEffectFragment.class)), "Lift")).findViewById(R.id.opacityBar));
        layout();
        assertEquals(String.valueOf(intensity + 1), ((TextView) find(TextEffectIntensityFragment.class).getView().findViewById(R.id.txtValue)).getText().toString());
        TestBackend.tap(((TextEffectOptionsFragment) find(TextEffectOptionsFragment.class)).cancelButton);
        layout();
        // Hollow's: a step up of its thickness.
        effect("Hollow");
        int thickness = text.getTextEffectThickness();
        TestBackend.tap(find(TextEffectThicknessFragment.class).getView().findViewById(R.id.btnControlRight));
        assertEquals(thickness + 1, text.getTextEffectThickness());
        // Undo, which loads the page from its saved layers, takes back the step alone: Hollow stays.
        EditDesignTest.undoOrRedo(EditDesignTest.editor(activity), R.id.btnUndo, () -> shown() != text && shown().getTextEffectThickness() == thickness);
        assertEquals("Hollow", shown().getTextEffectType());
    }

    @Test
    public void theEchosDirectionMovesItAndItsColourColoursIt() throws Exception {
        tapTheText();
        tab("Effect");
        effect("Echo");
        // Direction is its first tab: a step moves the echo, not the shadow.
        Bitmap before = page();
        String shadow = text.getShadowDx() + "," + text.getShadowDy();
        String echo = text.mShadowDxEcho + "," + text.mShadowDyEcho;
        press(find(TextEffectDirectionFragment.class).getView().findViewById(R.id.btnControlRight));
        assertNotEquals(echo, text.mShadowDxEcho + "," + text.mShadowDyEcho);
        assertEquals(shadow, text.getShadowDx() + "," + text.getShadowDy());
        assertFalse(before.sameAs(page()));
        tab(list(find(TextEffectOptionsFragment.class)), activity.getString(R.string.text_effect_color));
        before = page();
        tapSwatch(list(find(TextEffectColorFragment.class)), Color.parseColor("#F44336"));
        assertEquals(Color.parseColor("#F44336"), text.getTextEffectColor());
        assertFalse(before.sameAs(page()));
        // Glitch's Color tab: its fourth pair, green and its inverse.
        TestBackend.tap(((TextEffectOptionsFragment) find(TextEffectOptionsFragment.class)).cancelButton);
        layout();
        effect("Glitch");
        tab(list(find(TextEffectOptionsFragment.class)), activity.getString(R.string.text_effect_color));
        TestBackend.tap(list(find(BackgroundColorFragment.class)).getChildAt(3));
        assertEquals(Color.parseColor("#4CAF50"), text.getTextEffectColorOne());
        assertEquals(Color.rgb(255 - 0x4C, 255 - 0xAF, 255 - 0x50), text.getTextEffectColorTwo());
    }

    /** The page as it draws. */
    Bitmap page() {
        View page = ((StickerEditFragment) EditDesignTest.editor(activity).getCurrentFragment()).canvasContainer;
        Bitmap shot = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(shot));
        return shot;
    }

    /** Taps the effect with this name in the Effect tab, then its options button. */
    void effect(String name) {
        View row = clickable(findText(list(find(TextEffectFragment.class)), name));
        TestBackend.tap(row);
        layout();
        assertEquals(name, text.getTextEffectType());
        // The selected effect's row shows its options button.
        TestBackend.tap(clickable(findText(list(find(TextEffectFragment.class)), name)).findViewById(R.id.opacityBar));
        layout();
    }

    static boolean on(ImageView button) {
        return new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP).equals(button.getColorFilter());
    }

    /** A finger's tap on a hold-to-repeat button, through its window. */
    static void press(View button) {
        TestBackend.tap(button);
    }

    @Test
    public void theFontPickersFontGoesOnTheText() throws Exception {
        ShadowActivity.IntentForResult started = openFontPicker();

        // The picker as that intent opens it: the free tab downloads the backend's Sans, the
        // download tab picks it.
        ObFontMainActivity picker = Robolectric.buildActivity(ObFontMainActivity.class, started.intent).setup().get();
        RecyclerView free = pickerTab(picker, 1).findViewById(R.id.listAllFont);
        TestBackend.idleUntil(() -> fontRow(free, "Sans") != null);
        TestBackend.tap(fontRow(free, "Sans"));
        // the download's dialog lies over the tabs until the font is stored
        TestBackend.idleUntil(() -> SessionManager.getInstanceE().getFontListJson().contains("dejavu_sans.ttf")
                && !ShadowDialog.getLatestDialog().isShowing());
        RecyclerView downloaded = pickerTab(picker, 0).findViewById(R.id.listDownloadFont);
        TestBackend.idleUntil(() -> fontRow(downloaded, "Sans") != null);
        TestBackend.tap(fontRow(downloaded, "Sans"));

        Typeface before = text.getTextTypeFace();
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text.getFontPath(), text.getFontPath().endsWith("/dejavu_sans.ttf"));
        assertNotSame(before, text.getTextTypeFace());
        assertNotSame(Typeface.DEFAULT, text.getTextTypeFace());
    }

    @Test
    public void theTextButtonOpensTheTextPanelAndItsBackClosesIt() throws Exception {
        activity = EditDesignTest.openEditor();
        TestBackend.tap(EditDesignTest.editor(activity).getView().findViewById(R.id.btnText));
        layout();
        assertNotNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.text_edit)));
        TestBackend.tap(((TextEditorPanelFragment) find(TextEditorPanelFragment.class)).cancelButton);
        layout();
        assertFalse(activity.findViewById(R.id.layoutTextFragment).isShown());
        // A tap on the text opens the panel on its Edit tab, whose left arrow moves the text a step
        // and whose Edit text opens the text dialog on it.
        text = EditDesignTest.tapText(EditDesignTest.editor(activity), 1);
        layout();
        // No Cancel there: the tab wires one only in landscape, which the editor never takes.
        assertNull(findText(find(TextEditFragment.class).getView(), activity.getString(R.string.btn_cancel)));
        float x = text.getMappedCenterPoint().x;
        TestBackend.tap(find(TextEditFragment.class).getView().findViewById(R.id.btnControlLeft));
        assertEquals(x - 4, text.getMappedCenterPoint().x, 0.01f);
        TestBackend.tap(find(TextEditFragment.class).getView().findViewById(R.id.btnEditText));
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(EditTextDialogFragment.class.getName());
        EditText input = dialog.getDialog().findViewById(R.id.ipText);
        assertEquals("Modern business card", input.getText().toString());
        input.setText("Buy 2 get 1 free");
        TestBackend.tap(dialog.getDialog().findViewById(R.id.btnOk));
        assertEquals("Buy 2 get 1 free", text.getText());
        // The arrow's step and the new words are an undo step each: two Undos put the text back.
        EditorFragment editor = EditDesignTest.editor(activity);
        EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> shown() != text && "Modern business card".equals(shown().getText()));
        EditDesignTest.undoOrRedo(editor, R.id.btnUndo, () -> Math.abs(shown().getMappedCenterPoint().x - x) < 0.5f);
    }

    /** The text panel's Font tab and its add-font button: the font picker's intent as started. */
    ShadowActivity.IntentForResult openFontPicker() throws Exception {
        tapTheText();
        tab("Font");
        TestBackend.tap(clickable(findText(activity.getWindow().getDecorView(), activity.getString(R.string.editor_tools_add_font))));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ObFontMainActivity.class.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** The font picker as the text panel opens it. */
    public static ObFontMainActivity fontPicker() throws Exception {
        return Robolectric.buildActivity(ObFontMainActivity.class, new EditorTextToolsTest().openFontPicker().intent).setup().get();
    }

    /** Scrolls the text panel's tab row to the tab with this word and taps it. */
    void tab(String word) {
        tab(((TextEditorPanelFragment) find(TextEditorPanelFragment.class)).recyclerView, word);
    }

    void tab(RecyclerView row, String word) {
        for (int i = 0; i < row.getAdapter().getItemCount(); i++) {
            row.scrollToPosition(i);
            layout();
            View label = findText(row.findViewHolderForAdapterPosition(i).itemView, word);
            if (label != null) {
                TestBackend.tap(clickable(label));
                layout();
                return;
            }
        }
        throw new AssertionError("no tab " + word);
    }

    /** Taps the picker's tab and returns its page once shown. */
    public static View pickerTab(ObFontMainActivity picker, int position) throws InterruptedException {
        TestBackend.tap(picker.tabLayout.getTabAt(position).view);
        TestBackend.idleUntil(() -> picker.pagerAdapter.getItem(position).getView() != null);
        // The pager slides to the page as it draws: its scroller moves on at each frame.
        View root = picker.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            root.draw(new Canvas(frame));
        }
        return picker.pagerAdapter.getItem(position).getView();
    }

    public static View fontRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.txtFontFamilyName);
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Scrolls the list along to the swatch that shows this colour and taps it. */
    static View tapSwatch(RecyclerView swatches, int color) {
        View root = swatches.getRootView();
        for (int i = 0; i < swatches.getAdapter().getItemCount(); i++) {
            swatches.scrollToPosition(i);
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            View item = swatches.findViewHolderForAdapterPosition(i).itemView;
            View swatch = item.findViewById(R.id.color_picker_view);
            if (swatch instanceof CardView && swatch.isShown() && ((CardView) swatch).getCardBackgroundColor().getDefaultColor() == color) {
                TestBackend.tap(item);
                return item;
            }
        }
        throw new AssertionError("no swatch " + Integer.toHexString(color));
    }

    void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
    }

    Fragment find(Class<?> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null && fragment.getView().isShown()) {
                return fragment;
            }
            Fragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static RecyclerView list(Fragment fragment) {
        return (RecyclerView) first(fragment.getView(), RecyclerView.class);
    }

    public static View first(View view, Class<?> type) {
        if (type.isInstance(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View findText(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View clickable(View view) {
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
