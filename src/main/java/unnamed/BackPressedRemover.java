/*
 * A no-argument callback bound to one dispatcher: invoke() runs invoke_2 and returns
 * VoidResult.INSTANCE, while invoke_2 searches the dispatcher's callback list for its last enabled
 * entry and then sets the dispatcher's c field to null.
 */
package unnamed;

import java.util.ListIterator;

public final class BackPressedRemover extends LambdaBase implements Invokable {
    final androidx.activity.b dispatcher;

    @Override
    public Object invoke() {
        invoke_2();
        return VoidResult.INSTANCE;
    }

    public final void invoke_2() {
        androidx.activity.b backDispatcher = this.dispatcher;
        DequeList callbacks = backDispatcher.b;
        Object obj = null;
        // Looks up the most recent enabled callback, then clears the in-progress one.
        ListIterator listIterator = callbacks.listIterator(callbacks.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                break;
            }
            Object previous = listIterator.previous();
            if (((FragmentDispatcher) previous).enabled) {
                obj = previous;
                break;
            }
        }
        FragmentDispatcher callback = (FragmentDispatcher) obj;
        backDispatcher.c = null;
    }

    public BackPressedRemover(androidx.activity.b backDispatcher) {
        super(0);
        this.dispatcher = backDispatcher;
    }
}
