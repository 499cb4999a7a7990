/*
 * Bridges compat callers to the framework WebView APIs for resource errors, offscreen pre-raster,
 * message ports, web messages and visual-state callbacks. toCompatMessage and toFrameworkMessage
 * convert messages in both directions, wrapping each framework port in a ConvertibleHandler one
 * way and unwrapping it the other. A wrapper without a framework port gets one converted from its
 * boundary interface through the shared converter, and keeps it for later calls.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebResourceError;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public abstract class WebMessageCompat {

    public static CharSequence getErrorDescription(WebResourceError error) {
        return error.getDescription();
    }

    public static int getErrorCode(WebResourceError error) {
        return error.getErrorCode();
    }

    public static boolean getOffscreenPreRaster(WebSettings webSettings) {
        return webSettings.getOffscreenPreRaster();
    }

    public static void setOffscreenPreRaster(WebSettings webSettings, boolean enabled) {
        webSettings.setOffscreenPreRaster(enabled);
    }

    public static void postMessage(WebMessagePort port, WebMessage message) {
        port.postMessage(message);
    }

    public static void setWebMessageCallback(WebMessagePort port, WebMessageCallback callback) {
        port.setWebMessageCallback(new WebMessageCallbackAdapter(0));
    }

    public static void setWebMessageCallback(
            WebMessagePort port, WebMessageCallback callback,
            Handler handler) {
        // Callbacks are delivered on the given handler's thread.
        port.setWebMessageCallback(new WebMessageCallbackAdapter(1), handler);
    }

    public static void postWebMessage(WebView webview, WebMessage message, Uri targetOrigin) {
        webview.postWebMessage(message, targetOrigin);
    }

    public static void postVisualStateCallback(WebView webview, long requestId,
            VisualStateCallback callback) {
        // The framework hands requestId back to the callback so it can be matched to the request.
        webview.postVisualStateCallback(requestId, new VisualStateCallbackAdapter());
    }

    public static CompatWebMessage toCompatMessage(WebMessage message) {
        String data = message.getData();
        WebMessagePort[] messagePorts = message.getPorts();
        ConvertibleHandler[] compatPorts = null;
        // A message without ports keeps null here rather than an empty array, and
        // toFrameworkMessage does the same.
        if (messagePorts != null) {
            compatPorts = new ConvertibleHandler[messagePorts.length];
            for (int i = 0; i < messagePorts.length; i++) {
                compatPorts[i] = new ConvertibleHandler(messagePorts[i]);
            }
        }
        return new CompatWebMessage(data, compatPorts);
    }

    public static WebMessage toFrameworkMessage(CompatWebMessage message) {
        String data = message.getData();
        ConvertibleHandler[] iports = message.ports;
        WebMessagePort[] messagePorts = null;
        if (iports != null) {
            messagePorts = new WebMessagePort[iports.length];
            for (int i = 0; i < messagePorts.length; i++) {
                ConvertibleHandler iport = iports[i];
                // the framework port is converted from the boundary interface on first use
                if ((WebMessagePort) iport.frameworkPort == null) {
                    CompatConverter converter = ConverterHolder.converter;
                    InvocationHandler invocationHandler =
                            Proxy.getInvocationHandler((WebMessagePortBoundaryInterface) iport.boundaryInterface);
                    // Storing the converted port on the wrapper lets later conversions of the same
                    // message reuse it.
                    iport.frameworkPort = (WebMessagePort) ((WebkitToCompatConverterBoundaryInterface) converter.boundary)
                            .convertWebMessagePort(invocationHandler);
                }
                messagePorts[i] = (WebMessagePort) iport.frameworkPort;
            }
        }
        // Ports keep their order: compat port i becomes framework port i.
        return new WebMessage(data, messagePorts);
    }

    public static void closePort(WebMessagePort port) {
        port.close();
    }

    public static WebMessagePort[] createMessageChannel(WebView webView) {
        return webView.createWebMessageChannel();
    }
}
