package unnamed;

/**
 * The editor's link to purchase state for pro items.
 */
public class PurchaseHelper {
}
