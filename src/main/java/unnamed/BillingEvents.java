package unnamed;

/**
 * One billing event as the client's copy logs it (BillingState.logEvent): why it happened, which
 * operation and the result it gave.
 */
public final class BillingEvents {
    public final int reason;
    public final int operation;
    public final BillingResult result;

    public BillingEvents(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }

    public static BillingEvents create(int reason, int operation, BillingResult result) {
        return new BillingEvents(reason, operation, result);
    }

    @Override
    public String toString() {
        return "reason " + reason + ", operation " + operation + ", " + result;
    }
}
