package unnamed;

/**
 * The editor's pending save of the design.
 */
public class SaveTask {
}
