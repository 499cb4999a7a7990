/*
 * Click handler for one shape in ProductAdapter's list. When the adapter's item at this position
 * has complete data and a source is configured, the click is first reported through ActivityUtils.
 * A free item, or any item when showHeader is set, opens ObCShapeMainActivity for a result.
 * Otherwise the adapter's click listener gets onSessionInvalid. The report reads the adapter's
 * list at this position, but the open-or-deny branch uses the item captured at construction.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

public final class ShapeItemClickListener2 implements View.OnClickListener {

    public final ProductAdapter adapter;
    public final int position;
    public final Product.Item item;

    public ShapeItemClickListener2(ProductAdapter adapter, int position, Product.Item item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // With no selection listener, nothing happens, not even the report.
        if (adapter.selectionListener == null) {
            return;
        }

        // Every boxed field is checked for null before the ints are unboxed below, and the image
        // path must also be non-empty.
        if (adapter.items != null
                && adapter.items.get(position) != null
                && adapter.items.get(position).getImgId() != null
                && adapter.items.get(position).getOriginalImg() != null
                && !adapter.items.get(position).getOriginalImg().isEmpty()
                && adapter.items.get(position).getIsFree() != null) {

            int imgId = adapter.items.get(position).getImgId();
            String originalImg = adapter.items.get(position).getOriginalImg();
            int isFree = adapter.items.get(position).getIsFree();
            if (ShapeCropConfig.getInstance().source != null &&
                    !ShapeCropConfig.getInstance().source.isEmpty()) {

                String source = ShapeCropConfig.getInstance()
                        .source;

                // Joining with "" turns the int id into its text for the report.
                String imgIdText = StringUtils.join(imgId, "");

                // The file name is everything after the last '/'. For example, "a/b/shape.png"
                // gives "shape.png", and a path with no slash stays whole because lastIndexOf
                // returns -1.
                String fileName = originalImg.substring(originalImg.lastIndexOf("/") + 1);
                ActivityUtils.reportItemClick(imgIdText, fileName, isFree, source, adapter.clickListener);
            }
        }

        Product.Item item = this.item;

        if (item.getIsFree() == 1 || ShapeCropConfig.getInstance().showHeader) {

            String originalImg = item.getOriginalImg();
            // selectionListener must be a ShapeListActivityCallback; any other type throws
            // ClassCastException.
            ObCShapeListActivity shapeListActivity =
                    ((ShapeListActivityCallback) adapter.selectionListener).activity;
            if (ActivityAliveUtils.isAlive(shapeListActivity)) {
                Bundle bundle = ListUtils.bundleOf("shapeUrl", originalImg);
                bundle.putString("img_path", shapeListActivity.imagePath);
                Intent intent = new Intent(shapeListActivity, ObCShapeMainActivity.class);
                intent.putExtra("bundle", bundle);
                // The bundle carries shapeUrl and img_path and is sent as the "bundle" extra with
                // request code 1001.
                shapeListActivity.startActivityForResult(intent, 1001);
            }

        } else {

            if (adapter.clickListener != null
                    && ActivityAliveUtils
                    .isAlive(adapter.activity)) {

                BaseActivity baseActivity =
                        (BaseActivity) adapter.activity;

                // Reached only for a non-free item when showHeader is off, and only if the click
                // listener is set and the adapter's activity is alive.
                adapter.clickListener.onSessionInvalid();
            }
        }
    }
}
