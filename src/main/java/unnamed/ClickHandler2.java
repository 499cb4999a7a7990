/*
 * Routes every click to one of many behaviours chosen by the integer kind given at construction,
 * with owner and target cast on each click to the adapter, fragment or activity and to the view
 * holder, item, string or dialog that the case expects. Most cases either move a selection
 * highlight in a RecyclerView and pass the picked value to a listener, or forward a tapped
 * position or item to a callback. Others run a rewarded-ad prompt or an offline snackbar, return a
 * map search result, start editor export or sign-up screens, check a custom canvas size, lower a
 * photo selection count, close stock-image info dialogs, or apply a daily reward limit. Several
 * cases share state with their owner, such as selectedPosition, selectionState and host, or write
 * static fields such as ActivityAliveUtils.opacity and the CollageConfig ratio indexes. The
 * objects passed to the constructor must match the casts of the chosen case, or the click throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nra.productmarketingmaker.R;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;
import com.ui.activity.BaseFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * One listener type serves many screens: kind picks the branch, and owner and target carry that
 * branch's objects, so each new use needs a matching case and the right argument types.
 */
public final class ClickHandler2 implements View.OnClickListener {

    /**
     * The per-click object, read fresh on each click. Depending on kind it is a view holder, a
     * list item, a tab or colour string, an image view used as a snackbar anchor, a dialog, or a
     * one-element dialog array; several cases check it for null first.
     */
    public final Object target;
    /**
     * Values 0 to 30 have their own case; any other value falls to the default branch, which
     * expects owner to be a ColorAdapter2 and target a String.
     */
    public final int kind;

    /**
     * The object whose fields the case reads and updates. Selection cases keep their last
     * selection here, so one owner should be shared by all rows of a list.
     */
    public final Object owner;

    /**
     * Stores the three values without checks; a wrong type only shows up as a ClassCastException
     * at click time.
     */
    public ClickHandler2(final int kind, final Object owner, final Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }


