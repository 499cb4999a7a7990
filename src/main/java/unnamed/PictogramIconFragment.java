/*
 * Shows a scrollable list of pictogram icon names and keeps the editor's selected pictogram
 * highlighted. On view creation it configures the shared ObSettings instance, reads names from a
 * bundled JSON asset into iconNames, wraps them in an IconAdapter and attaches that to the
 * RecyclerView found in onCreateView. updateCustomIcon then marks and scrolls to
 * EditorDefaults.selectedPictogram, and it runs again on each visibility-hint change.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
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
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class PictogramIconFragment extends ProgressFragment2 implements View.OnClickListener {
    /**
     * Position of the leading null entry; real entries start at ZERO_INDEX + 1.
     */
    public static final int ZERO_INDEX = 0;
    public Activity activity;
    public RecyclerView recyclerView;
    public IconAdapter adapter;
    public PlayerListener iconListener;

    /**
     * Passed to the adapter as its data, so edits here show after notifyDataSetChanged. It holds a
     * null at each end, with names or a custom URL between them.
     */
    public final ArrayList iconNames = new ArrayList<>();

    // Method to check for custom icon from EditorDefaults and update UI accordingly
    public final void updateCustomIcon() {
        String customIcon = EditorDefaults.selectedPictogram;
        // The search runs only when there is a non-empty selection and both view objects exist;
        // otherwise the else branch clears the adapter's selection with an empty string.
        if (iconNames != null && customIcon != null && !customIcon.isEmpty() &&
                adapter != null && recyclerView != null) {

            iconNames.size();

            // If the selection is already in the list, it is selected and scrolled to, and the
            // method stops.
            for (int i = 0; i < iconNames.size(); i++) {
                ArrayList currentIags = iconNames;
                if (currentIags.get(i) != null && EditorDefaults.selectedPictogram.equals(currentIags.get(i))) {
                    adapter.selectItem(EditorDefaults.selectedPictogram);
                    recyclerView.scrollToPosition(i);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }

            ArrayList currentImages = iconNames;
            currentImages.size();
            // When the selection is not found and there are more than 12 entries, index 1 is
            // overwritten; for example, 14 entries stay 14 and the old slot-1 entry is lost. With
            // exactly 12 entries the selection is inserted, giving 13. With fewer, nothing
            // changes.
            if (currentImages.size() > 12) {
                currentImages.remove(ZERO_INDEX + 1);
                currentImages.add(ZERO_INDEX + 1, EditorDefaults.selectedPictogram);
                adapter.selectItem(EditorDefaults.selectedPictogram);
                recyclerView.scrollToPosition(ZERO_INDEX + 1);
                adapter.notifyDataSetChanged();
            } else {
                if (currentImages.size() == 12) {
                    currentImages.add(ZERO_INDEX + 1, EditorDefaults.selectedPictogram);
                    adapter.selectItem(EditorDefaults.selectedPictogram);
                    recyclerView.scrollToPosition(ZERO_INDEX + 1);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (adapter != null) {
                adapter.selectItem("");
                adapter.notifyDataSetChanged();
            }
        }
    }

    // Dispatches icon selection event to the listener
    public final void dispatchIconSelected(IconModel icon) {

        icon.getIconId();
        icon.getIconName();
        Objects.toString(icon.getIconValue());
        icon.getOriginalIconName();

        // If no listener is set, the selection is dropped silently.
        if (iconListener != null) {
            iconListener.onIconSelected(icon);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Activity activity = this.activity;
        // Settings are applied only when the activity check passes. The fragment registers itself
        // as fontFamily, and shadow mirrors the ad-free purchase status.
        if (AppUtils.isActivityActive(activity)) {
            ObSettings instance = ObSettings.getInstance();
            instance.strokeColor = activity.getResources().getColor(R.color.pictogram_lib_icon_color);

            instance.underline = true;
            instance.fontFamily = this;
            instance.unit = SizeUnit.DP;
            instance.opacity = 50;
            instance.textColor = Color.BLUE;
            instance.italic = true;
            instance.shadow = SessionManager.getInstance().isPurchasedAdFree();
            instance.bold = true;
            instance.allCaps = false;
        }

        // Load pictogram icon names from the bundled asset
        ArrayList iconList = iconNames;
        try {
            // The list is cleared first so a recreated view does not append a second copy. Any
            // read or parse failure is printed, and the entries added before it are kept.
            iconList.clear();
            Activity ctx = this.activity;
            String json = AssetUtils.loadJsonFromAsset(ctx, "pictogramStatic.json");

            JSONObject root = new JSONObject(json);
            JSONArray jsonArray = root.getJSONArray("pictogram_json");


            iconList.add(null);

            // Add custom icon if valid
            String customIcon = EditorDefaults.selectedPictogram;
            if (customIcon != null && !customIcon.isEmpty()) {
                // Only an http or https selection goes here, right after the leading null. Other
                // values reach the list only through the asset or updateCustomIcon.
                if (customIcon.startsWith("https://") || customIcon.startsWith("http://")) {
                    iconList.add(EditorDefaults.selectedPictogram);
                }
            }

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    // getString throws if an object lacks originalIconName, which ends the loop
                    // through the catch below and skips the trailing null.
                    String originalIconName = obj.getString("originalIconName");
                    iconList.add(originalIconName);
                }
            }

            iconList.add(null);

        } catch (Throwable t) {
            t.printStackTrace();
        }

        iconList.size();

        // Setup RecyclerView with adapter and layout manager
        IconAdapter iconAdapter = new IconAdapter(this.activity, iconList, new ActivityCallbackHandler(this, 4));
        adapter = iconAdapter;
        iconAdapter.selectItem(EditorDefaults.selectedPictogram);
        adapter.selectItem(EditorDefaults.selectedPictogram);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        // Portrait lays the icons out in a horizontal row; any other orientation uses a vertical
        // column.
        if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }

        RecyclerView recyclerView = this.recyclerView;
        // recyclerView is set in onCreateView; if it is missing, the adapter is built but not
        // attached.
        if (recyclerView != null) {
            IconAdapter adapter = this.adapter;
            if (recyclerView != null && adapter != null) {
                recyclerView.setLayoutManager(layoutManager);
                this.recyclerView.setAdapter(adapter);
            }
        }

        // Update custom icon display
        updateCustomIcon();
    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refresh the selected icon whenever the visibility hint changes
        try {
            // This hint can change before the view exists, in which case updateCustomIcon's null
            // checks skip the work; any exception is printed rather than thrown.
            updateCustomIcon();

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The activity comes from the inherited baseActivity field, not from the context argument.
        this.activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public final void onClick(View view) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pictogram_icon_fragment, container, false);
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
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Detaching the adapter before dropping the reference lets the RecyclerView release
            // it. With both fields null, updateCustomIcon does nothing until a new view is
            // created.
            recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        IconAdapter iconAdapter = this.adapter;
        if (iconAdapter != null) {
            iconAdapter = null;
            this.adapter = iconAdapter;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }
}
