/*
 * Handles a font family picked in the download fragment, and refreshes that fragment's list when a
 * result comes back. A pick hides the keyboard and stores the font. When the config is not enabled
 * but subscribed, and the screen is alive, the activity is marked to show an ad and then either
 * moves on or shows an interstitial. Otherwise the font goes straight back to the caller.
 */
package unnamed;

import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

public final class OnFontFamilySelectedListener implements ResultCallback5 {

    public final FontDownloadFragment2 fragment;

    public OnFontFamilySelectedListener(FontDownloadFragment2 fragment) {
        this.fragment = fragment;
    }

    public void onFontFamilySelected(Object font) {

        FontDownloadFragment2 fragment = this.fragment;

        FontDownloadFragment2.hideKeyboard(fragment);

        // Throws ClassCastException when the selected object is not an ObFont. A null leaves the
        // fields unchanged and only logs.
        fragment.selectedFont = (ObFont) font;

        if (fragment.selectedFont != null) {
            // Re-reads the config flags on each check. For the ad path, the activity must be alive
            // and the fragment still added.
            if (!FontConfigManager.getInstance().isEnabled && FontConfigManager.getInstance().isSubscribed && ActivityUtils2.isActivityAlive(fragment.activity) && fragment.isAdded()) {
                AppUtils.logInfo(FontDownloadFragment2.TAG, "onClick: isInterstitialAdShow");
                ObFontMainActivity fontMainActivity = (ObFontMainActivity) fragment.activity;

                AppUtils.logInfo(ObFontMainActivity.TAG, "showAd: showAdScreen: 1");
                // Marks the activity as being in the ad flow before the screen or ad is shown.
                fontMainActivity.adState = 1;
                // With the outer check just passed, this branch runs only if the flags change in
                // between; otherwise the interstitial is shown.
                if (FontConfigManager.getInstance().isEnabled || !FontConfigManager.getInstance().isSubscribed) {
                    fontMainActivity.gotoNextScreen();
                } else {
                    if (ActivityUtils2.isActivityAlive(fontMainActivity)) {
                        AdManager.getInstance().showInterstitialAd(fontMainActivity,
                                fontMainActivity,
                                AdPlacement.INSIDE_EDITOR, false);
                    }
                }

            } else {

                AppUtils.logInfo(FontDownloadFragment2.TAG, "onClick: ");
                fragment.returnSelectedFont(fragment.selectedFont);
            }
        } else {
            AppUtils.logVerbose(FontDownloadFragment2.TAG, "onClick: something wrong");
        }
    }

        @Override
        public void onResult(Object result) {
            Boolean isEnable = (Boolean) result;
            FontDownloadFragment2 fragment = this.fragment;

            AppUtils.logInfo(FontDownloadFragment2.TAG, "Result was: " + isEnable);
            // The adapter and empty view are touched only while the activity is alive.
            if (ActivityUtils2.isActivityAlive(fragment.activity)) {
                if (fragment.adapter != null)
                    fragment.adapter.notifyDataSetChanged();

                fragment.updateEmptyView();
            }
        }

}
