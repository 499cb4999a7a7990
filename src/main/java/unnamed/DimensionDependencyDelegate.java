/*
 * Final DimensionDependency subclass whose constructor only passes its StoreOwner upward.
 */
package unnamed;

public final class DimensionDependencyDelegate extends DimensionDependency {
    public DimensionDependencyDelegate(StoreOwner owner) {
        super(owner);
    }
}
