package unnamed;

/** A pending downloadable font request and the callback that gets its result. */
public final class FontRequestHolder {
    public final Object callback;

    public FontRequestHolder(Object callback) {
        this.callback = callback;
    }
}
