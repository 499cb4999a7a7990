/*
 * Holds one resource id constant, set in a static initializer.
 */
package unnamed;

public abstract class TouchHelperResources {

    public static final int item_touch_helper_previous_elevation;

    static {
        item_touch_helper_previous_elevation = 2131364250;
    }

}
