package unnamed;

/** Shared constants of the HTTP client. */
public final class HttpUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];
}
