package unnamed;

import java.util.List;

/**
 * Receives the ids of work whose constraints became met or not met.
 */
public interface ConstraintCallback {
    void onConstraintsMet(List workSpecIds);

    void onConstraintsNotMet(List workSpecIds);
}
