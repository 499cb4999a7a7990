/*
 * Abstract BufferSize that keeps a reference to another BufferSize for subclasses.
 */
package unnamed;

public abstract class ForwardingWrapper extends BufferSize {
    public final BufferSize wrapper;

    public ForwardingWrapper(BufferSize bufferSize) {
        this.wrapper = bufferSize;
    }
}
