/*
 * Abstract base that passes null to its parent. defaultPool is one static SizedPool shared by
 * every subclass.
 */
package unnamed;

public abstract class SharedConstantsBase extends ThreadHandlerBase {

    public static final SizedPool defaultPool = new SizedPool(25);

    protected SharedConstantsBase() {
        super(null);
    }
}
