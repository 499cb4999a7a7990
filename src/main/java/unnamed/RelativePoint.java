/*
 * Represents the fixed point x 0.5, y 0.5: any two instances are equal, share one constant hash
 * and print identically.
 */
package unnamed;

public final class RelativePoint extends AssetUtils {

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof RelativePoint)) return false;
		return Double.compare(0.5, 0.5) == 0 && Double.compare(0.5, 0.5) == 0;
	}

	@Override
	public final int hashCode() {
		int result = Double.hashCode(0.5);
		result = 31 * result + Double.hashCode(0.5);
		return result;
	}

	@Override
	public final String toString() {
		return "Relative(x=" + 0.5 + ", y=" + 0.5 + ")";
	}
}
