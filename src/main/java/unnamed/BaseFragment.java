package unnamed;

/**
 * Base of the editor's tab fragments: the progress dialog, attached activity and hosting
 * BaseActivity come from BaseFragment2; these fragments also hide the host's toolbar.
 */
public abstract class BaseFragment extends BaseFragment2 {

    public void hideToolbar() {
        if (baseActivity != null && baseActivity.getSupportActionBar() != null) {
            baseActivity.getSupportActionBar().hide();
        }
    }
}
