/*
 * Base activity that makes context and resource lookups reflect the app's chosen locale. A locale
 * helper is built on first use from ProviderLambda(this) and reused after that. attachBaseContext,
 * getBaseContext and getApplicationContext wrap their contexts through LocaleUtils, and
 * getResources rebuilds resources when the configuration needs a locale change. onCreate registers
 * this activity as a locale listener, restores the saved locale or a default, and reads a one-shot
 * intent flag before the superclass runs. onResume posts a refresh to the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public abstract class LocalizedActivity extends AppCompatActivity implements LocaleListener {
   /**
    * Holds the ActivityLocaleHelper; it is produced on the first getLocaleDelegate call, not in
    * the constructor.
    */
   public final SynchronizedLazy lazyDelegate;

   public LocalizedActivity() {
      this.lazyDelegate = ActivityUtils.lazy(new ProviderLambda(this));
   }

   public final ActivityLocaleHelper getLocaleDelegate() {
      return (ActivityLocaleHelper)this.lazyDelegate.getValue();
   }

   @Override
   public final void attachBaseContext(Context newBase) {
      Logger.checkNotNullParameter(newBase, "newBase");
      this.getLocaleDelegate().getClass();
      // Wrapping before super.attachBaseContext makes the activity's base context localized from
      // the start.
      super.attachBaseContext(LocaleUtils.wrapContext(newBase));
   }

   @Override
   public final Context getApplicationContext() {
      ActivityLocaleHelper helper = this.getLocaleDelegate();
      Context applicationContext = super.getApplicationContext();
      Logger.checkNotNullExpressionValue(applicationContext, "super.getApplicationContext()");
      helper.getClass();
      return LocaleUtils.wrapContext(applicationContext);
   }

   @Override
   public final Context getBaseContext() {
      ActivityLocaleHelper helper = this.getLocaleDelegate();
      Context baseContext = super.getBaseContext();
      Logger.checkNotNullExpressionValue(baseContext, "super.getBaseContext()");
      helper.getClass();
      return LocaleUtils.wrapContext(baseContext);
   }

   @Override
   public final Resources getResources() {
      ActivityLocaleHelper helper = this.getLocaleDelegate();
      Resources resources = super.getResources();
      Logger.checkNotNullExpressionValue(resources, "super.getResources()");
      helper.getClass();
      // The helper's activity, not the superclass context, serves as the base for any rebuilt
      // resources.
      Context baseContext = helper.activity;
      Logger.checkNotNullParameter(baseContext, "baseContext");
      Configuration configuration = resources.getConfiguration();
      Logger.checkNotNullExpressionValue(configuration, "baseResources.configuration");
      // updateConfiguration returns the configuration to use together with whether it differs from
      // the current one.
      kotlin.Pair result = LocaleUtils.updateConfiguration(baseContext, configuration);
      Configuration localizedConfiguration = (Configuration) result.component1();
      boolean changed = (Boolean) result.component2();
      // Fresh resources are built from a configuration context only when a change is reported;
      // otherwise the superclass resources are returned as they are.
      if (changed) {
         resources = baseContext.createConfigurationContext(localizedConfiguration).getResources();
         Logger.checkNotNullExpressionValue(resources, "baseContext.createConfig\u2026(configuration).resources");
      } else if (changed) {
         DisplayMetrics displayMetrics = baseContext.getResources().getDisplayMetrics();
         Logger.checkNotNullExpressionValue(displayMetrics, "baseContext.resources.displayMetrics");
         resources = new Resources(baseContext.getAssets(), displayMetrics, localizedConfiguration);
      }
      return resources;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      ActivityLocaleHelper helper = this.getLocaleDelegate();
      // Registration and locale setup run before super.onCreate, so the helper's state is ready
      // before the superclass starts.
      helper.listeners.add(this);
      ActivityLocaleHelper localeHelper = this.getLocaleDelegate();
      Activity activity = localeHelper.activity;
      // A stored locale wins; when there is none, the helper sets up a default from the activity.
      Locale locale = LocaleStore.getLocale(activity);
      if (locale != null) {
         localeHelper.currentLocale = locale;
      } else {
         localeHelper.initDefaultLocale(activity);
      }
      try {
         Intent intent = activity.getIntent();
         // The flag is removed after being read, so it is seen only once. A BadParcelableException
         // thrown while reading extras is printed and skipped.
         if (intent != null ? intent.getBooleanExtra("activity_locale_changed", false) : false) {
            localeHelper.localeChanged = true;
            Intent currentIntent = activity.getIntent();
            if (currentIntent != null) {
               currentIntent.removeExtra("activity_locale_changed");
            }
         }
      } catch (BadParcelableException e) {
         e.printStackTrace();
      }
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onResume() {
      super.onResume();
      ActivityLocaleHelper helper = this.getLocaleDelegate();
      helper.getClass();
      (new Handler(Looper.getMainLooper())).post(new LocaleRefreshRunnable(8, helper, this));
   }
}
