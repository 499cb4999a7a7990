/*
 * Publishes three layout resource ids and one static list of collage grid choices, built once when
 * the class is first loaded. The outer list gets exactly one element, an inner list of 27 pairs.
 * Each pair joins a drawable with an int that equals the suffix in that drawable's name. The pairs
 * are not added in ascending order of that number. A grid's position in the list and its paired
 * number therefore differ, so code that needs the number must read it from the pair rather than
 * use the index.
 */
package unnamed;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Marked abstract so it cannot be instantiated; everything here is static.
 */
public abstract class CollageGridLayouts {
    public static final int ob_collage_grid_rv_color = R.layout.ob_collage_grid_rv_color;
    public static final int ob_collage_grid_coll_grid_item = R.layout.ob_collage_grid_coll_grid_item;
    public static final int ob_collage_grid_coll_grid_item_new_for_multi = R.layout.ob_collage_grid_coll_grid_item_new_for_multi;

    // Holds one list of grid drawables, each paired with its layout number
    public static final ArrayList gridLayouts = new ArrayList();

    static {
        // The order of these adds is the order the grids are listed. For example, index 0 pairs
        // collage_1_0 with 0, index 1 pairs collage_1_8 with 8, and index 2 pairs collage_1_10
        // with 10.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_0, 0));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_8, 8));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_10, 10));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_30, 30));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_7, 7));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_27, 27));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_31, 31));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_34, 34));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_36, 36));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_28, 28));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_29, 29));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_1, 1));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_2, 2));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_4, 4));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_12, 12));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_13, 13));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_22, 22));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_17, 17));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_38, 38));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_37, 37));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_20, 20));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_24, 24));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_41, 41));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_42, 42));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_43, 43));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_44, 44));
        arrayList2.add(new IntPair2(DrawableRes2.ob_collage_grid_collage_1_33, 33));
        // Since this is the only add, index 0 is the only valid position in gridLayouts.
        gridLayouts.add(arrayList2);
    }
}
