/*
 * Mask definition holding start and end gradient points and two nullable Boolean flags; its type
 * name is "mask".
 */
package unnamed;

public final class MaskOption extends MaskBase implements SymbolType {

    public GradientAttribute endPoint;

    public Boolean inverted;

    public Boolean xorFlag;

    public GradientAttribute startPoint;

    @Override // unnamed.MaskBase
    public final String getMaskType() {
        return "mask";
    }
}
