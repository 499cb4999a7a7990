package unnamed;

public class FrameEntry {
}
