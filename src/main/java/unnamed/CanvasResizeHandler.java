package unnamed;

public class CanvasResizeHandler {
}
