/*
 * Feeds a ViewPager2 with guide pages kept in a list: addPage appends, getItemCount reports the
 * list size and createFragment hands back the fragment stored at that index.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/** Pager adapter of the user guide screens: shows the added pages in order. */
public class GuidePagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> pages = new ArrayList<>();

    public GuidePagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Nothing here notifies the adapter, so every page should be added before the adapter is set
     * on the pager.
     */
    public void addPage(Fragment page) {
        pages.add(page);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
