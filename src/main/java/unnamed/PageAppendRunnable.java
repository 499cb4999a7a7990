/*
 * Runs one deferred action, chosen in run() by the kind code fixed at construction. Most kinds
 * take an owning screen out of target, drop the last entry of its list, tell that list's adapter
 * the row is gone, then ask the owner to load more with position. A few kinds use position
 * differently: they report a font failure, run or cancel a batch of tasks, apply a color, scroll a
 * list or cancel a notification. In the list-trimming kinds, an exception after the holder cast is
 * caught and printed, so an empty list or an owner of another type just ends the task.
 */
package unnamed;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.talrono.obmockup.ui.activity.ObMockListActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.ui.activity.HomeFeaturedSearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Posted task; depending on {@link #kind} it mostly drops the loading footer of a paged list and asks
 * its owner for the next page, or runs one of a few other callbacks.
 */
public final class PageAppendRunnable implements Runnable {
    /**
     * Selects the branch of run(): values 0 to 26 each have their own case, and any other value
     * falls to the default branch for TextEffectListFragment.
     */
    public final int kind;
    /**
     * Holder whose concrete type must match kind. The cast that takes the holder out of this field
     * is outside the try blocks, so a mismatch throws ClassCastException to whoever runs the task.
     */
    public final Object target;
    /**
     * Page number passed to the owner's load method in the paging kinds. Other kinds read it as
     * the value for onFontRetrievalFailed (kind 1), a run-or-cancel flag (kind 3), a color (kind
     * 7), a scroll index (kind 25) or a notification id (kind 26).
     */
    public final int position;

    /**
     * Parameter order differs from field order: position comes first, then kind, then target.
     */
    public PageAppendRunnable(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    /**
     * Builds a kind 3 task over a batch of Task2 objects, with n as the flag run() checks. The
     * batch is copied into a new ArrayList, so later changes to the caller's list do not change
     * which tasks run.
     */
    public PageAppendRunnable(List list, int n, Throwable error) {
        this.kind = 3;
        // The check comes before the copy because new ArrayList would fail on a null list.
        Logger.checkNotNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList(list);
        this.position = n;
    }

    /**
     * Kind 21. The holder is a DelegatingCallback whose target is a StickerSearchFragment; the
     * helper trims stickerItems and requests the page at position.
     */
    private final void removeFooterAndReload() {
        DelegatingCallback callback = (DelegatingCallback) this.target;
        try {
            StickerSearchFragment searchActivity = (StickerSearchFragment) callback.target;

            searchActivity.stickerItems.size();
            // Example: with 11 entries, the trailing one at index 10 is removed, leaving 10. On an
            // empty list, remove(-1) throws, the catch below prints it, and no page is requested.
            searchActivity.stickerItems.remove(searchActivity.stickerItems.size() - 1);
            // After the removal, the new size equals the index the dropped row had (10 in the
            // example), which is the position notifyItemRemoved needs.
            searchActivity.stickerAdapter.notifyItemRemoved(searchActivity.stickerItems.size());
            ((StickerSearchFragment) callback.target).onLoadMore(this.position, Boolean.TRUE);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Kind 22. The helper trims popularTags on the fragment held by a SearchRefreshListener,
     * notifies tagAdapter, then calls loadTags with position and TRUE.
     */
    private final void removeFooterAndRefresh() {
        SearchRefreshListener holder = (SearchRefreshListener) this.target;
        try {
            StickerSearchFragment2 popularStickerFragment = holder.fragment;

            popularStickerFragment.popularTags.size();
            popularStickerFragment.popularTags.remove(popularStickerFragment.popularTags.size() - 1);
            popularStickerFragment.tagAdapter.notifyItemRemoved(popularStickerFragment.popularTags.size());
            holder.fragment.loadTags(this.position, Boolean.TRUE);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Kind 23. The steps match kind 22, but on stickerItems and stickerAdapter, ending in
     * onLoadMore.
     */
    private final void removeFooterAndPage() {
        EditorCallbacks2 holder = (EditorCallbacks2) this.target;
        try {
            StickerSearchFragment2 popularStickerFragment = holder.fragment;

            popularStickerFragment.stickerItems.size();
            popularStickerFragment.stickerItems.remove(popularStickerFragment.stickerItems.size() - 1);
            popularStickerFragment.stickerAdapter.notifyItemRemoved(popularStickerFragment.stickerItems.size());
            holder.fragment.onLoadMore(this.position, Boolean.TRUE);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Here the owner is the callback's target, cast to StickerListFragment.
     */
    private final void removeFooterAndLoad() {
        // Kind 24. The holder cast stays outside the try, and only the owner cast and the list
        // steps are guarded.
        ViewCallbackAdapter callback = (ViewCallbackAdapter) this.target;
        try {
            StickerListFragment stickerPacksFragment = (StickerListFragment) callback.target;

            stickerPacksFragment.items.size();
            stickerPacksFragment.items.remove(stickerPacksFragment.items.size() - 1);
            stickerPacksFragment.adapter.notifyItemRemoved(stickerPacksFragment.items.size());
            ((StickerListFragment) callback.target).onLoadMore(this.position, Boolean.TRUE);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void run() {
        // Loop counter shared by the two loops of kind 3.
        int i = 0;
        int position = this.position;
        Object obj = this.target;
        // Every case ends in return, so no kind falls through into the next one.
        switch (this.kind) {
            case 0:
                TypedValueWrapper wrapper = (TypedValueWrapper) obj;
                try {
                    // Kind 0 runs the trim-and-load steps on a BackgroundListFragment reached
                    // through the wrapper's payload.
                    BackgroundListFragment backgroundListFragment = (BackgroundListFragment) wrapper.payload;

                    backgroundListFragment.items.size();
                    backgroundListFragment.items.remove(backgroundListFragment.items.size() - 1);
                    backgroundListFragment.adapter.notifyItemRemoved(backgroundListFragment.items.size());
                    ((BackgroundListFragment) wrapper.payload).onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    // The failure is printed and swallowed. Because the throw happens before
                    // onLoadMore, no further page is requested.
                    th.printStackTrace();
                    return;
                }
            case 1:
                // Kind 1 only forwards position to the callback's failure method. It does nothing
                // when the holder has no callback, and it has no try, so a bad cast propagates.
                FontRetrieveCallback fontRetrieveCallback = (FontRetrieveCallback) ((FontRequestHolder) obj).callback;
                if (fontRetrieveCallback != null) {
                    fontRetrieveCallback.onFontRetrievalFailed(position);
                    return;
                }
                return;
            case 2:
                TypedHolder holder = (TypedHolder) obj;
                try {
                    SampleImageListFragment sampleImageListFragment = (SampleImageListFragment) holder.value;

                    sampleImageListFragment.items.size();
                    sampleImageListFragment.items.remove(sampleImageListFragment.items.size() - 1);
                    sampleImageListFragment.adapter.notifyItemRemoved(sampleImageListFragment.items.size());
                    ((SampleImageListFragment) holder.value).onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 3:
                // Kind 3 drives the batch from the list constructor. Position 1 calls execute() on
                // every task in list order; any other value calls onCancel() on every task
                // instead.
                ArrayList arrayList = (ArrayList) obj;
                int size = arrayList.size();
                if (position != 1) {
                    while (i < size) {
                        ((Task2) arrayList.get(i)).onCancel();
                        i++;
                    }
                    return;
                }
                while (i < size) {
                    ((Task2) arrayList.get(i)).execute();
                    i++;
                }
                return;
            case 4:
                TypedHolder homeHolder = (TypedHolder) obj;
                try {
                    // Kind 4 runs the same trim-and-load steps on a HomeFragment held in a
                    // TypedHolder.
                    HomeFragment homeFragment = (HomeFragment) homeHolder.value;

                    homeFragment.items.size();
                    homeFragment.items.remove(homeFragment.items.size() - 1);
                    homeFragment.adapter.notifyItemRemoved(homeFragment.items.size());
                    ((HomeFragment) homeHolder.value).onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 5:
                RefreshListener refreshListener = (RefreshListener) obj;
                try {
                    int state = HomeFeaturedSearchActivity.DEFAULT_STATE;
                    // Kind 5 trims imageItems on the activity held by a RefreshListener, then
                    // requests the next image page.
                    HomeFeaturedSearchActivity homeFeaturedSearchActivity = refreshListener.activity;

                    homeFeaturedSearchActivity.imageItems.size();
                    homeFeaturedSearchActivity.imageItems.remove(homeFeaturedSearchActivity.imageItems.size() - 1);
                    homeFeaturedSearchActivity.imageAdapter.notifyItemRemoved(homeFeaturedSearchActivity.imageItems.size());
                    refreshListener.activity.onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 6:
                Wrapper tagWrapper = (Wrapper) obj;
                try {
                    int state = HomeFeaturedSearchActivity.DEFAULT_STATE;
                    // Kind 6 works on the activity's tag list and calls onLoadMoreTags rather than
                    // onLoadMore.
                    HomeFeaturedSearchActivity searchActivity = (HomeFeaturedSearchActivity) tagWrapper.value;

                    searchActivity.tagItems.size();
                    searchActivity.tagItems.remove(searchActivity.tagItems.size() - 1);
                    searchActivity.tagAdapter.notifyItemRemoved(searchActivity.tagItems.size());
                    ((HomeFeaturedSearchActivity) tagWrapper.value).onLoadMoreTags(position, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 7:
                // Kind 7 treats position as a color int. The color is applied through
                // onColorSelect with a fixed second argument of 50 before any other check.
                PhotoFragment.getLogTag();
                DispatchListener colorListener = (DispatchListener) obj;
                ((PhotoFragment) colorListener.target).onColorSelect(position, 50);
                // Only the tint update and the onTintIntensity(false) call need the tab adapter;
                // with no adapter, the task stops after onColorSelect.
                if (((PhotoFragment) colorListener.target).tabAdapter != null) {
                    Fragment mEditingState = ((PhotoFragment) colorListener.target).tabAdapter.currentFragment;
                    PhotoFragment.getLogTag();
                    Objects.toString(mEditingState);
                    // The stored hex color and the selection refresh apply only when the current
                    // tab page is a TintAdjustmentFragment; other pages still get
                    // onTintIntensity(false).
                    if (mEditingState instanceof TintAdjustmentFragment) {
                        TintAdjustmentFragment tintAdjustmentFragment = (TintAdjustmentFragment) mEditingState;
                        // Color 0 is stored as a fixed eight-digit string instead of going through
                        // formatColorHex.
                        if (position == 0) {
                            EditorState.tintColorHex = "#00000000";
                        } else {
                            EditorState.tintColorHex = AppUtils.formatColorHex(position);
                        }
                        tintAdjustmentFragment.updateSelectedColor();
                    }
                    ((PhotoFragment) colorListener.target).onTintIntensity(false);
                    return;
                }
                return;
            case 8:
                DispatchListener learnListener = (DispatchListener) obj;
                try {
                    // Kind 8 trims the LearnDesignFragment list and asks it for the page at
                    // position.
                    LearnDesignFragment learnDesignFragment = (LearnDesignFragment) learnListener.target;

                    learnDesignFragment.items.remove(learnDesignFragment.items.size() - 1);
                    learnDesignFragment.adapter.notifyItemRemoved(learnDesignFragment.items.size());
                    ((LearnDesignFragment) learnListener.target).onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 9:
                ViewActionListener toolsListener = (ViewActionListener) obj;
                try {
                    // Kind 9 runs the same steps on a LearnToolsFragment reached through a
                    // ViewActionListener.
                    LearnToolsFragment learnToolsFragment = (LearnToolsFragment) toolsListener.target;

                    learnToolsFragment.items.size();
                    learnToolsFragment.items.remove(learnToolsFragment.items.size() - 1);
                    learnToolsFragment.adapter.notifyItemRemoved(learnToolsFragment.items.size());
                    ((LearnToolsFragment) toolsListener.target).onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 10:
                ViewActionListener shapeListener = (ViewActionListener) obj;
                try {
                    // Kind 10 checks first: a null or empty list, or a missing adapter, ends the
                    // task with no trim and no load, so remove(-1) is never reached.
                    ArrayList shapeItems = ((ShapeListFragment) shapeListener.target).items;
                    if (shapeItems != null && shapeItems.size() > 0) {
                        ShapeListFragment shapeListFragment = (ShapeListFragment) shapeListener.target;

                        if (shapeListFragment.adapter != null) {
                            shapeListFragment.items.size();
                            shapeListFragment.items.remove(shapeListFragment.items.size() - 1);
                            shapeListFragment.adapter.notifyItemRemoved(shapeListFragment.items.size());
                            ((ShapeListFragment) shapeListener.target).onLoadMore(position, Boolean.TRUE);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 11:
                DispatchListener shapeCropListener = (DispatchListener) obj;
                try {
                    // Kind 11 applies the same guards as kind 10 to the shape crop activity's list
                    // and adapter.
                    ArrayList shapeCropItems = ((ObCShapeListActivity) shapeCropListener.target).items;
                    if (shapeCropItems != null && shapeCropItems.size() > 0) {
                        ObCShapeListActivity obCShapeListActivity = (ObCShapeListActivity) shapeCropListener.target;

                        if (obCShapeListActivity.adapter != null) {
                            obCShapeListActivity.items.remove(obCShapeListActivity.items.size() - 1);
                            obCShapeListActivity.adapter.notifyItemRemoved(obCShapeListActivity.items.size());
                            ((ObCShapeListActivity) shapeCropListener.target).onLoadMore(position, Boolean.TRUE);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 12:
                ViewActionListener patternGridListener = (ViewActionListener) obj;
                try {
                    // Kind 12 trims the PatternGridFragment list and requests the page at
                    // position.
                    PatternGridFragment patternGridFragment = (PatternGridFragment) patternGridListener.target;

                    patternGridFragment.items.size();
                    patternGridFragment.items.remove(patternGridFragment.items.size() - 1);
                    patternGridFragment.adapter.notifyItemRemoved(patternGridFragment.items.size());
                    ((PatternGridFragment) patternGridListener.target).onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 13:
                PlayerStateListener stateListener = (PlayerStateListener) obj;
                try {
                    // Kind 13 differs from the other trimming kinds: after trimming tagItems, it
                    // posts UiTask(fragment, 5) to popularTagsList and reloads tags with FALSE
                    // rather than TRUE.
                    StickerSearchFragment3 stickerSearchFragment3 = stateListener.host;

                    stickerSearchFragment3.tagItems.size();
                    stickerSearchFragment3.tagItems.remove(stickerSearchFragment3.tagItems.size() - 1);
                    stickerSearchFragment3.tagAdapter.notifyItemRemoved(stickerSearchFragment3.tagItems.size());
                    // View.post queues the UiTask rather than running it inline, so loadTags below
                    // is called before it runs.
                    stickerSearchFragment3.popularTagsList.post(new UiTask(stickerSearchFragment3, 5));
                    stickerSearchFragment3.loadTags(this.position, Boolean.FALSE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 14:
                TagSearchListener tagSearchListener = (TagSearchListener) obj;
                try {
                    // Kind 14 logs the page list size before trimming, so the logged count still
                    // includes the trailing entry.
                    Log.i("tS", "List Size : " + tagSearchListener.searchFragment.pageItems.size());
                    ArrayList pageItems = tagSearchListener.searchFragment.pageItems;
                    pageItems.remove(pageItems.size() - 1);
                    StickerSearchFragment3 searchFragment = tagSearchListener.searchFragment;
                    searchFragment.stickerAdapter.notifyItemRemoved(searchFragment.pageItems.size());
                    tagSearchListener.searchFragment.onLoadMore(this.position, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 15:
                PageLoadCallbacks fontListener = (PageLoadCallbacks) obj;
                try {
                    // Kind 15 skips everything when the font list or its adapter is null. An empty
                    // but non-null list still throws on remove(-1) and lands in the catch.
                    if (fontListener.owner.fontFamilies != null && fontListener.owner.obFontSearchFamilyAdapter != null) {
                        fontListener.owner.fontFamilies.remove(fontListener.owner.fontFamilies.size() - 1);
                        fontListener.owner.obFontSearchFamilyAdapter.notifyItemRemoved(fontListener.owner.fontFamilies.size());
                        fontListener.owner.onLoadMore(this.position, Boolean.TRUE);
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 16:
                ResultCallbackHandler tagListHandler = (ResultCallbackHandler) obj;
                try {
                    // Kind 16 has no guard: an empty tagList throws here and is caught before
                    // onLoadMore runs.
                    tagListHandler.owner.tagList.remove(tagListHandler.owner.tagList.size() - 1);
                    tagListHandler.owner.adapter.notifyItemRemoved(tagListHandler.owner.tagList.size());
                    tagListHandler.owner.onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 17:
                DispatchListener mockListener = (DispatchListener) obj;
                try {
                    int pageState = ObMockListActivity.DEFAULT_PAGE_STATE;
                    // Kind 17 logs the list size before the trailing entry is removed.
                    Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity",
                            "List Size : " + ((ObMockListActivity) mockListener.target).jsonList.size());
                    ObMockListActivity obMockListActivity = (ObMockListActivity) mockListener.target;

                    obMockListActivity.jsonList.remove(obMockListActivity.jsonList.size() - 1);
                    obMockListActivity.adapter.notifyItemRemoved(obMockListActivity.jsonList.size());
                    ((ObMockListActivity) mockListener.target).onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 18:
                StockInfoDialogListener stockListener = (StockInfoDialogListener) obj;
                try {
                    String tag = StockImageListFragment.TAG;
                    // Kind 18 trims images on the StockImageListFragment held by the listener,
                    // then requests the next page.
                    StockImageListFragment stockImageListFragment = stockListener.host;

                    stockImageListFragment.images.size();
                    DebugLog.log();
                    stockImageListFragment.images.remove(stockImageListFragment.images.size() - 1);
                    stockImageListFragment.imageAdapter.notifyItemRemoved(stockImageListFragment.images.size());
                    stockListener.host.onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 19:
                DispatchListener patternListener = (DispatchListener) obj;
                try {
                    // Kind 19 trims the PatternListFragment list and requests the page at
                    // position.
                    PatternListFragment patternListFragment = (PatternListFragment) patternListener.target;

                    patternListFragment.items.size();
                    patternListFragment.items.remove(patternListFragment.items.size() - 1);
                    patternListFragment.adapter.notifyItemRemoved(patternListFragment.items.size());
                    ((PatternListFragment) patternListener.target).onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 20:
                TagRefreshListener tagRefreshListener = (TagRefreshListener) obj;
                try {
                    // Kind 20 trims popularTags, notifies popularTagsAdapter and calls
                    // onLoadMoreTags.
                    StickerSearchFragment owner = tagRefreshListener.owner;

                    owner.popularTags.size();
                    StickerSearchFragment searchActivity = tagRefreshListener.owner;
                    ArrayList tags = searchActivity.popularTags;
                    tags.remove(tags.size() - 1);
                    tagRefreshListener.owner.popularTagsAdapter.notifyItemRemoved(searchActivity.popularTags.size());
                    tagRefreshListener.owner.onLoadMoreTags(position, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case 21:
                // Kinds 21 to 24 run the same trim-and-load steps through the private helpers
                // above.
                this.removeFooterAndReload();
                return;
            case 22:
                this.removeFooterAndRefresh();
                return;
            case 23:
                this.removeFooterAndPage();
                return;
            case 24:
                this.removeFooterAndLoad();
                return;
            case 25:
                // Kind 25 scrolls the SvgColorFragment color list to position when the list
                // exists; a null list does nothing.
                RecyclerView recyclerView = ((SvgColorFragment) obj).colorList;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(position);
                    return;
                }
                return;
            // Kind 26 passes position to cancelNotification on the foreground service held in
            // target.
            case 26:
                ((SystemForegroundService) obj).cancelNotification(position);
                return;
            default: {
                // Any kind above 26 or below 0 lands here and runs the trim-and-load steps on a
                // TextEffectListFragment.
                ActivityCallbackHandler callbackHandler = (ActivityCallbackHandler) obj;
                try {
                    TextEffectListFragment textEffectListFragment = (TextEffectListFragment) callbackHandler.target;

                    textEffectListFragment.items.size();
                    textEffectListFragment.items.remove(textEffectListFragment.items.size() - 1);
                    textEffectListFragment.adapter.notifyItemRemoved(textEffectListFragment.items.size());
                    ((TextEffectListFragment) callbackHandler.target).onLoadMore(position, Boolean.TRUE);
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            }
        }
    }
}
