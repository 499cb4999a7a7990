package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;

import com.core.database.providers.BusinessCardContentProvider;
import com.ui.TestBackend;

import android.content.Intent;

import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: at start the app syncs its templates from the backend into its database, and the home list shows them. */
@RunWith(RobolectricTestRunner.class)
public class CatalogSyncTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void appStartStoresTheBackendsTemplates() throws Exception {
        // BusinessCardApplication.onCreate has started CatalogSync: guest login, deleted ids,
        // catalogues (only the featured one, 1, is kept), the sub-category page, then each kept
        // catalogue's templates page by page (103 belongs to catalogue 2, which is not featured)
        TestBackend.idleUntil(() -> jsonIds().size() == 2);
        assertEquals(Set.of(101, 102), jsonIds());
        // each stored template's thumbnail is fetched ahead and its row marked as cached
        TestBackend.idleUntil(() -> jsonIds("is_cache = 1").size() == 2);
    }

    @Test
    public void templateDeletedOnTheBackendLeavesTheDatabase() throws Exception {
        // a template that an earlier sync stored (104 of catalogue 1) and that the backend's data
        // no longer holds; the app's sync has not had its first reply yet
        ContentValues row = new ContentValues();
        row.put("json_id", 104);
        row.put("catalog_id", 1);
        row.put("json_data", "{}");
        RuntimeEnvironment.getApplication().getContentResolver().insert(BusinessCardContentProvider.d, row);
        // after the deleted catalogues come the deleted templates (getDeletedJsonId), then the rest
        TestBackend.idleUntil(() -> !jsonIds().contains(104) && jsonIds().size() == 2);
        assertEquals(Set.of(101, 102), jsonIds());
    }

    @Test
    public void homeListShowsTheBackendsTemplates() throws Exception {
        // the splash screen opens the home host with a plain Intent; its first tab is HomeFragment
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class);
        NEWBusinessCardMainActivity home = Robolectric.buildActivity(NEWBusinessCardMainActivity.class, intent).setup().get();
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        TestBackend.idleUntil(() -> shownIds(fragment).size() == 3);
        assertEquals(List.of(101, 102, 103), shownIds(fragment));
        assertEquals(fragment.items.size(), fragment.recyclerView.getAdapter().getItemCount());
    }

    private static List<Integer> shownIds(HomeFragment fragment) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : fragment.items) {
            if (item instanceof IconItem2 && ((IconItem2) item).getJsonId() != null && ((IconItem2) item).getJsonId() > 0) {
                ids.add(((IconItem2) item).getJsonId());
            }
        }
        return ids;
    }

    private static Set<Integer> jsonIds() {
        return jsonIds(null);
    }

    private static Set<Integer> jsonIds(String selection) {
        Set<Integer> ids = new TreeSet<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(BusinessCardContentProvider.d, new String[] {"json_id"}, selection, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        }
        return ids;
    }
}
