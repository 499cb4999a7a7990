/*
 * Backs a RecyclerView of gradient choices grouped under header rows. The type of each
 * GradientColor in items picks one of three layouts: -2 is a header, -3 is the custom-gradient
 * picker card, and anything else is a swatch. onCreateViewHolder inflates each layout and looks up
 * its views, and onBindViewHolder fills them. At bind time the selection card turns black at
 * selectedPosition, pro tags follow the purchase flag, and swatches are sized from itemWidth and
 * itemHeight and painted as linear, radial or sweep gradients. Click listeners receive the bound
 * position, and the public fields are set from outside and read on every bind.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ColorPickerAdapter extends RecyclerView.Adapter
{
    @Override
    public final int getItemCount()
    {
        // items must be non-null before the RecyclerView asks for the count, since size() is
        // called here without the null check that getItemViewType has.
        return items.size();
    }

    @Override
    public final int getItemViewType(int position)
    {
        // A null or empty list, or any item type other than -2 and -3, yields -1, which
        // onCreateViewHolder treats as a swatch.
        if(items != null && !items.isEmpty())
        {
            if(((GradientColor)items.get(position)).getAdapterViewType() == -2)
                return -2;
            if(((GradientColor)items.get(position)).getAdapterViewType() == -3)
                return -3;
        }
        return -1;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerview)
    {
        recyclerView = recyclerview;
        super.onAttachedToRecyclerView(recyclerview);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder r, int position) {
        ColorViewHolder colorviewholder4;
        GradientViewHolder2 gradientviewholder2;
        Object obj;
       
        // Colors and strings come from this activity, so it must be set before any bind.
        Activity activity = this.activity;
        if(r instanceof GradientViewHolder2)
        {
            gradientviewholder2 = (GradientViewHolder2)r;
            // Any exception while binding the picker card, such as one from a view missing in the
            // layout, is printed and the rest of this bind is skipped.
            try
            {
                // Position -1 never counts as selected; the selected card gets the black
                // background resource and every other card gets white.
                if(position != -1 && selectedPosition == position)
                {
                    gradientviewholder2.selectCard.setCardBackgroundColor(activity.getResources().getColor(ColorRes2.ob_collage_grid_black));
                } else
                {
                    gradientviewholder2.selectCard.setCardBackgroundColor(activity.getResources().getColor(ColorRes2.white));
                }
                ImageView imageview = gradientviewholder2.proColorImage;
                if(gradientviewholder2.proColorCard != null)
                    gradientviewholder2.proColorCard.setVisibility(View.GONE);
                boolean flag = AdConfig.getInstance().isPurchased;
                View customPickTag = gradientviewholder2.customPickProTag;
                View proTag = gradientviewholder2.proTag;
                // When the purchase flag is set both pro tags are hidden, otherwise both are
                // shown; tags absent from the layout are skipped.
                if(flag)
                {
                    if(customPickTag != null)
                        customPickTag.setVisibility(View.GONE);
                    if(proTag != null)
                        proTag.setVisibility(View.GONE);
                } else
                {
                    if(customPickTag != null)
                        customPickTag.setVisibility(View.VISIBLE);
                    if(proTag != null)
                        proTag.setVisibility(View.VISIBLE);
                }
                // Both listeners are rebuilt on each bind so they carry the position just bound.
                gradientviewholder2.pickGradientButton.setOnClickListener(new ColorMenuClickListener(this, position));
                gradientviewholder2.proColorCard.setOnClickListener(new ClickHandler3(this, gradientviewholder2, position));
                if (highlightPosition == position){
                	highlightPosition=-1;
                }
            }
            catch(Exception exception)
            {
            	exception.printStackTrace();
            }
        } else
        if(r instanceof HeaderViewHolder)
        {
        	HeaderViewHolder headerHolder = (HeaderViewHolder)r;
            // Header titles are fixed by position: 0 gets the custom gradient title, 2 the linear
            // gradients title, and any other header position the radial gradients title.
            if(position == 0)
            {
            	headerHolder.titleView.setText(activity.getString(StringResources.ob_collage_grid_custom_gradient));
            } else
            if(position == 2)
            {
            	headerHolder.titleView.setText(activity.getString(StringResources.ob_collage_grid_linear_gradients));
            } else
            {
            	headerHolder.titleView.setText(activity.getString(StringResources.ob_collage_grid_radial_gradients));
            }
        } else
        if(r instanceof ColorViewHolder)
        {
        	ColorViewHolder colorviewholder1 = (ColorViewHolder)r;
        	colorviewholder4 = colorviewholder1;
            // A null item keeps its selection color and size but draws no gradient; it still gets
            // a click listener.
            GradientColor gradientcolor = (GradientColor)items.get(position);
            if(selectedPosition == position)
            {
            	colorviewholder4.selectCard.setCardBackgroundColor(activity.getResources().getColor(ColorRes2.ob_collage_grid_black));
            } else
            {
            	colorviewholder4.selectCard.setCardBackgroundColor(activity.getResources().getColor(ColorRes2.white));
            }
            // The swatch is resized only when both sizes are above zero, and each size is
            // truncated to whole pixels, so 120.7 by 80.2 becomes 120 by 80.
            float height = itemHeight;
            if(height > 0.0F)
            {
                float width = itemWidth;
                if(width > 0.0F)
                {
                	colorviewholder4.gradientLayout.getLayoutParams().width = (int)width;
                    int gradientHeight = (int)height;
                    colorviewholder4.gradientLayout.getLayoutParams().height = gradientHeight;
                    colorviewholder4.gradientLayout.requestLayout();
                }
            }
            if(pickListener!=null && colorviewholder4.selectCard != null){
                obj = 
                (GradientColor)items.get(position);
            }
            // Type 0 builds a linear gradient with the item's angle, 1 a radial one and 2 a sweep
            // with the angle; a null or other type leaves the image untouched. Colors come from
            // the item's string list through Logger.toColorArray.
            if(gradientcolor != null && gradientcolor.getGradientType() != null)
            {
                if(gradientcolor.getGradientType().intValue() == 0)
                {
                    GradientBuilder gradientbuilder = GradientBuilder.linear();
                    gradientbuilder.angle(gradientcolor.getAngle());
                    gradientbuilder.colors(Logger.toColorArray(
                    		gradientcolor.getColorsListNew().toArray(new String[0])));
                    gradientbuilder.into(colorviewholder4.colorImage);
                } else
                if(gradientcolor.getGradientType().intValue() == 1)
                {
                    // A radius of 0 or less is replaced by 100 on the item itself before building,
                    // so 0 becomes 100 while 45 stays 45.
                    if(gradientcolor.getGradientRadius() > 0.0F)
                    {
                        gradientcolor.setGradientRadius(gradientcolor.getGradientRadius());
                    } else
                    {
                        gradientcolor.setGradientRadius(100F);
                    }
                    GradientBuilder gradientbuilder = GradientBuilder.radial(gradientcolor.getGradientRadius());
                    gradientbuilder.colors(Logger.toColorArray(
                    		gradientcolor.getColorsListNew().toArray(new String[0])));
                    gradientbuilder.into(colorviewholder4.colorImage);
                } else
                if(gradientcolor.getGradientType().intValue() == 2)
                {
                    GradientBuilder gradientbuilder = GradientBuilder.sweep();
                    gradientbuilder.angle(gradientcolor.getAngle());
                    gradientbuilder.colors(Logger.toColorArray(
                    		gradientcolor.getColorsListNew().toArray(new String[0])));
                    gradientbuilder.into(colorviewholder4.colorImage);
                }
            }
            // The click listener receives the item, its position and this holder.
            colorviewholder4.itemView.setOnClickListener(new GradientClickListener(this, gradientcolor, position, colorviewholder4));
        } 
        // highlightPosition is one-shot: binding that position with any holder type resets it to
        // -1.
        if (highlightPosition == position){
        	highlightPosition=-1;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int viewType)
    {
        RecyclerView.ViewHolder viewholder;
        View view;
        
        // These types must match getItemViewType: -2 is the header and -3 the picker card.
        if(viewType == -2)
        {
            view = LayoutInflater.from(viewgroup.getContext()).inflate(LayoutResources.ob_collage_grid_background_default_color_item_header, viewgroup, false);
            viewholder= new HeaderViewHolder(view);
            ((HeaderViewHolder)viewholder).titleView = (TextView)view.findViewById(IdResources.txtColorListHeader);
            return viewholder;
        }
        if(viewType == -3)
        {
            view = LayoutInflater.from(viewgroup.getContext()).inflate(LayoutResources.ob_collage_grid_background_default_gradient_color_item, viewgroup, false);
            viewholder = new GradientViewHolder2(view);
            ((GradientViewHolder2)viewholder).pickGradientButton = ((CardView) (view.findViewById(IdResources.btn_pick_gradient)));
            ((GradientViewHolder2)viewholder).customPickProTag = ((RelativeLayout) (view.findViewById(IdResources.viewProTagCustomPick)));
            ((GradientViewHolder2)viewholder).proColorCard = ((CardView) (view.findViewById(IdResources.cardProColor)));
            ((GradientViewHolder2)viewholder).proColorImage = ((ImageView) (view.findViewById(IdResources.ivProColor)));
            ((GradientViewHolder2)viewholder).selectCard = ((CardView) (view.findViewById(IdResources.cardview_select)));
            ((GradientViewHolder2)viewholder).proTag = ((RelativeLayout) (view.findViewById(IdResources.viewProTag)));
            return viewholder;
        }
        // Every other type, including the -1 default, gets the swatch layout with its image,
        // sizing layout and selection card.
        view = LayoutInflater.from(viewgroup.getContext()).inflate(LayoutResources.ob_collage_grid_background_default_color_item, viewgroup, false);
        viewholder = new ColorViewHolder(view);
        ((ColorViewHolder)viewholder).colorImage = ((ImageView) (view.findViewById(IdResources.imgDefaultColor)));
        ((ColorViewHolder)viewholder).gradientLayout = ((LinearLayout) (view.findViewById(IdResources.card_Gradient)));
        ((ColorViewHolder)viewholder).selectCard  = ((CardView) (view.findViewById(IdResources.cardview_select)));
        return viewholder;
    }
    /**
     * Raw list whose elements are cast to GradientColor when typing and binding, so any other
     * element type throws ClassCastException.
     */
    public ArrayList items;
    public ListenerAdapter pickListener;
    public RecyclerView recyclerView;

    /**
     * Swatch size in pixels; if either value is 0 or less, the inflated size is kept.
     */
    public float itemWidth;
    public float itemHeight;
    /**
     * Adapter position drawn with the black selection card.
     */
    public int selectedPosition;
    public int anchorPosition;
    public Activity activity;
	/**
	 * Cleared to -1 once its position is bound.
	 */
	public int highlightPosition;
}
