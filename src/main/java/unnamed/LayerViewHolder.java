/*
 * Row holder for a list: the constructor looks up its views by id once: an image, a text view, a
 * thumbnail, lock, visibility and delete buttons, and the row layout. showTooltip places a tooltip
 * with no arrow below an anchor, and clearButtonBackgrounds resets four button backgrounds to the
 * same drawable.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;

public final class LayerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final MultiTypeEditorAdapter adapter;
    public final ImageView stickerImage;
    public final TextView textSticker;
    public final ImageView layerThumb;
    public final ImageView btnStickerLock;
    public final ImageView btnStickerVisible;
    public final ImageView btnStickerDelete;
    public final LinearLayout itemLayout;

    public final void showTooltip(ImageView anchor, String text) {
        try {
            // Does nothing unless the adapter's activity passes isContextValid and an anchor is
            // given; any Throwable from building or showing is printed and swallowed, so callers
            // never see it.
            if (AppUtils.isContextValid(this.adapter.activity) && anchor != null) {
                TooltipParams params = new TooltipParams(anchor, R.style.Tooltip_layer);
                params.showArrow = false;
                params.interactable = false;
                params.cornerRadius = 5.0F;
                params.gravity = Gravity.BOTTOM;
                params.arrowDrawer = new DefaultArrowDrawer();
                params.text = text;
                params.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final void clearButtonBackgrounds() {
        // findViewById returns null when the layout lacks an id, so backgrounds are reset only
        // when all four buttons exist; one missing view skips all four.
        if (this.layerThumb != null && this.btnStickerLock != null && this.btnStickerVisible != null && this.btnStickerDelete != null) {
            this.layerThumb.setBackgroundResource(R.drawable.bg_transperent);
            this.btnStickerLock.setBackgroundResource(R.drawable.bg_transperent);
            this.btnStickerVisible.setBackgroundResource(R.drawable.bg_transperent);
            this.btnStickerDelete.setBackgroundResource(R.drawable.bg_transperent);
        }

    }


    /**
     * Any of these fields stays null if the inflated view lacks the matching id.
     */
    public LayerViewHolder(MultiTypeEditorAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.stickerImage = (ImageView) view.findViewById(R.id.stickerView);
        this.textSticker = (TextView) view.findViewById(R.id.textStickerView);
        this.layerThumb = (ImageView) view.findViewById(R.id.btnLayerThumb);
        this.btnStickerLock = (ImageView) view.findViewById(R.id.btnStickerLock);
        this.btnStickerVisible = (ImageView) view.findViewById(R.id.btnStickerVisible);
        this.btnStickerDelete = (ImageView) view.findViewById(R.id.btnStickerDelete);
        this.itemLayout = (LinearLayout) view.findViewById(R.id.lay_sticker_item);
    }

}
