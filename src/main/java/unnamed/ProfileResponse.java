/*
 * Parses a response that extends ApiError with a data object, whose nested ProfileData carries a
 * cache flag, a next-page flag, an ImageSearchResult and a profile URL.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileResponse extends ApiError {

    /**
     * Null when the JSON has no data key.
     */
    @Expose
    @SerializedName("data")
    private ProfileData data;

    /**
     * ProfileData is an inner, non-static class, so code constructing it with new needs an
     * enclosing ProfileResponse instance.
     */
    public class ProfileData implements Serializable {

        /**
         * All fields are boxed, so each stays null when its key is missing from the JSON.
         */
        @Expose
        @SerializedName("is_cache")
        private Integer isCache;
        @Expose
        @SerializedName("is_next_page")
        private Boolean isNextPage;
        @Expose
        @SerializedName("result")
        private ImageSearchResult result;
        @Expose
        @SerializedName("user_profile_url")
        private String userProfileUrl;

        public Integer getIsCache() {
            return isCache;
        }

        public Boolean getIsNextPage() {
            return isNextPage;
        }

        public ImageSearchResult getResult() {
            return result;
        }

        public String getUserProfileUrl() {
            return userProfileUrl;
        }

        public void setIsCache(Integer isCache) {
            this.isCache = isCache;
        }

        public void setIsNextPage(Boolean isNextPage) {
            this.isNextPage = isNextPage;
        }

        public void setResult(ImageSearchResult result) {
            this.result = result;
        }

        public void setUserProfileUrl(String userProfileUrl) {
            this.userProfileUrl = userProfileUrl;
        }
    }

    public ProfileData getData() {
        return data;
    }

    public void setData(ProfileData profileData) {
        this.data = profileData;
    }
}
