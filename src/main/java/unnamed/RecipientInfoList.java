package unnamed;

import java.util.List;

/**
 * The recipients read from an enveloped message, in message order.
 */
public final class RecipientInfoList {
    public final List recipients;

    public RecipientInfoList(List recipients) {
        this.recipients = recipients;
    }
}
