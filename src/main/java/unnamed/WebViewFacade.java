/*
 * Static pass-throughs to WebView and TracingController platform calls. Each method forwards its
 * arguments to the platform and returns its result, except startTracing, which never returns
 * normally.
 */
package unnamed;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;

public abstract class WebViewFacade {
  public static ClassLoader getWebViewClassLoader() {
    return WebView.getWebViewClassLoader();
  }

  /**
   * The platform accepts this only before any WebView is created in the process.
   */
  public static void setDataDirectorySuffix(String suffix) {
    WebView.setDataDirectorySuffix(suffix);
  }

  public static TracingController getController() {
    return TracingController.getInstance();
  }

  public static Looper getWebViewLooper(WebView webview) {
    return webview.getWebViewLooper();
  }

  public static boolean isTracing(final TracingController tracingcontroller) {
    return tracingcontroller.isTracing();
  }

  // Not supported: always ends by throwing.
  public static void startTracing(final TracingController tracingcontroller, final TracingSettings config) {

      // prepareTracing runs first, then throw null raises a NullPointerException.
      TracingHelper.prepareTracing();
      throw null;

  }

  /**
   * Returns the controller's stop result; trace data is written to out, with the writes run on the
   * given executor.
   */
  public static boolean stopTracing(final TracingController tracingcontroller, final OutputStream out, Executor executor) {
    return tracingcontroller.stop(out, executor);
  }
}
