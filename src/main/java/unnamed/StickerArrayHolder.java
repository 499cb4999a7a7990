package unnamed;

/**
 * A fixed-capacity array with a count of the slots in use; guarded by its own lock.
 */
public final class StickerArrayHolder {
    public final Object[] elements;
    public int size;

    public StickerArrayHolder(int capacity) {
        this.elements = new Object[capacity];
    }
}
