package unnamed;

/**
 * The loader returned when every matching loader is already being built: it loads nothing.
 */
public final class EmptyComponentLoader implements ComponentLoader {
    public final int kind;

    public EmptyComponentLoader(int kind) {
        this.kind = kind;
    }
}
