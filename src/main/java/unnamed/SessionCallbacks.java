package unnamed;

/**
 * Callbacks to the host activity.
 */
public interface SessionCallbacks {

    /**
     * Optional for the host. The default does nothing.
     */
    default void launchHowToUseScreen(int i) {
    }

    void launchPurchaseFlow(BaseActivity bas, String purchaseSource, String defaultProductPurchase);

    /**
     * Notify the host that the session token has been refreshed
     */
    void onRefreshToken(String authtoken);

    /**
     * Reports an unrecoverable error to the host by id, message and log data.
     */
    void throwFatalException(int exceptionId, String exceptionMsg, String exceptionLogData);
}
