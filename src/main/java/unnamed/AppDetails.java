/*
 * Maps app identification data through Gson: the JSON keys app_id, platform, is_debug and is_human
 * map to String fields with plain getters and setters. @Expose keeps all four when Gson excludes
 * unannotated fields, and Serializable lets the object pass through Java serialization. The debug
 * and human flags stay strings, not booleans.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppDetails implements Serializable{
    @SerializedName("app_id")
    @Expose
    private String applicationId;
    @SerializedName("platform")
    @Expose
    private String userPlatform;

    public String getIsDebug() {
        return isDebug;
    }

    public void setIsDebug(String isDebug) {
        this.isDebug = isDebug;
    }

    @SerializedName("is_debug")
    @Expose
    private String isDebug;

    public String getIsHuman() {
        return isHuman;
    }

    public void setIsHuman(String isHuman) {
        this.isHuman = isHuman;
    }

    @SerializedName("is_human")
    @Expose
    private String isHuman;


    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getUserPlatform() {
        return userPlatform;
    }

    public void setUserPlatform(String userPlatform) {
        this.userPlatform = userPlatform;
    }

}
