/*
 * Three-argument function returning a new CancelCompletionHandler for the stored owner and the
 * second argument; the first argument is only checked and the third is ignored.
 */
package unnamed;

public final class FlowCreator extends LambdaBase implements TriFunction {
   final FlowOwner outer;

   @Override
   public Object invoke(Object scope, Object value, Object extra) {
      ParamUtils.checkNotNullCast(scope);
      return this.invoke((CallerScope) null, value, extra);
   }

   public final CancelCallback invoke(CallerScope scope, Object value, Object extra) {
      return new CancelCompletionHandler(this.outer, value);
   }

   public FlowCreator(FlowOwner owner) {
      super(3);
      this.outer = owner;
   }
}
