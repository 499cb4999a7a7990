/*
 * Value object for a range bounded by two AssetUtils values; equality, hash and the
 * between(min=..., max=...) text all derive from that pair, in that order.
 */
package unnamed;

public final class BetweenRange extends AssetUtils
{
    public final AssetUtils min;
    public final AssetUtils max;

    /**
     * Only min goes through the null check; max is stored as given.
     */
    public BetweenRange(AssetUtils assetUtils, AssetUtils assetUtils2) {
        Logger.checkNotNull(assetUtils, "min");
        min = assetUtils;
        max = assetUtils2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BetweenRange)) {
            return false;
        }
        BetweenRange betweenSpecification = (BetweenRange) o;
        if (!Logger.equal(this.min, betweenSpecification.min)) {
            return false;
        }
        if (!Logger.equal(this.max, betweenSpecification.max)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash uses the usual 31-multiplier pattern, so (a, b) and (b, a) generally hash
        // differently.
        return 31 * this.min.hashCode() + this.max.hashCode();
    }

    @Override
    public String toString() {
        return "between(min=" + this.min + ", max=" + this.max + ")";
    }

}
