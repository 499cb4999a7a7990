/*
 * PdfDictionary subclass that adds no members of its own.
 */
package unnamed;

public final class FilterOptions extends PdfDictionary {
}
