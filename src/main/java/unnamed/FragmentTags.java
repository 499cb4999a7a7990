/*
 * Holds three fixed integer constants named as view tags; the abstract class has no other members.
 */
package unnamed;

public abstract class FragmentTags {
    public static final int fragment_container_view_tag = 2131363790;
    public static final int special_effects_controller_view_tag = 2131365677;
    public static final int visible_removing_fragment_view_tag = 2131366397;
}
