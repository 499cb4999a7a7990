/*
 * Routes clicks from many list rows and screens through one View.OnClickListener, choosing what to
 * do by the integer type fixed at construction. The owner is the adapter, fragment or screen whose
 * state and callbacks a branch uses. The first and second fields hold the row's view holder and
 * data item, or other values, in an order that differs per type. Most branches check that the
 * holder still has an adapter position, then pass the position and item to the owner's listener.
 * Some also move a selection highlight, send paid content to a purchase flow, check picked files
 * or post delayed tasks on a Handler.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;
import com.talrono.obimagecompression.ui.obgallarylib.widget.ObImageCompressorSquareRelativeLayout;
import com.talrono.obmockup.ui.activity.ObMockListActivity;
import com.ui.activity.BaseFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * All four fields are final, so the holder and item seen at click time are the ones passed when
 * the listener was built. Branches that need current data read it from the adapter's items by
 * position instead. Because the fields are untyped, a wrong pairing of type and arguments shows up
 * only as a ClassCastException when the row is clicked.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 23 have their own case, and every other value
     * runs the default background grid branch.
     */
    public final int type;
    /**
     * Cast inside each branch to the type that branch expects. For example, types 2, 3 and 21
     * expect a FontEffectsAdapterFontEffectAdapter, and type 6 expects a PremiumFragment.
     */
    public final Object owner;
    /**
     * Usually the clicked row's view holder. Types 8, 9, 10, 12, 15, 17, 19 and 20 pass the data
     * item here instead, type 6 passes a BillingRequestType and type 23 passes the effect name
     * string.
     */
    public final Object first;
    /**
     * The companion of first: a data item, tab name or image string when first is a holder, or the
     * holder when first is the item. Type 6 passes a Dismisser, type 17 a one-element dialog array
     * and type 23 a TextEffect.
     */
    public final Object second;

    /**
     * The argument order is owner, type, first, second, which differs from the field order.
     * Nothing is checked here, so a mismatched pairing fails only when the row is clicked.
     */
    public DispatchingClickListener(Object owner, int type, Object first, Object second) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Used by type 21; it does the same steps as the inline branches for types 2 and 3. It clears
     * the previous highlight, marks the tapped row and then reports the tap. A repeat tap on the
     * tab already stored in selectedTab goes to tabSelectListener, and any other tap goes to
     * itemClickListener with the position and tab name. Nothing happens at all unless
     * itemClickListener is set, even for a repeat tap.
     */
    private final void selectItem(View view) {
        FontEffectsAdapterFontEffectAdapter adapter = (FontEffectsAdapterFontEffectAdapter) this.owner;
        if (adapter.itemClickListener != null) {
            FontEffectsAdapterBooderViewHolder vh = (FontEffectsAdapterBooderViewHolder) this.first;
            // A holder whose row was removed or is waiting for layout reports NO_POSITION.
            // Skipping it keeps a stale click from moving the selection.
            if (vh.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                // findViewHolderForAdapterPosition returns null for a row that is not laid out
                // right now, so the old highlight is undone here only when that row is on screen.
                // Rows off screen are rebound by the notifyDataSetChanged at the end.
                FontEffectsAdapterBooderViewHolder fontViewHolder = (FontEffectsAdapterBooderViewHolder) adapter.recyclerView.findViewHolderForAdapterPosition(adapter.selectedPosition);
                if (fontViewHolder != null) {
                    View container = fontViewHolder.container;
                    if (container != null) {
                        container.setBackgroundColor(adapter.context.getResources().getColor(R.color.white));
                    }
                    ImageView imageView = fontViewHolder.indicator;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                }
                // The new highlight is set directly on the tapped holder, so it appears without
                // waiting for the rebind below.
                vh.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                vh.indicator.setVisibility(View.VISIBLE);
                String selectedTab = adapter.selectedTab;
                String tName = (String) this.second;
                // Example: if selectedTab is "Bold" and the tapped tab is "Bold",
                // onTabSelect("Bold") runs and itemClickListener is not called. Tapping "Italic"
                // instead calls onItemClick with the position and "Italic". A null selectedTab
                // always takes the item path.
                if (selectedTab != null && selectedTab.equals(tName)) {
                    String str2 = adapter.selectedTab;
                    TabSelectListener fontTabSelectListener = adapter.tabSelectListener;
                    if (fontTabSelectListener != null) {
                        fontTabSelectListener.onTabSelect(tName);
                    }
                } else {
                    ItemClickListener itemClickListener = adapter.itemClickListener;
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(vh.getBindingAdapterPosition(), tName);
                    }
                }
                // The selection state is written after the callbacks. A listener that reads the
                // adapter during its callback therefore still sees the previous selectedTab and
                // selectedPosition.
                adapter.selectedTab = tName;
                adapter.selectedPosition = vh.getBindingAdapterPosition();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Used by type 23, and acts only on a repeat tap. When the adapter's selectedEffectName equals
     * this row's effect name, itemListener.onTabSelect gets the name and the TextEffect. A tap on
     * any other effect, or while no effect is selected, does nothing here and leaves
     * selectedEffectName unchanged.
     */
    private final void selectTab(View view) {
        TextEffectAdapter textStyleAdapter = (TextEffectAdapter) this.owner;
        String selectedName = textStyleAdapter.selectedEffectName;
        if (selectedName != null) {
            String effectName = (String) this.first;
            if (selectedName.equals(effectName)) {
                String selectedEffect = textStyleAdapter.selectedEffectName;
                TabSelectListener fontTextStyleSelectListener = textStyleAdapter.itemListener;
                if (fontTextStyleSelectListener != null) {
                    fontTextStyleSelectListener.onTabSelect(effectName, (TextEffect) this.second);
                }
            }
        }
    }

    /**
     * The clicked view is used only by type 15, as the snackbar anchor, and types 21 and 23 pass
     * it on to their helpers. All other branches work only from the four stored fields.
     */
    @Override
    public final void onClick(View view) {
        // Every case returns on its own; none falls through. Any type outside 0 to 23 (the text
        // effect grid uses 24) lands in the default branch, cast to that grid's types.
        switch (this.type) {
            // Catalog rows: the tap is passed on only when the holder has a position and the
            // captured catalog item has a non-null id.
            case 0:
                {
                    RecyclerView.ViewHolder holder = (CatalogViewHolder) this.first;
                    if (holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                        CatalogItem catalog = (CatalogItem) this.second;
                        if (catalog.getCatalogId() != null) {
                            catalog.getName();
                            catalog.getCatalogId();
                            TagAdapter catalogAdapter = (TagAdapter) this.owner;
                            ItemClickListener listener = catalogAdapter.listener;
                            if (listener != null) {
                                // The item is read again from items by adapter position, not
                                // taken from the captured second object. The list must still match
                                // the holder's position at click time.
                                listener.onItemClick(holder.getAbsoluteAdapterPosition(), catalogAdapter.items.get(holder.getAdapterPosition()));
                            }
                        }
                    }
                    return;
                }
            // Content rows: there is no position check. A holder without a position sends
            // NO_POSITION (-1) to the listener together with the captured item.
            case 1:
                {
                    ItemClickListener listener = ((ContentAdapter) this.owner).itemClickListener;
                    if (listener != null) {
                        listener.onItemClick(((ContentViewHolder) this.first).getAbsoluteAdapterPosition(), (ContentItem) this.second);
                    }
                    return;
                }
            // The same selection steps as selectItem, written inline for this adapter's font tool
            // rows.
            case 2:
                {
                    FontEffectsAdapterFontEffectAdapter fontToolAdapter = (FontEffectsAdapterFontEffectAdapter) this.owner;
                    if (fontToolAdapter.itemClickListener != null) {
                        FontEffectsAdapterBooderViewHolder vh2 = (FontEffectsAdapterBooderViewHolder) this.first;
                        // As in selectItem, the listener check comes before the position check, so
                        // with no itemClickListener the highlight never moves.
                        if (vh2.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            FontEffectsAdapterBooderViewHolder fontViewHolder = (FontEffectsAdapterBooderViewHolder) fontToolAdapter.recyclerView.findViewHolderForAdapterPosition(fontToolAdapter.selectedPosition);
                            if (fontViewHolder != null) {
                                View container = fontViewHolder.container;
                                if (container != null) {
                                    container.setBackgroundColor(fontToolAdapter.context.getResources().getColor(R.color.white));
                                }
                                ImageView imageView = fontViewHolder.indicator;
                                if (imageView != null) {
                                    imageView.setVisibility(View.GONE);
                                }
                            }
                            vh2.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                            vh2.indicator.setVisibility(View.VISIBLE);
                            String selectedTab = fontToolAdapter.selectedTab;
                            String tabName = (String) this.second;
                            // A repeat tap on the current tab calls onTabSelect; any other tab
                            // calls onItemClick. Either way the tab becomes the recorded selection
                            // below.
                            if (selectedTab != null && selectedTab.equals(tabName)) {
                                String str7 = fontToolAdapter.selectedTab;
                                TabSelectListener tabSelectListener = fontToolAdapter.tabSelectListener;
                                if (tabSelectListener != null) {
                                    tabSelectListener.onTabSelect(tabName);
                                }
                            } else {
                                ItemClickListener itemClickListener = fontToolAdapter.itemClickListener;
                                if (itemClickListener != null) {
                                    itemClickListener.onItemClick(vh2.getBindingAdapterPosition(), tabName);
                                }
                            }
                            fontToolAdapter.selectedTab = tabName;
                            fontToolAdapter.selectedPosition = vh2.getBindingAdapterPosition();
                            fontToolAdapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
            // Border rows run steps identical to type 2 and selectItem. A change to the selection
            // rules therefore has to be made in all three places.
            case 3:
                {
                    FontEffectsAdapterFontEffectAdapter borderAdapter = (FontEffectsAdapterFontEffectAdapter) this.owner;
                    if (borderAdapter.itemClickListener != null) {
                        FontEffectsAdapterBooderViewHolder booderViewHolder = (FontEffectsAdapterBooderViewHolder) this.first;
                        if (booderViewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            FontEffectsAdapterBooderViewHolder fontBooderViewHolder = (FontEffectsAdapterBooderViewHolder) borderAdapter.recyclerView.findViewHolderForAdapterPosition(borderAdapter.selectedPosition);
                            if (fontBooderViewHolder != null) {
                                View container = fontBooderViewHolder.container;
                                if (container != null) {
                                    container.setBackgroundColor(borderAdapter.context.getResources().getColor(R.color.white));
                                }
                                ImageView imageView = fontBooderViewHolder.indicator;
                                if (imageView != null) {
                                    imageView.setVisibility(View.GONE);
                                }
                            }
                            booderViewHolder.container.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                            booderViewHolder.indicator.setVisibility(View.VISIBLE);
                            String selectedTab = borderAdapter.selectedTab;
                            String tabName = (String) this.second;
                            if (selectedTab != null && selectedTab.equals(tabName)) {
                                String str10 = borderAdapter.selectedTab;
                                TabSelectListener fontTabSelectListener = borderAdapter.tabSelectListener;
                                if (fontTabSelectListener != null) {
                                    fontTabSelectListener.onTabSelect(tabName);
                                }
                            } else {
                                ItemClickListener itemClickListener = borderAdapter.itemClickListener;
                                if (itemClickListener != null) {
                                    itemClickListener.onItemClick(booderViewHolder.getBindingAdapterPosition(), tabName);
                                }
                            }
                            borderAdapter.selectedTab = tabName;
                            borderAdapter.selectedPosition = booderViewHolder.getBindingAdapterPosition();
                            borderAdapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
            // Sticker rows with a one-shot gate. loaded is set on the first tap, and every later
            // tap is ignored while it stays true. Nothing in this branch sets it back; the
            // ReleaseTask posted 500 ms later is the only follow-up scheduled.
            case 4:
                {
                    StickerAdapter cartoonStickerAdapter = (StickerAdapter) this.owner;
                    if (!cartoonStickerAdapter.loaded) {
                        cartoonStickerAdapter.loaded = true;
                        if (cartoonStickerAdapter.placeholderLoader != null) {
                            ItemViewHolder stickerViewHolder = (ItemViewHolder) this.first;
                            if (stickerViewHolder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                                ItemViewHolder fontStickerViewHolder = (ItemViewHolder) cartoonStickerAdapter.recyclerView.findViewHolderForAdapterPosition(cartoonStickerAdapter.selectedPosition);
                                if (fontStickerViewHolder != null) {
                                    View container = fontStickerViewHolder.container;
                                    if (container != null) {
                                        container.setVisibility(View.GONE);
                                    }
                                }
                                // The tapped row's container is shown even when the load below is
                                // skipped, either because selectedPath is null or because the path
                                // did not change.
                                stickerViewHolder.container.setVisibility(View.VISIBLE);
                                String selectedPath = cartoonStickerAdapter.selectedPath;
                                if (selectedPath != null) {
                                    String tappedPath = (String) this.second;
                                    // Example: with selectedPath "a.png" and tapped path "b.png",
                                    // placeholderLoader gets the item's image id and compressed
                                    // image, and then selectedPosition and selectedPath move to
                                    // this row. Tapping "a.png" again changes neither.
                                    if (!selectedPath.equals(tappedPath)) {
                                        ItemClickListener placeHolderLoader = cartoonStickerAdapter.placeholderLoader;
                                        if (placeHolderLoader != null) {
                                            placeHolderLoader.onItemClick(((StickerItem2) cartoonStickerAdapter.items.get(stickerViewHolder.getAdapterPosition())).getImgId().intValue(),
                                                    ((StickerItem2) cartoonStickerAdapter.items.get(stickerViewHolder.getAdapterPosition())).getCompressedImg());
                                            cartoonStickerAdapter.selectedPosition = stickerViewHolder.getAbsoluteAdapterPosition();
                                            cartoonStickerAdapter.selectedPath = tappedPath;
                                        }
                                    }
                                }
                            }
                        }
                        // If the handler or the task is null, no release is scheduled.
                        Handler handler = cartoonStickerAdapter.handler;
                        if (handler != null) {
                            ReleaseTask fontStickerReleaseTaskReleaseTask = cartoonStickerAdapter.clickListener;
                            if (fontStickerReleaseTaskReleaseTask != null) {
                                handler.postDelayed(fontStickerReleaseTaskReleaseTask, 500L);
                            }
                        }
                    }
                    return;
                }
            case 5:
                {
                    // The design list keeps its item listener in the recyclerView field.
                    DesignItemAdapter optionAdapter = (DesignItemAdapter) this.owner;
                    if ((ItemClickListener) optionAdapter.recyclerView != null) {
                        RecyclerView.ViewHolder holder = (ItemRowViewHolder) this.first;
                        // The binding position is relative to this adapter, so the index stays
                        // correct when this adapter is nested in a concatenated one.
                        if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            ((ItemClickListener) optionAdapter.recyclerView).onItemClick(holder.getBindingAdapterPosition(), (MultiPageJsonList) this.second);
                        }
                    }
                    return;
                }
            // Premium screen buttons. The branch first adjusts the billing connection's retry
            // delay, then dismisses any snackbar, then starts the request chosen by the
            // BillingRequestType.
            case 6:
                {
                    ActivityDialogController manager = ActivityDialogController.getInstance();
                    ConnectionClient client = manager.billingState;
                    boolean resetDelay = false;
                    // resetDelay ends up true when there is no client, when its state is 0, or
                    // when its state is 3; for state 3, resetState runs first. Any other state
                    // keeps the current retryDelayMs. Example: state 3 calls resetState and sets
                    // retryDelayMs to 1000, while state 2 leaves both untouched.
                    if (client != null && client.state != 0) {
                        ConnectionClient currentClient = manager.billingState;
                        if ((currentClient != null ? currentClient.state : -1) == 3) {
                            manager.resetState();
                            resetDelay = true;
                        }
                    } else {
                        resetDelay = true;
                    }
                    if (resetDelay) {
                        manager.retryDelayMs = 1000L;
                    }
                    PremiumFragment fragment = (PremiumFragment) this.owner;
                    if (fragment.snackbar != null) {
                        fragment.snackbar.dismiss();
                    }
                    // Dispatch is by ordinal, so it depends on the declaration order of
                    // BillingRequestType's constants. Ordinal 0 starts a sync, 1 a refresh, 3 an
                    // in-app purchase and 4 a subscription purchase for the selected id. Ordinal 2
                    // and any higher value get only the reset and dismissal above.
                    int ordinal = ((BillingRequestType) this.first).ordinal();
                    Dismisser callback = (Dismisser) this.second;
                    switch (ordinal) {
                        case 1:
                            ActivityDialogController.getInstance().refresh(true, callback);
                            break;
                        case 0:
                            ActivityDialogController.getInstance().startSync(true, callback);
                            break;
                        case 3:
                            fragment.startInAppPurchase();
                            break;
                        case 4:
                            fragment.startSubsPurchase(fragment.getSelectedActiveId());
                            break;
                        default:
                            break;
                    }
                    return;
                }
            // Color rows: a tap is reported only when there is a listener, the holder has a
            // position, selectedImage is non-null and the tapped image differs from it.
            case 7:
                {
                    ColorAdapter corner = (ColorAdapter) this.owner;
                    if (corner.itemListener != null) {
                        RecyclerView.ViewHolder itemViewHolder = (ItemViewHolder11) this.first;
                        if (itemViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            String selectedImage = corner.selectedImage;
                            if (selectedImage != null) {
                                String image = (String) this.second;
                                if (!selectedImage.equals(image)) {
                                    corner.itemListener.onItemClick(itemViewHolder.getAdapterPosition(), image);
                                    // The pick is kept in the adapter and the shared
                                    // ColorDefaults.label (which the adapter's highlight reads)
                                    // only when isPremium is set. Otherwise the listener hears
                                    // the click but the highlight stays.
                                    if (corner.isPremium) {
                                        corner.selectedImage = image;
                                        ColorDefaults.label = image;
                                    }
                                }
                            }
                        }
                    }
                    // Runs on every path, even when nothing was reported or no listener is set, so
                    // the whole list is rebound after any tap.
                    corner.notifyDataSetChanged();
                    return;
                }
            // Sticker grid: first is the item and second is the holder, the reverse of most
            // branches. The listener receives the sample image; the image id is only logged.
            case 8:
                {
                    ImageItem4 sticker = (ImageItem4) this.first;
                    Log.i("fS", "onClick: sticker ID: " + sticker.getImgId());
                    StickerAdapter3 stickerAdapter = (StickerAdapter3) this.owner;
                    // selectedItem holds the click listener here, read as an
                    // ImageItemClickListener. Type 19 reads the same field as an
                    // ItemClickListener, so the interface the object implements decides which of
                    // the two types works with a given adapter.
                    if ((ImageItemClickListener) stickerAdapter.selectedItem != null) {
                        RecyclerView.ViewHolder holder = (StickerViewHolder2) this.second;
                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            ((ImageItemClickListener) stickerAdapter.selectedItem).onItemClick(holder.getAdapterPosition(), sticker.getSampleImage());
                        }
                    }
                    return;
                }
            // Font rows: the branch gets the row's typeface, reports it, colors the font name with
            // the accent color and records the pick in EditorDefaults.
            case 9:
                {
                    ObFont font = (ObFont) this.first;
                    TextViewHolder2 holder = (TextViewHolder2) this.second;
                    Typeface typeface;
                    // If getTypeface throws, the stack trace is printed and the click ends with no
                    // callback.
                    try {
                        typeface = font.getTypeface();
                    } catch (Throwable e) {
                        e.printStackTrace();
                        return;
                    }
                    MultiTypeEditorAdapter fontListAdapter = (MultiTypeEditorAdapter) this.owner;
                    try {
                        Typeface selectedTypeface;
                        // When getTypeface returns null, the typeface comes from
                        // MultiTypeEditorAdapter.test with the activity and the font URL. If that
                        // also yields null, nothing else happens.
                        if (typeface != null) {
                            selectedTypeface = font.getTypeface();
                        } else {
                            selectedTypeface = MultiTypeEditorAdapter.test(fontListAdapter.activity, font.getFontUrl());
                        }
                        // All three conditions must hold: a typeface, a listener and a bound
                        // position. The URL sent is read from items at that position, not from the
                        // captured font object.
                        if (selectedTypeface != null && (FontSelectListener) fontListAdapter.fontSelectListener != null && holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            font.getFontFile();
                            font.getFontFile();
                            ((FontSelectListener) fontListAdapter.fontSelectListener)
                                    .onFontSelected(holder.getBindingAdapterPosition(),
                                    ((ObFont) ((ArrayList) fontListAdapter.items).get(holder.getBindingAdapterPosition())).getFontUrl(), selectedTypeface);
                            holder.txtFontName.setTextColor(ColorUtils2.getColor(fontListAdapter.activity, R.color.colorAccent));
                            // EditorDefaults fields are static, so these values are shared across
                            // the process. The category row comes from boundParent's binding
                            // position, and the font row and URL come from this holder.
                            EditorDefaults.selectedCategoryPosition = ((ListItemViewHolder2) fontListAdapter.boundParent).getBindingAdapterPosition();
                            EditorDefaults.selectedFontPosition = holder.getBindingAdapterPosition();
                            EditorDefaults.selectedFontUrl = ((ObFont) ((ArrayList) fontListAdapter.items).get(holder.getBindingAdapterPosition())).getFontUrl();
                            // The refresh goes to the RecyclerView held in boundTarget, not to
                            // this adapter, and only when that view has an adapter attached.
                            RecyclerView recyclerView = (RecyclerView) fontListAdapter.boundTarget;
                            if (recyclerView != null && recyclerView.getAdapter() != null) {
                                ((RecyclerView) fontListAdapter.boundTarget).getAdapter().notifyDataSetChanged();
                            }
                        }
                    } catch (Throwable e) {
                        // Errors from the loader, the listener or the view updates are printed and
                        // swallowed. A failure partway through can therefore leave EditorDefaults
                        // only partly updated.
                        e.printStackTrace();
                    }
                    return;
                }
            // Font catalog rows: a locked catalog opens a purchase flow instead of the item click.
            case 10:
                {
                    TextStyleAdapter catalogAdapter = (TextStyleAdapter) this.owner;
                    FontCatalog catalog = (FontCatalog) this.first;
                    if (catalog != null) {
                        String filterText = (String) catalogAdapter.selectedItem;
                        if (filterText != null && !filterText.isEmpty()) {
                            catalogAdapter.getClass();
                        }
                    }
                    // A catalog is treated as locked when FontConfigManager's isEnabled is false
                    // and getIsFree() is not 1. Example: with isEnabled false and isFree 0, the
                    // purchase starts. With isFree 1, or with isEnabled true, the tap goes to the
                    // click listener in extra.
                    if (!FontConfigManager.getInstance().isEnabled && catalog.getIsFree().intValue() != 1) {
                        // The purchase flow starts only while the activity is still alive. The
                        // activity must be a BaseActivity, or the cast fails.
                        if ((SessionCallbacks) catalogAdapter.recyclerView != null && catalog != null && ActivityUtils.isActivityAlive((Activity) catalogAdapter.colors)) {
                            ((SessionCallbacks) catalogAdapter.recyclerView).launchPurchaseFlow((BaseActivity) (Activity) catalogAdapter.colors, catalog.getCatalogId().toString(), catalog.getName());
                        }
                    } else if ((OnItemClickListener) catalogAdapter.extra != null) {
                        // An unlocked tap is passed on only when the holder has a binding
                        // position; the captured catalog is sent, not one re-read from the list.
                        RecyclerView.ViewHolder holder = (FontViewHolder) this.second;
                        if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            ((OnItemClickListener) catalogAdapter.extra).onItemClick(holder.getBindingAdapterPosition(), catalog);
                        }
                    }
                    return;
                }
            // Font family rows: a family with exactly one font is picked at once. Any other
            // family, or any tap while fontHost is not set, toggles the family's expanded state.
            case 11:
                {
                    ListItemViewHolder2 holder = (ListItemViewHolder2) this.first;
                    // The -1 compared below equals RecyclerView.NO_POSITION; one read of the
                    // position is reused for the whole branch.
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    MultiTypeEditorAdapter fontListAdapter = (MultiTypeEditorAdapter) this.owner;
                    if ((OnFontFamilySelectedListener) fontListAdapter.fontHost != null && bindingAdapterPosition != -1) {
                        FontCatalog catalog = (FontCatalog) this.second;
                        if (catalog.getFontList() != null && catalog.getFontList().size() == 1) {
                            OnFontFamilySelectedListener pickListener = (OnFontFamilySelectedListener) fontListAdapter.fontHost;
                            holder.getBindingAdapterPosition();
                            // The single font comes from the adapter's items at the bound
                            // position, so that list must still line up with the rows shown.
                            pickListener.onFontFamilySelected(((FontCatalog) ((ArrayList) fontListAdapter.items).get(bindingAdapterPosition)).getFontList().get(0));
                            return;
                        }
                    }
                    if (bindingAdapterPosition != -1) {
                        ArrayList catalogs = (ArrayList) fontListAdapter.items;
                        if (catalogs != null) {
                            FontCatalog item = (FontCatalog) catalogs.get(bindingAdapterPosition);
                            // The expanded flag lives on the FontCatalog item, so it survives
                            // rebinding. The view changes here are followed by notifyItemChanged
                            // for the same row.
                            item.setExpand(!item.isExpand());
                            if (item.isExpand()) {
                                holder.linearExpandable.setVisibility(View.VISIBLE);
                                // Rotates the indicator from 0 to 90 degrees over 200 ms;
                                // collapsing runs the reverse rotation.
                                ObjectAnimator.ofFloat(holder.btnIndicator, View.ROTATION, new float[]{0.0F, 90.0F}).setDuration(200L)
                                        .start();
                                // Scrolls to the row above the one just opened. Position 0 has no
                                // row above it, so it is skipped.
                                if (bindingAdapterPosition > 0) {
                                    RecyclerView recyclerView = (RecyclerView) fontListAdapter.recyclerView;
                                    if (recyclerView != null) {
                                        recyclerView.smoothScrollToPosition(bindingAdapterPosition - 1);
                                    }
                                }
                                // Example: with 6 catalogs, opening position 5 first asks to
                                // scroll to 4, then to 5, the last row.
                                if (bindingAdapterPosition == ((ArrayList) fontListAdapter.items).size() - 1) {
                                    RecyclerView recyclerView = (RecyclerView) fontListAdapter.recyclerView;
                                    if (recyclerView != null) {
                                        // smoothScrollToPosition expects an adapter position, so
                                        // the last row's position is passed.
                                        recyclerView.smoothScrollToPosition(bindingAdapterPosition);
                                    }
                                }
                            } else {
                                holder.linearExpandable.setVisibility(View.GONE);
                                ObjectAnimator.ofFloat(holder.btnIndicator, View.ROTATION, new float[]{90.0F, 0.0F}).setDuration(200L)
                                        .start();
                            }
                            fontListAdapter.notifyItemChanged(bindingAdapterPosition);
                        }
                    }
                    return;
                }
            // Search results form of type 10, with typed fields. It uses the same lock rule; the
            // purchase flow needs sessionCallbacks and a live activity, and otherwise the tap goes
            // to the item click with the binding position.
            case 12:
                {
                    FontSearchAdapter catalogListAdapter = (FontSearchAdapter) this.owner;
                    FontCatalog catalog = (FontCatalog) this.first;
                    if (catalog != null) {
                        catalogListAdapter.getClass();
                    }
                    if (!FontConfigManager.getInstance().isEnabled && catalog.getIsFree().intValue() != 1) {
                        if (catalogListAdapter.sessionCallbacks != null && ActivityUtils.isActivityAlive(catalogListAdapter.activity)) {
                            catalogListAdapter.sessionCallbacks.launchPurchaseFlow((BaseActivity) catalogListAdapter.activity, catalog.getCatalogId().toString(), catalog.getName());
                        }
                    } else if (catalogListAdapter.itemClickListener != null) {
                        RecyclerView.ViewHolder holder = (PurchaseViewHolder) this.second;
                        if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            catalogListAdapter.itemClickListener.onItemClick(holder.getBindingAdapterPosition(), catalog);
                        }
                    }
                    return;
                }
            // Search history rows: empty tags are dropped silently, and all others go to
            // onTagItemClick with the binding position.
            case 13:
                {
                    SearchHistoryAdapter tagAdapter = (SearchHistoryAdapter) this.owner;
                    if (tagAdapter.itemClickListener != null) {
                        RecyclerView.ViewHolder holder = (ItemViewHolder12) this.first;
                        if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            String tag = (String) this.second;
                            if (!tag.isEmpty()) {
                                tagAdapter.itemClickListener.onTagItemClick(holder.getBindingAdapterPosition(), tag);
                            }
                        }
                    }
                    return;
                }
            // Icon picker rows: ObSettings' shadow flag decides whether the tapped icon is
            // delivered or the signup screen opens. The listener is cast to
            // ObIconsPickerIconsActivity, so any other IconPickerCallback implementation fails at
            // click time.
            case 14:
                {
                    FragmentHolder2 iconAdapter = (FragmentHolder2) this.owner;
                    if ((IconPickerCallback) iconAdapter.listener != null) {
                        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.first;
                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            boolean isPurchased = ObSettings.getInstance().shadow;
                            IconModel icon = (IconModel) this.second;
                            if (isPurchased) {
                                IconPickerCallback clickListener = (IconPickerCallback) iconAdapter.listener;
                                holder.getAdapterPosition();
                                ObIconsPickerIconsActivity activity = (ObIconsPickerIconsActivity) clickListener;
                                activity.getClass();
                                if (icon != null) {
                                    LogUtils.log("ObIconsPickerIconsActivity", "onItemClick: 0====px-------||------1===dp");
                                    // PX units build a fixed 100 by 100 pixel icon, and every
                                    // other unit sets the size in dp from ObSettings' opacity
                                    // value. Both builders use strokeColor.
                                    switch (ObSettings.getInstance().unit) {
                                        case PX:
                                            {
                                                MaterialIconBuilder builder = new MaterialIconBuilder(activity);
                                                builder.icon = icon.getIconValue();
                                                builder.setColor(ObSettings.getInstance().strokeColor);
                                                ObSettings.getInstance().getClass();
                                                builder.iconSizePx = 100;
                                                builder.bounds.set(0, 0, 100, 100);
                                                builder.build();
                                                break;
                                            }
                                        default:
                                            {
                                                MaterialIconBuilder builder = new MaterialIconBuilder(activity);
                                                builder.icon = icon.getIconValue();
                                                builder.setColor(ObSettings.getInstance().strokeColor);
                                                builder.setIconSizeDp(ObSettings.getInstance().opacity);
                                                builder.build();
                                                break;
                                            }
                                    }
                                    if (activity.x != null) {
                                        // click_from is added only when ObSettings.text is
                                        // non-null and non-empty. The name is lower-cased, and
                                        // is_pro is always "1" on this path.
                                        BaseBundle bundle = new Bundle();
                                        if (ObSettings.getInstance().text != null && !ObSettings.getInstance().text.isEmpty()) {
                                            bundle.putString("click_from", ObSettings.getInstance().text);
                                        }
                                        bundle.putString("name", "" + icon.getOriginalIconName().toLowerCase());
                                        bundle.putString("id", "" + icon.getIconId());
                                        bundle.putString("is_pro", "1");
                                        activity.x.getClass();
                                        activity.x.dispatchIconSelected(icon);
                                        LogUtils.log("ObIconsPickerIconsActivity", "setUpIconArrayList: ");
                                        ArrayList<IconModel> obIconsArrayList;
                                        // The icon list is rebuilt from the bundled JSON asset
                                        // only while the activity is valid. Otherwise an empty
                                        // list is used, so iconList ends up empty after the clear.
                                        if (ScreenUtils.isActivityValid(activity)) {
                                            String json = AssetUtils.loadJsonFromAsset(activity, "obiconspicker_svg_icons.json");
                                            // Gson is created on first use and then kept on the
                                            // activity for later rebuilds.
                                            if (activity.gson == null) {
                                                activity.gson = new Gson();
                                            }
                                            obIconsArrayList = activity.gson.fromJson(json, IconPickerData.class).getIconArrayList();
                                        } else {
                                            obIconsArrayList = new ArrayList<>();
                                        }
                                        // Eleven icon names are left out of the rebuilt list.
                                        ArrayList excludedIcons = new ArrayList<>(Arrays.asList(new String[]{"food-fork-drink",
                                                "smoking-off", "smoking", "smoke-detector", "beer", "bottle-wine",
                                                "glass-wine", "glass-flute", "glass-mug", "glass-tulip",
                                                "glass-cocktail"}));
                                        if (activity.iconList == null) {
                                            activity.iconList = new ArrayList<>();
                                        }
                                        activity.iconList.clear();
                                        // Ids are renumbered from 0 over the kept icons only, so
                                        // each id equals that icon's index in iconList. Example:
                                        // an asset order of "home", "beer", "star" gives home id 0
                                        // and star id 1.
                                        int nextId = 0;
                                        for (IconModel model : obIconsArrayList) {
                                            if (model != null && !excludedIcons.contains(model.getIconName())) {
                                                IconModel copy = new IconModel();
                                                copy.setIconId(nextId);
                                                copy.setIconName(model.getIconName());
                                                copy.setIconValue(model.getIconValue());
                                                copy.setOriginalIconName(model.getOriginalIconName());
                                                activity.iconList.add(copy);
                                                nextId++;
                                            }
                                        }
                                        ArrayList iconList = activity.iconList;
                                        // The tapped icon's id is used as an index into the
                                        // rebuilt list, following the numbering set above.
                                        if (iconList != null && !iconList.isEmpty() && iconList.get(icon.getIconId()) != null) {
                                            PictogramIconFragment fragment = activity.x;
                                            IconModel model = (IconModel) iconList.get(icon.getIconId());
                                            fragment.getClass();
                                        }
                                    }
                                    // The picker closes after any icon is delivered on this path,
                                    // whether or not the block above ran.
                                    activity.finish();
                                }
                            } else {
                                // Not purchased: BaseFragmentActivity is opened with
                                // EXTRA_FRAGMENT_SIGNUP set to 3, but only when the activity and
                                // the fragment's baseActivity pass their validity checks.
                                IconPickerCallback clickListener = (IconPickerCallback) iconAdapter.listener;
                                icon.getIconId();
                                icon.getOriginalIconName();
                                ObIconsPickerIconsActivity activity = (ObIconsPickerIconsActivity) clickListener;
                                activity.getClass();
                                Log.i("ObIconsPickerIconsActivity", "openPurchaseScreen: ");
                                if (ScreenUtils.isActivityValid(activity)) {
                                    PictogramIconFragment fragment = activity.x;
                                    if (fragment != null && ContextUtils.isValidContext(fragment.baseActivity)) {
                                        Intent intent = new Intent(fragment.baseActivity, BaseFragmentActivity.class);
                                        new Bundle();
                                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
                                        fragment.startActivity(intent);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            // Gallery photo picker: the file is checked first, then added to, counted in or
            // removed from the adapter's selection.
            case 15:
                {
                    ImageItem3 photo = (ImageItem3) this.first;
                    File file = new File(photo.path);
                    PhotoAdapter photoAdapter = (PhotoAdapter) this.owner;
                    photoAdapter.getClass();
                    // 0 = valid image, 1 = invalid file, 2 = file too large
                    int status = 0;
                    // Example: a 31,000,000-byte jpg gets status 2, a small gif gets 1 and a png
                    // whose header cannot be read gets 1. The size test runs before the extension
                    // test, so an oversized file of any type gets 2.
                    if (file.exists()) {
                        if (file.length() > 30000000L) {
                            status = 2;
                        } else if (FileUtils.getExtension(file.getAbsolutePath()).equalsIgnoreCase("jpg")
                                || FileUtils.getExtension(file.getAbsolutePath()).equalsIgnoreCase("jpeg")
                                || FileUtils.getExtension(file.getAbsolutePath()).equalsIgnoreCase("png")) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Bounds-only decoding reads the image header without allocating
                            // pixels. A width or height of -1 means BitmapFactory could not decode
                            // the file.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(file.getPath(), options);
                            if (options.outWidth == -1 || options.outHeight == -1) {
                                status = 1;
                            }
                        } else {
                            status = 1;
                        }
                    } else {
                        status = 1;
                    }
                    if (status != 0) {
                        if (status != 1) {
                            if (status == 2 && ActivityValidator.isValid(photoAdapter.context)) {
                                // The size message shows only when the adapter's context is valid,
                                // and it is formatted with the number 30.
                                photoAdapter.showSnackbar(view,
                                        String.format(photoAdapter.context.getResources().getString(CompressorStrings.ob_compressor_Image_limit_20_mb),
                                        Integer.valueOf(30)));
                            }
                        } else if (ActivityValidator.isValid(photoAdapter.context)) {
                            photoAdapter.showSnackbar(view, photoAdapter.context.getResources().getString(CompressorStrings.ob_compressor_plz_select_valid_file));
                        }
                    } else {
                        ObImageCompressorSquareRelativeLayout squareLayout = ((ImageCompressViewHolder) this.second).squareLayout;
                        Log.println(4, "PhotoAdapter", "onCheckStateChange() maxCount: " + photoAdapter.minSelectionCount);
                        int maxCount = photoAdapter.minSelectionCount;
                        ArrayList selectedPhotos = photoAdapter.selectedItems;
                        String path = photo.path;
                        // A minSelectionCount of 1 is single-pick mode: the previous selection is
                        // cleared and the list rebound, and then the photo is added below.
                        if (maxCount != 1) {
                            Log.println(4, "PhotoAdapter", "isCountOver() ->" + photoAdapter.isMinimumSelectionReached());
                            // At the limit, only removal is allowed. A tap on a photo whose minus
                            // button is not visible shows the error, formatted with 10, and adds
                            // nothing. A tap on a photo whose minus button is visible removes it.
                            if (photoAdapter.isMinimumSelectionReached()) {
                                if (squareLayout.minusButton.getVisibility() != View.VISIBLE) {
                                    photoAdapter.showSnackbar(view,
                                            String.format(photoAdapter.context.getResources()
                                            .getString(CompressorStrings.ob_compressor_error_max_ten_photos), Integer.valueOf(10)));
                                    return;
                                }
                                photoAdapter.removeSelectedPhoto(path);
                                ViewActionListener selectListener = photoAdapter.viewActionListener;
                                if (selectListener != null) {
                                    ((ImagePickerFragment) selectListener.target).updateSelectionCounter();
                                }
                                return;
                            }
                        } else {
                            selectedPhotos.clear();
                            photoAdapter.notifyDataSetChanged();
                        }
                        // The minus button's visibility marks whether a row is selected. GONE
                        // means the photo is added; any other visibility means it is removed at
                        // the end of the branch.
                        if (squareLayout.minusButton.getVisibility() == View.GONE) {
                            Iterator iterator = selectedPhotos.iterator();
                            // Selection entries are keyed by path and carry a count. A path
                            // already present has its count raised by one; otherwise a new entry
                            // with count 1 is appended. Example: an entry with count 2 becomes 3,
                            // and the badge shows 3.
                            while (true) {
                                if (!iterator.hasNext()) {
                                    GridViewItem2 newPhoto = new GridViewItem2();
                                    newPhoto.imgPath = path;
                                    newPhoto.count = 1;
                                    selectedPhotos.add(newPhoto);
                                    PhotoAdapter.updateSelectionBadge(squareLayout, 1);
                                    break;
                                }
                                GridViewItem2 existing = (GridViewItem2) iterator.next();
                                if (!existing.imgPath.equals(path)) {
                                    continue;
                                }
                                int count = existing.count + 1;
                                Log.println(4, "PhotoAdapter", "Update total to ->" + count);
                                existing.count = count;
                                PhotoAdapter.updateSelectionBadge(squareLayout, count);
                                break;
                            }
                            ViewActionListener selectListener = photoAdapter.viewActionListener;
                            if (selectListener != null) {
                                LogHelper.logInfo("selected path : ", path, "CW");
                                ImagePickerFragment fragment = (ImagePickerFragment) selectListener.target;
                                // With selectionLimit 1 the picker finishes on the first pick.
                                // While the album list is visible, the counter is not updated.
                                if (fragment.selectionLimit == 1) {
                                    Log.println(4, "CW", "onSelect: true ");
                                    fragment.finishWithSelection();
                                    return;
                                }
                                if (fragment.albumListView.getVisibility() == View.VISIBLE) {
                                    Log.println(4, "CW", "onSelect: trueee ");
                                    return;
                                }
                                fragment.updateSelectionCounter();
                            }
                            return;
                        }
                        photoAdapter.removeSelectedPhoto(path);
                        ViewActionListener selectListener = photoAdapter.viewActionListener;
                        if (selectListener != null) {
                            ((ImagePickerFragment) selectListener.target).updateSelectionCounter();
                        }
                    }
                    return;
                }
            // Mockup cards: the item view is disabled at once so repeat taps are ignored. On every
            // path, DelayedTask with this listener and code 1 is posted to run 1000 ms later.
            case 16:
                {
                    RecyclerView.ViewHolder holder = (MockupViewHolder) this.first;
                    holder.itemView.setEnabled(false);
                    ViewActionListener clickTarget = ((MockCardAdapter) this.owner).itemListener;
                    if (clickTarget != null) {
                        holder.getAdapterPosition();
                        ObMockListActivity activity = (ObMockListActivity) clickTarget.target;
                        MockJsonListObj mockup = (MockJsonListObj) this.second;
                        if (mockup != null) {
                            try {
                                Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity",
                                        "Card Click -> " + mockup.toString());
                                activity.selectedJson = mockup;
                                // isClickLocked lets only one card action start until something
                                // clears it. DelayedTask with the click target and code 2 is
                                // posted 1000 ms after each accepted click.
                                if (!activity.isClickLocked) {
                                    activity.isClickLocked = true;
                                    // A card with isFree 0 clicks the pro button while AdState is
                                    // not loading. A free card, or any card while ads are loading,
                                    // downloads its JSON when it has an id.
                                    if (mockup.getIsFree().intValue() == 0 && !AdState.getInstance().isLoading) {
                                        Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity",
                                                "onItemClick: Purchase");
                                        if (activity.proButton != null) {
                                            MockJsonListObj selected = activity.selectedJson;
                                            if (selected != null && selected.getJsonId() != null) {
                                                activity.selectedJson.getJsonId();
                                                activity.proButton.performClick();
                                            }
                                        }
                                    } else if (activity.selectedJson.getJsonId() != null) {
                                        activity.downloadJson(activity.selectedJson.getJsonId());
                                    }
                                    new Handler().postDelayed(new DelayedTask(clickTarget, 2), 1000L);
                                }
                            } catch (Throwable e) {
                                // Any exception in the card handling is printed and swallowed; the
                                // delayed task below is still posted.
                                e.printStackTrace();
                            }
                        }
                    }
                    new Handler().postDelayed(new DelayedTask(this, 1), 1000L);
                    return;
                }
            // Starts an ACTION_VIEW intent for a user page address built from the user name and
            // user id joined by a dash, then closes the dialog.
            case 17:
                {
                    PixabayUser image = (PixabayUser) this.first;
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("https://pixabay.com/users/" + image.getUser() + "-" + image.getUserId()));
                    ((StockImageListFragment) this.owner).startActivity(intent);
                    // The dialog sits in a one-element array read at click time, so a dialog
                    // stored after this listener was made is still found. A null or hidden dialog
                    // is left alone.
                    androidx.appcompat.app.AlertDialog[] dialogs = (androidx.appcompat.app.AlertDialog[]) this.second;
                    Dialog dialog = dialogs[0];
                    if (dialog != null && dialog.isShowing()) {
                        dialogs[0].dismiss();
                    }
                    return;
                }
            // The same as type 1 but for card holders; the position is sent without a NO_POSITION
            // check.
            case 18:
                {
                    ItemClickListener listener = ((ContentAdapter) this.owner).itemClickListener;
                    if (listener != null) {
                        listener.onItemClick(((ContentCardViewHolder) this.first).getAbsoluteAdapterPosition(), (ContentItem) this.second);
                    }
                    return;
                }
            // Like type 8, with the item first and the holder second, but it uses the binding
            // position and reads selectedItem as an ItemClickListener.
            case 19:
                {
                    StickerItem2 sticker = (StickerItem2) this.first;
                    sticker.getImgId();
                    StickerAdapter3 stickerAdapter = (StickerAdapter3) this.owner;
                    if ((ItemClickListener) stickerAdapter.selectedItem != null) {
                        RecyclerView.ViewHolder holder = (IconHolder) this.second;
                        if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            ((ItemClickListener) stickerAdapter.selectedItem).onItemClick(holder.getBindingAdapterPosition(), sticker.getSampleImage());
                        }
                    }
                    return;
                }
            // Sends the original image, not the sample image that types 8 and 19 send.
            case 20:
                {
                    StickerItem2 sticker = (StickerItem2) this.first;
                    sticker.getImgId();
                    StickerAdapter2 imageAdapter = (StickerAdapter2) this.owner;
                    if (imageAdapter.stickerClickHandler != null) {
                        RecyclerView.ViewHolder holder = (LabelHolder) this.second;
                        if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                            imageAdapter.stickerClickHandler.onItemClick(holder.getBindingAdapterPosition(), sticker.getOriginalImg());
                        }
                    }
                    return;
                }
            // Type 21 shares its steps with types 2 and 3 through selectItem.
            case 21:
                selectItem(view);
                return;
            // Tag rows: the tag name string is passed rather than the item, with the absolute
            // position.
            case 22:
                {
                    RecyclerView.ViewHolder holder = (FontViewHolder3) this.first;
                    if (holder.getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                        ItemClickListener listener = ((TagAdapter) this.owner).listener;
                        if (listener != null) {
                            listener.onItemClick(holder.getAbsoluteAdapterPosition(), ((TagItem2) this.second).getTagName());
                        }
                    }
                    return;
                }
            // Reports only a repeat tap on the text effect that is already selected.
            case 23:
                selectTab(view);
                return;
            // Background grid rows: styleConfig on GridPagingState2 receives the binding position
            // and the JsonListObj, with no NO_POSITION check.
            default:
                {
                    ItemClickListener listener = ((GridPagingState2) this.owner).styleConfig;
                    if (listener != null) {
                        listener.onItemClick(((BackgroundViewHolder) this.first).getBindingAdapterPosition(), (JsonListObj) this.second);
                    }
                    return;
                }
        }
    }
}
