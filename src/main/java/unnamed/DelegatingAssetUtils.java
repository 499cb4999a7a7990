/*
 * Abstract AssetUtils subclass that holds a final reference to another AssetUtils given at
 * construction.
 */
package unnamed;

public abstract class DelegatingAssetUtils extends AssetUtils {
    public final AssetUtils delegate;

    public DelegatingAssetUtils(AssetUtils assetUtils) {
        this.delegate = assetUtils;
    }

}
