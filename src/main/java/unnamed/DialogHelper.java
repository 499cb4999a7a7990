package unnamed;

/**
 * Type of the editor's historyManager slot, which the editor creates and drops with the screen:
 * the last layer move of the layers list (from, to and the single steps of the drag).
 */
public class DialogHelper extends MockLayer {
}
