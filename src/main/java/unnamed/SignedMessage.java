package unnamed;

/**
 * A parsed signed message: its signers, its digest algorithms and its signed content, ready for
 * the signatures to be checked against the content.
 */
public final class SignedMessage {
    public final SignerSet signers;
    public final DigestData digest;
    public final TaggedContent content;

    public SignedMessage(SignerSet signers, DigestData digest, TaggedContent content) {
        this.signers = signers;
        this.digest = digest;
        this.content = content;
    }
}
