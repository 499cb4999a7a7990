/*
 * Shows colors read from the obColorPickerColors.json asset in a RecyclerView and, when
 * ShapeSettings is enabled, two cards for the solid and canvas color pickers. onAttach keeps the
 * host activity and onCreateView finds the views. onViewCreated then fills the shared colors list,
 * wraps that same list in a DesignItemAdapter and calls scrollToSelectedColor, which selects
 * selectedColor and may insert it into the list. Card taps start the purchase flow for users who
 * are not ad-free, and otherwise ask the editor fragment behind colorListener for a tool panel.
 * onDestroyView detaches the adapter, and onDestroy and onDetach both call releaseViews.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ColorPickerFragment4 extends ProgressDialogFragment implements View.OnClickListener {
    public View staticOptionLayout;
    public CardView solidColorCard, canvasColorCard;
    public ImageView solidProLabel, canvasProLabel;
    public DrawingImageCallbacks callback;
    public Activity activity72;
    public RecyclerView recyclerView;
    public BrushSizeListener colorListener;
    /**
     * Size of colors right after a successful load, counting the leading null entry when
     * ShapeSettings is disabled. scrollToSelectedColor compares the live size with it to tell
     * whether a custom color was already inserted.
     */
    public int colorCount;
    public DesignItemAdapter adapter = null;

    /**
     * The adapter receives this same list object, so any change here changes what the RecyclerView
     * shows and must be followed by a notify call.
     */
    public final ArrayList<Integer> colors = new ArrayList<>();

    /**
     * Color to highlight. The value 9999 is only selected in scrollToSelectedColor; it is never
     * searched for or inserted.
     */
    public int selectedColor = Color.BLACK;
    // Orientation flag
    public int orientation;

    public ColorPickerFragment4() {
        float defaultValue = BrushConstants.defaultValue;
        orientation = -1;
    }

    /**
     * Needs the loaded list, the adapter and the RecyclerView; if any is missing it returns at
     * once, so calling it before onViewCreated has no effect.
     */
    public final void scrollToSelectedColor() {
        if (colors == null) {
            return;
        }
        if (colorCount <= 0) {
            return;
        }
        if (adapter == null) {
            return;
        }
        if (recyclerView == null) {
            return;
        }

        if (selectedColor == 9999) {
            adapter.selectIndexOf(9999);
            adapter.notifyDataSetChanged();
            return;
        }

        // Null entries are skipped before unboxing, because the null at index 0 would otherwise
        // throw. The first match is selected and scrolled to.
        for (int i = 0; i < colors.size(); i++) {
            if (colors.get(i) == null) {
                continue;
            }
            int c = (int) colors.get(i);
            if (selectedColor != c) {
                continue;
            }
            adapter.selectIndexOf(selectedColor);
            recyclerView.scrollToPosition(i);
            adapter.notifyDataSetChanged();
            return;
        }

        // With no match, the custom color goes to index 1 and index 0 stays first. A list longer
        // than colorCount already holds an earlier custom color at index 1, which is replaced; a
        // list equal to colorCount grows by one. With colorCount 21, the first custom color makes
        // the size 22, and a later one replaces it so the size stays 22. A shorter list, such as
        // one emptied by releaseViews, is left alone.
        if (colors.size() > colorCount) {
            colors.remove(1);
            colors.add(1, selectedColor);
            adapter.selectIndexOf(selectedColor);
            recyclerView.scrollToPosition(1);
            adapter.notifyDataSetChanged();
        } else if (colors.size() == colorCount) {

            colors.add(1, selectedColor);
            adapter.selectIndexOf(selectedColor);
            recyclerView.scrollToPosition(1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(BrushLayoutIds.ob_drawing_brush_color_fragment, container, false);
        recyclerView = view.findViewById(ViewIds4.listAllFont);
        staticOptionLayout = view.findViewById(ViewIds4.layStaticOption);
        // When ShapeSettings is disabled the cards stay null, so onViewCreated attaches no click
        // listeners to them.
        if (staticOptionLayout != null) {
            if (ShapeSettings.getInstance().enabled) {
                staticOptionLayout.setVisibility(View.VISIBLE);
                solidColorCard = view.findViewById(ViewIds4.cardColorPicker);
                canvasColorCard = view.findViewById(ViewIds4.cardCanvasColorPicker);
                solidProLabel = view.findViewById(ViewIds4.proLabelColorPicker);
                canvasProLabel = view.findViewById(ViewIds4.proLabelCanvasColorPicker);
                callback = ShapeSettings.getInstance().imageCallbacks;
            } else {
                staticOptionLayout.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseViews();
    }

    @Override
    public final void onDestroyView() {

        super.onDestroyView();

        // The RecyclerView drops the adapter before both references are cleared. The adapter's
        // selectionState, which holds colorListener, is cleared as well.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }

        if (adapter != null) {
            adapter.selectionState = null;
            adapter = null;
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String jsonFileName = "obColorPickerColors.json";
        JSONArray jsonArray = null;
        String json = "";
        JSONObject obj;

        ArrayList<Integer> colCodes = colors;
        // Everything below except the card listeners runs only when the activity is usable.
        if (AppUtils.isContextUsable(activity72)) {

            try {
                // Reads the whole asset with one read call into a buffer sized by available(). If
                // opening or reading throws, json stays empty and the parse below fails.
                InputStream is = activity72.getAssets().open(jsonFileName);
                int size = is.available();

                byte[] buffer = new byte[size];

                is.read(buffer);

                is.close();

                json = new String(buffer, "UTF-8");

            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            // The list is cleared only after the colors array is found, so a parse failure keeps
            // the previous contents and colorCount. A bad rgb string makes Color.parseColor throw
            // partway through the loop, leaving a partial list while colorCount keeps its old
            // value.
            try {
                obj = new JSONObject(json);
                jsonArray = obj.getJSONArray("colors");

                colCodes.clear();
                if (!ShapeSettings.getInstance().enabled) {
                    // With ShapeSettings disabled, a null entry sits at index 0 ahead of the asset
                    // colors.
                    colCodes.add(null);
                }

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obColor = jsonArray.getJSONObject(i);
                    String color = obColor.getString("rgb");
                    colCodes.add(Color.parseColor(color));
                }

                colorCount = colCodes.size();

            } catch (Throwable t) {
                t.printStackTrace();
            }

            // colCodes is the final colors field, so the adapter is built even when loading
            // failed.
            if (colCodes != null) {
                Activity activity = activity72;
                ViewActionListener colCodeClick = new ViewActionListener(this, 16);

                adapter = new DesignItemAdapter(
                        activity,
                        colCodes,
                        colCodeClick
                );
            }

            if (adapter != null && colorListener != null) {
                adapter.selectionState = colorListener;
            }

            LinearLayoutManager manager = new LinearLayoutManager(activity72);
            if (orientation == 1) {
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            } else {
                manager.setOrientation(LinearLayoutManager.VERTICAL);
            }

            if (recyclerView != null && adapter != null) {
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter);
            }

            // Runs after the adapter is attached, because scrollToSelectedColor returns early
            // without one.
            scrollToSelectedColor();
        }

        if (canvasColorCard != null) {
            canvasColorCard.setOnClickListener(this);
        }

        if (solidColorCard != null) {
            solidColorCard.setOnClickListener(this);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (colorListener != null) {
                ((DrawingEditorFragment) colorListener).dismissColorPicker();
            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The pro labels change only when both were found in onCreateView. Ad-free users also get
        // an adapter refresh.
        if (ShapeSettings.getInstance().isAdFree) {
            if (canvasProLabel != null && solidProLabel != null) {
                canvasProLabel.setVisibility(View.GONE);
                solidProLabel.setVisibility(View.GONE);
            }
        } else {
            if (canvasProLabel != null && solidProLabel != null) {
                canvasProLabel.setVisibility(View.VISIBLE);
                solidProLabel.setVisibility(View.VISIBLE);
            }
        }

        if (ShapeSettings.getInstance().isAdFree) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity72 = activity;

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseViews();
    }


    /**
     * Both cards follow one pattern. An event is logged when image callbacks exist. Users who are
     * not ad-free then get the purchase flow, which needs callback and a usable activity. Ad-free
     * users get tool panel 2 for the canvas card or panel 1 for the solid card.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds4.cardCanvasColorPicker) {
            if (ShapeSettings.getInstance().imageCallbacks != null) {
                DrawingImageCallbacks images = ShapeSettings.getInstance().imageCallbacks;
                Logger.logEvent("canvas_colorpicker");
            }
            if (!ShapeSettings.getInstance().isAdFree) {
                if (callback != null) {
                    if (AppUtils.isContextUsable(activity72)) {
                        BaseActivity hostActivity = (BaseActivity) activity72;
                        callback.launchPurchaseFlow();
                    }
                }
            } else {
                if (colorListener != null) {
                    ((DrawingEditorFragment) colorListener).showToolPanel(2);
                }
            }
        } else if (id == ViewIds4.cardColorPicker) {
            if (ShapeSettings.getInstance().imageCallbacks != null) {
                DrawingImageCallbacks images = ShapeSettings.getInstance().imageCallbacks;
                Logger.logEvent("solid_colorpicker");
            }
            if (!ShapeSettings.getInstance().isAdFree) {
                if (callback != null) {
                    if (AppUtils.isContextUsable(activity72)) {
                        BaseActivity hostActivity = (BaseActivity) activity72;
                        callback.launchPurchaseFlow();
                    }
                }
            } else {
                if (colorListener != null) {
                    ((DrawingEditorFragment) colorListener).showToolPanel(1);
                }
            }
        }
    }

    /**
     * Runs from both onDestroy and onDetach, so it can run twice. Clearing colors also empties the
     * adapter's data while colorCount keeps its value, so a later scrollToSelectedColor finds a
     * shorter list and inserts nothing.
     */
    public final void releaseViews() {

        if (colorListener != null) {
            colorListener = null;
        }


        if (colors != null) {
            colors.clear();
        }

        if (activity72 != null) {
            activity72 = null;
        }

        if (solidColorCard != null) {
            solidColorCard = null;
        }
        if (staticOptionLayout != null) {
            staticOptionLayout = null;
        }
        if (canvasColorCard != null) {
            canvasColorCard = null;
        }
        if (canvasProLabel != null) {
            canvasProLabel = null;
        }
        if (solidProLabel != null) {
            solidProLabel = null;
        }

    }

}
