/*
 * Factory whose id picks the stream type: 0 builds a PrimaryStream and any other id a
 * SecondaryStream, each given this factory.
 */
package unnamed;

public final class StreamBuilderBase extends BaseFactory {

  public final int streamBuilderId;

  public StreamBuilderBase(int streamBuilderId) {
    this.streamBuilderId = streamBuilderId;
  }

  public final StreamBase createStream() {
    switch (streamBuilderId) {
      case 0:
        return new PrimaryStream(this);
      default:
        return new SecondaryStream(this);
    }
  }
}
