/*
 * Handles taps on help entries in a how-to-use screen, with the entry chosen by kind. Kinds 0 to 2
 * open a fixed external web page through ActivityUtils2.openUrl. Kind 3 and every other kind open
 * an in-app how-to-use section, unless FontConfigManager reports isSaving; in that case the
 * request goes to its sessionCallbacks instead.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

public final class HelpLinkClickListener implements View.OnClickListener {

    /**
     * 0, 1 and 2 open web pages; 3 and all other values open in-app sections.
     */
    public final int kind;
    public final HowToUseFragment owner;

    public HelpLinkClickListener(final HowToUseFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                // While isSaving, screen 2 goes to the session callbacks instead of sub-fragment
                // 4; kind 3 maps screen 1 and sub-fragment 3 the same way.
                if (FontConfigManager.getInstance().isSaving) {
                    FontConfigManager.getInstance().sessionCallbacks.launchHowToUseScreen(2);
                    return;
                }
                this.owner.openSubHowToUseFragment(4);
                return;
            }
            case 0: {
                // A HowToUseFragment can be assigned to this variable, so it extends
                // BaseProgressFragment2, which supplies baseActivity.
                final BaseProgressFragment2 owner = this.owner;
                // When ActivityUtils2 reports the activity as not alive, the tap does nothing and
                // shows no toast.
                if (ActivityUtils2.isActivityAlive(owner.baseActivity)) {
                    try {
                        ActivityUtils2.openUrl(owner.baseActivity, "https://support.google.com/gboard/answer/7068494?co=GENIE.Platform%3DAndroid&hl=en");
                        return;
                    }
                    catch (ActivityNotFoundException ex) {
                        Toast.makeText(owner.baseActivity, StringIds2.ob_font_err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            case 1: {
                final BaseProgressFragment2 owner2 = this.owner;
                if (ActivityUtils2.isActivityAlive(owner2.baseActivity)) {
                    try {
                        ActivityUtils2.openUrl(owner2.baseActivity, "https://www.samsung.com/au/support/mobile-devices/customise-keyboard-layout/");
                        return;
                    }
                    catch (ActivityNotFoundException ex2) {
                        Toast.makeText(owner2.baseActivity, StringIds2.ob_font_err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            case 2: {
                final BaseProgressFragment2 owner3 = this.owner;
                if (ActivityUtils2.isActivityAlive(owner3.baseActivity)) {
                    try {
                        ActivityUtils2.openUrl(owner3.baseActivity, "https://support.swiftkey.com/hc/en-us/articles/201764661-Can-I-use-Microsoft-SwiftKey-with-more-than-one-language-");
                        return;
                    }
                    catch (ActivityNotFoundException ex3) {
                        Toast.makeText(owner3.baseActivity, StringIds2.ob_font_err_no_app_found, Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            case 3: {
                if (FontConfigManager.getInstance().isSaving) {
                    FontConfigManager.getInstance().sessionCallbacks.launchHowToUseScreen(1);
                    return;
                }
                this.owner.openSubHowToUseFragment(3);
                return;
            }
        }
    }
}
