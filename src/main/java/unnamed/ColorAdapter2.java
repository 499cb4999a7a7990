package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Small list of chips. Kind 0 and 1 show stock image tags (the search list and a preview, or the
 * info dialog); a tap goes through the daily reward check of ClickHandler2 to callback (a
 * StringValueCallback). Kind -1 (no-argument constructor) shows the colours of an SVG sticker as
 * swatches; a tap goes to callback (a ViewCallbackAdapter) through MultiClickListener.
 */
public final class ColorAdapter2 extends RecyclerView.Adapter {
    public final int kind;
    public ArrayList items;
    public Object callback;
    // Swatch drawn as selected; RecyclerView.NO_POSITION or -2 selects none.
    public int selectedIndex = -1;

    public ColorAdapter2() {
        this.kind = -1;
        this.items = new ArrayList();
    }

    public ColorAdapter2(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    public static final class ChipHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public ChipHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }

    public static final class SwatchHolder extends RecyclerView.ViewHolder {
        public SwatchHolder(View view) {
            super(view);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        int margin = (int) (4 * density);
        if (this.kind == -1) {
            int size = (int) (40 * density);
            View swatch = new View(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(params);
            return new SwatchHolder(swatch);
        }
        TextView label = new TextView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        label.setLayoutParams(params);
        label.setGravity(Gravity.CENTER);
        label.setPadding(margin * 3, margin * 2, margin * 3, margin * 2);
        label.setTextColor(Color.BLACK);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(16 * density);
        background.setColor(Color.parseColor("#E0E0E0"));
        label.setBackground(background);
        return new ChipHolder(label);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SwatchHolder) {
            SvgColor svgColor = (SvgColor) this.items.get(position);
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(parseColor(svgColor == null ? null : svgColor.getColor()));
            if (position == this.selectedIndex) {
                swatch.setStroke((int) (3 * holder.itemView.getResources().getDisplayMetrics().density), Color.parseColor("#2D7FF9"));
            } else {
                swatch.setStroke(1, Color.GRAY);
            }
            holder.itemView.setBackground(swatch);
            holder.itemView.setOnClickListener(new MultiClickListener(this, position, svgColor, 8));
            return;
        }
        String tag = (String) this.items.get(position);
        ((ChipHolder) holder).label.setText(tag);
        // No ClickHandler2 case matches -1, so the tap takes its tag path (the daily reward check).
        holder.itemView.setOnClickListener(new ClickHandler2(-1, this, tag));
    }

    // SVG colours are "#RRGGBB" strings; one that does not parse shows black.
    private static int parseColor(String value) {
        if (value == null || value.isEmpty()) {
            return Color.BLACK;
        }
        try {
            return Color.parseColor(value.startsWith("#") ? value : "#" + value);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }
}
