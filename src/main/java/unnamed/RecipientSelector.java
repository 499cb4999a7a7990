package unnamed;

/**
 * Picks out the recipient (or certificate) of a signed or enveloped message that a key belongs
 * to.
 */
public abstract class RecipientSelector implements Cloneable {
    public abstract boolean matches(SelectorTarget target);

    @Override
    public abstract Object clone();
}
