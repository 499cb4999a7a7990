package unnamed;

/**
 * Receives the result of a billing call that reports only a result (the billing client's copy;
 * TaskRunnable case 17 answers it with a service timeout).
 */
public interface BillingResultListener {
    void onBillingResult(BillingResult result);
}
