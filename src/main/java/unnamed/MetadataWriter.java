package unnamed;

/**
 * The document information of a PDF: writes its entries (creator, title, dates) into the info
 * dictionary it wraps.
 */
public final class MetadataWriter {
    public final PdfDictionary dictionary;
    public final int kind;

    public MetadataWriter(PdfDictionary dictionary, int kind) {
        this.dictionary = dictionary;
        this.kind = kind;
    }
}
