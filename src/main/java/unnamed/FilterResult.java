/*
 * Wraps one PdfDictionary as config; DEFAULT is a single shared instance built around a new
 * PdfDictionary.
 */
package unnamed;

public final class FilterResult {
    public static final FilterResult DEFAULT = new FilterResult(new PdfDictionary());
    public final PdfDictionary config;

    public FilterResult(PdfDictionary pdfDictionary) {
        this.config = pdfDictionary;
    }

    public final PdfDictionary getConfig() {
        return this.config;
    }
}
