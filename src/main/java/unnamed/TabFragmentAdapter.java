/*
 * Backs a ViewPager with a fragment list and a parallel title list filled through addFragment.
 * Three constructors set variant to 0, 1 or 2 according to the owning fragment type, but only
 * saveState behaves differently: variant 2 returns null, so no pager state is saved for it.
 * setPrimaryItem records the page fragment currently shown in currentFragment before the
 * superclass handles the call.
 */
package unnamed;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class TabFragmentAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    /**
     * Both lists are indexed by the same position, so they must stay equal in length and order;
     * addFragment appends to both together.
     */
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    public Fragment currentFragment;
    public final Fragment source;
    public final int variant;

    public TabFragmentAdapter(ContentFragment source, androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager);
        this.variant = 0;
        this.source = source;
    }

    public TabFragmentAdapter(CollageGridFragment source, androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager);
        this.variant = 1;
        this.source = source;
    }

    public TabFragmentAdapter(DrawingEditorFragment source, androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager);
        this.variant = 2;
        this.source = source;
    }

    /**
     * Adding after the pager has read the count requires notifyDataSetChanged, or ViewPager throws
     * IllegalStateException.
     */
    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }


    @Override
    public final int getCount() {
        switch (this.variant) {
            case 0:
                return this.fragments.size();
            case 1:
                return this.fragments.size();
            default:
                return this.fragments.size();
        }
    }


    @Override
    public final CharSequence getPageTitle(int position) {
        switch (this.variant) {
            case 0:
                return (CharSequence) this.titles.get(position);
            case 1:
                return (CharSequence) this.titles.get(position);
            default:
                return (CharSequence) this.titles.get(position);
        }
    }

    @Override
    public Parcelable saveState()
    {
        switch (this.variant) {
            // Returning null means the superclass has no saved fragment states to restore after
            // recreation.
            case 2:
                return null;
            default:
                return super.saveState();
        }
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object)
    {
        switch (this.variant) {
            case 0:
                // The superclass call still runs every time, since FragmentStatePagerAdapter uses
                // it to mark which fragment is primary.
                if (this.currentFragment != object) {
                    this.currentFragment = (Fragment) object;
                }
                super.setPrimaryItem(container, position, object);
                break;
            case 1:
                if (this.currentFragment != object) {
                    this.currentFragment = (Fragment) object;
                }
                super.setPrimaryItem(container, position, object);
                break;
            default:
                if (this.currentFragment != object) {
                    this.currentFragment = (Fragment) object;
                }
                super.setPrimaryItem(container, position, object);
                break;
        }
    }

    @Override
    public final Fragment getItem(int position) {
        switch (this.variant) {
            case 0:
                // Returns the instance stored by addFragment rather than building a new one.
                return (Fragment) this.fragments.get(position);
            case 1:
                return (Fragment) this.fragments.get(position);
            default:
                return (Fragment) this.fragments.get(position);
        }
    }
}
