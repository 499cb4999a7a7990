/*
 * Picks tint colors for drawable ids and builds derived drawables. getTintColorStateList compares
 * an id against single ids and the id groups held in the array fields. It returns a ColorStateList
 * from color resources or theme attributes, or null when nothing matches, with containsId doing
 * the group test and createButtonColorStateList building the button lists. setTintColorFilter
 * applies a color with a PorterDuff mode, and createRatingBarDrawable turns star drawables into a
 * three-layer rating bar.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class DrawableTintHelper {
    /**
     * Drawable id groups tested with containsId; getTintColorStateList reads tintControlNormalIds,
     * tabIndicatorIds and checkableDrawableIds.
     */
    public final int[] searchFieldDrawableIds = new int[]{DrawableResIds.abc_textfield_search_default_mtrl_alpha, DrawableResIds.abc_textfield_default_mtrl_alpha, DrawableResIds.abc_ab_share_pack_mtrl_alpha};
    public final int[] tintControlNormalIds = new int[]{DrawableResIds.abc_ic_commit_search_api_mtrl_alpha, DrawableResIds.abc_seekbar_tick_mark_material, DrawableResIds.abc_ic_menu_share_mtrl_alpha, DrawableResIds.abc_ic_menu_copy_mtrl_am_alpha, DrawableResIds.abc_ic_menu_cut_mtrl_alpha, DrawableResIds.abc_ic_menu_selectall_mtrl_alpha, DrawableResIds.abc_ic_menu_paste_mtrl_am_alpha};
    public final int[] tintControlActivatedIds = new int[]{DrawableResIds.abc_textfield_activated_mtrl_alpha, DrawableResIds.abc_textfield_search_activated_mtrl_alpha, DrawableResIds.abc_cab_background_top_mtrl_alpha, DrawableResIds.abc_text_cursor_material, DrawableResIds.abc_text_select_handle_left_mtrl, DrawableResIds.abc_text_select_handle_middle_mtrl, DrawableResIds.abc_text_select_handle_right_mtrl};
    public final int[] popupBackgroundIds = new int[]{DrawableResIds.abc_popup_background_mtrl_mult, DrawableResIds.abc_cab_background_internal_bg, DrawableResIds.abc_menu_hardkey_panel_mtrl_mult};
    public final int[] tabIndicatorIds = new int[]{DrawableResIds.abc_tab_indicator_material, DrawableResIds.abc_textfield_search_material};
    public final int[] checkableDrawableIds = new int[]{DrawableResIds.abc_btn_check_material, DrawableResIds.abc_btn_radio_material, DrawableResIds.abc_btn_check_material_anim, DrawableResIds.abc_btn_radio_material_anim};

    /**
     * Linear scan that returns true on the first match; an empty array gives false, and a null
     * array throws when its length is read.
     */
    public static boolean containsId(int[] ids, int id) {
        int[] candidates = ids;
        int count = ids.length;

        for (int index = 0; index < count; ++index) {
            int candidate = candidates[index];
            if (candidate == id) {
                return true;
            }
        }

        return false;
    }

    /**
     * ColorStateList picks the first state spec that matches, so disabled, pressed and focused
     * must come before the last entry, which is reached only when none of them match. Pressed and
     * focused both use the highlight composited with baseColor, while disabled uses the disabled
     * form of colorButtonNormal whatever baseColor is.
     */
    public static ColorStateList createButtonColorStateList(int baseColor, Context context) {
        int highlightColor = ThemeColorUtils.getThemeColor(androidx.appcompat.R.attr.colorControlHighlight, context);
        return new ColorStateList(new int[][]{ThemeColorUtils.disabledStateSet, ThemeColorUtils.pressedStateSet, ThemeColorUtils.focusedStateSet, ThemeColorUtils.emptyStateSet}, new int[]{ThemeColorUtils.getDisabledColor(androidx.appcompat.R.attr.colorButtonNormal, context), ColorUtils.compositeColors(highlightColor, baseColor), ColorUtils.compositeColors(highlightColor, baseColor), baseColor});
    }

    public static LayerDrawable createRatingBarDrawable(DrawableManager drawableManager, Context context, int dimenId) {
        // Target size in pixels, e.g. 16 for a dimension that resolves to 16px; both star images
        // end up size by size.
        int size = context.getResources().getDimensionPixelSize(dimenId);
        Drawable starDrawable = drawableManager.getDrawable(context, DrawableResIds.abc_star_black_48dp);
        Drawable halfStarDrawable = drawableManager.getDrawable(context, DrawableResIds.abc_star_half_black_48dp);
        BitmapDrawable backgroundLayer;
        BitmapDrawable progressLayer;
        // An exact-size bitmap drawable is reused as it is; anything else is drawn into a new size
        // by size ARGB_8888 bitmap.
        if (starDrawable instanceof BitmapDrawable && starDrawable.getIntrinsicWidth() == size && starDrawable.getIntrinsicHeight() == size) {
            backgroundLayer = (BitmapDrawable) starDrawable;
            // A separate BitmapDrawable over the same bitmap, so the REPEAT tile mode set below
            // changes only the progress layer and not the background.
            progressLayer = new BitmapDrawable(backgroundLayer.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            starDrawable.setBounds(0, 0, size, size);
            starDrawable.draw(canvas);
            backgroundLayer = new BitmapDrawable(bitmap);
            progressLayer = new BitmapDrawable(bitmap);
        }

        // Repeating along x makes the progress layer show a copy of the star every size pixels
        // across the bar instead of stretching one star.
        progressLayer.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryLayer;
        if (halfStarDrawable instanceof BitmapDrawable && halfStarDrawable.getIntrinsicWidth() == size && halfStarDrawable.getIntrinsicHeight() == size) {
            secondaryLayer = (BitmapDrawable) halfStarDrawable;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStarDrawable.setBounds(0, 0, size, size);
            halfStarDrawable.draw(canvas);
            secondaryLayer = new BitmapDrawable(bitmap);
        }

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundLayer, secondaryLayer, progressLayer});
        // ProgressBar looks its layers up by these ids, which must match the order of the array
        // above: background, secondary progress, progress.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    public static void setTintColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        // Mutates first so the filter does not reach other drawables that share the same constant
        // state; a null mode falls back to defaultTintMode.
        drawable.mutate().setColorFilter(DrawableResourceManager.getPorterDuffColorFilter(color, mode == null ? DrawableResourceManager.defaultTintMode : mode));
    }

    public final ColorStateList getTintColorStateList(int drawableId, Context context) {
        ColorStateList result = null;
        // Exact ids are tested first, then the two spinner ids, then the groups; the first match
        // wins, and an id matching none of the checks returns null.
        if (drawableId == DrawableResIds.abc_edit_text_material) {
            result = ColorUtils2.getColorStateList(context, ColorResources.abc_tint_edittext);
        } else if (drawableId == DrawableResIds.abc_switch_track_mtrl_alpha) {
            result = ColorUtils2.getColorStateList(context, ColorResources.abc_tint_switch_track);
        } else if (drawableId == DrawableResIds.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            int thumbAttr = androidx.appcompat.R.attr.colorSwitchThumbNormal;
            ColorStateList thumbColors = ThemeColorUtils.getThemeColorStateList(thumbAttr, context);
            // A stateful theme list supplies its own disabled color, 0 if it has none for that
            // state, and its default color; otherwise both are derived from the theme attribute.
            if (thumbColors != null && thumbColors.isStateful()) {
                states[0] = ThemeColorUtils.disabledStateSet;
                colors[0] = thumbColors.getColorForState(states[0], 0);
                states[1] = ThemeColorUtils.checkedStateSet;
                colors[1] = ThemeColorUtils.getThemeColor(androidx.appcompat.R.attr.colorControlActivated, context);
                states[2] = ThemeColorUtils.emptyStateSet;
                colors[2] = thumbColors.getDefaultColor();
            } else {
                states[0] = ThemeColorUtils.disabledStateSet;
                colors[0] = ThemeColorUtils.getDisabledColor(thumbAttr, context);
                states[1] = ThemeColorUtils.checkedStateSet;
                colors[1] = ThemeColorUtils.getThemeColor(androidx.appcompat.R.attr.colorControlActivated, context);
                states[2] = ThemeColorUtils.emptyStateSet;
                colors[2] = ThemeColorUtils.getThemeColor(thumbAttr, context);
            }

            result = new ColorStateList(states, colors);
        } else if (drawableId == DrawableResIds.abc_btn_default_mtrl_shape) {
            result = createButtonColorStateList(ThemeColorUtils.getThemeColor(androidx.appcompat.R.attr.colorButtonNormal, context), context);
        } else if (drawableId == DrawableResIds.abc_btn_borderless_material) {
            // Borderless buttons start from color 0 rather than a theme color.
            result = createButtonColorStateList(0, context);
        } else if (drawableId == DrawableResIds.abc_btn_colored_material) {
            result = createButtonColorStateList(ThemeColorUtils.getThemeColor(androidx.appcompat.R.attr.colorAccent, context), context);
        } else if (drawableId != DrawableResIds.abc_spinner_mtrl_am_alpha && drawableId != DrawableResIds.abc_spinner_textfield_background_material) {
            if (containsId(tintControlNormalIds, drawableId)) {
                result = ThemeColorUtils.getThemeColorStateList(androidx.appcompat.R.attr.colorControlNormal, context);
            } else if (containsId(tabIndicatorIds, drawableId)) {
                result = ColorUtils2.getColorStateList(context, ColorResources.abc_tint_default);
            } else if (containsId(checkableDrawableIds, drawableId)) {
                result = ColorUtils2.getColorStateList(context, ColorResources.abc_tint_btn_checkable);
            } else if (drawableId == DrawableResIds.abc_seekbar_thumb_material) {
                result = ColorUtils2.getColorStateList(context, ColorResources.abc_tint_seek_thumb);
            }
        } else {
            result = ColorUtils2.getColorStateList(context, ColorResources.abc_tint_spinner);
        }

        return result;
    }
}
