package unnamed;

/**
 * Parent type of FusionRequester.
 */
public interface BaseQueue {
}
