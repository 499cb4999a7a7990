/*
 * Pairs a header callback with a complete flag that the constructor always sets to false.
 */
package unnamed;

public final class ParseState {
    public final DownloadCallback2 header;
    public final boolean complete;

    public ParseState(DownloadCallback2 header) {
        this.header = header;
        this.complete = false;
    }

}
