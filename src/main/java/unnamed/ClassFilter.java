/*
 * Guava predicate whose kind picks the test. Kind 0 checks that a ClassPath.ClassInfo is
 * top-level, kind 1 applies HttpDataSource.REJECT_PAYWALL_TYPES to a content-type string, and any
 * other kind checks that a Class is an interface. The argument must match its kind or the cast
 * fails.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class ClassFilter implements Predicate {
    public final int kind;

    public ClassFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ClassPath.ClassInfo) obj).isTopLevel();
            case 1:
                return HttpDataSource.REJECT_PAYWALL_TYPES.apply((String) obj);
            default:
                return ((Class) obj).isInterface();
        }
    }
}
