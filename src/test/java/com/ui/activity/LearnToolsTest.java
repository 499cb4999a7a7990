package com.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;
import com.ui.user_guide.UserGuideTest;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.SessionManager;

/**
 * Job 20: the settings' "how to use" lists the blogs of the tools catalogue (getBlogListByUser);
 * a tapped blog opens its article (code 25), whose text comes from getBlogContentByIdForUser, also
 * once an expired session is renewed.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnToolsTest {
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
    public void aHowToUseBlogOpensItsArticle() throws Exception {
        BaseFragmentActivity settings = UserGuideTest.settings();
        TestBackend.tap(settings.findViewById(R.id.btnHowToUse));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(24, next.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));

        // The list's page finds the connection down (its request fails as it is sent): the error
        // shows under the arrow row; back online, the arrow's tap brings the page in.
        TestBackend.offline("getBlogListByUser");
        BaseFragmentActivity learn = Robolectric.buildActivity(BaseFragmentActivity.class, next).setup().get();
        RecyclerView list = learn.findViewById(R.id.list_learn_tools);
        TestBackend.idleUntil(() -> learn.findViewById(R.id.labelError).isShown() && list.findViewHolderForAdapterPosition(0) != null);
        TestBackend.offline(null);
        TestBackend.tap(list.findViewHolderForAdapterPosition(0).itemView);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getAdapter().getItemViewType(0) == 0);
        // only the blog of the tools catalogue (learn_tools_cat_id 47) is listed, with no error beside it
        assertEquals(1, list.getAdapter().getItemCount());
        layout(learn.getWindow().getDecorView());
        assertFalse(learn.findViewById(R.id.labelError).isShown());

        TestBackend.tap(list.findViewHolderForAdapterPosition(0).itemView);
        next = shadowOf(learn).getNextStartedActivity();
        assertEquals(25, next.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        assertEquals(2, next.getBundleExtra("bundle").getInt("blog_id"));

        ActivityController<BaseFragmentActivity> screen = Robolectric.buildActivity(BaseFragmentActivity.class, next).setup();
        BaseFragmentActivity article = screen.get();
        assertFalse(article.isFinishing());
        TextView content = article.findViewById(R.id.txtBlogContent);
        TestBackend.idleUntil(() -> content.getText().length() > 0);
        assertEquals("Open Tools, pick a photo.", content.getText().toString());
        assertEquals("Remove a background", ((TextView) article.findViewById(R.id.txtBlogTitle)).getText().toString());
        // The phone turned: the new screen shows the article again.
        screen.recreate();
        TextView turned = screen.get().findViewById(R.id.txtBlogContent);
        TestBackend.idleUntil(() -> turned.isShown() && turned.getText().length() > 0);
    }

    @Test
    public void anExpiredSessionIsRenewedForTheArticle() throws Exception {
        SessionManager.getInstance().setSessionToken("expired-token");
        // as the learn list opens a blog
        Bundle blog = new Bundle();
        blog.putInt("blog_id", 1);
        blog.putString("blog_title", "Design a business card");
        BaseFragmentActivity article = Robolectric.buildActivity(BaseFragmentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class)
                        .putExtra("EXTRA_FRAGMENT_SIGNUP", 25).putExtra("bundle", blog)).setup().get();
        TextView content = article.findViewById(R.id.txtBlogContent);
        TestBackend.idleUntil(() -> content.getText().length() > 0);
        assertEquals("Pick a template, change the text, save.", content.getText().toString());
        assertNotEquals("expired-token", SessionManager.getInstance().getSessionToken());
    }

    /** The window lays the screen out at its own size, as on a device. */
    private static void layout(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
