package unnamed;

/**
 * One style rule of the document's settings list, tagged with where it came from.
 */
public final class OptionEntry {
    public OptionKind kind;
}
