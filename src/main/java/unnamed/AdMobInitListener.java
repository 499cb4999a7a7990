/*
 * Receives the Mobile Ads SDK initialization callback and only writes an informational log line;
 * the InitializationStatus argument is never inspected.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.i("dN", "onInitializationComplete: MobileAds initialize successfully.");
    }
}
