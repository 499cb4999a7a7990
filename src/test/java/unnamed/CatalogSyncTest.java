package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.core.database.providers.BusinessCardContentProvider;
import com.ui.TestBackend;

import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: at start the app syncs the templates of its sub-category from the backend into its database. */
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
    }

    private static Set<Integer> jsonIds() {
        Set<Integer> ids = new TreeSet<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(BusinessCardContentProvider.d, new String[] {"json_id"}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        }
        return ids;
    }
}
