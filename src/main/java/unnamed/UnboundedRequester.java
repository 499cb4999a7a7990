/*
 * Singleton callback that casts its argument to SubscriptionHandle and calls request with
 * Long.MAX_VALUE.
 */
package unnamed;

public enum UnboundedRequester implements ResultCallback2 {
    INSTANCE;

    @Override
    public void accept(Object object) {
        accept((SubscriptionHandle) object);
    }

    public void accept(SubscriptionHandle subscriptionHandle) {
        subscriptionHandle.request(Long.MAX_VALUE);
    }

}
