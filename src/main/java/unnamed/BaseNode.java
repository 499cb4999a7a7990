package unnamed;

public abstract class BaseNode {

    public SvgRenderer owner;

    public EntryProvider parent;

    /**
     * Default description; subclasses may override it.
     */
    public String getDescription() {
        return "";
    }

    /** The element's name in debug text; the class name unless a subclass gives its tag. */
    public String nodeName() {
        return getClass().getSimpleName();
    }
}
