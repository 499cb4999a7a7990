/*
 * An element whose type name is "tref", which keeps a reference tag and provides its parent
 * TextSticker2.
 */
package unnamed;

public final class TrefElement extends BaseListState implements TemplateProvider {

    public String refTag;
    public TextSticker2 parent;

    @Override
    public final TextSticker2 provide() { return parent; }

    @Override
    public final String getTypeName() {
        return "tref";
    }
}
