package unnamed;

import android.content.Context;

/**
 * Manages the image requests of one lifecycle (an activity, a fragment or the application): the
 * image loader it serves, the lifecycle it follows, its node in the manager tree and its context.
 */
public class LockHolder {
    public final Object glide;
    public final Object lifecycle;
    public final Object treeNode;
    public final Context context;

    public LockHolder(Object glide, Object lifecycle, Object treeNode, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
    }
}
