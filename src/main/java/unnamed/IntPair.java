/*
 * Mutable holder for two int values that serves as an editable item.
 */
package unnamed;

public final class IntPair implements EditableItem {
    
    public int first;
    public int second;
}
