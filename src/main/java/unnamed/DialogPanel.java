package unnamed;

import java.util.ArrayList;

/**
 * Tone-curve state of a GPU filter: the lookup texture and the per-channel curve offsets (256
 * entries each) that ReleaseTask kind 8 uploads into it on the GL thread.
 */
public final class DialogPanel {
    public final int[] textureIds = {-1};
    public ArrayList<Float> redCurve = new ArrayList<>();
    public ArrayList<Float> greenCurve = new ArrayList<>();
    public ArrayList<Float> blueCurve = new ArrayList<>();
    public ArrayList<Float> rgbCurve = new ArrayList<>();
}
