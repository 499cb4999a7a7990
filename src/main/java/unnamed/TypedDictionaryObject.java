/*
 * Wraps a PDF dictionary whose TYPE entry must match kind: kind 1 requires SECONDARY_TYPE and
 * every other kind requires PRIMARY_TYPE, else the constructor throws IllegalArgumentException.
 */
package unnamed;

public final class TypedDictionaryObject extends DictionaryWrapper {
    public final int kind;

    public TypedDictionaryObject(PdfDictionary dictionary, int kind) {
        super(dictionary);
        this.kind = kind;
        switch (kind) {
            case 1:
                if (!dictionary.getItem(PdfName.TYPE).equals(PdfName.SECONDARY_TYPE)) {
                    throw new IllegalArgumentException("Provided dictionary is not of type '" + PdfName.SECONDARY_TYPE + "'");
                }
                return;
            default:
                if (!dictionary.getItem(PdfName.TYPE).equals(PdfName.PRIMARY_TYPE)) {
                    throw new IllegalArgumentException("Provided dictionary is not of type '" + PdfName.PRIMARY_TYPE + "'");
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 0 appends the DESCRIPTION_KEY string in parentheses; any other kind, including
        // ones checked against PRIMARY_TYPE, prints the superclass text alone.
        switch (this.kind) {
            case 0:
                return super.toString() + " (" + this.copyDictionary.getString(PdfName.DESCRIPTION_KEY) + ")";
            default:
                return super.toString();
        }
    }
}
