/*
 * Holds two integer constants that identify action bar configuration values.
 */
package unnamed;

public abstract class ActionBarIds {
   public static final int abc_action_bar_embed_tabs = 2131034112;
   public static final int abc_config_actionMenuItemAllCaps = 2131034113;
}
