/*
 * Lets a caller test whether a class is supported before asking for its F90.
 */
package unnamed;

public interface MessageInfoFactory {
    boolean isSupported(Class<?> cls);

    F90 messageInfoFor(Class<?> cls);
}
