/*
 * Joins BaseSource and SourceExtension into one type, declaring no members of its own.
 */
package unnamed;

public interface ExtendedSource extends BaseSource, SourceExtension {
}
