package unnamed;

/**
 * A catalog item passed to ItemClickListener3.
 */
public interface CatalogEntry {
}
