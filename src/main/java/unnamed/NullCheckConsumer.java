/*
 * A Consumer whose only effect is throwing NullPointerException, through Guava Preconditions, when
 * given null.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

public final class NullCheckConsumer implements Consumer {
    public void accept(Object t) {
        Preconditions.checkNotNull(t);
    }
}