    /**
     * Copies the fields into locals once, then runs exactly one case; every case ends with its own
     * return.
     */
    @Override
    public final void onClick(final View view) {
        final Object owner = this.owner;
        final Object target = this.target;

        switch (kind) {


            // Swatch pick in a DesignItemAdapter: clear the old highlight, send the colour at
            // opacity 50 to the tint fragment's listener, then record and mark the new row.
            case 0: {
                final DesignItemAdapter design = (DesignItemAdapter) this.owner;
                // The tapped view's layout position is used as the index into items; it must be an
                // attached child of this RecyclerView.
                int indexPresent = ((RecyclerView) design.recyclerView).getChildLayoutPosition(view);
                final ColorSwatchHolder viewHolder = (ColorSwatchHolder) this.target;
                // findViewHolderForAdapterPosition returns null when the previously selected row
                // is not currently bound, for example after it scrolled off screen, and then the
                // reset below is skipped.
                final ColorSwatchHolder singleItemViewHolder =
                        (ColorSwatchHolder) ((RecyclerView) design.recyclerView).findViewHolderForAdapterPosition(design.selectedPosition);
                if (singleItemViewHolder != null) {
                    // Only the previous row's border is reset here; the icon hidden on the next
                    // line belongs to the tapped holder.
                    singleItemViewHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    viewHolder.imageView.setVisibility(View.GONE);
                }
                // The first tap ever (no tapped view kept in selectionState yet) marks the item with the plain white
                // border and hidden icon; later taps show the highlighted border and the check
                // icon.
                if (design.selectionState == null) {
                    // The adapter's context field is cast to AdapterCallback, whose target is the
                    // tint fragment that owns the listener.
                    final AdapterCallback viewActionListener = (AdapterCallback) design.context;
                    int colr = (Integer) design.items.get(indexPresent);
                    TintAdjustmentFragment libXAdjustmentFragment = (TintAdjustmentFragment) viewActionListener.target;
                    if (libXAdjustmentFragment.intensityListener != null) {
                        // The shared static opacity is set to the same 50 that is passed to
                        // onColorSelect, so code that reads it later sees the value just applied.
                        ActivityAliveUtils.opacity = 50;
                        libXAdjustmentFragment.intensityListener.onColorSelect(colr, 50);
                        libXAdjustmentFragment.intensityListener.hideCanvasColorPicker();
                    }

                    // Storing the new index lets the next tap find and reset this row.
                    design.selectedPosition = indexPresent;
                    viewHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    viewHolder.imageView.setVisibility(View.GONE);
                    // Once a view is stored, selectionState is non-null and every later tap takes
                    // the else branch.
                    design.selectionState = view;
                } else {
                    final AdapterCallback viewActionListener = (AdapterCallback) design.context;
                    int colr2 = (Integer) design.items.get(indexPresent);
                    TintAdjustmentFragment libXAdjustmentFragment = (TintAdjustmentFragment) viewActionListener.target;
                    if (libXAdjustmentFragment.intensityListener != null) {
                        ActivityAliveUtils.opacity = 50;
                        libXAdjustmentFragment.intensityListener.onColorSelect(colr2, 50);
                        libXAdjustmentFragment.intensityListener.hideCanvasColorPicker();
                    }
                    design.selectedPosition = indexPresent;

                    // Later taps mark the row with the highlighted border and show the check icon,
                    // as opposed to the plain look of the first tap.
                    viewHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                    design.selectionState = view;
                }
                // notifyDataSetChanged rebinds every visible row, so the adapter's bind code
                // decides the final look after these direct changes.
                design.notifyDataSetChanged();
                return;
            }

            case 1: {
                // Forwards a background-item tap to the adapter's config listener with the item's
                // image id and the item itself.
                final BackgroundAdapter bgAdapter = (BackgroundAdapter) owner;
                if (bgAdapter.config != null) {
                    // The binding position is NO_POSITION while the holder is being removed or not
                    // yet bound; that tap is ignored, which keeps items.get in range.
                    int idx = ((CardViewHolder4) target).getBindingAdapterPosition();
                    if (idx != RecyclerView.NO_POSITION) {
                        // The image id is unboxed with intValue, so every item reaching this call
                        // needs a non-null id.
                        bgAdapter.config.onItemClick(
                                ((StickerItem2) bgAdapter.items.get(idx)).getImgId().intValue(),
                                bgAdapter.items.get(idx)
                        );
                    }
                }
                return;
            }

            case 2: {
                // Page-border colour pick. Here host holds a Wrapper whose value is the
                // ColorOptionFragment, and nothing happens until it is set.
                final OptionListAdapter listAdapter = (OptionListAdapter) owner;
                if (((Wrapper) listAdapter.host) != null) {
                    final int pos = ((RecyclerView) listAdapter.attachedRecycler).getChildLayoutPosition(view);
                    // The holder of the previously selected row, or null when that row is not
                    // bound; the null case skips the reset.
                    final ColorOptionHolder prevHolder = (ColorOptionHolder) ((RecyclerView) listAdapter.attachedRecycler).findViewHolderForAdapterPosition(listAdapter.selectedPosition);
                    final ColorOptionHolder holder = (ColorOptionHolder) target;

                    if (prevHolder != null) {
                        prevHolder.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                        holder.selectedIcon.setVisibility(View.GONE);
                    }

                    Wrapper wrapper = ((Wrapper) listAdapter.host);

                    // The tapped layout position indexes items, which holds the colours as
                    // Integers.
                    Integer color = (Integer) ((List) listAdapter.items).get(pos);
                    ColorOptionFragment host = (ColorOptionFragment) wrapper.value;

                    if (host.colorListener != null) {
                        // The colour is passed with null, an empty string and the style kept in
                        // BorderSettings.currentStyle, and the pickers are dismissed only after
                        // the change is reported.
                        host.colorListener.onPageBorderChanged(color, null, "", BorderSettings.currentStyle);
                        host.colorListener.onDismissPickers();
                    }

                    // The new position is saved before notifyDataSetChanged so the rebind sees the
                    // current selection.
                    listAdapter.selectedPosition = pos;
                    holder.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                    listAdapter.notifyDataSetChanged();
                }
                return;
            }

            case 3: {
                // Rewarded-ad gate for the background list: when online with a valid activity,
                // show the ad if one is loaded, else start loading one with the fragment as
                // callback.
                final boolean online = Logger.isNetworkAvailable();
                final BackgroundFragment backgroundFragment = (BackgroundFragment) owner;
                if (online && AppUtils.isContextValid(backgroundFragment.activity)) {
                    try {
                        if (AdManager.getInstance().isAdLoadedRewardedAd()) {
                            AdManager.getInstance().showRewardedAd(backgroundFragment, backgroundFragment.activity);
                        } else {
                            AdManager.getInstance().loadRewardedVideoAd(backgroundFragment);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else if (((ImageView) target) != null && AppUtils.isContextValid(backgroundFragment.activity) && backgroundFragment.isAdded()
                        && AppUtils.isContextValid(backgroundFragment.activity42)) {
                    // Unlike the pattern and overlay cases, this snackbar is shown on activity42
                    // and also receives the fragment's anchorView.
                    AppUtils.showAnchoredSnackbar(
                            backgroundFragment.activity42,
                            (ImageView) target,
                            backgroundFragment.anchorView,
                            backgroundFragment.getString(R.string.err_no_unable_to_connect)
                    );
                }
                return;
            }

            case 4: {
                // Same online ad flow as the background case, with the pattern fragment as ad
                // callback.
                final boolean online = Logger.isNetworkAvailable();
                final PatternFragment patternFragment = (PatternFragment) owner;
                if (online && AppUtils.isContextValid(patternFragment.activity)) {
                    try {
                        if (AdManager.getInstance().isAdLoadedRewardedAd()) {
                            AdManager.getInstance().showRewardedAd(patternFragment, patternFragment.activity);
                        } else {
                            AdManager.getInstance().loadRewardedVideoAd(patternFragment);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else if (((ImageView) target) != null && AppUtils.isContextValid(patternFragment.activity) && patternFragment.isAdded()) {
                    AppUtils.showSnackbar(patternFragment.activity, (ImageView) target, patternFragment.getString(R.string.err_no_unable_to_connect));
                }
                return;
            }


            case 5: {
                // Background-colour pick. In this case host holds the last tapped row view rather
                // than a Wrapper, and pendingChoice holds the PlayerListener.
                final OptionListAdapter listAdapter = (OptionListAdapter) owner;
                // The layout position of the tapped view indexes items, which must be an ArrayList
                // of Integers here.
                final int pos2 = ((RecyclerView) listAdapter.attachedRecycler).getChildLayoutPosition(view);
                final BackgroundColorHolder prevHolder = (BackgroundColorHolder) ((RecyclerView) listAdapter.attachedRecycler).findViewHolderForAdapterPosition(listAdapter.selectedPosition);
                final BackgroundColorHolder holder = (BackgroundColorHolder) target;

                // Resets the previous row's border only when that row is bound; the icon hidden is
                // the tapped holder's.
                if (prevHolder != null) {
                    prevHolder.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    holder.selectedIcon.setVisibility(View.GONE);
                }

                // host is null only until the first tap in this adapter, because both branches
                // store the tapped view in it.
                if (((View) listAdapter.host) != null) {
                    PlayerListener playerListener = (PlayerListener) listAdapter.pendingChoice;
                    if (playerListener != null) {
                        // onDismissPickers is called before onBackgroundColorSelected, which passes the chosen
                        // item value, the current transition type and false.
                        playerListener.onDismissPickers();
                        ((PlayerListener) listAdapter.pendingChoice)
                                .onBackgroundColorSelected((Integer) ((ArrayList) listAdapter.items).get(pos2), ApiEndpoints.transitionType, false);
                    }

                    // Taps after the first highlight the row and show its check icon.
                    listAdapter.selectedPosition = pos2;
                    holder.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    holder.selectedIcon.setVisibility(View.VISIBLE);
                    listAdapter.host = view;

                } else {
                    PlayerListener playerListener = (PlayerListener) listAdapter.pendingChoice;
                    if (playerListener != null) {
                        playerListener.onDismissPickers();
                        ((PlayerListener) listAdapter.pendingChoice)
                                .onBackgroundColorSelected((Integer) ((ArrayList) listAdapter.items).get(pos2), ApiEndpoints.transitionType, false);
                    }

                    // The first tap still reports the colour and saves the position, but leaves
                    // the row with the plain white border and hidden icon.
                    listAdapter.selectedPosition = pos2;
                    holder.colorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    holder.selectedIcon.setVisibility(View.GONE);
                    listAdapter.host = view;
                }
                // All rows are rebound after the host and position updates.
                listAdapter.notifyDataSetChanged();
                return;
            }


            case 6: {
                // Background-blend pick, laid out like the swatch case: the first tap marks the
                // row plainly, and later taps highlight it with a visible check icon.
                final DesignItemAdapter designAdapter = (DesignItemAdapter) owner;
                int document = ((RecyclerView) designAdapter.recyclerView).getChildLayoutPosition(view);
                // The previously selected row's holder, null when that row is not bound, in which
                // case its border is not reset.
                final ItemViewHolder7 frameHolder = (ItemViewHolder7) ((RecyclerView) designAdapter.recyclerView).findViewHolderForAdapterPosition(designAdapter.selectedPosition);
                final ItemViewHolder7 currentHolder = (ItemViewHolder7) this.target;
                if (frameHolder != null) {
                    frameHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    currentHolder.imageView.setVisibility(View.GONE);
                }
                if (designAdapter.selectionState == null) {
                    // The adapter's context is a FragmentActionCallback whose owner is the blend
                    // fragment holding selectionListener.
                    final FragmentActionCallback typedValueWrapper = (FragmentActionCallback) designAdapter.context;
                    int authority = (Integer) designAdapter.items.get(document);
                    BackgroundBlendFragment animatedTypeFragment = (BackgroundBlendFragment) typedValueWrapper.owner;
                    if (animatedTypeFragment.selectionListener != null) {
                        // onDismissPickers runs before onBackgroundBlendChanged so the listener sees the
                        // finished state before the new value.
                        animatedTypeFragment.selectionListener.onDismissPickers();
                        // The blend value from items is sent with 50 and false.
                        animatedTypeFragment.selectionListener.onBackgroundBlendChanged(authority, 50, false);
                    }
                    designAdapter.selectedPosition = document;
                    currentHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border_white);
                    currentHolder.imageView.setVisibility(View.GONE);
                    // Saving the tapped view makes selectionState non-null, so later taps use the
                    // highlighting branch.
                    designAdapter.selectionState = view;
                } else {
                    final FragmentActionCallback typedValueWrapper = (FragmentActionCallback) designAdapter.context;
                    int transform = (Integer) designAdapter.items.get(document);
                    BackgroundBlendFragment animatedTypeFragment = (BackgroundBlendFragment) typedValueWrapper.owner;
                    if (animatedTypeFragment.selectionListener != null) {
                        animatedTypeFragment.selectionListener.onDismissPickers();
                        animatedTypeFragment.selectionListener.onBackgroundBlendChanged(transform, 50, false);
                    }
                    designAdapter.selectedPosition = document;
                    // Highlighted border and visible icon mark every tap after the first.
                    currentHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                    currentHolder.imageView.setVisibility(View.VISIBLE);
                    designAdapter.selectionState = view;
                }
                // A full rebind follows so the adapter's bind code sees the new selectedPosition.
                designAdapter.notifyDataSetChanged();
                return;
            }

            case 7: {
                // Tag tap: the listener receives the holder's absolute position and the item found
                // at its adapter position; the two match when this adapter is not nested in
                // another.
                TagAdapter tagAdapter = (TagAdapter) owner;
                if (tagAdapter.listener != null) {
                    tagAdapter.listener.onItemClick(((TextViewHolder) target).getAbsoluteAdapterPosition(), tagAdapter.items.get(((TextViewHolder) target).getAdapterPosition()));
                    return;
                }
                return;
            }

            case 8: {
                TabAdapterSecond tabSecond = (TabAdapterSecond) owner;
                // The callback fires only when the tapped string equals the adapter's
                // selectedFilter, so a null selection or any other string does nothing.
                if (tabSecond.selectedFilter != null && tabSecond.selectedFilter.equals((String) target)) {
                    final String colorValue = (String) target;
                    if (tabSecond.overlayHelper != null) {
                        tabSecond.overlayHelper.onTabSelect(colorValue);
                    }
                }
                return;
            }

            case 9: {
                CheckableAdapter checkTabAdapter = (CheckableAdapter) owner;
                // As with the filter tabs, onTabSelect is reached only when the tapped string
                // equals selectedTab.
                if (checkTabAdapter.selectedTab != null && checkTabAdapter.selectedTab.equals((String) target)) {
                    final String toUpperCase9 = (String) target;
                    if (checkTabAdapter.tabListener != null) {
                        checkTabAdapter.tabListener.onTabSelect(toUpperCase9);
                    }
                }
                return;
            }

            case 10: {
                // Same online ad flow as the background case, with the overlay editor fragment as
                // ad callback.
                final boolean online = Logger.isNetworkAvailable();
                final ImageOverlayEditorFragment overlayFragment = (ImageOverlayEditorFragment) owner;
                if (online && AppUtils.isContextValid(overlayFragment.activity)) {
                    try {
                        if (AdManager.getInstance().isAdLoadedRewardedAd()) {
                            AdManager.getInstance().showRewardedAd(overlayFragment, overlayFragment.activity);
                        } else {
                            AdManager.getInstance().loadRewardedVideoAd(overlayFragment);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                } else if (((ImageView) target) != null && AppUtils.isContextValid(overlayFragment.activity) && overlayFragment.isAdded()) {
                    AppUtils.showSnackbar(overlayFragment.activity, (ImageView) target, overlayFragment.getString(R.string.err_no_unable_to_connect));
                }
                return;
            }

            case 11: {
                // A blog id of -1 marks an item that is not reported; a missing listener or a null
                // item also stops here.
                RetryHolder retryHolder = (RetryHolder) owner;
                if (retryHolder.retryLoaderListener != null && (ListItem2) target != null && ((ListItem2) target).getBlogId().intValue() != -1) {
                    // The title is parsed into a TextItem, and onItemRemoved runs only when the
                    // parsed text is non-null.
                    final TextItem parseTextItem = RetryHolder.parseTextItem(((ListItem2) target).getTitle());
                    if (parseTextItem.getTextValue() != null) {
                        retryHolder.retryLoaderListener.onItemRemoved(((ListItem2) target).getBlogId(), parseTextItem.getTextValue());
                        return;
                    }
                    return;
                }
                return;
            }

            case 12: {
                ToolsAdapter filterAdapter = (ToolsAdapter) owner;
                // Same id checks as the retry case, but the parsed text goes to onItemAdded
                // without a null check on the text value.
                if (filterAdapter.filterListener != null && (ListItem2) target != null && ((ListItem2) target).getBlogId().intValue() != -1) {
                    final TextItem parseTextItem = ToolsAdapter.parseTextItem(((ListItem2) target).getTitle());
                    filterAdapter.filterListener.onItemAdded(((ListItem2) target).getBlogId(), parseTextItem.getTextValue());
                    return;
                }
                return;
            }

            case 13: {

                // Place pick: the callback's target is the LocationPickerFragment, which must
                // still be attached with a valid activity, or the tap is dropped.
                PlaceAdapter placeSuggestionListAdaptor = (PlaceAdapter) owner;
                if (placeSuggestionListAdaptor.callback != null) {
                    LocationPickerFragment activityContext = (LocationPickerFragment) placeSuggestionListAdaptor.callback.target;
                    if (!AppUtils.isContextValid(activityContext.baseActivity) || !activityContext.isAdded()) {
                        return;
                    }
                    if ((FoursquareVenue) target != null && ((FoursquareVenue) target).getName() != null) {
                        // Both a name and an id are needed; the query is built from the trimmed
                        // name with newlines removed and percent-encoded, e.g. "Central
                        // Park" becomes Central%20Park.
                        if (((FoursquareVenue) target).getFsqId() != null) {
                            String mapUrl = "https://www.google.com/maps/search/?api=1&query=" + Uri.encode(((FoursquareVenue) target).getName().trim().replace("\n", "")) + "&query_place_id=" + ((FoursquareVenue) target).getFsqId();
                            // The map search link is the only extra in the result, under the key
                            // google_map_share_location.
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("google_map_share_location", mapUrl);
                            // RESULT_OK and finish hand the link back to whatever started this
                            // activity for a result; a venue without a name or id does not finish
                            // it.
                            activityContext.baseActivity.setResult(Activity.RESULT_OK, resultIntent);
                            activityContext.baseActivity.finish();
                        }
                    }
                }

                return;
            }

            case 14: {
                // Forwards the binding position with an empty string, ignoring taps while the
                // holder has no position.
                final PageSizeAdapter pageSizeAdapter = (PageSizeAdapter) owner;
                if (pageSizeAdapter.thumbnailLoader != null) {
                    int adapterPosition = ((AddNewViewHolder) target).getBindingAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        pageSizeAdapter.thumbnailLoader.onItemClick(adapterPosition, "");
                    }
                }
                return;
            }

            case 15: {
                // File tap: the absolute position is checked against NO_POSITION, while the file
                // is taken from files at the adapter position.
                FragmentHolder2 fragmentHolder = (FragmentHolder2) owner;
                if ((ItemClickListener) fragmentHolder.listener != null) {
                    if (((FileViewHolder) target).getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                        ((ItemClickListener) fragmentHolder.listener).onItemClick(((FileViewHolder) target).getAbsoluteAdapterPosition(), AppFileUtils.ensureFileScheme(((File) ((List) fragmentHolder.files).get(((FileViewHolder) target).getAdapterPosition())).getAbsolutePath()));
                    }
                    return;
                }
                return;
            }

            case 16: {
                // Uses the position stored in the IndexedViewHolder rather than a live adapter
                // position, and passes 0 as the second argument.
                ItemClickListener clickListener = (ItemClickListener) ((FragmentHolder2) this.owner).listener;
                if (clickListener != null) {
                    clickListener.onItemClick(((IndexedViewHolder) this.target).position, 0);
                    return;
                }
                return;
            }


            case 17: {
                // For this kind the adapter's recyclerView field holds an ItemClickListener rather
                // than the RecyclerView cast in the other DesignItemAdapter cases.
                DesignItemAdapter designItemAdapter = (DesignItemAdapter) this.owner;
                // onItemChecked receives true only when a listener is set and the holder still has
                // a binding position.
                if ((ItemClickListener) designItemAdapter.recyclerView != null && ((ItemRowViewHolder) this.target).getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    ((ItemClickListener) designItemAdapter.recyclerView).onItemChecked(((ItemRowViewHolder) this.target).getBindingAdapterPosition(), true);
                    return;
                }
                return;
            }


            case 18: {
                // Same listener field as the previous case; the category row's binding position is
                // passed with 0.
                ItemClickListener clickListener = (ItemClickListener) ((DesignItemAdapter) this.owner).recyclerView;
                if (clickListener != null) {
                    clickListener.onItemClick(((CategoryViewHolder) this.target).getBindingAdapterPosition(), 0);
                    return;
                }
                return;
            }

            case 19: {

                // Closes the current dialog, if any, before the editor opens its multi-page
                // dialog.
                if ((AlertDialog) this.target != null) {
                    ((AlertDialog) this.target).dismiss();
                }
                ((EditorFragment) this.owner).showMultiPageDialog();
                return;
            }


            case 20: {

                // Users without the ad-free purchase are sent to the sign-up screen, fragment 3,
                // tagged with come_from pro_card.
                if (!SessionManager.getPurchaseInfo().isPurchasedAdFree()) {
                    final Intent signUpIntent = new Intent((((EditorFragment) this.owner).activity), BaseFragmentActivity.class);
                    BundleHelper.putStringBundle("come_from", "pro_card", signUpIntent, "bundle");
                    signUpIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                    ((EditorFragment) this.owner).startActivity(signUpIntent);
                }
                // The dialog is dismissed whether or not the sign-up screen was opened.
                if ((Dialog) this.target != null) {
                    ((Dialog) this.target).dismiss();
                }
                return;
            }


            case 21: {

                // Export-sheet confirm. Quality settings are saved first, then defaultAlignment
                // chooses the path: 1 or 2 start a normal save, 3 builds a PDF, and any other
                // value does nothing and leaves the sheet open.
                final EditorFragment edNew = ((EditorFragment) this.owner);
                EditorFragment.saveQualitySettings(edNew);
                int pos1 = edNew.defaultAlignment;
                final androidx.appcompat.app.AppCompatDialog dialog2x = (BottomSheetDialog) this.target;
                if (pos1 == 1) {
                    edNew.exportType = 0;
                    // defaultSpacing is copied from selectedDimension only for 1 or 2; for example
                    // 3 leaves the previous spacing in place.
                    int tutorialPosition3 = edNew.selectedDimension;
                    if (tutorialPosition3 == 1) {
                        edNew.defaultSpacing = 1;
                    } else if (tutorialPosition3 == 2) {
                        edNew.defaultSpacing = 2;
                    }
                    // exportType is set to 0 before startSaveOrExport so the export reads the
                    // non-PDF type.
                    edNew.startSaveOrExport();
                    if (dialog2x != null) {
                        dialog2x.dismiss();
                    }
                } else if (pos1 == 2) {
                    edNew.exportType = 0;
                    int tutorialPosition4 = edNew.selectedDimension;
                    if (tutorialPosition4 == 1) {
                        edNew.defaultSpacing = 1;
                    } else if (tutorialPosition4 == 2) {
                        edNew.defaultSpacing = 2;
                    }
                    edNew.startSaveOrExport();
                    if (dialog2x != null) {
                        dialog2x.dismiss();
                    }
                } else if (pos1 == 3) {
                    // The PDF path also needs the ad-free purchase; otherwise the sign-up screen
                    // opens with come_from new_editor and no PDF is built.
                    if (!SessionManager.getPurchaseInfo().isPurchasedAdFree()) {
                        final Intent intent8 = new Intent(edNew.activity, BaseFragmentActivity.class);
                        BundleHelper.putStringBundle("come_from", "new_editor", intent8, "bundle");
                        intent8.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                        edNew.startActivity(intent8);
                    } else {
                        // tutorialStep follows selectedQuality when it is 1 or 2.
                        int tutorialPosition5 = edNew.selectedQuality;
                        if (tutorialPosition5 == 1) {
                            edNew.tutorialStep = 1;
                        } else if (tutorialPosition5 == 2) {
                            edNew.tutorialStep = 2;
                        }
                        int tutorialPosition3 = edNew.selectedQuality;
                        if (tutorialPosition3 == 1) {
                            // Quality 1 shows a wait message and starts addNextPdfPage on a new
                            // PdfDocument; quality 2 uses addNextPdfPageDirect with the save-PDF
                            // message, and other values build nothing.
                            edNew.selectedQuality = 1;
                            edNew.exportType = 1;
                            edNew.showDefaultProgressBarWithoutHide(edNew.getString(R.string.please_wait));

                            PdfDocument pdfDocument2 = new PdfDocument();
                            edNew.addNextPdfPage(pdfDocument2);
                        } else if (tutorialPosition3 == 2) {
                            edNew.selectedQuality = 2;
                            edNew.exportType = 1;
                            edNew.showDefaultProgressBarWithoutHide(edNew.getString(R.string.save_pdf_msg));

                            PdfDocument pdfDocument = new PdfDocument();
                            edNew.addNextPdfPageDirect(pdfDocument);
                        }
                    }
                    // The sheet closes on the PDF path even when the sign-up screen was opened
                    // instead.
                    if (dialog2x != null) {
                        dialog2x.dismiss();
                    }
                }
                return;
            }

            case 22: {
                // Font pick in a multi-type list; the loop below needs imageLoader to hold a
                // ChildFontSelectListener and the holder to have a binding position.
                ItemViewHolder9 itemViewHolder = (ItemViewHolder9) this.target;
                Log.i("Xv", "onClick: holder.getAdapterPosition : " + itemViewHolder.getBindingAdapterPosition());

                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.owner;
                if ((ChildFontSelectListener) multiTypeAdapter.imageLoader != null && itemViewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    ChildFontSelectListener fontSelectListener = (ChildFontSelectListener) multiTypeAdapter.imageLoader;
                    int bindingAdapterPosition = itemViewHolder.getBindingAdapterPosition();
                    // The picked object is the item at the binding position in items, an
                    // ArrayList.
                    Object selectedItem = ((ArrayList) multiTypeAdapter.items).get(itemViewHolder.getBindingAdapterPosition());
                    Log.i("WE", "onClick: position : " + bindingAdapterPosition);
                    Log.i("WE", "onClick: obj : " + selectedItem);
                    // The child listener holds the family list's adapter (second) and the family's
                    // row (first); the pick goes to that adapter's font host, as a tap on a
                    // one-font family does. The row's position is read but not used.
                    OnFontFamilySelectedListener selectListener = (OnFontFamilySelectedListener) ((MultiTypeEditorAdapter) fontSelectListener.second).fontHost;
                    if (selectListener != null) {
                        ((ListItemViewHolder2) fontSelectListener.first).getBindingAdapterPosition();
                        selectListener.onFontFamilySelected(selectedItem);
                    }
                }
                return;
            }

            case 23: {

                // Custom-size dialog confirm for the collage screen: check width and height in the
                // chosen unit, convert to pixels, optionally rescale, round, record history, then
                // apply the size directly or hand it to the ratio listener.
                final ObCollageGrid_CollageActivity closeOb = ((ObCollageGrid_CollageActivity) this.owner);

                if (closeOb.editHeight != null && closeOb.editWidth != null) {
                    // videoPath holds the trimmed height text and audioId the trimmed width text.
                    String videoPath = ViewMathUtils.getTrimmedText(closeOb.editHeight);
                    String audioId = ViewMathUtils.getTrimmedText(closeOb.editWidth);

                    Log.d("CustomeDialog", "onClick: width: " + audioId);
                    Log.d("CustomeDialog", "onClick: height: " + videoPath);
                    // Limits depend on the selected unit: pixels allow 100 to 2048, and the other
                    // units use the activity's own min and max fields; an unknown unit keeps the
                    // previous limits.
                    if (closeOb.selectedUnit == ViewIds3.txt_pixel) {
                        closeOb.maxSize = 2048.0f;
                        closeOb.minSize = 100.0f;
                    } else if (closeOb.selectedUnit == ViewIds3.txt_centimeters) {
                        closeOb.maxSize = closeOb.maxCm;
                        closeOb.minSize = closeOb.minCm;
                    } else if (closeOb.selectedUnit == ViewIds3.txt_millimeters) {
                        closeOb.maxSize = closeOb.maxMm;
                        closeOb.minSize = closeOb.minMm;
                    } else if (closeOb.selectedUnit == ViewIds3.txt_inches) {
                        closeOb.maxSize = closeOb.maxInch;
                        closeOb.minSize = closeOb.minInch;
                    }
                    boolean isError = false;
                    // Because && binds tighter than ||, a null numberPattern skips only the
                    // pattern test, and a lone "." or a value outside the limits still fails. For
                    // example, in pixels a width of 50 is below 100 and gets
                    // err_enter_valid_width.
                    if (audioId.isEmpty()) {
                        closeOb.editWidth.requestFocus();
                        closeOb.editWidth.setError(closeOb.getString(StringResIds.err_enter_width));
                        isError = true;
                    } else if (closeOb.numberPattern != null && !closeOb.numberPattern.matcher(audioId).matches() || audioId.equals(".") || Float.parseFloat(audioId) < closeOb.minSize || Float.parseFloat(audioId) > closeOb.maxSize) {

                        closeOb.editWidth.requestFocus();
                        closeOb.editWidth.setError(closeOb.getString(StringResIds.err_enter_valid_width));
                        isError = true;


                    }
                    // Height is checked the same way; both fields can be marked at once, and focus
                    // ends on height because its requestFocus runs last.
                    if (!videoPath.isEmpty()) {


                        if (closeOb.numberPattern != null && !closeOb.numberPattern.matcher(videoPath).matches() || videoPath.equals(".") || Float.parseFloat(videoPath) < closeOb.minSize || Float.parseFloat(videoPath) > closeOb.maxSize) {

                            closeOb.editHeight.requestFocus();
                            closeOb.editHeight.setError(closeOb.getString(StringResIds.err_enter_valid_height));
                            isError = true;

                        }

                    } else {
                        closeOb.editHeight.requestFocus();
                        closeOb.editHeight.setError(closeOb.getString(StringResIds.err_enter_height));
                        isError = true;
                    }
                    // Only when both fields pass is the text parsed again and converted.
                    if (!isError) {
                        float width = Float.parseFloat(audioId);
                        float height = Float.parseFloat(videoPath);
                        // Non-pixel values are multiplied by the activity's pixels-per-unit
                        // factor; pixel values are kept as typed.
                        if (closeOb.selectedUnit != ViewIds3.txt_pixel) {
                            if (closeOb.selectedUnit == ViewIds3.txt_centimeters) {
                                width *= closeOb.pxPerCm;
                                height *= closeOb.pxPerCm;
                            } else if (closeOb.selectedUnit == ViewIds3.txt_millimeters) {
                                width *= closeOb.pxPerMm;
                                height *= closeOb.pxPerMm;
                            } else if (closeOb.selectedUnit == ViewIds3.txt_inches) {
                                width *= closeOb.pxPerInch;
                                height *= closeOb.pxPerInch;
                            }
                        }
                        // When radioButtonInRange is checked, sizes scale by 300/96; for example
                        // 1000 px becomes 3125.0, and 1001 px becomes 3128.125, which rounds to
                        // 3128.
                        if (closeOb.radioButtonInRange != null && closeOb.radioButtonInRange.isChecked()) {
                            width = (width * 300.0f) / 96.0f;
                            height = (height * 300.0f) / 96.0f;
                        }

                        float roundedWidth = (float) Math.round(width);
                        float roundedHeight = (float) Math.round(height);
                        String numText18;
                        String numText19;
                        // If either field, or the unit label, is empty, no labels are built and
                        // the history step is skipped.
                        if (closeOb.editWidth == null || closeOb.editHeight == null || closeOb.editWidth.getText().toString() == null || closeOb.editWidth.getText().toString().isEmpty() || closeOb.editHeight.getText().toString() == null || closeOb.editHeight.getText().toString().isEmpty() || closeOb.txtUnit == null || closeOb.txtUnit.getText().toString() == null || closeOb.txtUnit.getText().toString().isEmpty()) {
                            numText18 = null;
                            numText19 = null;
                        } else {
                            // The regex strips a trailing dot followed only by zeros, so "12.00"
                            // becomes "12", while "12.50" is kept as typed.
                            numText18 = closeOb.editWidth.getText().toString().replaceAll("\\.0*$", "");
                            numText19 = closeOb.editHeight.getText().toString().replaceAll("\\.0*$", "");
                            if (numText18 != null && !numText18.isEmpty() && numText19 != null && !numText19.isEmpty() && closeOb.txtUnit != null && closeOb.txtUnit.getText().toString() != null) {
                                if (!closeOb.txtUnit.getText().toString().isEmpty()) {
                                    // History is written only when a paper size is selected. For
                                    // width 100, height 200 and unit text U, the labels are "100 x
                                    // 200 U" and "100*200 U".
                                    if (closeOb.selectedPaperSize != null && !closeOb.selectedPaperSize.isEmpty()) {
                                        StringBuilder stringBuilder79 = new StringBuilder();
                                        stringBuilder79.append(numText18);
                                        stringBuilder79.append(" x ");
                                        stringBuilder79.append(numText19);
                                        stringBuilder79.append(" ");
                                        stringBuilder79.append(closeOb.txtUnit.getText().toString());
                                        String label12 = stringBuilder79.toString();
                                        StringBuilder stringBuilder80 = new StringBuilder();
                                        stringBuilder80.append(numText18);
                                        stringBuilder80.append("*");
                                        stringBuilder80.append(numText19);
                                        stringBuilder80.append(" ");
                                        stringBuilder80.append(closeOb.txtUnit.getText().toString());
                                        String label22 = stringBuilder80.toString();
                                        String source = "manual";
                                        // The source is the selected paper size when that text
                                        // contains the spaced label, otherwise manual.
                                        if (closeOb.selectedPaperSize != null && !closeOb.selectedPaperSize.isEmpty() && closeOb.selectedPaperSize.contains(label12)) {
                                            source = closeOb.selectedPaperSize;
                                        }
                                        CustomSizeHistory.add(label22, closeOb.selectedPaperSize, source);
                                    }
                                }
                            }
                        }
                        // The direct path applies the size in this activity; otherwise the size is
                        // passed to the ratio listener further down.
                        if (AnalyticsTracker.getInstance().applyRatioDirectly) {
                            boolean exists = false;
                            if (closeOb.ratioAdapter != null) {
                                // Any earlier current-ratio entry is removed before the new size
                                // is stored and applied.
                                closeOb.ratioAdapter.removeCurrentRatio();
                            }
                            closeOb.savedWidth = roundedWidth;
                            closeOb.savedHeight = roundedHeight;
                            // The rounded sizes are saved, set as the output size and the collage
                            // views are refreshed before the ratio list is updated.
                            closeOb.setOutputSize(roundedWidth, roundedHeight);
                            closeOb.refreshCollageViews();

                            if (closeOb.ratioAdapter != null) {
                                // Clears the background of every bound ratio row and sets the
                                // selection to -1, so no preset stays marked while a match is
                                // searched.
                                for (int j = 0; j < closeOb.ratioAdapter.getItemCount(); ++j) {
                                    ItemViewHolder4 holderx = (ItemViewHolder4) ((RecyclerView) closeOb.ratioAdapter.attachedRecycler).findViewHolderForAdapterPosition(j);
                                    if (holderx != null) {
                                        holderx.rootLayout.setBackgroundResource(0);
                                    }
                                }
                                closeOb.ratioAdapter.selectedPosition = -1;
                            }
                            int k = 0;
                            while (k < closeOb.buildRatioList().size()) {
                                RatioItem ratioItem = (RatioItem) closeOb.buildRatioList().get(k);
                                if (ratioItem != null) {
                                    Integer presetWidth = ratioItem.width;
                                    if (presetWidth != null) {
                                        Integer presetHeight = ratioItem.height;
                                        // A preset matches when its integer width and height equal
                                        // the saved rounded sizes; the first match is selected,
                                        // stored in both CollageConfig indexes and scrolled into
                                        // view.
                                        if (presetHeight != null && presetWidth.intValue() == closeOb.savedWidth && presetHeight.intValue() == closeOb.savedHeight) {
                                            if (closeOb.ratioAdapter != null) {
                                                CollageConfig.flyerRatioIndex = k;
                                                CollageConfig.ratioIndex = k;
                                                closeOb.ratioAdapter.selectedPosition = k;
                                                closeOb.ratioAdapter.notifyDataSetChanged();
                                                if (closeOb.rvRatio != null) {
                                                    closeOb.rvRatio.scrollToPosition(k);
                                                }
                                            }
                                            exists = true;
                                            break;
                                        }
                                    }
                                }
                                ++k;
                            }
                            // With no matching preset, a "current ratio" entry is inserted at
                            // index 1 and selected; the two ratio indexes of CollageConfig are kept equal
                            // to the selected index.
                            if (!exists) {
                                OptionListAdapter ratioAdapter = closeOb.ratioAdapter;
                                StringBuilder stringBuilder90 = new StringBuilder();
                                stringBuilder90.append(closeOb.getString(StringResIds.current_ratio));
                                stringBuilder90.append("\n");
                                stringBuilder90.append((int) closeOb.savedWidth);
                                stringBuilder90.append(" x ");
                                stringBuilder90.append((int) closeOb.savedHeight);
                                RatioItem ratioItem = new RatioItem(DrawableRes2.ob_collage_grid_ic_current, stringBuilder90.toString(), (int) closeOb.savedWidth, (int) closeOb.savedHeight);
                                ((ArrayList) ratioAdapter.items).add(1, ratioItem);
                                ratioAdapter.selectedPosition = 1;
                                CollageConfig.flyerRatioIndex = 1;
                                CollageConfig.ratioIndex = 1;
                                ratioAdapter.notifyDataSetChanged();
                            }
                            ((androidx.appcompat.app.AlertDialog) this.target).dismiss();
                            return;

                        } else if (numText18 != null && !numText18.isEmpty() && numText19 != null && !numText19.isEmpty() && closeOb.txtUnit != null && closeOb.txtUnit.getText().toString() != null) {
                            if (!closeOb.txtUnit.getText().toString().isEmpty()) {
                                StringBuilder stringBuilder68 = new StringBuilder();
                                stringBuilder68.append(numText18);
                                stringBuilder68.append("*");
                                stringBuilder68.append(numText19);
                                stringBuilder68.append(" ");
                                stringBuilder68.append(closeOb.txtUnit.getText().toString());
                                String label2 = stringBuilder68.toString();
                                StringBuilder stringBuilder69 = new StringBuilder();
                                stringBuilder69.append(numText18);
                                stringBuilder69.append(" x ");
                                stringBuilder69.append(numText19);
                                stringBuilder69.append(" ");
                                stringBuilder69.append(closeOb.txtUnit.getText().toString());
                                String label3 = stringBuilder69.toString();
                                // adListener is refreshed from AnalyticsTracker's ratioListener on
                                // each confirm, so the current listener is the one used.
                                closeOb.adListener = (RatioSelectListener) AnalyticsTracker.getInstance().ratioListener;
                                // The hand-off needs a live activity, a listener, a non-empty star
                                // label and a selected paper size; if any is missing, nothing more
                                // happens.
                                if (Logger.isActivityAlive(closeOb)) {
                                    if (closeOb.adListener != null) {
                                        if (label2 != null) {
                                            if (!label2.isEmpty()) {
                                                if (closeOb.selectedPaperSize != null && !closeOb.selectedPaperSize.isEmpty()) {
                                                    String source = "manual";
                                                    // The source follows the same rule as the history
                                                    // entry, with the spaced label checked against the
                                                    // selected paper size.
                                                    if (closeOb.selectedPaperSize != null && !closeOb.selectedPaperSize.isEmpty() && closeOb.selectedPaperSize.contains(label3)) {
                                                        source = closeOb.selectedPaperSize;
                                                    }
                                                    ((HomeToolsFragment) closeOb.adListener).openColorPicker(label2, source, "college_grid_menu_ratio");
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }


                    }
                }


                return;
            }

            case 24: {
                // Remove one from the tapped photo's selection count, dropping it when it reaches zero
                String filePath = ((ImageItem3) this.target).path;
                PhotoPickerAdapter photoPickerAdapterx = (PhotoPickerAdapter) this.owner;
                final ArrayList<GridViewItem3> itemLauncheUndo = photoPickerAdapterx.selectedPhotos;
                Objects.toString(itemLauncheUndo);
                // Only the first entry with the same image path is changed; the break right after
                // it also stops the for-each from continuing over a list that was just changed by
                // remove.
                for (GridViewItem3 itemx : itemLauncheUndo) {

                    if (itemx.imgPath.equals(filePath)) {
                        itemx.toString();
                        // A count of 3 drops to 2 and the tile tag is updated to 2; a count of 1
                        // removes the entry and sets the tag to 0.
                        if (itemx.count > 1) {
                            --itemx.count;
                            photoPickerAdapterx.updateCountByTag(itemx.count, filePath);
                            itemx.toString();

                        } else {
                            itemLauncheUndo.remove(itemx);
                            photoPickerAdapterx.updateCountByTag(0, filePath);
                        }
                        photoPickerAdapterx.notifyDataSetChanged();
                        break;
                    }
                }

                // onConfirm is called after every tap, even when no entry matched the path.
                if (photoPickerAdapterx.listener != null) {
                    photoPickerAdapterx.listener.onConfirm();
                }

                return;
            }
            // Tag click
            case 25: {

                // Tag search: a tap reaches tagSearchListener only when one is set and the tag
                // name is not empty.
                final TagAdapter tagAdapterx = (TagAdapter) owner;

                if (!(tagAdapterx.tagSearchListener == null || ((TagItem) target).getTagName().isEmpty())) {
                    tagAdapterx.tagSearchListener.onResult(((TagItem) target).getTagName());
                }

                return;
            }
            case 26: {

                // Colour tap in a colour picker list; this case updates only the old and new
                // holders and does no full rebind.
                TabAdapter2 sizeAdapterx = ((TabAdapter2) owner);

                // Step 1: Get the position of the clicked item
                int clickedPosition = sizeAdapterx.recyclerView.getChildLayoutPosition(view);

                // Step 2: Reset the previously selected item
                ColorViewHolder oldHolder = (ColorViewHolder) sizeAdapterx.recyclerView.findViewHolderForAdapterPosition(sizeAdapterx.selectedPosition);
                if (oldHolder != null) {
                    oldHolder.selectedIcon.setVisibility(View.GONE);
                    oldHolder.border.setBackgroundResource(DrawableResources4.ob_color_picker_selectborder_transperant);
                }

                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for unknown text.
                int selectedColorx = Color.parseColor((String) sizeAdapterx.colors.get(clickedPosition));
                ColorEditor colorEditor = (ColorEditor) ((ListenerAdapter) sizeAdapterx.listenerAdapter).target;
                // Editor updates run only while the editor's activity is valid; the new row is
                // highlighted below either way.
                if (ErrorLogger.isActivityValid(colorEditor.activity)) {

                    try {
                        RecyclerView recyclerViewx = colorEditor.colorRecycler;
                        if (recyclerViewx != null) {
                            // A scroll failure is printed and does not stop the colour from being
                            // applied.
                            ErrorLogger.scrollToPosition(colorEditor.activity, recyclerViewx, clickedPosition);
                        }
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }

                    // The colour code is built from the ARGB hex string; for example "#FF0000"
                    // parses to 0xFFFF0000, whose hex string is "ffff0000".
                    colorEditor.selectedColorCode = ErrorLogger.toColorCode(Integer.toHexString(selectedColorx));
                    colorEditor.selectedColorIndex = clickedPosition;
                    Integer.toHexString(selectedColorx);
                    // applyColor receives the parsed colour with true and true after the index and
                    // code are stored.
                    colorEditor.applyColor(selectedColorx, true, true);

                }

                // Step 3: Update selected position and highlight the newly selected item
                sizeAdapterx.selectedPosition = clickedPosition;
                ColorViewHolder holder = (ColorViewHolder) target;
                holder.border.setBackgroundResource(DrawableResources4.ob_color_picker_select_border);
                holder.selectedIcon.setVisibility(View.VISIBLE);

                return;
            }

            case 27: {
                final DesignItemAdapter currJ2 = (DesignItemAdapter) owner;
                // Drawing-colour tap; nothing happens until the adapter's recyclerView field is
                // set.
                if ((RecyclerView) currJ2.recyclerView != null) {

                    int bmpResIdx2 = ((RecyclerView) currJ2.recyclerView).getChildLayoutPosition(view);
                    CardItemViewHolder singleItemViewHolder =
                            (CardItemViewHolder) ((RecyclerView) currJ2.recyclerView).findViewHolderForAdapterPosition(currJ2.selectedPosition);
                    CardItemViewHolder jHolder = (CardItemViewHolder) this.target;

                    // The previous row's top border is reset only when that row is bound and the
                    // tapped holder has its image and bottom layout.
                    if (singleItemViewHolder != null) {
                        if (singleItemViewHolder.topLayout != null && jHolder.image != null && jHolder.bottomLayout != null) {
                            singleItemViewHolder.topLayout.setBackgroundResource(DrawableResources4.ob_drawing_select_color_border_white_2_radius);
                            jHolder.bottomLayout.setBackgroundResource(DrawableResources4.ob_drawing_bkg_pattern_border_default);
                            jHolder.image.setVisibility(View.GONE);
                        }
                    }
                    // The position is saved before the new row is marked, and the full rebind at
                    // the end of this case applies it to every row.
                    currJ2.selectedPosition = bmpResIdx2;

                    if (jHolder.topLayout != null && jHolder.image != null && jHolder.bottomLayout != null) {
                        jHolder.topLayout.setBackgroundResource(DrawableResources4.ob_drawing_select_bkg_pattern_border);
                        jHolder.bottomLayout.setBackgroundResource(DrawableResources4.ob_drawing_bkg_pattern_border_disselected);
                        jHolder.image.setVisibility(View.VISIBLE);
                    }


                    // The colour is passed on only when listener is a ViewActionListener whose
                    // target is the ColorPickerFragment4.
                    ViewActionListener action1 = (ViewActionListener) currJ2.listener;
                    if (action1 != null) {

                        // resId holds the item value at the tapped position, which is later used
                        // as the brush colour.
                        int resId = (Integer) currJ2.items.get(bmpResIdx2);
                        ColorPickerFragment4 currentJ2Fragment = (ColorPickerFragment4) action1.target;

                        try {
                            // Scroll the clicked color into view while the fragment is still usable
                            if (AppUtils.isContextUsable(currentJ2Fragment.activity72) && currentJ2Fragment.isAdded()) {
                                RecyclerView recyclerV = currentJ2Fragment.recyclerView;
                                if (recyclerV != null) {
                                    Activity w2 = currentJ2Fragment.activity72;

                                    try {
                                        if (AppUtils.isContextUsable(w2)) {
                                            recyclerV.post(new ScrollToCenterRunnable(recyclerV, bmpResIdx2, 2));
                                        }
                                    } catch (Throwable th) {
                                        th.printStackTrace();
                                    }
                                }
                            }
                        } catch (Throwable th3) {
                            th3.printStackTrace();
                        }


                        BrushSizeListener listener = currentJ2Fragment.colorListener;

                        if (listener != null) {
                            // colorListener is cast to DrawingEditorFragment; color_click is
                            // logged only when its resultCallback is set.
                            DrawingEditorFragment drawingEditorFragment = (DrawingEditorFragment) listener;
                            if (drawingEditorFragment.resultCallback != null) {
                                Logger.logEvent("color_click");
                            }
                            // Without a drawingView the picker stays open and the brush colour is
                            // not changed.
                            if (drawingEditorFragment.drawingView != null) {
                                drawingEditorFragment.dismissColorPicker();
                                drawingEditorFragment.currentBrushColor = resId;
                                drawingEditorFragment.drawingView.setCurrentBrushColor(resId);
                            }
                        }
                    }


                    currJ2.notifyDataSetChanged();
                }
                return;
            }

            case 28: {
                // Open the Pixabay site
                Intent pIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pixabay.com/en/"));

                ((StockImageListFragment) owner).startActivity(pIntent);

                // Dismiss the dialog if it is currently showing
                if (((androidx.appcompat.app.AlertDialog[]) target)[0] != null && ((androidx.appcompat.app.AlertDialog[]) target)[0].isShowing()) {
                    ((androidx.appcompat.app.AlertDialog[]) target)[0].dismiss();
                }
                return;
            }
            case 29: {
                // Stock info dialog, "by" label: opens the image's Pixabay page, which credits its
                // user, then closes the dialog.
                String pageUrl = ((PixabayUser) owner).getPageURL();
                // A null or empty page URL opens nothing, but the dialog is still dismissed below.
                if (pageUrl != null && !pageUrl.isEmpty()) {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl)));
                }
                if (((androidx.appcompat.app.AlertDialog[]) target)[0] != null && ((androidx.appcompat.app.AlertDialog[]) target)[0].isShowing()) {
                    ((androidx.appcompat.app.AlertDialog[]) target)[0].dismiss();
                }
                return;
            }
            case 30: {
                // Stock info dialog, close button.
                if (((androidx.appcompat.app.AlertDialog[]) target)[0] != null && ((androidx.appcompat.app.AlertDialog[]) target)[0].isShowing()) {
                    ((androidx.appcompat.app.AlertDialog[]) target)[0].dismiss();
                }
                return;
            }
            default: {

                // Default kind: daily limit for stock video rewards, kept in SessionManager
                // preferences as a reward time and a count.
                final ColorAdapter2 colorAdapter = (ColorAdapter2) owner;
                SessionManager.getInstanceF().getStockVideoRewardCount();
                ActivityUtils2.trace();
                // With no stored time the value reads as 0, which is before now and not today, so
                // the first tap takes the reset path.
                final long myLong = SessionManager.getInstanceF().preferences.getLong("obstockvideo_reward_time", 0L);
                final long n666 = Calendar.getInstance().getTimeInMillis();
                ActivityUtils2.trace();
                ActivityUtils2.trace();
                DateUtils.isToday(myLong);
                ActivityUtils2.trace();
                boolean diffDate;
                // A stored time from an earlier day starts a new day: the current time is written
                // with commit, the count is reset to 0, and the tap is allowed.
                if (!DateUtils.isToday(myLong) && myLong < n666) {
                    // A new day: store the reset time and clear the reward count
                    final SessionManager qx = SessionManager.getInstanceF();
                    final long resetTime = Calendar.getInstance().getTimeInMillis();
                    ActivityUtils2.trace();
                    qx.editor.putLong("obstockvideo_reward_time", resetTime);
                    qx.editor.commit();
                    SessionManager.getInstanceF().setStockVideoRewardCount(0);
                    diffDate = true;
                } else if (myLong > n666 || AppState2.getInstance().retryCount <= SessionManager.getInstanceF().getStockVideoRewardCount()) {
                    diffDate = false;
                } else {
                    diffDate = true;
                }
                ActivityUtils2.trace();
                // Allowed: the tapped string goes to onStringReceived, with nothing sent when it
                // is null; blocked: onDone.
                if (diffDate) {
                    if (((StringValueCallback) colorAdapter.callback) != null) {
                        if (((String) target) != null) {
                            String downloadSVG = (String) this.target;
                            ((StringValueCallback) colorAdapter.callback).onStringReceived(downloadSVG);
                        }
                    }
                } else if (((StringValueCallback) colorAdapter.callback) != null) {
                    ActivityUtils2.trace();
                    ((StringValueCallback) colorAdapter.callback).onDone();
                }
                return;
            }
        }


    }

}
