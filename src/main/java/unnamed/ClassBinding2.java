package unnamed;

/**
 * Binds a class to a converter.
 */
public final class ClassBinding2 {

    public final Class type;
    public final CancelCallback converter;

    /**
     * The converter argument is stored in a field of another declared type, so this compiles only
     * if one type is assignable to the other.
     */
    public ClassBinding2(final Class type, final InitializerFactory converter) {
        this.type = type;
        this.converter = converter;
    }
}
