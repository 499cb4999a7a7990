package com.talrono.obfontpicker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ui.TestBackend;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DispatchAdapter;
import unnamed.FontCatalog;
import unnamed.FontConfigManager;
import unnamed.FontDownloadFragment2;
import unnamed.FreeFontFragment;
import unnamed.SessionManager;

/**
 * Job 13: the font picker's downloaded tab lists the bundled font and returns the one tapped; its free tab lists the backend's font catalogs; tapping one fetches its
 * fonts (getAllFontsByCatalogId), downloads the font file from the bucket and adds it to the
 * stored font list.
 */
@RunWith(RobolectricTestRunner.class)
public class FontPickerTest {
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void tappedCatalogsFontIsDownloaded() throws Exception {
        // As the text editor prepares the picker before opening it.
        FontConfigManager.getInstance().sessionCallbacks = new DispatchAdapter(1);
        ObFontMainActivity picker = Robolectric.buildActivity(ObFontMainActivity.class).setup().get();
        picker.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        FreeFontFragment free = (FreeFontFragment) picker.pagerAdapter.getItem(1);
        TestBackend.idleUntil(() -> free.fontItems.size() > 0);

        FontCatalog catalog = (FontCatalog) free.fontItems.get(0);
        free.onItemClick(0, catalog);
        File font = new File(FontConfigManager.fontsDir + "/" + catalog.getCatalogId() + "/dejavu_sans.ttf");
        TestBackend.idleUntil(() -> font.length() > 0
                && SessionManager.getInstanceE().getFontListJson().contains("dejavu_sans.ttf"));
    }

    @Test
    public void tappedDownloadedFontIsReturned() throws Exception {
        FontConfigManager.getInstance().sessionCallbacks = new DispatchAdapter(1);
        ObFontMainActivity picker = Robolectric.buildActivity(ObFontMainActivity.class).setup().get();
        FontDownloadFragment2 downloaded = picker.downloadFragment;
        TestBackend.idleUntil(() -> downloaded.adapter != null && downloaded.adapter.getItemCount() > 0);
        downloaded.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        downloaded.recyclerView.layout(0, 0, 800, 1600);
        downloaded.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The bundled offline font (ob_font_json.json), not hidden by ob_font_hide_json.json.
        assertEquals(31122018, shadowOf(picker).getResultCode());
        assertEquals("montserrat_bold.ttf", shadowOf(picker).getResultIntent().getStringExtra("FONT_PATH"));
        assertTrue(picker.isFinishing());
    }
}
