package unnamed;

/**
 * Type of disposable values such as DensityImpl and BaseDisposableAdapter.
 */
public interface Disposable2 {
}
