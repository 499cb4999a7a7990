/*
 * Pager adapter over two parallel lists, fragments and titles, which callers fill. The page count
 * is the size of fragments, and titles are read at the same positions. The adapter tracks the
 * current primary fragment and saves no state of its own.
 */
package unnamed;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class TabFragmentAdapter2 extends androidx.fragment.app.FragmentStatePagerAdapter {

    public final BaseFragment2 owner;
    public final ArrayList fragments;
    public Fragment currentFragment;
    public final ArrayList titles;

    public TabFragmentAdapter2(BaseFragment2 owner, FragmentManager fragmentManager) {
        super(fragmentManager);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        this.owner = owner;
    }

    @Override
    public Fragment getItem(int i) {
        // The position must be valid for fragments.
        return (Fragment)fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // titles must be at least as long as fragments, or this throws for the missing pages.
        return (CharSequence)titles.get(i);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position,
                               Object object) {
        Fragment fragment = (Fragment)object;
        // Set before the superclass call, so currentFragment already points at the new page while
        // that call runs.
        if (currentFragment != object) {
            currentFragment = fragment;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means nothing, not even the pages' fragment state, is saved by the
        // adapter.
        return null;
    }
}
