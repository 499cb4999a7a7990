package unnamed;

/**
 * The root svg element: its x, y, width and height lengths, with the tag name "svg".
 */
public final class SvgPathShape extends SymbolBase {
    public GradientAttribute firstPath;
    public GradientAttribute secondPath;
    public GradientAttribute thirdPath;
    public GradientAttribute fourthPath;

    @Override
    public final String nodeName() {
        return "svg";
    }
}
