package unnamed;

/**
 * The editor's tool strip contents.
 */
public class ToolbarAdapter {
}
