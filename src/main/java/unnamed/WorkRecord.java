package unnamed;

import androidx.work.impl.model.WorkSpec;

/**
 * The stored description of one background work request.
 */
public final class WorkRecord {
    public final WorkSpec spec;

    public WorkRecord(WorkSpec spec) {
        this.spec = spec;
    }
}
