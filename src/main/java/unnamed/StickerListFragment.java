/*
 * Shows one sticker catalog as a paged image grid and handles what happens when the user picks an
 * item. Arguments read in onCreate (catalog id, orientation, free flag, sticker type) drive
 * onViewCreated, which builds the grid, hands the shared items list to the adapter and requests
 * page 1 through loadPage. Later pages come through onLoadMore. loadPage switches to
 * requestCatalogFallback when no session token is stored. A tap either forwards to the
 * StickerCategoryFragment (an ad-free refresh or an interstitial ad) or shows a purchase dialog on
 * the parent fragment. onDestroyView and releaseResources null out views and helpers, so every
 * callback that may run later null-checks them first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.nra.productmarketingmaker.R;
import com.ui.fragment.sticker.sticker_options.StickerActivityPortrait;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class StickerListFragment extends BaseFragment2 implements LoadMoreListener, ItemClickListener {
    public static final int DEFAULT_STATE = 0;
    public ImageView bottomTopImage;
    public RecyclerView recyclerView;
    /**
     * orientation starts at 1, but onCreate overwrites it from the arguments, and Bundle.getInt
     * returns 0 for a missing key. openStickerEditor only acts when the value is 1.
     */
    public int catalogId, orientation = 1;
    public Activity activity54;
    public ProgressBar errorProgressBar;
    public TextView progressIndicator;
    public LinearLayout snackbarContainer;
    /**
     * Written by onItemClick and read by openStickerEditor, which ignores a blank id.
     */
    public String selectedItemId = "", selectedIndexText = "";
    /**
     * clickLocked is set by onItemClick, which then posts updateRunnable 500 ms later. While the
     * flag is true, every further tap returns at once.
     */
    public boolean isFree = false, clickLocked;
    public BackgroundAdapter adapter;
    public PurchaseDao purchaseDao;
    public ContentHelper contentHelper;
    /**
     * onViewCreated always assigns this, either to the parent's freeCatalogIds or to an empty
     * list. onResume checks it with contains(catalogId), which autoboxes to Integer, so only
     * Integer entries can match.
     */
    public ArrayList purchasedIds;
    public String categoryName = "";
    public int logoStickerType;
    public Handler handler;
    public UpdateRunnable2 updateRunnable;
    public RelativeLayout errorView, emptyView;
    /**
     * The adapter is given this same list object, so every add, remove or clear here must be
     * followed by a matching adapter notify call to keep the grid in step.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Runs the footer and loading-item cleanup first, so the list has no trailing placeholders
     * before the first-page check. When planChanged is true and the view still exists, it turns
     * off the adapter's pro label and posts UpdateRunnable2 with mode 3 onto the RecyclerView.
     */
    public static void applyRefresh(StickerListFragment fragment, int nextPage, boolean planChanged) {
        fragment.removeFooterProgress();
        fragment.removeLoadingItem();
        ArrayList source = new ArrayList<>();
        if (nextPage == 1 && (fragment.items == null || fragment.items.size() == 0)) {
            if (source.size() > 0) {
                fragment.items.addAll(source);
                fragment.adapter.notifyItemInserted(fragment.adapter.items.size());
            } else {
                fragment.updateEmptyState();
            }
        }
        if (planChanged && fragment.recyclerView != null && fragment.adapter != null) {
            fragment.adapter.showProLabel = Boolean.FALSE;
            fragment.recyclerView.post(new UpdateRunnable2(fragment, 3));
        }
    }

    /**
     * The entry is removed before notifying, and the notify index is the new size, which is the
     * removed position. For example, with 5 items, index 4 is removed and notifyItemRemoved(4) is
     * sent. If adapter is null after onDestroyView, the notify throws and is caught, but the list
     * has still shrunk.
     */
    public final void removeFooterProgress() {
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }
        if (items.size() > 0 && ListUtils.getFromEnd(1, items) == null) {
            try {
                items.remove(items.size() - 1);
                adapter.notifyItemRemoved(items.size());
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Returns without doing anything until onCreateView has bound all three views. With items
     * present, all three are hidden; with an empty list, only errorView is shown. emptyView is
     * hidden in both branches.
     */
    public final void updateEmptyState() {
        if (errorView == null || errorProgressBar == null || emptyView == null) {
            return;
        }
        if (items != null && items.size() != 0) {
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.VISIBLE);
            errorProgressBar.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Shows the message only while the activity is valid, the fragment is added and it is marked
     * visible to the user. The RecyclerView is needed as the snackbar's anchor.
     */
    public final void showSnackbar(String message) {
        if (AppUtils.isContextValid(activity54) && isAdded() && getUserVisibleHint()) {
            if (recyclerView != null) {
                AppUtils.showAnchoredSnackbar(activity54, recyclerView, snackbarContainer, message);
            }
        }
    }

    /**
     * Matches itemId against the free id array held by SessionManager. A null or empty array gives
     * false. onItemClick passes the clicked position converted to a string.
     */
    public static boolean isFreeItem(String itemId) {
        String[] ids = SessionManager.getInstance().getStickerFreeIds();
        if (ids != null && ids.length > 0) {
            ArrayList freeItems = new ArrayList<>();
            Collections.addAll(freeItems, ids);
            if (freeItems.size() > 0) {
                return freeItems.contains(itemId);
            }
        }
        return false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // onAttach always runs before onCreate, so this field is set by the time onCreate passes
        // it to PurchaseDao and ContentHelper.
        activity54 = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        purchaseDao = new PurchaseDao(activity54);
        contentHelper = new ContentHelper(activity54);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields 0, false or null. For example, without "orientation" the field
            // becomes 0 and openStickerEditor never builds its result intent.
            catalogId = bundle.getInt("catalog_id");
            orientation = bundle.getInt("orientation");
            isFree = bundle.getBoolean("is_free");
            categoryName = bundle.getString("category_name");
            logoStickerType = bundle.getInt("logo_sticker_type");
        }
        // This Handler uses the looper of the thread running onCreate, the main thread.
        // updateRunnable (mode 0) is the callback that onItemClick schedules on it.
        handler = new Handler();
        updateRunnable = new UpdateRunnable2(this, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sticker_list_new, container, false);

        recyclerView = rootView.findViewById(R.id.listAllBg);
        bottomTopImage = rootView.findViewById(R.id.imgBottomTop);
        progressIndicator = rootView.findViewById(R.id.txtProgressIndicator);
        errorView = rootView.findViewById(R.id.errorView);
        emptyView = rootView.findViewById(R.id.emptyView);
        errorProgressBar = rootView.findViewById(R.id.errorProgressBar);
        TextView labelError = rootView.findViewById(R.id.labelError);
        // The error text is a format string filled with the app name.
        labelError.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // releaseResources also runs from onDetach. A second call changes nothing, because every
        // step null-checks or only clears.
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Detaching the adapter drops the RecyclerView's reference to it before the adapter's
        // config back-reference to this fragment is cleared.
        if (adapter != null && recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        recyclerView = null;
        if (adapter != null) {
            adapter.config = null;
            adapter = null;
        }

        // Clearing the child views and the click listener lets the destroyed layout be released.
        // updateEmptyState then returns early, because these fields are null.
        if (emptyView != null) {
            emptyView.removeAllViews();
            emptyView = null;
        }

        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView.removeAllViews();
            errorView = null;
        }

        if (errorProgressBar != null) {
            errorProgressBar = null;
        }

        if (progressIndicator != null) {
            progressIndicator = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Removing the pending updateRunnable stops the click-unlock callback from firing after
     * teardown. Handler and runnable are nulled only when both are present.
     */
    public final void releaseResources() {
        // handler and runner
        if (handler != null && updateRunnable != null) {
            handler.removeCallbacks(updateRunnable);
            handler = null;
            updateRunnable = null;
        }
        if (purchaseDao != null) {
            purchaseDao = null;
        }
        if (contentHelper != null) {
            contentHelper = null;
        }
        if (items != null) {
            // Because the adapter shares this list, clearing it also empties the adapter's data.
            items.clear();
        }
        if (activity54 != null) {
            activity54 = null;
        }
    }

    @Override
    public final void onLoadMore(int nextPage, Boolean isSchedule) {
        if (recyclerView != null) {
            recyclerView.post(new UpdateRunnable2(this, 1));
        }
        if (isSchedule) {
            // loadNextPage
            loadPage(nextPage, false);
        } else {
            if (recyclerView != null) {
                recyclerView.post(new UpdateRunnable2(this, 2));
            }
        }
    }

    /**
     * Only the (int, String) overload of onItemClick does any work. This overload and the other
     * empty click and check overloads just satisfy ItemClickListener.
     */
    @Override
    public final void onItemClick(View view, int position) {

    }

    @Override
    public final void onItemClick(int position, Bundle bundle) {

    }

    @Override
    public final void onItemClick(int position, Object item) {

    }

    @Override
    public final void onItemChecked(int position, Boolean isSelected) {

    }

    @Override
    public final void onItemChecked(int position, Boolean isSelected, Object extraObject) {

    }

    /**
     * The item id and the position (as text) are stored before branching, so later steps such as
     * openStickerEditor see this tap's selection.
     */
    @Override
    public final void onItemClick(int position, String item) {
        if (clickLocked) {
            return;
        }
        clickLocked = true; // locked now
        if (handler != null && updateRunnable != null) {
            handler.postDelayed(updateRunnable, 500);
        }
        selectedItemId = item;
        selectedIndexText = String.valueOf(position);

        // Free path: the StickerCategoryFragment is looked up by its class name tag in the
        // activity's fragment manager. Ad-free buyers and builds with ads turned off get
        // refreshCurrentFragment directly. Otherwise an interstitial is shown with that fragment
        // as the listener.
        if (isFree || isFreeItem(selectedIndexText)) {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                Fragment stickerFragment = getActivity().getSupportFragmentManager().findFragmentByTag(StickerCategoryFragment.class.getName());
                if (stickerFragment != null && stickerFragment instanceof StickerCategoryFragment) {
                    StickerCategoryFragment fragment = (StickerCategoryFragment) stickerFragment;
                    // premium user
                    if (SessionManager.getInstance().isPurchasedAdFree()) {
                        fragment.refreshCurrentFragment();
                    } else {
                        if (FeatureFlags.getInstance().isAdEnabled()) {
                            if (AppUtils.isContextValid(fragment.baseActivity)) {
                                AdManager.getInstance().showInterstitialAd(fragment.baseActivity, fragment, AdPlacement.INSIDE_EDITOR, false);
                            }
                        } else {
                            fragment.refreshCurrentFragment();
                        }
                    }
                }
            }
        } else {
            // Locked path: the purchase dialog belongs to the parent fragment. A new dialog is
            // built only when none exists or the previous one is not showing, so repeated taps do
            // not stack dialogs.
            StickerCategoryFragment fragment = (StickerCategoryFragment) getParentFragment();
            if (fragment != null) {
                try {
                    if (fragment.progressDialog3 == null || !fragment.progressDialog3.isShowing()) {
                        View contactView = LayoutInflater.from(fragment.activity21).inflate(R.layout.dialog_purchase, null);
                        CardView btnWatchVideo = (CardView) contactView.findViewById(R.id.btnWatchVideo);
                        CardView btnPremium = (CardView) contactView.findViewById(R.id.btnPremium);
                        ImageView btnClose = (ImageView) contactView.findViewById(R.id.btnClose);
                        fragment.retryProgressView = (ProgressBar) contactView.findViewById(R.id.progressRewardRetry);

                        TextView dialogTitle = contactView.findViewById(R.id.dialog_title);
                        TextView txtTerms = contactView.findViewById(R.id.txtTerms);
                        TextView txtItemLabel = contactView.findViewById(R.id.txtItemLabel);
                        ImageView imgDrawable = contactView.findViewById(R.id.imgDrawable);

                        String fullText = "", redText = "", termNote = "";
                        // The parent's logoStickerType, not this fragment's, picks the texts and
                        // image: 2 selects the shape set, 3 the text-art set, and any other value
                        // the graphics set.
                        if (fragment.logoStickerType == 2) {
                            txtItemLabel.setText(fragment.getResources().getString(R.string.watchvideo_btn_text_shape));
                            fullText = fragment.getString(R.string.terms_n_cond_shape);
                            redText = fragment.getString(R.string.unlimited_shapes);
                            termNote = fragment.getString(R.string.one_free_shape);
                            imgDrawable.setImageResource(R.drawable.dialog_unlimited_shape);
                        } else if (fragment.logoStickerType == 3) {
                            txtItemLabel.setText(fragment.getResources().getString(R.string.watchvideo_btn_text_textart));
                            fullText = fragment.getString(R.string.terms_n_cond_textart);
                            redText = fragment.getString(R.string.unlimited_text_arts);
                            termNote = fragment.getString(R.string.one_free_txt_art);
                            imgDrawable.setImageResource(R.drawable.dialog_unlimited_text_art);
                        } else {
                            txtItemLabel.setText(fragment.getResources().getString(R.string.watchvideo_btn_text_graphic));
                            fullText = fragment.getString(R.string.terms_n_cond_graphics);
                            redText = fragment.getString(R.string.unlimited_graphics);
                            termNote = fragment.getString(R.string.one_free_graphics);
                            imgDrawable.setImageResource(R.drawable.dialog_unlimited_graphics);
                        }
                        String emptySpace = fragment.getString(R.string.term_note_temp);
                        dialogTitle.setText(redText);
                        // font style part
                        SpannableString str = new SpannableString(fullText);
                        // Red and bold are applied to the first occurrence of the term_note string
                        // in fullText. Bold is also applied to a range starting one character past
                        // the length of term_note_temp. For example, with a 10-character
                        // placeholder and a 12-character note, that range covers 11 to 23. If
                        // term_note is absent, indexOf returns -1 and setSpan throws, so the catch
                        // falls back to plain text.
                        if (str.length() > 0) {
                            String subText2 = fragment.getString(R.string.term_note);
                            try {
                                str.setSpan(new ForegroundColorSpan(Color.RED), fullText.indexOf(subText2), fullText.indexOf(subText2) + subText2.length(), 0);
                                str.setSpan(new StyleSpan(Typeface.BOLD), emptySpace.length() + 1, emptySpace.length() + termNote.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                str.setSpan(new StyleSpan(Typeface.BOLD), fullText.indexOf(subText2), fullText.indexOf(subText2) + subText2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                txtTerms.setText(str);
                            } catch (Throwable t) {
                                txtTerms.setText(fullText);
                                t.printStackTrace();
                            }
                        } else {
                            txtTerms.setText(fullText);
                        }

                        // The dialog is stored on the parent before it is shown, so the parent and
                        // its button listeners can reach it.
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(fragment.activity21);
                        dialogBuilder.setView(contactView);
                        fragment.progressDialog3 = dialogBuilder.create();
                        if (AppUtils.isContextValid(fragment.activity21)) {
                            fragment.progressDialog3.show();
                        }
                        // The window background is made transparent so only the inflated layout
                        // draws. Touches outside the dialog do not dismiss it, so it closes only
                        // through its buttons.
                        if (fragment.progressDialog3.getWindow() != null) {
                            fragment.progressDialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        fragment.progressDialog3.setCanceledOnTouchOutside(false);
                        // The close, premium and watch-video buttons all get listeners bound to
                        // the parent fragment. The watch-video listener also receives the close
                        // button.
                        btnClose.setOnClickListener(new EditorMenuClickListener(fragment, 0));
                        btnPremium.setOnClickListener(new EditorMenuClickListener(fragment, 1));
                        btnWatchVideo.setOnClickListener(new ClickDispatcher(13, fragment, btnClose));
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Because the result starts from isFree with an OR, the flag can only change from false to
        // true here. For example, with isFree false, purchasedIds [12] and catalogId 12, the
        // result is true. The adapter then switches to premium and redraws every cell.
        boolean isFreeToUse = isFree || SessionManager.getInstance().isPurchasedAdFree() || (purchasedIds != null && purchasedIds.size() > 0 && purchasedIds.contains(catalogId));
        if (isFreeToUse != isFree) {
            isFree = isFreeToUse;
            Bundle args = getArguments();
            if (args != null) {
                // Writing the flag back into the arguments keeps the unlocked state if the
                // fragment is recreated from its arguments.
                args.putBoolean("is_free", isFree);
            }
            // refresh adapter
            if (adapter != null) {
                adapter.isPremium = isFree;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every branch of this block leaves purchasedIds non-null, which onResume relies on
        // through its own null check.
        if (AppUtils.isContextValid(getActivity()) && isAdded()) {
            Fragment stickerFragment = getActivity().getSupportFragmentManager().findFragmentByTag(StickerCategoryFragment.class.getName());
            if (stickerFragment != null && stickerFragment instanceof StickerCategoryFragment) {
                ArrayList releasedIds = ((StickerCategoryFragment) stickerFragment).freeCatalogIds;
                if (releasedIds != null && releasedIds.size() > 0) {
                    purchasedIds = releasedIds;
                } else {
                    purchasedIds = new ArrayList<>();
                }
            } else {
                purchasedIds = new ArrayList<>();
            }
        } else {
            purchasedIds = new ArrayList<>();
        }
        if (bottomTopImage != null) {
            bottomTopImage.setOnClickListener(new ResetClickListener(this, 0));
        }
        if (errorView != null) {
            errorView.setOnClickListener(new ResetClickListener(this, 1));
        }
        // three columns on phones in portrait, five otherwise
        if (recyclerView != null && AppUtils.isContextValid(activity54) && isAdded()) {
            GridLayoutManager layoutManager = null;
            if (getResources().getBoolean(R.bool.isTablet)) {
                if (AppUtils.isContextValid(activity54) && isAdded()) {
                    layoutManager = new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false);
                }
            } else {
                final int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (AppUtils.isContextValid(activity54) && isAdded()) {
                        layoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
                    }
                } else {
                    if (AppUtils.isContextValid(activity54) && isAdded()) {
                        layoutManager = new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false);
                    }
                }
            }
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }

            Activity activity = activity54;
            final ArrayList imageList = items;
            RecyclerView listView = recyclerView;
            // The adapter's temporary list is cleared and then replaced by the fragment's items
            // list, so both objects share one list from here on.
            ImageLoader2 imageLoader = new ImageLoader2(activity.getApplicationContext());
            BackgroundAdapter backgroundAdapter = new BackgroundAdapter(2);
            ArrayList initialItems = backgroundAdapter.items = new ArrayList<>();
            backgroundAdapter.itemHeight = 0.0F;
            backgroundAdapter.itemWidth = 0.0F;
            backgroundAdapter.selectedImageId = "";
            backgroundAdapter.showProLabel = Boolean.TRUE;
            backgroundAdapter.showLoadMore = Boolean.FALSE;
            backgroundAdapter.spanCount = 1;
            backgroundAdapter.imageLoader = imageLoader;
            initialItems.clear();
            backgroundAdapter.items = imageList;

            if (listView != null) {
                // span lookup and paging on the grid layout manager
                GridLayoutManager gridLayoutManager = (GridLayoutManager) listView.getLayoutManager();
                if (gridLayoutManager != null) {
                    gridLayoutManager.setSpanSizeLookup(new GridItemSpanLookup(backgroundAdapter, gridLayoutManager, 6));

                    PagingScrollListener scrollListener = new PagingScrollListener(backgroundAdapter, gridLayoutManager, 17);
                    listView.addOnScrollListener(scrollListener);
                }
            }

            // Cell width comes from the screen width, the density and the column count matching
            // the grid above. The height is set equal to the width, giving square cells. When the
            // width is 0 or the activity is invalid, both sizes stay 0.
            if (AppUtils.isContextValid(activity)) {
                final float widthInPixels = ScreenUtils.getScreenWidth(activity),
                        density = ScreenUtils.getDensity(activity);

                if (getResources().getBoolean(R.bool.isTablet)) {
                    if (widthInPixels > 0) backgroundAdapter.itemWidth = ListUtils.calculateItemSize(48.0F, density, widthInPixels, 5.0F);
                } else {
                    final int orientation = activity.getResources().getConfiguration().orientation;
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        if (widthInPixels > 0) backgroundAdapter.itemWidth = ListUtils.calculateItemSize(32.0F, density, widthInPixels, 3.0F);
                    } else {
                        if (widthInPixels > 0) backgroundAdapter.itemWidth = ListUtils.calculateItemSize(48.0F, density, widthInPixels, 5.0F);
                    }
                }
                backgroundAdapter.itemHeight = backgroundAdapter.itemWidth;
            }

            // The adapter's isPremium, config, tracker and clickHelper fields are pointed at this
            // fragment's state. Clicks then come back to onItemClick.
            adapter = backgroundAdapter;
            adapter.isPremium = isFree;
            adapter.config = this;
            recyclerView.setAdapter(adapter);
            adapter.tracker = new ViewCallbackAdapter(this, 14);
            adapter.clickHelper = this;
        }

        // The list is emptied on every view creation, so returning to this fragment reloads from
        // page 1. Notifying before loadPage keeps the adapter from showing stale rows.
        items.clear();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // load the first page
        loadPage(1, false);
    }

    /**
     * Checks the last entry, then the one before it, for an image id of -11, and removes only the
     * first match. For example, in [a, b, X(-11), null], X is removed and notifyItemRemoved(2) is
     * sent, since the size after removal is 3. Any cast or unboxing error is caught and printed.
     */
    public final void removeLoadingItem() {
        try {
            if (items.size() > 0) {
                if (items.get(items.size() - 1) != null && ((StickerItem2) items.get(items.size() - 1)).getImgId() != null && ((StickerItem2) items.get(items.size() - 1)).getImgId() == -11) {
                    items.remove(items.size() - 1);
                    adapter.notifyItemRemoved(items.size());
                } else {
                    if (items.size() > 1) {
                        if (items.get(items.size() - 2) != null && ((StickerItem2) items.get(items.size() - 2)).getImgId() != null && ((StickerItem2) items.get(items.size() - 2)).getImgId() == -11) {
                            items.remove(items.size() - 2);
                            adapter.notifyItemRemoved(items.size() - 1);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Without a session token, the call goes straight to requestCatalogFallback, and no catalog
     * request is made.
     */
    public final void loadPage(final Integer page, final Boolean showProgress) {
        removeLoadingItem();
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }
        final String URL = ApiEndpoints.imagesByCatalogIdV2Url;
        final String sessionToken = SessionManager.getInstance().getSessionToken();
        if (sessionToken == null || sessionToken.length() == 0) {
            requestCatalogFallback(page, showProgress);
            return;
        }
        final CatalogRequest catalogRequest = new CatalogRequest();
        catalogRequest.setPage(page);
        // Each page asks for 40 items. The cache flag sent to the server mirrors the session's API
        // caching setting.
        catalogRequest.setItemCount(40);
        catalogRequest.setCatalogId(catalogId);
        catalogRequest.setIsCacheEnable(SessionManager.getInstance().isApiCachingEnabled() ? 1 : 0);
        final String REQUEST_JSON = AssetUtils.getGson().toJson(catalogRequest, CatalogRequest.class);

        // The indicator appears for an explicit showProgress request, or for the very first load
        // of an empty list. A null showProgress throws on unboxing.
        if (showProgress || (page == 1 && items.size() == 0)) {
            if (progressIndicator != null) progressIndicator.setVisibility(View.VISIBLE);
        }
        if (adapter != null) {
            adapter.showLoadMore = Boolean.FALSE;
        }
        // generate header
        final Map mHeaders = new HashMap<>();
        mHeaders.put("Authorization", "Bearer " + sessionToken);

        // The page number travels inside both listeners, so the response handlers know which page
        // came back.
        JsonRequest jsonRequest = new JsonRequest(URL, REQUEST_JSON, CatalogResponse4.class, mHeaders,
                new PageSuccessListener2(this, page), new VolleyErrorListener(this, page, showProgress));
        // The request is only queued while the activity is valid and the fragment is added.
        // Otherwise it is built and silently dropped.
        if (AppUtils.isContextValid(activity54) && isAdded()) {
            jsonRequest.addRequestInfo("api_name", URL);
            jsonRequest.addRequestInfo("request_json", REQUEST_JSON);

            jsonRequest.setShouldCache(true);
            if (SessionManager.getInstance().isApiCachingEnabled()) {
                // one day caching
                jsonRequest.setCacheExpiry(86400000L);
            } else {
                // With caching off, any stored entry for this request's key is invalidated (the
                // second argument is false). The response cached just before therefore does not
                // serve this load.
                ViewMathUtils.getVolleyCache(activity54).invalidate(jsonRequest.getCacheKey(), false);
            }
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ViewMathUtils.registerRequestListener(activity54, jsonRequest);
        }
    }

    // used when no session token is stored
    public final void requestCatalogFallback(final int page, final Boolean showProgress) {
        String baseUrl = ApiEndpoints.guestLoginUrl;
        final JsonRequest<CatalogModel> request = new JsonRequest<>(baseUrl, "{}", CatalogModel.class, null,
                new CatalogSuccessListener2(this, page, showProgress), new CatalogErrorListener(this));
        if (AppUtils.isContextValid(activity54) && isAdded()) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ViewMathUtils.registerRequestListener(activity54, request);
        }
    }

    /**
     * Acts only with a valid activity, a non-blank selectedItemId and orientation 1. It returns
     * RESULT_OK with the selected id under the first extra key, the given sticker type, a gallery
     * flag of false and the orientation, then finishes the activity.
     */
    public final void openStickerEditor(int logoStickerType) {
        if (AppUtils.isContextValid(activity54)) {
            if (selectedItemId != null && !selectedItemId.trim().isEmpty()) {
                if (orientation == 1) {
                    Intent returnIntent = new Intent(activity54, StickerActivityPortrait.class);
                    returnIntent.putExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4", selectedItemId);
                    returnIntent.putExtra("logo_sticker_type", logoStickerType);
                    returnIntent.putExtra("is_galley_sticker_click", false);
                    returnIntent.putExtra("orientation", orientation);
                    activity54.setResult(Activity.RESULT_OK, returnIntent);
                    activity54.finish();
                }
            }
        }
    }

}
