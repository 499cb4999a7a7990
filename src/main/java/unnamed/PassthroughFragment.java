/*
 * Fragment that adds nothing to BaseFragment; it only passes its SessionContext to the base
 * constructor.
 */
package unnamed;

public final class PassthroughFragment extends BaseFragment {

    public PassthroughFragment(SessionContext sessionContext) {
        super(sessionContext);
    }
}
