package unnamed;

/**
 * A blog entry as the blog list response and the learn screens hold it: the blog fields of
 * ListItem2 plus the background gradient index the list assigns to each row.
 */
public class BlogItem extends ListItem2 {
    public Integer gradient_id;

    public BlogItem() {
    }

    public BlogItem(Integer blogId) {
        super(blogId);
    }

    public Integer getGradient_id() {
        return gradient_id;
    }

    public void setGradient_id(Integer gradient_id) {
        this.gradient_id = gradient_id;
    }
}
