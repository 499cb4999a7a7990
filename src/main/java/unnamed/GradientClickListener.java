package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

/**
 * Tap on a gradient swatch: the swatch becomes the adapter's selection, the list redraws its
 * check marks and the adapter's listener gets the gradient. Three lists use it: the editor's
 * gradient list (modes 1 and 6, the swatch and option rows), the collage colour list and the shape
 * crop gradient list.
 */
public final class GradientClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final Object gradient;
    public final int position;
    public final RecyclerView.ViewHolder holder;
    public final int mode;

    public GradientClickListener(GradientListAdapter adapter, GradientColor gradient, int position, RecyclerView.ViewHolder holder, int mode) {
        this.adapter = adapter;
        this.gradient = gradient;
        this.position = position;
        this.holder = holder;
        this.mode = mode;
    }

    public GradientClickListener(ColorPickerAdapter adapter, GradientColor gradient, int position, ColorViewHolder holder) {
        this(adapter, gradient, position, holder, 2);
    }

    public GradientClickListener(GradientListAdapter2 adapter, int position, OS gradient, RecyclerView.ViewHolder holder) {
        this(adapter, gradient, position, holder, 3);
    }

    private GradientClickListener(RecyclerView.Adapter adapter, Object gradient, int position, RecyclerView.ViewHolder holder, int mode) {
        this.adapter = adapter;
        this.gradient = gradient;
        this.position = position;
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 2: {
                ColorPickerAdapter colorAdapter = (ColorPickerAdapter) adapter;
                // kept in ColorDefaults too, as the custom card's pick is, so the sheet reopens with it marked
                colorAdapter.selectedPosition = ColorDefaults.defaultColor = position;
                colorAdapter.notifyDataSetChanged();
                // the collage's gradient sheet puts the tapped gradient on the collage, as its custom gradient does
                GradientPickerSheet sheet = (GradientPickerSheet) colorAdapter.pickListener.target;
                if (sheet.settingsHolder != null) {
                    ObCollageGrid_CollageActivity.applyBackgroundType("GRADIENT");
                    sheet.settingsHolder.activity.setGradientBackground((GradientColor) gradient);
                }
                break;
            }
            case 3: {
                GradientListAdapter2 shapeAdapter = (GradientListAdapter2) adapter;
                shapeAdapter.selectedItem = (OS) gradient;
                shapeAdapter.selectedPosition = position;
                shapeAdapter.notifyDataSetChanged();
                if (shapeAdapter.callback != null) {
                    ((ObCShapeMainActivity) shapeAdapter.callback).onGradientSelected(shapeAdapter.recyclerView, position, (OS) gradient);
                }
                break;
            }
            default: {
                GradientListAdapter listAdapter = (GradientListAdapter) adapter;
                listAdapter.setSelectedGradient((GradientColor) gradient);
                listAdapter.notifyDataSetChanged();
                if (listAdapter.itemClickListener != null) {
                    listAdapter.itemClickListener.onItemClick(position, gradient);
                }
                break;
            }
        }
    }
}
