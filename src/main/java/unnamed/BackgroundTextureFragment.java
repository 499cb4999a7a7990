/*
 * Shows a scrollable list of text-theme sample images read from a bundled JSON asset, and resolves
 * the selected theme's font against the cached font catalog before handing the theme to a
 * listener. onViewCreated fills the shared sampleImages list and wires it into a
 * TextureListAdapter on the RecyclerView from onCreateView; onDestroyView detaches both again.
 * loadFonts either points the theme at a catalog font URL and reports it through callback, or
 * queues the missing font file with this fragment as the download listener. Download problems come
 * back through onRetry, which reruns loadFonts, and onDismiss, which shows a retry snackbar.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passed to the font download manager in loadFonts as its listener, so the download outcome
 * returns through the overridden onRetry, onDismiss and onFontDownloadError.
 */
public class BackgroundTextureFragment extends BaseFragment2 implements View.OnClickListener, ActionCallback2 {
    public static final int DEFAULT_POSITION = 0;
    public Activity activity;
    public TextureListAdapter adapter;
    public Gson gson;
    /**
     * Receives onTextThemeSelected from loadFonts, but only when no font has to be downloaded.
     */
    public PlayerListener callback;
    public RecyclerView recyclerView;
    /**
     * Theme whose font loadFonts resolves; when a catalog match is found its font name is
     * overwritten with the catalog URL, and when null loadFonts only hides the progress bar.
     */
    public TextJson2 selectedFont;
    /**
     * Same list instance the adapter shows: a null first entry, then one sample_image string per
     * theme, then a fixed trailing entry; cleared and refilled on every onViewCreated.
     */
    public final ArrayList sampleImages = new ArrayList<>();

