/*
 * Holds integer resource identifiers for two array resources, one of them set in a static block.
 */
package unnamed;

public abstract class ArrayResources {
    public static final int obadmob_test_device_ids_array = 2130903051;
    public static final int obstockimage_stock_tag_list;

    static {
        obstockimage_stock_tag_list = 2130903053;
    }
}
