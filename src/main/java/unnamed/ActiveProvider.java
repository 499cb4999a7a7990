/*
 * Contract for objects that report an active flag and hand out a NullState session.
 */
package unnamed;

public interface ActiveProvider {
    boolean isActive();
    NullState getSession();
}
