package unnamed;

import android.content.Context;

/**
 * Makes the image request manager for a lifecycle and its place in the manager tree.
 */
public interface RequestManagerFactory {
    LockHolder createFrameManager(com.bumptech.glide.Glide glide, RequestLifecycle lifecycle, RequestTreeNode treeNode, Context context);
}
