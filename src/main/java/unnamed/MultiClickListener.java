/*
 * Routes clicks for many screens through one View.OnClickListener whose mode picks the behaviour.
 * The target is the adapter, fragment or ad populator the click acts on, position is an index or
 * type, and payload is the clicked row's view holder, a URL, a Dialog or a colour value. onClick
 * casts target and payload to the types its branch expects, so a listener built with a mismatched
 * mode fails with ClassCastException on the first click. Most branches record the clicked index on
 * the adapter, style the clicked holder, tell a listener, then call notifyDataSetChanged so other
 * rows rebind against the new selection.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

import java.util.ArrayList;

public final class MultiClickListener implements View.OnClickListener {
    // Selects which click behaviour onClick runs.
    public final int mode;
    /**
     * Object the click acts on; its runtime type has to match the cast in the branch that mode
     * selects.
     */
    public final Object target;
    /**
     * Row index for the adapter modes; in mode 3 it becomes the info dialog type, and in mode 4 it
     * is the value passed to install analytics.
     */
    public int position;
    /**
     * Mode-specific extra: a view holder for the adapter modes, a URL String for mode 4, a Dialog
     * for mode 3, an SvgColor for mode 8.
     */
    public Object payload;

    /**
     * General constructor; nothing checks that mode, target and payload types agree.
     */
    public MultiClickListener(Object target, int position, Object payload, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        Object payload = this.payload;
        // Any mode outside 0 to 9 falls to the default branch, which treats target as a
        // BackgroundAdapter2.
        switch (mode) {
            case 0:
                handleClick((TabAdapter2) this.target, this.position, (SearchHistoryHolder) payload);
                break;
            case 1:
                handleClick((ImageContainer) this.target, this.position, (SelectionViewHolder) payload);
                break;
            case 2:
                handleClick((QuoteCategoryAdapter) this.target, this.position, (androidx.recyclerview.widget.RecyclerView.ViewHolder) payload);
                break;
            case 3:
                handleInfoClick((EditorFragment) this.target, this.position, (Dialog) payload);
                break;
            case 4:
                LogUtils.log("pN", " onClick : ");
                // Only clicks on the five ad asset views act; any other view id does nothing,
                // including sending no analytics.
                int id = v.getId();
                if (id == AdIds.ad_text_headline || id == AdIds.ad_text_body || id == AdIds.ad_app_icon
                        || id == AdIds.ad_image || id == AdIds.ad_call_to_action) {
                    NativeAdPopulator nativeAdPopulator = (NativeAdPopulator) this.target;
                    Activity activity = nativeAdPopulator.activity;
                    LogUtils.log("pN", " openBrowser : ");
                    // An invalid activity skips opening the URL, but analytics below are still
                    // sent.
                    if (ActivityValidator.isValid(activity)) {
                        String url = (String) payload;
                        // A null or empty URL is ignored rather than parsed into an intent.
                        if (url != null && url.length() > 0) {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            // resolveActivityInfo is null when no app handles the VIEW intent, and
                            // an unexported match cannot be started from here; both cases show the
                            // no-app toast instead of calling startActivity.
                            ActivityInfo resolveActivityInfo = intent.resolveActivityInfo(activity.getPackageManager(), intent.getFlags());
                            if (resolveActivityInfo != null && resolveActivityInfo.exported) {
                                activity.startActivity(intent);
                            } else {
                                Toast.makeText(activity, StringRes.err_no_app_found, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    // Sent for every matching asset click, whether or not a browser was opened.
                    ObAdsManager.getInstance().sendInstallAnalytics(this.position, 5, false);
                }
                break;
            case 5:
                DesignItemAdapter shapeColorAdapter = (DesignItemAdapter) this.target;
                // Ignores clicks when the adapter has no context or when the clicked row is
                // already selected, so re-tapping the current colour reports nothing.
                if ((ShapeActivityRef) shapeColorAdapter.context != null && shapeColorAdapter.selectedPosition != this.position) {
                    // Clears the old selection's background before selectedPosition moves to the
                    // new row.
                    DesignItemAdapter.updateSelectionBackground(shapeColorAdapter);
                    shapeColorAdapter.selectedPosition = this.position;
                    ShapeViewHolder colorPatternHolder = (ShapeViewHolder) payload;
                    colorPatternHolder.topLayout.setBackgroundResource(DrawableResources2.ob_cs_select_bkg_pattern_border);
                    colorPatternHolder.bottomLayout.setBackgroundResource(DrawableResources2.ob_cs_bkg_pattern_border_disselected);
                    colorPatternHolder.image.setVisibility(View.VISIBLE);
                    ((ObCShapeMainActivity) (ShapeActivityRef) shapeColorAdapter.context).clearColorPicker();
                    RecyclerView recyclerView = (RecyclerView) shapeColorAdapter.recyclerView;
                    // With no RecyclerView the selection still moves and redraws, but no colour is
                    // reported.
                    if (recyclerView != null) {
                        ShapeActivityRef shapeColorListener = (ShapeActivityRef) shapeColorAdapter.context;
                        // The item is unboxed from Integer, so a null entry here throws.
                        int intValue = (Integer) shapeColorAdapter.items.get(this.position);
                        ((ObCShapeMainActivity) shapeColorListener).onColorSelected(recyclerView, this.position, intValue);
                    }
                    shapeColorAdapter.notifyDataSetChanged();
                }
                break;
            case 6:
                DesignItemAdapter shapeColorAdapter2 = (DesignItemAdapter) this.target;
                // Same guard as mode 5: no context or a repeat click on the selected row does
                // nothing.
                if ((ShapeActivityRef) shapeColorAdapter2.context != null && shapeColorAdapter2.selectedPosition != this.position) {
                    DesignItemAdapter.updateSelectionBackground(shapeColorAdapter2);
                    shapeColorAdapter2.selectedPosition = this.position;
                    ((ColorPickerViewHolder) payload).selectTransColorLayout.setBackgroundResource(DrawableResources2.ob_cs_select_bkg_pattern_border);
                    ((ColorPickerViewHolder) payload).transBorderLayout.setBackgroundResource(DrawableResources2.ob_cs_bkg_pattern_border_disselected);
                    ((ObCShapeMainActivity) (ShapeActivityRef) shapeColorAdapter2.context).onMenuAction(-3);
                    shapeColorAdapter2.notifyDataSetChanged();
                }
                break;
            case 7:
                // Unlike the colour modes, there is no repeat-click guard: the icon listener is
                // told on every click, even for the row already selected.
                IconAdapter iconAdapter = (IconAdapter) this.target;
                int iconPosition = this.position;
                String iconName = (String) iconAdapter.items.get(iconPosition);
                ActivityCallbackHandler activityCallbackHandler = iconAdapter.listener;
                IconModel iconModel = new IconModel();
                iconModel.setOriginalIconName(iconName);
                // The handler's target is cast to PictogramIconFragment to reach its icon
                // listener, which may be null.
                PlayerListener playerListener = ((PictogramIconFragment) activityCallbackHandler.target).iconListener;
                if (playerListener != null) {
                    playerListener.onIconSelected(iconModel);
                }
                // selectedIndex is updated after the listener is notified, and a full redraw
                // then clears borders on other rows.
                iconAdapter.selectedIndex = iconPosition;
                ((ThumbnailHolder) payload).borderView.setBackgroundResource(R.drawable.select_bkg_pictogram_border);
                iconAdapter.notifyDataSetChanged();
                break;
            case 8:
                ColorAdapter2 colorAdapter2 = (ColorAdapter2) this.target;
                int colorPosition = this.position;
                ViewCallbackAdapter viewCallbackAdapter = (ViewCallbackAdapter) colorAdapter2.callback;
                // A missing callback skips notification but the selection index and redraw still
                // happen.
                if (viewCallbackAdapter != null) {
                    viewCallbackAdapter.bindCardData(colorPosition, (SvgColor) payload);
                }
                colorAdapter2.selectedIndex = colorPosition;
                colorAdapter2.notifyDataSetChanged();
                break;
            case 9:
                BackgroundAdapter2 backgroundAdapter2 = (BackgroundAdapter2) this.target;
                ViewCallbackAdapter viewCallbackAdapter2 = (ViewCallbackAdapter) backgroundAdapter2.listener;
                String patternName = (String) ((ArrayList) backgroundAdapter2.items).get(this.position);
                BackgroundPresenter patternListFragment = (BackgroundPresenter) viewCallbackAdapter2.target;
                // The shared background type is set before the listener runs, so code reading
                // EditorState during onTextFillChanged sees 3.
                EditorState.backgroundType = 3;
                PlayerListener patternListener = patternListFragment.listener;
                if (patternListener != null) {
                    // Passes -1 and null with the pattern name and type 3.
                    patternListener.onTextFillChanged(-1, null, patternName, 3);
                }
                // The fragment's pattern adapter is resynced to the shared
                // EditorState.selectedPattern before this adapter records the clicked row.
                BackgroundAdapter2 patternAdapter = patternListFragment.patternAdapter;
                if (patternAdapter != null) {
                    patternAdapter.setSelectedItem(EditorState.selectedPattern);
                    patternListFragment.patternAdapter.notifyDataSetChanged();
                }
                backgroundAdapter2.selectedPosition = this.position;
                PatternHolder patternHolder = (PatternHolder) payload;
                patternHolder.borderLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                patternHolder.checkIcon.setVisibility(View.VISIBLE);
                backgroundAdapter2.notifyDataSetChanged();
                break;
            default:
                BackgroundAdapter2 backgroundAdapter3 = (BackgroundAdapter2) this.target;
                ((PatternSelectListener) backgroundAdapter3.listener).onPatternSelected((String) backgroundAdapter3.items.get(this.position));
                backgroundAdapter3.selectedPosition = this.position;
                PatternHolder patternItemHolder = (PatternHolder) payload;
                patternItemHolder.borderLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                patternItemHolder.checkIcon.setVisibility(View.VISIBLE);
                backgroundAdapter3.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Fixes mode 1 for the image selection branch.
     */
    public MultiClickListener(ImageContainer imageContainer, SelectionViewHolder selectionViewHolder, int i) {
        this.mode = 1;
        this.target = imageContainer;
        this.payload = selectionViewHolder;
        this.position = i;
    }

    /**
     * Fixes mode 4; payload and position are first set to defaults and then replaced by the URL
     * and the analytics value.
     */
    public MultiClickListener(NativeAdPopulator nativeAdPopulator, int i, String str) {
        this.mode = 4;
        this.target = nativeAdPopulator;
        this.payload = "";
        this.position = 0;
        LogUtils.log("pN", " AdViewClickListener : ");
        this.payload = str;
        this.position = i;
    }

    private void handleClick(TabAdapter2 tabAdapter, int i, SearchHistoryHolder holder) {
        // A tab without a fragment only notifies the listener; selectedId, styling and redraw are
        // left untouched.
        if (tabAdapter.tabList == null || tabAdapter.tabList.get(i) == null || ((TabItem) tabAdapter.tabList.get(i)).getFragment() == null) {
            if (tabAdapter.listener != null) {
                ((TypedValueListener) tabAdapter.listener).onTypedValue(i, (TabItem) tabAdapter.tabList.get(i));
                return;
            }
            return;
        }
        // Styling is skipped if either holder view is missing, but selection still updates.
        if (holder.clearLayout != null && holder.label != null) {
            ListUtils.setTextColor((Activity) tabAdapter.context, R.color.white, holder.label);
            holder.clearLayout.setBackgroundResource(R.drawable.bg_rounded_tab);
        }
        // Selection is stored as the TabItem id, not the row index.
        tabAdapter.selectedId = ((TabItem) tabAdapter.tabList.get(i)).getId();
        if (tabAdapter.listener != null) {
            ((TypedValueListener) tabAdapter.listener).onTypedValue(i, (TabItem) tabAdapter.tabList.get(i));
        }
        // Redraw lets previously selected tabs rebind against the new selectedId.
        tabAdapter.notifyDataSetChanged();
    }

    private void handleClick(ImageContainer imageContainer, int i, SelectionViewHolder holder) {
        // A holder no longer bound to a row reports NO_POSITION and the click is dropped.
        if (imageContainer.selectionListener != null && holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
            int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
            // Index 0 always fires the listener without changing selectedNo; other indices fire
            // only when they differ from selectedNo, then become selected.
            if (i == 0) {
                imageContainer.selectionListener.onItemClick(holder.itemView, absoluteAdapterPosition);
            } else {
                if (imageContainer.selectedNo.intValue() != i) {
                    imageContainer.selectionListener.onItemClick(holder.itemView, absoluteAdapterPosition);
                    imageContainer.selectedNo = i;
                }
            }
            // No border is drawn while selectedNo is 0; for example, with selectedNo 0, clicking
            // index 0 fires the listener but leaves no border.
            if (imageContainer.selectedNo.intValue() != 0) {
                // Index 3 uses the rounded border; every other nonzero selection gets the square
                // one.
                if (i == 3) {
                    holder.borderLayout.setBackgroundResource(R.drawable.bg_selected_item_square_border_round);
                } else {
                    holder.borderLayout.setBackgroundResource(R.drawable.bg_selected_item_square_border);
                }
            }
            imageContainer.notifyDataSetChanged();
        }
    }

    private void handleClick(QuoteCategoryAdapter quoteCategoryAdapter, int i, androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        if (quoteCategoryAdapter.expandedGroups.get(i)) {
            if (quoteCategoryAdapter.expandedGroups.get(i)) {
                // Adapter row of this group: one row per earlier group plus the children of expanded ones.
                int start = 0;
                for (int group = 0; group < i; group++) {
                    start++;
                    if (quoteCategoryAdapter.expandedGroups.get(group)) {
                        start += quoteCategoryAdapter.getQuoteCount(group);
                    }
                }
                // Removes exactly this group's quote rows just after its header.
                quoteCategoryAdapter.notifyItemRangeRemoved(start + 1, quoteCategoryAdapter.getQuoteCount(i));
                quoteCategoryAdapter.expandedGroups.put(i, false);
            }
            if (!(holder instanceof ExpandableGroupHolder)) {
                return;
            }
            ExpandableGroupHolder groupHolder = (ExpandableGroupHolder) holder;
            // Collapse animates from 1 to 0 over 200 ms with listener mode 1; expand below runs 0
            // to 1 with mode 0.
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(200L);
            animator.addUpdateListener(new ExpandAnimationListener(groupHolder, 1));
            animator.start();
            return;
        }
        if (!quoteCategoryAdapter.expandedGroups.get(i)) {
            // Same header-row count as the collapse path, here used to insert the group's quotes
            // after its header.
            int start = 0;
            for (int group = 0; group < i; group++) {
                start++;
                if (quoteCategoryAdapter.expandedGroups.get(group)) {
                    start += quoteCategoryAdapter.getQuoteCount(group);
                }
            }
            int insertStart = start + 1;
            int quoteCount = quoteCategoryAdapter.getQuoteCount(i);
            quoteCategoryAdapter.notifyItemRangeInserted(insertStart, quoteCount);
            quoteCategoryAdapter.expandedGroups.put(i, true);
        }
        if (!(holder instanceof ExpandableGroupHolder)) {
            return;
        }
        ExpandableGroupHolder groupHolder = (ExpandableGroupHolder) holder;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(200L);
        animator.addUpdateListener(new ExpandAnimationListener(groupHolder, 0));
        animator.start();
    }

    private void handleInfoClick(EditorFragment editorFragment, int i, Dialog dialog) {
        try {
            if (AppUtils.isActivityActive(editorFragment.getActivity())) {
                // A fresh fragment is created on every click, so isAdded is false.
                InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
                if (!infoDialogFragment.isAdded()) {
                    infoDialogFragment.setCancelable(false);
                    // The click's position selects what the dialog shows.
                    infoDialogFragment.type = i;
                    if (editorFragment.getActivity().getSupportFragmentManager() != null && !infoDialogFragment.isVisible()) {
                        infoDialogFragment.show(editorFragment.getActivity().getSupportFragmentManager(), "jy0");
                    }
                }
            }
        } catch (Exception e) {
            // Failures while showing are printed and swallowed, so the dismiss below still runs.
            e.printStackTrace();
        }
        // The dialog that launched this is closed whether or not the info dialog appeared.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
