/*
 * Three-argument function bound to a ChannelBase. It builds an ElementCancelCallback from the
 * select target, the bound channel and the third argument, and the second argument is never read.
 */
package unnamed;

public final class LambdaFactory3 extends LambdaBase implements TriFunction {
    final ChannelBase this$0;

    public LambdaFactory3(ChannelBase channel) {
        super(3);
        this.this$0 = channel;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        ParamUtils.checkNotNullCast(first);
        // The first argument is checked, then passed on as the select target.
        return invoke((SelectTarget) first, second, third);
    }

    public final CancelCallback invoke(SelectTarget select, Object obj, Object element) {
        return new ElementCancelCallback(element, this.this$0, select);
    }
}
