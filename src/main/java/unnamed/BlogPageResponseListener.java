/*
 * Handles a successful blog list response for one page. It hides the refresh, loading footer and
 * error state, drops blogs already listed, gives each new blog a gradient index and appends it to
 * the fragment's item list, notifying the adapter. It then re-applies any search tag and records
 * whether another page exists. Empty or incomplete responses go to applyResult or end early, and
 * only page 1 plays the layout animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.android.volley.Response;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class BlogPageResponseListener implements Response.Listener {
    public final LearnToolsFragment fragment;
    public final Integer page;

    public BlogPageResponseListener(LearnToolsFragment learnToolsFragment, Integer page) {
        this.fragment = learnToolsFragment;
        this.page = page;
    }

    @Override
    public final void onResponse(Object responseObj) {
        BlogListResponse response = (BlogListResponse) responseObj;
        LearnToolsFragment learnToolsFragment = this.fragment;
        learnToolsFragment.hideRefresh();
        learnToolsFragment.removeLoadingFooter();
        learnToolsFragment.hideErrorView();
        View view = learnToolsFragment.emptyView;
        // The empty view is hidden and the list shown only when both views exist.
        if (!(view == null || learnToolsFragment.listView == null)) {
            view.setVisibility(View.GONE);
            learnToolsFragment.listView.setVisibility(View.VISIBLE);
        }
        Objects.toString(response);
        // Nothing is updated when the activity is no longer valid or the adapter is gone.
        if (AppUtils.isContextValid(learnToolsFragment.activity) && learnToolsFragment.adapter != null) {
            // A response missing its data, its next-page flag or its code stops here, after the
            // footer and refresh state were already cleared.
            if (response == null || response.getData() == null || response.getData().getIsNextPage() == null || response.getCode() == null) {
                Objects.toString(response);
                return;
            }
            ArrayList<BlogItem> result = response.getData().getResult();
            Integer pageNumber = this.page;
            // An empty result page goes to applyResult with the next-page flag and leaves the list
            // untouched.
            if (result == null || response.getData().getResult().size() <= 0) {
                LearnToolsFragment.applyResult(learnToolsFragment, pageNumber, response.getData().getIsNextPage());
            } else {
                learnToolsFragment.adapter.isSearchEnabled = Boolean.FALSE;
                response.getData().getResult().size();
                ArrayList<BlogItem> blogs = response.getData().getResult();
                ArrayList arrayList = new ArrayList();
                ArrayList items = learnToolsFragment.items;
                if (items.size() == 0) {
                    arrayList.clear();
                    arrayList.addAll(blogs);
                } else if (!(blogs == null || blogs.size() == 0)) {
                    // Keep only items whose blog id is not listed yet.
                    for (BlogItem blogItem : blogs) {
                        // An incoming blog whose id is null is always kept, because
                        // Integer.equals(null) is false. Blogs within the same page are not
                        // compared with each other.
                        Integer blogId = blogItem.getBlogId();
                        Iterator it = items.iterator();
                        boolean alreadyShown = false;
                        while (it.hasNext()) {
                            BlogItem existingItem = (BlogItem) it.next();
                            if (existingItem != null && existingItem.getBlogId() != null && existingItem.getBlogId().equals(blogId)) {
                                alreadyShown = true;
                            }
                        }
                        if (!alreadyShown) {
                            arrayList.add(blogItem);
                        }
                    }
                }
                if (arrayList.size() > 0) {
                    // Cycle through seven gradients.
                    for (int i = 0; i < arrayList.size(); i++) {
                        // The loop reduces i to i mod 7, so index 9 gets gradient 2 and index 14
                        // gets 0. Numbering restarts at 0 for every response.
                        int gradientId = i;
                        while (gradientId > 6) {
                            gradientId -= 7;
                        }
                        ((BlogItem) arrayList.get(i)).setGradient_id(gradientId);
                    }
                }
                ArrayList newItems = new ArrayList(arrayList);
                // The first page appends, notifies and animates. Later pages append and notify
                // without animation, even when no new items remain. The page must not be null
                // here, since intValue is called on it.
                if (pageNumber.intValue() == 1) {
                    if (newItems.size() > 0) {
                        newItems.size();
                        items.addAll(newItems);
                        ToolsAdapter toolsAdapter = learnToolsFragment.adapter;
                        // The inserted range starts at the adapter list size minus the new count.
                        // With 10 entries after adding 3 it starts at 7, which matches the
                        // appended block when adapter.items is the same list as items.
                        toolsAdapter.notifyItemRangeInserted(toolsAdapter.items.size() - newItems.size(), newItems.size());
                        LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(learnToolsFragment.listView.getContext(), R.anim.layout_animation_from_bottom);
                        learnToolsFragment.listView.setLayoutAnimation(loadLayoutAnimation);
                        learnToolsFragment.listView.scheduleLayoutAnimation();
                    } else {
                        LearnToolsFragment.applyResult(learnToolsFragment, pageNumber, response.getData().getIsNextPage());
                    }
                } else {
                    items.addAll(newItems);
                    ToolsAdapter adapter = learnToolsFragment.adapter;
                    adapter.notifyItemRangeInserted(adapter.items.size() - newItems.size(), newItems.size());
                }
                ToolsAdapter adapter = learnToolsFragment.adapter;
                String searchTag = learnToolsFragment.tag;
                // With an active search tag, the new items also join the adapter's full list and
                // the filter is rerun with the tag in upper case.
                if (newItems.size() > 0 && searchTag != null) {
                    adapter.allItems.addAll(newItems);
                    adapter.filter(searchTag.toUpperCase());
                }
            }
            // This runs for both the empty and the non-empty result paths. When more pages exist,
            // selectedCount is computed from the page number and isEmptyVisible is set.
            if (response.getData().getIsNextPage().booleanValue()) {
                learnToolsFragment.adapter.selectedCount = ViewMathUtils.addToInteger(1, pageNumber);
                learnToolsFragment.adapter.isEmptyVisible = true;
                return;
            }
            learnToolsFragment.adapter.isEmptyVisible = false;
        }
    }
}
