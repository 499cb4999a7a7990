/*
 * Mutable start and end positions added to SizeInfo.
 */
package unnamed;

public final class CursorRange extends SizeInfo {
    public int end;
    public int start;
}
