/*
 * Reads the texture.json asset into a pattern list whose first entry is null, and shows it through
 * BackgroundAdapter2, which reports back through the StringCallback methods. The chosen pattern
 * lives in the shared EditorDefaults.textBackgroundTexture: the callbacks write it and
 * refreshSelection reads it to mark the row. onValueSelected sends the pattern straight to
 * listener, while onValueChanged and onReset go through a ViewCallbackAdapter of kind 0.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Pattern tab of the text background panel: the textures of texture.json. Picking one sends it
 * to the editor as a pattern background (type 3), the first row removes it, and a second tap on
 * the picked pattern opens its size panel.
 */
public class BackgroundPresenter extends ProgressFragment2 implements StringCallback {
    public PlayerListener listener;
    /** The same editor callback under the names the click handlers use. */
    public PlayerListener callback;
    public PlayerListener editorCallback;
    public RecyclerView recyclerView;
    public BackgroundAdapter2 patternAdapter;
    /** Index 0 is null: the "no pattern" row. */
    public final ArrayList<String> patterns = new ArrayList<>();

    /** Marks the text's current background pattern, EditorDefaults.textBackgroundTexture. */
    public final void refreshSelection() {
        if (patternAdapter == null) {
            return;
        }
        patternAdapter.setSelectedTexture(EditorDefaults.textBackgroundTexture);
        // Only positions above 0 scroll, so the list stays put when the no-pattern row or nothing
        // is marked.
        if (recyclerView != null && patternAdapter.selectedPosition > 0) {
            recyclerView.scrollToPosition(patternAdapter.selectedPosition);
        }
        patternAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onValueSelected(String value) {
        EditorDefaults.textBackgroundTexture = value;
        if (listener != null) {
            // Only the texture url and type 3 carry meaning here; the colour arguments are passed
            // empty as -1 and null. The pickers are closed after the pattern is applied.
            listener.onTextBackgroundPicked(-1, null, value, 3);
            listener.onDismissPickers();
        }
    }

    @Override
    public final void onValueChanged(String value) {
        // A new ViewCallbackAdapter of kind 0, bound to this fragment, handles the change. The
        // reset below takes the same path.
        new ViewCallbackAdapter(this, 0).onInputChanged(value);
    }

    @Override
    public final void onReset() {
        // The shared texture is cleared before the handler runs, so the handler and any later
        // refreshSelection see no pattern.
        EditorDefaults.textBackgroundTexture = "";
        new ViewCallbackAdapter(this, 0).onInputChanged("");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The aliases are copied only here, so listener must be set before onCreate or they stay
        // null.
        callback = listener;
        editorCallback = listener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_texture_fragment, container, false);
        recyclerView = view.findViewById(R.id.listAllTexture);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        patterns.clear();
        // The null placeholder keeps index 0 as the remove row and puts the texture urls from
        // index 1 on, even when the asset fails to load.
        patterns.add(null);
        try {
            JSONArray array = new JSONObject(AssetUtils.readAsset(activity, "texture.json")).getJSONArray("texture");
            for (int i = 0; i < array.length(); i++) {
                patterns.add(array.getJSONObject(i).getString("url"));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        patternAdapter = new BackgroundAdapter2(activity, patterns, this);
        recyclerView.setLayoutManager(ViewMathUtils.createLinearLayoutManager(0));
        recyclerView.setAdapter(patternAdapter);
        refreshSelection();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and dropping the view reference lets the list views be released
        // while the fragment itself lives on. refreshSelection then skips the scroll, because
        // recyclerView is null.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
    }
}
