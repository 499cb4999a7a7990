/*
 * Wraps an array of transform elements as one Transform, keeping the reference given.
 */
package unnamed;

public final class ChainedTransform implements Transform
{
    public final TransformElement[] transforms;

    public ChainedTransform(TransformElement[] transforms)
    {
        this.transforms = transforms;
    }

}
