/*
 * Routes a view click to one of many handlers chosen by the int kind given at construction, with
 * target supplying the object the handler works on. Each case casts target to the type it expects,
 * so a kind paired with an object of another type throws ClassCastException when the view is
 * clicked. Kinds 0 to 28 each have their own case, and any other value falls to the default case,
 * which treats target as a GridPagingState2. Most cases either read a value from the target and
 * pass it to a callback the target holds, or show a progress indicator and start a reload.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.app.obiconpicker.ui.activity.ObIconsPickerIconsActivity;
import com.google.android.material.snackbar.Snackbar;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseGboardFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseSamsungFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontHowToUseSwiftFragment;
import com.talrono.obfontpicker.ui.fragment.ObFontTutorialVideoFragment;
import com.talrono.obimagecompression.ui.activity.ObImageCompressorSelectedImageActivity;
import com.talrono.obmockup.ui.activity.ObMockListActivity;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * The receiver of the click; its required type depends on kind.
     */
    public final Object target;
    /**
     * Selects the switch case in onClick; it is fixed once the dispatcher is built.
     */
    public final int kind;

    /**
     * Nothing is validated here; a mismatch between target and kind only surfaces as a cast
     * failure on click.
     */
    public ClickDispatcher3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Always dispatches as kind 18; the passed kind is ignored.
    public ClickDispatcher3(IconAdapter iconAdapter, int kind) {
        this.kind = 18;
        this.target = iconAdapter;
    }

    /**
     * Runs on each click and reads both fields, so one instance always takes the same branch.
     */
    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        int i = this.kind;
        switch (i) {

            // Passes the adapter's page to the state listener, and does nothing when no listener
            // is set.
            case 0:
                TagAdapter tagAdapter = (TagAdapter) obj;
                Integer intValue = tagAdapter.page;
                StateListener stateListener = tagAdapter.tagClickListener;
                if (stateListener != null) {
                    stateListener.onProgress(intValue);
                    return;
                }
                return;
            // Forwards the click to the holder's own row view, so whatever listener that row has
            // runs as well.
            case 1:
                ((ListItemViewHolder2) obj).itemView.performClick();
                return;

            // Shows the progress bar before starting the font reload, so it is already visible
            // while the request runs.
            case 2:
                FreeFontFragment host = (FreeFontFragment) obj;
                host.errorProgressBar.setVisibility(View.VISIBLE);
                host.loadFreeFonts();
                break;
            // Cases 3, 4 and 5 follow the same steps: clear the error flag, show the progress bar,
            // and reload that fragment's help page in its web view.
            case 3:
                ObFontHowToUseGboardFragment gboardFragment = (ObFontHowToUseGboardFragment) obj;
                gboardFragment.isShowErrorWiew = false;
                gboardFragment.showProgressBarWithoutHide();
                gboardFragment.webView.loadUrl("https://support.google.com/gboard/answer/7068494?co=GENIE.Platform%3DAndroid&hl=en");
                break;
            case 4:
                ObFontHowToUseSamsungFragment samsungFragment = (ObFontHowToUseSamsungFragment) obj;
                samsungFragment.isShowErrorWiew = false;
                samsungFragment.showProgressBarWithoutHide();
                samsungFragment.webView.loadUrl("https://www.samsung.com/au/support/mobile-devices/customise-keyboard-layout/");
                break;
            case 5:
                ObFontHowToUseSwiftFragment swiftFragment = (ObFontHowToUseSwiftFragment) obj;
                swiftFragment.isShowErrorWiew = false;
                swiftFragment.showProgressBarWithoutHide();
                swiftFragment.webView.loadUrl("https://support.swiftkey.com/hc/en-us/articles/201764661-Can-I-use-Microsoft-SwiftKey-with-more-than-one-language-");
                break;

            case 6:
                FontCategoryFragment fontCategoryFragment = (FontCategoryFragment) obj;
                fontCategoryFragment.errorProgress.setVisibility(View.VISIBLE);
                fontCategoryFragment.fetchCategories();
                break;
            // Cases 7 and 8 hand a page or tag value to onIndex and only log when there is no
            // listener.
            case 7:
                FontSearchAdapter fontAdapter = (FontSearchAdapter) obj;
                DownloadProgressListener downloadProgressListener = fontAdapter.downloadProgressListener;
                if (downloadProgressListener != null) {
                    downloadProgressListener.onIndex(fontAdapter.currentPage);
                } else {
                    AppUtils.logInfo("ObFontSearchFamilyAdapter", "pageAppendListener getting null.");
                }

                break;
            case 8:
                TagListAdapter tagListAdapter = (TagListAdapter) obj;
                DownloadProgressListener downloadProgressListener2 = tagListAdapter.searchHost;
                if (downloadProgressListener2 != null) {
                    downloadProgressListener2.onIndex(tagListAdapter.selectedTagId);
                } else {
                    Log.i("tV", "pageAppendListener getting null.");
                }

                break;
            case 9:
                ObFontTutorialVideoFragment tutorialVideoFragment = (ObFontTutorialVideoFragment) obj;
                tutorialVideoFragment.isShowErrorWiew = false;
                tutorialVideoFragment.showProgressBarWithoutHide();
                tutorialVideoFragment.webView.loadUrl("https://www.youtube.com/watch?v=a8ShdflDmIc");
                break;
            // Walks every gradient item once: the one whose id equals the clicked view's id
            // becomes selectedItem, shows its selection image, is reported to the listener with
            // its blackAndWhitePosition and false, and has its actualColor applied; each other
            // item has its selection image hidden. Nothing happens when the listener or the list
            // is null.
            case 10:
                ColorPickerFragment colorPickerFragment = (ColorPickerFragment) obj;
                if (colorPickerFragment.listener != null) {
                    ArrayList<GradientColorItem> items = colorPickerFragment.gradientItems;
                    if (items != null) {
                        Iterator<GradientColorItem> iterator = items.iterator();
                        while (iterator.hasNext()) {
                            GradientColorItem gradientColorItem = iterator.next();
                            if (view.getId() == gradientColorItem.id) {
                                ColorPickerFragment colorPickerFragment2 = colorPickerFragment;
                                colorPickerFragment2.selectedItem = gradientColorItem;
                                gradientColorItem.selectionImageView.setVisibility(View.VISIBLE);
                                colorPickerFragment2.listener.onColorSelected(colorPickerFragment2.selectedItem.blackAndWhitePosition, false);
                                colorPickerFragment2.applyActualColor(colorPickerFragment2.selectedItem.actualColor);

                                // The continue skips the else branch, so the matching item keeps
                                // its selection image visible.
                                continue;
                            } else {
                                gradientColorItem.selectionImageView.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                break;
            // With 11 or more images it shows a snackbar with the limit text formatted with 10;
            // below 11 it opens the image picker through the adapter's item listener, cast to the
            // compressor activity.
            case 11:
                SelectedImagesAdapter selectedImagesAdapter = (SelectedImagesAdapter) obj;
                if (selectedImagesAdapter.images.size() >= 11) {
                    if (selectedImagesAdapter.container != null && AssetUtils.isValidContext(selectedImagesAdapter.context)) {
                        Snackbar.make(selectedImagesAdapter.container, String.format(selectedImagesAdapter.context.getResources().getString(ResourceIds.ob_compressor_Image_limit), 10), Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    ((ObImageCompressorSelectedImageActivity) selectedImagesAdapter.itemListener).openImagePicker();
                }

                break;
            // Posts a PageAppendRunnable of kind 17 carrying loadedPage onto the mock list
            // activity's recycler view, so the page append runs later on the UI thread instead of
            // inside this click.
            case 12:
                MockCardAdapter mockCardAdapter = (MockCardAdapter) obj;
                DispatchListener dispatchListener = mockCardAdapter.dialogCallback;
                if (dispatchListener != null) {
                    int loadedPage = mockCardAdapter.loadedPage;
                    dispatchListener.getClass();
                    int i3 = ObMockListActivity.DEFAULT_PAGE_STATE;
                    Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "onPageAppendClick : " + loadedPage);
                    ((ObMockListActivity) dispatchListener.target).recyclerView.post(new PageAppendRunnable(loadedPage, 17, dispatchListener));
                } else {
                    Log.i("TW", "pageAppendListener getting null.");
                }

                break;
            // Stops the rating dialog's carousel by removing its pending task from the dialog's
            // delay handler.
            case 13:
                int i4 = RatingDialog.NO_FLAG;
                Log.i("VX", "onClick: imageView ****** ");
                RatingDialog ratingDialog = ((IntroPagerAdapter) obj).ratingDialog;
                ratingDialog.delayHandler.removeCallbacks(ratingDialog.carouselTask);

                break;
            // Posts a PageAppendRunnable of kind 18 with the adapter's itemWidth onto the stock
            // image list, only when both the listener and that list view exist.
            case 14:
                StockImageAdapter stockImageAdapter = (StockImageAdapter) obj;
                StockInfoDialogListener stockInfoDialogListener = stockImageAdapter.gridConfig;
                if (stockInfoDialogListener != null) {
                    int itemWidth = stockImageAdapter.itemWidth;
                    String tag = StockImageListFragment.TAG;
                    ActivityUtils2.ensureInitialized();
                    View stockImageList = stockInfoDialogListener.host.stockImageList;
                    if (stockImageList != null) {
                        stockImageList.post(new PageAppendRunnable(itemWidth, 18, stockInfoDialogListener));
                    }
                } else {
                    ActivityUtils2.ensureInitialized();
                }

                break;
            // The dialog is held in a one-element array; it is dismissed only if it exists and is
            // still showing, so a repeated click does nothing.
            case 15:
                Dialog[] dialogArr = (Dialog[]) obj;
                Dialog dialog = dialogArr[0];
                if (dialog != null && dialog.isShowing()) {
                    dialogArr[0].dismiss();
                }

                break;
            // Cases 16 and 26 do the same thing: pass the adapter's spanCount to its tracker when
            // one is set.
            case 16:
                BackgroundAdapter backgroundAdapter = (BackgroundAdapter) obj;
                Callback2 tracker = backgroundAdapter.tracker;
                if (tracker != null) {
                    tracker.accept(backgroundAdapter.spanCount);
                }

                break;
            case 17:
                PhotoPickerActivity.removeSelectedImage((PhotoPickerActivity) obj, view);

                break;
            // The getClass call throws NullPointerException when the adapter has no listener;
            // otherwise it opens the icon picker activity from the pictogram fragment, and only
            // while that fragment has an activity.
            case 18:
                ActivityCallbackHandler activityCallbackHandler = ((IconAdapter) obj).listener;
                activityCallbackHandler.getClass();
                PictogramIconFragment pictogramIconFragment = (PictogramIconFragment) activityCallbackHandler.target;
                pictogramIconFragment.getClass();
                ObSettings.getInstance().getClass();
                BorderSettings.logDebug("LV", "openLibrary: ");
                // Any failure while building or starting the intent is caught and its stack trace
                // printed, so the click never crashes the caller.
                try {
                    Intent intent = new Intent();
                    if (pictogramIconFragment.getActivity() != null) {
                        intent.setClass(pictogramIconFragment.getActivity(), ObIconsPickerIconsActivity.class);
                        pictogramIconFragment.startActivity(intent);
                    } else {
                        BorderSettings.logError("LV", "you must call from() first");
                    }

                } catch (Throwable th) {
                    th.printStackTrace();
                }

                break;
            // Cases 19 and 20 restart loading; 19 shows the progress bar first, and 20 passes TRUE
            // to fetchCatalogList.
            case 19:
                CatalogListFragment catalogListFragment = (CatalogListFragment) obj;
                catalogListFragment.errorProgressBar.setVisibility(View.VISIBLE);
                catalogListFragment.fetchCatalogItems();
                break;
            case 20:
                FrameToolFragment host5 = (FrameToolFragment) obj;
                Boolean bool = Boolean.TRUE;
                host5.fetchCatalogList(bool);
                break;
            // Cases 21 to 24 each pass one stored value of the adapter to its callback, and skip
            // the call when the callback is null.
            case 21:
                AspectRatioAdapter2 aspectRatioAdapter = (AspectRatioAdapter2) obj;
                Integer intValue2 = aspectRatioAdapter.currentPage;
                Callback2 dataLoader = aspectRatioAdapter.dataLoader;
                if (dataLoader != null) {
                    dataLoader.accept(intValue2);
                }

                break;
            case 22:
                StickerAdapter3 stickerAdapter3 = (StickerAdapter3) obj;
                Callback2 cachedCallback = (Callback2) stickerAdapter3.cachedData;
                if (cachedCallback != null) {
                    cachedCallback.accept(stickerAdapter3.lastItemId);
                }

                break;
            case 23:
                StickerAdapter2 stickerAdapter2 = (StickerAdapter2) obj;
                Callback2 stickerCallback = stickerAdapter2.callback;
                if (stickerCallback != null) {
                    stickerCallback.accept(stickerAdapter2.selectedId);
                }

                break;
            case 24:
                TagAdapter tagAdapter2 = (TagAdapter) obj;
                Integer intValue3 = (Integer) tagAdapter2.page;
                Callback2 tagCallback = tagAdapter2.callback;
                if (tagCallback != null) {
                    tagCallback.accept(intValue3);
                }

                break;
            // A blogId of -1 means nothing is selected, so no selection is reported.
            case 25:
                BlogItemHandler blogHandler = (BlogItemHandler) obj;
                if (blogHandler.blogId != -1) {
                    blogHandler.onBlogSelected(blogHandler.blogId);
                }

                break;
            case 26:
                BackgroundAdapter backgroundAdapter2 = (BackgroundAdapter) obj;
                Callback2 backgroundTracker = backgroundAdapter2.tracker;
                if (backgroundTracker != null) {
                    backgroundTracker.accept(backgroundAdapter2.spanCount);
                }

                break;
            // Cases 27 and 28 clear the stored selection to an empty string and report position -1
            // with TRUE; the full list refresh only happens when a listener is set.
            case 27:
                CheckableAdapter checkableAdapter = (CheckableAdapter) obj;
                checkableAdapter.selectedKey = "";
                ItemClickListener itemClickListener = checkableAdapter.listener;
                if (itemClickListener != null) {
                    itemClickListener.onItemChecked(-1, Boolean.TRUE);
                    checkableAdapter.notifyDataSetChanged();
                }
                break;
            case 28:
                TextEffectAdapter textEffectAdapter = (TextEffectAdapter) obj;
                textEffectAdapter.selectedEffectName = "";
                ItemClickListener itemClickListener2 = textEffectAdapter.selectionListener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemChecked(-1, Boolean.TRUE);
                    textEffectAdapter.notifyDataSetChanged();
                }
                break;

            // Any kind above 28, or a negative kind, reaches this case and must be paired with a
            // GridPagingState2 target.
            default:
                GridPagingState2 gridPagingState = (GridPagingState2) obj;
                Callback2 scrollCallback = gridPagingState.scrollCallback;
                if (scrollCallback != null) {
                    scrollCallback.accept(gridPagingState.selectedPosition);
                }
        }
    }
}
