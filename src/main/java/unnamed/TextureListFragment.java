/*
 * Shows a horizontal or vertical strip of textures and keeps the current texture from
 * BorderSettings selected and scrolled into view. Each onViewCreated rebuilds the list from a null
 * first slot, the current remote texture URL if any, the URLs in the texture.json asset, and a
 * final "-14" entry. refreshSelection later places an unknown current texture at slot 1. A result
 * under code 2712 sets the static BorderSettings.textureSource to 3 and reports the chosen image
 * path to patternCallback.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextureListFragment extends BaseFragment2 implements View.OnClickListener {
    public static final int DEFAULT_POSITION = 0;
    public Activity activity;
    public RecyclerView textureRecyclerView;
    public PlayerListener patternCallback;

    public BackgroundAdapter2 textureAdapter;
    /**
     * Backing list passed to textureAdapter; slot 0 holds null.
     */
    public final LinkedList<String> recentTextures = new LinkedList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode ,resultCode ,data );
        switch (requestCode) {
            case 2712:
                // Removes only the first http(s) entry, since the loop breaks after one removal,
                // before the locally picked image is reported. Null entries such as slot 0 are
                // passed over by the null test.
                if (resultCode == Activity.RESULT_OK && data != null) { String imagePath = data.getStringExtra("pattern_img_path"); for (int i = 0; i < recentTextures.size(); i++) if (recentTextures.get(i) != null && (recentTextures.get(i).startsWith("http://") || recentTextures.get(i).startsWith("https://"))) { recentTextures.remove(recentTextures.get(i)); break; } BorderSettings.textureSource = 3; if (patternCallback != null) patternCallback.onPageBorderChanged(9999, null, imagePath, BorderSettings.textureSource); }
                break;

            } }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.background_texture_fragment, container, false);
        textureRecyclerView = v.findViewById(R.id.listAllTexture);
        return v;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // Clearing first keeps a recreated view from appending a second copy of the entries.
            recentTextures.clear();
            String jsonText = AssetUtils.readAssetText(activity, "texture.json");
            JSONObject object = new JSONObject(jsonText);
            JSONArray jsonArray = object.getJSONArray("texture");
            // Because slot 0 is null, asset URLs start at index 1 or 2, depending on whether a
            // remote current URL was added.
            recentTextures.add(null);
            if (BorderSettings.currentTextureUrl != null && !BorderSettings.currentTextureUrl.isEmpty()) {
                if (BorderSettings.currentTextureUrl.startsWith("https://") || BorderSettings.currentTextureUrl.startsWith("http://")) {
                    recentTextures.add(BorderSettings.currentTextureUrl);
                }
            }
            for (int i=0; i < jsonArray.length(); i++) {

                JSONObject categoryObject = jsonArray.getJSONObject(i);
                String url = categoryObject.getString("url");
                recentTextures.add(url);
            }
            recentTextures.add("-14");
        } catch ( Throwable t) {
            t.printStackTrace();
        }

        textureAdapter = new BackgroundAdapter2(activity, recentTextures, new Wrapper(this ,8));
        textureAdapter.setSelectedItem(BorderSettings.currentTextureUrl);
        textureAdapter.setSelectedItem(BorderSettings.currentTextureUrl);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        // Portrait lays the strip out horizontally, and any other orientation vertically.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        textureRecyclerView.setLayoutManager(mLayoutManager);
        textureRecyclerView.setAdapter(textureAdapter);
        refreshSelection();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onViewCreated, refreshSelection returns at once because the adapter and list view
        // are still null.
        if (isVisibleToUser) {
            try {
                refreshSelection();
            } catch ( Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public final void refreshSelection() {
        String currentPattern = BorderSettings.currentTextureUrl;
        if (textureAdapter != null && textureRecyclerView !=null) {
            // No current texture clears the selection and scrolls to the start.
            if (currentPattern == null || currentPattern.isEmpty()) {
                textureRecyclerView.scrollToPosition(0);
                textureAdapter.setSelectedItem("");
                textureAdapter.notifyDataSetChanged();
            } else {
                // indexOf compares with equals, so a texture matches only by the exact URL string.
                int index = recentTextures.indexOf(BorderSettings.currentTextureUrl);
                if (index != -1) {
                    textureAdapter.setSelectedItem(BorderSettings.currentTextureUrl);
                    textureRecyclerView.scrollToPosition(index);
                    textureAdapter.notifyDataSetChanged();
                } else {
                    // An unknown current texture goes into slot 1. With more than 22 entries it
                    // replaces slot 1; at exactly 22 it is inserted, making 23; below 22 nothing
                    // changes. For example, null, 20 asset URLs and "-14" make 22, so the first
                    // unknown URL is inserted and the next one replaces it.
                    int sizeToRemoveLastPattern = 22;
                    if (recentTextures.size() > sizeToRemoveLastPattern) {
                        recentTextures.remove(1);
                        recentTextures.add(1, BorderSettings.currentTextureUrl);
                        textureAdapter.setSelectedItem(BorderSettings.currentTextureUrl);
                        textureRecyclerView.scrollToPosition(1);
                        textureAdapter.notifyDataSetChanged();
                    } else if (recentTextures.size() == sizeToRemoveLastPattern) {
                        recentTextures.add(1, BorderSettings.currentTextureUrl);
                        textureAdapter.setSelectedItem(BorderSettings.currentTextureUrl);
                        textureRecyclerView.scrollToPosition(1);
                        textureAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


}
