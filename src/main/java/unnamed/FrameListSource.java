package unnamed;

public interface FrameListSource {
}
