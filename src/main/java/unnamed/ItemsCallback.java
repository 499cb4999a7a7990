package unnamed;

import java.util.List;

/**
 * Receives a result together with a list of items.
 */
public interface ItemsCallback {

    /**
     * The list is raw, so element types are not checked at compile time.
     */
    void onItems(
            BillingResult result,
            List items);
}
