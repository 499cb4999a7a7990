package unnamed;

/**
 * A loaded image resource (bitmap, drawable, gif) that the loader hands around and recycles;
 * the same contract as Glide's engine resource.
 */
public interface Resource<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
