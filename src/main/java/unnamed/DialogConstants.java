/*
 * Holds one int constant, obrateus_dialog_threshold_title_list, for use elsewhere.
 */
package unnamed;

public abstract class DialogConstants {

    public static final int obrateus_dialog_threshold_title_list = 2130903052;
}
