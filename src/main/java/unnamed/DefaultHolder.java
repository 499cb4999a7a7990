/*
 * Holds one shared Constants instance, created when this class initializes.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final Constants instance = new Constants();
}
