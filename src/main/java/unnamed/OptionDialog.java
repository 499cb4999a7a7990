package unnamed;

/**
 * A pick-one dialog of the editor's save options (format, quality, size).
 */
public class OptionDialog {
}
