package unnamed;

/**
 * The {@code SortOrder} enum represents the possible sorting orders: ascending or descending.
 */
public enum SortOrder {
    /**
     * Declaration order fixes ordinal(): ASCENDING is 0 and DESCENDING is 1.
     */
    ASCENDING,
    DESCENDING
}
