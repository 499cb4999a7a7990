package unnamed;

/**
 * The host screen that the collage grid hands a chosen custom canvas ratio to (the tools home
 * opens the matching editor for it).
 */
public interface RatioSelectListener {
}
