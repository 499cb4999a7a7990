/*
 * Shows a searchable, sortable list of font families and hands the picked font back to the hosting
 * activity as a result. The catalog JSON comes from SessionManager when it holds one, otherwise
 * from the bundled ob_font_json.json asset, and families named in FontConfigManager's hidden-fonts
 * JSON are dropped. reloadFontList and refreshIfNeeded refill fullList and displayList, which the
 * adapter shows, and start typeface generation. applySavedFilter then rebuilds both lists in the
 * saved order (default, A–Z or Z–A) and narrows displayList by searchKeyword. Views are found in
 * onCreateView and wired in onViewCreated, while onDestroyView and releaseResources null views,
 * lists and handlers, so later calls depend on their null checks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;

public class FontDownloadFragment2 extends BaseFragment3 implements View.OnClickListener {
    /**
     * Static, so one value is shared by every instance of this fragment.
     */
    public static String TAG = "ObFontDownloadFragment";

    public Activity activity;
    public RelativeLayout rootView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public MultiTypeEditorAdapter adapter;
    public PageItemTouchHelper itemTouchHelper;
    /**
     * The same object as adapter.items, set in onViewCreated, so it is always cleared and refilled
     * in place rather than replaced; replacing it would leave the adapter showing the old list.
     */
    public ArrayList displayList = new ArrayList();
    /**
     * Every non-hidden family in the current sort order, before search narrowing; displayList is
     * built from it on every filter or sort.
     */
    public final ArrayList fullList = new ArrayList<>();
    public StorageHelper helper;
    public Handler handler;
    public ArrayList cachedList = new ArrayList<>();
    public FontSearchResponse repository = new FontSearchResponse();
    /**
     * Created in onCreate with modes 0 and 1. loadTask is posted to handler whenever the fragment
     * becomes visible, and releaseResources removes each task from its own handler.
     */
    public UpdateRunnable loadTask;
    public UpdateRunnable updateTask;
    public Handler delayHandler;
    /**
     * Never assigned here, so updateFilterColors does nothing while any of the three is null.
     */
    public TextView defaultSortText;
    public TextView sortAzText;
    public TextView sortZaText;
    public CardView filterListLayout;
    public FontListResponse catalog = new FontListResponse();
    /**
     * Holds the last string given to parseCatalog; each load parses the hidden-fonts JSON last, so
     * after a load it holds that string.
     */
    public String lastJson = "";
    /**
     * True until the first onViewCreated, so only the first view creation calls reloadFontList.
     */
    public boolean firstLoad = true;
    public ImageView clearSearchButton;
    public ObFont selectedFont = null;
    /**
     * View id of the chosen sort option (txt_op_default, txt_op_sort_AZ or txt_op_sort_ZA), set by
     * applySavedFilter and updateFilterColors.
     */
    public int selectedFilterId = 0;
    /**
     * Empty means no search narrowing; the list builders lowercase it and split it on spaces, and
     * clearSearch resets it to empty.
     */
    public String searchKeyword = "";
    public RelativeLayout errorView, emptyView;
    public ProgressBar errorProgressBar;
    public EditText searchInput;
    public boolean isRefreshing = false;

    /**
     * EVENT: Override widget click listener.
     */
    @Override
    public final void onClick(View v) {
        // Only the clear-search button is handled; any other view routed here is ignored.
        if (v.getId() == ViewIds5.btnClearSearch) {
            Log.i(TAG, "onClick: IF");
            clearSearch();
        }
    }

    /**
     * Empties the search box and the keyword, shows the list over the empty view again and turns
     * off the adapter's edit mode. Nothing happens when the box is missing or already empty.
     */
    public final void clearSearch() {
        if (searchInput != null) {
            if (!searchInput.getText().toString().isEmpty()) {
                searchInput.setText("");
                searchKeyword = "";
                if (emptyView != null && recyclerView != null) {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                if (adapter != null) {
                    adapter.editMode = false;
                }
            }
        }
    }

    /**
     * Execute startup operations.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity stored in onAttach, which the framework calls before onCreate.
        helper = new StorageHelper(activity);
        // Creates delayHandler now, so releaseResources later has a handler from which to remove
        // updateTask.
        getDelayHandler();
        // The returned instance is not kept; later code fetches it again each time it is needed.
        FontConfigManager.getInstance();
        handler = new Handler();
        loadTask = new UpdateRunnable(this, 0);
        // Each task is built with this fragment and its own mode number, 0 or 1.
        updateTask = new UpdateRunnable(this, 1);
    }

    /**
     * Create fragment view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the framework adds the returned root to the container
        // itself.
        View root = inflater.inflate(LayoutIds2.ob_font_download_fragment, container, false);
        rootView = root.findViewById(ViewIds5.rootView);
        swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(ViewIds5.swipeRefresh_searchTag);
        // Pull-to-refresh is turned off, so the spinner only shows when reloadFontList or
        // refreshIfNeeded turn it on in code.
        swipeRefreshLayout.setEnabled(false);
        recyclerView = (RecyclerView) root.findViewById(ViewIds5.listDownloadFont);
        errorView = (RelativeLayout) root.findViewById(ViewIds5.errorView);
        emptyView = root.findViewById(ViewIds5.emptyView);
        errorProgressBar = (ProgressBar) root.findViewById(ViewIds5.errorProgressBar);
        TextView errorLabel = root.findViewById(ViewIds5.labelError);
        // Fills the error text's format placeholder with the app name.
        errorLabel.setText(String.format(getString(StringIds2.ob_font_err_error_list), getString(StringIds2.app_name)));
        clearSearchButton = (ImageView) root.findViewById(ViewIds5.btnClearSearch);
        filterListLayout = root.findViewById(ViewIds5.layFilterList);
        searchInput = root.findViewById(ViewIds5.searchIP);
        return root;
    }

    /**
     * Runs releaseResources after the framework's own teardown. onDetach runs it too, and after a
     * first run every field it checks is null or false, so the second run skips each step.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.logVerbose(TAG, "onDestroy: ");
        releaseResources();
    }

    /**
     * Drops the activity, the data lists and the handlers, removing pending tasks first so neither
     * runnable fires after teardown. Each handler is cleared only when both it and its task are
     * non-null.
     */
    public final void releaseResources() {
        if (activity != null) {
            activity = null;
        }
        if (helper != null) {
            helper = null;
        }
        if (TAG != null) {
            TAG = null;
        }
        if (firstLoad) {
            firstLoad = false;
        }
        if (lastJson != null) {
            lastJson = null;
        }
        if (displayList != null) {
            displayList.clear();
            displayList = null;
        }
        if (cachedList != null) {
            cachedList.clear();
            cachedList = null;
        }
        if (repository != null) {
            repository = null;
        }
        if (catalog != null) {
            catalog = null;
        }
        // Callbacks must be removed before the references are dropped; once handler is null the
        // posted loadTask could no longer be cancelled from here.
        if (handler != null && loadTask != null) {
            handler.removeCallbacks(loadTask);
            handler = null;
            loadTask = null;
        }
        if (delayHandler != null && updateTask != null) {
            delayHandler.removeCallbacks(updateTask);
            delayHandler = null;
            updateTask = null;
        }
        if (clearSearchButton != null) {
            clearSearchButton = null;
        }
        if (filterListLayout != null) {
            filterListLayout = null;
        }
        if (searchInput != null) {
            searchInput = null;
        }
    }

    /**
     * Drops view references and detaches the adapter, while lists and handlers stay until
     * releaseResources. onViewCreated rebuilds all of these if the view is created again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AppUtils.logVerbose(TAG, "onDestroyView: ");
        if (recyclerView != null) {
            // Setting the adapter to null first makes the RecyclerView let go of the adapter and
            // its rows.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            // Both callbacks were built with this fragment, so they are cleared before the adapter
            // is dropped.
            adapter.fontHost = null;
            adapter.host = null;
            adapter = null;
        }
        if (itemTouchHelper != null) {
            itemTouchHelper = null;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(null);
            swipeRefreshLayout = null;
        }
        if (emptyView != null) {
            emptyView = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (rootView != null) {
            // Removes the children so the detached root holds no views.
            rootView.removeAllViews();
            rootView = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        AppUtils.logVerbose(TAG, "onDetach: ");
        releaseResources();
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppUtils.logInfo(TAG, "onPause: Call.");
    }

    /**
     * Each resume may rebuild the list, depending on the is_refresh_list preference.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        refreshIfNeeded();
    }

    /**
     * Bind views after creation.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has found the views used below without null checks, such as
        // swipeRefreshLayout, errorView and recyclerView.
        super.onViewCreated(view, savedInstanceState);

        // activity supplies the colors, so onAttach must already have set it.
        swipeRefreshLayout.setColorSchemeColors(ColorUtils2.getColor(activity, ColorIds2.obFontColorStart), ColorUtils2.getColor(activity, ColorIds2.colorAccent), ColorUtils2.getColor(activity, ColorIds2.obFontColorEnd));
        swipeRefreshLayout.setOnRefreshListener(new ListenerAdapter(this, 18));
        // errorView and filterListLayout share FilterClickListener2, told apart by the 0 and 1
        // passed in.
        errorView.setOnClickListener(new FilterClickListener2(this, 0));

        if (clearSearchButton != null) {
            clearSearchButton.setOnClickListener(this);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter's items are the same displayList object, so in-place edits to displayList
        // show once the adapter is notified.
        adapter = new MultiTypeEditorAdapter(2);
        adapter.editMode = false;
        adapter.activity = activity;
        adapter.items = displayList;
        // Drag handling comes from GridDragCallback bound to this adapter, attached through the
        // touch helper.
        GridDragCallback callback = new GridDragCallback(2, adapter);
        itemTouchHelper = new PageItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.host = new ViewActionListener(this, 19);
        adapter.fontHost = new OnFontFamilySelectedListener(this);

        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        // Only the first view creation loads the catalog here; onResume follows and may rebuild it
        // again through refreshIfNeeded.
        if (firstLoad) {

            reloadFontList();

        }

        firstLoad = false;
        // Runs after the load so the saved sort and any search keyword apply to the freshly filled
        // lists; reloadFontList sends no insert notice itself, and this call notifies the adapter
        // when it rebuilds displayList.
        applySavedFilter();

        if (searchInput != null) {
            if (searchKeyword != null) {
                // The view is inflated again on each creation, so each new search box gets its own
                // watcher.
                searchInput.addTextChangedListener(new SearchTextWatcher(this, 5));
            }
        }

        if (filterListLayout != null) {
            filterListLayout.setOnClickListener(new FilterClickListener2(this, 1));
        }
    }

    /**
     * EVENT: Check is visible to user or not from fragment.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // Posts loadTask each time the fragment becomes visible; nothing is posted before onCreate
        // creates handler and loadTask, or after releaseResources clears them.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && handler != null && loadTask != null) {
            handler.post(loadTask);
        }
    }

    /**
     * Hands dataList to an ActionRunner together with an Analytics task (code 23) and an
     * OnFontFamilySelectedListener callback, then starts it; no error callback is set.
     */
    public final void generateTypeFaces(ArrayList dataList) {
        AppUtils.logInfo(TAG, "generateTypeFaces: Start");
        Analytics task = new Analytics(this, 23, dataList, false);
        OnFontFamilySelectedListener listener = new OnFontFamilySelectedListener(this);
        ActionRunner runner = new ActionRunner();
        runner.action = task;
        runner.callback = listener;
        runner.onError = null;
        runner.start();
        AppUtils.logInfo(TAG, "generateTypeFaces: End");
    }

    /**
     * Builds a typeface from the first entry of the catalog's font list: from the app assets when
     * getIsOffline() returns 1, otherwise from a file path. A missing or empty list, a null first
     * entry or any throwable while loading gives Typeface.DEFAULT.
     */
    public static Typeface createTypeface(FontDownloadFragment2 fragment, FontCatalog fontCatalog) {
        Typeface typeface;
        try {
            if (fontCatalog.getFontList() != null && fontCatalog.getFontList().size() > 0 && fontCatalog.getFontList().get(0) != null) {
                if (fontCatalog.getIsOffline() == 1) {
                    typeface = Typeface.createFromAsset(FontConfigManager.getInstance().getAssetManager(fragment.activity),
                            fontCatalog.getFontList().get(0).getFontUrl());
                } else {
                    AppUtils.logInfo(TAG, "getTypeFace: 3");
                    typeface = Typeface.createFromFile(fontCatalog.getFontList().get(0).getFontUrl().replace("file://", ""));
                }
            } else {
                AppUtils.logInfo(TAG, "getTypeFace: 4");
                typeface = Typeface.DEFAULT;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            typeface = Typeface.DEFAULT;
        }
        return typeface;
    }

    /**
     * Hides the soft keyboard for the search box's window; skipped when the activity check fails
     * or the search box is gone.
     */
    public static void hideKeyboard(FontDownloadFragment2 fragment) {
        if (ActivityUtils2.isActivityValid(fragment.activity) && fragment.searchInput != null) {
            Log.e(TAG, "closeKeyboard: ");
            InputMethodManager inputMethodManager = (InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(fragment.searchInput.getWindowToken(), 0);
        }
    }

    /**
     * Rebuilds fullList and displayList from the catalog, leaving out hidden families, then starts
     * typeface generation for the shown list. When the catalog has no families, both lists keep
     * their old items and only the empty view is updated. The spinner is on while this runs, and
     * the refresh flag is cleared on both paths.
     */
    public final void reloadFontList() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }

        FontListResponse fontResponse;
        // The JSON kept by SessionManager wins; the bundled asset is read only when that string is
        // empty.
        if (!SessionManager.getInstanceE().getFontListJson().isEmpty()) {
            fontResponse = this.parseCatalog(SessionManager.getInstanceE().getFontListJson());
        } else {
            fontResponse = this.parseCatalog(ActivityUtils2.loadAssetJson(super.activity, "ob_font_json.json"));
        }

        // Parsed after the catalog, which is why lastJson ends up holding the hidden-fonts JSON.
        FontListResponse hiddenResponse = this.parseCatalog(FontConfigManager.getInstance().hideFontsJson);
        if (fontResponse != null && fontResponse.getData() != null && fontResponse.getData().getFontFamily() != null && ViewMathUtils.getFontFamilyCount(fontResponse) > 0 && displayList != null) {
            // The size is taken before clearing so that the removal notice covers every row the
            // adapter showed; with 40 rows shown it sends notifyItemRangeRemoved(0, 40).
            int size = displayList.size();
            if (displayList != null && fullList != null) {
                displayList.clear();
                fullList.clear();
            }

            if (adapter != null) {
                adapter.notifyItemRangeRemoved(0, size);
            }

            // Each family is added once, unless its name is in the hidden list. When the hidden
            // list is empty or missing, every family is added.
            for (int i = 0; i < ViewMathUtils.getFontFamilyCount(fontResponse); ++i) {
                // Both lists gain an item in the same step, so they end with the same length: 40
                // families with 3 hidden give 37 in each list.
                if (!isHiddenFont(hiddenResponse, ViewMathUtils.getFontFamilyAt(fontResponse, i).getName()) && displayList != null && fullList != null) {
                    displayList.add(ViewMathUtils.getFontFamilyAt(fontResponse, i));
                    fullList.add(fontResponse.getData().getFontFamily().get(i));
                }
            }

            // The typeface work gets the whole shown list, since no search narrowing has been
            // applied yet.
            this.generateTypeFaces(displayList);
        } else {
            updateEmptyView();
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        SessionManager.getInstanceE().setRefreshList(false);
    }

    /**
     * Creates delayHandler on first use and returns the same one afterwards. A Handler made with
     * no arguments binds to the calling thread's looper, which is the main thread when onCreate
     * calls this.
     */
    public final Handler getDelayHandler() {
        if (delayHandler == null) {
            delayHandler = new Handler();
        }

        return delayHandler;
    }

    /**
     * Parses catalog-shaped JSON with the shared Gson and records the input in lastJson. Gson
     * gives null for a null or empty string, and every caller tests the result for null, directly
     * or through isHiddenFont. Malformed JSON throws, which buildFilteredList catches by returning
     * null.
     */
    public final FontListResponse parseCatalog(String json) {
        lastJson = json;
        return FontConfigManager.getInstance().getGson().fromJson(json, FontListResponse.class);
    }

    /**
     * True when name exactly equals, case included, the name of any family in the hidden list; a
     * hidden list ["Roboto"] hides "Roboto" but not "roboto". A missing hidden list hides nothing,
     * and name must be non-null because equals is called on it.
     */
    private static boolean isHiddenFont(FontListResponse hiddenResponse, String name) {
        if (hiddenResponse == null || hiddenResponse.getData() == null || hiddenResponse.getData().getFontFamily() == null) {
            return false;
        }
        for (int j = 0; j < hiddenResponse.getData().getFontFamily().size(); ++j) {
            if (name.equals(hiddenResponse.getData().getFontFamily().get(j).getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same hidden-name check as reloadFontList, but it returns a new list and leaves the shown
     * lists alone. An empty hidden list gives the full catalog, and any exception gives null.
     */
    public final ArrayList buildFilteredList() {
        try {
            ArrayList result = new ArrayList<>();
            FontListResponse fontResponse;
            if (!SessionManager.getInstanceE().getFontListJson().isEmpty()) {
                fontResponse = this.parseCatalog(SessionManager.getInstanceE().getFontListJson());
            } else {
                fontResponse = this.parseCatalog(ActivityUtils2.loadAssetJson(super.activity, "ob_font_json.json"));
            }

            FontListResponse hiddenResponse = this.parseCatalog(FontConfigManager.getInstance().hideFontsJson);
            if (fontResponse != null && fontResponse.getData() != null && fontResponse.getData().getFontFamily() != null
                    && fontResponse.getData().getFontFamily().size() > 0) {
                int size = result.size();
                result.clear();
                if (adapter != null) {
                    adapter.notifyItemRangeRemoved(0, size);
                }

                // Unlike reloadFontList, this indexes the raw family list directly instead of
                // going through ViewMathUtils.
                for (int i = 0; i < fontResponse.getData().getFontFamily().size(); ++i) {
                    if (!isHiddenFont(hiddenResponse, fontResponse.getData().getFontFamily().get(i).getName())) {
                        result.add(fontResponse.getData().getFontFamily().get(i));
                    }
                }
            }

            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads ob_font_search_filter, where 0 or a missing value means default order, 1 means A–Z and
     * 2 means Z–A, then records the matching option id and rebuilds the lists in that order. Any
     * other stored value rebuilds nothing and colors whatever selectedFilterId held before.
     */
    public final void applySavedFilter() {
        if (SessionManager.getInstanceE().preferences.getInt("ob_font_search_filter", 0) == 0) {
            this.selectedFilterId = ViewIds5.txt_op_default;
            Log.i(TAG, "setListFilter:SearchKeyword " + this.searchKeyword);
            applyDefaultFilter();
        } else if (SessionManager.getInstanceE().preferences.getInt("ob_font_search_filter", 0) == 1) {
            this.selectedFilterId = ViewIds5.txt_op_sort_AZ;
            sortAscending();
        } else if (SessionManager.getInstanceE().preferences.getInt("ob_font_search_filter", 0) == 2) {
            this.selectedFilterId = ViewIds5.txt_op_sort_ZA;
            sortDescending();
        }

        updateFilterColors(selectedFilterId);
    }

    /**
     * Turns the chosen option's text black and stores filterId, but only when all three option
     * views exist; the other options' colors are left as they are.
     */
    public final void updateFilterColors(int filterId) {
        TextView defaultText = defaultSortText;
        if (defaultText != null) {
            TextView azText = sortAzText;
            if (azText != null) {
                TextView zaText = sortZaText;
                if (zaText != null) {
                    this.selectedFilterId = filterId;
                    if (filterId == ViewIds5.txt_op_default) {
                        defaultText.setTextColor(Color.BLACK);
                    } else if (filterId == ViewIds5.txt_op_sort_AZ) {
                        azText.setTextColor(Color.BLACK);
                    } else if (filterId == ViewIds5.txt_op_sort_ZA) {
                        zaText.setTextColor(Color.BLACK);
                    }

                }
            }
        }
    }

    /**
     * Refills fullList in catalog order from buildFilteredList, then fills displayList, narrowed
     * by searchKeyword when one is set. It does nothing while fullList is empty, so a load must
     * have filled it first. Matching is a case-insensitive substring test on family names.
     */
    public final void applyDefaultFilter() {
        if (fullList != null) {
            try {
                if (fullList.size() > 0) {
                    ArrayList filteredList = buildFilteredList();
                    // When buildFilteredList returns null or an empty list, fullList ends empty
                    // and displayList ends empty with it.
                    fullList.clear();
                    if (filteredList != null && !filteredList.isEmpty()) {
                        fullList.addAll(filteredList);
                    }

                    if (displayList != null) {
                        displayList.clear();
                        ArrayList matches = new ArrayList<>();
                        if (searchKeyword != null && !searchKeyword.equals("")) {
                            String keyword = searchKeyword.toLowerCase();
                            String[] words;
                            // A keyword with a space is matched word by word, so "sans bold" gives
                            // ["sans", "bold"]; a double space gives an empty word, which the
                            // matching loop skips.
                            if (searchKeyword.contains(" ")) {
                                words = keyword.split(" ");
                            } else {
                                words = null;
                            }

                            if (searchKeyword.length() == 0) {
                                displayList.addAll(fullList);
                            } else {
                                for (FontCatalog font : (ArrayList<FontCatalog>) fullList) {
                                    if (font != null) {
                                        // With several words, a match on any one of them is enough
                                        if (words != null && words.length > 0) {
                                            for (String word : words) {
                                                if (!word.isEmpty() && font.getName().toLowerCase().contains(word.trim())) {
                                                    matches.add(font);
                                                    break;
                                                }
                                            }
                                            continue;
                                        }
                                        // Single-word search: a family matches when its lowercased
                                        // name contains the lowercased keyword, so "rob" matches
                                        // "Roboto".
                                        if (font.getName() != null && !font.getName().isEmpty() && keyword != null && !keyword.isEmpty()
                                                && font.getName().toLowerCase().contains(keyword)) {
                                            matches.add(font);
                                        }
                                    }
                                }

                                // Fonts matching the whole phrase come first
                                if (words != null && matches.size() > 0) {
                                    // Moves the matches that contain the whole phrase in front of
                                    // the others. Removing at index i shifts the next item into i,
                                    // so the index is stepped back to check that item too.
                                    for (int i = 0; i < matches.size(); ++i) {
                                        // With "sans bold", "Open Sans Bold" moves to the front,
                                        // while "Sans Light", matched only by "sans", stays behind
                                        // it.
                                        if (matches.get(i) != null && ((FontCatalog) matches.get(i)).getName().toLowerCase().contains(keyword)) {
                                            displayList.add((FontCatalog) matches.get(i));
                                            matches.remove(i);
                                            --i;
                                        }
                                    }
                                }

                                // The partial matches that remain keep fullList order behind the
                                // whole-phrase ones.
                                if (matches.size() > 0) {
                                    displayList.addAll(matches);
                                }
                            }

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }

                            // An empty result shows the empty view in place of the list.
                            if (!displayList.isEmpty()) {
                                if (emptyView != null && recyclerView != null) {
                                    emptyView.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (emptyView != null && recyclerView != null) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // No keyword: the shown list is the whole of fullList, in the same
                            // order.
                            displayList.addAll(fullList);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // Any throwable is logged, and the lists keep whatever state they had reached when
                // it was thrown.
                e.printStackTrace();
            }
        }
    }

    /**
     * Refills fullList from buildFilteredList and sorts it with SolverVariableComparator(7), the
     * order applySavedFilter uses for the A–Z option, then narrows displayList by searchKeyword as
     * applyDefaultFilter does. Unlike applyDefaultFilter, it also runs when fullList starts out
     * empty.
     */
    public final void sortAscending() {
        ArrayList filteredList;
        try {
            // A failure here stops the method before any list is touched.
            filteredList = buildFilteredList();
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            // When buildFilteredList returns null or nothing, fullList ends empty, the block below
            // is skipped, and displayList keeps its old items.
            fullList.clear();
            if (filteredList != null && !filteredList.isEmpty()) {
                fullList.addAll(filteredList);
            }

            if (fullList != null && fullList.size() > 0) {
                // fullList itself is sorted, so the no-keyword case below also shows this order.
                Collections.sort(fullList, new SolverVariableComparator(7));
                if (displayList != null) {
                    displayList.clear();
                    ArrayList matches = new ArrayList<>();
                    if (searchKeyword != null && !searchKeyword.equals("")) {
                        String keyword = searchKeyword.toLowerCase();
                        String[] words;
                        if (searchKeyword.contains(" ")) {
                            words = keyword.split(" ");
                        } else {
                            words = null;
                        }

                        if (searchKeyword.length() == 0) {
                            displayList.addAll(fullList);
                        } else {
                            for (FontCatalog font : (ArrayList<FontCatalog>) fullList) {
                                if (font != null) {
                                    // With several words, a match on any one of them is enough
                                    if (words != null && words.length > 0) {
                                        for (String word : words) {
                                            if (!word.isEmpty() && font.getName().toLowerCase().contains(word.trim())) {
                                                matches.add(font);
                                                break;
                                            }
                                        }
                                        continue;
                                    }
                                    if (font.getName() != null && !font.getName().isEmpty() && keyword != null && !keyword.isEmpty()
                                            && font.getName().toLowerCase().contains(keyword)) {
                                        matches.add(font);
                                    }
                                }
                            }

                            // Fonts matching the whole phrase come first
                            if (words != null && matches.size() > 0) {
                                for (int i = 0; i < matches.size(); ++i) {
                                    if (matches.get(i) != null && ((FontCatalog) matches.get(i)).getName().toLowerCase().contains(keyword)) {
                                        displayList.add((FontCatalog) matches.get(i));
                                        matches.remove(i);
                                    }
                                }
                            }

                            if (matches.size() > 0) {
                                displayList.addAll(matches);
                            }
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        if (!displayList.isEmpty()) {
                            if (emptyView != null && recyclerView != null) {
                                emptyView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            // Each keyword path returns here, so the addAll below runs only when
                            // searchKeyword is null or empty.
                            return;
                        }

                        if (emptyView != null && recyclerView != null) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        return;
                    }

                    displayList.addAll(fullList);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as sortAscending, with the same early exit on a failed build and the same return
     * paths, but it sorts with SolverVariableComparator(8), the order applySavedFilter uses for
     * the Z–A option.
     */
    public final void sortDescending() {
        ArrayList filteredList;
        try {
            filteredList = buildFilteredList();
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }

        try {
            fullList.clear();
            if (filteredList != null && !filteredList.isEmpty()) {
                fullList.addAll(filteredList);
            }

            if (fullList != null && fullList.size() > 0) {
                Collections.sort(fullList, new SolverVariableComparator(8));
                if (displayList != null) {
                    displayList.clear();
                    ArrayList matches = new ArrayList<>();
                    if (searchKeyword != null && !searchKeyword.equals("")) {
                        String keyword = searchKeyword.toLowerCase();
                        String[] words;
                        if (searchKeyword.contains(" ")) {
                            words = keyword.split(" ");
                        } else {
                            words = null;
                        }

                        if (searchKeyword.length() == 0) {
                            displayList.addAll(fullList);
                        } else {
                            for (FontCatalog font : (ArrayList<FontCatalog>) fullList) {
                                if (font != null) {
                                    // With several words, a match on any one of them is enough
                                    if (words != null && words.length > 0) {
                                        for (String word : words) {
                                            if (!word.isEmpty() && font.getName().toLowerCase().contains(word.trim())) {
                                                matches.add(font);
                                                break;
                                            }
                                        }
                                        continue;
                                    }
                                    if (font.getName() != null && !font.getName().isEmpty() && keyword != null && !keyword.isEmpty()
                                            && font.getName().toLowerCase().contains(keyword)) {
                                        matches.add(font);
                                    }
                                }
                            }

                            // Fonts matching the whole phrase come first
                            if (words != null && matches.size() > 0) {
                                for (int i = 0; i < matches.size(); ++i) {
                                    if (matches.get(i) != null && ((FontCatalog) matches.get(i)).getName().toLowerCase().contains(keyword)) {
                                        displayList.add((FontCatalog) matches.get(i));
                                        matches.remove(i);
                                    }
                                }
                            }

                            if (matches.size() > 0) {
                                displayList.addAll(matches);
                            }
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        if (!displayList.isEmpty()) {
                            Log.i(TAG, "sortListInDecendingOrder: IF");
                            if (emptyView != null && recyclerView != null) {
                                emptyView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            return;
                        }

                        Log.i(TAG, "sortListInDecendingOrder: ELSE");
                        if (emptyView != null && recyclerView != null) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        return;
                    }

                    displayList.addAll(fullList);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the lists as reloadFontList does, but only when is_refresh_list is true, which is
     * also its value when unset, and displayList still exists. It then applies the saved filter
     * itself because no later call in onResume does.
     */
    public final void refreshIfNeeded() {
        if (SessionManager.getInstanceE().preferences.getBoolean("is_refresh_list", true) && displayList != null) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }

            FontListResponse fontResponse;
            if (!SessionManager.getInstanceE().getFontListJson().isEmpty()) {
                fontResponse = this.parseCatalog(SessionManager.getInstanceE().getFontListJson());
            } else {
                fontResponse = this.parseCatalog(ActivityUtils2.loadAssetJson(super.activity, "ob_font_json.json"));
            }

            FontListResponse hiddenResponse = this.parseCatalog(FontConfigManager.getInstance().hideFontsJson);
            if (fontResponse != null && fontResponse.getData() != null && fontResponse.getData().getFontFamily() != null && ViewMathUtils.getFontFamilyCount(fontResponse) > 0) {
                // Taken before clearing so the removal notice covers every row previously shown.
                int size = displayList.size();
                if (displayList != null && fullList != null) {
                    displayList.clear();
                    fullList.clear();
                }

                if (adapter != null) {
                    adapter.notifyItemRangeRemoved(0, size);
                }

                for (int i = 0; i < ViewMathUtils.getFontFamilyCount(fontResponse); ++i) {
                    if (!isHiddenFont(hiddenResponse, ViewMathUtils.getFontFamilyAt(fontResponse, i).getName()) && displayList != null && fullList != null) {
                        displayList.add(ViewMathUtils.getFontFamilyAt(fontResponse, i));
                        fullList.add(fontResponse.getData().getFontFamily().get(i));
                    }
                }

                this.generateTypeFaces(displayList);
            } else {
                updateEmptyView();
            }

            // Runs whether or not the catalog loaded, rebuilding the lists from buildFilteredList
            // in the saved order.
            applySavedFilter();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }

            SessionManager.getInstanceE().setRefreshList(false);
        }
    }

    /**
     * Puts the font, its URL and its catalog id in a result intent under OB_FONT, FONT_PATH and
     * FONT_FAMILY_ID, sets it with result code 31122018 and finishes the activity. activity must
     * be non-null, so this works only while the fragment is attached.
     */
    public final void returnSelectedFont(ObFont font) {
        AppUtils.logInfo(TAG, "setResultForDataPass: ");
        Intent intent = new Intent();
        String fontUrl = font.getFontUrl();
        intent.putExtra("OB_FONT", font);
        intent.putExtra("FONT_PATH", fontUrl);
        intent.putExtra("FONT_FAMILY_ID", font.getCatalogId());
        this.activity.setResult(31122018, intent);
        activity.finish();
    }

    /**
     * Shows the empty view only when displayList is null or empty; the list view's visibility is
     * not changed here.
     */
    public final void updateEmptyView() {
        if (emptyView != null) {
            if (displayList != null && displayList.size() != 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Attach the context to fragment.
     */
    @Override
    public final void onAttach(Context context) {
        // The activity stored below is read later by onCreate and onViewCreated, which the
        // framework calls after onAttach.
        super.onAttach(context);
        // Uses activity from the superclass rather than the context passed in.
        activity = super.activity;
    }
}
