/*
 * Hands an uncaught exception to the thread pre-handler on devices older than Android 9 (API 28),
 * and does nothing on newer ones. The static Thread method that returns that pre-handler is found
 * by reflection once, and the lookup result is cached. If the method exists, is public and static,
 * and returns an UncaughtExceptionHandler, the exception is passed to that handler with the
 * current thread.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class UncaughtExceptionForwarder extends ThreadHandlerBase implements UncaughtHandler {

    /**
     * Holding this object means the lookup has not run yet. After the first call it holds the
     * found Method, or null when none was found.
     */
    private volatile Object _preHandler = this;

    public UncaughtExceptionForwarder() {
        super(DefaultHandlerConfig.KEY);
    }

    @Override // unnamed.UncaughtHandler
    public void dispatchUncaught(CoroutineContextNode context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Thread.UncaughtExceptionHandler handler = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }
        Object handlerObj = this._preHandler;
        Method method = null;
        if (handlerObj == this) {
            try {
                Method method2 = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                // The method is accepted only if it is public and static, because it is invoked
                // below with a null receiver.
                method = Modifier.isPublic(method2.getModifiers()) && Modifier.isStatic(method2.getModifiers()) ? method2 : null;
            } catch (Throwable th) {
                // pre-handler lookup not available; method stays null
            }
            // A null result is cached too, so a failed lookup is not retried on later calls.
            this._preHandler = method;
        } else {
            method = (Method) handlerObj;
        }
        Object handlerObj2 = method != null ? method.invoke(null, null) : null;
        // An invoke that returns null or some other type leaves handler null, and the exception is
        // then dropped.
        if (handlerObj2 instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler) handlerObj2;
        }
        if (handler == null) {
            return;
        }
        handler.uncaughtException(Thread.currentThread(), exception);

    }
}
