/*
 * Declares the two cache mode constants, MEMORY and QUALITY.
 */
package unnamed;

public enum CacheMode {
  MEMORY,
  QUALITY
}
