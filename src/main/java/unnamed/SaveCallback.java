package unnamed;

/**
 * Hears the end of the editor's save.
 */
public class SaveCallback {
}
