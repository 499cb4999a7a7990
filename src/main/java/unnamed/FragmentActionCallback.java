package unnamed;

/**
 * Callback object a panel hands to its list adapter (kind 6: the background blend colours of
 * BackgroundBlendFragment); the adapter keeps it with the list.
 */
public final class FragmentActionCallback {
    public final Object owner;
    public final int kind;

    public FragmentActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
