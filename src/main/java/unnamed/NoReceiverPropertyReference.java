/*
 * A property reference built on ReflectedGetter. Both shorter constructors pass
 * ReceiverConstants.NO_RECEIVER as the receiver. The container form takes the owner class from
 * getTargetClass and sets flags to 1, or to 0 for a CombinedContract.
 */
package unnamed;

public class NoReceiverPropertyReference extends ReflectedGetter
{
	public NoReceiverPropertyReference(Class ownerClass, String name, String signature, int flags)
	{
		this(ReceiverConstants.NO_RECEIVER, ownerClass, name, signature, flags);
	}
	
	public NoReceiverPropertyReference(Object receiver, Class ownerClass, String name, String signature, int flags)
	{
		super(receiver, ownerClass, name, signature, flags);
	}
	
	public NoReceiverPropertyReference(DeclarationOwner container, String name, String signature)
	{
		this(ReceiverConstants.NO_RECEIVER, ((TargetClassProvider)container).getTargetClass(), name, signature, !(container instanceof CombinedContract) ? 1 : 0);
	}
	
	@Override
	public Object get()
	{
		getGetter();
		throw null;
	}
}
