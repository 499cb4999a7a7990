package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

/**
 * Tab panel of the text tools: the tab list picks a tool, whose fragment is swapped into
 * layoutMain.
 */
public class TextTabsFragment extends ProgressFragment2 {
    public PlayerListener listener;
    public RecyclerView recyclerView;
    public int selectedPosition = 0;

    // Skipped when the activity is invalid or the fragment is no longer added.
    public final void showToolFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager fragmentManager = getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                // The class name is the tag, so each tool has one tag.
                ft.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                ft.commitAllowingStateLoss();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