    /**
     * Normalises the selected font's file name, looks it up in every catalog family, and either
     * rewrites the theme to the catalog URL or builds one download entry for it.
     */
    public final void loadFonts() {
        FontConfigManager fontConfigManager = FontConfigManager.getInstance();
        String fontListJson = SessionManager.getFontSettings().getFontListJson();
        FontListResponse fontListResponse = fontConfigManager.getGson().fromJson(fontListJson, FontListResponse.class);
        ArrayList fontFamilies = new ArrayList();
        // Any missing level of the parsed catalog, or a family count of zero or less, leaves
        // fontFamilies empty, so the search below finds nothing and the font is queued for
        // download.
        if (!(fontListResponse == null || fontListResponse.getData() == null || fontListResponse.getData().getFontFamily() == null || ViewMathUtils.getFontFamilyCount(fontListResponse) <= 0)) {
            fontFamilies.addAll(fontListResponse.getData().getFontFamily());
        }
        ArrayList fontsToDownload = new ArrayList();
        TextJson2 selected = this.selectedFont;
        if (selected != null) {
            String fontName = selected.getFontName();
            if (fontName != null && !fontName.isEmpty()) {
                String separator = File.separator;
                if (fontName.contains(separator)) {
                    // Keeps only the part after the last separator, e.g. "fonts/Lobster.OTF"
                    // becomes "Lobster.OTF"; a name ending in the separator leaves nothing after
                    // it and is kept whole.
                    int lastIndexOf = fontName.lastIndexOf(separator) + 1;
                    if (fontName.length() - lastIndexOf > 0) {
                        fontName = fontName.substring(lastIndexOf);
                    }
                }
                // With no dot, the extension is empty, so the name is left as it is.
                String extension = fontName.contains(".") ? fontName.substring(fontName.lastIndexOf(".") + 1) : "";
                // The base name is everything before the last dot, so "my.font.TTF" gives base
                // "my.font" and extension "TTF".
                String baseName;
                if (fontName.length() > 0 && fontName.contains(".")) {
                    baseName = fontName.substring(0, fontName.lastIndexOf("."));
                } else {
                    baseName = fontName;
                }
                // The name is rebuilt with a lower-cased extension only when both parts are
                // non-empty: "Lobster.OTF" becomes "Lobster.otf", while ".TTF" (empty base) and
                // "Lobster" (no extension) are left unchanged.
                if (extension != null && !extension.isEmpty() && baseName != null && !baseName.isEmpty()) {
                    fontName = StringHelper.builderOf(baseName, ".").append(extension.toLowerCase()).toString();
                }
                // Stops at the first family and font whose file equals the normalised name; the
                // comparison is case-sensitive, so only the extension's case is forgiven.
                boolean fontFound = false;
                Iterator it = fontFamilies.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    FontCatalog fontCatalog = (FontCatalog) it.next();
                    String name = fontCatalog.getName();
                    Iterator it2 = fontCatalog.getFontList().iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        ObFont textStyleConfiguration = (ObFont) it2.next();
                        if (textStyleConfiguration.getFontFile().equals(fontName)) {
                            fontFound = true;
                            textStyleConfiguration.getFontUrl();
                            // From here on the theme refers to its font by the catalog URL rather
                            // than by a file name.
                            this.selectedFont.setFontName(textStyleConfiguration.getFontUrl());
                            break;
                        }
                    }
                    if (fontFound) {
                        break;
                    }
                }
                // No catalog entry matched, so a download entry is made from the font base URL
                // plus the normalised file name, with the fixed display name "Text".
                if (!fontFound) {
                    ObFont catalogFont = new ObFont();
                    catalogFont.setFontUrl(ApiEndpoints.fontBaseUrl + fontName);
                    catalogFont.setFontFile(fontName);
                    catalogFont.setFontName("Text");
                    fontsToDownload.add(catalogFont);
                }
            }
        } else {
            hideProgressBar_();
        }
        // With a download queued the listener is not called here; with nothing to download the
        // theme, possibly renamed above, is handed on at once.
        if (fontsToDownload.size() > 0) {
            FontConfigManager downloadManager = FontConfigManager.getInstance();
            ArrayList uniqueFonts = new ArrayList();
            // Queue each font file only once
            outer:
            for (Object item : fontsToDownload) {
                ObFont font = (ObFont) item;
                String fontFile = font.getFontFile();
                for (Object queued : uniqueFonts) {
                    ObFont queuedFont = (ObFont) queued;
                    if (queuedFont != null && queuedFont.getFontFile() != null && queuedFont.getFontFile().equals(fontFile)) {
                        continue outer;
                    }
                }
                uniqueFonts.add(font);
            }
            downloadManager.downloadFontFamilies(uniqueFonts, this);
        } else if (this.callback != null) {
            this.callback.onTextThemeSelected(this.selectedFont);
        }
    }

    /**
     * Rebinds every row; does nothing before onViewCreated or after onDestroyView because adapter
     * is null then, and any exception is printed rather than thrown.
     */
    public final void refreshAdapter() {
        try {
            androidx.recyclerview.widget.RecyclerView.Adapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                int transitionDuration = EditorDefaults.opacityA;
                currentAdapter.notifyDataSetChanged();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onDismiss() {
        // The progress bar is hidden even when the fragment is no longer attached; the snackbar
        // needs an added fragment, a live RecyclerView as anchor and a non-empty try_again text.
        hideProgressBar_();
        if (AppUtils.isContextValid(this.activity) && isAdded()) {
            String msg = this.activity.getString(R.string.try_again);
            if (AppUtils.isContextValid(this.activity) && isAdded() && this.recyclerView != null && msg != null && msg.length() > 0) {
                AppUtils.showSnackbar(this.activity, this.recyclerView, msg);
            }
        }
    }

    @Override
    public final void onRetry() {
        // Reruns the whole lookup, including reparsing the stored catalog JSON, so a retry sees
        // any catalog saved in the meantime.
        if (AppUtils.isContextValid(this.activity)) {
            loadFonts();
        }
    }

    @Override
    public final void onFontDownloadError(String error) {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copies the activity held by the base class once super.onAttach has run; onViewCreated
        // and the callbacks read it through this field.
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Cancel pops this fragment's back stack at once when it has entries; with no entries
        // nothing is popped.
        if (view.getId() == R.id.btnCancel) {
            try {
                androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 0) {
                    getChildFragmentManager().getBackStackEntryCount();
                } else {
                    fragmentManager.popBackStackImmediate();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.gson = new Gson();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching (false) because the fragment framework adds the returned view
        // itself.
        View view = layoutInflater.inflate(R.layout.background_texture_fragment, viewGroup, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.listAllTexture);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapter lets the RecyclerView drop its bound rows; both references are
        // rebuilt in the next onViewCreated.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.adapter != null) {
            this.adapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ArrayList images = this.sampleImages;
        try {
            // Cleared first so a recreated view does not append the themes a second time.
            images.clear();
            JSONArray jSONArray = new JSONObject(AssetUtils.readAsset(this.activity, "text_theme/text_theme.json")).getJSONArray("text_themes");
            // Placeholder first row, added before the themes so they start at position 1.
            images.add(null);
            int transitionDuration = EditorDefaults.opacityA;
            if (jSONArray != null) {
                for (int i = 0; i < jSONArray.length(); i++) {
                    images.add(jSONArray.getJSONObject(i).getString("sample_image"));
                }
            }
            // Appended only if parsing succeeds; when the asset is missing or malformed the
            // exception skips it, leaving just the null row and any images read so far.
            images.add("-14");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        Activity currentActivity = this.activity;
        ViewCallbackAdapter clickCallback = new ViewCallbackAdapter(this, 29);
        ColorUtils2.getColor(currentActivity, android.R.color.transparent);
        ColorUtils2.getColor(this.activity, R.color.color_dark);
        // The adapter gets the shared sampleImages list, so later changes to it appear after
        // refreshAdapter.
        TextureListAdapter textureListAdapter = new TextureListAdapter();
        textureListAdapter.items = new ArrayList<>();
        textureListAdapter.clickListener = clickCallback;
        textureListAdapter.imageLoader = new ImageLoader2(currentActivity);
        textureListAdapter.items = images;
        this.adapter = textureListAdapter;
        int transitionDuration = EditorDefaults.opacityA;
        LinearLayoutManager layoutManagerCategory = new LinearLayoutManager(getActivity());
        // Portrait screens lay the themes out as a horizontal strip, other orientations as a
        // vertical column.
        if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManagerCategory.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            layoutManagerCategory.setOrientation(LinearLayoutManager.VERTICAL);
        }
        if (this.recyclerView != null && this.adapter != null) {
            this.recyclerView.setLayoutManager(layoutManagerCategory);
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rows are rebound each time the fragment becomes visible, picking up changes made while
        // it was hidden.
        if (isVisibleToUser) {
            refreshAdapter();
        }
    }
}
