/*
 * A three-argument function reference to StateListener2.emit. The untyped invoke casts its
 * arguments to StateListener2 and Continuation3 and returns what emit returns. INSTANCE is a
 * shared instance.
 */
package unnamed;

public final class EmitFunctionRef extends FunctionReferenceAdapter implements TriFunction {
    public static final EmitFunctionRef INSTANCE = new EmitFunctionRef();

    public EmitFunctionRef() {
        super(3, StateListener2.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    public final Object invoke(StateListener2 stateListener2, Object t, Continuation3 continuation) {
        return stateListener2.emit(t, continuation);
    }

    @Override
    public Object invoke(Object stateListener2, Object t, Object continuation) {
        return invoke((StateListener2) stateListener2, t, (Continuation3) continuation);
    }
}
