package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.talrono.obmockup.ui.activity.ObMockListActivity;

/**
 * Drives paging for many adapter types; mode picks the layout manager cast, the adapter cast and
 * the thresholds, so a mismatched mode throws ClassCastException on the first scroll.
 */
public final class PagingScrollListener extends BaseScrollListener {

  /** Selects which adapter type, layout manager and thresholds apply. */
  public final int mode;

  public final androidx.recyclerview.widget.RecyclerView.Adapter target;
  public final androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;

  public PagingScrollListener(androidx.recyclerview.widget.RecyclerView.Adapter target, androidx.recyclerview.widget.RecyclerView.LayoutManager lm, int mode) {
    this.mode = mode;
    this.target = target;
    this.layoutManager = lm;
  }

  @Override
  public final void onScrolled(RecyclerView rv, int dx, int dy) {

    androidx.recyclerview.widget.RecyclerView.Adapter target = this.target;
    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;

    // Each branch first reports whether first visible position plus visible child count reaches a
    // threshold (10, 20 or 40), then requests the next page once the last visible item is within a
    // margin of the item count.
    switch (this.mode) {
      case 0:
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        // Staggered grids return one first position per span; the smallest one is taken, and an
        // empty array leaves it at 0.
        int[] firstVisibleItemPositions = staggeredGridLayoutManager.k();
        int firstVisibleItemPosition = 0;
        if (firstVisibleItemPositions.length > 0) {
          firstVisibleItemPosition = firstVisibleItemPositions[0];
          for (int pos : firstVisibleItemPositions) {
            if (pos < firstVisibleItemPosition) {
              firstVisibleItemPosition = pos;
            }
          }
        }

        ColorPickerAdapter adapter = (ColorPickerAdapter) target;
        adapter.firstVisiblePosition = firstVisibleItemPosition;

        int[] lastVisibleItemPositions = staggeredGridLayoutManager.l();
        int lastVisibleItemPosition = 0;
        // Largest last position across spans; with no spans it stays 0.
        for (int pos : lastVisibleItemPositions) {
          if (pos > lastVisibleItemPosition) {
            lastVisibleItemPosition = pos;
          }
        }
        adapter.getClass();
        int selectedPosition = adapter.selectedPosition;
        // The selected item counts as on screen only when it is non-negative and lies between the
        // first and last visible positions inclusive.
        if (selectedPosition >= 0 && selectedPosition >= adapter.firstVisiblePosition && selectedPosition <= lastVisibleItemPosition) {
          rv.findViewHolderForAdapterPosition(selectedPosition);
        }
        break;
      case 1:
        staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        lastVisibleItemPositions = staggeredGridLayoutManager.l();
        firstVisibleItemPositions = staggeredGridLayoutManager.k();
        int visibleItemCount = staggeredGridLayoutManager.getChildCount();
        firstVisibleItemPosition = 0;
        if (firstVisibleItemPositions.length > 0) {
          firstVisibleItemPosition = firstVisibleItemPositions[0];
          for (int pos : firstVisibleItemPositions) {
            if (pos < firstVisibleItemPosition) {
              firstVisibleItemPosition = pos;
            }
          }
        }

        // Example: first visible 32 and 8 children gives 40, so the callback gets true.
        if ((firstVisibleItemPosition + visibleItemCount) >= 40) {
          Callback2 callback2 = ((BackgroundAdapter) target).scrollCallback;
          if (callback2 != null) {
            callback2.onEnabledChanged(true);
          }
        } else {
          Callback2 callback2 = ((BackgroundAdapter) target).scrollCallback;
          if (callback2 != null) {
            callback2.onEnabledChanged(false);
          }
        }

        BackgroundAdapter backgroundAdapter = (BackgroundAdapter) target;
        backgroundAdapter.totalItemCount = staggeredGridLayoutManager.getItemCount();

        lastVisibleItemPosition = 0;
        for (int pos : lastVisibleItemPositions) {
          if (pos > lastVisibleItemPosition) {
            lastVisibleItemPosition = pos;
          }
        }
        backgroundAdapter.lastVisibleItem = lastVisibleItemPosition;

        // isLoading blocks repeat requests while scrolling; it is set here and must be cleared
        // elsewhere before another page can be requested.
        if (!backgroundAdapter.isLoading) {
          // Example: 50 items with last visible 40 gives 50 <= 50, so a load is requested.
          if (backgroundAdapter.totalItemCount <= backgroundAdapter.lastVisibleItem + 10) {
            LoadMoreListener listener = backgroundAdapter.loadMoreListener;
            if (listener  != null) {
              listener.onLoadMore(backgroundAdapter.page, backgroundAdapter.hasMore);
            }
            // Set even when no listener is attached, so with no listener no further request is
            // made until the flag is cleared.
            backgroundAdapter.isLoading = Boolean.TRUE;
          }
        }
        break;
      case 2:
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        visibleItemCount = linearLayoutManager.getChildCount();
        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 10) {
          Callback2 dataLoader = ((AspectRatioAdapter2) target).scrollCallback;
          if (dataLoader != null) {
            dataLoader.onEnabledChanged(true);
          }
        } else {
          Callback2 dataLoader = ((AspectRatioAdapter2) target).scrollCallback;
          if (dataLoader != null) {
            dataLoader.onEnabledChanged(false);
          }
        }

        AspectRatioAdapter2 adapter2 = (AspectRatioAdapter2) target;
        adapter2.totalItemCount = linearLayoutManager.getItemCount();
        adapter2.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

        if (!adapter2.isLoading) {
          if (adapter2.totalItemCount <= (adapter2.lastVisibleItem + 10)) {
            LoadMoreListener listener = adapter2.loadMoreListener;
            if (listener != null) {
              listener.onLoadMore(adapter2.page, adapter2.hasMore);
            }
            adapter2.isLoading = Boolean.TRUE;
          }
        }
        break;
      case 3:
        RetryHolder holder = (RetryHolder) target;
        // Paging runs only when searchText is non-null and empty; during a search nothing in this
        // branch runs.
        if (holder.query != null && holder.query.isEmpty()) {
          linearLayoutManager = (LinearLayoutManager) layoutManager;
          visibleItemCount = linearLayoutManager.getChildCount();
          firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
          if ((firstVisibleItemPosition + visibleItemCount) >= 10) {
            Callback2 callback2 = holder.scrollCallback;
            if (callback2 != null) {
              callback2.onEnabledChanged(true);
            }
          } else {
            Callback2 callback2 = holder.scrollCallback;
            if (callback2 != null) {
              callback2.onEnabledChanged(false);
            }
          }

          holder.totalItemCount = linearLayoutManager.getItemCount();
          holder.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

          if (!holder.isLoading) {
            // Margin of 20 items before the end, wider than the 10 used for the aspect ratio
            // adapter.
            if (holder.totalItemCount <= (holder.lastVisibleItem + 20)) {
              LoadMoreListener listener = holder.loadMoreListener;
              if (listener != null) {
                listener.onLoadMore(holder.page, holder.hasMore);
              }
              holder.isLoading = Boolean.TRUE;
            }
          }
        }
        break;
      case 4:
        ToolsAdapter adapter3 = (ToolsAdapter) target;
        if (adapter3.searchText != null && adapter3.searchText.isEmpty()) {
          linearLayoutManager = (LinearLayoutManager) layoutManager;
          visibleItemCount = linearLayoutManager.getChildCount();
          firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
          if ((firstVisibleItemPosition + visibleItemCount) >= 10) {
            Callback2 callback2 = adapter3.scrollCallback;
            if (callback2 != null) {
              callback2.onEnabledChanged(true);
            }
          } else {
            Callback2 callback2 = adapter3.scrollCallback;
            if (callback2 != null) {
              callback2.onEnabledChanged(false);
            }
          }

          adapter3.totalItemCount = linearLayoutManager.getItemCount();
          adapter3.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

          if (!adapter3.isLoading) {
            if (adapter3.totalItemCount <= (adapter3.lastVisibleItem + 20)) {
              LoadMoreListener listener = adapter3.loadMoreListener;
              if (listener != null) {
                listener.onLoadMore(adapter3.page, adapter3.hasMore);
              }
              adapter3.isLoading = Boolean.TRUE;
            }
          }
        }
        break;
      case 5:
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 20) {
          StateCallback actionListener = ((ProductAdapter) target).scrollCallback;
          if (actionListener != null) {
            actionListener.onEnabledChanged(true);
          }
        } else {
          StateCallback actionListener = ((ProductAdapter) target).scrollCallback;
          if (actionListener != null) {
            actionListener.onEnabledChanged(false);
          }
        }

