package unnamed;

/**
 * Told of a tapped font catalog that the user may open.
 */
public interface FontCatalogClickListener {
    void onItemClick(int position, FontCatalog catalog);
}
