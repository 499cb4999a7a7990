/*
 * Fixed set of font style constants; name() returns each in lower case.
 */
package unnamed;

public enum FontStyle {
    normal, italic, oblique;
}
