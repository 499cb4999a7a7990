package unnamed;

/** Hands out a stream rewound to its start for each reader, and frees it when all are done. */
public interface StreamRewinder {
    Object rewindAndGet() throws java.io.IOException;

    void releaseStream();
}
