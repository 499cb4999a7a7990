/*
 * ContextHolder2 subclass that adds nothing and passes the dictionary to its parent.
 */
package unnamed;

public final class SettingsHolder extends ContextHolder2 {
    public SettingsHolder(PdfDictionary dictionary) {
        super(dictionary);
    }
}
