package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ui.activity.BusinessCardMainActivity;

import java.util.ArrayList;

/**
 * Pager adapter of several screens. Kind 0: the template catalogs of BusinessCardMainActivity
 * (the activity's fragments, titled by catalog name). Kinds 1-4: pages added by the host (in-house
 * ads, font picker, user guides) through fragments/titles. Kind 5: the picture carousel of the
 * rate-us dialog, which shows plain images instead of fragments.
 */
// The hosts hand in their fragment instances and keep using them (the font picker's tabs keep their
// lists across view re-creation), so pages off screen are detached, not destroyed.
public final class IntroPagerAdapter extends FragmentPagerAdapter {
    public final int kind;
    // Pages and their titles, kept aligned by index (the font picker names them fragmentList and
    // titleList).
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();
    public final ArrayList fragmentList = fragments;
    public final ArrayList titleList = titles;
    // The page on screen, and the fragment of the first page once it is created.
    public Fragment currentFragment;
    public Fragment firstFragment;

    public final BusinessCardMainActivity mainActivity;
    public final RatingDialog ratingDialog;
    public final Context context;
    public final int[] images;

    public IntroPagerAdapter(BusinessCardMainActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.kind = 0;
        this.mainActivity = activity;
        this.ratingDialog = null;
        this.context = activity;
        this.images = null;
    }

    public IntroPagerAdapter(FragmentManager fragmentManager, int kind) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.kind = kind;
        this.mainActivity = null;
        this.ratingDialog = null;
        this.context = null;
        this.images = null;
    }

    public IntroPagerAdapter(RatingDialog dialog, Context context, int[] images) {
        // The image carousel never touches a fragment manager.
        super(null, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.kind = 5;
        this.mainActivity = null;
        this.ratingDialog = dialog;
        this.context = context;
        this.images = images;
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public int getCount() {
        switch (kind) {
            case 0:
                return mainActivity.fragments.size();
            case 5:
                return images.length;
            default:
                return fragments.size();
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (kind == 0) {
            return mainActivity.fragments.get(position);
        }
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (kind) {
            case 0:
                return mainActivity.catalogs.get(position).getName();
            case 5:
                return "";
            default:
                return (CharSequence) titles.get(position);
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        if (kind != 5) {
            super.startUpdate(container);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (kind == 5) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setImageResource(images[position]);
            container.addView(imageView);
            return imageView;
        }
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            firstFragment = (Fragment) item;
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (kind == 5) {
            container.removeView((View) object);
            return;
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (kind == 5) {
            return;
        }
        if (currentFragment != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (kind != 5) {
            super.finishUpdate(container);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        if (kind == 5) {
            return view == object;
        }
        return super.isViewFromObject(view, object);
    }

    @Override
    public Parcelable saveState() {
        return kind == 5 ? null : super.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (kind != 5) {
            super.restoreState(state, loader);
        }
    }
}
