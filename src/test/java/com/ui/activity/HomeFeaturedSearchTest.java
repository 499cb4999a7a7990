package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.GsonRequest;
import unnamed.IconItem2;
import unnamed.TypedHolder;

/**
 * Job 3: the home list's search control opens the search screen; it lists the backend's tags page by page (a failed page's retry row brings it), tapping
 * one lists the templates it finds, a result opens, a reply to an earlier word (or to the same word searched before)
 * adds nothing and a second word lists its own pages in turn (a failed page's retry row brings it); a suggestion for typed letters goes into the box by its
 * arrow and is searched by its row.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeaturedSearchTest {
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
    public void tappingATagListsTheTemplatesFound() throws Exception {
        TypedHolder.getInstance(RuntimeEnvironment.getApplication());
        TestBackend.offline("\"page\":2");
        HomeFeaturedSearchActivity activity = openFromHome();
        TestBackend.idleUntil(() -> activity.tagItems.size() >= 2);
        assertEquals("business card", activity.tagItems.get(0).getTagName());
        assertEquals("sale", activity.tagItems.get(1).getTagName());
        // the laid-out list asks for the tags' second page (ten a page; the backend holds twelve), which finds
        // the connection down: the list ends in the retry row, whose tap brings the page
        RecyclerView tags = activity.findViewById(R.id.listTag);
        TestBackend.idleUntil(() -> {
            drag(tags);
            return activity.tagItems.size() == 11 && activity.tagItems.get(10).getId() == -11
                    && tags.findViewHolderForAdapterPosition(10) != null;
        });
        TestBackend.offline(null);
        TestBackend.tap(tags.findViewHolderForAdapterPosition(10).itemView);
        TestBackend.idleUntil(() -> activity.tagItems.size() >= 12);
        assertEquals("ticket", activity.tagItems.get(11).getTagName());

        layout(tags);
        TestBackend.tap(tags.getChildAt(0));

        TestBackend.idleUntil(() -> jsonIds(activity).size() > 0);
        assertEquals(List.of(101, 102), jsonIds(activity));
        assertEquals("business card", ((TextView) activity.findViewById(R.id.searchIP)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.laySearchResult).getVisibility());

        // a free template opens in the editor (no interstitial fills, so it goes ahead at once)
        tapRow(activity, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("json_id", 0));
    }

    @Test
    public void aProTemplateOpensTheUpgradeScreen() throws Exception {
        HomeFeaturedSearchActivity activity = openFromHome();
        TestBackend.idleUntil(() -> activity.tagItems.size() >= 2);
        RecyclerView tags = activity.findViewById(R.id.listTag);
        layout(tags);
        TestBackend.tap(tags.getChildAt(1));
        TestBackend.idleUntil(() -> jsonIds(activity).size() > 0);
        assertEquals(List.of(103), jsonIds(activity));

        // billing answers unpaid, so the pro template (is_free 0) leads to the upgrade screen
        tapRow(activity, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        assertEquals("pro_card", next.getBundleExtra("bundle").getString("come_from"));
    }

    @Test
    public void aLateReplyForAnEarlierWordAddsNoCards() throws Exception {
        HomeFeaturedSearchActivity activity = openFromHome();
        TestBackend.idleUntil(() -> activity.tagItems.size() >= 2);
        RecyclerView tags = activity.findViewById(R.id.listTag);
        layout(tags);
        // "business card" is asked for, then "sale" is typed and searched before the first reply
        TestBackend.tap(tags.getChildAt(0));
        AutoCompleteTextView box = activity.findViewById(R.id.searchIP);
        box.setText("sale");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        TestBackend.idleUntil(() -> jsonIds(activity).size() > 0);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(103), jsonIds(activity));

        // The same word searched again while its list's second page is on its way: that page waits on its
        // network thread (which reads its timeout as it sends it) till the new search is made, and the new
        // search's page 1 till that page has landed. It adds nothing; the new list pages on in order.
        CountDownLatch searched = new CountDownLatch(1), landed = new CountDownLatch(1);
        Object[] held = {null};
        RequestQueue.RequestEventListener hold = (request, event) -> {
            String body = request instanceof GsonRequest ? ((GsonRequest) request).body : "";
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && body.contains("\"search_category\":\"poster\"")) {
                CountDownLatch wait = body.contains("\"page\":2") && held[0] == null ? searched
                        : body.contains("\"page\":1,") && searched.getCount() == 0 ? landed : null;
                if (wait == searched) {
                    held[0] = request;
                }
                if (wait != null) {
                    request.setRetryPolicy(TestBackend.heldUntil(wait));
                }
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED && request == held[0]) {
                landed.countDown();
            }
        };
        TypedHolder.sInstance.getRequestQueue().addRequestEventListener(hold);
        box.setText("poster");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.idleUntil(() -> jsonIds(activity).size() == 10 && held[0] != null);
        box.setText("poster");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        searched.countDown();
        RecyclerView results = activity.findViewById(R.id.listAllImgByCat);
        TestBackend.idleUntil(() -> {
            drag(results);
            return jsonIds(activity).size() >= 21;
        });
        TypedHolder.sInstance.getRequestQueue().removeRequestEventListener(hold);
        assertEquals(IntStream.rangeClosed(201, 221).boxed().collect(Collectors.toList()), jsonIds(activity));
    }

    @Test
    public void aSecondWordListsItsOwnTemplatesPageByPage() throws Exception {
        HomeFeaturedSearchActivity activity = openFromHome();
        AutoCompleteTextView box = activity.findViewById(R.id.searchIP);
        // 21 event posters match both words (their empty updated_at keeps them out of the home's
        // sync); the first word's list asks for its second page at once, which finds the connection down:
        // the list ends in the retry row, whose tap (once the error message has gone) brings the page
        TestBackend.offline("\"page\":2");
        box.setText("poster");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = activity.findViewById(R.id.listAllImgByCat);
        TestBackend.idleUntil(() -> {
            drag(results);
            return jsonIds(activity).equals(List.of(201, 202, 203, 204, 205, 206, 207, 208, 209, 210, -11))
                    && results.findViewHolderForAdapterPosition(10) != null;
        });
        TestBackend.offline(null);
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !activity.snackbar.isShown();
        });
        TestBackend.tap(results.findViewHolderForAdapterPosition(10).itemView);
        TestBackend.idleUntil(() -> jsonIds(activity).size() >= 20);
        // the second word's first page fails too: its retry row asks for that word's first page
        TestBackend.offline("\"page\":1,");
        box.setText("event");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.idleUntil(() -> jsonIds(activity).equals(List.of(-11)) && results.findViewHolderForAdapterPosition(0) != null);
        TestBackend.offline(null);
        TestBackend.tap(results.findViewHolderForAdapterPosition(0).itemView);
        // the second word's pages come in turn, the last on a drag to the list's end
        TestBackend.idleUntil(() -> {
            drag(results);
            return jsonIds(activity).size() >= 21;
        });
        assertEquals(IntStream.rangeClosed(201, 221).boxed().collect(Collectors.toList()), jsonIds(activity));
    }

    @Test
    public void aSuggestionsArrowPutsItsWordInTheBoxAndItsRowSearchesIt() throws Exception {
        HomeFeaturedSearchActivity activity = openFromHome();
        AutoCompleteTextView box = activity.findViewById(R.id.searchIP);
        box.requestFocus();
        box.setText("sal");
        TestBackend.tap(suggestions(box).getChildAt(0).findViewById(R.id.left_arrow));
        assertEquals("sale", box.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.laySearchResult).getVisibility());

        box.setText("sal");
        TestBackend.tap(suggestions(box).getChildAt(0).findViewById(R.id.laySearch));
        TestBackend.idleUntil(() -> jsonIds(activity).size() > 0);
        assertEquals(List.of(103), jsonIds(activity));
    }

    /** The typed letters' words (from en_words.json) in the box's drop-down. */
    private static ListView suggestions(AutoCompleteTextView box) throws InterruptedException {
        TestBackend.idleUntil(box::isPopupShowing);
        layout(box);
        return ((ListPopupWindow) ReflectionHelpers.getField(box, "mPopup")).getListView();
    }

    /** The home list's search control opens the screen. */
    private static HomeFeaturedSearchActivity openFromHome() {
        TestBackend.allowExactAlarms();
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class)).setup().get();
        View search = home.findViewById(R.id.layoutsearch);
        layout(home.getWindow().getDecorView());
        assertTrue(search.isShown() && search.getHeight() > 0);
        TestBackend.tap(search);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeFeaturedSearchActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeFeaturedSearchActivity.class, next).setup().windowFocusChanged(true).get();
    }

    private static void tapRow(HomeFeaturedSearchActivity activity, int position) {
        RecyclerView results = activity.findViewById(R.id.listAllImgByCat);
        layout(results);
        TestBackend.tap(results.findViewHolderForAdapterPosition(position).itemView);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drags the list up through its window, from its bottom to its top. */
    private static void drag(View list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float from = at[1] + list.getHeight() - 5f;
        float to = at[1] + 5f;
        View root = list.getRootView();
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + i * 10, action, x, from + (to - from) * i / 10, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window lays the view out at its own size, as on a device. */
    private static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static List<Integer> jsonIds(HomeFeaturedSearchActivity activity) {
        List<Integer> ids = new ArrayList<>();
        for (IconItem2 item : activity.imageItems) {
            if (item != null && item.getJsonId() != null) {
                ids.add(item.getJsonId());
            }
        }
        return ids;
    }
}
