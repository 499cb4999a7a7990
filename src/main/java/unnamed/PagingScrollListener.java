/*
 * On each scroll, copies positions from the layout manager into the target, with mode picking one
 * switch branch that casts target and layoutManager to the types it needs. Most branches share a
 * pattern: first-visible position plus attached child count is compared with a threshold and the
 * result sent to an enabled or visible callback; then, if the branch's loading flag is clear and
 * the item count is within a fixed margin of the last visible position, a load-more callback fires
 * and the flag is set. The flag is not cleared here, so another load waits until it is reset.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.talrono.obmockup.ui.activity.ObMockListActivity;

public final class PagingScrollListener extends BaseScrollListener {

  /** Selects which adapter type, layout manager and thresholds apply. */
  public final int mode;

  /**
   * Cast in each branch to the class that mode expects; a mismatch throws ClassCastException on
   * the first scroll, not at construction.
   */
  public final androidx.recyclerview.widget.RecyclerView.Adapter target;
  /**
   * Must match the branch's cast: staggered grid for modes 0, 1 and 15; linear for 2, 3, 4, 9, 10,
   * 11 and 14; grid for 5 to 8, 12, 13, 16, 17 and default; flexbox for 18. GridLayoutManager
   * extends LinearLayoutManager, so a grid manager also passes the linear casts.
   */
  public final androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;

  /**
   * Stores the three values only; nothing is cast or checked until the first scroll.
   */
  public PagingScrollListener(androidx.recyclerview.widget.RecyclerView.Adapter target, androidx.recyclerview.widget.RecyclerView.LayoutManager lm, int mode) {
    this.mode = mode;
    this.target = target;
    this.layoutManager = lm;
  }

  /**
   * dx and dy are never read, so a branch runs on every scroll event in either direction, and the
   * toggle callbacks receive their value again each time even when it has not changed.
   */
  @Override
  public final void onScrolled(RecyclerView rv, int dx, int dy) {

    androidx.recyclerview.widget.RecyclerView.Adapter target = this.target;
    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;

    switch (this.mode) {
      // Mode 0 only records where a ColorPickerAdapter's visible range starts and checks the
      // selection against it; it has no threshold callback and no load-more.
      case 0:
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        // One entry per span; passing null lets the manager allocate the array.
        int[] firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
        // Minimum across spans gives the topmost visible item, e.g. spans reporting 7, 5 and 6
        // give 5; an empty array leaves 0.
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
        adapter.anchorPosition = firstVisibleItemPosition;

        int[] lastVisibleItemPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
        // Maximum across spans, starting from 0, e.g. 12, 14 and 13 give 14; negative entries can
        // never win.
        int lastVisibleItemPosition = 0;
        for (int pos : lastVisibleItemPositions) {
          if (pos > lastVisibleItemPosition) {
            lastVisibleItemPosition = pos;
          }
        }
        adapter.getClass();
        int selectedPosition = adapter.selectedPosition;
        // True only when anchor <= selected <= last, e.g. anchor 5, last 14 and selected 9.
        if (selectedPosition >= 0 && selectedPosition >= adapter.anchorPosition && selectedPosition <= lastVisibleItemPosition) {
          rv.findViewHolderForAdapterPosition(selectedPosition);
        }
        break;
      // Same paging as modes 13 and 17 for a BackgroundAdapter, but positions come from the
      // per-span arrays of a staggered grid; threshold 40, margin 10.
      case 1:
        staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        lastVisibleItemPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
        firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
        // Number of attached child views, not the number of spans.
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

        // e.g. first visible 35 with 6 children gives 41, so the tracker receives true; 30 with 6
        // gives 36 and false.
        if ((firstVisibleItemPosition + visibleItemCount) >= 40) {
          Callback2 callback = ((BackgroundAdapter) target).tracker;
          if (callback != null) {
            callback.onEnabledChanged(true);
          }
        } else {
          Callback2 callback = ((BackgroundAdapter) target).tracker;
          if (callback != null) {
            callback.onEnabledChanged(false);
          }
        }

        BackgroundAdapter backgroundAdapter = (BackgroundAdapter) target;
        // pageSize receives the total item count and, below, pageIndex the highest last-visible
        // position over the spans.
        backgroundAdapter.pageSize = staggeredGridLayoutManager.getItemCount();

        lastVisibleItemPosition = 0;
        for (int pos : lastVisibleItemPositions) {
          if (pos > lastVisibleItemPosition) {
            lastVisibleItemPosition = pos;
          }
        }
        backgroundAdapter.pageIndex = lastVisibleItemPosition;

        // showProLabel is the in-flight flag: with 50 items and last visible 41, 50 <= 51 fires
        // onLoadMore once and sets the flag, and later scrolls skip this block until the flag is
        // cleared.
        if (!backgroundAdapter.showProLabel) {
          if (backgroundAdapter.pageSize <= backgroundAdapter.pageIndex + 10) {
            LoadMoreListener listener = backgroundAdapter.clickHelper;
            if (listener  != null) {
              listener.onLoadMore(backgroundAdapter.spanCount, backgroundAdapter.showLoadMore);
            }
            backgroundAdapter.showProLabel = Boolean.TRUE;
          }
        }
        break;
      // Linear list variant for an AspectRatioAdapter2 with threshold 10 and margin 10; mode 14
      // repeats it exactly.
      case 2:
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        visibleItemCount = linearLayoutManager.getChildCount();
        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 10) {
          Callback2 dataLoader = ((AspectRatioAdapter2) target).dataLoader;
          if (dataLoader != null) {
            dataLoader.onEnabledChanged(true);
          }
        } else {
          Callback2 dataLoader = ((AspectRatioAdapter2) target).dataLoader;
          if (dataLoader != null) {
            dataLoader.onEnabledChanged(false);
          }
        }

        AspectRatioAdapter2 adapter2 = (AspectRatioAdapter2) target;
        adapter2.columnCount = linearLayoutManager.getItemCount();
        // With no attached children this is RecyclerView.NO_POSITION (-1), so an empty list still
        // meets 0 <= -1 + 10 and triggers a load.
        adapter2.pageCount = linearLayoutManager.findLastVisibleItemPosition();

        if (!adapter2.isLoading) {
          if (adapter2.columnCount <= (adapter2.pageCount + 10)) {
            LoadMoreListener listener = adapter2.listener;
            if (listener != null) {
              listener.onLoadMore(adapter2.currentPage, adapter2.hasMore);
            }
            adapter2.isLoading = Boolean.TRUE;
          }
        }
        break;
      // Runs only while query is non-null and empty; with a null or non-empty query neither
      // callback fires and no counts are updated.
      case 3:
        RetryHolder holder = (RetryHolder) target;
        if (holder.query != null && holder.query.isEmpty()) {
          linearLayoutManager = (LinearLayoutManager) layoutManager;
          visibleItemCount = linearLayoutManager.getChildCount();
          firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
          if ((firstVisibleItemPosition + visibleItemCount) >= 10) {
            Callback2 callback = holder.scrollCallback;
            if (callback != null) {
              callback.onEnabledChanged(true);
            }
          } else {
            Callback2 callback = holder.scrollCallback;
            if (callback != null) {
              callback.onEnabledChanged(false);
            }
          }

          holder.totalItemCount = linearLayoutManager.getItemCount();
          holder.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

          if (!holder.isLoading) {
            // Margin 20: 100 items with last visible 80 gives 100 <= 100 and fires, while 79 does
            // not.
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
      // Same query gating, threshold 10 and margin 20 as mode 3, for a ToolsAdapter with
      // isSearchEnabled as the in-flight flag.
      case 4:
        ToolsAdapter adapter3 = (ToolsAdapter) target;
        if (adapter3.query != null && adapter3.query.isEmpty()) {
          linearLayoutManager = (LinearLayoutManager) layoutManager;
          visibleItemCount = linearLayoutManager.getChildCount();
          firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
          if ((firstVisibleItemPosition + visibleItemCount) >= 10) {
            Callback2 callback = adapter3.itemDecoration;
            if (callback != null) {
              callback.onEnabledChanged(true);
            }
          } else {
            Callback2 callback = adapter3.itemDecoration;
            if (callback != null) {
              callback.onEnabledChanged(false);
            }
          }

          adapter3.scrollPosition = linearLayoutManager.getItemCount();
          adapter3.lastPosition = linearLayoutManager.findLastVisibleItemPosition();

          if (!adapter3.isSearchEnabled) {
            if (adapter3.scrollPosition <= (adapter3.lastPosition + 20)) {
              LoadMoreListener listener = adapter3.viewCache;
              if (listener != null) {
                listener.onLoadMore(adapter3.selectedCount, adapter3.isEmptyVisible);
              }
              adapter3.isSearchEnabled = Boolean.TRUE;
            }
          }
        }
        break;
      // Grid variant for a ProductAdapter with threshold 20 and a margin of only 5 before the end.
      case 5:
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 20) {
          StateCallback actionListener = ((ProductAdapter) target).actionListener;
          if (actionListener != null) {
            actionListener.onEnabledChanged(true);
          }
        } else {
          StateCallback actionListener = ((ProductAdapter) target).actionListener;
          if (actionListener != null) {
            actionListener.onEnabledChanged(false);
          }
        }

        ProductAdapter adapter4 = (ProductAdapter) target;
        // itemHeight receives the total item count and itemWidth the last visible position; the
        // comparison below uses them only as those counts.
        adapter4.itemHeight = gridLayoutManager.getItemCount();
        adapter4.itemWidth = gridLayoutManager.findLastVisibleItemPosition();

        if (!adapter4.isLoading) {
          if (adapter4.itemHeight <= (adapter4.itemWidth + 5)) {
            OnLoadMoreListener listener = adapter4.downloadListener;
            if (listener != null) {
              listener.onLoadMore(adapter4.imgIdFilter, adapter4.isPremium);
            }
            adapter4.isLoading = Boolean.TRUE;
          }
        }
        break;
      // Threshold 40 and margin 30: 100 items with last visible 70 gives 100 <= 100 and fires.
      case 6:
        gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 40) {
          StateListener stateListener = ((ColorAdapter) target).refreshState;
          if (stateListener != null) {
            stateListener.onEnabledChanged(true);
          }
        } else {
          StateListener stateListener = ((ColorAdapter) target).refreshState;
          if (stateListener != null) {
            stateListener.onEnabledChanged(false);
          }
        }

        ColorAdapter colorAdapter = (ColorAdapter) target;
        colorAdapter.spacing = gridLayoutManager.getItemCount();
        colorAdapter.columnCount = gridLayoutManager.findLastVisibleItemPosition();

        if (!colorAdapter.isLoading) {
          if (colorAdapter.spacing <= (colorAdapter.columnCount + 30)) {
            GridLoadMoreListenerB listener = colorAdapter.loadMoreState;
            if (listener != null) {
              listener.onLoadMore(colorAdapter.selectedPosition, colorAdapter.hasMore);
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
          // cachedData and pendingData are cast here to StateListener and GridLoadMoreListenerB,
          // while mode 15 casts them to Callback2 and LoadMoreListener; a null field passes either
          // cast, but a non-null one must suit the mode in use.
          StateListener stateListener = (StateListener) ((StickerAdapter3) target).cachedData;
          if (stateListener != null) {
            stateListener.onEnabledChanged(true);
          }
        } else {
          StateListener stateListener = (StateListener) ((StickerAdapter3) target).cachedData;
          if (stateListener != null) {
            stateListener.onEnabledChanged(false);
          }
        }

        StickerAdapter3 adapter5 = (StickerAdapter3) target;
        adapter5.itemWidth = gridLayoutManager.getItemCount();
        adapter5.selectedPosition = gridLayoutManager.findLastVisibleItemPosition();

        // Threshold 40 and margin 20 for this StickerAdapter3 grid, with isLoading as the
        // in-flight flag.
        if (!adapter5.isLoading) {
          if (adapter5.itemWidth <= (adapter5.selectedPosition + 20)) {
            GridLoadMoreListenerB listener = (GridLoadMoreListenerB) adapter5.pendingData;
            if (listener != null) {
              listener.onLoadMore(adapter5.lastItemId, adapter5.canLoadMore);
            }
            adapter5.isLoading = Boolean.TRUE;
          }
        }
        break;
      case 8:
        gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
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

        // Font search grid with margin 5; load-more goes through searchState and isLoading guards
        // it.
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
      // Linear variant for a TagListAdapter with margin 5 and searching as the in-flight flag.
      case 9:
        linearLayoutManager = (LinearLayoutManager) layoutManager;
        visibleItemCount = linearLayoutManager.getChildCount();
        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 10) {
          DownloadProgressListener downloadProgressListener =
              ((TagListAdapter) target).searchHost;
        } else {
          DownloadProgressListener downloadProgressListener =
              ((TagListAdapter) target).searchHost;
        }

        TagListAdapter tagListAdapter = (TagListAdapter) target;
        tagListAdapter.pageSize = linearLayoutManager.getItemCount();
        tagListAdapter.pageIndex = linearLayoutManager.findLastVisibleItemPosition();

        if (!tagListAdapter.searching) {
          if (tagListAdapter.pageSize <= (tagListAdapter.pageIndex + 5)) {
            FontSearchState searchState = tagListAdapter.searchState;
            if (searchState != null) {
              searchState.onLoadMore(tagListAdapter.selectedTagId, tagListAdapter.hasMore);
            }
            tagListAdapter.searching = Boolean.TRUE;
          }
        }
        break;
      // Linear variant for a SearchHistoryAdapter that has no listener to call; only the counts
      // and the flag change.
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
        searchHistoryAdapter.totalPages = linearLayoutManager.getItemCount();
        searchHistoryAdapter.pageIndex = linearLayoutManager.findLastVisibleItemPosition();
        // Near the end hasMore simply becomes true and stays true, e.g. 30 items with last visible
        // 25 gives 30 <= 30.
        if (!searchHistoryAdapter.hasMore) {
          if (searchHistoryAdapter.totalPages <= (searchHistoryAdapter.pageIndex + 5)) {
            searchHistoryAdapter.hasMore = Boolean.TRUE;
          }
        }
        break;
      // Linear variant for a MockCardAdapter with threshold 20 and margin 10.
      case 11:
        linearLayoutManager = (LinearLayoutManager) layoutManager;
        visibleItemCount = linearLayoutManager.getChildCount();
        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 20) {
          DispatchListener dialogCallback = ((MockCardAdapter) target).dialogCallback;
          if (dialogCallback != null) {
            dialogCallback.onEnabledChanged(true);
          }
        } else {
          DispatchListener dialogCallback = ((MockCardAdapter) target).dialogCallback;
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
            // A non-null cardConfig is cast to ObMockListActivity before onLoadMore, so any other
            // CardConfig there throws ClassCastException.
            if (cardConfig != null) {
              ((ObMockListActivity) cardConfig).onLoadMore(cardAdapter.loadedPage, cardAdapter.isError);
            }
            cardAdapter.isLoading = Boolean.TRUE;
          }
        }
        break;
      // Grid variant that reports through setViewVisible rather than onEnabledChanged; threshold
      // 20, margin 10.
      case 12:
        gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 20) {
          StockInfoDialogListener infoListener = ((StockImageAdapter) target).gridConfig;
          if (infoListener != null) {
            infoListener.setViewVisible(true);
          }
        } else {
          StockInfoDialogListener infoListener = ((StockImageAdapter) target).gridConfig;
          if (infoListener != null) {
            infoListener.setViewVisible(false);
          }
        }

        StockImageAdapter stockImageAdapter = (StockImageAdapter) target;
        stockImageAdapter.rowCount = gridLayoutManager.getItemCount();
        stockImageAdapter.columnCount = gridLayoutManager.findLastVisibleItemPosition();
        // TRUE_VALUE is static, so it is one in-flight flag for every StockImageAdapter at once:
        // after any instance sets it, no instance triggers load-more until it is reset. The static
        // FALSE_VALUE is passed in place of a per-instance flag.
        if (!StockImageAdapter.TRUE_VALUE) {
          if (stockImageAdapter.rowCount <= (stockImageAdapter.columnCount + 10)) {
            ToolMarker imageLoaderHolder = stockImageAdapter.loadMoreListener;
            // loadMoreListener is cast to StockImageListFragment, so any other ToolMarker held
            // there throws ClassCastException.
            if (imageLoaderHolder != null) {
              ((StockImageListFragment) imageLoaderHolder).onLoadMore(stockImageAdapter.itemWidth,
                  StockImageAdapter.FALSE_VALUE);
            }
            StockImageAdapter.TRUE_VALUE = Boolean.TRUE;
          }
        }
        break;
      // Grid form of the BackgroundAdapter paging in mode 1, reading single first and last
      // positions instead of span arrays; mode 17 repeats it exactly.
      case 13:
        gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 40) {
          Callback2 callback = ((BackgroundAdapter) target).tracker;
          if (callback != null) {
            callback.onEnabledChanged(true);
          }
        } else {
          Callback2 callback = ((BackgroundAdapter) target).tracker;
          if (callback != null) {
            callback.onEnabledChanged(false);
          }
        }

        backgroundAdapter = (BackgroundAdapter) target;
        backgroundAdapter.pageSize = gridLayoutManager.getItemCount();
        backgroundAdapter.pageIndex = gridLayoutManager.findLastVisibleItemPosition();

        if (!backgroundAdapter.showProLabel) {
          if (backgroundAdapter.pageSize <= (backgroundAdapter.pageIndex + 10)) {
            LoadMoreListener listener = backgroundAdapter.clickHelper;
            if (listener != null) {
              listener.onLoadMore(backgroundAdapter.spanCount, backgroundAdapter.showLoadMore);
            }
            backgroundAdapter.showProLabel = Boolean.TRUE;
          }
        }
        break;
      // Identical to mode 2: threshold 10, margin 10, isLoading as the flag.
      case 14:
        linearLayoutManager = (LinearLayoutManager) layoutManager;
        visibleItemCount = linearLayoutManager.getChildCount();
        firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 10) {
          Callback2 dataLoader = ((AspectRatioAdapter2) target).dataLoader;
          if (dataLoader != null) {
            dataLoader.onEnabledChanged(true);
          }
        } else {
          Callback2 dataLoader = ((AspectRatioAdapter2) target).dataLoader;
          if (dataLoader != null) {
            dataLoader.onEnabledChanged(false);
          }
        }

        adapter2 = (AspectRatioAdapter2) target;
        adapter2.columnCount = linearLayoutManager.getItemCount();
        adapter2.pageCount = linearLayoutManager.findLastVisibleItemPosition();

        if (!adapter2.isLoading) {
          if (adapter2.columnCount <= (adapter2.pageCount + 10)) {
            LoadMoreListener listener = adapter2.listener;
            if (listener != null) {
              listener.onLoadMore(adapter2.currentPage, adapter2.hasMore);
            }
            adapter2.isLoading = Boolean.TRUE;
          }
        }
        break;
      // Staggered-grid form of mode 7 for a StickerAdapter3: same threshold 40 and margin 20, with
      // the minimum first and maximum last position taken across spans.
      case 15:
        staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        lastVisibleItemPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
        firstVisibleItemPositions = staggeredGridLayoutManager.findFirstVisibleItemPositions(null);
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
          Callback2 callback = (Callback2) ((StickerAdapter3) target).cachedData;
          if (callback != null) {
            callback.onEnabledChanged(true);
          }
        } else {
          Callback2 callback = (Callback2) ((StickerAdapter3) target).cachedData;
          if (callback != null) {
            callback.onEnabledChanged(false);
          }
        }

        adapter5 = (StickerAdapter3) target;
        adapter5.itemWidth = staggeredGridLayoutManager.getItemCount();

        lastVisibleItemPosition = 0;
        for (int pos : lastVisibleItemPositions) {
          if (pos > lastVisibleItemPosition) {
            lastVisibleItemPosition = pos;
          }
        }
        adapter5.selectedPosition = lastVisibleItemPosition;

        if (!adapter5.isLoading) {
          if (adapter5.itemWidth <= (adapter5.selectedPosition + 20)) {
            LoadMoreListener listener = (LoadMoreListener) adapter5.pendingData;
            if (listener != null) {
              listener.onLoadMore(adapter5.lastItemId, adapter5.canLoadMore);
            }
            adapter5.isLoading = Boolean.TRUE;
          }
        }
        break;
      // StickerAdapter2 grid with threshold 40, margin 20 and showLoading as the in-flight flag.
      case 16:
        gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 40) {
          Callback2 callback = ((StickerAdapter2) target).callback;
          if (callback != null) {
            callback.onEnabledChanged(true);
          }
        } else {
          Callback2 callback = ((StickerAdapter2) target).callback;
          if (callback != null) {
            callback.onEnabledChanged(false);
          }
        }

        StickerAdapter2 adapter6 = (StickerAdapter2) target;
        adapter6.columnCount = gridLayoutManager.getItemCount();
        adapter6.rowCount = gridLayoutManager.findLastVisibleItemPosition();

        if (!adapter6.showLoading) {
          if (adapter6.columnCount <= (adapter6.rowCount + 20)) {
            LoadMoreListener listener = adapter6.clickListener;
            if (listener != null) {
              listener.onLoadMore(adapter6.selectedId, adapter6.showAds);
            }
            adapter6.showLoading = Boolean.TRUE;
          }
        }
        break;
      // Identical to mode 13.
      case 17:
        gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 40) {
          Callback2 callback = ((BackgroundAdapter) target).tracker;
          if (callback != null) {
            callback.onEnabledChanged(true);
          }
        } else {
          Callback2 callback = ((BackgroundAdapter) target).tracker;
          if (callback != null) {
            callback.onEnabledChanged(false);
          }
        }

        backgroundAdapter = (BackgroundAdapter) target;
        backgroundAdapter.pageSize = gridLayoutManager.getItemCount();
        backgroundAdapter.pageIndex = gridLayoutManager.findLastVisibleItemPosition();

        if (!backgroundAdapter.showProLabel) {
          if (backgroundAdapter.pageSize <= (backgroundAdapter.pageIndex + 10)) {
            LoadMoreListener listener = backgroundAdapter.clickHelper;
            if (listener != null) {
              listener.onLoadMore(backgroundAdapter.spanCount, backgroundAdapter.showLoadMore);
            }
            backgroundAdapter.showProLabel = Boolean.TRUE;
          }
        }
        break;
      // Flexbox variant with threshold 10 and margin 5; the load-more call is onLoadMoreTags on
      // valueDelegate.
      case 18:
        FlexboxLayoutManager flexboxLayoutManager = (FlexboxLayoutManager) layoutManager;
        visibleItemCount = flexboxLayoutManager.getChildCount();
        firstVisibleItemPosition = flexboxLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 10) {
          Callback2 callback = ((FlexPagingState) target).onLoadMoreListener;
          if (callback != null) {
            callback.onEnabledChanged(true);
          }
        } else {
          Callback2 callback = ((FlexPagingState) target).onLoadMoreListener;
          if (callback != null) {
            callback.onEnabledChanged(false);
          }
        }

        FlexPagingState flexPagingState = (FlexPagingState) target;
        flexPagingState.totalItemCount = flexboxLayoutManager.getItemCount();
        flexPagingState.lastVisibleItem = flexboxLayoutManager.findLastVisibleItemPosition();

        if (!flexPagingState.isLoading) {
          if (flexPagingState.totalItemCount <= (flexPagingState.lastVisibleItem + 5)) {
            BooleanValueListener valueListener = flexPagingState.valueDelegate;
            if (valueListener != null) {
              valueListener.onLoadMoreTags(flexPagingState.currentPage, flexPagingState.loadMoreEnabled);
            }
            flexPagingState.isLoading = Boolean.TRUE;
          }
        }
        break;
      // Reached for every mode outside 0 to 18, negative values included; expects a
      // GridPagingState2 with a grid layout manager, threshold 20 and margin 10.
      default:
        gridLayoutManager = (GridLayoutManager) layoutManager;
        visibleItemCount = gridLayoutManager.getChildCount();
        firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if ((firstVisibleItemPosition + visibleItemCount) >= 20) {
          Callback2 callback = ((GridPagingState2) target).scrollCallback;
          if (callback != null) {
            callback.onEnabledChanged(true);
          }
        } else {
          Callback2 callback = ((GridPagingState2) target).scrollCallback;
          if (callback != null) {
            callback.onEnabledChanged(false);
          }
        }

        GridPagingState2 pagingState2 = (GridPagingState2) target;
        pagingState2.columnCount = gridLayoutManager.getItemCount();
        pagingState2.rowCount = gridLayoutManager.findLastVisibleItemPosition();

        if (!pagingState2.isLoading) {
          if (pagingState2.columnCount <= (pagingState2.rowCount + 10)) {
            LoadMoreListener listener = pagingState2.imageConfig;
            if (listener != null) {
              listener.onLoadMore(pagingState2.selectedPosition, pagingState2.hasMore);
            }
            pagingState2.isLoading = Boolean.TRUE;
          }
        }

    }
  }

}
