package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obdrawing.ui.activity.ObDrawingRootActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 25: the drawing editor's colour tab (ColorPickerFragment4, palette from
 * obColorPickerColors.json) hands the tapped colour to the editor as its brush colour; a brush
 * colour that the palette lacks is listed first.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorPickTest {
    /** Opens the drawing screen as StickerEditFragment.launchDrawingEditor does and shows its colour tab. */
    DrawingEditorFragment openColourTab() {
        ShapeSettings.getInstance().imageCallbacks = new DrawingImageCallbacks(new StickerEditFragment());
        DrawingSettings.getInstance().backgroundContainer = new FrameLayout(RuntimeEnvironment.getApplication());
        ObDrawingRootActivity activity = Robolectric.buildActivity(ObDrawingRootActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DrawingEditorFragment editor = (DrawingEditorFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DrawingEditorFragment.class.getName());
        editor.viewPager.setCurrentItem(editor.pagerAdapter.fragments.indexOf(editor.colorFragment));
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void tappedColourBecomesTheBrushColour() {
        DrawingEditorFragment editor = openColourTab();
        ColorPickerFragment4 palette = editor.colorFragment;
        RecyclerView list = palette.recyclerView;
        assertNotNull(list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Red, from the palette asset.
        int red = Color.parseColor("#FF0000");
        int position = palette.colors.indexOf(red);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(red, editor.currentBrushColor);
    }

    @Test
    public void brushColourOutsideThePaletteIsListedFirst() {
        int custom = 0xFF123456;
        DrawingSettings.getInstance().brushColor = custom;
        ColorPickerFragment4 palette = openColourTab().colorFragment;
        assertEquals(Integer.valueOf(custom), palette.colors.get(1));
        assertEquals(1, palette.colors.lastIndexOf(custom));
    }

    @After
    public void clearDrawingSession() {
        DrawingSettings.getInstance().brushColor = Color.BLACK;
        ShapeSettings.getInstance().imageCallbacks = null;
        DrawingSettings.getInstance().backgroundContainer = null;
    }
}
