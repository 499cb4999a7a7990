package unnamed;

/**
 * The low-level body of a PDF file: its trailer dictionary, which holds the info entry.
 */
public final class CosDocument {
    public final PdfDictionary trailer = new PdfDictionary();
}
