package unnamed;

/**
 * Takes one value: a stream item, an error or a subscription.
 */
public interface ResultCallback2 {
    void accept(Object obj);
}
