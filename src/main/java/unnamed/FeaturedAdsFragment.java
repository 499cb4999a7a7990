/*
 * Shows featured in-house ads: a horizontal list backed by firstFiveItems, a vertical list backed
 * by otherItems, and a slider pager over both lists combined. onViewCreated attaches one
 * AdCardAdapter to each list and calls fetchAds, which queues a JSON request through Volley. The
 * reply goes to ProductsResponseListener or FeaturedAdsErrorListener. populateAds rebuilds
 * allItems for the slider and keeps eventListener registered on eventBus once. updateEmptyState
 * switches between the error view and the lists. onPause and onResume unregister and re-register
 * the listener, onDestroyView drops views and empties the lists, and onDestroy and onDetach
 * release the remaining state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.talrono.obinhouseads.ui.view.ObAdsMyCardView;
import com.talrono.obinhouseads.ui.view.ObAdsMyViewPager;

import java.util.ArrayList;

public class FeaturedAdsFragment extends BaseAdsFragment {

    /**
     * Static, so releaseResources setting it to null affects every instance.
     */
    public static String TAG = "LN";
    public Activity activity;
    public ObAdsMyViewPager viewPager;
    public RecyclerView firstFiveList;
    public RecyclerView otherItemList;
    public RelativeLayout errorView;
    public LinearLayout listItemLayer;
    public RelativeLayout sliderView;
    public RelativeLayout emptyView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar errorProgressBar;

    /**
     * firstFiveItems and otherItems are handed to the two list adapters in onViewCreated; allItems
     * is the concatenation that populateAds builds for the slider.
     */
    public ArrayList firstFiveItems = new ArrayList<>();
    public ArrayList otherItems = new ArrayList<>();
    public ArrayList allItems = new ArrayList<>();
    public AdCardAdapter featuredAdapter;
    public AdCardAdapter otherAdapter;
    public int selectedIndex = -1;
    // Page of the slider that the auto scroll shows next.
    public int currentPage;
    public JsonIdSource adsManager;
    public PlaceholderHelper placeholderHelper;
    public MarketingCardPagerAdapter adapter;
    public ObAdsMyCardView cardView;

    /**
     * listenerAttached becomes 1 once populateAds has registered a newly created eventListener.
     * The first-time path never registers again while it is 1.
     */
    public HandlerHolder eventBus = new HandlerHolder(4);
    public ReleaseTask eventListener;
    public int listenerAttached = 0;


    /**
     * Static and keyed only on firstFiveItems: with no items it shows the error view and hides the
     * lists; otherwise it shows the lists and hides the error view and its progress bar. It does
     * nothing once onDestroyView has nulled either view.
     */
    public static void updateEmptyState(FeaturedAdsFragment featuredAdsFragment) {
        if (featuredAdsFragment.listItemLayer != null && featuredAdsFragment.errorView != null) {
            if (featuredAdsFragment.firstFiveItems.size() == 0) {
                featuredAdsFragment.errorView.setVisibility(View.VISIBLE);
                featuredAdsFragment.listItemLayer.setVisibility(View.GONE);
            } else {
                featuredAdsFragment.errorView.setVisibility(View.GONE);
                featuredAdsFragment.listItemLayer.setVisibility(View.VISIBLE);
                featuredAdsFragment.errorProgressBar.setVisibility(View.GONE);
            }
        }
    }


    public FeaturedAdsFragment() {
    }

    /**
     * Reached from both onDestroy and onDetach. It clears and nulls all three lists, drops the bus
     * and the listener references, and resets the counters, so each null check lets the second
     * call pass harmlessly.
     */
    public final void releaseResources() {
        if (this.activity != null) {
            this.activity = null;
        }
        if (TAG != null) {
            TAG = null;
        }
        if (this.firstFiveItems != null) {
            this.firstFiveItems.clear();
            this.firstFiveItems = null;
        }
        if (this.otherItems != null) {
            this.otherItems.clear();
            this.otherItems = null;
        }
        if (this.allItems != null) {
            this.allItems.clear();
            this.allItems = null;
        }
        if (this.selectedIndex != 0) {
            this.selectedIndex = 0;
        }
        if (this.eventBus != null) {
            this.eventBus = null;
        }
        if (this.eventListener != null) {
            this.eventListener = null;
        }
        if (this.listenerAttached != 0) {
            this.listenerAttached = 0;
        }
    }


    /**
     * Runs only after onCreate has built adsManager. allItems is cleared and refilled with the
     * first-five items followed by the others, so 5 featured and 3 other items give 8 slider pages
     * in that order. With items present, the slider is shown with a fresh pager adapter and the
     * listener is registered. With none, the placeholders are cleared and the slider is hidden.
     */
    public final void populateAds() {

        ErrorLogger.log();
        if (adsManager != null) {
            allItems.clear();
            ArrayList items = allItems;
            // The slider pages through the featured apps that the lists below show.
            ArrayList savedItems = new ArrayList<>(firstFiveItems);
            savedItems.addAll(otherItems);
            ErrorLogger.log();
            items.addAll(savedItems);
            allItems.size();
            ErrorLogger.log();
            if (allItems.size() > 0) {

                if (this.sliderView != null) {
                    this.sliderView.setVisibility(View.VISIBLE);
                }
                adapter = new MarketingCardPagerAdapter(this.activity, allItems, new ImageLoader2(this.activity), 1);
                viewPager.setAdapter(adapter);

                ErrorLogger.log();
                // register the listener, re-registering it if one already exists
                try {
                    // An existing listener is unregistered before registering again, so repeated
                    // populateAds calls leave at most one registration.
                    if (this.eventListener != null && this.eventBus != null) {
                        ErrorLogger.log();
                        eventBus.unregister(eventListener);
                        eventBus.register(eventListener);
                    } else {
                        this.eventListener = new ReleaseTask(this, 19);
                        if (this.eventBus != null && this.listenerAttached == 0) {
                            eventBus.register(this.eventListener);
                            this.listenerAttached = 1;
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                ErrorLogger.log();


                if (adsManager != null) {
                    // This list is created empty and nothing is added to it, so the size check
                    // fails and clearApps runs.
                    ArrayList all = new ArrayList<>();


                    all.size();
                    ErrorLogger.log();
                    if (all.size() > 0) {


                        all.toString();
                        ErrorLogger.log();

                        for (AppInfo appInfo : (ArrayList<AppInfo>) all) {
                            placeholderHelper.addApp(appInfo);
                        }
                    } else {

                        placeholderHelper.clearApps();
                    }
                } else {
                    ErrorLogger.log();

                }
                if (this.sliderView != null) {
                    this.sliderView.setVisibility(View.GONE);
                }
                ErrorLogger.log();
            }
        }
    }


    /**
     * showProgress picks the indicator: true shows the error-view progress bar (retry), false shows the
     * swipe-refresh spinner (first load). Results arrive in ProductsResponseListener or
     * FeaturedAdsErrorListener.
     */
    public final void fetchAds(boolean showProgress) {
        if (showProgress) {
            if (errorProgressBar != null) {
                errorProgressBar.setVisibility(View.VISIBLE);
            }
        } else if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(true);
        }
        FeaturedAdsRequest featuredAdsRequest = new FeaturedAdsRequest();
        // The app id comes from preferences and defaults to 0. The platform id is parsed from a
        // string resource, so a non-numeric value throws NumberFormatException.
        featuredAdsRequest.setAppId(SessionManager.getInstance().preferences.getInt("app_id", 0));
        featuredAdsRequest.setPlatform(Integer.valueOf(getResources().getString(StringRes.plateform_id)));
        String json = new Gson().toJson((Object) featuredAdsRequest, FeaturedAdsRequest.class);
        ErrorLogger.log();
        JsonRequest jsonRequest = new JsonRequest(ApiEndpoints.adsEndpoint, json, FeaturedAdsResponse.class, null, new ProductsResponseListener(this), new FeaturedAdsErrorListener(this));

        // Nothing is queued when the activity is not valid, and the progress indicator shown above
        // is then left as it is.
        if (ConnectivityUtils.isContextValid(activity)) {
            jsonRequest.putExtra("api_name", ApiEndpoints.adsEndpoint);
            jsonRequest.putExtra("request_json", json);
            jsonRequest.setShouldCache(true);
            // Caching is enabled, but the stored entry is invalidated with fullExpire false.
            // Volley then treats it as soft-expired: it can deliver the cached reply and still
            // fetch a fresh one.
            TypedHolder.getInstance(activity).getRequestQueue().getCache().invalidate(jsonRequest.getCacheKey(), false);

            // First attempt times out after 60000 ms. The single retry waits 60000 + 60000 × 1.0 =
            // 120000 ms.
            jsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
            TypedHolder.getInstance(activity).addToQueue(jsonRequest);
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Takes the activity from the inherited baseActivity field rather than the context
        // argument. onCreate depends on this field being set here first.
        this.activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.adsManager = new JsonIdSource(this.activity);
        this.placeholderHelper = new PlaceholderHelper(this.activity);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutRes.ob_ads_fragment_apps, viewGroup, false);
        this.cardView = inflate.findViewById(ViewIds.layoutFHostFront);
        this.viewPager = inflate.findViewById(ViewIds.pagerAdvertise);
        this.sliderView = inflate.findViewById(ViewIds.sliderView);
        this.listItemLayer = inflate.findViewById(ViewIds.listItemLayer);
        this.otherItemList = inflate.findViewById(ViewIds.listOtherItemFeatured);
        this.firstFiveList = inflate.findViewById(ViewIds.listFirstFiveItemFeatured);
        this.errorProgressBar = inflate.findViewById(ViewIds.errorProgressBar);


        this.swipeRefreshLayout = inflate.findViewById(ViewIds.swipeRefresh);
        // Pull-to-refresh is disabled; the layout still serves as the spinner that fetchAds(false)
        // turns on.
        this.swipeRefreshLayout.setEnabled(false);
        this.errorView = inflate.findViewById(ViewIds.errorView);
        this.emptyView = inflate.findViewById(ViewIds.emptyView);
        ((TextView) inflate.findViewById(ViewIds.labelError)).setText(String.format(getString(StringRes.err_error_list), getString(StringRes.app_name)));


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        this.firstFiveList.setLayoutManager(layoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.otherItemList.setLayoutManager(linearLayoutManager);
        this.otherItemList.setNestedScrollingEnabled(false);

        // With clipping off, the pager's neighbouring pages may draw outside its bounds.
        viewPager.setClipChildren(false);

        return inflate;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        ErrorLogger.log();
        releaseResources();
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ErrorLogger.log();
        // Adapters and their callbacks are detached before the views are dropped. The lists are
        // emptied at the end but kept as objects, so a later onResume finds allItems empty and
        // runs populateAds again.
        if (this.viewPager != null) {
            this.viewPager.setAdapter(null);
        }

        if (this.adapter != null) {
            this.adapter = null;
        }
        if (this.firstFiveList != null) {
            this.firstFiveList.setAdapter(null);
        }

        if (this.featuredAdapter != null) {
            this.featuredAdapter.callback = null;
            this.featuredAdapter = null;
        }
        if (this.otherItemList != null) {
            this.otherItemList.setAdapter(null);
        }

        if (this.otherAdapter != null) {
            this.otherAdapter.callback = null;
            this.otherAdapter = null;
        }


        // remove listener
        if (eventListener != null && this.eventBus != null) {
            this.eventBus.unregister(this.eventListener);
        }
        if (this.sliderView != null) {
            this.sliderView.removeAllViews();
            this.sliderView = null;
        }

        if (this.emptyView != null) {
            this.emptyView = null;
        }

        if (this.errorView != null) {
            this.errorView.setOnClickListener(null);
            this.errorView = null;
        }
        if (this.errorProgressBar != null) {
            this.errorProgressBar = null;
        }
        if (this.listItemLayer != null) {
            this.listItemLayer.removeAllViews();
            this.listItemLayer = null;
        }
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.removeAllViews();
            this.swipeRefreshLayout.setOnRefreshListener(null);
            this.swipeRefreshLayout = null;
        }

        if (this.firstFiveItems != null) {
            this.firstFiveItems.clear();
        }

        if (this.otherItems != null) {
            this.otherItems.clear();
        }

        if (this.allItems != null) {
            this.allItems.clear();
        }
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        ErrorLogger.log();
        releaseResources();
    }


    @Override
    public final void onPause() {
        super.onPause();

        // Unregisters while paused; onResume registers again, through populateAds when allItems
        // is empty and directly otherwise.
        if (this.eventBus != null && this.eventListener != null) {
            this.eventBus.unregister(this.eventListener);
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        ErrorLogger.log();
        // An empty allItems goes through populateAds, which registers only when items exist;
        // otherwise the listener removed in onPause is registered directly.
        if (this.allItems != null && this.allItems.size() == 0) {
            ErrorLogger.log();
            populateAds();
        } else {
            ErrorLogger.log();
            if (this.eventBus != null && this.eventListener != null) {
                this.eventBus.register(this.eventListener);
            }
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ErrorLogger.log();
        super.onViewCreated(view, bundle);

        if (this.cardView != null) {
            this.cardView.setDefaultAspectRatio();
        }

        // The swipe spinner cycles through these three colours.
        this.swipeRefreshLayout.setColorSchemeColors(ColorUtils2.getColor(this.activity, ColorRes.obAdsColorStart), ColorUtils2.getColor(this.activity, ColorRes.colorAccent), ColorUtils2.getColor(this.activity, ColorRes.obAdsColorEnd));

        // Adapters are attached only when the activity is valid, but fetchAds runs either way.
        if (ConnectivityUtils.isContextValid(this.activity)) {
            if (this.firstFiveList != null) {
                this.featuredAdapter = new AdCardAdapter(new ImageLoader2(this.activity), this.firstFiveItems, 0);
                this.firstFiveList.setAdapter(this.featuredAdapter);
                this.featuredAdapter.callback = new DispatchListener(this, 10);
            }
            if (this.otherItemList != null) {
                this.otherAdapter = new AdCardAdapter(new ImageLoader2(this.activity), this.otherItems, 1);
                otherItemList.setAdapter(this.otherAdapter);
                this.otherAdapter.callback = new ListenerAdapter(this, 9);
            }

        }
        // false selects the swipe spinner, not the error-view progress bar.
        fetchAds(false);
        errorView.setOnClickListener(new ClickDispatcher2(this,20));

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
