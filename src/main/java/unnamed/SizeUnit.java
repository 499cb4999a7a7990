/*
 * Two size units, DP and PX, carrying no data or behaviour.
 */
package unnamed;

public enum SizeUnit {
    DP,
    PX;
}
