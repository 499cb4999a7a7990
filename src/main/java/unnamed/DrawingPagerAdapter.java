package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the drawing editor's tool tabs; fragment is the editor that owns the pager. Its pages
 * learn that they are shown or left by setUserVisibleHint (the eraser page turns the eraser on).
 */
public final class DrawingPagerAdapter extends FragmentStatePagerAdapter {
    public final Fragment fragment;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<String> titles = new ArrayList<>();

    public DrawingPagerAdapter(Fragment fragment, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragment = fragment;
    }

    public final void addFragment(Fragment page, String title) {
        this.fragments.add(page);
        this.titles.add(title);
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}
