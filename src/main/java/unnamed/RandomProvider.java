/*
 * Supplies the Random stored in its holder, checking that the value is non-null before casting it.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomAdapter {
    public final RandomThreadLocal randomHolder = new RandomThreadLocal(0);

    @Override
    public final Random getRandom() {
        Object object = this.randomHolder.get();
        Logger.checkNotNullValue(object, "get(...)");
        return (Random) object;
    }
}
