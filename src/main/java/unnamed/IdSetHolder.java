/*
 * Mutable holder for a UUID, a raw set of tags and a WorkManager WorkSpec; every field is public
 * and starts out null.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.Set;
import java.util.UUID;

public final class IdSetHolder {
    public UUID uuid;
    public Set tags;
    public WorkSpec workState;

}
