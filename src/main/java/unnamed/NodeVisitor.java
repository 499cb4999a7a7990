/*
 * Stream subclass of TypedValueWrapper whose writes turn each value into its DER object and encode
 * it into this same stream; newGzipOutput returns the instance itself.
 */
package unnamed;

import java.io.IOException;

public class NodeVisitor extends TypedValueWrapper {

    public NodeVisitor(Object object, int writingFormat) {
        super(object, writingFormat);
    }

    @Override
    public final NodeVisitor newGzipOutput() {
        return this;
    }

    @Override
    public void writeAllMessages(Loader2[] enums) throws IOException {
        // Elements are encoded in array order, each by way of toPrimitive and then toDerObject.
        for (Loader2 anEnum : enums) {
            anEnum.toPrimitive().toDerObject().encodeTo(this, true);
        }
    }

    @Override
    public void writeMessageNoTag(Asn1Primitive chars) throws IOException {
        chars.toDerObject().encodeTo(this, true);
    }

    @Override
    public void writeMessagesNoTag(Asn1Primitive[] chars) throws IOException {
        for (Asn1Primitive aChar : chars) {
            aChar.toDerObject().encodeTo(this, true);
        }
    }
}
