/*
 * Joins BaseCallbacks and bw into a single interface without adding members.
 */
package unnamed;

public interface ColorCallbacks extends BaseCallbacks, bw {
}
