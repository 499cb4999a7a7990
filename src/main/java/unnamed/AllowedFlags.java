/*
 * Caches, at class load, the feature names reported by the WebView glue factory in a static set.
 */
package unnamed;

import androidx.webkit.internal.WebViewGlueCommunicator;

import java.util.Arrays;
import java.util.HashSet;

public abstract class AllowedFlags {

    public static final HashSet ITEMS = new HashSet(Arrays.asList(WebViewGlueCommunicator.getFactory().getWebViewFeatures()));

}
