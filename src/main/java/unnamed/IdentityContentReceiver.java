/*
 * Content receiver that returns each payload object it receives, unchanged.
 */
package unnamed;

public final class IdentityContentReceiver implements ContentReceiver {
  @Override
  public final ContentPayload onReceiveContent(ContentPayload payload) {
    return payload;
  }
}
