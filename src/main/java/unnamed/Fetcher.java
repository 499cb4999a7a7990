package unnamed;

/**
 * The HTTP connection a download request reads from, kept on the request while it runs.
 */
public class Fetcher {
}
