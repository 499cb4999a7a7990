/*
 * Immutable pair of a label and a CloneableBase value. It prints as the label, a space, then the
 * value.
 */
package unnamed;

public final class NamedValue extends CloneableBase {

    public final String label;

    public final CloneableBase value;

    public NamedValue(String label, CloneableBase value) {
        this.label = label;
        this.value = value;
    }

    public String toString() {
        return label + ' ' + value;
    }
}
