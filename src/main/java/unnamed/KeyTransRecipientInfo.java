package unnamed;

/**
 * A key transport recipient of an enveloped message: its record, its id and the algorithms.
 */
public final class KeyTransRecipientInfo {
    public ProcessingPipeline info;
    public final AlgorithmIdentifier keyEncAlg;
    public final AlgorithmIdentifier messageAlgorithm;
    public final ChildFontSelectListener secureReadable;
    public RecipientSelector recipientId;

    public KeyTransRecipientInfo(AlgorithmIdentifier keyEncAlg, AlgorithmIdentifier messageAlgorithm, ChildFontSelectListener secureReadable) {
        this.keyEncAlg = keyEncAlg;
        this.messageAlgorithm = messageAlgorithm;
        this.secureReadable = secureReadable;
    }
}
