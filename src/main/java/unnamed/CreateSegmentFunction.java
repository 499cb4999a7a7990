/*
 * Singleton two-argument function reference that builds a ChannelSegmentNode with the given id,
 * linked to the previous node, sharing its channel and starting from 0.
 */
package unnamed;

public final class CreateSegmentFunction extends FunctionReferenceBase implements BiHandler {
    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction();

    public final ChannelSegmentNode invoke(long j, ChannelSegmentNode previous) {
        ChannelSegmentNode segment = ChannelSegments.placeholderSegment;
        return new ChannelSegmentNode(j, previous, previous.channel, 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The untyped entry unboxes any Number to long, so a boxed Integer id works too; any other
        // argument type throws ClassCastException.
        return invoke(((Number) obj).longValue(), (ChannelSegmentNode) obj2);
    }

    public CreateSegmentFunction() {
        super(2, ChannelSegments.class, "createSegment",
                "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
                1);
    }
}
