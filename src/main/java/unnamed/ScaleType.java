/*
 * Two scale modes, CENTER_INSIDE and CENTER_CROP; ordinals follow declaration order.
 */
package unnamed;

public enum ScaleType {
	CENTER_INSIDE,
	CENTER_CROP;
}
