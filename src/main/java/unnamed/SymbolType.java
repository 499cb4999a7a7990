package unnamed;

/**
 * Marks SVG elements that are never drawn where they stand (markers, symbols, masks) but only
 * when another element refers to them.
 */
public interface SymbolType {
}
