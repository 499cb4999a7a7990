/*
 * Adapts three parallel lists of fragments, titles and tags to a FragmentStatePagerAdapter, so a
 * pager shows one page per fragment, titled from the same index in the titles list. Each
 * constructor records a host fragment and a pageType from 0 to 5. Every branch of getCount,
 * getPageTitle, getItem and setPrimaryItem does the same thing, so pageType changes behaviour only
 * in saveState and resetTabs. The lists start empty and this class only reads and clears them, so
 * pages appear once other code fills the public lists; resetTabs empties them and reattaches the
 * host's adapter.
 */
package unnamed;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public final class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    /**
     * Holds the item most recently passed to setPrimaryItem; it is null until the pager first
     * calls that method, so readers must allow for null.
     */
    public Fragment currentFragment;
    public final int pageType;
    public final Fragment host;
    /**
     * getCount and getItem read this list, so its size is the page count. getPageTitle reads
     * titles at the same index, so titles must hold at least as many entries or it throws
     * IndexOutOfBoundsException.
     */
    public final ArrayList fragments;
    public final ArrayList titles;
    /**
     * Cleared together with the other two lists in resetTabs; no method in this class reads it.
     */
    public final ArrayList tags;

    /**
     * Each of the six constructors stores its argument as host and sets a fixed pageType: 0 here,
     * then 1 through 5 in declaration order.
     */
    public TabPagerAdapter(BackgroundFragment backgroundFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.pageType = 0;
        this.host = backgroundFragment;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
        this.tags = new ArrayList();
    }

    public TabPagerAdapter(PatternFragment patternFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.pageType = 1;
        this.host = patternFragment;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
        this.tags = new ArrayList();
    }

    /**
     * pageType 2 is the only value that resetTabs treats on its own branch, casting host back to
     * CanvasAutoResizeSheet.
     */
    public TabPagerAdapter(CanvasAutoResizeSheet canvasAutoResizeSheet, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.pageType = 2;
        this.host = canvasAutoResizeSheet;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
        this.tags = new ArrayList();
    }

    public TabPagerAdapter(CanvasResizeFragment canvasResizeFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.pageType = 3;
        this.host = canvasResizeFragment;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
        this.tags = new ArrayList();
    }

    public TabPagerAdapter(StickerCategoryFragment stickerCategoryFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.pageType = 4;
        this.host = stickerCategoryFragment;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
        this.tags = new ArrayList();
    }

    public TabPagerAdapter(TextThemeFragment textThemeFragment, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.pageType = 5;
        this.host = textThemeFragment;
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
        this.tags = new ArrayList();
    }

    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public final int getCount() {
        // Every case returns the size of fragments; with an empty list the pager shows no pages.
        switch (this.pageType) {
            case 0:
                return this.fragments.size();
            case 1:
                return this.fragments.size();
            case 2:
                return this.fragments.size();
            case 3:
                return this.fragments.size();
            case 4:
                return this.fragments.size();
            default:
                return this.fragments.size();
        }
    }

    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public final CharSequence getPageTitle(int i) {
        // Returns the entry at i cast to String whatever the pageType; an index past the end of
        // titles throws even when fragments is longer.
        switch (this.pageType) {
            case 0:
                return (String) this.titles.get(i);
            case 1:
                return (String) this.titles.get(i);
            case 2:
                return (String) this.titles.get(i);
            case 3:
                return (String) this.titles.get(i);
            case 4:
                return (String) this.titles.get(i);
            default:
                return (String) this.titles.get(i);
        }
    }

    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public Parcelable saveState() {
        // For pageType 4 no state is returned, so the pager has no saved fragment state to restore
        // for this adapter; every other type returns the superclass's saved state.
        switch (this.pageType) {
            case 4:
                return null;
            default:
                return super.saveState();
        }
    }

    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object item) {
        // Every case does the same: remember item as currentFragment, then delegate to the
        // superclass so its own primary-item handling still runs. An item that is not a Fragment
        // fails the cast.
        switch (this.pageType) {
            case 0:
                if (this.currentFragment != item) {
                    this.currentFragment = (Fragment) item;
                }
                super.setPrimaryItem(viewGroup, i, item);
                return;
            case 1:
                if (this.currentFragment != item) {
                    this.currentFragment = (Fragment) item;
                }
                super.setPrimaryItem(viewGroup, i, item);
                return;
            case 2:
                if (this.currentFragment != item) {
                    this.currentFragment = (Fragment) item;
                }
                super.setPrimaryItem(viewGroup, i, item);
                return;
            case 3:
                if (this.currentFragment != item) {
                    this.currentFragment = (Fragment) item;
                }
                super.setPrimaryItem(viewGroup, i, item);
                return;
            case 4:
                if (this.currentFragment != item) {
                    this.currentFragment = (Fragment) item;
                }
                super.setPrimaryItem(viewGroup, i, item);
                return;
            default:
                if (this.currentFragment != item) {
                    this.currentFragment = (Fragment) item;
                }
                super.setPrimaryItem(viewGroup, i, item);
                return;
        }
    }

    @Override // androidx.fragment.app.FragmentStatePagerAdapter
    public final Fragment getItem(int i) {
        // Returns the stored instance at i rather than creating one, so the list decides which
        // fragment backs each page.
        switch (this.pageType) {
            case 0:
                return (Fragment) this.fragments.get(i);
            case 1:
                return (Fragment) this.fragments.get(i);
            case 2:
                return (Fragment) this.fragments.get(i);
            case 3:
                return (Fragment) this.fragments.get(i);
            case 4:
                return (Fragment) this.fragments.get(i);
            default:
                return (Fragment) this.fragments.get(i);
        }
    }

    public void resetTabs() {
        // Precondition: pageType must be 2 or 3, since any other value takes the default branch
        // and casts host to CanvasResizeFragment. Both branches run the same steps against their
        // host's tab layout and pager.
        switch (this.pageType) {
            case 2:
                CanvasAutoResizeSheet canvasAutoResizeSheet = (CanvasAutoResizeSheet) this.host;
                TabLayout sheetTabLayout = canvasAutoResizeSheet.tabLayout;
                // If either the tab layout or the pager is null, the method returns without
                // touching the lists, so the adapter keeps its pages.
                if (sheetTabLayout != null && canvasAutoResizeSheet.viewPager != null) {
                    sheetTabLayout.removeAllTabs();
                    canvasAutoResizeSheet.viewPager.removeAllViews();
                    this.fragments.clear();
                    this.titles.clear();
                    this.tags.clear();
                    // Setting the adapter to null and then back to the host's pagerAdapter makes
                    // the pager drop its pages and query the adapter again; with the lists just
                    // cleared, getCount then returns 0.
                    canvasAutoResizeSheet.viewPager.setAdapter(null);
                    canvasAutoResizeSheet.viewPager.setAdapter(canvasAutoResizeSheet.pagerAdapter);
                    return;
                }
                return;
            default:
                CanvasResizeFragment canvasResizeFragment = (CanvasResizeFragment) this.host;
                TabLayout fragmentTabLayout = canvasResizeFragment.tabLayout;
                if (fragmentTabLayout != null && canvasResizeFragment.viewPager != null) {
                    fragmentTabLayout.removeAllTabs();
                    canvasResizeFragment.viewPager.removeAllViews();
                    this.fragments.clear();
                    this.titles.clear();
                    this.tags.clear();
                    canvasResizeFragment.viewPager.setAdapter(null);
                    canvasResizeFragment.viewPager.setAdapter(canvasResizeFragment.pagerAdapter);
                    return;
                }
                return;
        }
    }
}
