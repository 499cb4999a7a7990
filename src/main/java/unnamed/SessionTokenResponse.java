package unnamed;

/**
 * A reply that carries a new session token under "response" (a guest login, or a 401 with a
 * renewed token); the same body as CatalogModel.
 */
public class SessionTokenResponse extends CatalogModel {
}
