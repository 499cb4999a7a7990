/*
 * Fills a horizontal list with the colour picker's preset gradients, behind a custom-gradient
 * button row. onAttach stores the inherited activity and copies the listener from colorListener.
 * onViewCreated rebuilds the gradient list from the asset file, wraps it in a GradientAdapter and
 * attaches that adapter to the list. onDestroyView detaches the adapter, but the gradients and the
 * adapter outlive the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Gradient tab of the text colour options: the preset gradients of the colour picker assets,
 * the first row ("+") opening the custom gradient picker (pro). A picked gradient goes to the
 * editor callback (ActivityCallbackHandler handles the rows).
 */
public class GlowFragment extends ProgressFragment2 {
    // The options panel sets colorListener; the row handlers call it as editorCallback.
    public PlayerListener colorListener;
    public PlayerListener editorCallback;
    public Activity baseActivity;
    public View contentView;
    public RecyclerView recyclerView;
    public GradientAdapter gradientAdapter;
    public final ArrayList gradients = new ArrayList();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        baseActivity = activity;
        // Copied only here, so colorListener must be set before the fragment attaches; a later
        // assignment never reaches the rows.
        editorCallback = colorListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.background_gradient_fragment, container, false);
        recyclerView = contentView.findViewById(R.id.listAllFont);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is a field that outlives the view, so without clearing, a recreated view would
        // add every preset again behind a second button row.
        gradients.clear();
        // Row 0 (null) is the custom gradient button.
        gradients.add(null);
        // Any failure (missing asset, bad JSON, a colour parseColor rejects) stops the loop,
        // keeping the button row and the presets read before it; the adapter is still built below.
        try {
            JSONArray list = new JSONObject(AssetUtils.readAssetFile(activity, "obColorPickerGradientColors.json"))
                    .getJSONArray("gradient_colors");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                JSONArray colors = item.getJSONArray("colors");
                int[] values = new int[colors.length()];
                for (int c = 0; c < colors.length(); c++) {
                    // Each string is normalised and parsed, then turned back into strings by
                    // toColorStrings, so a preset of two colours gives a two-element int array and
                    // a two-entry colour list.
                    values[c] = Color.parseColor(AppUtils.normalizeColorCode(colors.get(c).toString()));
                }
                GradientColor gradient = new GradientColor();
                gradient.setGradientType(item.getInt("gradientType"));
                gradient.setIsFree(item.getInt("isFree"));
                // Presets carry no angle or radius of their own: each one starts at angle 0 and
                // radius 100.
                gradient.setAngle(0.0f);
                gradient.setGradientRadius(100.0f);
                gradient.setColorList(AppUtils.toColorStrings(values));
                gradients.add(gradient);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        GradientAdapter adapter = new GradientAdapter(gradients);
        adapter.gradientListener = new ActivityCallbackHandler(this, 0);
        gradientAdapter = adapter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refreshGlow();
    }

    /** Redraws the rows after the selected text changed. */
    public void refreshGlow() {
        // Null until onViewCreated has run, so a refresh before the view exists is skipped.
        if (gradientAdapter != null) {
            gradientAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        if (recyclerView != null) {
            // Detaching the adapter before the reference is dropped lets the list release its row
            // views; gradients and gradientAdapter are kept for the next view.
            recyclerView.setAdapter(null);
        }
        recyclerView = null;
        contentView = null;
        super.onDestroyView();
    }
}
