/*
 * Builds the proxy list for a connection target and records failed routes. The constructor uses
 * the address's explicit proxy if it has one, and otherwise asks its ProxySelector. connectFailed
 * reports a failure through a non-direct proxy back to that selector, and always adds the route to
 * the routes set while holding that object's lock.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public final class RouteSelector {
    public final HttpAddress address;
    public final ActivityCallbackHandler routeDatabase;
    public final DefaultHandlerConfig call;
    public List proxies;
    public int nextProxyIndex;
    public List postponedRoutes;
    public final ArrayList failedRoutes;

    public RouteSelector(HttpAddress address, ActivityCallbackHandler activityCallbackHandler, CallEventListener eventListener, DefaultHandlerConfig defaultHandlerConfig) {
        this.proxies = Collections.emptyList();
        this.postponedRoutes = Collections.emptyList();
        this.failedRoutes = new ArrayList();
        this.address = address;
        this.routeDatabase = activityCallbackHandler;
        this.call = defaultHandlerConfig;
        Proxy proxy = address.proxy;
        if (proxy != null) {
            this.proxies = Collections.singletonList(proxy);
        } else {
            URI uri = address.url.uri();
            List<Proxy> select = address.proxySelector.select(uri);
            // A null or empty selector result falls back to a single NO_PROXY entry; any other
            // result is copied into an unmodifiable list.
            this.proxies = (select == null || select.isEmpty()) ? ExceptionFactory.immutableListOf(new Proxy[]{Proxy.NO_PROXY}) : Collections.unmodifiableList(new ArrayList(select));
        }
        this.nextProxyIndex = 0;
    }

    public final void connectFailed(ProxyRoute route, IOException iOException) {
        // Direct routes skip the selector callback, but every route is still recorded below.
        if (route.proxy.type() != Proxy.Type.DIRECT) {
            HttpAddress address = this.address;
            ProxySelector proxySelector = address.proxySelector;
            if (proxySelector != null) {
                proxySelector.connectFailed(address.url.uri(), route.proxy.address(), iOException);
            }
        }
        ActivityCallbackHandler activityCallbackHandler = this.routeDatabase;
        synchronized (activityCallbackHandler) {
            ((LinkedHashSet) activityCallbackHandler.routes).add(route);
        }
    }
}
