/*
 * Stores a target and an amount so that running this Runnable later calls target.request(amount).
 */
package unnamed;

public final class DeferredRequest implements Runnable {
    public final long amount;
    public final SubscriptionHandle target;


    public DeferredRequest(long amount, SubscriptionHandle target) {
        this.target = target;
        this.amount = amount;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.target.request(this.amount);
    }
}
