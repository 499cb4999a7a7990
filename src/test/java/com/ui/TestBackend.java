package com.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import java.io.IOException;
import java.net.BindException;
import java.net.URI;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

import stub.backend.BackendServer;

/**
 * Starts the backend stand-in (stubs/server) once per test JVM, on the address that the native
 * server_config stand-in hands the app (SERVER_CONFIG_SERVICE, default http://127.0.0.1:8088).
 */
public final class TestBackend {
    private static boolean started;

    public static synchronized void start() throws IOException {
        // Each test has its own data folder, while FileProvider keeps the roots that it read first
        // in a static cache: a share in a later test would find its file under no root.
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (started) {
            return;
        }
        String service = System.getenv().getOrDefault("SERVER_CONFIG_SERVICE", "http://127.0.0.1:8088");
        try {
            new BackendServer(Paths.get("stubs/server/data")).start(URI.create(service).getPort());
        } catch (BindException e) {
            // another sandbox of this JVM started it already
        }
        started = true;
    }

    /**
     * Cancels the requests still on their way in the JVM's one Volley queue: a late reply would land in
     * the next test's start, which lays out this test's screens before its app is up.
     */
    public static void dropLateReplies() {
        if (unnamed.TypedHolder.sInstance != null) {
            unnamed.TypedHolder.sInstance.getRequestQueue().cancelAll(request -> true);
            // The queue's cache too: a fresh install has none, and a kept page would stand in for a failed one.
            unnamed.TypedHolder.sInstance.getRequestQueue().getCache().clear();
        }
        // Pictures still loading finish here (Glide's executors end), so none lands in the next test's start.
        com.bumptech.glide.Glide.tearDown();
        offline = null;
        // So do the tasks they queued on AsyncTask (CatalogSync marks a cached sample): one running after
        // the reset makes the content provider anew on this test's database, which the next test then reads.
        java.util.concurrent.FutureTask<Void> queued = new java.util.concurrent.FutureTask<>(() -> null);
        android.os.AsyncTask.execute(queued);
        try {
            queued.get(20, java.util.concurrent.TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text (of a request's address or body) whose requests find the connection down; null: online. */
    private static String offline;
    private static final com.android.volley.RequestQueue.RequestEventListener OFFLINE = (request, event) -> {
        String text = request.getUrl() + (request instanceof unnamed.JsonRequest ? ((unnamed.JsonRequest<?>) request).body
                : request instanceof unnamed.GsonRequest ? ((unnamed.GsonRequest) request).body : "");
        if (offline != null && event == com.android.volley.RequestQueue.RequestEvent.REQUEST_QUEUED && text.contains(offline)) {
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    throw new IllegalStateException("offline");
                }
            });
        }
    };

    /**
     * From now on a request whose address or body holds the text fails as it is sent, as with the connection
     * down (null: back online; each test starts online).
     */
    public static void offline(String text) {
        offline = text;
        unnamed.TypedHolder.sInstance.getRequestQueue().removeRequestEventListener(OFFLINE);
        unnamed.TypedHolder.sInstance.getRequestQueue().addRequestEventListener(OFFLINE);
    }

    /**
     * A retry policy that holds its request on its network thread, which reads the timeout as it sends it,
     * until the gate opens (20 s at most): a page kept on its way while the test taps on.
     */
    public static com.android.volley.DefaultRetryPolicy heldUntil(java.util.concurrent.CountDownLatch gate) {
        return new com.android.volley.DefaultRetryPolicy(60000, 1, 1f) {
            @Override
            public int getCurrentTimeout() {
                try {
                    gate.await(20, java.util.concurrent.TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return super.getCurrentTimeout();
            }
        };
    }

    /** A finger's drag up a list through its window, from 80% of its height up by 60%, in a quarter second. */
    public static void dragUp(View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() * 0.8f, dy = list.getHeight() * 0.6f;
        long t = SystemClock.uptimeMillis();
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0));
        }
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y - dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Back online, taps a list's retry row with the page it asks for held on its way, scrolling on till the list
     * ends in its loading row (a null row); returns that row's height, then lets the page come.
     */
    public static int loadingRowHeight(View retryRow, androidx.recyclerview.widget.RecyclerView list, List<?> rows,
            Runnable scroll) throws InterruptedException {
        java.util.concurrent.CountDownLatch asked = new java.util.concurrent.CountDownLatch(1);
        com.android.volley.RequestQueue.RequestEventListener hold = (request, event) -> request.setRetryPolicy(heldUntil(asked));
        unnamed.TypedHolder.sInstance.getRequestQueue().addRequestEventListener(hold);
        tap(retryRow);
        idleUntil(() -> {
            scroll.run();
            return rows.get(rows.size() - 1) == null && list.findViewHolderForAdapterPosition(rows.size() - 1) != null;
        });
        int height = list.findViewHolderForAdapterPosition(rows.size() - 1).itemView.getHeight();
        asked.countDown();
        unnamed.TypedHolder.sInstance.getRequestQueue().removeRequestEventListener(hold);
        return height;
    }

    /** A phone that lets the app set exact alarms: its home asks no exact-alarm question over the screen. */
    public static void allowExactAlarms() {
        org.robolectric.shadows.ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    /** Runs the main looper, where network replies arrive, until the condition holds (20 s at most). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not met in 20 s", condition.getAsBoolean());
    }

    /**
     * Runs the main looper, a frame of the clock a try, until the view's tree shows the text once: a snackbar
     * shows only after one still up from an earlier screen has slid out.
     */
    public static void idleUntilShown(View root, String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            found.clear();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return found.size() == 1;
        });
    }

    /**
     * Taps the view as a finger does: down and up through its window at the view's centre, so a view of
     * no size, off the window, under another view or under another window of its screen does not get the tap.
     */
    public static void tap(View view) {
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        assertTrue(view + " lies outside its window", x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
        assertNoWindowAbove(view, frame(root).left + x, frame(root).top + y);
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The screen's later windows (its dialogs, sheets and popups; all of them over its own window) lie above
     * the view's window: one that holds the point takes the touch, and a modal one takes every touch.
     */
    private static void assertNoWindowAbove(View view, float x, float y) {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        View root = view.getRootView();
        int mine = roots.indexOf(root);
        boolean base = ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        for (int i = 0; i < roots.size(); i++) {
            View other = roots.get(i);
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) other.getLayoutParams();
            if (other == root || !(i > mine || base) || !other.isShown() || screen(other.getContext()) != screen(view.getContext())
                    || lp.type == WindowManager.LayoutParams.TYPE_TOAST || (lp.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) {
                continue;
            }
            boolean modal = (lp.flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
            assertFalse(view + " lies under the window " + lp.getTitle() + " " + other,
                    modal || frame(other).contains((int) x, (int) y));
        }
    }

    /** Robolectric lays each window out at 0,0: its place on the screen follows its gravity and offsets. */
    private static Rect frame(View root) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
        DisplayMetrics display = root.getResources().getDisplayMetrics();
        Rect frame = new Rect();
        Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, display.widthPixels, display.heightPixels), lp.x, lp.y, frame);
        return frame;
    }

    /** The activity that a window or view belongs to (a later activity's window is another screen). */
    private static Context screen(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
