package unnamed;

/**
 * A touchable part of the rate-us dialog: touching it keeps the dialog from closing on its own.
 */
public final class RatingHolder {
    // The RatingDialog the part belongs to.
    public final Object owner;

    public RatingHolder(Object owner) {
        this.owner = owner;
    }
}
