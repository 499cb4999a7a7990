package unnamed;

/**
 * One recipient of an enveloped message, known by the selector that identifies it.
 */
public final class RecipientRecord implements SelectorTarget {
    public final RecipientSelector recipientId;

    public RecipientRecord(RecipientSelector recipientId) {
        this.recipientId = recipientId;
    }
}
