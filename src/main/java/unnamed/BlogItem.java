package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A blog entry as the blog list response and the learn screens hold it: the blog fields of
 * ListItem2, whose gradient_id is the background gradient index the list assigns to each row,
 * and the blog's text, which getBlogContentByIdForUser fills for the blog screen.
 */
public class BlogItem extends ListItem2 {
    @SerializedName("blog_json")
    @Expose
    private String blogJson;

    public BlogItem() {
    }

    public BlogItem(Integer blogId) {
        super(blogId);
    }

    public String getBlogJson() {
        return blogJson;
    }
}
