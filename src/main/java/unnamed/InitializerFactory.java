/*
 * Shared singleton function that ignores its KeyedRegistry argument and returns a new
 * LinkedMapHolder on every call.
 */
package unnamed;

public final class InitializerFactory extends LambdaBase implements CancelCallback {
    public static final InitializerFactory INSTANCE = new InitializerFactory();

    public final LinkedMapHolder invoke(KeyedRegistry keyedRegistry) {
        return new LinkedMapHolder();
    }

    @Override
    public Object invoke(Object o) {
        return invoke((KeyedRegistry) o);
    }

    public InitializerFactory() {
        super(1);
    }
}
