package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import java.lang.reflect.Proxy;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.nra.productmarketingmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 23: the text panel's link sheet (LinkOptionSheet, types from link_types.json) adds the typed
 * website link to the design through the editor's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkOptionTest {
    @Test
    public void typedWebsiteLinkReachesTheEditor() {
        EditorDefaults.colorListenerB = null;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Object[] got = new Object[3];
        // As TextEditorPanelFragment.showLinkSheet opens it.
        LinkOptionSheet sheet = new LinkOptionSheet();
        // The editor's listener; only the link call matters here.
        sheet.linkCallback = (PlayerListener) Proxy.newProxyInstance(PlayerListener.class.getClassLoader(),
                new Class<?>[]{PlayerListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onInfoDetails")) {
                        got[0] = args[0];
                        got[1] = args[1];
                        got[2] = args[6];
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        sheet.setCancelable(false);
        sheet.setArguments(new Bundle());
        sheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_);
        sheet.show(host.getSupportFragmentManager(), "xr0");
        shadowOf(Looper.getMainLooper()).idle();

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
        assertEquals(1, got[2]);
        assertEquals(website, EditorDefaults.colorListenerB);
        assertFalse(sheet.isAdded());
    }
}
