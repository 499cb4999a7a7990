package unnamed;

public class DrawingCanvasView {
}
