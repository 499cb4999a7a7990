package unnamed;

/**
 * A blog row's click target: the blog it shows (-1 for none) and what opening it does.
 */
public abstract class BlogItemHandler {
    public int blogId = -1;

    public abstract void onBlogSelected(int blogId);
}
