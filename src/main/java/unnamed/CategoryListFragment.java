/*
 * Shows catalog categories in a RecyclerView, led by a synthetic custom design entry, and opens
 * either a catalog screen or a new-design screen when an entry is tapped. onAttach captures the
 * host activity and the sub-category id, and onCreate builds the local catalog store and helper
 * from that activity. onCreateView looks up the views, and onViewCreated builds the gradient
 * palette and adapter, then fills the list from the local store. The categories list is shared by
 * reference with the adapter, so changing it in place and notifying the adapter updates the
 * screen. Network fetches queue Volley requests whose listeners receive this fragment, and the
 * destroy and detach callbacks drop view and activity references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BusinessCardMainActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryListFragment extends BaseFragment2 implements ItemClickListener {
    /**
     * Local catalog store that onViewCreated reads; it is created in onCreate and set to null
     * again in onDestroy and onDetach.
     */
    public CatalogSyncRepository categoryStore;
    public RecyclerView recyclerView;
    public TagAdapter categoryAdapter;
    /**
     * The adapter receives this same list object as its items, so it must be changed in place,
     * never replaced; final keeps the reference fixed. After onViewCreated runs, index 0 holds the
     * custom design entry.
     */
    public final ArrayList<CatalogItem> categories = new ArrayList<>();
    /**
     * Paired by index with endColors. onViewCreated appends 12 entries to each list and
     * onDestroyView clears both, so each new view starts from an empty palette instead of doubling
     * it.
     */
    public final ArrayList<String> startColors = new ArrayList<>();
    public final ArrayList<String> endColors = new ArrayList<>();
    public RelativeLayout emptyView;
    public ContentHelper helper;
    public RelativeLayout errorView;
    public ProgressBar progressBar;
    public LinearLayout searchLayout;
    public AutoCompleteTextView searchInput;
    public ImageView clearButton;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Sub-category sent with the signed-in catalog request; onAttach parses it from a string
     * resource.
     */
    public int subCategoryId = 0;
    /**
     * Activity captured in onAttach and set to null in onDestroy or onDetach, which is why most
     * methods test it with AppUtils.isContextValid before using it.
     */
    public Activity hostActivity;

    /**
     * This list uses only the object-based click callback; this and the next two ItemClickListener
     * callbacks do nothing.
     */
    @Override
    public final void onItemClick(View v, int position) {
    }

    @Override
    public final void onItemClick(int position, String title) {
    }

    @Override
    public final void onItemClick(int position, Bundle bundle) {
    }

    /**
     * catalogId -1 marks the synthetic custom design entry added in onViewCreated and opens the
     * size picker of a new design (fragment host code 2) instead of a catalog.
     */
    @Override
    public final void onItemClick(int position, Object item) {
        try {
            // An item that is not a CatalogItem throws ClassCastException here, and the outer
            // catch prints it, so the tap does nothing.
            CatalogItem categories = (CatalogItem)item;
            if(categories.getCatalogId() != -1){
                int categoryId = categories.getCatalogId();
                try {
                    // The catalog screen opens only while the host is valid; otherwise the tap is
                    // ignored.
                    if (AppUtils.isContextValid(hostActivity)) {
                        Intent intent=new Intent(hostActivity, BusinessCardMainActivity.class);
                        // The chosen catalog id is passed under the key catalog_id.
                        intent.putExtra("catalog_id",categoryId);
                        startActivity(intent);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }else {
                Intent intent=new Intent(hostActivity, BaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
                startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes a message to the host only when all three conditions hold: the host is valid, the
     * fragment is still added, and the host is a NEWBusinessCardMainActivity. Any other host gets
     * nothing.
     */
    public static void sendToActivity(CategoryListFragment fragment, String message) {
        if (AppUtils.isContextValid(fragment.hostActivity)) {
            if (fragment.isAdded()) {
                Activity activity = fragment.hostActivity;
                if (activity instanceof NEWBusinessCardMainActivity) {
                    ((NEWBusinessCardMainActivity) activity).showMessage(message);
                }
            }
        }
    }

    /**
     * Posts an empty JSON object to ApiEndpoints.guestLoginUrl and expects a CatalogModel back.
     * CatalogResponseListener receives this fragment and the isSwipeRefresh flag, and
     * CatalogErrorListener handles failures. The request is always built, but it is queued only
     * while the host is valid.
     */
    public final void fetchPublicCategories(final boolean isSwipeRefresh) {
        try {
            Request jsonRequest = new JsonRequest(ApiEndpoints.guestLoginUrl, "{}",
                    CatalogModel.class, null,
                    new CatalogResponseListener(this, isSwipeRefresh),
                    new CatalogErrorListener(this));
            if (AppUtils.isContextValid(hostActivity)) {
                // Caching is turned off, so every fetch goes to the server.
                jsonRequest.setShouldCache(false);
                // One retry with the default backoff multiplier, timeout taken from ApiEndpoints.
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis.intValue(), 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The request queue is obtained through the host's application context.
                TypedHolder.getInstance(hostActivity.getApplicationContext()).addToQueue(jsonRequest);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * A signed-in session sends the sub-category id, last sync time and cache flag as JSON with a
     * bearer header to the catalog-by-sub-category endpoint. CategoryResponseListener and
     * CategoryErrorListener handle the reply. Without a token, the call goes to
     * fetchPublicCategories with the same flag.
     */
    public final void fetchUserCategories(final boolean isSwipeRefresh) {
        try {
            String token = SessionManager.getInstanceG().getSessionToken();
            // A null token or a token of length 0 takes the public path.
            if (token == null || token.length() == 0) {
                fetchPublicCategories(isSwipeRefresh);
            } else {

                // Only a swipe-triggered fetch shows the refresh spinner. The null check matters
                // because swipeRefresh is cleared in onDestroyView.
                if (isSwipeRefresh) {
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(true);
                    }
                }

                CatalogRequest catalogRequest = new CatalogRequest();
                catalogRequest.setSubCategoryId(subCategoryId);
                // The last sync time defaults to "0" when nothing is stored under
                // category_last_sync.
                catalogRequest.setLastSyncTime(SessionManager.getInstanceG().preferences.getString("category_last_sync", "0"));
                // The boolean caching setting is sent as 1 or 0.
                catalogRequest.setIsCacheEnable((SessionManager.getInstanceG().isApiCachingEnabled()) ? 1 : 0);

                String jsonString = new Gson().toJson(catalogRequest, CatalogRequest.class);

                HashMap<String, String> headers = new HashMap<>();
                // The header value is "Bearer " followed by the token; for example, token abc
                // gives "Bearer abc".
                headers.put("Authorization", "Bearer " + token);

                // In this request the isSwipeRefresh flag goes to the error listener, whereas the
                // public fetch gives it to the response listener.
                Request jsonRequest = new JsonRequest(ApiEndpoints.catalogBySubCategoryIdWithLastSyncTimeUrl, jsonString,
                        CategoryListResponse.class, headers,
                        new CategoryResponseListener(this),
                        new CategoryErrorListener(this, isSwipeRefresh));

                if (AppUtils.isContextValid(hostActivity)) {
                    jsonRequest.setShouldCache(false);
                    jsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis.intValue(), 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    TypedHolder.getInstance(hostActivity.getApplicationContext()).addToQueue(jsonRequest);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Shows the search bar and hides the error view and progress bar. It returns early before
     * onCreateView, after onDestroyView or when the host is invalid. The recycler's own visibility
     * is left as it is.
     */
    public final void showList() {
        if (errorView == null || progressBar == null) return;

        if (!AppUtils.isContextValid(hostActivity)) return;

        // Visibility changes only when searchLayout exists, even though errorView and progressBar
        // have already been checked.
        if (searchLayout != null) {
            searchLayout.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the list once it holds at least two entries. Otherwise it hides the search bar, the
     * progress bar and emptyView and shows the error view. It returns early if any of those views
     * is null.
     */
    public final void showEmpty() {
        if (categories != null) {
            int categoryCount = categories.size();
            // A count of 1 means only the custom design entry is present and still counts as
            // empty. A count of 2, the custom entry plus one catalog, shows the list.
            if (categoryCount >= 2) {
                showList();
                return;
            }
        }

        if (errorView == null || progressBar == null || emptyView == null) return;

        if (searchLayout != null) {
            searchLayout.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Checked shows emptyView in place of the recycler, and unchecked brings the recycler back.
     * The call is ignored once either view has been cleared.
     */
    @Override
    public final void onItemChecked(int position, Boolean isChecked) {
        if (emptyView == null || recyclerView == null) return;
        if (isChecked) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * hostActivity comes from baseActivity set by the superclass, which must already be done by
     * super.onAttach.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = baseActivity;

        // Integer.valueOf throws NumberFormatException if the resource text is not a whole number.
        // getString works here because the fragment is attached by this point.
        subCategoryId = Integer.valueOf(getString(R.string.sticker_sub_cat_id));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both objects are built from hostActivity, so they depend on onAttach having run first,
        // which the fragment lifecycle provides.
        categoryStore = new CatalogSyncRepository(hostActivity);
        helper = new ContentHelper(hostActivity);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_category_list, container, false);
        recyclerView = (RecyclerView)view.findViewById(R.id.listAllCategory);
        emptyView = (RelativeLayout)view.findViewById(R.id.emptyView);
        searchLayout = (LinearLayout)view.findViewById(R.id.laySearch);
        searchInput = (AutoCompleteTextView)view.findViewById(R.id.searchIP);
        swipeRefresh = (SwipeRefreshLayout)view.findViewById(R.id.swipeRefresh);
        // Pull-to-refresh starts disabled, though onViewCreated still installs its listener and
        // colors.
        swipeRefresh.setEnabled(false);
        clearButton = (ImageView) view.findViewById(R.id.btn_clear);
        errorView = (RelativeLayout)view.findViewById(R.id.errorView);
        TextView textView = (TextView)view.findViewById(R.id.labelError);
        progressBar = (ProgressBar)view.findViewById(R.id.errorProgressBar);
        // The error label is the err_error_list format string filled with the app name string.
        textView.setText(String.format(getString(R.string.err_error_list), getString(com.karumi.dexter.R.string.app_name)));

        // hostActivity must be non-null here; onAttach sets it, and only onDestroy or onDetach
        // clear it.
        Context applicationContext = hostActivity.getApplicationContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(applicationContext);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the activity, store and helper references lets them be collected. onDetach
        // repeats the same clearing, so either callback leaves none behind.
        if (hostActivity != null) {
            hostActivity = null;
        }

        if (categoryStore != null) {
            categoryStore = null;
        }

        if (helper != null) {
            helper = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            // Removing the adapter first lets the RecyclerView release it, and clearing
            // categoryAdapter.listener removes the adapter's link back to this fragment.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (categoryAdapter != null) {
            categoryAdapter.listener = null;
            categoryAdapter = null;
        }

        if (emptyView != null) {
            emptyView = null;
        }
        if (errorView != null) {
            errorView = null;
        }
        if (progressBar != null) {
            progressBar = null;
        }
        if (searchLayout != null) {
            searchLayout = null;
        }
        if (searchInput != null) {
            searchInput = null;
        }

        if (swipeRefresh != null) {
            swipeRefresh = null;
        }

        // The lists are cleared rather than replaced because they are final and shared with the
        // adapter; onViewCreated refills them for the next view.
        if (categories != null) {
            categories.clear();
        }
        if (startColors != null) {
            startColors.clear();
        }
        if (endColors != null) {
            endColors.clear();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Same clearing as onDestroy, in case this callback is the one that runs.
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (categoryStore != null) {
            categoryStore = null;
        }
        if (helper != null) {
            helper = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefresh.setColorSchemeColors(ColorUtils2.getColor(hostActivity, R.color.colorStart),
                ColorUtils2.getColor(hostActivity, R.color.colorAccent),
                ColorUtils2.getColor(hostActivity, R.color.colorEnd));
        swipeRefresh.setOnRefreshListener(new TypedValueWrapper(this, 27));

        // The error view and the clear button both use CategoryClickListener with this fragment,
        // told apart by code 0 here and 1 below.
        errorView.setOnClickListener(new CategoryClickListener(this, 0));

        ArrayList<CatalogItem> categories = this.categories;
        ArrayList<GradientDrawable> gradientDrawables = new ArrayList<>();
        // Twelve start colors; entry i is paired with entry i of endColors.
        ArrayList<String> arrayList = this.startColors;
        arrayList.add("#6d05ee");
        arrayList.add("#057eee");
        arrayList.add("#eb5800");
        arrayList.add("#c300ae");
        arrayList.add("#253a4b");
        arrayList.add("#00a088");
        arrayList.add("#7c00c3");
        arrayList.add("#b93900");
        arrayList.add("#0054c6");
        arrayList.add("#5100a3");
        arrayList.add("#2aa300");
        arrayList.add("#696969");

        ArrayList<String> endColors = this.endColors;
        endColors.add("#ff84c4");
        endColors.add("#76affa");
        endColors.add("#e8af00");
        endColors.add("#ff929f");
        endColors.add("#517da2");
        endColors.add("#00dfad");
        endColors.add("#c967f2");
        endColors.add("#e69f30");
        endColors.add("#ff74a8");
        endColors.add("#74d9ff");
        endColors.add("#74d9ff");
        endColors.add("#bdbdbd");

        // Builds one two-color, left-to-right GradientDrawable per index, so both lists must stay
        // the same length, or endColors.get throws IndexOutOfBoundsException. For example, index 0
        // pairs #6d05ee with #ff84c4. Color.parseColor throws IllegalArgumentException on a
        // malformed string.
        int i = 0;
        while(i < arrayList.size()) {
            GradientDrawable gradOne = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(arrayList.get(i)), Color.parseColor(endColors.get(i))});
            gradientDrawables.add(gradOne);
            ++i;
        }
        TagAdapter categoryAdapter = new TagAdapter(0);
        categoryAdapter.items = new ArrayList<>();
        categoryAdapter.backupItems = new ArrayList<>();
        new ArrayList<>();
        // The adapter's items become the fragment's own categories list, not a copy, so the clear
        // and add calls below change what it shows.
        categoryAdapter.items = categories;
        categoryAdapter.gradients = gradientDrawables;
        categories.size();
        this.categoryAdapter = categoryAdapter;
        // Taps in the adapter reach onItemClick(int, Object) on this fragment.
        categoryAdapter.listener = this;
        recyclerView.setAdapter(categoryAdapter);

        // Clearing first and then adding the entry with catalog id -1 and isFree 0 puts it ahead
        // of every stored catalog.
        categories.clear();
        Integer catalogId = -1;
        String category = getString(R.string.btnCustomDesign);
        Integer isFree = 0;
        categories.add(new CatalogItem(catalogId, category, isFree));

        // Stored catalogs are copied only while categoryStore exists; otherwise the list stays
        // empty and showEmpty runs.
        ArrayList categoryList = new ArrayList();
        if (categoryStore != null) {
            categoryList.clear();
            categoryList.addAll(categoryStore.getAllCatalogs());
            categoryList.size();
        }

        ArrayList loaded = new ArrayList(categoryList);
        if (loaded.size() > 0) {
            categories.addAll(loaded);
            TagAdapter tagAdapter = this.categoryAdapter;
            if (tagAdapter != null) {
                // The inserted range starts after the entries that were already there. With the
                // custom entry plus 3 loaded catalogs, items.size() is 4, so the range starts at 4
                // - 3 = 1 and covers 3 items.
                tagAdapter.notifyItemRangeInserted(tagAdapter.items.size() - loaded.size(), loaded.size());
                tagAdapter = this.categoryAdapter;
                // backupItems is refilled with every current item, custom entry included, as a
                // separate list that later changes to items leave intact.
                ArrayList backupItems = tagAdapter.backupItems;
                backupItems.clear();
                backupItems.addAll(tagAdapter.items);
            }
            showList();
            if (emptyView != null && recyclerView != null) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }else {
            // With no stored catalogs the list holds only the custom entry, so showEmpty shows the
            // error view.
            showEmpty();
        }
        // The clear button and search input listeners are attached after the list is filled, and
        // each receives this fragment.
        clearButton.setOnClickListener(new CategoryClickListener(this, 1));

        searchInput.addTextChangedListener(new SearchTextWatcher(this, 0));

        searchInput.setOnEditorActionListener(new EditorActionListener(this, 0));
    }
}
