package unnamed;

/**
 * Small value holder handed between tasks: the fragment a deferred job works on, or the
 * parameters of a subscription change.
 */
public class Input {
    /** The fragment a deferred job applies its changes to. */
    public Object fragment;

    public String oldPurchaseToken;
    public int replacementMode;
    public String originalExternalTransactionId;
}
