package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.nra.productmarketingmaker.R;
import com.talrono.obdrawing.ui.activity.ObDrawingRootActivity;
import com.ui.TestBackend;
import com.ui.activity.EditorActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 25: the drawing screen opened from the editor's Draw button; its colour tab
 * (ColorPickerFragment4, palette from obColorPickerColors.json) makes the tapped colour the brush's.
 * The editor's own colour editor (ColorEditor, the colour lists' picker card).
 */
@RunWith(RobolectricTestRunner.class)
public class ColorPickTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    @Test
    public void tappedColourBecomesTheBrushColour() throws Exception {
        EditorActivity editor = EditDesignTest.openEditor();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Draw lies past the tool bar's right edge: the bar is scrolled to it, as a finger does.
        View draw = EditDesignTest.editor(editor).getView().findViewById(R.id.btnAddDrawing);
        draw.requestRectangleOnScreen(new Rect(0, 0, draw.getWidth(), draw.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(draw);
        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(ObDrawingRootActivity.class.getName(), started.getComponent().getClassName());

        ObDrawingRootActivity drawing = Robolectric.buildActivity(ObDrawingRootActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawingEditorFragment screen = (DrawingEditorFragment) drawing.getSupportFragmentManager()
                .findFragmentByTag(DrawingEditorFragment.class.getName());
        // The straight-line tip lies over the screen at the first open; a tap anywhere closes it.
        ViewGroup decor = (ViewGroup) drawing.getWindow().getDecorView();
        View tip = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(TapTargetView.class, tip.getClass());
        TestBackend.tap(tip);
        TabLayout tabs = screen.getView().findViewById(ViewIds4.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (drawing.getString(StringRes.ob_drawing_menu_name_color).contentEquals(tabs.getTabAt(i).getText())) {
                TestBackend.tap(tabs.getTabAt(i).view);
            }
        }

        RecyclerView palette = EditorTextToolsTest.list(EditorTextToolsTest.find(drawing.getSupportFragmentManager(), ColorPickerFragment4.class));
        // The swatch that shows red (from the palette asset).
        int red = Color.parseColor("#FF0000");
        for (int i = 0; i < palette.getChildCount(); i++) {
            CardView swatch = palette.getChildAt(i).findViewById(ViewIds4.color_picker_view);
            if (swatch != null && swatch.getCardBackgroundColor().getDefaultColor() == red) {
                TestBackend.tap(palette.getChildAt(i));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(red, screen.drawingView.getCurrentBrushColor());
    }

    /**
     * The editor's colour editor (the colour lists' picker card), from the background panel's Colour
     * list with the text selected, opens on the page's colour, not the text's; a hex typed in it
     * then OK colours the page.
     */
    @Test
    public void theColourEditorOpensOnThePagesColourAndTakesATypedHex() throws Exception {
        // A buyer (the picker card is marked PRO).
        SessionManager.getInstance().setPurchasedAdFree(true);
        try {
            EditorActivity editor = EditorPageTest.openPage();
            // The text tapped, its panel closed: the text stays selected.
            EditorPageTest.tapDesign(editor, 120, 58);
            TestBackend.tap(((TextEditorPanelFragment) EditorTextToolsTest.find(editor.getSupportFragmentManager(), TextEditorPanelFragment.class)).cancelButton);
            EditorPageTest.click(editor, R.id.btnBackgroundImage);
            TestBackend.tap(editor.findViewById(R.id.btnBgColor));
            RecyclerView colours = EditorTextToolsTest.list(EditorTextToolsTest.find(editor.getSupportFragmentManager(), ColorListFragment.class));
            TestBackend.idleUntil(() -> colours.getChildCount() > 1);
            // Row 0's card, the picker in its middle (the list opens slid along to the page's colour).
            TestBackend.tap(EditorBackgroundTest.cell(colours, 0));
            ColorEditor picker = (ColorEditor) ShadowDialog.getLatestDialog();
            assertEquals("#ffffffff", picker.hexInput.getText().toString());
            TestBackend.tap(picker.hexInput);
            picker.hexInput.setText("#00897B");
            TestBackend.tap(EditorTextToolsTest.findText(picker.getWindow().getDecorView(), editor.getString(android.R.string.ok)));
            assertEquals(Color.parseColor("#00897B"), EditorBackgroundTest.blankPoint(editor, 900, 60));
        } finally {
            SessionManager.getInstance().setPurchasedAdFree(false);
        }
    }
}
