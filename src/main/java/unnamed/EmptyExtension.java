/*
 * Declares an abstract SegmentPool subtype with no members of its own.
 */
package unnamed;

public abstract class EmptyExtension extends SegmentPool {

}
