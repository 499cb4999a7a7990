package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8 in the editor: the resize panel lists the asset's sizes and hands the tapped size to the editor. */
@RunWith(RobolectricTestRunner.class)
public class CanvasResizeTest {

    /** Records what the panel reports to the editor. */
    static class EditorRecorder implements PlayerListener {
        final ArrayList<float[]> sizes = new ArrayList<>();
        final ArrayList<CanvasRatio> ratios = new ArrayList<>();

        @Override
        public void onGestureChanged(float width, float height, boolean first, boolean second, CanvasRatio ratio, boolean third) {
            sizes.add(new float[]{width, height});
            ratios.add(ratio);
        }

        @Override public void onSubtitleChanged() { }
        @Override public void onIsLoadingChanged(boolean enabled) { }
        @Override public void onPositionChanged(int value) { }
        @Override public void onErrorCode(int value) { }
        @Override public boolean isActive() { return true; }
        @Override public void onProgressChanged(int value) { }
        @Override public void onSelectionChanged(int value) { }
    }

    @Test
    public void tappedSizeGoesToTheEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class).putExtra("EXTRA_FRAGMENT_SIGNUP", 5);
        BaseFragmentActivity host = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();

        // As EditorFragment's resize tool (id 12) opens the panel for a one-page design.
        Bundle args = new Bundle();
        args.putInt("current_selected_page_no", 0);
        args.putBoolean("is_come_from_text_on_image_tools", false);
        CanvasResizeFragment.switchAllPagesCount = 1;
        CanvasResizeFragment panel = new CanvasResizeFragment();
        EditorRecorder editor = new EditorRecorder();
        panel.callback = editor;
        panel.setArguments(args);
        host.getSupportFragmentManager().beginTransaction()
                .replace(host.fragmentContainerId, panel, CanvasResizeFragment.class.getName()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(panel.ratioCatalogs.size() > 0);
        CanvasResizeListFragment tab = (CanvasResizeListFragment) panel.pagerAdapter.fragments.get(0);
        assertTrue(tab.isAdded());
        CanvasRatio size = tab.items.get(1);
        tab.onItemClick(tab.recyclerView, 1);

        assertEquals(1, editor.sizes.size());
        assertEquals(size.getWidth().floatValue(), editor.sizes.get(0)[0], 0f);
        assertEquals(size.getHeight().floatValue(), editor.sizes.get(0)[1], 0f);
        assertEquals(size.getNo(), editor.ratios.get(0).getNo());
    }
}
