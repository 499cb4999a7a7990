/*
 * Forwards every call on a dynamic proxy to one fixed target. It finds the matching method by name
 * and parameter types on the declaring class, loaded again through the target's class loader.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ProxyHandler implements InvocationHandler {
    public final Object target;

    public ProxyHandler(ViewHolderRef target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object target = this.target;
        ClassLoader classLoader = target.getClass().getClassLoader();
        try {
            // Looking the class up by name in the target's loader lets the proxy interface and the
            // target come from different loaders. getDeclaredMethod finds only methods declared
            // directly on that class.
            Class<?> clazz = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
            Class[] parameterTypes = method.getParameterTypes();
            Method methodToInvoke = clazz.getDeclaredMethod(method.getName(), parameterTypes);
            return methodToInvoke.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception so callers see it unwrapped.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            // Lookup and access failures become a RuntimeException that names the method.
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
