/*
 * Contract that produces a Resource from a Layer, a Resource and the output dimensions.
 */
package unnamed;

public interface FrameTransformer extends EntryKey {
    Resource transform(Layer resource, Resource renderBackstack, int outputWidth, int outputHeight);
}
