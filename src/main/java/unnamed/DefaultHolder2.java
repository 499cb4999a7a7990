/*
 * Single shared KeyedRegistry subclass instance, exposed as INSTANCE.
 */
package unnamed;

public final class DefaultHolder2 extends KeyedRegistry {
    public static final DefaultHolder2 INSTANCE = new DefaultHolder2();
}
