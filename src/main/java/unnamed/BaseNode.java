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
}
