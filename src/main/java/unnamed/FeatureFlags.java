package unnamed;

import android.os.Build;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's switches read from remote config (defaults in res/xml/remote_config_defaults.xml,
 * set and fetched by BusinessCardApplication). Each getter reads its own key.
 */
public class FeatureFlags {
    /** The platform version that the blend-mode code checks against. */
    public static final int flag = Build.VERSION.SDK_INT;

    private static FeatureFlags instance;

    public FirebaseRemoteConfig remoteConfig;

    public static synchronized FeatureFlags getInstance() {
        if (instance == null) instance = new FeatureFlags();
        return instance;
    }

    private boolean get(String key) {
        // Before the application sets up remote config every switch is on, as in the defaults.
        return remoteConfig == null || remoteConfig.getBoolean(key);
    }

    public boolean isAdEnabled() { return get("is_ad_enabled"); }

    public boolean isBannerAdEnabled() { return get("is_banner_ad_enabled"); }

    public boolean isEnableBannerAds() { return get("is_enable_banner_ads"); }

    public boolean isInterstitialEnabled() { return get("is_interstitial_enabled"); }

    public boolean isInterstitialAdEnabled() { return get("is_interstitial_ad_enabled"); }

    public boolean isEnableInsideEditorAds() { return get("is_enable_inside_editor_ads"); }

    public boolean isRewardedEnabled() { return get("is_rewarded_enabled"); }

    public boolean isRewardedAdEnabled() { return get("is_rewarded_ad_enabled"); }

    public boolean isRewardVideoEnabled() { return get("is_reward_video_enabled"); }

    public boolean isEnableRewardedAds() { return get("is_enable_rewarded_ads"); }

    public boolean isWatermarkEnabled() { return get("is_watermark_enabled"); }

    public boolean isLocationEnabled() { return get("is_location_enabled"); }

    public boolean isLocationLinkEnabled() { return get("is_location_link_enabled"); }

    public boolean isLocationPickerEnabled() { return get("is_location_picker_enabled"); }

    public boolean isFeatureEnabled() { return get("is_feature_enabled"); }
}
