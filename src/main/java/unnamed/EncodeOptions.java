package unnamed;

/**
 * Options of one StreamWriter call; the stream writers here take none.
 */
public final class EncodeOptions {
}
