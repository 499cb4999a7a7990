package com.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.ui.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.BlogItem;
import unnamed.LearnToolsFragment;
import unnamed.ToolsAdapter;

/** Job 20: the learn screen lists the blogs of its catalogue from getBlogListByUser. */
@RunWith(RobolectricTestRunner.class)
public class LearnToolsTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void howToUseListsTheToolsBlogs() throws Exception {
        // SettingFragment's "how to use" opens the fragment host with code 24 and an empty tag
        Bundle bundle = new Bundle();
        bundle.putString("learn_tools_tag", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        intent.putExtra("bundle", bundle);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 24);
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        LearnToolsFragment fragment = (LearnToolsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LearnToolsFragment.class.getName());

        TestBackend.idleUntil(() -> fragment.adapter != null && fragment.adapter.getItemCount() > 0);
        // only the blog of the tools catalogue (learn_tools_cat_id 47) is listed
        assertEquals(1, fragment.adapter.getItemCount());
        BlogItem blog = (BlogItem) fragment.adapter.items.get(0);
        assertEquals(2, blog.getBlogId().intValue());
        assertEquals("Remove a background", ToolsAdapter.parseTextItem(blog.getTitle()).getTextValue());
        assertEquals(fragment.adapter, ((RecyclerView) fragment.listView).getAdapter());
    }
}
