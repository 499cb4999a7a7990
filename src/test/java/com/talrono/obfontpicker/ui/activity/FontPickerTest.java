package com.talrono.obfontpicker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.TestBackend;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.DispatchAdapter;
import unnamed.FontConfigManager;
import unnamed.SessionManager;

/**
 * Job 13: the text panel's font picker. Opened as the text panel opens it, its free tab downloads
 * two of the backend's font catalogues, which the download tab then lists; the font tapped there
 * goes back in the result the text panel reads. Its search finds a catalogue by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class FontPickerTest {
    ObFontMainActivity picker;

    @Before
    public void openAsTheTextPanelDoes() throws Exception {
        TestBackend.start();
        // The text panel's font list hands the picker its session before opening it.
        FontConfigManager config = FontConfigManager.getInstance();
        config.authToken = SessionManager.getInstance().getSessionToken();
        config.sessionCallbacks = new DispatchAdapter(1);
        config.isLoggedIn = Boolean.TRUE;
        config.isEnabled = SessionManager.getInstance().isPurchasedAdFree();
        config.isAdsEnabled = false;
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), ObFontMainActivity.class);
        picker = Robolectric.buildActivity(ObFontMainActivity.class, intent).setup().get();
    }

    /** Runs the main looper, its clock moving, until the condition holds (20 s at most). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("condition not met in 20 s", condition.getAsBoolean());
    }

    View tab(int position) throws InterruptedException {
        picker.tabLayout.getTabAt(position).view.performClick();
        waitFor(() -> picker.pagerAdapter.getItem(position).getView() != null);
        return picker.pagerAdapter.getItem(position).getView();
    }

    static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.txtFontFamilyName);
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void downloadedFontGoesBackToTheText() throws Exception {
        RecyclerView free = tab(1).findViewById(R.id.listAllFont);
        waitFor(() -> free.getChildCount() == 2);
        rowNamed(free, "Sans").performClick();
        waitFor(() -> SessionManager.getInstanceE().getFontListJson().contains("dejavu_sans.ttf"));
        rowNamed(free, "Serif").performClick();
        waitFor(() -> SessionManager.getInstanceE().getFontListJson().contains("dejavu_serif.ttf"));

        // The paid tab lists the paid catalogue only, marked PRO; the custom tab offers its button.
        RecyclerView paid = tab(2).findViewById(R.id.listAllFont);
        waitFor(() -> paid.getChildCount() == 1);
        assertNotNull(rowNamed(paid, "Mono"));
        assertEquals(View.VISIBLE, paid.getChildAt(0).findViewById(R.id.proLabel).getVisibility());
        View custom = tab(3);
        assertEquals("Add font", ((TextView) custom.findViewById(R.id.btnAddCustomFont)).getText().toString());

        // Back on the download tab (its page and the free tab's were set aside meanwhile).
        RecyclerView downloaded = tab(0).findViewById(R.id.listDownloadFont);
        waitFor(() -> rowNamed(downloaded, "Serif") != null && rowNamed(downloaded, "Sans") != null);
        rowNamed(downloaded, "Serif").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // What the text panel's onActivityResult reads.
        assertEquals(31122018, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertTrue(result.getStringExtra("FONT_PATH"), result.getStringExtra("FONT_PATH").endsWith("/fonts/42/dejavu_serif.ttf"));
        assertEquals(42, result.getIntExtra("FONT_FAMILY_ID", -1));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void searchFindsAFontByNameAndNotAnUnknownWord() throws Exception {
        picker.findViewById(R.id.btnSearchFont).performClick();
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(ObFontBaseFragmentActivity.class.getName(), intent.getComponent().getClassName());
        ObFontBaseFragmentActivity search = Robolectric.buildActivity(ObFontBaseFragmentActivity.class, intent).setup().get();
        waitFor(() -> search.findViewById(R.id.searchFont) != null);
        TextView field = search.findViewById(R.id.searchFont);
        RecyclerView results = search.findViewById(R.id.listAllFont);

        field.setText("serif");
        search.findViewById(R.id.btnSearchFont).performClick();
        waitFor(() -> results.getChildCount() == 1);
        assertNotNull(rowNamed(results, "Serif"));

        field.setText("qwzx");
        search.findViewById(R.id.btnSearchFont).performClick();
        waitFor(() -> search.findViewById(R.id.emptyView_catalog).getVisibility() == View.VISIBLE);
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
