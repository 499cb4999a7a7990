/*
 * Covers one contiguous slice [lowerIndex, upperIndex] of the colour list in an ImageSource and
 * caches that slice's per-channel bounds and total pixel count. Colours are packed 15-bit values,
 * with red in bits 10–14, green in bits 5–9 and blue in bits 0–4. The constructor calls shrink, so
 * the bounds are valid as soon as the box exists.
 */
package unnamed;

public final class ColorBox  {
    public final ImageSource histogram;
    public int count;
    public int rMax;
    public int rMin;
    public int gMax;
    public int gMin;
    public int bMax;
    public int bMin;

    public final int lowerIndex;
    /**
     * Unlike lowerIndex, this bound is mutable, so a slice can be resized only from its top end;
     * call shrink after any change, or the bounds and count go stale.
     */
    public int upperIndex;

    public ColorBox(ImageSource imageSource, int lowerIndex, int upperIndex) {
        this.histogram = imageSource;
        this.lowerIndex = lowerIndex;
        this.upperIndex = upperIndex;
        shrink();
    }

    // Recomputes the 5-bit RGB bounds and the pixel count of the colours in [lowerIndex, upperIndex].
    public final void shrink() {
        int[] colors = (int[]) this.histogram.colors;
        int index = this.lowerIndex;
        int minRed = Integer.MAX_VALUE;
        int maxRed = Integer.MIN_VALUE;
        int maxGreen = Integer.MIN_VALUE;
        int maxBlue = Integer.MIN_VALUE;
        int pixelCount = 0;
        int minGreen = Integer.MAX_VALUE;
        int minBlue = Integer.MAX_VALUE;
        for (; index <= this.upperIndex; index++) {
            int color = colors[index];
            // colorCounts is indexed by the packed colour value itself, not by slice position, so
            // it needs an entry for every possible packed value.
            pixelCount += ((int[]) this.histogram.colorCounts)[color];
            // Example: colour 1057 (1024 + 32 + 1) gives red 1, green 1 and blue 1; colour 32767
            // gives 31 in each channel.
            int red = (color >> 10) & 31;
            int green = (color >> 5) & 31;
            int blue = color & 31;
            if (red > maxRed) {
                maxRed = red;
            }
            if (red < minRed) {
                minRed = red;
            }
            if (green > maxGreen) {
                maxGreen = green;
            }
            if (green < minGreen) {
                minGreen = green;
            }
            if (blue > maxBlue) {
                maxBlue = blue;
            }
            if (blue < minBlue) {
                minBlue = blue;
            }
        }
        // If upperIndex is below lowerIndex the loop never runs, so each min stays
        // Integer.MAX_VALUE, each max stays Integer.MIN_VALUE, and count is 0.
        this.rMin = minRed;
        this.rMax = maxRed;
        this.gMin = minGreen;
        this.gMax = maxGreen;
        this.bMin = minBlue;
        this.bMax = maxBlue;
        this.count = pixelCount;
    }

    /**
     * Counts the 5-bit colour cells inside the box, with inclusive bounds. Example: red 2..5,
     * green 0..0 and blue 10..11 give 4 * 1 * 2 = 8.
     */
    public final int volume() {
        return ((this.rMax - this.rMin) + 1) * ((this.gMax - this.gMin) + 1) * ((this.bMax - this.bMin) + 1);
    }
}
