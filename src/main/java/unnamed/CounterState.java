/*
 * Editable item holding one mutable int count, starting at 0.
 */
package unnamed;

public final class CounterState implements EditableItem {
    public int count;
}
