package unnamed;

/**
 * Passes the owner's current gradient to the given function.
 */
public final class ApplyGradientLambda extends LambdaBase implements kotlin.jvm.functions.Function0 {

  final ResultFunction applyGradient;

  final GradientBuilder owner;

  /**
   * super(0) marks a function that takes no arguments.
   */
  public ApplyGradientLambda(ResultFunction function, GradientBuilder instance) {
    super(0);
    this.applyGradient = function;
    this.owner = instance;
  }

  @Override
  public Object invoke() {
    // The result of applyGradient is dropped; callers always receive Unit.INSTANCE.
    this.invokeInternal();
    return kotlin.Unit.INSTANCE;
  }

  public final void invokeInternal() {
    // Reads the gradient at call time, not at construction.
    applyGradient.invoke(this.owner.gradient);
  }
}
