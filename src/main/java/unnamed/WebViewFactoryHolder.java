/*
 * Resolves one WebViewProviderFactory when the class first loads and shares it through provider.
 * It fetches the provider's invocation handler, wraps it as a boundary-interface proxy inside
 * FontRequestHolder, and falls back to DefaultHandlerConfig(9) only when a class cannot be found.
 * Other reflection failures are rethrown unchecked, which makes the class fail to initialize.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public abstract class WebViewFactoryHolder {

    /**
     * Assigned exactly once in the static block, so every reader sees the same instance.
     */
    public static final WebViewProviderFactory provider;
    static {
        WebViewProviderFactory factory;
        try {
            InvocationHandler invocationHandler = ScreenUtils.fetchProviderFactoryHandler();
            factory = new FontRequestHolder((WebViewProviderFactoryBoundaryInterface) BorderSettings.castToBoundaryInterface(WebViewProviderFactoryBoundaryInterface.class, invocationHandler));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (ClassNotFoundException e) {
            // A ClassNotFoundException is the only failure that yields a usable fallback instead
            // of an exception.
            factory = new DefaultHandlerConfig(9);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        provider = factory;
    }
}
