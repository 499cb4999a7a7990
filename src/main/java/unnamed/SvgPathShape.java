package unnamed;

/**
 * Symbol holding four path entries, reported as format "svg".
 */
public final class SvgPathShape extends SymbolBase {
    public PathData firstPath;
    public PathData secondPath;
    public PathData thirdPath;
    public PathData fourthPath;

    @Override
    public final String getFormat() {
        return "svg";
    }
}
