/*
 * Holds two int resource ID constants and has no state or behavior.
 */
package unnamed;

public abstract class ViewIds8 {
    public static final int report_drawn = 2131365369;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131366388;


    public ViewIds8() {
    }
}
