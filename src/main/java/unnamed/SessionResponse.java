package unnamed;

/**
 * Guest login reply of the stock image and font screens; the same body as CatalogModel.
 */
public class SessionResponse extends CatalogModel {
}
