/*
 * A singleton one-argument function that checks its Context argument and returns the shared empty
 * list. The untyped invoke casts its input, so a non-Context argument throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class EmptyListProvider extends LambdaBase implements CancelCallback {
    public static final EmptyListProvider INSTANCE = new EmptyListProvider();

    @Override
    public Object invoke(Object o) {
        return invoke((Context) o);
    }

    public final List<ContextEntry> invoke(Context context) {
        Logger.checkParameter(context, "it");
        return EmptyList.INSTANCE;
    }

    public EmptyListProvider() {
        super(1);
    }
}
