package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

/**
 * Option panel of the editor: a horizontal strip of option tabs over a container in which the
 * selected tab's fragment is shown. A tab tap (ActivityCallbackHandler kind 23) scrolls the strip
 * to the tab, tells the listener, and shows the tab's fragment.
 */
public class OptionListFragment extends ProgressFragment2 {
    public RecyclerView recyclerView;
    public FrameLayout layoutMain;
    public PlayerListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        layoutMain = new FrameLayout(inflater.getContext());
        layoutMain.setId(R.id.layoutMain);
        root.addView(layoutMain, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.HORIZONTAL, false));
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    public final void showFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.bottom_to_top_enter_anim, R.anim.current_to_bottom_exit_animation);
                // The class name is the tag, so each option type has one place in the container.
                transaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                transaction.commitAllowingStateLoss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
        layoutMain = null;
    }
}
