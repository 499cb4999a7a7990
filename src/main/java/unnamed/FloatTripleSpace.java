/*
 * Shared singleton type with id 3, holding three zero floats in a FloatValues tied to it.
 */
package unnamed;

public final class FloatTripleSpace extends AbstractNamedType {

    public static final FloatTripleSpace INSTANCE = new FloatTripleSpace();

    public final FloatValues values = new FloatValues(new float[] {0f, 0f, 0f}, this);

    @Override
    public final int getTypeId() {
        return 3;
    }

}
