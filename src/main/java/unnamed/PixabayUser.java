/*
 * A Gson data holder for one image record, mapping each JSON key to a boxed field through
 * SerializedName. The fields cover the image's counters, tags and type, its full, web-format and
 * preview URLs with their sizes, the page link, and the uploader's name, id and avatar URL. Expose
 * marks every field, so all of them still take part when Gson is configured to skip unexposed
 * fields. Boxed types let a missing key stay null rather than becoming 0, and Serializable lets a
 * record be written with Java serialization, such as an Intent extra.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PixabayUser implements Serializable {
    @SerializedName("comments")
    @Expose
    private Integer comments;
    @SerializedName("downloads")
    @Expose
    private Integer downloads;
    @SerializedName("favorites")
    @Expose
    private Integer favorites;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * imageWidth and imageHeight give the full image's size, and imageSize is a separate integer
     * kept exactly as sent.
     */
    @SerializedName("imageHeight")
    @Expose
    private Integer imageHeight;
    @SerializedName("imageSize")
    @Expose
    private Integer imageSize;
    @SerializedName("imageWidth")
    @Expose
    private Integer imageWidth;
    /**
     * largeImageURL, webformatURL and previewURL are three renditions of the image, each stored as
     * the raw JSON string with no checking.
     */
    @SerializedName("largeImageURL")
    @Expose
    private String largeImageURL;
    @SerializedName("likes")
    @Expose
    private Integer likes;
    @SerializedName("pageURL")
    @Expose
    private String pageURL;
    /**
     * previewWidth and previewHeight pair with previewURL, just as webformatWidth and
     * webformatHeight pair with webformatURL.
     */
    @SerializedName("previewHeight")
    @Expose
    private Integer previewHeight;
    @SerializedName("previewURL")
    @Expose
    private String previewURL;
    @SerializedName("previewWidth")
    @Expose
    private Integer previewWidth;
    /**
     * Tags arrive as one string and are kept unsplit.
     */
    @SerializedName("tags")
    @Expose
    private String tags;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * user holds the uploader's name, while userId and userImageURL hold the uploader's id and
     * picture link.
     */
    @SerializedName("user")
    @Expose
    private String user;
    /**
     * The JSON key user_id differs from the field name, so this annotation is the only link
     * between them.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("userImageURL")
    @Expose
    private String userImageURL;
    @SerializedName("views")
    @Expose
    private Integer views;
    @SerializedName("webformatHeight")
    @Expose
    private Integer webformatHeight;
    @SerializedName("webformatURL")
    @Expose
    private String webformatURL;
    @SerializedName("webformatWidth")
    @Expose
    private Integer webformatWidth;

    /**
     * Gson uses this no-argument constructor when building records from JSON, so any key absent
     * from the input leaves its field null.
     */
    public PixabayUser() {
    }

    /**
     * Sets only id; every other field stays null.
     */
    public PixabayUser(Integer num) {
        this.id = num;
    }

    /**
     * Every accessor returns or replaces the stored reference as is; unboxing a null Integer from
     * a getter throws NullPointerException.
     */
    public Integer getComments() {
        return this.comments;
    }

    public void setComments(Integer num) {
        this.comments = num;
    }

    public Integer getDownloads() {
        return this.downloads;
    }

    public void setDownloads(Integer num) {
        this.downloads = num;
    }

    public Integer getFavorites() {
        return this.favorites;
    }

    public void setFavorites(Integer num) {
        this.favorites = num;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer num) {
        this.id = num;
    }

    public Integer getImageHeight() {
        return this.imageHeight;
    }

    public void setImageHeight(Integer num) {
        this.imageHeight = num;
    }

    public Integer getImageSize() {
        return this.imageSize;
    }

    public void setImageSize(Integer num) {
        this.imageSize = num;
    }

    public Integer getImageWidth() {
        return this.imageWidth;
    }

    public void setImageWidth(Integer num) {
        this.imageWidth = num;
    }

    public String getLargeImageURL() {
        return this.largeImageURL;
    }

    public void setLargeImageURL(String largeImageURL) {
        this.largeImageURL = largeImageURL;
    }

    public Integer getLikes() {
        return this.likes;
    }

    public void setLikes(Integer num) {
        this.likes = num;
    }

    public String getPageURL() {
        return this.pageURL;
    }

    public void setPageURL(String pageURL) {
        this.pageURL = pageURL;
    }

    public Integer getPreviewHeight() {
        return this.previewHeight;
    }

    public void setPreviewHeight(Integer num) {
        this.previewHeight = num;
    }

    public String getPreviewURL() {
        return this.previewURL;
    }

    public void setPreviewURL(String previewURL) {
        this.previewURL = previewURL;
    }

    public Integer getPreviewWidth() {
        return this.previewWidth;
    }

    public void setPreviewWidth(Integer num) {
        this.previewWidth = num;
    }

    public String getTags() {
        return this.tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser() {
        return this.user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public void setUserId(Integer num) {
        this.userId = num;
    }

    public String getUserImageURL() {
        return this.userImageURL;
    }

    public void setUserImageURL(String userImageURL) {
        this.userImageURL = userImageURL;
    }

    public Integer getViews() {
        return this.views;
    }

    public void setViews(Integer num) {
        this.views = num;
    }

    public Integer getWebformatHeight() {
        return this.webformatHeight;
    }

    public void setWebformatHeight(Integer num) {
        this.webformatHeight = num;
    }

    public String getWebformatURL() {
        return this.webformatURL;
    }

    public void setWebformatURL(String webformatURL) {
        this.webformatURL = webformatURL;
    }

    public Integer getWebformatWidth() {
        return this.webformatWidth;
    }

    public void setWebformatWidth(Integer num) {
        this.webformatWidth = num;
    }
}
