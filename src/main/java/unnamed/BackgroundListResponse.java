package unnamed;

/**
 * Guest login reply as some screens name it; the same body as CatalogModel, so listeners that read
 * it as CatalogModel work too.
 */
public class BackgroundListResponse extends CatalogModel {
}
