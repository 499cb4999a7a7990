package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import java.lang.reflect.Proxy;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.nra.productmarketingmaker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 23: the text panel's link sheet (LinkOptionSheet, types from link_types.json) adds the typed
 * website link to the design through the editor's callback; its rules refuse a malformed website
 * and let an emptied box remove the stored link.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkOptionTest {
    /** id, value, added flag and action code of the editor's last link call. */
    final Object[] got = new Object[4];

    /** Opens the sheet as TextEditorPanelFragment.showLinkSheet does. */
    LinkOptionSheet openSheet() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinkOptionSheet sheet = new LinkOptionSheet();
        // The editor's listener; only the link call matters here.
        sheet.linkCallback = (PlayerListener) Proxy.newProxyInstance(PlayerListener.class.getClassLoader(),
                new Class<?>[]{PlayerListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onInfoDetails")) {
                        got[0] = args[0];
                        got[1] = args[1];
                        got[2] = args[5];
                        got[3] = args[6];
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        sheet.setCancelable(false);
        sheet.setArguments(new Bundle());
        sheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_);
        sheet.show(host.getSupportFragmentManager(), "xr0");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void typedWebsiteLinkReachesTheEditor() {
        EditorDefaults.colorListenerB = null;
        LinkOptionSheet sheet = openSheet();

        // The list's first type (Website) is picked from the popup, then a link is typed and added.
        sheet.btnControlDownArrow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StickerLink website = (StickerLink) sheet.hyperLinkTypes.get(0);
        sheet.onItemClick(0, website);
        sheet.inputLink.setText("https://www.example.com");
        sheet.btnApplyLink.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, got[0]);
        assertEquals("https://www.example.com", got[1]);
        assertEquals(1, got[3]);
        assertEquals(website, EditorDefaults.colorListenerB);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void malformedWebsiteIsRefused() {
        EditorDefaults.colorListenerB = null;
        LinkOptionSheet sheet = openSheet();
        sheet.onItemClick(0, sheet.hyperLinkTypes.get(0));
        sheet.inputLink.setText("example");
        sheet.btnApplyLink.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(got[0]);
        assertNotNull(sheet.inputLink.getError());
        assertTrue(sheet.isAdded());
        assertNull(EditorDefaults.colorListenerB);
    }

    @Test
    public void emptiedBoxRemovesTheStoredLink() {
        EditorDefaults.colorListenerB = new StickerLink(1, "https://old.example.com", "", "", "https://www.example.com", 0, 0, 0, 0, 0);
        LinkOptionSheet sheet = openSheet();
        assertEquals("https://old.example.com", sheet.inputLink.getText().toString());
        sheet.inputLink.setText("");
        sheet.btnApplyLink.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, got[0]);
        assertEquals(Boolean.FALSE, got[2]);
        assertEquals(3, got[3]);
        assertFalse(sheet.isAdded());
    }

    @After
    public void clearStoredLink() {
        EditorDefaults.colorListenerB = null;
    }
}
