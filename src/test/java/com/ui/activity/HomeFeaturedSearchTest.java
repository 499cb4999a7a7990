package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IconItem2;

/**
 * Job 3: the home list's search control opens the search screen; it lists the backend's tags, tapping
 * one lists the templates it finds, a result opens, and a reply to an earlier word adds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeaturedSearchTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void tappingATagListsTheTemplatesFound() throws Exception {
        HomeFeaturedSearchActivity activity = openFromHome();
        TestBackend.idleUntil(() -> activity.tagItems.size() >= 2);
        assertEquals("business card", activity.tagItems.get(0).getTagName());
        assertEquals("sale", activity.tagItems.get(1).getTagName());

        RecyclerView tags = activity.findViewById(R.id.listTag);
        layout(tags);
        tags.getChildAt(0).performClick();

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
        tags.getChildAt(1).performClick();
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
        tags.getChildAt(0).performClick();
        AutoCompleteTextView box = activity.findViewById(R.id.searchIP);
        box.setText("sale");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        TestBackend.idleUntil(() -> jsonIds(activity).size() > 0);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(103), jsonIds(activity));
    }

    /** The home list's search control opens the screen. */
    private static HomeFeaturedSearchActivity openFromHome() {
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class)).setup().get();
        View search = home.findViewById(R.id.layoutsearch);
        layout(home.getWindow().getDecorView());
        assertTrue(search.isShown() && search.getHeight() > 0);
        search.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeFeaturedSearchActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeFeaturedSearchActivity.class, next).setup().get();
    }

    private static void tapRow(HomeFeaturedSearchActivity activity, int position) {
        RecyclerView results = activity.findViewById(R.id.listAllImgByCat);
        layout(results);
        results.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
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
