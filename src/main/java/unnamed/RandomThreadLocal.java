package unnamed;

import java.util.Random;

/**
 * Per-thread holder of a java.util.Random, made on a thread's first get(). Kind 0 is the only
 * kind its callers use (RandomProvider).
 */
public final class RandomThreadLocal extends ThreadLocal<Object> {
    public final int kind;

    public RandomThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
