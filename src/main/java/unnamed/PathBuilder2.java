/*
 * Receiver for building a path one segment at a time: move, straight line, quadratic and cubic
 * curves, an elliptical arc with radii, rotation and large-arc and sweep flags as in SVG, and
 * close.
 */
package unnamed;

public interface PathBuilder2 {

    public abstract void moveTo(float pX, float pY);

    public abstract void lineTo(float pX, float pY);

    public abstract void quadTo(
            float pX1, float pY1,
            float pX2, float pY2);

    public abstract void cubicTo(
            float pX1, float pY1,
            float pX2, float pY2,
            float pX3, float pY3);

    public abstract void arcTo(
            float pRx, float pRy,
            float pRot,
            boolean pLargeArc,
            boolean pSweep,
            float pX,
            float pY);

    public abstract void close();
}
