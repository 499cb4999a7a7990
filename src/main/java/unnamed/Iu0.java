/*
 * Stateless singleton whose only behavior is toString returning its class name.
 */
package unnamed;

public final class Iu0 {

    public static final Iu0 INSTANCE = new Iu0();

    @Override
    public final String toString() {
        return "Iu0";
    }

}
