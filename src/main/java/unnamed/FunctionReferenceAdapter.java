/*
 * Builds member references by forwarding to MemberReference. The first two constructors pass
 * ReferenceBase.NO_RECEIVER, and only the third takes an explicit receiver.
 */
package unnamed;

public class FunctionReferenceAdapter extends MemberReference {
	public FunctionReferenceAdapter(int arity, BaseInterface container, String name, String signature) {
		// The container must be a TargetClassProvider, or the cast throws. Flags become 0 for a
		// ClassContainer and 1 otherwise.
		super(arity, ReferenceBase.NO_RECEIVER,
				((TargetClassProvider) container).getTargetClass(), name, signature, container instanceof ClassContainer ? 0 : 1);
	}

	public FunctionReferenceAdapter(int arity, Class container, String name, String signature, int flags) {
		super(arity, ReferenceBase.NO_RECEIVER, container, name, signature, flags);
	}

	public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
		super(arity, receiver, owner, name, signature, flags);
	}
}
