package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One blog entry of the learning lists, as the blog API returns it. A blog id of -11 marks the
 * list's end row, and -1 an entry that cannot be opened.
 */
public class ListItem2 implements Serializable {
    @SerializedName("blog_id")
    @Expose
    private Integer blogId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("gradient_id")
    @Expose
    private Integer gradient_id;

    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;

    public ListItem2() {
    }

    public ListItem2(Integer blogId) {
        this.blogId = blogId;
    }

    public Integer getBlogId() {
        return blogId;
    }

    public void setBlogId(Integer blogId) {
        this.blogId = blogId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Picks the background gradient of the entry's card.
     */
    public Integer getGradient_id() {
        return gradient_id;
    }

    public void setGradient_id(Integer gradient_id) {
        this.gradient_id = gradient_id;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public void setCompressedImg(String compressedImg) {
        this.compressedImg = compressedImg;
    }
}
