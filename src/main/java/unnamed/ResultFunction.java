package unnamed;

/**
 * A function of one argument whose result the caller may ignore.
 */
public interface ResultFunction {
    Object invoke(Object arg);
}
