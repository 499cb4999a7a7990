package unnamed;

import android.widget.FrameLayout;

/**
 * Settings the drawing editor starts from, set by the screen that opens it: the container it
 * draws over, the brush, eraser and pointer values, the output size, and the callbacks of the
 * result. The defaults are those of a fresh DrawingView; the brush offset's is the editor's and its
 * offset panel's 35 (the view's first touch offset, -105, is -3 x 35).
 */
public final class DrawingSettings {
    public static DrawingSettings instance;
    public FrameLayout backgroundContainer;
    public int sessionMode;
    public boolean circularMask;
    public CanvasDismissCallback dismissCallback;
    public CanvasResultCallback resultCallback;
    public int pointerColor = -16777216;
    public int eraserSize = 15;
    public int brushOpacity = 100;
    public int brushOffset = 35;
    public int brushSize = 15;
    public int neonCenterColor = -1;
    public int brushColor = -16777216;
    public int brushType = 1;
    public boolean adEnabled;
    public boolean premium;
    public boolean restored;
    public float outputWidth;
    public float outputHeight;
    public String clickSource;

    public static DrawingSettings getInstance() {
        if (instance == null) {
            instance = new DrawingSettings();
        }
        return instance;
    }
}
