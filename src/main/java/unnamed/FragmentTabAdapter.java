/*
 * Pager adapter for a PhotoFragment's tabs, backed by two parallel lists that addFragment fills
 * together. Position i maps to fragments[i] and titles[i]. The pager reads count, pages and titles
 * from these lists. setPrimaryItem keeps the page now shown in currentFragment. Because saveState
 * returns null, this adapter saves no page state.
 */
package unnamed;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class FragmentTabAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public final PhotoFragment parentFragment;
    public Fragment currentFragment;
    /**
     * Index-aligned with titles; getPageTitle(i) assumes both lists have an entry at i.
     */
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public FragmentTabAdapter(PhotoFragment parentFragment, androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager);
        this.parentFragment = parentFragment;
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return (CharSequence) this.titles.get(i);
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object object) {
        if (this.currentFragment != object) {

            this.currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(viewGroup, i, object);
    }

    /**
     * Appends the page and its title together, so the next position gets both.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
