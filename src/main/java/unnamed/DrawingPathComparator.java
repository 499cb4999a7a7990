package unnamed;

import java.util.Comparator;

/**
 * Orders the strokes of the drawing view by their id: kind 7 oldest first (the stroke history),
 * kind 8 newest first (object-wise erasing hits the top stroke first).
 */
public final class DrawingPathComparator implements Comparator<DrawingPathData> {
    public final int kind;

    public DrawingPathComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(DrawingPathData first, DrawingPathData second) {
        int a = first.get_id() == null ? 0 : first.get_id();
        int b = second.get_id() == null ? 0 : second.get_id();
        return this.kind == 8 ? Integer.compare(b, a) : Integer.compare(a, b);
    }
}
