/*
 * Declares an empty final class with no members, usable only as a type or a plain instance.
 */
package unnamed;

public final class Marker {}
