/*
 * Fragment that shows two horizontal color lists. mainColors is copied from
 * EditorDefaults.recentGradients and shown by a ColorAdapter2; colorValues is read from the
 * colors.json asset and shown by an OptionListAdapter. onCreateView binds the views, and
 * onViewCreated builds both adapters and sets the default layout. refreshColors, called whenever
 * the user-visible hint changes, copies the recent list again and reselects
 * EditorDefaults.lastSelectedColor in the chooser. onClick either dismisses the pickers and pops
 * the back stack or returns to the main-color layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class SvgColorFragment extends ProgressFragment2 implements View.OnClickListener{

    public RecyclerView mainColorList;
    public RecyclerView colorList;
    /**
     * Used only when non-null; the DelegatingCallback built in onViewCreated is a local variable
     * of the same name and does not set this field.
     */
    public PlayerListener colorCallback;
    public LinearLayout colorPickerLayout;
    public LinearLayout svgMainLayout;
    public RelativeLayout selectedColorView;
    public CardView selectedColorCard;
    /**
     * Adapter over mainColors; its selectedIndex is set from selectedColorIndex after creation and
     * on clicks of the selected-color view.
     */
    public ColorAdapter2 selectedState;

    public SvgColor pendingState = null;
    public int selectedColorIndex = RecyclerView.NO_POSITION;


    /**
     * This same list object is the ColorAdapter2's items, so it must be cleared and refilled in
     * place; reassigning it would leave the adapter showing the old list.
     */
    public final ArrayList<Integer> mainColors = new ArrayList<>();

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // While ad-free is purchased, each resume rebinds the chooser's items.
        if (SessionManager.getInstance().isPurchasedAdFree()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.svg_color_fragment, container, false);
        mainColorList = (view.findViewById(R.id.recycleSvgMainColor));
        colorList = (view.findViewById(R.id.recycleSvgColor));
        colorPickerLayout = (view.findViewById(R.id.layColorPicker));
        svgMainLayout = (view.findViewById(R.id.laySvgMainColor));
        selectedColorView =  (view.findViewById(R.id.laySelectedColor));
        selectedColorCard =  (view.findViewById(R.id.cardSelectedColor));

        ImageView imgBack = (ImageView) view.findViewById(R.id.imgBack);
        return view;
    }

    /**
     * Position 0 holds null, so the color at index i of the JSON array sits at position i + 1.
     */
    public final ArrayList<Integer> colorValues = new ArrayList<>();
    public OptionListAdapter adapter;
    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (selectedColorView != null) {
            selectedColorView.setOnClickListener(this);
        }


        if (EditorDefaults.recentGradients != null) {
            mainColors.clear();
            mainColors.addAll(EditorDefaults.recentGradients);
        }

        // Adapter for main colors
        if (AppUtils.isContextValid(activity)) {
            ViewCallbackAdapter callback = new ViewCallbackAdapter(this,19);
            ColorAdapter2 state = new ColorAdapter2();
            state.items = new ArrayList<>();
            // The -2 lasts only until the end of onViewCreated, where selectedColorIndex replaces
            // it.
            state.selectedIndex = -2;
            state.items = mainColors;
            state.callback = callback;
            selectedState = state;

            LinearLayoutManager manager = ViewMathUtils.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL);
            if (mainColorList != null && selectedState != null) {
                mainColorList.setLayoutManager(manager);
                mainColorList.setAdapter(selectedState);
            }
        }

        // Any failure, such as a missing asset, bad JSON or an unparsable color, is caught and
        // logged. Entries added before it stay, so if the third color fails the list holds null
        // plus the first two colors.
        try {
            // Parse colors.json from the assets
            String jsonString =  AssetUtils.readAssetText(activity,"colors.json");
            JSONArray colorArray = new JSONObject(jsonString).getJSONArray("colors");
            colorValues.clear();
            colorValues.add(null); // Default for "no color"
            if (colorArray != null) {
                for (int i = 0; i < colorArray.length(); i++) {
                    JSONObject obj = colorArray.getJSONObject(i);
                    String rgb = AppUtils.normalizeColorCode(obj.getString("rgb"));
                    // Color.parseColor throws IllegalArgumentException for strings it does not
                    // accept, which ends the whole loop through the catch below.
                    int parsedColor = Color.parseColor(rgb);

                    colorValues.add(parsedColor);

                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Adapter for color chooser
        if(AppUtils.isContextValid(activity) ) {
            DelegatingCallback colorCallback = new DelegatingCallback(this,19);
            ColorUtils2.getColor(activity, android.R.color.transparent);
            ColorUtils2.getColor(activity, R.color.color_dark);

            adapter = new OptionListAdapter(colorValues, colorCallback);
            LinearLayoutManager manager = ViewMathUtils.createLinearLayoutManager(LinearLayoutManager.HORIZONTAL);
            colorList.setLayoutManager(manager);
            colorList.setAdapter(adapter);

        }
        // --- Default visibility state ---
        if (svgMainLayout != null && colorPickerLayout != null) {
            svgMainLayout.setVisibility(View.VISIBLE);
            colorPickerLayout.setVisibility(View.GONE);
        }

        if (selectedState != null) {
            selectedState.selectedIndex = (selectedColorIndex);
        }
    }

    /**
     * Requires EditorDefaults.recentGradients to be non-null, which refreshColors checks before
     * calling. With recent entries, the chooser selects lastSelectedColor; if that color is in
     * colorValues, a PageAppendRunnable is posted with its position, and otherwise the list
     * scrolls to the top. With no recent entries, it selects -2 and scrolls to the top.
     */
    public final void scrollToSelectedColor() {
        int colorA =  EditorDefaults.opacityA;
        if (colorValues != null && adapter != null && colorList != null) {
            if (!EditorDefaults.recentGradients.isEmpty()) {
                int colorAlpha =  EditorDefaults.opacityA;

                if (EditorDefaults.recentGradients.isEmpty()) {
                    colorList.scrollToPosition(0);
                    adapter.notifyDataSetChanged();
                } else {
                    int selectedColor = EditorDefaults.lastSelectedColor;
                    boolean found = false;
                    for (int i = 0; i < colorValues.size(); i++) {
                        if (colorValues.get(i) == null) {
                            continue;
                        }
                        // Compares int values, because == on two Integer objects would compare
                        // references. Example: if lastSelectedColor equals the color at position
                        // 3, the runnable is posted with 3 and the search stops.
                        if (selectedColor == colorValues.get(i).intValue()) {
                            adapter.selectColor(selectedColor);
                            colorList.post(new PageAppendRunnable(i,25, this));
                            adapter.notifyDataSetChanged();
                            found = true;
                            break;
                        }
                    }
                    // A color missing from colorValues is still passed to selectColor, while the
                    // list shows its start.
                    if (!found) {
                        adapter.selectColor(selectedColor);
                        colorList.scrollToPosition(0);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                adapter.selectColor(-2);
                colorList.scrollToPosition(0);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView; with no views or adapters yet, refreshColors only
        // copies mainColors again.
        refreshColors();
    }

     /**
      * Restores the default state: main colors visible and picker hidden.
      */
     public final void showMainLayout() {
        // --- Default visibility state ---
        if (svgMainLayout != null &&
                colorPickerLayout != null) {
            svgMainLayout.setVisibility(View.VISIBLE);
            colorPickerLayout.setVisibility(View.GONE);
        }

        // If the main layout is hidden, clear the selection
        if (svgMainLayout != null &&
                svgMainLayout.getVisibility() == View.GONE) {
            if (selectedState != null) {
                selectedState.selectedIndex = (RecyclerView.NO_POSITION);
            }
        }
    }

    /**
     * Order: copy mainColors again, redraw its adapter, update the chooser's selection and scroll,
     * redraw the chooser, then reset visibility. Any exception is logged and skips the remaining
     * steps.
     */
    public final void refreshColors() {
        try {
            Objects.toString(EditorDefaults.recentGradients);
            if (EditorDefaults.recentGradients != null) {
                mainColors.clear();
                mainColors.addAll(EditorDefaults.recentGradients);
            }
            if (selectedState != null && mainColorList != null) {
                selectedState.notifyDataSetChanged();
            }
            if (adapter != null && colorList != null) {
                // A null or empty recent list selects -2 and shows the chooser from its start.
                if (EditorDefaults.recentGradients != null && !EditorDefaults.recentGradients.isEmpty()) {
                    scrollToSelectedColor();

                } else {
                    adapter.selectColor(-2);
                    colorList.scrollToPosition(0);

                }
                adapter.notifyDataSetChanged();
            }
            showMainLayout();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        // Cancel dismisses the pickers through colorCallback and immediately pops the fragment
        // back stack when it has entries; failures there are logged.
        int id = v.getId();
        if (id == R.id.btnCancel) {
            if (colorCallback != null) {
                colorCallback.onDismissPickers();
            }
            try {
                FragmentManager fm = getFragmentManager();
                if (fm != null && fm.getBackStackEntryCount() > 0) {
                    fm.popBackStackImmediate();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

        } else if (id == R.id.laySelectedColor) {
            // Clicking the selected-color view returns from the picker to the main list and
            // restores its selection.
            if (colorCallback != null) {
                colorCallback.onDismissPickers();
            }
            if (svgMainLayout != null && colorPickerLayout != null) {
                svgMainLayout.setVisibility(View.VISIBLE);
                colorPickerLayout.setVisibility(View.GONE);
            }

            if (selectedState != null) {
                selectedState.selectedIndex = (selectedColorIndex);
            }

        }
    }
}
