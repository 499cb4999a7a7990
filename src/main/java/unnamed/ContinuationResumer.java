/*
 * Resumes the stored continuation with the unit value whenever it is invoked.
 */
package unnamed;

public final class ContinuationResumer extends ArityLambda implements SingleArgFunction {
	final Continuation2 cont;

	@Override
	public Object invoke(Object p1) {
		this.invoke((Throwable) p1);
		return UnitValue.INSTANCE;
	}

	public final void invoke(Throwable th) {
		// The throwable is discarded, and the continuation receives only the unit value.
		this.cont.resumeWith(ResultValue.constructor_impl(UnitValue.INSTANCE));
	}

	public ContinuationResumer(Continuation2 continuation) {
		super(1);
		this.cont = continuation;
	}
}
