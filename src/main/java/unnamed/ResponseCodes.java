package unnamed;

/**
 * The billing results the client's copy reports on its own, without a billing service.
 */
public final class ResponseCodes {
    // The Play Billing library's SERVICE_TIMEOUT response code.
    public static final BillingResult serviceTimeout = create(-3, "Timeout communicating with service.");

    public static BillingResult create(int responseCode, String debugMessage) {
        ResponseBuilder builder = BillingResult.createDefault();
        builder.size = responseCode;
        builder.name = debugMessage;
        return builder.toConfig();
    }
}
