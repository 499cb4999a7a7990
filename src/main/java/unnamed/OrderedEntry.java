package unnamed;

/**
 * A value placed in a list that is kept sorted by the order of its descriptor.
 */
public final class OrderedEntry {
    public final Descriptor descriptor;
    public final Object value;

    public OrderedEntry(Descriptor descriptor, Object value) {
        this.descriptor = descriptor;
        this.value = value;
    }

    @Override
    public String toString() {
        return descriptor.name + ": " + value;
    }

    /**
     * Name and sort position of a kind of entry.
     */
    public static final class Descriptor {
        public final String name;
        public final int order;

        public Descriptor(String name, int order) {
            this.name = name;
            this.order = order;
        }
    }
}
