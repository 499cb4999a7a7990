package unnamed;

/**
 * Type of the editor's historyManager slot, which the editor creates and drops with the screen;
 * the undo and redo lists themselves live on the page fragments.
 */
public class DialogHelper {
}
