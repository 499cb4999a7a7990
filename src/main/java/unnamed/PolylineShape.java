/*
 * SVG shape element named "polyline" that keeps its vertices in a float array.
 */
package unnamed;

public class PolylineShape extends SvgShapeElement {
    public float[] points;

    @Override
    public String getName2() {
        return "polyline";
    }
}
