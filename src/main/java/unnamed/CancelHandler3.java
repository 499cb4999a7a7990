/*
 * Channel cancel callback holding an element and its ChannelCore; the generic invoke casts its
 * argument to Throwable, delegates to the typed overload and returns VoidResult.INSTANCE.
 */
package unnamed;

public final class CancelHandler3 extends LambdaBase implements CancelCallback {
    final Object element;
    final ChannelCore owner;

    TagInterface select;

    public CancelHandler3(Object t, ChannelCore channelCore, TagInterface tagInterface) {
        super(1);
        this.element = t;
        this.owner = channelCore;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return VoidResult.INSTANCE;
    }

    public final void invoke(Throwable th) {
        // Only the EMPTY_MARKER sentinel, compared by identity, returns normally.
        if (this.element != ChannelSymbols.EMPTY_MARKER) {
            // Always ends in a NullPointerException.
            throw null;
        }
    }
}
