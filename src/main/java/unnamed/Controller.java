package unnamed;

/**
 * Tab-row taps of an option list; kind picks the panel it works on. Kind 27: the text shadow
 * panel shows the tapped option and remembers its position.
 */
public final class Controller implements TypedValueListener {
    public final Object target;
    public final int kind;

    public Controller(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onTypedValue(int position, TabItem tabItem) {
        switch (kind) {
            case 27: {
                SubOptionFragment fragment = (SubOptionFragment) target;
                fragment.selectedIndex = position;
                fragment.selectOption(tabItem.getId());
                return;
            }
            default:
                return;
        }
    }
}
