package unnamed;

import com.ui.activity.BaseFragmentActivity;

/**
 * Base of the editor's tab fragments and help pages: the progress dialog, attached activity and
 * hosting BaseActivity come from BaseFragment2; these fragments also set or hide the host's
 * toolbar.
 */
public abstract class BaseFragment extends BaseFragment2 {

    public void setToolbarTitle(String title) {
        if (baseActivity instanceof BaseFragmentActivity && ((BaseFragmentActivity) baseActivity).titleView != null) {
            ((BaseFragmentActivity) baseActivity).titleView.setText(title);
        }
    }

    public void hideToolbar() {
        if (baseActivity != null && baseActivity.getSupportActionBar() != null) {
            baseActivity.getSupportActionBar().hide();
        }
    }
}
