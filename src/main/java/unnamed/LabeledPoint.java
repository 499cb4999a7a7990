/*
 * Immutable label with a float position; the constructor takes y before x.
 */
package unnamed;

public final class LabeledPoint
{
    public final String label;
    public final float posY;
    public final float posX;

    public LabeledPoint(String label, float posY, float posX)
    {
        this.label = label;
        this.posX = posX;
        this.posY = posY;
    }
}
