package unnamed;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the frame tool: the "None" page and one page per frame catalog, with their tab titles.
 * currentFragment is the page on screen, which gets the frame tool's activity results.
 */
public final class FrameTabAdapter extends FragmentStatePagerAdapter {
    public final FrameToolFragment ownerFragment;
    public final ArrayList<Fragment> fragmentList = new ArrayList<>();
    public final ArrayList<String> titleList = new ArrayList<>();
    public Fragment currentFragment;

    public FrameTabAdapter(FrameToolFragment ownerFragment, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.ownerFragment = ownerFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (currentFragment != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // Turned, the tool builds its pages anew (setupTabs takes the pager's views out first): the
        // pages kept from before the turn, without their views, would show blank.
    }
}
