/*
 * call() returns one of four shared INSTANCE objects picked by the index set at construction: 0, 1
 * and 2 each map to their own holder, and any other value, negative included, to FallbackHolder.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Implements {@link Callable} with a constant return chosen by index.
 */
public final class ConstantCallable implements Callable {
    public final int index;

    public ConstantCallable(int index) {
        this.index = index;
    }

    @Override
    public Object call() {
        switch (index){
            case 0:
                return PrimaryHolder.INSTANCE;
            case 1:
                return SecondaryHolder.INSTANCE;
            case 2:
                return TertiaryHolder.INSTANCE;
        }
        return FallbackHolder.INSTANCE;
    }
}
