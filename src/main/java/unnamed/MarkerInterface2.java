/*
 * Declares no members, so any class can implement it as a plain type tag.
 */
package unnamed;

public interface MarkerInterface2 {
}
