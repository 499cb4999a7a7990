/*
 * A future whose pending description shows the tag of its Completer, which it reads through a weak
 * reference.
 */
package unnamed;

public final class TaggedFuture extends BaseFuture {
    public final WeakListenableFuture completerRef;

    public TaggedFuture(WeakListenableFuture weakListenableFuture) {
        this.completerRef = weakListenableFuture;
    }

    @Override
    public final String pendingToString() {
        Completer completer = (Completer) this.completerRef.ownerRef.get();
        // The completer is held weakly, so once it is garbage collected no tag can be shown and
        // the text says the future will fail.
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        StringBuilder sb = new StringBuilder("tag=[");
        sb.append(completer.tag);
        sb.append("]");
        return sb.toString();
    }
}
