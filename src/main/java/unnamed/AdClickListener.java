package unnamed;

import android.content.ActivityNotFoundException;
import android.view.View;
import android.widget.Toast;

import com.nra.productmarketingmaker.R;

/**
 * Click on an in-house ad card: variant 0 is a tap on the card, 1 on its install button. Both
 * open the ad's store link and report the install click.
 */
public final class AdClickListener implements View.OnClickListener {
    public final InHouseAdAdapter adapter;
    public final AppInfo appInfo;
    public final int variant;

    public AdClickListener(InHouseAdAdapter adapter, AppInfo appInfo, int variant) {
        this.adapter = adapter;
        this.appInfo = appInfo;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        // A link needs at least 2 characters to be opened.
        if (appInfo.getAdsId() == null || appInfo.getUrl() == null || appInfo.getUrl().length() <= 1) {
            return;
        }
        try {
            AppUtils.openUrlInBrowser(adapter.activity, appInfo.getUrl());
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.activity, R.string.err_no_app_found, Toast.LENGTH_LONG).show();
        }
        ObAdsManager.getInstance().sendInstallAnalytics(appInfo.getAdsId(), 7, true);
    }
}
