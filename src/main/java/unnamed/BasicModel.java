package unnamed;

/**
 * The plain view model that MultiCallback's factory makes: it keeps no state of its own beyond
 * what Model holds.
 */
public final class BasicModel extends Model {
}
