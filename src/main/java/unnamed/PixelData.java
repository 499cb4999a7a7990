package unnamed;

/**
 * Snapshot of a finished stroke's pixels: the colours of its bounds in layerBitmap, row-major
 * with the given offset and stride, at (x, y) with the bounds' width and height. The eraser tests
 * hits against it and redraws from it.
 */
public class PixelData {
    private int[] colors;
    private int offset;
    private int stride;
    private int x;
    private int y;
    private int width;
    private int height;

    public void setAllData(int[] colors, int offset, int stride, int x, int y, int width, int height) {
        this.colors = colors;
        this.offset = offset;
        this.stride = stride;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int[] getColors() {
        return this.colors;
    }

    public int getOffset() {
        return this.offset;
    }

    public int getStride() {
        return this.stride;
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
