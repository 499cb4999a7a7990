package com.talrono.obshapecrop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.nra.productmarketingmaker.R;
import com.ui.DeviceMedia;
import com.ui.TestBackend;
import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.io.File;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.HomeToolsFragment;
import unnamed.PatternIdRes;
import unnamed.ShapeListFragment;
import unnamed.StickerIds;

/**
 * Job 12: crop a picked image to a shape: the shape list loads from the backend, a shape opens the
 * crop editor, which shows the photo inside the shape (its Shape menu swaps it for another, its Adjust
 * menu turns the photo), keeping its place in the shape when a menu leaves the card less room, whose
 * save keeps what it shows inside the shape and reaches the share screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ShapeCropTest {
    /** A backend reply still on its way would land in the next test's start (see TestBackend). */
    @org.junit.After
    public void dropLateReplies() {
        com.ui.TestBackend.dropLateReplies();
    }

    private NEWBusinessCardMainActivity home;
    private Intent open;
    private ObCShapeListActivity list;
    private Intent editor;

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void cropKeepsThePhotoInsideTheShape() throws Exception {
        // The circle keeps the photo out to its rim on the middle row, the triangle (point up) only near its axis.
        Bitmap circle = crop(0);
        assertTrue(opaque(circle, 0.5f, 0.5f) && opaque(circle, 0.15f, 0.5f));
        assertTrue(!opaque(circle, 0.02f, 0.02f) && !opaque(circle, 0.98f, 0.98f));
        assertEquals(Color.BLUE, circle.getPixel(circle.getWidth() / 2, circle.getHeight() / 2));
        Bitmap triangle = crop(1); // picked in the editor's Shape menu
        assertTrue(opaque(triangle, 0.5f, 0.7f));
        assertTrue(!opaque(triangle, 0.15f, 0.5f) && !opaque(triangle, 0.02f, 0.02f));
        // The open menu left the card less room: the photo shrank with the shape, so both crops show it at one place.
        assertTrue(triangle.getHeight() < circle.getHeight());
        for (int y = 4; y < triangle.getHeight() - 4; y += 7) {
            for (int x = 4; x < triangle.getWidth() - 4; x += 7) {
                int cx = x * circle.getWidth() / triangle.getWidth(), cy = y * circle.getHeight() / triangle.getHeight();
                if (plain(triangle, x, y) && cx >= 4 && cy >= 4 && cx < circle.getWidth() - 4 && cy < circle.getHeight() - 4 && plain(circle, cx, cy)) {
                    assertEquals("at " + x + "," + y, circle.getPixel(cx, cy), triangle.getPixel(x, y));
                }
            }
        }
    }

    /** The list asks 20 shapes a page: on a short screen, a finger's drag up its 20 shapes brings the backend's other two below them. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void dragUpTheListShowsTheNextPage() throws Exception {
        ObCShapeListActivity list = openList();
        TestBackend.idleUntil(() -> list.items.size() == 20);
        RecyclerView shapes = list.contentView;
        Runnable dragUp = () -> TestBackend.dragUp(shapes);
        // The next page finds the connection down: the list ends in the arrow row, whose tap, back online, brings the page.
        TestBackend.offline("\"page\":2");
        dragUp.run();
        TestBackend.idleUntil(() -> list.items.size() == 21 && list.items.get(20) != null);
        dragUp.run();
        View arrow = shapes.findViewHolderForAdapterPosition(20).itemView;
        assertTrue("the row shows its arrow", ((android.widget.ImageView) arrow.findViewById(R.id.btnLoadMore)).getDrawable() != null && arrow.getHeight() < shapes.getHeight() / 2);
        TestBackend.offline(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the snackbar slides out
        // While the page is on its way, the list ends in the loading row, as low as a row of cells.
        int loadingHeight = TestBackend.loadingRowHeight(arrow, shapes, list.items, dragUp);
        assertTrue("loading row " + loadingHeight, loadingHeight < shapes.getHeight() / 2);
        TestBackend.idleUntil(() -> list.items.size() == 22);
        dragUp.run();
        // the last shape's cell lies whole inside the list
        View last = shapes.findViewHolderForAdapterPosition(21).itemView;
        assertTrue(last.isShown() && last.getHeight() > 0 && last.getBottom() <= shapes.getHeight());
    }

    /** The Adjust menu's Size bar opens with its thumb mid-way: a first step left from there zooms the photo out, a drag right zooms it in. */
    @Test
    public void theSizeBarZoomsThePhotoIn() throws Exception {
        ObCShapeMainActivity main = openEditor();
        TestBackend.tap(main.findViewById(PatternIdRes.btnAdjustment));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestBackend.tap(((TabLayout) main.findViewById(PatternIdRes.tabLayout)).getTabAt(1).view);
        View host = main.frontHostLayout, root = host.getRootView();
        int before = blueDownTheMiddle(host);
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888))); // the pager slides to the page as it draws
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        SeekBar bar = main.findViewById(R.id.sbControl);
        slideThumb(bar, -8, 1);
        int left = blueDownTheMiddle(host);
        assertTrue(left < before);
        slideThumb(bar, 8, 5);
        assertTrue(blueDownTheMiddle(host) > left);
    }

    /** A finger on the bar's thumb moved by dx pixels a step. */
    private static void slideThumb(SeekBar bar, int dx, int steps) {
        View root = bar.getRootView();
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        float x = at[0] + bar.getPaddingLeft() - bar.getThumbOffset() + bar.getThumb().getBounds().centerX(), y = at[1] + bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x + dx * i, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * steps + 30, MotionEvent.ACTION_UP, x + dx * steps, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's drag from the list's right side most of the way to its left. */
    private static void swipeLeft(View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() * 0.9f, y = at[1] + list.getHeight() / 2f, dx = list.getWidth() * 0.8f;
        long t = SystemClock.uptimeMillis();
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x - dx * i / 10, y, 0));
        }
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x - dx, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The photo's blue square's pixels down the middle of the crop screen. */
    private static int blueDownTheMiddle(View host) {
        Bitmap screen = Bitmap.createBitmap(host.getWidth(), host.getHeight(), Bitmap.Config.ARGB_8888);
        host.draw(new Canvas(screen));
        int blue = 0;
        for (int y = 0; y < screen.getHeight(); y++) {
            int c = screen.getPixel(screen.getWidth() / 2, y);
            blue += Color.blue(c) > 128 && Color.red(c) < 64 && Color.green(c) < 64 ? 1 : 0;
        }
        return blue;
    }

    /** An opaque pixel whose neighbours 4 px away diagonally have its colour (inside the shape, off an edge). */
    private static boolean plain(Bitmap b, int x, int y) {
        int c = b.getPixel(x, y);
        return Color.alpha(c) == 255 && b.getPixel(x - 4, y - 4) == c && b.getPixel(x + 4, y + 4) == c
                && b.getPixel(x - 4, y + 4) == c && b.getPixel(x + 4, y - 4) == c;
    }

    private static boolean opaque(Bitmap bitmap, float x, float y) {
        return Color.alpha(bitmap.getPixel((int) (x * bitmap.getWidth()), (int) (y * bitmap.getHeight()))) == 255;
    }

    /** Tools tab -> shape crop -> the blue square on yellow picked: the shape list. */
    private ObCShapeListActivity openList() throws Exception {
        File photo = DeviceMedia.blueSquare("square.png");
        DeviceMedia.install();
        TestBackend.allowExactAlarms();
        home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class).setup().get();
        TestBackend.tap(home.bottomNavigation.findViewById(2)); // the bar's Tools item
        shadowOf(Looper.getMainLooper()).idle();
        HomeToolsFragment tools = (HomeToolsFragment) home.getCurrentFragment();

        TestBackend.tap(tools.getView().findViewById(R.id.shape_crop));
        ShadowActivity shadowHome = shadowOf(home);
        ShadowActivity.IntentForResult pick = shadowHome.getNextStartedActivityForResult();
        shadowHome.clearNextStartedActivities();
        shadowHome.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestBackend.idleUntil(() -> shadowHome.peekNextStartedActivity() != null);
        open = shadowHome.getNextStartedActivity();
        assertEquals(ObCShapeListActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(ObCShapeListActivity.class, open).setup().visible().get();
    }

    /** Tools tab -> shape crop -> the blue square on yellow picked -> the first shape: the crop editor. */
    private ObCShapeMainActivity openEditor() throws Exception {
        list = openList();
        TestBackend.idleUntil(() -> list.items.size() > 1 && list.items.get(1) != null);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(list.contentView.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        editor = shadowOf(list).getNextStartedActivity();
        assertEquals(ObCShapeMainActivity.class.getName(), editor.getComponent().getClassName());
        ObCShapeMainActivity main = Robolectric.buildActivity(ObCShapeMainActivity.class, editor).setup().visible().get();
        // the shape's mask, from the server, and no "Please wait" left, as a user waits for both
        TestBackend.idleUntil(() -> main.transShapeView.getDrawable() != null && (main.progressDialog == null || !main.progressDialog.isShowing()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return main;
    }

    /** The editor -> the shape at this row of its Shape menu -> Save. */
    private Bitmap crop(int shape) throws Exception {
        ObCShapeMainActivity main = openEditor();
        ShadowActivity shadowHome = shadowOf(home);
        ShadowActivity shadowList = shadowOf(list);
        if (shape > 0) {
            TestBackend.tap(main.findViewById(PatternIdRes.btnShape));
            ShapeListFragment menu = (ShapeListFragment) main.getSupportFragmentManager().findFragmentByTag(ShapeListFragment.class.getName());
            TestBackend.idleUntil(() -> menu.adapter.getItemCount() > 2 && menu.shapeListView.getChildCount() > 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertFalse("the loaded menu shows its error label", menu.getView().findViewById(R.id.labelError).isShown());
            // A free user's tap on the menu's pro shape (catalogue 42's third) opens the upgrade screen and picks nothing.
            View pro = menu.shapeListView.getChildAt(2);
            assertTrue(pro.findViewById(StickerIds.ic_pro_tag).isShown());
            int picked = menu.adapter.selectedPosition;
            TestBackend.tap(pro);
            assertEquals(3, shadowHome.getNextStartedActivity().getIntExtra("EXTRA_FRAGMENT_SIGNUP", -1));
            assertEquals(picked, menu.adapter.selectedPosition);
            Object first = main.transShapeView.getDrawable();
            TestBackend.tap(menu.shapeListView.getChildAt(shape));
            TestBackend.idleUntil(() -> main.transShapeView.getDrawable() != first);
            // A finger's drags left along the menu's 20 shapes, the connection down, end them in the arrow; its tap, back online,
            // brings the next page's two (catalogue 42 holds 22).
            TestBackend.offline("\"page\":2");
            TestBackend.idleUntil(() -> {
                swipeLeft(menu.shapeListView);
                return menu.items.size() == 21 && menu.items.get(20) != null;
            });
            TestBackend.offline(null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the snackbar slides out
            TestBackend.tap(menu.shapeListView.findViewHolderForAdapterPosition(20).itemView);
            TestBackend.idleUntil(() -> {
                swipeLeft(menu.shapeListView);
                return menu.items.size() == 22 && menu.items.get(21) != null;
            });
            // The Adjust menu's rotate buttons turn the photo a tenth of a degree a tap, and its label shows the angle.
            TestBackend.tap(main.findViewById(PatternIdRes.btnAdjustment));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            TextView angle = main.findViewById(R.id.txtValue);
            for (int i = 0; i < 10; i++) {
                TestBackend.tap(main.findViewById(R.id.btnClockWiseRotate));
            }
            assertEquals("1", angle.getText().toString());
            for (int i = 0; i < 10; i++) {
                TestBackend.tap(main.findViewById(R.id.btnAntiClockWiseRotate));
            }
            assertEquals("0", angle.getText().toString());
        }
        // What the crop screen shows: the photo inside the shape.
        View host = main.frontHostLayout;
        Bitmap screen = Bitmap.createBitmap(host.getWidth(), host.getHeight(), Bitmap.Config.ARGB_8888);
        host.draw(new Canvas(screen));

        // Save: the crop is written to the shared pictures and its path goes back through the list to the tools tab.
        TestBackend.tap(main.findViewById(PatternIdRes.save));
        ShadowActivity shadowMain = shadowOf(main);
        TestBackend.idleUntil(main::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowMain.getResultCode());
        shadowList.receiveResult(editor, shadowMain.getResultCode(), shadowMain.getResultIntent());
        assertTrue(list.isFinishing());
        Intent result = shadowList.getResultIntent();
        String saved = result.getStringExtra("CSHAPE_PATH");
        shadowHome.receiveResult(open, shadowList.getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowHome.getNextStartedActivity();
        assertEquals(BgRemoveShareImgActivity.class.getName(), share.getComponent().getClassName());
        // The saved crop holds just what the screen showed inside the shape (off its rim), once.
        Bitmap crop = DeviceMedia.read(saved);
        assertEquals(screen.getWidth(), crop.getWidth());
        for (int y = 4; y < crop.getHeight() - 4; y += 7) {
            for (int x = 4; x < crop.getWidth() - 4; x += 7) {
                if (Color.alpha(crop.getPixel(x - 4, y - 4) & crop.getPixel(x + 4, y + 4) & crop.getPixel(x - 4, y + 4) & crop.getPixel(x + 4, y - 4)) == 255) {
                    assertEquals("at " + x + "," + y, crop.getPixel(x, y) & 0xFFFFFF, screen.getPixel(x, y) & 0xFFFFFF);
                }
            }
        }
        return crop;
    }
}
