package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The collage layout picker draws one outline per photo of the chosen layout, none for others. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CollageViewTest {
    private static int outlines(int imageCount, int layoutIndex) {
        CollageConfig.imageCount = imageCount;
        CollageView view = new CollageView(RuntimeEnvironment.getApplication());
        view.layoutIndex = layoutIndex;
        view.layout(0, 0, 400, 300);
        view.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        return view.paths.size();
    }

    @Test
    public void drawsOneOutlinePerPhoto() {
        assertEquals(2, outlines(2, 0));
        assertEquals(9, outlines(9, 0));
        assertEquals(8, outlines(8, 1));
        assertEquals(5, outlines(5, 0));
        // A count that no layout has gives no outlines.
        assertEquals(0, outlines(1, 0));
    }
}
