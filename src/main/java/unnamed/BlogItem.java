package unnamed;

/**
 * A blog entry as the blog list response and the learn screens hold it: the blog fields of
 * ListItem2, whose gradient_id is the background gradient index the list assigns to each row.
 */
public class BlogItem extends ListItem2 {
    public BlogItem() {
    }

    public BlogItem(Integer blogId) {
        super(blogId);
    }
}
