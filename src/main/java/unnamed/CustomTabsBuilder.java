package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the intent that opens a link in a Custom Tab; build() gives the tab intent holder
 * (intent first, no start animation).
 */
public final class CustomTabsBuilder {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    public static final String EXTRA_TITLE_VISIBILITY = "android.support.customtabs.extra.TITLE_VISIBILITY";
    public static final String EXTRA_SHARE_STATE = "androidx.browser.customtabs.extra.SHARE_STATE";
    public static final String EXTRA_ENABLE_URLBAR_HIDING = "android.support.customtabs.extra.ENABLE_URLBAR_HIDING";

    public final Intent intent = new Intent(Intent.ACTION_VIEW);
    // Toolbar colour and other extras set by the caller before build().
    public Bundle extras;
    public Bundle defaultColorSchemeParams;

    public CustomTabsBuilder() {
        // A session extra (even without a session) marks the intent as a Custom Tab.
        Bundle bundle = new Bundle();
        bundle.putBinder(EXTRA_SESSION, null);
        this.intent.putExtras(bundle);
    }

    public void setShowTitle() {
        this.intent.putExtra(EXTRA_TITLE_VISIBILITY, 1);
    }

    public void setShareState() {
        this.intent.putExtra(EXTRA_SHARE_STATE, 1);
    }

    public void setUrlBarHiding() {
        this.intent.putExtra(EXTRA_ENABLE_URLBAR_HIDING, true);
    }

    public void applyDefaultOptions() {
        setShowTitle();
    }

    public void applyDefaultFlags() {
        setUrlBarHiding();
    }

    public ChildFontSelectListener build() {
        if (this.extras != null) {
            this.intent.putExtras(this.extras);
        }
        if (this.defaultColorSchemeParams != null) {
            this.intent.putExtras(this.defaultColorSchemeParams);
        }
        ChildFontSelectListener customTabsIntent = new ChildFontSelectListener(ChildFontSelectListener.DEFAULT_KIND, null, this.intent);
        customTabsIntent.intent = this.intent;
        return customTabsIntent;
    }
}
