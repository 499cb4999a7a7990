/*
 * Routes clicks from many lists, dialogs and a toolbar through one View.OnClickListener. The int
 * kind fixed at construction picks a switch branch, which casts target to the owning adapter,
 * fragment or host and argument to the clicked holder, dialog, string, image view or menu item.
 * Most color-list branches follow one pattern: read the tapped row's position, reset the
 * previously selected row, send that row's integer to a listener, store the new position and
 * tapped view, then rebind the list. Other branches return a quote result, open accessibility
 * settings, request a rewarded ad, forward item or tag clicks, or renumber photo-picker
 * selections. Casts follow kind without checks, so each kind must be built with matching target
 * and argument types, or a ClassCastException surfaces at click time.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;
import com.ui.obgallarylib.activity.PhotoPickerActivity;
import com.ui.obgallarylib.widget.SquareRelativeLayout;

import java.util.ArrayList;

// Shared click listener; "kind" selects which screen's handler runs.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Switch selector. Values 0 to 23 each have their own case. Any other value, including the 24
     * set by the toolbar constructor, reaches the default branch, which casts target to
     * ToolbarHost.
     */
    public final int kind;
    /**
     * Object that owns the state this click changes. Its runtime type must match the branch that
     * kind selects, because each branch casts it directly.
     */
    public final Object target;
    /**
     * Extra value for the branch: a view holder, dialog, quote string, image view, tag item or
     * menu item. The dialog and image-view branches check it for null. Most holder branches
     * dereference it without a check.
     */
    public final Object argument;

    /**
     * Stores the three values unchanged. Nothing is validated here, so a mismatched kind, target
     * or argument shows up only when onClick casts them.
     */
    public ClickDispatcher(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes kind at 24 so onClick always falls to the default branch. The menu item is built once
     * from the toolbar's context and menu, so every click from this listener sends the same item
     * object.
     */
    public ClickDispatcher(final ToolbarHost toolbarHost) {
        this.kind = 24;
        this.target = toolbarHost;
        this.argument = new MenuItemData(toolbarHost.toolbar.getContext(), toolbarHost.menu);
    }

    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final Object argument = this.argument;
        final Object target = this.target;
        // Each case ends in its own return, so no branch falls through into the next.
        switch (kind) {
            // The menu item goes to the window callback with feature id 0,
            // Window.FEATURE_OPTIONS_PANEL. This happens only when the host has a callback and
            // menuEnabled is true. In any other state the click is ignored and nothing is
            // recorded.
            default: {
                final ToolbarHost toolbarHost = (ToolbarHost)target;
                final Window.Callback callback = toolbarHost.callback;
                if (callback != null && toolbarHost.menuEnabled) {
                    callback.onMenuItemSelected(0, (MenuItemData)argument);
                    return;
                }
                return;
            }
            // Color list whose pick reaches onStrokeColorPicked on ColorPickerFragment3. Other
            // kinds below reuse this selection pattern. The tapped row's layout position indexes
            // items: tapping the fourth row gives 3, so items.get(3) is the color sent.
            case 23: {
                final DesignItemAdapter designItemAdapter = (DesignItemAdapter)target;
                // Used directly as the index into items, so items must be in the same order as the
                // rows. A view not laid out in this RecyclerView yields NO_POSITION (-1), and
                // items.get(-1) would then throw.
                final int childLayoutPosition = ((RecyclerView)designItemAdapter.recyclerView).getChildLayoutPosition(view);
                // The old selection is found through the stored selectedPosition. The lookup
                // returns null when that row is off screen or has no holder yet. In that case the
                // direct border reset is skipped, and only the notifyDataSetChanged at the end
                // reaches that row.
                final CardItemHolder holder = (CardItemHolder)((RecyclerView)designItemAdapter.recyclerView).findViewHolderForAdapterPosition(designItemAdapter.selectedPosition);
                final CardItemHolder cardItemHolder = (CardItemHolder)argument;
                // When the old holder exists, its border returns to white and the tapped holder's
                // thumbnail is hidden. One of the branches below then sets the tapped row's final
                // look.
                if (holder != null) {
                    holder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    cardItemHolder.thumbnail.setVisibility(View.GONE);
                }
                // selectionState holds the view from the previous tap. If it is non-null, the
                // tapped row gets the highlighted border and a visible thumbnail. If it is null,
                // the same callbacks run and the position is stored, but the row keeps the white
                // border and hidden thumbnail. Both branches end by storing the tapped view, so
                // from the second tap on the highlighted branch runs.
                if (designItemAdapter.selectionState != null) {
                    final ViewCallbackAdapter viewCallbackAdapter = (ViewCallbackAdapter)designItemAdapter.context;
                    // The boxed value is unboxed by the (int) cast in the callback below, so a
                    // null entry in items would throw there.
                    final Integer n = (Integer) designItemAdapter.items.get(childLayoutPosition);
                    final ColorPickerFragment3 shadowFragment = (ColorPickerFragment3)viewCallbackAdapter.target;
                    // getClass() is used only to throw a NullPointerException when the adapter's
                    // context has no target. This stops the click before any selection state
                    // changes.
                    shadowFragment.getClass();
                    // When colorSelector is null, no color is delivered, but selectedPosition, the
                    // styling and selectionState below are still updated.
                    final PlayerListener listener = shadowFragment.colorSelector;
                    if (listener != null) {
                        // onDismissPickers is sent before the value call, so the listener sees that
                        // notice first on every pick.
                        listener.onDismissPickers();
                        shadowFragment.colorSelector.onStrokeColorPicked((int)n);
                    }
                    // Stored after the callbacks, so the lookup at the top of the next click finds
                    // this row's holder as the one to reset.
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    cardItemHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    cardItemHolder.thumbnail.setVisibility(View.VISIBLE);
                    designItemAdapter.selectionState = view;
                }
                else {
                    // Same lookup and callbacks as the branch above. Only the styling applied to
                    // the tapped row differs.
                    final ViewCallbackAdapter viewCallbackAdapter = (ViewCallbackAdapter)designItemAdapter.context;
                    final Integer color = (Integer) designItemAdapter.items.get(childLayoutPosition);
                    final ColorPickerFragment3 shadowFragment = (ColorPickerFragment3)viewCallbackAdapter.target;
                    shadowFragment.getClass();
                    final PlayerListener listener = shadowFragment.colorSelector;
                    if (listener != null) {
                        listener.onDismissPickers();
                        shadowFragment.colorSelector.onStrokeColorPicked((int)color);
                    }
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    cardItemHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    cardItemHolder.thumbnail.setVisibility(View.GONE);
                    designItemAdapter.selectionState = view;
                }
                // Rebinds the whole list after the direct holder edits above. This covers rows
                // whose holders were not reachable through findViewHolderForAdapterPosition.
                designItemAdapter.notifyDataSetChanged();
                return;
            }
            // Same selection flow as kind 23, for the text shadow's colour list (DesignItemAdapter
            // mode 11). The chosen colour goes to onTextShadowColorChanged through ShadowColorFragment.
            case 22: {
                final DesignItemAdapter designItemAdapter = (DesignItemAdapter)target;
                final int childLayoutPosition = ((RecyclerView)designItemAdapter.recyclerView).getChildLayoutPosition(view);
                // Holders of this list must be BgColorHolder4. Both the stored selection and the
                // tapped argument are cast to it.
                final BgColorHolder4 viewHolder = (BgColorHolder4)((RecyclerView)designItemAdapter.recyclerView).findViewHolderForAdapterPosition(designItemAdapter.selectedPosition);
                final BgColorHolder4 shadowViewHolder = (BgColorHolder4)argument;
                if (viewHolder != null) {
                    viewHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    shadowViewHolder.imageView.setVisibility(View.GONE);
                }
                if (designItemAdapter.selectionState != null) {
                    final ActivityCallbackHandler activityCallbackHandler = (ActivityCallbackHandler)designItemAdapter.context;
                    final Integer color = (Integer) designItemAdapter.items.get(childLayoutPosition);
                    // The adapter's context is an ActivityCallbackHandler here, whose target must
                    // be a ShadowColorFragment. Kind 22 works only with that wiring.
                    final ShadowColorFragment opacityFragment = (ShadowColorFragment)activityCallbackHandler.target;
                    opacityFragment.getClass();
                    final PlayerListener listener = opacityFragment.listener;
                    // Without a listener, only the selection bookkeeping and styling below take
                    // effect. No shadow color reaches the editor.
                    if (listener != null) {
                        listener.onDismissPickers();
                        opacityFragment.listener.onTextShadowColorChanged((int)color);
                    }
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    shadowViewHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    shadowViewHolder.imageView.setVisibility(View.VISIBLE);
                    designItemAdapter.selectionState = view;
                }
                else {
                    // Same path as the branch above. Only the tapped row's border and icon
                    // visibility differ.
                    final ActivityCallbackHandler activityCallbackHandler = (ActivityCallbackHandler)designItemAdapter.context;
                    final Integer color = (Integer) designItemAdapter.items.get(childLayoutPosition);
                    final ShadowColorFragment opacityFragment = (ShadowColorFragment)activityCallbackHandler.target;
                    opacityFragment.getClass();
                    final PlayerListener listener = opacityFragment.listener;
                    if (listener != null) {
                        listener.onDismissPickers();
                        opacityFragment.listener.onTextShadowColorChanged((int)color);
                    }
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    shadowViewHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    shadowViewHolder.imageView.setVisibility(View.GONE);
                    designItemAdapter.selectionState = view;
                }
                // The full rebind follows both branches, so the list redraws even when the old
                // holder was not found.
                designItemAdapter.notifyDataSetChanged();
                return;
            }
            // Closes the dialog passed as argument, if any. Then, only when AppUtils reports the
            // fragment's activity as usable, it opens the system accessibility settings screen. If
            // the activity is not usable, the click ends after the dismissal.
            case 21: {
                final androidx.appcompat.app.AppCompatDialog progressDialog = (androidx.appcompat.app.AppCompatDialog)argument;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (AppUtils.isContextValid(((TextEditorPanelFragment)target).activity)) {
                    // This action string is the platform's Settings.ACCESSIBILITY_SETTINGS intent
                    // action. startActivity is called on the fragment's activity.
                    final Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                    ((TextEditorPanelFragment)target).activity.startActivity(intent);
                    return;
                }
                return;
            }
            // Glitch color list on TextStyleAdapter. It follows the kind 23 pattern but sends no
            // dismiss notice. setGlitchColors receives two integers from the parallel lists items
            // and colors, both indexed by the tapped position. Tapping row 2 sends items.get(2)
            // and colors.get(2), so colors must be at least as long as items.
            case 20: {
                final TextStyleAdapter textStyleAdapter = (TextStyleAdapter)target;
                final int childLayoutPosition = ((RecyclerView)textStyleAdapter.recyclerView).getChildLayoutPosition(view);
                // selectedIndex and selectedItem play the roles that selectedPosition and
                // selectionState play in the DesignItemAdapter cases.
                final ChipViewHolder viewHolder = (ChipViewHolder)((RecyclerView)textStyleAdapter.recyclerView).findViewHolderForAdapterPosition(textStyleAdapter.selectedIndex);
                final ChipViewHolder chipViewHolder = (ChipViewHolder)argument;
                if (viewHolder != null) {
                    viewHolder.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    chipViewHolder.selectIcon.setVisibility(View.GONE);
                }
                // The listener is cast to ViewCallbackAdapter and called without a null check, so
                // that listener must be set before the list is clicked.
                if (textStyleAdapter.selectedItem != null) {
                    ((ViewCallbackAdapter)textStyleAdapter.listener).setGlitchColors((Integer) textStyleAdapter.items.get(childLayoutPosition), (Integer)((ArrayList)textStyleAdapter.colors).get(childLayoutPosition));
                    textStyleAdapter.selectedIndex = childLayoutPosition;
                    chipViewHolder.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    chipViewHolder.selectIcon.setVisibility(View.VISIBLE);
                    textStyleAdapter.selectedItem = view;
                }
                else {
                    ((ViewCallbackAdapter)textStyleAdapter.listener).setGlitchColors((Integer) textStyleAdapter.items.get(childLayoutPosition), (Integer)((ArrayList)textStyleAdapter.colors).get(childLayoutPosition));
                    textStyleAdapter.selectedIndex = childLayoutPosition;
                    chipViewHolder.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    chipViewHolder.selectIcon.setVisibility(View.GONE);
                    textStyleAdapter.selectedItem = view;
                }
                // Rebinds the whole list so the chip marked by selectedIndex is redrawn.
                textStyleAdapter.notifyDataSetChanged();
                return;
            }
            // Text effect color list. The chosen integer goes straight to setTextEffectColor on
            // the adapter's context, cast to ViewCallbackAdapter. No listener null check or
            // dismiss notice is involved, so the context must be that type and non-null.
            case 19: {
                final DesignItemAdapter designItemAdapter = (DesignItemAdapter)target;
                final int childLayoutPosition = ((RecyclerView)designItemAdapter.recyclerView).getChildLayoutPosition(view);
                // This list's holders are BgColorHolder2. Both the stored selection and the tapped
                // argument are cast to that type.
                final BgColorHolder2 viewHolder = (BgColorHolder2)((RecyclerView)designItemAdapter.recyclerView).findViewHolderForAdapterPosition(designItemAdapter.selectedPosition);
                final BgColorHolder2 textureViewHolder = (BgColorHolder2)argument;
                if (viewHolder != null) {
                    viewHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    textureViewHolder.imageView.setVisibility(View.GONE);
                }
                // The effect color is applied in both branches. selectionState only decides
                // whether the tapped row is drawn highlighted.
                if (designItemAdapter.selectionState != null) {
                    ((ViewCallbackAdapter)designItemAdapter.context).setTextEffectColor((Integer) designItemAdapter.items.get(childLayoutPosition));
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    textureViewHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    textureViewHolder.imageView.setVisibility(View.VISIBLE);
                    designItemAdapter.selectionState = view;
                }
                else {
                    ((ViewCallbackAdapter)designItemAdapter.context).setTextEffectColor((Integer) designItemAdapter.items.get(childLayoutPosition));
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    textureViewHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    textureViewHolder.imageView.setVisibility(View.GONE);
                    designItemAdapter.selectionState = view;
                }
                // Full rebind after the selection change.
                designItemAdapter.notifyDataSetChanged();
                return;
            }
            // Gradient list: the chosen integer is passed with a null second argument, an empty
            // string and the value 1. onDismissPickers is sent first, as in most cases.
            case 18: {
                final DesignItemAdapter designItemAdapter = (DesignItemAdapter)target;
                final int childLayoutPosition = ((RecyclerView)designItemAdapter.recyclerView).getChildLayoutPosition(view);
                // Holders of the gradient list are BgColorHolder3.
                final BgColorHolder3 gradientViewHolder = (BgColorHolder3)((RecyclerView)designItemAdapter.recyclerView).findViewHolderForAdapterPosition(designItemAdapter.selectedPosition);
                final BgColorHolder3 gradientViewHolder2 = (BgColorHolder3)argument;
                if (gradientViewHolder != null) {
                    gradientViewHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    gradientViewHolder2.imageView.setVisibility(View.GONE);
                }
                if (designItemAdapter.selectionState != null) {
                    final DelegatingCallback delegatingCallback = (DelegatingCallback)designItemAdapter.context;
                    final Integer color = (Integer) designItemAdapter.items.get(childLayoutPosition);
                    // Throws before the target is read if the delegating callback is null, so a
                    // missing context stops the click before any state changes.
                    delegatingCallback.getClass();
                    // The delegating callback's target must be a TextFontListFragment. Its
                    // callback field is the listener checked below.
                    final TextFontListFragment textFontListFragment = (TextFontListFragment)delegatingCallback.target;
                    final PlayerListener listener = textFontListFragment.callback;
                    if (listener != null) {
                        listener.onDismissPickers();
                        textFontListFragment.callback.onTextFillChanged((int)color, null, "", 1);
                    }
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    gradientViewHolder2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    gradientViewHolder2.imageView.setVisibility(View.VISIBLE);
                    designItemAdapter.selectionState = view;
                }
                else {
                    final DelegatingCallback delegatingCallback = (DelegatingCallback)designItemAdapter.context;
                    final Integer color = (Integer) designItemAdapter.items.get(childLayoutPosition);
                    // Same null check and target cast as the branch above. Only the styling after
                    // the callback differs.
                    delegatingCallback.getClass();
                    final TextFontListFragment textFontListFragment = (TextFontListFragment)delegatingCallback.target;
                    final PlayerListener listener = textFontListFragment.callback;
                    if (listener != null) {
                        listener.onDismissPickers();
                        textFontListFragment.callback.onTextFillChanged((int)color, null, "", 1);
                    }
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    gradientViewHolder2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    gradientViewHolder2.imageView.setVisibility(View.GONE);
                    designItemAdapter.selectionState = view;
                }
                // Full rebind after the selection change.
                designItemAdapter.notifyDataSetChanged();
                return;
            }
            // Solid color list: unlike most cases, the value call onTextBackgroundPicked comes
            // before onDismissPickers, so the listener sees the value first.
            case 17: {
                final DesignItemAdapter designItemAdapter = (DesignItemAdapter)target;
                final int childLayoutPosition = ((RecyclerView)designItemAdapter.recyclerView).getChildLayoutPosition(view);
                // Holders of the solid color list are BgColorHolder.
                final BgColorHolder solidViewHolder = (BgColorHolder)((RecyclerView)designItemAdapter.recyclerView).findViewHolderForAdapterPosition(designItemAdapter.selectedPosition);
                final BgColorHolder solidViewHolder2 = (BgColorHolder)argument;
                if (solidViewHolder != null) {
                    solidViewHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    solidViewHolder2.imageView.setVisibility(View.GONE);
                }
                if (designItemAdapter.selectionState != null) {
                    final DelegatingCallback delegatingCallback = (DelegatingCallback)designItemAdapter.context;
                    final Integer color = (Integer) designItemAdapter.items.get(childLayoutPosition);
                    // The adapter's context is a DelegatingCallback whose target must be a
                    // BackgroundColorFragment2. Its colorSelectListener is read once and checked
                    // for null.
                    final BackgroundColorFragment2 backgroundColorFragment = (BackgroundColorFragment2)delegatingCallback.target;
                    backgroundColorFragment.getClass();
                    final PlayerListener listener = backgroundColorFragment.colorSelectListener;
                    if (listener != null) {
                        listener.onTextBackgroundPicked((int)color, null, "", 1);
                        backgroundColorFragment.colorSelectListener.onDismissPickers();
                    }
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    solidViewHolder2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    solidViewHolder2.imageView.setVisibility(View.VISIBLE);
                    designItemAdapter.selectionState = view;
                }
                else {
                    final DelegatingCallback delegatingCallback = (DelegatingCallback)designItemAdapter.context;
                    final Integer color = (Integer) designItemAdapter.items.get(childLayoutPosition);
                    final BackgroundColorFragment2 backgroundColorFragment = (BackgroundColorFragment2)delegatingCallback.target;
                    backgroundColorFragment.getClass();
                    final PlayerListener listener = backgroundColorFragment.colorSelectListener;
                    if (listener != null) {
                        // Same call order as the branch above: the value first, then the dismiss
                        // notice.
                        listener.onTextBackgroundPicked((int)color, null, "", 1);
                        backgroundColorFragment.colorSelectListener.onDismissPickers();
                    }
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    solidViewHolder2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    solidViewHolder2.imageView.setVisibility(View.GONE);
                    designItemAdapter.selectionState = view;
                }
                // Full rebind after the selection change.
                designItemAdapter.notifyDataSetChanged();
                return;
            }
            // Puts the quote string from argument into the result intent under "selected_quote",
            // sets RESULT_OK on the owning activity, then finishes it. setResult must come before
            // finish() for the result to reach the activity that started this one.
            case 16: {
                final Intent intent = new Intent();
                intent.putExtra("selected_quote", (String)argument);
                ((QuoteCategoryData)((QuoteSuggestionAdapter)target).data).baseActivity.setResult(Activity.RESULT_OK, intent);
                ((QuoteCategoryData)((QuoteSuggestionAdapter)target).data).baseActivity.finish();
                return;
            }
            // SVG color list on OptionListAdapter. attachedRecycler and pendingChoice play the
            // roles of recyclerView and selectionState. items is cast to ArrayList. host must be a
            // DelegatingCallback whose target is a SvgColorFragment.
            case 15: {
                final OptionListAdapter optionListAdapter = (OptionListAdapter)target;
                final int childLayoutPosition = ((RecyclerView)optionListAdapter.attachedRecycler).getChildLayoutPosition(view);
                // Holders of this list are StickerColorHolder. A null result means the old row is
                // off screen, and only the final rebind reaches it.
                final StickerColorHolder stickerColorHolder = (StickerColorHolder)((RecyclerView)optionListAdapter.attachedRecycler).findViewHolderForAdapterPosition(optionListAdapter.selectedPosition);
                final StickerColorHolder stickerColorHolder2 = (StickerColorHolder)argument;
                if (stickerColorHolder != null) {
                    stickerColorHolder.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    stickerColorHolder2.selectedIcon.setVisibility(View.GONE);
                }
                if (optionListAdapter.pendingChoice != null) {
                    final DelegatingCallback delegatingCallback = (DelegatingCallback)optionListAdapter.host;
                    final Integer color = (Integer)((ArrayList)optionListAdapter.items).get(childLayoutPosition);
                    final SvgColorFragment svgColorFragment = (SvgColorFragment)delegatingCallback.target;
                    final PlayerListener colorCallback = svgColorFragment.colorCallback;
                    // The preview card, the stored default and onSvgColorPicked are all updated only
                    // when a color callback exists. Without one, only the list highlight changes.
                    if (colorCallback != null) {
                        colorCallback.onDismissPickers();
                        final CardView selectedColorCard = svgColorFragment.selectedColorCard;
                        // The preview card is optional. When it is missing, the color is still
                        // stored and sent.
                        if (selectedColorCard != null) {
                            selectedColorCard.setCardBackgroundColor((int)color);
                        }
                        // A static shared beyond this fragment. It is written before
                        // onSvgColorPicked runs, so any code that reads it during that call
                        // already sees the new color.
                        EditorDefaults.lastSelectedColor = (int)color;
                        svgColorFragment.colorCallback.onSvgColorPicked((int)color, false);
                    }
                    optionListAdapter.selectedPosition = childLayoutPosition;
                    stickerColorHolder2.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    stickerColorHolder2.selectedIcon.setVisibility(View.VISIBLE);
                    optionListAdapter.pendingChoice = view;
                }
                else {
                    // Same delivery as the branch above. Only the tapped row's styling differs.
                    final DelegatingCallback delegatingCallback = (DelegatingCallback)optionListAdapter.host;
                    final Integer color = (Integer)((ArrayList)optionListAdapter.items).get(childLayoutPosition);
                    final SvgColorFragment svgColorFragment = (SvgColorFragment)delegatingCallback.target;
                    final PlayerListener colorCallback = svgColorFragment.colorCallback;
                    if (colorCallback != null) {
                        colorCallback.onDismissPickers();
                        final CardView selectedColorCard = svgColorFragment.selectedColorCard;
                        if (selectedColorCard != null) {
                            selectedColorCard.setCardBackgroundColor((int)color);
                        }
                        EditorDefaults.lastSelectedColor = (int)color;
                        svgColorFragment.colorCallback.onSvgColorPicked((int)color, false);
                    }
                    optionListAdapter.selectedPosition = childLayoutPosition;
                    stickerColorHolder2.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    stickerColorHolder2.selectedIcon.setVisibility(View.GONE);
                    optionListAdapter.pendingChoice = view;
                }
                // Full rebind after the selection change.
                optionListAdapter.notifyDataSetChanged();
                return;
            }
            // Stroke color list: same flow as kind 23, with the integer sent to onBorderColorChanged on
            // StrokeColorFragment.
            case 14: {
                final DesignItemAdapter designItemAdapter = (DesignItemAdapter)target;
                final int childLayoutPosition = ((RecyclerView)designItemAdapter.recyclerView).getChildLayoutPosition(view);
                // Holders of the stroke color list are ViewHolderItem.
                final ViewHolderItem viewHolderItem = (ViewHolderItem)((RecyclerView)designItemAdapter.recyclerView).findViewHolderForAdapterPosition(designItemAdapter.selectedPosition);
                final ViewHolderItem viewHolderItem2 = (ViewHolderItem)argument;
                if (viewHolderItem != null) {
                    viewHolderItem.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    viewHolderItem2.imageView.setVisibility(View.GONE);
                }
                if (designItemAdapter.selectionState != null) {
                    final ViewCallbackAdapter viewCallbackAdapter = (ViewCallbackAdapter)designItemAdapter.context;
                    final Integer color = (Integer) designItemAdapter.items.get(childLayoutPosition);
                    // The adapter's context is a ViewCallbackAdapter whose target must be a
                    // StrokeColorFragment. The listener is read from that fragment.
                    final StrokeColorFragment strokeColorFragment = (StrokeColorFragment)viewCallbackAdapter.target;
                    strokeColorFragment.getClass();
                    final PlayerListener listener = strokeColorFragment.listener;
                    if (listener != null) {
                        listener.onDismissPickers();
                        strokeColorFragment.listener.onBorderColorChanged((int)color);
                    }
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    viewHolderItem2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    viewHolderItem2.imageView.setVisibility(View.VISIBLE);
                    designItemAdapter.selectionState = view;
                }
                else {
                    final ViewCallbackAdapter viewCallbackAdapter = (ViewCallbackAdapter)designItemAdapter.context;
                    final Integer color = (Integer) designItemAdapter.items.get(childLayoutPosition);
                    final StrokeColorFragment strokeColorFragment = (StrokeColorFragment)viewCallbackAdapter.target;
                    strokeColorFragment.getClass();
                    final PlayerListener listener = strokeColorFragment.listener;
                    if (listener != null) {
                        listener.onDismissPickers();
                        strokeColorFragment.listener.onBorderColorChanged((int)color);
                    }
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    viewHolderItem2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    viewHolderItem2.imageView.setVisibility(View.GONE);
                    designItemAdapter.selectionState = view;
                }
                // Full rebind after the selection change.
                designItemAdapter.notifyDataSetChanged();
                return;
            }
            // Rewarded ad request for the sticker category. When the network is up and the
            // activity is usable, an already loaded rewarded ad is shown; otherwise a load starts.
            // Any Throwable from the ad manager is printed and swallowed. The labeled block lets
            // each path break out to the single return.
            case 13: {
                adRequest: {
                    if (Logger.isNetworkAvailable() && AppUtils.isContextValid(((StickerCategoryFragment)target).activity)) {
                        try {
                            if (AdManager.getInstance().isAdLoadedRewardedAd()) {
                                AdManager.getInstance().showRewardedAd(((StickerCategoryFragment)target), ((StickerCategoryFragment)target).activity);
                                break adRequest;
                            }
                            AdManager.getInstance().loadRewardedVideoAd(((StickerCategoryFragment)target));
                            break adRequest;
                        }
                        catch (final Throwable t) {
                            t.printStackTrace();
                            break adRequest;
                        }
                    }
                    // Reached when the network is down or the activity is not usable. With the
                    // network up but the activity unusable, the same activity check fails again
                    // here, so nothing is shown. isAdded is checked because getString on a
                    // detached fragment throws IllegalStateException.
                    final ImageView imageView = (ImageView)argument;
                    if (imageView != null && AppUtils.isContextValid(((StickerCategoryFragment)target).activity) && ((StickerCategoryFragment)target).isAdded()) {
                        AppUtils.showAnchoredSnackbar(((StickerCategoryFragment)target).activity, imageView, ((StickerCategoryFragment)target).anchorView, ((StickerCategoryFragment)target).getString(R.string.err_no_unable_to_connect));
                    }
                }
                return;
            }
            // Sticker color list: the color goes to onStickerColorPicked with false, then
            // onDismissPickers, so this listener sees the value before the notice.
            case 12: {
                // Sticker color list. It uses the same selection pattern as kind 23, with
                // ItemHolder rows.
                final DesignItemAdapter designItemAdapter = (DesignItemAdapter)target;
                final int childLayoutPosition = ((RecyclerView)designItemAdapter.recyclerView).getChildLayoutPosition(view);
                final ItemHolder itemHolder = (ItemHolder)((RecyclerView)designItemAdapter.recyclerView).findViewHolderForAdapterPosition(designItemAdapter.selectedPosition);
                final ItemHolder itemHolder2 = (ItemHolder)argument;
                if (itemHolder != null) {
                    itemHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    itemHolder2.imageView.setVisibility(View.GONE);
                }
                if (designItemAdapter.selectionState != null) {
                    final DelegatingCallback delegatingCallback = (DelegatingCallback)designItemAdapter.context;
                    final Integer color = (Integer) designItemAdapter.items.get(childLayoutPosition);
                    // The adapter's context is a DelegatingCallback whose target must be a
                    // StickerColorFragment. Its colorListener is the one checked below.
                    final StickerColorFragment stickerColorFragment = (StickerColorFragment)delegatingCallback.target;
                    stickerColorFragment.getClass();
                    final PlayerListener colorListener = stickerColorFragment.colorListener;
                    if (colorListener != null) {
                        colorListener.onStickerColorPicked((int)color, false);
                        stickerColorFragment.colorListener.onDismissPickers();
                    }
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    itemHolder2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    itemHolder2.imageView.setVisibility(View.VISIBLE);
                    designItemAdapter.selectionState = view;
                }
                else {
                    final DelegatingCallback delegatingCallback = (DelegatingCallback)designItemAdapter.context;
                    final Integer color = (Integer) designItemAdapter.items.get(childLayoutPosition);
                    final StickerColorFragment stickerColorFragment = (StickerColorFragment)delegatingCallback.target;
                    stickerColorFragment.getClass();
                    final PlayerListener colorListener = stickerColorFragment.colorListener;
                    if (colorListener != null) {
                        colorListener.onStickerColorPicked((int)color, false);
                        stickerColorFragment.colorListener.onDismissPickers();
                    }
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    itemHolder2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    itemHolder2.imageView.setVisibility(View.GONE);
                    designItemAdapter.selectionState = view;
                }
                // Full rebind after the selection change.
                designItemAdapter.notifyDataSetChanged();
                return;
            }
            // Tab click on CheckableAdapter. onTabSelect fires only when the adapter already holds
            // a selectedValue equal to the clicked string. The click does nothing when
            // selectedValue is null, the strings differ, or tabListener is missing. A null
            // argument never matches, because equals(null) is false.
            case 11: {
                final CheckableAdapter checkableAdapter = (CheckableAdapter)target;
                final String selectedValue = checkableAdapter.selectedValue;
                if (selectedValue != null) {
                    final String s = (String)argument;
                    if (selectedValue.equals(s)) {
                        final String selectedValue2 = checkableAdapter.selectedValue;
                        final TabSelectListener listener = checkableAdapter.tabListener;
                        if (listener != null) {
                            listener.onTabSelect(s);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // Sticker color list on ButtonAdapter, using the kind 23 selection pattern with
            // selectedView as the state. The color goes straight to
            // listener.onStickerColorChanged, with no null check and no dismiss notice, so the
            // listener must be set.
            case 10: {
                final ButtonAdapter buttonAdapter = (ButtonAdapter)target;
                final int childLayoutPosition = buttonAdapter.recyclerView.getChildLayoutPosition(view);
                // Holders are ButtonViewHolder. This adapter's recyclerView is already typed, so
                // no cast is needed.
                final ButtonViewHolder buttonViewHolder = (ButtonViewHolder)buttonAdapter.recyclerView.findViewHolderForAdapterPosition(buttonAdapter.selectedPosition);
                final ButtonViewHolder buttonViewHolder2 = (ButtonViewHolder)argument;
                if (buttonViewHolder != null) {
                    buttonViewHolder.layout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    buttonViewHolder2.checkIcon.setVisibility(View.GONE);
                }
                if (buttonAdapter.selectedView != null) {
                    buttonAdapter.listener.onStickerColorChanged((Integer) buttonAdapter.items.get(childLayoutPosition));
                    buttonAdapter.selectedPosition = childLayoutPosition;
                    buttonViewHolder2.layout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    buttonViewHolder2.checkIcon.setVisibility(View.VISIBLE);
                    buttonAdapter.selectedView = view;
                }
                else {
                    buttonAdapter.listener.onStickerColorChanged((Integer) buttonAdapter.items.get(childLayoutPosition));
                    buttonAdapter.selectedPosition = childLayoutPosition;
                    buttonViewHolder2.layout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    buttonViewHolder2.checkIcon.setVisibility(View.GONE);
                    buttonAdapter.selectedView = view;
                }
                // Full rebind after the selection change.
                buttonAdapter.notifyDataSetChanged();
                return;
            }
            // Background item click with a FooterHolder. The image id and compressed image of the
            // holder's item go to config.onItemClick. getBindingAdapterPosition returns
            // NO_POSITION (-1) when the holder was removed or the data changed before the next
            // layout. The check keeps items.get from being called with -1.
            case 9: {
                final BackgroundAdapter backgroundAdapter = (BackgroundAdapter)target;
                if (backgroundAdapter.config != null && ((FooterHolder)argument).getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Each cast assumes the element at that position is a StickerItem2.
                    backgroundAdapter.config.onItemClick(((StickerItem2) backgroundAdapter.items.get(((FooterHolder)argument).getBindingAdapterPosition())).getImgId(), ((StickerItem2) backgroundAdapter.items.get(((FooterHolder)argument).getBindingAdapterPosition())).getCompressedImg());
                    return;
                }
                return;
            }
            // Color list handled through ColorPresenter: the chosen integer goes to
            // onProgressChanged after onDismissPickers.
            case 8: {
                // Color list through ColorPresenter, with ItemViewHolder rows.
                final DesignItemAdapter designItemAdapter = (DesignItemAdapter)target;
                final int childLayoutPosition = ((RecyclerView)designItemAdapter.recyclerView).getChildLayoutPosition(view);
                final ItemViewHolder itemViewHolder = (ItemViewHolder)((RecyclerView)designItemAdapter.recyclerView).findViewHolderForAdapterPosition(designItemAdapter.selectedPosition);
                final ItemViewHolder itemViewHolder2 = (ItemViewHolder)argument;
                if (itemViewHolder != null) {
                    itemViewHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    itemViewHolder2.imageView.setVisibility(View.GONE);
                }
                if (designItemAdapter.selectionState != null) {
                    final ActivityCallbackHandler activityCallbackHandler = (ActivityCallbackHandler)designItemAdapter.context;
                    final Integer color = (Integer) designItemAdapter.items.get(childLayoutPosition);
                    // The adapter's context is an ActivityCallbackHandler whose target must be a
                    // ColorPresenter. Its listener field is the one checked below.
                    final ColorPresenter colorPresenter = (ColorPresenter)activityCallbackHandler.target;
                    colorPresenter.getClass();
                    final PlayerListener listener = colorPresenter.listener;
                    if (listener != null) {
                        listener.onDismissPickers();
                        colorPresenter.listener.onProgressChanged((int)color);
                    }
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    itemViewHolder2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    itemViewHolder2.imageView.setVisibility(View.VISIBLE);
                    designItemAdapter.selectionState = view;
                }
                else {
                    final ActivityCallbackHandler activityCallbackHandler = (ActivityCallbackHandler)designItemAdapter.context;
                    final Integer color = (Integer) designItemAdapter.items.get(childLayoutPosition);
                    final ColorPresenter colorPresenter = (ColorPresenter)activityCallbackHandler.target;
                    colorPresenter.getClass();
                    final PlayerListener listener = colorPresenter.listener;
                    if (listener != null) {
                        listener.onDismissPickers();
                        colorPresenter.listener.onProgressChanged((int)color);
                    }
                    designItemAdapter.selectedPosition = childLayoutPosition;
                    itemViewHolder2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    itemViewHolder2.imageView.setVisibility(View.GONE);
                    designItemAdapter.selectionState = view;
                }
                // Full rebind after the selection change.
                designItemAdapter.notifyDataSetChanged();
                return;
            }
            // Tag chip click. The tag name goes to onTagSelected only when a click listener is set
            // and the name is non-empty. A null name would make isEmpty throw.
            case 7: {
                final TagAdapter tagAdapter = (TagAdapter)target;
                if (tagAdapter.clickListener != null && !((TagItem2)argument).getTagName().isEmpty()) {
                    tagAdapter.clickListener.onTagSelected(((TagItem2)argument).getTagName());
                    ((TagItem2)argument).getTagName();
                    return;
                }
                return;
            }
            // Same rewarded ad flow as kind 13, for StickerSearchFragment2 and its hostActivity.
            // The fallback error goes through the fragment's own showSnackbar. The image view only
            // needs to be non-null.
            case 6: {
                adRequest: {
                    if (Logger.isNetworkAvailable() && AppUtils.isContextValid(((StickerSearchFragment2)target).hostActivity)) {
                        try {
                            if (AdManager.getInstance().isAdLoadedRewardedAd()) {
                                AdManager.getInstance().showRewardedAd(((StickerSearchFragment2)target), ((StickerSearchFragment2)target).hostActivity);
                                break adRequest;
                            }
                            AdManager.getInstance().loadRewardedVideoAd(((StickerSearchFragment2)target));
                            break adRequest;
                        }
                        catch (final Throwable t2) {
                            t2.printStackTrace();
                            break adRequest;
                        }
                    }
                    final ImageView imageView = (ImageView)argument;
                    if (imageView != null && AppUtils.isContextValid(((StickerSearchFragment2)target).hostActivity)) {
                        ((StickerSearchFragment2)target).showSnackbar(((StickerSearchFragment2)target).getString(R.string.err_no_unable_to_connect));
                    }
                }
                return;
            }
            // Same rewarded ad flow as kind 13, for StickerSearchFragment and its hostActivity. It
            // shows the connection error through that fragment's showSnackbar.
            case 5: {
                adRequest: {
                    if (Logger.isNetworkAvailable() && AppUtils.isContextValid(((StickerSearchFragment)target).hostActivity)) {
                        try {
                            if (AdManager.getInstance().isAdLoadedRewardedAd()) {
                                AdManager.getInstance().showRewardedAd(((StickerSearchFragment)target), ((StickerSearchFragment)target).hostActivity);
                                break adRequest;
                            }
                            AdManager.getInstance().loadRewardedVideoAd(((StickerSearchFragment)target));
                            break adRequest;
                        }
                        catch (final Throwable t3) {
                            t3.printStackTrace();
                            break adRequest;
                        }
                    }
                    final ImageView imageView = (ImageView)argument;
                    if (imageView != null && AppUtils.isContextValid(((StickerSearchFragment)target).hostActivity)) {
                        ((StickerSearchFragment)target).showSnackbar(((StickerSearchFragment)target).getString(R.string.err_no_unable_to_connect));
                    }
                }
                return;
            }
            // Page click. It runs only when the adapter's emptyView listener is set and the holder
            // still has a binding position. The index is written to the static
            // ApiEndpoints.currentPageIndex first, then passed to onItemClick with an empty
            // string, and the list is rebound. Tapping the third page stores 2 and calls
            // onItemClick(2, "").
            case 4: {
                final PageAdapter pageAdapter = (PageAdapter)target;
                if (pageAdapter.emptyView != null && ((PageViewHolder)argument).getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    ApiEndpoints.currentPageIndex = ((PageViewHolder)argument).getBindingAdapterPosition();
                    pageAdapter.emptyView.onItemClick(((PageViewHolder)argument).getBindingAdapterPosition(), "");
                    pageAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // Same as kind 21, for StickerFragment's hostActivity. It dismisses the optional
            // dialog, then opens accessibility settings only if that activity is usable.
            case 3: {
                final androidx.appcompat.app.AppCompatDialog progressDialog = (androidx.appcompat.app.AppCompatDialog)argument;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (AppUtils.isContextValid(((StickerFragment)target).hostActivity)) {
                    final Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                    ((StickerFragment)target).hostActivity.startActivity(intent);
                    return;
                }
                return;
            }
            // Color grid: the listener receives the picked integer together with the fragment's
            // colorIndex (1 or 2), so both travel in one call.
            case 2: {
                final GridAdapter gridAdapter = (GridAdapter)target;
                final int childLayoutPosition = gridAdapter.recyclerView.getChildLayoutPosition(view);
                // Holders of the grid are GridViewHolder, with background and check playing the
                // border and icon roles.
                final GridViewHolder gridViewHolder = (GridViewHolder)gridAdapter.recyclerView.findViewHolderForAdapterPosition(gridAdapter.selectedPosition);
                final GridViewHolder gridViewHolder2 = (GridViewHolder)argument;
                if (gridViewHolder != null) {
                    gridViewHolder.background.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    gridViewHolder2.check.setVisibility(View.GONE);
                }
                if (gridAdapter.selectedView != null) {
                    final DelegatingCallback delegatingCallback = (DelegatingCallback)gridAdapter.callback;
                    // The grid's items are typed, so no cast is needed. The (int) cast in the
                    // callback below unboxes the value.
                    final Integer color = gridAdapter.items.get(childLayoutPosition);
                    // Throws before the target is read if the callback object is null, so the
                    // click stops before any selection state changes.
                    delegatingCallback.getClass();
                    final ColorOptionsFragment colorOptionsFragment = (ColorOptionsFragment)delegatingCallback.target;
                    final PlayerListener playerListener = colorOptionsFragment.listener;
                    if (playerListener != null) {
                        playerListener.onDismissPickers();
                        colorOptionsFragment.listener.onPictogramColorChanged((int)color, colorOptionsFragment.colorIndex);
                    }
                    gridAdapter.selectedPosition = childLayoutPosition;
                    gridViewHolder2.background.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    gridViewHolder2.check.setVisibility(View.VISIBLE);
                    gridAdapter.selectedView = view;
                }
                else {
                    final DelegatingCallback delegatingCallback = (DelegatingCallback)gridAdapter.callback;
                    final Integer color = gridAdapter.items.get(childLayoutPosition);
                    delegatingCallback.getClass();
                    // Same target cast and listener check as the branch above. Only the styling
                    // differs.
                    final ColorOptionsFragment colorOptionsFragment = (ColorOptionsFragment)delegatingCallback.target;
                    final PlayerListener playerListener = colorOptionsFragment.listener;
                    if (playerListener != null) {
                        playerListener.onDismissPickers();
                        colorOptionsFragment.listener.onPictogramColorChanged((int)color, colorOptionsFragment.colorIndex);
                    }
                    gridAdapter.selectedPosition = childLayoutPosition;
                    gridViewHolder2.background.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    gridViewHolder2.check.setVisibility(View.GONE);
                    gridAdapter.selectedView = view;
                }
                // Full rebind after the selection change.
                gridAdapter.notifyDataSetChanged();
                return;
            }
            // Removes a photo from the picker's selection. decrementPhoto runs on the tapped path
            // before the activity reads the selection list, so the renumbering below works from
            // the list as it stands after that call. The rest runs only when the controller has a
            // listener holding the picker activity.
            case 1: {
                final ImageItem3 tagHolder = (ImageItem3)argument;
                final String text = tagHolder.path;
                final PickerController mediaCursorAdapter = (PickerController)target;
                mediaCursorAdapter.decrementPhoto(text);
                if (mediaCursorAdapter.listener != null) {
                    final String text2 = tagHolder.path;
                    final PickerCallbackHolder callbackHolder = mediaCursorAdapter.listener;
                    callbackHolder.getClass();
                    final int defaultFlag = PhotoPickerActivity.defaultFlag;
                    final PhotoPickerActivity activity = callbackHolder.activity;
                    // Refreshes the selection counter before the visible labels and the thumbnail
                    // strip are changed.
                    activity.updateSelectionCounter();
                    // Only rows currently on screen are renumbered. The range from first to last
                    // visible position is walked inclusively.
                    final int first = activity.gridLayoutManager.findFirstVisibleItemPosition();
                    final int last = activity.gridLayoutManager.findLastVisibleItemPosition();
                    final ArrayList selectedImages = activity.galleryState.collectSelectedImages();
                    for (int i = first; i <= last; ++i) {
                        final View viewByPosition = activity.gridLayoutManager.findViewByPosition(i);
                        if (viewByPosition instanceof SquareRelativeLayout) {
                            final SquareRelativeLayout squareRelativeLayout = (SquareRelativeLayout)viewByPosition;
                            if (squareRelativeLayout != null) {
                                final String s2 = (String)squareRelativeLayout.getTag();
                                // Labels are one-based. A path at index 0 of selectedImages shows
                                // "1", and one at index 2 shows "3". Rows whose tag is not in the
                                // list keep their current text.
                                if (selectedImages.contains(s2)) {
                                    squareRelativeLayout.checkBox.setText(String.valueOf(selectedImages.indexOf(s2) + 1));
                                }
                            }
                        }
                    }
                    // Scans the strip of selected thumbnails for the child tagged with the removed
                    // path. The method returns right after removeViewAt, so the loop never
                    // continues over shifted indices. Only the first matching child is removed.
                    for (int j = 0; j < activity.selectedImageContainer.getChildCount(); ++j) {
                        if (activity.selectedImageContainer.getChildAt(j) != null) {
                            // A failure while reading one child, such as a non-String tag raising
                            // ClassCastException, is printed, and the scan moves on to the next
                            // child.
                            try {
                                final String s3 = (String)activity.selectedImageContainer.getChildAt(j).getTag();
                                if (s3 != null && s3.equals(text2)) {
                                    activity.selectedImageContainer.removeViewAt(j);
                                    return;
                                }
                            }
                            catch (final Throwable t4) {
                                t4.printStackTrace();
                            }
                        }
                    }
                }
                return;
            }
            // Same as kind 9, with a CardViewHolder2 holder. When a config is set and the holder
            // has a binding position, that item's image id and compressed image go to
            // config.onItemClick.
            case 0: {
                final BackgroundAdapter backgroundAdapter = (BackgroundAdapter)target;
                if (backgroundAdapter.config != null && ((CardViewHolder2)argument).getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    backgroundAdapter.config.onItemClick(((StickerItem2) backgroundAdapter.items.get(((CardViewHolder2)argument).getBindingAdapterPosition())).getImgId(), ((StickerItem2) backgroundAdapter.items.get(((CardViewHolder2)argument).getBindingAdapterPosition())).getCompressedImg());
                    return;
                }
                return;
            }
        }
    }
}
