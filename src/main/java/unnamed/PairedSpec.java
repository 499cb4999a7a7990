/*
 * Encodes firstItem and then secondItem as a two-element DER sequence each time build runs, with
 * the new sequence's cachedLength set to -1.
 */
package unnamed;

public final class PairedSpec extends PipelineBase
{
    public Spec firstItem;
    public PipelineStageD secondItem;

    public PairedSpec()
    {

    }

    @Override
    public final PipelineResult build()
    {
        Asn1EncodingVector asn1EncodingVector = new Asn1EncodingVector(2);
        asn1EncodingVector.add(firstItem);
        asn1EncodingVector.add(secondItem);
        DerSequence derSequence = new DerSequence(asn1EncodingVector);
        derSequence.cachedLength = -1;
        return derSequence;
    }
}
