package unnamed;

import java.util.ArrayList;

/**
 * Mutable bounds, range and item state; start and end begin at 0 and offsets at null.
 */
public final class ScanState {
    public final ArrayList items = new ArrayList();
    public int right;
    public ParentNode parent;
    public int[] offsets = null;
    public int top;
    public int width;
    public int height;
    public boolean wrap;
    public int end = 0;
    public int start = 0;
    public int left;
}
