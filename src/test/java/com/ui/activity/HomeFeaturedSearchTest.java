package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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
import unnamed.TagItem2;

/** Job 3: the search screen lists the backend's tags; tapping one lists the templates it finds. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeaturedSearchTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void tappingATagListsTheTemplatesFound() throws Exception {
        // HomeFragment's search box starts the screen with a plain Intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeFeaturedSearchActivity.class);
        HomeFeaturedSearchActivity activity = Robolectric.buildActivity(HomeFeaturedSearchActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> activity.tagItems.size() >= 2);
        assertEquals("business card", activity.tagItems.get(0).getTagName());
        assertEquals("sale", activity.tagItems.get(1).getTagName());

        RecyclerView tags = activity.findViewById(R.id.listTag);
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 1080, 1920);
        tags.getChildAt(0).performClick();

        TestBackend.idleUntil(() -> jsonIds(activity).size() > 0);
        assertEquals(List.of(101, 102), jsonIds(activity));
        assertEquals("business card", ((TextView) activity.findViewById(R.id.searchIP)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.laySearchResult).getVisibility());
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
