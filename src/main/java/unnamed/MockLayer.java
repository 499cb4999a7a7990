/*
 * Gson-mapped record of a layer move from one position to another, with a status and an optional
 * nested list of further moves. The SerializedName annotations give the JSON keys, and Expose
 * marks every field for both reading and writing. Besides plain accessors, setAllValues copies the
 * two positions from another instance.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MockLayer implements Serializable {
    @SerializedName("from_position")
    @Expose
    private Integer fromPosition;
    @SerializedName("layer_position_list")
    @Expose
    private ArrayList<MockLayer> layerPositionList;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("to_position")
    @Expose
    private Integer toPosition;

    public MockLayer() {
    }

    /**
     * Status and the layer list stay null until they are set.
     */
    public MockLayer(Integer fromPosition, Integer toPosition) {
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    public Integer getFromPosition() {
        return this.fromPosition;
    }

    public ArrayList<MockLayer> getLayerPositionList() {
        return this.layerPositionList;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getToPosition() {
        return this.toPosition;
    }

    /**
     * Copies only the two positions; status and the nested list keep their current values.
     */
    public void setAllValues(MockLayer mockLayer) {
        setFromPosition(mockLayer.getFromPosition());
        setToPosition(mockLayer.getToPosition());
    }

    public void setFromPosition(Integer fromPosition) {
        this.fromPosition = fromPosition;
    }

    public void setLayerPositionList(ArrayList<MockLayer> arrayList) {
        this.layerPositionList = arrayList;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setToPosition(Integer toPosition) {
        this.toPosition = toPosition;
    }

    @Override
    public String toString() {
        return "ObMockLayerJson{fromPosition=" + this.fromPosition + ", toPosition=" + this.toPosition + ", status=" + this.status + ", layerPositionList=" + this.layerPositionList + '}';
    }
}
