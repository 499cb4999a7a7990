/*
 * Runs a fragment that shows font families in a horizontal RecyclerView and lets the user open a
 * font picker or cancel. Font list JSON comes from the font session in onResume or after the
 * picker returns. populateFontList parses it with Gson, drops families named in
 * FontConfigManager's hidden-font JSON, and hands the result to an ActionRunner, while
 * fetchFontFamilies starts a second runner. onViewCreated wires the adapter and fills
 * FontConfigManager's login, purchase and advert fields, with this fragment as its session
 * callbacks. loadTypeface keeps a per-path cache, and clearState, run on destroy and detach,
 * cancels both runners and nulls the shared state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class EditorGlobals extends ProgressFragment2 implements View.OnClickListener, SessionCallbacks {
    /**
     * Static, so its value outlives each instance; fetchFontFamilies compares it with
     * EditorDefaults.sFONT_PATH, and the cancel button resets it to an empty string.
     */
    public static String selectedFontPath = "";
    public Activity activity;
    /**
     * Runners started by populateFontList and fetchFontFamilies, kept so that clearState can
     * cancel them.
     */
    public ActionRunner fontLoadTask, fontSyncTask;
    public RelativeLayout selectNewFontButton;
    public RecyclerView fontListView;
    public PlayerListener playerListener;
    public FontFamilyListAdapter fontAdapter;

    /**
     * Final list that is shared with the adapter built in onViewCreated; populateFontList rewrites
     * it in place, so the adapter of a recreated view sees the same list.
     */
    public final ArrayList<FontCatalog> fontFamilies = new ArrayList<>();
    public Gson gson;
    /**
     * Maps a font path string to its Typeface. clearState sets it to null, and after that
     * loadTypeface neither reads nor stores cached entries.
     */
    public HashMap typefaceCache = new HashMap();
    /**
     * Receives the font URLs of hidden families found by populateFontList; nothing in this class
     * clears it, so each rebuild appends again.
     */
    public final ArrayList fontUrls = new ArrayList();
    /**
     * Last font list JSON given to populateFontList; onResume compares it with the session JSON to
     * decide whether to rebuild.
     */
    public String fontJson = "";

    /**
     * Called from both onDestroy and onDetach, so each step tolerates fields that are already
     * null. Afterwards getGson builds a new Gson on demand, and fontJson stays null until onResume
     * reassigns it from the session.
     */
    public final void clearState() {
        if (this.fontLoadTask != null) {
            this.fontLoadTask.cancel();
            this.fontLoadTask = null;
        }

        if (this.fontSyncTask != null) {
            this.fontSyncTask.cancel();
            this.fontSyncTask = null;
        }

        if (this.activity != null) {
            this.activity = null;
        }

        if (this.gson != null) {
            this.gson = null;
        }

        HashMap cache = this.typefaceCache;
        if (cache != null) {
            cache.clear();
            this.typefaceCache = null;
        }

        if (this.fontJson != null) {
            this.fontJson = null;
        }

    }

    /**
     * Creates the Gson lazily, so callers keep working after clearState has dropped it.
     */
    public final Gson getGson() {
        Gson current = this.gson;
        return current != null ? current : (this.gson = new Gson());
    }

    /**
     * Never returns null: a null or empty path, a null result or any throwable while loading all
     * give Typeface.DEFAULT.
     */
    public final Typeface loadTypeface(String path) {
        try {
            if (path != null && !path.isEmpty()) {
                HashMap cache = this.typefaceCache;
                // The cache is consulted only when it holds at least one entry; a missing entry
                // falls through to loading.
                if (cache != null && cache.size() > 0) {
                    Typeface cached = (Typeface) this.typefaceCache.get(path);
                    if (cached != null) {
                        return cached;
                    }
                }

                Typeface typeface;
                if (path.startsWith("fonts/")) {
                    typeface = Typeface.create(Typeface.createFromAsset(this.activity.getAssets(), path), Typeface.NORMAL);
                } else {
                    typeface = Typeface.create(Typeface.createFromFile(path.replace("file://", "")), Typeface.NORMAL);
                }

                // The typeface is stored under the original path with any prefix kept, so a later
                // call with the identical string is a cache hit.
                if (typeface != null) {
                    cache = this.typefaceCache;
                    if (cache != null) {
                        cache.put(path, typeface);
                    }
                    return typeface;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return Typeface.DEFAULT;
        }

        return Typeface.DEFAULT;
    }

    /**
     * Does nothing unless fontJson is non-empty and the adapter exists, so calls before
     * onViewCreated or after onDestroyView have no effect. The hidden-font JSON is parsed again on
     * every call.
     */
    public final void populateFontList() {
        if (this.fontJson != null && !this.fontJson.isEmpty() && this.fontAdapter != null) {
            FontListResponse fontResponse = this.getGson().fromJson(this.fontJson, FontListResponse.class);
            FontListResponse hiddenResponse = this.getGson().fromJson(FontConfigManager.getInstance().hideFontsJson, FontListResponse.class);

            // Only a response with at least one family rebuilds the list; otherwise the previous
            // contents stay on screen.
            if (fontResponse != null && fontResponse.getData() != null && fontResponse.getData().getFontFamily() != null && ViewMathUtils.getFontFamilyCount(fontResponse) > 0) {
                // Holds a copy of every parsed family; index i here and index i in
                // ViewMathUtils.getFontFamilyAt address the same family.
                ArrayList hiddenIdList = new ArrayList(fontResponse.getData().getFontFamily());
                ArrayList allFontsList = this.fontFamilies;
                int allFontsListSize = allFontsList.size();
                // The old rows are cleared and reported as removed before the list is refilled, so
                // the adapter's count matches the emptied list.
                allFontsList.clear();
                this.fontAdapter.notifyItemRangeRemoved(0, allFontsListSize);
                // With hidden-font data, families are filtered against it. Without it, every
                // family is copied.
                if (hiddenResponse != null && hiddenResponse.getData() != null && hiddenResponse.getData().getFontFamily() != null && ViewMathUtils.getFontFamilyCount(hiddenResponse) > 0) {
                    ArrayList hiddenList = new ArrayList(hiddenResponse.getData().getFontFamily());
                    if (hiddenIdList.size() > 0) {
                        // In this branch, families with a null or empty name are dropped, while
                        // the branch without hidden data keeps them. Example: families A, B, C
                        // with hidden B give A, C and the footer null, and the hidden B entry's
                        // font URLs are appended to fontUrls.
                        for (int i = 0; i < hiddenIdList.size(); ++i) {
                            String name = ((FontCatalog) hiddenIdList.get(i)).getName();
                            if (name != null && !name.isEmpty()) {
                                if (hiddenList.size() > 0) {
                                    boolean isHidden = false;
                                    for (FontCatalog hiddenFamily : (ArrayList<FontCatalog>) hiddenList) {
                                        String hiddenName = hiddenFamily.getName();
                                        if (hiddenName != null && !hiddenName.isEmpty()) {
                                            // A family matching a hidden entry is left out and
                                            // that hidden family's URLs are collected.
                                            if (name.equals(hiddenName)) {
                                                // The inner loop does not stop at the first match,
                                                // so each duplicate hidden entry with the same name
                                                // adds its URLs again.
                                                isHidden = true;
                                                ArrayList urls = this.fontUrls;
                                                if (urls != null) {
                                                    for (ObFont fontItem : hiddenFamily.getFontList()) {
                                                        urls.add(fontItem.getFontUrl());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (!isHidden) {
                                        allFontsList.add(ViewMathUtils.getFontFamilyAt(fontResponse, i));
                                    }
                                } else {
                                    allFontsList.add(ViewMathUtils.getFontFamilyAt(fontResponse, i));
                                }
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < hiddenIdList.size(); ++i) {
                        allFontsList.add(ViewMathUtils.getFontFamilyAt(fontResponse, i));
                    }
                }

                // trailing null item for the adapter's footer
                allFontsList.add((FontCatalog) null);
                // The finished list goes to a CharacterStylingState built with 12, and the
                // callback is a Wrapper built with 23. The runner is stored in fontLoadTask before
                // it starts, so clearState can cancel it. A failure while starting is printed and
                // otherwise ignored.
                try {
                    CharacterStylingState inflateTask = new CharacterStylingState(12, this, allFontsList);
                    Wrapper completeCallback = new Wrapper(this, 23);
                    ActionRunner runner = new ActionRunner();
                    runner.action = inflateTask;
                    runner.callback = completeCallback;
                    runner.onError = null;
                    this.fontLoadTask = runner;
                    runner.start();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Whatever product is passed, this opens BaseFragmentActivity with EXTRA_FRAGMENT_SIGNUP set
     * to 3, plus "come_from" and "font" passed to StringUtils.putExtra with "bundle". It does
     * nothing without an attached activity.
     */
    @Override
    public void launchPurchaseFlow(BaseActivity source, String productId, String string) {
        if (this.activity != null && this.isAdded()) {
            Intent intent = new Intent(this.activity, BaseFragmentActivity.class);
            StringUtils.putExtra("come_from", "font", intent, "bundle");
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            this.startActivity(intent);
        }
    }

    /**
     * Starts ObFontMainActivity with request code 1712, the code onActivityResult checks. Without
     * a host activity it only logs a message.
     */
    public final void launchObFontPicker() {
        FontConfigManager.getInstance().getClass();
        try {
            Intent intent = new Intent();
            if (getActivity() != null) {
                intent.setClass(getActivity(), ObFontMainActivity.class);
                startActivityForResult(intent, 1712);
            } else {
                AppUtils.logVerbose("ObFontConfigManager", "you must call from() first");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the sync runner when the static selectedFontPath differs from
     * EditorDefaults.sFONT_PATH or when force is set. setUserVisibleHint passes false and
     * onActivityResult passes true.
     */
    public final void fetchFontFamilies(boolean force) {
        try {
            if (!selectedFontPath.equals(EditorDefaults.sFONT_PATH) || force) {
                TypedValueWrapper syncAction = new TypedValueWrapper(this, 23);
                TypedHolder completeCallback = new TypedHolder(this, 23);
                ActionRunner runner = new ActionRunner();
                runner.action = syncAction;
                runner.callback = completeCallback;
                runner.onError = null;
                this.fontSyncTask = runner;
                runner.start();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code, together with that exact result code and both extras, is
        // handled; any other result is left to super.
        if (requestCode == 1712 && resultCode == 31122018 && data != null
                && data.hasExtra("FONT_PATH") && data.hasExtra("FONT_FAMILY_ID")) {
            FontConfigManager.getInstance().getClass();
            String fontListJson = SessionManager.getFontSession().getFontListJson();
            String fontPath = data.getStringExtra("FONT_PATH");
            // The listener is told about the chosen font before the list refreshes; loadTypeface
            // supplies Typeface.DEFAULT if the path is missing or unreadable.
            PlayerListener listener = playerListener;
            if (listener != null) {
                listener.onFontChanged(0, fontPath, this.loadTypeface(fontPath));
            }
            // Rebuilds from the session JSON when it is non-empty and differs from fontJson.
            // Otherwise a forced sync runs, which also happens when fontJson is null after
            // clearState.
            if (!fontListJson.isEmpty() && this.fontJson != null && !this.fontJson.equals(fontListJson)) {
                this.fontJson = fontListJson;
                this.populateFontList();
            } else {
                this.fetchFontFamilies(true);
            }

            data.getIntExtra("FONT_FAMILY_ID", -1);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Takes the activity from the superclass field after super.onAttach has run; onDetach
        // clears it again through clearState.
        this.activity = super.activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel resets the static selectedFontPath and pops the parent back stack when it has
        // entries. The select-font button opens the picker, and any other id is ignored.
        if (id != R.id.btnCancel) {
            if (id == R.id.btnSelectNewFont) {
                this.launchObFontPicker();
            }
        } else {
            selectedFontPath = "";
            try {
                FragmentManager fragmentManager = this.getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    this.getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Creates the Gson before any view exists, so later parsing does not need to create it.
        this.getGson();
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            arguments.getString("font_path");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only looks up the views here; the click listener, layout manager and adapter are set in
        // onViewCreated.
        View view = inflater.inflate(R.layout.text_font_list_new, container, false);

        this.selectNewFontButton = (RelativeLayout) view.findViewById(R.id.btnSelectNewFont);
        this.fontListView = (RecyclerView) view.findViewById(R.id.listAllFontFamily);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.clearState();
    }

    @Override
    public void onDestroyView() {
        // Releases the view references and the adapter's listener; fontFamilies keeps its
        // contents, so a new view can show them at once.
        super.onDestroyView();
        if (this.fontListView != null) {
            this.fontListView.setAdapter(null);
            this.fontListView = null;
        }

        if (this.fontAdapter != null) {
            this.fontAdapter.listener = null;
            this.fontAdapter = null;
        }
        if (this.selectNewFontButton != null) {
            this.selectNewFontButton.setOnClickListener(null);
            this.selectNewFontButton = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.clearState();
    }

    @Override
    public void onRefreshToken(final String token) {
        SessionManager.getInstance().setSessionToken(token);
    }

    @Override
    public void onResume() {
        super.onResume();
        FontConfigManager.getInstance().getClass();
        String fontListJson = SessionManager.getFontSession().getFontListJson();
        // An empty session JSON leaves the list unchanged. On a fresh instance fontJson starts
        // empty, which differs from any non-empty session JSON, so the first real build happens
        // here; after clearState, the null branch rebuilds instead.
        if (!fontListJson.isEmpty()) {
            if (this.fontJson != null && !this.fontJson.equals(fontListJson)) {
                this.fontJson = fontListJson;
                this.populateFontList();
            } else if (this.fontJson == null) {
                this.fontJson = fontListJson;
                this.populateFontList();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout addNewFontBtn = this.selectNewFontButton;
        if (addNewFontBtn != null) {
            addNewFontBtn.setOnClickListener(this);
        }
        // The adapter is built only while the activity is valid and the fragment is added; without
        // it, populateFontList returns early.
        if (AppUtils.isContextValid(this.activity) && this.fontListView != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false);
            this.fontListView.setLayoutManager(layoutManager);
        }
        if (AppUtils.isContextValid(this.activity) && this.isAdded()) {
            if (this.fontFamilies != null && this.fontListView != null) {
                this.fontAdapter = new FontFamilyListAdapter(this, this.activity, this.fontFamilies, this.fontListView);
                this.fontAdapter.listener = this.playerListener;
                this.fontListView.setAdapter(this.fontAdapter);
            }
        }
        String sessionToken = SessionManager.getInstance().getSessionToken();
        ArrayList adsList = ObAdsManager.getInstance().getAdsList();
        String advertiseJson = "";
        // Shuffles the list returned by ObAdsManager and serialises its first entry, so a random
        // advert is picked each time the view is created; with no ads the advert JSON stays empty.
        if (adsList.size() > 0) {
            Collections.shuffle(adsList);
            advertiseJson = this.getGson().toJson(adsList.get(0));
        }

        // The singleton is overwritten every time a view is created, so the settings and session
        // callbacks of the most recent fragment win.
        FontConfigManager fontConfig = FontConfigManager.getInstance();
        fontConfig.authToken = sessionToken;
        fontConfig.sessionCallbacks = this;
        fontConfig.isLoggedIn = Boolean.TRUE;
        fontConfig.isEnabled = SessionManager.getInstance().isPurchasedAdFree();
        fontConfig.isAdsEnabled = false;
        fontConfig.syncInProgress = true;
        fontConfig.advertiseJson = advertiseJson;

        // On first creation this returns early because fontJson is still empty; on a recreated
        // view fontJson already holds data, so the list is rebuilt here.
        this.populateFontList();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Becoming visible triggers an unforced sync, which is skipped when selectedFontPath
        // already equals EditorDefaults.sFONT_PATH.
        if (isVisible) {
            this.fetchFontFamilies(false);
        }
    }

    @Override
    public final void throwFatalException(int errorCode, final String payload, final String url) {
        try {
            // Logs the failed URL, error code and payload only while the fragment is added to a
            // valid activity; any exception from logging is printed and swallowed.
            if (AppUtils.isContextValid(this.activity) && this.isAdded()) {
                AppUtils.buildCallbackErrorLog(
                        "Failing load url",
                        "onReceiveError()",
                        "obFontCallbacks",
                        "Error fail to load url " + url,
                        errorCode,
                        this.getString(com.karumi.dexter.R.string.app_name),
                        payload
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
