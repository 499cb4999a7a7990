/*
 * Reads and writes a two-part ASN.1 sequence: an optional extensions block and a tagged block.
 */
package unnamed;

public final class ExtendedSequence
		extends SerializableKey
{
	public final ExtensionsBlock extensions;
	public final TaggedBlock tagged;

	public ExtendedSequence(EncodedValue paramAsn1Sequence)
	{
		Loader2 localLoader = paramAsn1Sequence.elementAt(0);
		// Element 0 is reused when it is already an ExtensionsBlock and otherwise rebuilt from its
		// encoding; a null element leaves extensions null.
		if ((localLoader instanceof ExtensionsBlock)) {
			this.extensions = ((ExtensionsBlock)localLoader);
		}
		else if (localLoader != null) {
			this.extensions = new ExtensionsBlock(EncodedValue.from(localLoader));
		}
		else {
			this.extensions = null;
		}
		localLoader = paramAsn1Sequence.elementAt(1);
		this.tagged = new TaggedBlock(EncodedValue.fromTagged(Asn1TaggedObject.from(localLoader), false));
	}

	@Override
	public final Asn1Primitive toPrimitive()
	{
		Asn1EncodingVector localAsn1EncodingVector = new Asn1EncodingVector(2);
		// Null parts are skipped, so the output holds zero, one or two elements, with the tagged
		// block wrapped under tag 0.
		if (this.extensions != null) {
			localAsn1EncodingVector.add(this.extensions);
		}
		if (this.tagged != null) {
			localAsn1EncodingVector.add(new Asn1TaggedObject(false, 0, this.tagged, 1));
		}
		DerSequence sequence = new DerSequence(localAsn1EncodingVector);
		sequence.cachedLength = -1;
		return sequence;
	}
}
