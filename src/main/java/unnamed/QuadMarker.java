/*
 * Holds a lock flag, four corner gradient attributes and an optional angle; nodeName returns
 * "marker".
 */
package unnamed;

public final class QuadMarker extends SymbolBase implements SymbolType {

    public boolean locked;
    public GradientAttribute topLeft;
    public GradientAttribute topRight;
    public GradientAttribute bottomLeft;
    public GradientAttribute bottomRight;
    public Float angle;

    @Override
    public final String nodeName() {
        return "marker";
    }
}
