package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.android.volley.Response;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Applies one page of results for pageNumber to the fragment's list.
 */
public final class PageResponseListener2 implements Response.Listener {
    public final TextEffectListFragment fragment;
    public final Integer pageNumber;

    public PageResponseListener2(TextEffectListFragment fragment, Integer num) {
        this.fragment = fragment;
        this.pageNumber = num;
    }

    @Override
    public final void onResponse(Object response) {
        TemplateDataResponse templateDataResponse = (TemplateDataResponse) response;
        GridPagingState2 pagingAdapter;
        // Loaders are removed and the error views hidden before any checks, so they clear even
        // when the response is discarded.
        this.fragment.removeTrailingLoader();
        this.fragment.removeProgressItem();
        View errorView = this.fragment.errorView;
        if (!(errorView == null || this.fragment.errorProgressBar == null)) {
            errorView.setVisibility(View.GONE);
            this.fragment.errorProgressBar.setVisibility(View.GONE);
        }
        // Needs a live context, an attached fragment and a non-null isNextPage flag. Otherwise the
        // response is dropped and isLoading is left unchanged.
        if (AppUtils.isContextValid(this.fragment.baseActivity) && this.fragment.isAdded() && templateDataResponse != null && templateDataResponse.getData() != null && templateDataResponse.getData().getIsNextPage() != null) {
            ArrayList<JsonListObj> responseItems = templateDataResponse.getData().getData();
            if (responseItems == null || templateDataResponse.getData().getData().size() <= 0) {
                TextEffectListFragment.onItemsLoaded(this.fragment, this.pageNumber, templateDataResponse.getData().getIsNextPage());
            } else {
                pagingAdapter = this.fragment.adapter;
                // Any non-empty page clears hasMore.
                pagingAdapter.hasMore = Boolean.FALSE;
                templateDataResponse.getData().getData().size();
                ArrayList<JsonListObj> dataResponseData = templateDataResponse.getData().getData();
                ArrayList<JsonListObj> newItems = new ArrayList<>();
                // With an empty list the page is taken whole; otherwise items whose id is already
                // listed are skipped. This is a nested scan over both lists.
                if (this.fragment.items.size() == 0) {
                    newItems.clear();
                    newItems.addAll(dataResponseData);
                } else if (!(dataResponseData == null || dataResponseData.size() == 0)) {
                    // Keep only items whose id is not already listed.
                    Iterator<JsonListObj> listIterator = dataResponseData.iterator();
                    while (listIterator.hasNext()) {
                        JsonListObj responseJson = listIterator.next();
                        Integer jsonId = responseJson.getJsonId();
                        boolean flag = false;
                        Iterator<JsonListObj> listIterator1 = this.fragment.items.iterator();
                        while (listIterator1.hasNext()) {
                            JsonListObj respObj = listIterator1.next();
                            if (!(respObj == null || respObj.getJsonId() == null || !respObj.getJsonId().equals(jsonId))) {
                                flag = true;
                            }
                        }
                        if (!flag) {
                            newItems.add(responseJson);
                        }
                    }
                }
                ArrayList<JsonListObj> itemsToAdd = new ArrayList<>(newItems);
                // On page 1, a page whose items are all duplicates is reported through
                // onItemsLoaded instead of being animated in; later pages append even when nothing
                // is new.
                if (this.pageNumber.intValue() == 1) {
                    if (itemsToAdd.size() > 0) {
                        itemsToAdd.size();
                        this.fragment.items.addAll(itemsToAdd);
                        pagingAdapter = this.fragment.adapter;
                        pagingAdapter.notifyItemRangeInserted(pagingAdapter.items.size() - itemsToAdd.size(), itemsToAdd.size());
                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this.fragment.recyclerView.getContext(), R.anim.layout_animation_from_bottom);
                        this.fragment.recyclerView.setLayoutAnimation(controller);
                        this.fragment.recyclerView.scheduleLayoutAnimation();
                    } else {
                        TextEffectListFragment.onItemsLoaded(this.fragment, this.pageNumber, templateDataResponse.getData().getIsNextPage());
                    }
                } else {
                    this.fragment.items.addAll(itemsToAdd);
                    pagingAdapter = this.fragment.adapter;
                    pagingAdapter.notifyItemRangeInserted(pagingAdapter.items.size() - itemsToAdd.size(), itemsToAdd.size());
                }
            }
            templateDataResponse.getData().getIsNextPage();
            // isLoading stays TRUE only while the server reports another page.
            if (templateDataResponse.getData().getIsNextPage()) {
                this.fragment.adapter.selectedPosition = ViewMathUtils.addToInteger(1, this.pageNumber);
                this.fragment.adapter.isLoading = Boolean.TRUE;
                return;
            }
            this.fragment.adapter.isLoading = Boolean.FALSE;
        }
    }
}
