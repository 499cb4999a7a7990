/*
 * Shows a list of colour swatches for stickers and keeps its highlight in step with the shared
 * EditorDefaults.stickerColor value. onCreateView finds the RecyclerView. onViewCreated loads the
 * palette from the colors.json asset into colors with a null entry first, builds the adapter and
 * layout manager, then calls scrollToSelectedColor. Visibility changes go through
 * refreshColorSelection to resync. onDestroyView drops the list and adapter but keeps colors,
 * which the next onViewCreated clears and reloads.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StickerColorFragment extends ProgressFragment2 implements View.OnClickListener {

    public RecyclerView colorList;
    public DesignItemAdapter colorAdapter = null;
    /**
     * Raw list of Integer colours with a null at index 0; the null is skipped when matching, and a
     * custom colour goes in at index 1 so the null stays first.
     */
    public final ArrayList colors = new ArrayList();

    /**
     * Copied into the adapter once in onViewCreated, so it must be set before then; a later
     * assignment does not reach an adapter already built.
     */
    public PlayerListener colorListener;


    /**
     * Syncs the list with EditorDefaults.stickerColor: highlights and scrolls to a
     * matching swatch, adds the colour near the front when it is absent, or clears the highlight
     * when nothing is set. It does nothing until both the adapter and the list exist.
     */
    public final void scrollToSelectedColor() {
        if(colors == null){
            return;
        }

        try {

            if (colorAdapter != null && colorList != null) {
                if (EditorDefaults.stickerColor != null && !EditorDefaults.stickerColor.isEmpty()) {
                    if (EditorDefaults.stickerColor.isEmpty()) {
                        colorList.scrollToPosition(0);
                        colorAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Colours are compared as parsed ints, not as strings; null entries such as
                    // index 0 are skipped, and the first match ends the method.
                    for (int i = 0; i < colors.size(); i++) {
                        if (colors.get(i) != null) {
                            if (Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.stickerColor)) == (int) colors.get(i)) {
                                colorAdapter.selectItem(Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.stickerColor)));
                                colorList.scrollToPosition(i);
                                colorAdapter.notifyDataSetChanged();
                                return;
                            }
                        }

                    }

                    // Color not in the list: put it at position 1
                    if(colors.size() > ApiEndpoints.gridSpanCount) {
                        colors.remove(1);
                        colors.add(1, Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.stickerColor)));
                        colorAdapter.selectItem(Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.stickerColor)));
                        colorList.scrollToPosition(1);
                        colorAdapter.notifyDataSetChanged();
                    }
                    else if(colors.size() == ApiEndpoints.gridSpanCount) {
                        colors.add(1, Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.stickerColor)));
                        colorAdapter.selectItem(Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.stickerColor)));
                        colorList.scrollToPosition(1);
                        colorAdapter.notifyDataSetChanged();
                    }

                } else if (colorAdapter != null) {
                    // -1 is passed as the no-selection value.
                    colorAdapter.selectItem(-1);
                    colorAdapter.notifyDataSetChanged();
                }
            }

        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Resyncs on visibility changes: with a colour it delegates to scrollToSelectedColor, and with
     * none it clears the highlight; either way the adapter is refreshed, and with no adapter or
     * list it does nothing.
     */
    public final void refreshColorSelection() {
        try {
            String color = EditorDefaults.stickerColor;
            if (colorAdapter != null && colorList != null) {
                if (color != null && !color.isEmpty()) {
                    scrollToSelectedColor();
                } else {
                    colorAdapter.selectItem(-1);
                }
                colorAdapter.notifyDataSetChanged();
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }


    /** Re-lays the swatches after a rotation: a strip in portrait, a column in landscape. */
    public final void refreshLayout() {
        // isAdded guards getResources, which throws when the fragment is not attached.
        if (colorList != null && colorList.getLayoutManager() instanceof LinearLayoutManager && isAdded()) {
            boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            ((LinearLayoutManager) colorList.getLayoutManager()).setOrientation(portrait ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May run before the view exists, in which case refreshColorSelection finds no adapter and
        // returns.
        refreshColorSelection();
    }


    //---------------------------Fragment Life Cycle----------------------------------//
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.sticker_mask_color_fragment, container, false);
        try {

            // If the layout lacks this id, colorList stays null and onViewCreated never attaches
            // the adapter.
            colorList = view.findViewById(R.id.listAllFont);


        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (colorList != null) {
            // Detaching the adapter lets the RecyclerView release its item views; colors survives
            // and is reloaded in onViewCreated.
            colorList.setAdapter(null);
            colorList = null;
        }
        if (colorAdapter != null) {
            colorAdapter = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();


    }


    @Override
    public void onResume() {
        super.onResume();

        // The adapter is refreshed on resume only when SessionManager reports the ad-free
        // purchase; otherwise resume changes nothing here.
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            if (colorAdapter != null)
                colorAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // The asset must hold an object with a colors array whose items carry an rgb string. A
            // failure before clear leaves the previous palette; one after it leaves the null and
            // the colours read so far.
            String colorsString = AssetUtils.readAssetFile(activity, "colors.json");
            JSONObject jsonObject = new JSONObject(colorsString);
            JSONArray colorJsonArray = jsonObject.getJSONArray("colors");
            colors.clear();
            // Index 0 holds no colour.
            colors.add(null);
            if (colorJsonArray != null) {
                for (int i = 0; i < colorJsonArray.length(); i++) {
                    int color = Color.parseColor(AppUtils.normalizeColorCode(colorJsonArray.getJSONObject(i).getString("rgb")));
                    colors.add(color);
                }
            }

        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        // With an invalid activity no adapter is built, so the list stays empty and later
        // refreshes do nothing.
        if (AppUtils.isContextValid(activity)) {

            ColorUtils2.getColor(activity, android.R.color.transparent);
            ColorUtils2.getColor(activity, R.color.color_dark);

            colorAdapter = new DesignItemAdapter(colors, new DelegatingCallback(
                    this,15));
            if (EditorDefaults.stickerColor != null && !EditorDefaults.stickerColor.isEmpty()) {
                // The saved colour is preselected before the adapter is attached;
                // scrollToSelectedColor below then scrolls to it or inserts it.
                colorAdapter.selectItem(Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.stickerColor)));
            }

            colorAdapter.listener = colorListener;


            final LinearLayoutManager llm = new LinearLayoutManager(activity);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                llm.setOrientation(RecyclerView.HORIZONTAL);
            } else {
                llm.setOrientation(RecyclerView.VERTICAL);
            }
            // The layout manager and adapter are attached only when the list view was found.
            if (colorList != null && colorAdapter != null) {
                colorList.setLayoutManager(llm);
                colorList.setAdapter(colorAdapter);
            }
            scrollToSelectedColor();

        }
    }

}
