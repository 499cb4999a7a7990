package unnamed;

/**
 * Receives content payloads.
 */
public interface ContentReceiver {

  /**
   * Returns a payload for the given content, as the implementation decides.
   */
  ContentPayload onReceiveContent(ContentPayload payload);
}
