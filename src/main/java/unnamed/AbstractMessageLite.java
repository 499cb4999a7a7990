package unnamed;

public abstract class AbstractMessageLite implements SerializableMessage {
	protected int memoizedHashCode;

	// The memoized size is stored on the generated subclass.
	public final int getCachedSerializedSize(final SerializationSchema serializable) {
		// -1 means not yet computed; the size is worked out once and then reused.
		if (((SessionContext) this).memoizedSerializedSize == -1) {
			((SessionContext) this).memoizedSerializedSize = serializable.getSerializedSize(this);
		}

		return ((SessionContext) this).memoizedSerializedSize;
	}
}
