/*
 * Shows a strip of textures read from the texture.json asset, with a null first entry and the
 * string "-14" as the last one, and keeps the strip's highlight and scroll position on the texture
 * named by EditorDefaults.fontName. onAttach captures the activity, onCreateView finds the list,
 * and onViewCreated builds the entries and the adapter, picks the orientation, then scrolls to and
 * selects the current texture. selectCurrentTexture runs again whenever the page becomes visible,
 * and it can put a missing current texture at position 1. A pattern returned through
 * onActivityResult removes the first web URL entry and is passed on to the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextureFragment extends ProgressFragment2
        implements View.OnClickListener {
    public PlayerListener listener;
    /**
     * A raw list of entries: null, then an optional web URL of the current texture, then the asset
     * URLs, then "-14". selectCurrentTexture and onActivityResult edit it in place.
     */
    public final ArrayList textures = new ArrayList();
    public static final int defaultIndex = 0;
    public RecyclerView recyclerView;
    public BackgroundAdapter2 adapter;

    public Activity hostActivity;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ArrayList<Object> textures = this.textures;
        try {
            // Cleared first so that a recreated view does not stack a second copy of the entries.
            textures.clear();

            JSONObject jsonObject_view = new JSONObject(AssetUtils.readAsset(this.hostActivity, "texture.json"));
            JSONArray jsonArray = jsonObject_view.getJSONArray("texture");
            // Position 0 holds a null entry, which the scroll loop and the selection checks skip.
            textures.add(null);

            // A current texture held as an http or https URL is placed right after the null entry,
            // ahead of the asset entries, so it is listed even when the asset file lacks it.
            if (EditorDefaults.fontName != null && !EditorDefaults.fontName.isEmpty()) {
                if (EditorDefaults.fontName.startsWith("https://") || EditorDefaults.fontName.startsWith("http://")) {
                    textures.add(EditorDefaults.fontName);
                }
            }

            if (jsonArray == null) {
            } else {
                // Each asset entry needs a string url; a missing key throws JSONException, which
                // the catch below swallows, leaving the list only partly filled and without the
                // trailing "-14".
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String url = jsonObject.getString("url");
                    textures.add(url);
                }
            }
            textures.add("-14");
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        this.adapter = new BackgroundAdapter2(this.hostActivity, textures, new Wrapper(this, 11));

        this.adapter.setSelectedTexture(EditorDefaults.fontName);
        this.adapter.setSelectedTexture(EditorDefaults.fontName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        int orientation=0;
        // LinearLayoutManager orientation 0 is horizontal and 1 is vertical: portrait gives a
        // horizontal strip, while landscape or a fragment that is not added gives a vertical list.
        if (isAdded() && this.hostActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
          orientation=0;
        }
        else
            orientation=1;
        layoutManager.setOrientation(orientation);

        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Walks the list for the entry equal to fontName and scrolls there. A null entry, or an
        // empty or null fontName, scrolls to 0 and moves on. Example: with [null, a, b] and
        // fontName b, it scrolls to 0 at i=0, skips a, then scrolls to 2 and stops.
        int i = 0;
        while (true) {
            if (i >= textures.size()) {
                break;
            } else if (textures.get(i) == null ||EditorDefaults.fontName==null
                    || EditorDefaults.fontName.isEmpty() ) {
                this.recyclerView.scrollToPosition(0);
                i++;
            } else if (EditorDefaults.fontName.equals(textures.get(i))) {
                this.recyclerView.scrollToPosition(i);
                break;
            } else {
                i++;
            }
        }
        selectCurrentTexture();
    }

    /**
     * Reselects the current texture each time the page becomes visible, so the highlight follows
     * fontName as it stands then; errors are printed and ignored.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                selectCurrentTexture();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // Copies the base class's activity field after super.onAttach; hostActivity is the context
        // used to read the asset, build the adapter and check orientation.
        this.hostActivity = this.activity;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.background_texture_fragment, viewGroup, false);
        this.recyclerView = inflate.findViewById(R.id.listAllTexture);
        return inflate;
    }

    public void onDestroyView() {
        super.onDestroyView();
        RecyclerView recyclerView = this.recyclerView;
        // Detaching the adapter and dropping both references keeps this fragment from holding them
        // past the view's life; the textures list is kept.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.adapter != null) {
            this.adapter = null;
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onDetach() {
        super.onDetach();
    }

    public void onClick(View view) {
        // Handles only the cancel button: it pops this fragment manager's back stack at once when
        // it has entries, and otherwise pops nothing.
        if (view.getId()==R.id.btnCancel) {

            try {
                FragmentManager fm = getFragmentManager();

                if (fm != null && fm.getBackStackEntryCount() > 0) {
                    fm.popBackStackImmediate();
                } else {
                    fm = getChildFragmentManager();
                    fm.getBackStackEntryCount();
                }

            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Highlights fontName's entry and scrolls to it. If fontName is null or empty, or the adapter
     * or list is not yet built, it clears the adapter's selection (when an adapter exists) and
     * returns. When fontName is missing from the list, it is put at position 1 only if the list
     * size is 22 or more; smaller lists are left unchanged and keep their highlight.
     */
    public void selectCurrentTexture() {
        String current = EditorDefaults.fontName;
        final ArrayList<Object> textures = this.textures;
        if (textures == null || current == null || current.isEmpty() || this.adapter==null || this.recyclerView==null) {
            BackgroundAdapter2 adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.setSelectedTexture("");
                this.adapter.notifyDataSetChanged();
                return;
            }
            return;
        }

        int size = textures.size();
        for (int i = 0; i < textures.size(); i++) {
            if (textures.get(i) != null && EditorDefaults.fontName.equals(textures.get(i))) {
                this.adapter.setSelectedTexture(EditorDefaults.fontName);
                this.recyclerView.scrollToPosition(i);
                this.adapter.notifyDataSetChanged();
                return;
            }
        }

        // not in the list: replace the entry at position 1 with the current texture
        size = textures.size();
        // Example: 23 entries stay at 23, now with fontName at index 1.
        if (size > 22) {
            textures.remove(1);
            textures.add(1,EditorDefaults.fontName);
            this.adapter.setSelectedTexture(EditorDefaults.fontName);
            this.recyclerView.scrollToPosition(1);
            this.adapter.notifyDataSetChanged();
        }
        // not in the list: insert the current texture at position 1
        else if (size == 22) {
            // The insert grows 22 entries to 23, so a later miss takes the replace branch above.
            textures.add(1, EditorDefaults.fontName);
            this.adapter.setSelectedTexture(EditorDefaults.fontName);
            this.recyclerView.scrollToPosition(1);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Acts only on request 2712 with RESULT_OK and data. It takes the pattern_img_path extra,
     * removes the first entry that is an http or https URL, sets EditorDefaults.lineCount to 3,
     * and passes 3 and the path to the listener; a missing extra is forwarded as null.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2712 && resultCode == Activity.RESULT_OK && intent != null) {
            String url = intent.getStringExtra("pattern_img_path");

            for (int index = 0; index < this.textures.size(); index++) {
                if (
                    this.textures.get(index) != null &&
                    (
                        ((String) this.textures.get(index)).startsWith("http://") ||
                        ((String) this.textures.get(index)).startsWith("https://")
                    )
                ) {
                    // remove(Object) deletes the first equal element, which is this one, because
                    // any earlier equal entry would have matched first; the break limits the
                    // change to one removal.
                    this.textures.remove(this.textures.get(index));
                    break;
                }
            }

            EditorDefaults.lineCount = 3;
            PlayerListener listener = this.listener;
            if (listener != null) {
                listener.onPatternPicked(3, url);
            }
        }
    }
}
