/*
 * Adds nothing to BaseFragment; the constructor only forwards its SessionContext.
 */
package unnamed;

public final class SessionFragment extends BaseFragment {
    public SessionFragment(SessionContext sessionContext) {
        super(sessionContext);
    }
}
