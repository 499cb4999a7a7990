/*
 * Gson model for an error reply whose optional response part carries shape data: shape groups,
 * each with a sample image, a shape count and a list of shape paths, and each path holding a list
 * of GradientData. Fields are matched by their @SerializedName keys, and @Expose matters only to a
 * Gson built to exclude unannotated fields. The getters and setters read and replace fields as
 * they are, with no checks.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ErrorResponse implements Serializable {
    @SerializedName("cause")
    @Expose
    private String cause;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Nested payload; it stays null when the JSON has no response key.
     */
    @SerializedName("response")
    @Expose
    private ShapesResponse response;

    public String getCause() {
        return cause;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ShapesResponse getResponse() {
        return response;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(ShapesResponse response) {
        this.response = response;
    }

    public static class ShapesResponse implements Serializable {
        /**
         * Raw string from drawing_shapes; nothing here parses it further.
         */
        @SerializedName("drawing_shapes")
        @Expose
        private String drawingShapes;
        @SerializedName("shape_list")
        @Expose
        private ArrayList<ShapeGroup> shapeLists = null;

        public String getDrawingShapes() {
            return drawingShapes;
        }

        public ArrayList<ShapeGroup> getShapeLists() {
            return shapeLists;
        }

        public void setDrawingShapes(String drawingShapes) {
            this.drawingShapes = drawingShapes;
        }

        public void setShapeLists(ArrayList<ShapeGroup> shapeLists) {
            this.shapeLists = shapeLists;
        }

        public static class ShapeGroup implements Serializable {
            /**
             * The shape count arrives as a String, so callers must parse it themselves.
             */
            @SerializedName("no_of_shape")
            @Expose
            private String noOfShape;
            /**
             * Gson fills this from display_compressed_img; the Java field name plays no part in
             * the matching.
             */
            @SerializedName("display_compressed_img")
            @Expose
            private String sampleImg;
            /**
             * Null unless the JSON supplies the all key.
             */
            @SerializedName("all")
            @Expose
            private ArrayList<ShapePath> all = null;

            /**
             * Sets only the shape count; the sample image and path list stay null until set.
             */
            public ShapeGroup(String noOfShape) {
                this.noOfShape = noOfShape;
            }

            public ArrayList<ShapePath> getAll() {
                return all;
            }

            public String getNoOfShape() {
                return noOfShape;
            }

            public String getSampleImg() {
                return sampleImg;
            }

            public void setAll(ArrayList<ShapePath> all) {
                this.all = all;
            }

            public void setNoOfShape(String noOfShape) {
                this.noOfShape = noOfShape;
            }

            public void setSampleImg(String sampleImg) {
                this.sampleImg = sampleImg;
            }

            /**
             * Declared as an inner, non-static class, so each instance belongs to an enclosing
             * ShapeGroup; it holds only the path list.
             */
            public class ShapePath {
                @SerializedName("path_list")
                @Expose
                private ArrayList<GradientData> pathList;

                /**
                 * Returns the list without a generic argument, so callers see Object elements
                 * unless they cast to GradientData.
                 */
                public final ArrayList getPathList() {
                    return pathList;
                }
            }
        }
    }
}
