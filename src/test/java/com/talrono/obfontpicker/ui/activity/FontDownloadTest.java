package com.talrono.obfontpicker.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import unnamed.FreeFontFragment;
import unnamed.SessionManager;

/**
 * Job 13: the font picker's free tab lists the backend's font catalogs; tapping one fetches its
 * fonts (getAllFontsByCatalogId), downloads the font file from the bucket and adds it to the
 * stored font list.
 */
@RunWith(RobolectricTestRunner.class)
public class FontDownloadTest {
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
}
