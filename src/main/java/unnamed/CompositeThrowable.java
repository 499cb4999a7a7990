/*
 * Collects several throwables into one runtime exception whose list keeps first-seen order without
 * duplicates. Each member is also attached as a suppressed exception, so stack traces show all of
 * them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Several errors reported as one, so none of them is lost; nested composites are flattened.
 */
public final class CompositeThrowable extends RuntimeException {
    public final List<Throwable> exceptions;

    public CompositeThrowable(Throwable... errors) {
        // The LinkedHashSet drops repeats while keeping order; since Throwable uses identity
        // equality, (a, b, a) yields [a, b].
        LinkedHashSet<Throwable> deduped = new LinkedHashSet<>();
        if (errors != null) {
            for (Throwable error : errors) {
                if (error instanceof CompositeThrowable) {
                    deduped.addAll(((CompositeThrowable) error).exceptions);
                } else if (error != null) {
                    deduped.add(error);
                } else {
                    // Null entries and a null array become NullPointerException placeholders
                    // rather than being skipped, so they still count as errors.
                    deduped.add(new NullPointerException("Throwable was null!"));
                }
            }
        } else {
            deduped.add(new NullPointerException("errors was null"));
        }
        // Reached only with an empty argument array, e.g. new CompositeThrowable().
        if (deduped.isEmpty()) {
            throw new IllegalArgumentException("errors is empty");
        }
        this.exceptions = Collections.unmodifiableList(new ArrayList<>(deduped));
        for (Throwable error : this.exceptions) {
            addSuppressed(error);
        }
    }

    public List<Throwable> getExceptions() {
        return this.exceptions;
    }

    @Override
    public String getMessage() {
        return this.exceptions.size() + " exceptions occurred. ";
    }
}
