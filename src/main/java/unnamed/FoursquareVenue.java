/*
 * Holds a venue's id and name, filled by Gson from the JSON keys fsq_id and name, and Serializable
 * so it can be passed wherever Java serialization is used.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FoursquareVenue implements Serializable {

    @Expose
    @SerializedName("fsq_id")
    private String fsqId;

    @Expose
    @SerializedName("name")
    private String name;

    public String getFsqId() {
        return fsqId;
    }

    public String getName() {
        return name;
    }

    public void setFsqId(String fsqId) {
        this.fsqId = fsqId;
    }

    public void setName(String name) {
        this.name = name;
    }

}
