/*
 * Mutable width and height pair with public fields.
 */
package unnamed;

public class SizeInfo implements IntPairContract {
    public int width, height;
}
