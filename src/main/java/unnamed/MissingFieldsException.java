/*
 * An unchecked exception that reports which required message fields were missing. The list
 * constructor builds a comma-separated message from the names. The MessageLite constructor uses a
 * fixed message and stores no list, which getMissingFields turns into an empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

 public final class MissingFieldsException
        extends RuntimeException {
    private static final long serialVersionUID = -7466929953374883507L;
    private final List<String> missingFields;

    public MissingFieldsException(List<String> missingFields) {
        super(buildMessage(missingFields));
        this.missingFields = missingFields;
    }

    public MissingFieldsException(MessageLite message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
        this.missingFields = null;
    }

    private static String buildMessage(List<String> missingFields) {
        // For ["a", "b"] this yields "Message missing required fields: a, b". An empty list leaves
        // only the prefix.
        StringBuilder description = new StringBuilder("Message missing required fields: ");
        boolean first = true;
        for (String field : missingFields) {
            if (first) {
                first = false;
            } else {
                description.append(", ");
            }
            description.append(field);
        }
        return description.toString();
    }

    /**
     * Carries the same message text over into a new ProtoErrors instance.
     */
    public ProtoErrors asInvalidProtocolBufferException() {
        return new ProtoErrors(getMessage());
    }


    public List<String> getMissingFields() {
        if (this.missingFields == null) {
            return Collections.emptyList();
        }
        // Callers get a read-only view of the stored list, which cannot be changed through it.
        return Collections.unmodifiableList(this.missingFields);
    }
}
