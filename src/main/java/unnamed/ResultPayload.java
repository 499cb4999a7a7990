/*
 * Gson model whose two exposed fields read the "results" and "context" JSON keys. Only results has
 * a getter.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultPayload {
    public final ArrayList getResults() {
        return this.results;
    }

    @SerializedName("results")
    @Expose
    private ArrayList<FoursquareVenue> results = null;
    @SerializedName("context")
    @Expose
    private ResponseContext context;

}
