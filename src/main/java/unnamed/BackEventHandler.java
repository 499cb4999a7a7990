/*
 * Function object of arity one that receives a back event and picks the topmost enabled
 * BackCallback from the dispatcher's back stack. It stores that callback in the dispatcher's field
 * c, or stores null when no callback is enabled.
 */
package unnamed;

import java.util.ListIterator;

public final class BackEventHandler extends LambdaBase implements CancelCallback {
    final androidx.activity.b dispatcher;

    /**
     * Generic entry point: casts the argument to BackEventData and returns Unit.INSTANCE, so
     * callers through the untyped interface get no value.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((BackEventData) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(BackEventData backEventData) {
        Logger.checkNotNullParameter(backEventData, "backEvent");
        androidx.activity.b dispatcher2 = this.dispatcher;
        BackStack backStack = dispatcher2.b;
        // walk the stack from the top to find the last enabled callback
        ListIterator iterator = backStack.listIterator(backStack.size());
        Object previous;
        do {
            // Running past the bottom of the stack leaves previous null. For example, with [A
            // enabled, B disabled], B is skipped and A is chosen; with [B disabled] the field c
            // becomes null.
            if (!iterator.hasPrevious()) {
                previous = null;
                break;
            }
            previous = iterator.previous();
        } while (!((BackCallback) previous).enabled);
        dispatcher2.c = (BackCallback) previous;
    }

    public BackEventHandler(androidx.activity.b dispatcher) {
        super(1);
        this.dispatcher = dispatcher;
    }
}
