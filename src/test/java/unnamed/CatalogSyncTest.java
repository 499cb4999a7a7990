package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.ui.TestBackend;

import android.content.Intent;

import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.EditActivity;
import com.ui.activity.EditorActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 2: at start the app syncs its templates from the backend into its database; the home list and
 * a category's list show them, and a tapped card opens its template (a pro one the upgrade screen).
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogSyncTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
        cancelRunningRequests();
    }

    /**
     * One Volley queue (TypedHolder) serves all the apps of this JVM: an earlier test's start-up sync,
     * still running, would store its category sync time in this test's session, and this test's sync
     * would then get no catalogue changed since then and store no template.
     */
    @After
    public void endSync() {
        cancelRunningRequests();
    }

    private static void cancelRunningRequests() {
        if (TypedHolder.sInstance != null) {
            TypedHolder.sInstance.getRequestQueue().cancelAll(request -> true);
            TypedHolder.sInstance.getRequestQueue().getCache().clear();
        }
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
    public void aHomeCardOpensItsTemplateAndAProCardTheUpgradeScreen() throws Exception {
        // Ten templates a page, and page 2 (asked as soon as page 1 lies out) finds the connection down:
        // the list ends in the retry row (json id -11) after page 1's ten cards.
        TestBackend.offline("\"page\":2");
        NEWBusinessCardMainActivity home = startHome();
        RecyclerView list = home.findViewById(R.id.listAllImgByCat);
        java.util.ArrayList<?> rows = ((HomeFragment) home.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName())).items;
        TestBackend.idleUntil(() -> rows.size() == 11 && rows.get(10) != null && ((IconItem2) rows.get(10)).getJsonId() == -11);
        layout(home);
        // the search control shows above the cards, and no error text beside the full list
        assertTrue(home.findViewById(R.id.layoutsearch).isShown());
        assertTrue(home.findViewById(R.id.layoutsearch).getHeight() > 0);
        assertFalse(home.findViewById(R.id.labelError).isShown());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertCardDraws(first);

        TestBackend.tap(first);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("json_id", 0));
        assertEquals(1050f, next.getFloatExtra("sample_width", 0f), 0f);

        // 103 is pro (is_free 0) and billing answers unpaid; it lies below the screen's fold
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(list.findViewHolderForAdapterPosition(2).itemView);
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        assertEquals("pro_card", next.getBundleExtra("bundle").getString("come_from"));

        // Back online, the retry row's tap brings page 2, and the list pages on to its end (24 templates).
        TestBackend.offline(null);
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(list.findViewHolderForAdapterPosition(10).itemView);
        TestBackend.idleUntil(() -> rows.size() >= 20 && rows.get(19) != null);
        list.scrollToPosition(rows.size() - 1);
        TestBackend.idleUntil(() -> rows.size() == 24 && rows.get(23) != null);

        // Offline, the home opened again lists page 1 as kept in the day's cache (setCacheDuration).
        TestBackend.offline("\"page\":1");
        java.util.ArrayList<?> again = ((HomeFragment) startHome().getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName())).items;
        TestBackend.idleUntil(() -> again.size() >= 10 && again.get(9) != null);
        TestBackend.offline(null);
    }

    @Test
    public void aCategoryRowOpensItsTemplatesAndCustomSizeTheSizePicker() throws Exception {
        // The start-up sync stores the featured catalogue, which the list adds to what changed since
        // that sync.
        CatalogSyncRepository stored = new CatalogSyncRepository(RuntimeEnvironment.getApplication().getContentResolver());
        TestBackend.idleUntil(() -> stored.getAllCatalogs().size() > 0);
        // Catalogue 2 (22 templates) as an earlier sync stored it, when it was featured: a second row
        CatalogItem flyers = new CatalogItem(2, "Sale flyers", 0);
        flyers.setUpdatedAt("2026-01-01 10:00:00");
        stored.insertCatalog(flyers);
        NEWBusinessCardMainActivity home = startHome();
        // the tabs besides the selected one show their words too
        layout(home);
        for (int tab = 2; tab <= 4; tab++) {
            TextView label = home.bottomNavigation.findViewById(tab).findViewById(R.id.navigation_bar_item_small_label_view);
            assertTrue(label.isShown());
        }
        TestBackend.tap(home.bottomNavigation.findViewById(3));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = home.findViewById(R.id.listAllCategory);
        // "Custom Size", then the featured catalogue 1
        TestBackend.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        layout(home);
        assertFalse(home.findViewById(R.id.labelError).isShown());

        // the search box narrows the rows to the names holding a word; its clear button brings all back
        int all = rows.getAdapter().getItemCount();
        TextView search = home.findViewById(R.id.searchIP);
        assertTrue(search.isShown());
        search.setText("business");
        assertEquals(1, rows.getAdapter().getItemCount());
        // a word that no name holds leaves no row: a line says so instead of a blank screen
        search.setText("zzz");
        assertEquals(0, rows.getAdapter().getItemCount());
        layout(home);
        java.util.ArrayList<View> none = new java.util.ArrayList<>();
        home.findViewById(R.id.emptyView).findViewsWithText(none, home.getString(R.string.category_no_match), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, none.size());
        assertTrue(none.get(0).isShown() && none.get(0).getWidth() > 0 && none.get(0).getHeight() > 0);
        TestBackend.tap(home.findViewById(R.id.btn_clear));
        assertEquals(all, rows.getAdapter().getItemCount());
        layout(home);

        // row 1 is the featured catalogue 1: its screen lists its templates, and a card opens. Its
        // pager loads catalogue 2 beside it, whose page 2 (kept a day in the cache) must fail there too.
        TestBackend.offline("\"page\":2");
        TestBackend.tap(rows.findViewHolderForAdapterPosition(1).itemView);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BusinessCardMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("catalog_id", 0));
        BusinessCardMainActivity catalogue = Robolectric.buildActivity(BusinessCardMainActivity.class, next).setup().get();
        RecyclerView cards = catalogue.findViewById(R.id.listAllImgByCat);
        TestBackend.idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        layout(catalogue);
        assertFalse(catalogue.findViewById(R.id.labelError).isShown());
        assertCardDraws(cards.findViewHolderForAdapterPosition(0).itemView);
        TestBackend.tap(cards.findViewHolderForAdapterPosition(0).itemView);
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(catalogue).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("json_id", 0));
        // its toolbar: Pro opens the upgrade screen, back closes it
        TestBackend.tap(catalogue.findViewById(R.id.btnPro));
        assertEquals(3, shadowOf(catalogue).getNextStartedActivity().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        TestBackend.tap(catalogue.findViewById(R.id.btnBack));
        assertTrue(catalogue.isFinishing());

        // Row 2, catalogue 2: page 2 (asked once page 1's ten cards lie out) finds the connection
        // down, and the list ends in the retry row (json id -11); back online its tap brings page 2,
        // and the list pages on to its end (22 templates).
        TestBackend.tap(rows.findViewHolderForAdapterPosition(2).itemView);
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("catalog_id", 0));
        BusinessCardMainActivity flyerScreen = Robolectric.buildActivity(BusinessCardMainActivity.class, next).setup().get();
        SampleImageListFragment second = flyerScreen.fragments.get(1);
        java.util.ArrayList<?> templates = second.items;
        TestBackend.idleUntil(() -> templates.size() == 11 && templates.get(10) != null && ((IconItem2) templates.get(10)).getJsonId() == -11);
        TestBackend.offline(null);
        second.recyclerView.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.tap(second.recyclerView.findViewHolderForAdapterPosition(10).itemView);
        TestBackend.idleUntil(() -> templates.size() >= 20 && templates.get(19) != null);
        second.recyclerView.scrollToPosition(templates.size() - 1);
        TestBackend.idleUntil(() -> templates.size() == 22 && templates.get(21) != null);

        // row 0, "Custom Size", opens the fragment host's code 2: the size picker of a new design
        TestBackend.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0));
        BaseFragmentActivity sizes = Robolectric.buildActivity(BaseFragmentActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sizes.currentFragment instanceof CustomRatioFragment);
        assertFalse(sizes.isFinishing());
        assertEquals(View.VISIBLE, sizes.findViewById(R.id.txtwhatdoyouneed).getVisibility());

        // A preset, Instagram portrait (1080x1350), opens the editor on a blank page of that size
        // (the editor's filters need a device with OpenGL ES 2.0).
        android.content.pm.ConfigurationInfo gles2 = new android.content.pm.ConfigurationInfo();
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((android.app.ActivityManager) sizes.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        TestBackend.tap(sizes.findViewById(R.id.btnInstaPortrait));
        TestBackend.idleUntil(() -> shadowOf(sizes).peekNextStartedActivity() != null);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, shadowOf(sizes).getNextStartedActivity()).setup().get();
        EditorFragment pages = EditDesignTest.editor(editor);
        TestBackend.idleUntil(pages::hasPageFragment);
        assertEquals(1080f, pages.cardDataList.get(0).getWidth(), 0f);
        assertEquals(1350f, pages.cardDataList.get(0).getHeight(), 0f);
        View card = editor.findViewById(R.id.canvasLayout);
        assertEquals(1080f / 1350f, card.getWidth() / (float) card.getHeight(), 0.02f);
    }

    /** The splash screen opens the home host with a plain Intent; its first tab is HomeFragment. */
    private static NEWBusinessCardMainActivity startHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NEWBusinessCardMainActivity.class);
        TestBackend.allowExactAlarms();
        return Robolectric.buildActivity(NEWBusinessCardMainActivity.class, intent).setup().get();
    }

    /** The window lays the screen out at its own size, as on a device. */
    private static void layout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A card draws its sample (or the sample's grey ground) in its middle, not the list's white. */
    private static void assertCardDraws(View card) {
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        int middle = bitmap.getPixel(card.getWidth() / 2, card.getHeight() / 2);
        assertEquals(0xFF, Color.alpha(middle));
        assertNotEquals(Color.WHITE, middle);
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
