/*
 * Singleton holding the settings for the in-house ads screen: toolbar title, app id, tab flag,
 * font and the ads cache. openAdsActivity flushes the ads cache, then starts the ads activity with
 * those settings as intent extras. sendInstallAnalytics posts an install event as JSON through a
 * Volley queue, but only in non-debuggable builds with a connection. getAdsList returns a new
 * list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.talrono.obinhouseads.ui.activity.ObAdsMainActivity;

import java.util.ArrayList;

public final class ObAdsManager {

   /**
    * Created on the first getInstance call and shared by all later callers.
    */
   public static ObAdsManager instance;

   public Context context;

   public String toolbarTitle;
   public int appId;
   public boolean showTab;
   public JsonIdSource adsConfig;
   public int fontRes;
   public AdsCache adsCache;


   public final void openAdsActivity(Activity activity) {
      // The flush runs before the intent is built, so cached state is sent before the screen
      // opens.
      flushAdsQueue();
      try {
         Intent intent = new Intent();
         intent.putExtra("PARAM_TOOLBAR_TITLE", toolbarTitle);
         intent.putExtra("PARAM_APP_ID", appId);
         intent.putExtra("PARAM_TAB_SHOW", showTab);
         intent.setClass(activity, ObAdsMainActivity.class);
         activity.startActivity(intent);
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   public final void flushAdsQueue() {
      ErrorLogger.logEvent();

      // With no ads cache there is nothing to send or flush.
      if (adsCache == null) return;

      new ArrayList<>();
      if (adsCache.queue != null) {
         ArrayList<AppInfo> queue = new ArrayList<>();
         int logLevel = AdsLog.level;
         queue.size();
         ErrorLogger.logEvent();
         for (AppInfo appInfo : queue) {
            adsCache.sendAppInfo(appInfo);
         }
      } else {
         ErrorLogger.logEvent();
      }

      adsCache.flush();
   }

   public final void sendInstallAnalytics(int adsId, int adsFormatId, boolean isTypeApp) {
      // Debuggable builds only log and send no analytics.
      if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
         ErrorLogger.logEvent();
      } else {
         ErrorLogger.logEvent();

         AdInfo adInfo = new AdInfo();
         // The app id comes from preferences and defaults to 0 when it is unset.
         adInfo.setAppId(SessionManager.getInstance().preferences.getInt("app_id", 0));
         adInfo.setAdsId(adsId);
         adInfo.setAdsFormatId(adsFormatId);
         // The store flag is sent as 1 for an app-store ad and 0 otherwise.
         adInfo.setIsAppStore(isTypeApp ? 1 : 0);
         String json = new Gson().toJson(adInfo, AdInfo.class);
         ErrorLogger.logEvent();
         Request request = new JsonRequest(
            "https://ads.example/api/public/api/addAnalyticsForAppInstallByAdvertise",
            json,
            ApiError.class,
            null,
            new AnalyticsSuccessListener(),
            new AnalyticsErrorListener());
         // Without a connection the request is dropped, not queued for later.
         if (SegmentPool.isConnected(context)) {
            request.setShouldCache(false);
            // 60-second timeout, one retry, backoff multiplier 1.0.
            request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            TypedHolder.getInstance(context).addToQueue(request);
         }
      }
   }

   public final ArrayList getAdsList() {
      ErrorLogger.logEvent();
      // Without an ads config an empty list is returned at once.
      if (adsConfig == null) return new ArrayList();

      ArrayList<AppInfo> list = new ArrayList<>();
      int logLevel = AdsLog.level;
      String.valueOf(list.size());
      ErrorLogger.logEvent();

      return list;
   }

   public static ObAdsManager getInstance() {
      // Defaults are set only on first creation; changes later made to the shared instance persist
      // for every caller.
      if (instance == null) {
         instance = new ObAdsManager();
         instance.toolbarTitle = "App Store";
         instance.appId = 0;
         instance.showTab = false;
         instance.fontRes = FontIds.montserrat_medium;
      }
      return instance;
   }
}
