package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The link types of the link sheets, read from the link_types.json asset.
 */
public class LinkTypesResponse implements Serializable {
    @Expose
    @SerializedName("hyper_link_types")
    private ArrayList<StickerLink> hyperLinkTypes;

    public ArrayList<StickerLink> getHyperLinkTypes() {
        return hyperLinkTypes;
    }

    public void setHyperLinkTypes(ArrayList<StickerLink> hyperLinkTypes) {
        this.hyperLinkTypes = hyperLinkTypes;
    }
}
