package unnamed;

/**
 * A key-encryption-key (KEK) recipient of an enveloped message: its id and the algorithms.
 */
public final class KeyTransBuilder {
    public final AlgorithmIdentifier keyEncAlg;
    public final AlgorithmIdentifier messageAlgorithm;
    public final ChildFontSelectListener secureReadable;
    public RecipientSelector recipientId;

    public KeyTransBuilder(AlgorithmIdentifier keyEncAlg, AlgorithmIdentifier messageAlgorithm, ChildFontSelectListener secureReadable) {
        this.keyEncAlg = keyEncAlg;
        this.messageAlgorithm = messageAlgorithm;
        this.secureReadable = secureReadable;
    }
}