        ProductAdapter adapter4 = (ProductAdapter) target;
        adapter4.totalItemCount = gridLayoutManager.getItemCount();
        adapter4.lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

        if (!adapter4.isLoading) {
          // Margin of 5: with 30 items the load starts once position 25 is visible.
          if (adapter4.totalItemCount <= (adapter4.lastVisibleItem + 5)) {
            OnLoadMoreListener listener = adapter4.loadMoreListener;
            if (listener != null) {
              listener.onLoadMore(adapter4.page, adapter4.hasMore);
            }
            adapter4.isLoading = Boolean.TRUE;
          }
        }
        break;
      case 6:
        gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 40) {
          StateListener stateListener = ((ColorAdapter) target).scrollCallback;
          if (stateListener != null) {
            stateListener.onEnabledChanged(true);
          }
        } else {
          StateListener stateListener = ((ColorAdapter) target).scrollCallback;
          if (stateListener != null) {
            stateListener.onEnabledChanged(false);
          }
        }

        ColorAdapter colorAdapter = (ColorAdapter) target;
        colorAdapter.totalItemCount = gridLayoutManager.getItemCount();
        colorAdapter.lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

        if (!colorAdapter.isLoading) {
          // Margin of 30 items before the end.
          if (colorAdapter.totalItemCount <= (colorAdapter.lastVisibleItem + 30)) {
            GridLoadMoreListenerB listener = colorAdapter.loadMoreListener;
            if (listener != null) {
              listener.onLoadMore(colorAdapter.page, colorAdapter.hasMore);
            }
            colorAdapter.isLoading = Boolean.TRUE;
          }
        }
        break;
      case 7:
        gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 40) {
          StateListener stateListener = (StateListener) ((StickerAdapter3) target).scrollCallback;
          if (stateListener != null) {
            stateListener.onEnabledChanged(true);
          }
        } else {
          StateListener stateListener = (StateListener) ((StickerAdapter3) target).scrollCallback;
          if (stateListener != null) {
            stateListener.onEnabledChanged(false);
          }
        }

        StickerAdapter3 adapter5 = (StickerAdapter3) target;
        adapter5.totalItemCount = gridLayoutManager.getItemCount();
        adapter5.lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

        if (!adapter5.isLoading) {
          if (adapter5.totalItemCount <= (adapter5.lastVisibleItem + 20)) {
            GridLoadMoreListenerB listener = (GridLoadMoreListenerB) adapter5.loadMoreListener;
            if (listener != null) {
              listener.onLoadMore(adapter5.page, adapter5.hasMore);
            }
            adapter5.isLoading = Boolean.TRUE;
          }
        }
        break;
      case 8:
        gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        // The threshold check fetches the callback in both arms but never calls it.
        if ((firstVisibleItemPosition + visibleItemCount) >= 10) {
          DownloadProgressListener downloadProgressListener =
              ((FontSearchAdapter) target).downloadProgressListener;
        } else {
          DownloadProgressListener downloadProgressListener =
              ((FontSearchAdapter) target).downloadProgressListener;
        }

        FontSearchAdapter fontSearchAdapter = (FontSearchAdapter) target;
        fontSearchAdapter.totalItemCount = gridLayoutManager.getItemCount();
        fontSearchAdapter.lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

        if (!fontSearchAdapter.isLoading) {
          if (fontSearchAdapter.totalItemCount <= (fontSearchAdapter.lastVisibleItem + 5)) {
            FontSearchState searchState = fontSearchAdapter.searchState;
            if (searchState != null) {
              searchState.onLoadMore(fontSearchAdapter.currentPage, fontSearchAdapter.hasMoreData);
            }
            fontSearchAdapter.isLoading = Boolean.TRUE;
          }
        }
        break;
      case 9:
        linearLayoutManager = (LinearLayoutManager) layoutManager;
        visibleItemCount = linearLayoutManager.getChildCount();
        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 10) {
          DownloadProgressListener downloadProgressListener =
              ((TagListAdapter) target).scrollCallback;
        } else {
          DownloadProgressListener downloadProgressListener =
              ((TagListAdapter) target).scrollCallback;
        }

        TagListAdapter tagListAdapter = (TagListAdapter) target;
        tagListAdapter.totalItemCount = linearLayoutManager.getItemCount();
        tagListAdapter.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

        if (!tagListAdapter.isLoading) {
          if (tagListAdapter.totalItemCount <= (tagListAdapter.lastVisibleItem + 5)) {
            FontSearchState searchState = tagListAdapter.loadMoreListener;
            if (searchState != null) {
              searchState.onLoadMore(tagListAdapter.page, tagListAdapter.hasMore);
            }
            tagListAdapter.isLoading = Boolean.TRUE;
          }
        }
        break;
      case 10:
        linearLayoutManager = (LinearLayoutManager) layoutManager;
        visibleItemCount = linearLayoutManager.getChildCount();
        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 10) {
          SearchHistoryAdapter searchHistoryAdapter =
              (SearchHistoryAdapter) target;
          searchHistoryAdapter.getClass();
        } else {
          SearchHistoryAdapter searchHistoryAdapter =
              (SearchHistoryAdapter) target;
          searchHistoryAdapter.getClass();
        }

        SearchHistoryAdapter searchHistoryAdapter = (SearchHistoryAdapter) target;
        searchHistoryAdapter.totalItemCount = linearLayoutManager.getItemCount();
        searchHistoryAdapter.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
        if (!searchHistoryAdapter.isLoading) {
          // Only the loading flag is set; no listener is notified in this branch.
          if (searchHistoryAdapter.totalItemCount <= (searchHistoryAdapter.lastVisibleItem + 5)) {
            searchHistoryAdapter.isLoading = Boolean.TRUE;
          }
        }
        break;
      case 11:
        linearLayoutManager = (LinearLayoutManager) layoutManager;
        visibleItemCount = linearLayoutManager.getChildCount();
        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 20) {
          DispatchListener dialogCallback = ((MockCardAdapter) target).scrollCallback;
          if (dialogCallback != null) {
            dialogCallback.onEnabledChanged(true);
          }
        } else {
          DispatchListener dialogCallback = ((MockCardAdapter) target).scrollCallback;
          if (dialogCallback != null) {
            dialogCallback.onEnabledChanged(false);
          }
        }

        MockCardAdapter cardAdapter = (MockCardAdapter) target;
        cardAdapter.pageSize = linearLayoutManager.getItemCount();
        cardAdapter.pageIndex = linearLayoutManager.findLastVisibleItemPosition();
        if (!cardAdapter.isLoading) {
          if (cardAdapter.pageSize <= (cardAdapter.pageIndex + 10)) {
            CardConfig cardConfig = cardAdapter.cardConfig;
            if (cardConfig != null) {
              ((ObMockListActivity) cardConfig).onLoadMore(cardAdapter.loadedPage, cardAdapter.isError);
            }
            cardAdapter.isLoading = Boolean.TRUE;
          }
        }
        break;
      case 12:
        gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 20) {
          StockInfoDialogListener infoListener = ((StockImageAdapter) target).scrollCallback;
          if (infoListener != null) {
            infoListener.setViewVisible(true);
          }
        } else {
          StockInfoDialogListener infoListener = ((StockImageAdapter) target).scrollCallback;
          if (infoListener != null) {
            infoListener.setViewVisible(false);
          }
        }

        StockImageAdapter stockImageAdapter = (StockImageAdapter) target;
        stockImageAdapter.totalItemCount = gridLayoutManager.getItemCount();
        stockImageAdapter.lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();
        // Uses static fields of StockImageAdapter, so the loading state is shared by every
        // instance.
        if (!StockImageAdapter.TRUE_VALUE) {
          if (stockImageAdapter.totalItemCount <= (stockImageAdapter.lastVisibleItem + 10)) {
            ToolMarker imageLoaderHolder = stockImageAdapter.loadMoreListener;
            if (imageLoaderHolder != null) {
              ((StockLoadMoreHandler) imageLoaderHolder).onLoadMore(stockImageAdapter.page,
                  StockImageAdapter.FALSE_VALUE);
            }
            StockImageAdapter.TRUE_VALUE = Boolean.TRUE;
          }
        }
        break;
      case 13:
        gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 40) {
          Callback2 callback2 = ((BackgroundAdapter) target).scrollCallback;
          if (callback2 != null) {
            callback2.onEnabledChanged(true);
          }
        } else {
          Callback2 callback2 = ((BackgroundAdapter) target).scrollCallback;
          if (callback2 != null) {
            callback2.onEnabledChanged(false);
          }
        }

        backgroundAdapter = (BackgroundAdapter) target;
        backgroundAdapter.totalItemCount = gridLayoutManager.getItemCount();
        backgroundAdapter.lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

        if (!backgroundAdapter.isLoading) {
          if (backgroundAdapter.totalItemCount <= (backgroundAdapter.lastVisibleItem + 10)) {
            LoadMoreListener listener = backgroundAdapter.loadMoreListener;
            if (listener != null) {
              listener.onLoadMore(backgroundAdapter.page, backgroundAdapter.hasMore);
            }
            backgroundAdapter.isLoading = Boolean.TRUE;
          }
        }
        break;
      case 14:
        linearLayoutManager = (LinearLayoutManager) layoutManager;
        visibleItemCount = linearLayoutManager.getChildCount();
        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 10) {
          Callback2 dataLoader = ((AspectRatioAdapter2) target).scrollCallback;
          if (dataLoader != null) {
            dataLoader.onEnabledChanged(true);
          }
        } else {
          Callback2 dataLoader = ((AspectRatioAdapter2) target).scrollCallback;
          if (dataLoader != null) {
            dataLoader.onEnabledChanged(false);
          }
        }

        adapter2 = (AspectRatioAdapter2) target;
        adapter2.totalItemCount = linearLayoutManager.getItemCount();
        adapter2.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

        if (!adapter2.isLoading) {
          if (adapter2.totalItemCount <= (adapter2.lastVisibleItem + 10)) {
            LoadMoreListener listener = adapter2.loadMoreListener;
            if (listener != null) {
              listener.onLoadMore(adapter2.page, adapter2.hasMore);
            }
            adapter2.isLoading = Boolean.TRUE;
          }
        }
        break;
      case 15:
        // Same min/max over spans as mode 1, but with a 20-item margin for the sticker adapter.
        staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        lastVisibleItemPositions = staggeredGridLayoutManager.l();
        firstVisibleItemPositions = staggeredGridLayoutManager.k();
        visibleItemCount = staggeredGridLayoutManager.getChildCount();
        firstVisibleItemPosition = 0;
        if (firstVisibleItemPositions.length > 0) {
          firstVisibleItemPosition = firstVisibleItemPositions[0];
          for (int pos : firstVisibleItemPositions) {
            if (pos < firstVisibleItemPosition) {
              firstVisibleItemPosition = pos;
            }
          }
        }
        if ((firstVisibleItemPosition + visibleItemCount) >= 40) {
          Callback2 callback2 = (Callback2) ((StickerAdapter3) target).scrollCallback;
          if (callback2 != null) {
            callback2.onEnabledChanged(true);
          }
        } else {
          Callback2 callback2 = (Callback2) ((StickerAdapter3) target).scrollCallback;
          if (callback2 != null) {
            callback2.onEnabledChanged(false);
          }
        }

        adapter5 = (StickerAdapter3) target;
        adapter5.totalItemCount = staggeredGridLayoutManager.getItemCount();

        lastVisibleItemPosition = 0;
        for (int pos : lastVisibleItemPositions) {
          if (pos > lastVisibleItemPosition) {
            lastVisibleItemPosition = pos;
          }
        }
        adapter5.lastVisibleItem = lastVisibleItemPosition;

        if (!adapter5.isLoading) {
          if (adapter5.totalItemCount <= (adapter5.lastVisibleItem + 20)) {
            LoadMoreListener listener = (LoadMoreListener) adapter5.loadMoreListener;
            if (listener != null) {
              listener.onLoadMore(adapter5.page, adapter5.hasMore);
            }
            adapter5.isLoading = Boolean.TRUE;
          }
        }
        break;
      case 16:
        gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 40) {
          Callback2 callback2 = ((StickerAdapter2) target).scrollCallback;
          if (callback2 != null) {
            callback2.onEnabledChanged(true);
          }
        } else {
          Callback2 callback2 = ((StickerAdapter2) target).scrollCallback;
          if (callback2 != null) {
            callback2.onEnabledChanged(false);
          }
        }

        StickerAdapter2 adapter6 = (StickerAdapter2) target;
        adapter6.totalItemCount = gridLayoutManager.getItemCount();
        adapter6.lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

        if (!adapter6.isLoading) {
          if (adapter6.totalItemCount <= (adapter6.lastVisibleItem + 20)) {
            LoadMoreListener listener = adapter6.loadMoreListener;
            if (listener != null) {
              listener.onLoadMore(adapter6.page, adapter6.hasMore);
            }
            adapter6.isLoading = Boolean.TRUE;
          }
        }
        break;
      case 17:
        gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 40) {
          Callback2 callback2 = ((BackgroundAdapter) target).scrollCallback;
          if (callback2 != null) {
            callback2.onEnabledChanged(true);
          }
        } else {
          Callback2 callback2 = ((BackgroundAdapter) target).scrollCallback;
          if (callback2 != null) {
            callback2.onEnabledChanged(false);
          }
        }

        backgroundAdapter = (BackgroundAdapter) target;
        backgroundAdapter.totalItemCount = gridLayoutManager.getItemCount();
        backgroundAdapter.lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

        if (!backgroundAdapter.isLoading) {
          if (backgroundAdapter.totalItemCount <= (backgroundAdapter.lastVisibleItem + 10)) {
            LoadMoreListener listener = backgroundAdapter.loadMoreListener;
            if (listener != null) {
              listener.onLoadMore(backgroundAdapter.page, backgroundAdapter.hasMore);
            }
            backgroundAdapter.isLoading = Boolean.TRUE;
          }
        }
        break;
      case 18:
        FlexboxLayoutManager flexboxLayoutManager = (FlexboxLayoutManager) layoutManager;
        visibleItemCount = flexboxLayoutManager.getChildCount();
        firstVisibleItemPosition = flexboxLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 10) {
          Callback2 callback2 = ((FlexPagingState) target).onLoadMoreListener;
          if (callback2 != null) {
            callback2.onEnabledChanged(true);
          }
        } else {
          Callback2 callback2 = ((FlexPagingState) target).onLoadMoreListener;
          if (callback2 != null) {
            callback2.onEnabledChanged(false);
          }
        }

        FlexPagingState flexPagingState = (FlexPagingState) target;
        flexPagingState.totalItemCount = flexboxLayoutManager.getItemCount();
        flexPagingState.lastVisibleItem = flexboxLayoutManager.findLastVisibleItemPosition();

        if (!flexPagingState.isLoading) {
          // Margin of 5 items; the listener is notified with the page and the hasMore flag.
          if (flexPagingState.totalItemCount <= (flexPagingState.lastVisibleItem + 5)) {
            BooleanValueListener valueListener = flexPagingState.valueDelegate;
            if (valueListener != null) {
              valueListener.onLoadMoreTags(flexPagingState.currentPage, flexPagingState.loadMoreEnabled);
            }
            flexPagingState.isLoading = Boolean.TRUE;
          }
        }
        break;
      // Every unlisted mode, including out-of-range values, ends here and expects a
      // GridLayoutManager and a GridPagingState2.
      default:
        gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 20) {
          Callback2 callback2 = ((GridPagingState2) target).scrollCallback;
          if (callback2 != null) {
            callback2.onEnabledChanged(true);
          }
        } else {
          Callback2 callback2 = ((GridPagingState2) target).scrollCallback;
          if (callback2 != null) {
            callback2.onEnabledChanged(false);
          }
        }

        GridPagingState2 pagingState2 = (GridPagingState2) target;
        pagingState2.totalItemCount = gridLayoutManager.getItemCount();
        pagingState2.lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();

        if (!pagingState2.isLoading) {
          if (pagingState2.totalItemCount <= (pagingState2.lastVisibleItem + 10)) {
            LoadMoreListener listener = pagingState2.loadMoreListener;
            if (listener != null) {
              listener.onLoadMore(pagingState2.page, pagingState2.hasMore);
            }
            pagingState2.isLoading = Boolean.TRUE;
          }
        }

    }
  }

}
