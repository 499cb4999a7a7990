/*
 * Handles cancellation of a channel. Given a cause, it first notifies onComplete, then closes or
 * cancels the channel's queue with that cause, then passes each element still queued to
 * onUndeliveredElement along with the same cause.
 */
package unnamed;

public final class CancelHandler2 extends LambdaBase implements CancelCallback {

    final CancelCallback onComplete;
    final Channel channel;
    final BiHandler onUndeliveredElement;

    @Override
    public Object invoke(Object value) {
        invoke((Throwable) value);
        // The generic one-argument form casts its value to Throwable and returns Unit, so a
        // non-Throwable value throws ClassCastException.
        return Unit.INSTANCE;
    }

    public void invoke(Throwable cause) {
        onComplete.invoke(cause);
        channel.queue.closeOrCancel(false, cause);
        Unit unit;
        // Draining stops at the first poll that gives null or a FailedResult. For example, with
        // two elements left, the handler runs twice and the third poll ends the loop.
        do {
            Object value = channel.queue.pollResult();
            unit = null;
            if (value instanceof FailedResult) {
                value = null;
            }
            if (value != null) {
                onUndeliveredElement.invoke(value, cause);
                unit = Unit.INSTANCE;
            }
        } while (unit != null);
    }

    public CancelHandler2(CancelCallback onComplete, Channel channel, BiHandler onUndeliveredElement) {
        super(1);
        this.onComplete = onComplete;
        this.channel = channel;
        this.onUndeliveredElement = onUndeliveredElement;
    }
}
