/*
 * A symbol node type whose nodeName reports "symbol".
 */
package unnamed;

public final class SymbolItem extends SymbolBase implements SymbolType {
    @Override
    public final String nodeName() {
        return "symbol";
    }
}
