package unnamed;

/**
 * A layer move of a card page (changed_layer_json): from and to positions, as MockLayer holds
 * them; copied when a page is cloned.
 */
public class LayerData extends MockLayer implements Cloneable {
    public LayerData() {
    }

    public LayerData(Integer fromPosition, Integer toPosition) {
        super(fromPosition, toPosition);
    }

    @Override
    public LayerData clone() {
        try {
            return (LayerData) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this cannot happen.
            throw new AssertionError(e);
        }
    }
}
