/*
 * Adapts one AnalyticsDeferredProxy to three Crashlytics callback roles: breadcrumb source,
 * analytics event logger and deferred-component handler. Each callback is passed, together with
 * the held proxy, to a static method of AnalyticsDeferredProxy.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CrashlyticsAnalyticsBridge implements BreadcrumbSource, AnalyticsEventLogger, Deferred.DeferredHandler {

   /**
    * Set once in the constructor and passed as the first argument by every callback, so all three
    * routes reach the same proxy instance.
    */
   public final AnalyticsDeferredProxy proxy;

   public CrashlyticsAnalyticsBridge(AnalyticsDeferredProxy analyticsDeferredProxy) {
      this.proxy = analyticsDeferredProxy;
   }

   @Override // com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
   public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
      AnalyticsDeferredProxy.c(this.proxy, breadcrumbHandler);
   }

   @Override // com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
   public final void logEvent(String str, Bundle bundle) {
      AnalyticsDeferredProxy.b(this.proxy, str, bundle);
   }

   @Override // com.google.firebase.inject.Deferred.DeferredHandler
   public final void handle(Provider provider) {
      AnalyticsDeferredProxy.a(this.proxy, provider);
   }
}
