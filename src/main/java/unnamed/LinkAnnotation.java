/*
 * PDF link annotation over a dictionary; a new one gets Subtype Link.
 */
package unnamed;

public class LinkAnnotation extends ContextHolder2
{

    public LinkAnnotation(final PdfDictionary dictionary)
    {
        super(dictionary);
    }

    public LinkAnnotation()
    {
        super();
        dictionary.setName(PdfName.SUBTYPE, "Link");
    }
}
