/*
 * One adapter class answers many listener and data interfaces by casting the mutable target to the
 * one fragment, activity, store, Resources, LayoutManager or RecyclerView it serves and forwarding
 * to that object's fields and listener. The type field picks the owner where one method serves
 * several kinds: 10, 11 or anything else for the feedback methods, and 17, 18, 24 or anything else
 * for tab selection. Each instance must be registered only for interfaces whose methods cast
 * target to what it was built with. A mismatched call fails with ClassCastException, and a null
 * target fails on first dereference.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;

import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.nra.productmarketingmaker.R;
import com.ui.activity.ShareImgActivity;
import com.ui.activity.BgRemoveShareImgActivity;

import java.util.List;

public final class DelegatingCallback implements KeyValueStore, ListResultCallback, ViewBoundsCallback, SourceFactory, Callback2, ActionListener2, SearchPageListener, DialogClickListener3, TypedValueListener, ItemClickListener, RangeChangeListener, FeedbackListener {
    /**
     * Fixed at construction. It only changes behaviour in the switch-based methods, and the two
     * insets constructors always set it to 13.
     */
    public final int type;
    /**
     * Every forwarding method casts this. The int-only constructor leaves it null, so only methods
     * that never touch target are usable from such an instance until it is assigned.
     */
    public Object target;

    /**
     * General form: the caller passes the owner object and the kind that the switch-based methods
     * dispatch on.
     */
    public DelegatingCallback(Object target, int i) {
        this.type = i;
        this.target = target;
    }

    /**
     * Wraps an existing insets controller. The wrapper gets a null view and kind 12, and the
     * controller is injected into its field afterwards.
     */
    public DelegatingCallback(WindowInsetsController windowInsetsController) {
        this.type = 13;
        this.target = new InsetsControllerApi30(null, 12);
        ((InsetsControllerApi30) this.target).insetsController = windowInsetsController;
    }

    /**
     * The platform check picks the wrapper. On API 30 (R) and later the view goes into
     * InsetsControllerApi30; older releases get ViewCallbackAdapter. Both are built with kind 12.
     */
    public DelegatingCallback(View view) {
        this.type = 13;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsControllerApi30 insetsControllerApi30 = new InsetsControllerApi30(view, 12);
            insetsControllerApi30.view = view;
            this.target = insetsControllerApi30;
        } else {
            this.target = new ViewCallbackAdapter(view, 12);
        }
    }


    /**
     * Target stays null here, so this form is only meant for callbacks that ignore it.
     */
    public DelegatingCallback(int i) {
        this.type = i;
    }

    @Override
    public void onItemClick(int i, String str) {
    }

    @Override
    public void onItemClick(View view, int i) { }

    @Override
    public void onItemClick(int i, Bundle bundle) { }

    /**
     * The effect object handed in becomes the fragment's selection and is reset in place to the
     * default intensity and thickness before the listener sees it. Any other holder of that same
     * object observes the reset values too.
     */
    @Override
    public void onItemClick(int i, Object effect) {
        TextEffect textEffect = (TextEffect) effect;
        TextEffectFragment textEffectFragment = (TextEffectFragment) this.target;
        textEffectFragment.selectedEffect = textEffect;
        textEffect.setTextEffectIntensity(EditorDefaults.DEFAULT_ALPHA);
        textEffectFragment.selectedEffect.setTextEffectThickness(EditorDefaults.DEFAULT_OPACITY);
        if (textEffectFragment.listener != null) {
            textEffectFragment.listener.onTextEffectChanged(textEffectFragment.selectedEffect);
        }
    }

    /**
     * Builds a brand-new effect with empty name and type and every numeric and colour field at its
     * editor default, then reports it. The fragment's selectedEffect is left untouched.
     */
    @Override
    public void onItemChecked(int i, Boolean bool) {
        TextEffectFragment textEffectFragment = (TextEffectFragment) this.target;
        if (textEffectFragment.listener != null) {
            TextEffect textEffect = new TextEffect();
            textEffect.setEffectName("");
            textEffect.setTextEffectType("");
            textEffect.setTextEffectIntensity(EditorDefaults.DEFAULT_ALPHA);
            textEffect.setTextEffectThickness(EditorDefaults.DEFAULT_OPACITY);
            textEffect.setTextEffectDirectionX(EditorDefaults.DEFAULT_RADIUS);
            textEffect.setTextEffectDirectionY(EditorDefaults.DEFAULT_RADIUS);
            // Colours go through formatColorHex, so the effect stores formatted strings rather
            // than raw ints.
            textEffect.setTextEffectColor(AppUtils.formatColorHex(EditorDefaults.DEFAULT_SHADOW_COLOR));
            textEffect.setGlitchColorOne(AppUtils.formatColorHex(EditorDefaults.CYAN_COLOR));
            textEffect.setGlitchColorTwo(AppUtils.formatColorHex(EditorDefaults.MAGENTA_COLOR));
            if (textEffectFragment.listener != null) {
                textEffectFragment.listener.onTextEffectChanged(textEffect);
            }
        }
    }



    @Override
    public void onItemChecked(int i, Boolean aBoolean, Object obj) { }

    /**
     * Pure delegation: the target must itself be a KeyValueStore.
     */
    @Override
    public ValueListener getData() {
        return ((KeyValueStore) this.target).getData();
    }

    /**
     * An empty list hides the progress bar and shows the pick-failure message. A non-empty list
     * only proceeds while the activity is valid and the fragment is still added; otherwise it
     * silently hides progress. Any Throwable, including a NullPointerException from a null list at
     * the first size call, also just hides progress.
     */
    @Override
    public void onListReady(List list) {
        PickFrameFragment pickFrameFragment = (PickFrameFragment) this.target;
        try {
            list.size();
            if (list.size() != 0) {
                ImageItem imageItem = (ImageItem) list.get(0);
                if (AppUtils.isContextValid(pickFrameFragment.baseActivity) && pickFrameFragment.isAdded()) {
                    // The UI-thread runnable (kind 5) receives this callback, the first item and
                    // the full list, so the fragment's views are touched only on the main thread.
                    pickFrameFragment.baseActivity.runOnUiThread(new MultiTaskRunnable(this, imageItem, list, 5, false));
                } else {
                    pickFrameFragment.hideProgressBar_();
                }
            } else {
                pickFrameFragment.hideProgressBar_();
                pickFrameFragment.showError(pickFrameFragment.getString(R.string.err_failed_to_pick_img));
            }
        } catch (Throwable th) {
            pickFrameFragment.hideProgressBar_();
            th.printStackTrace();
        }
    }

    @Override
    public void onSkip() {
        switch (this.type) {
            case 10:
                String settingsTag = SettingFragment.TAG;
                return;
            case 11:
                String tag = ShareImgActivity.TAG;
                return;
            default:
                String toolsTag = BgRemoveShareImgActivity.TAG;
                return;
        }
    }

    @Override
    public void onRatingChanged() {
        switch (this.type) {
            case 10:
                String settingsTag = SettingFragment.TAG;
                return;
            case 11:
                String tag = ShareImgActivity.TAG;
                return;
            default:
                String toolsTag = BgRemoveShareImgActivity.TAG;
                return;
        }
    }

    /**
     * Choice 0 needs a valid activity, an added fragment and a device reporting
     * android.hardware.camera. It then builds a ConfigFetcher wired to resultListener with
     * thumbnails and metadata off and keeps what fetchOrNull returns in lastImagePath. Choice 1
     * only needs a valid activity; it builds a CameraResultHandler the same way and calls
     * pickImage. Any other index does nothing.
     */
    @Override
    public void onChoice(DialogInterface dialogInterface, int i) {
        StickerCategoryFragment stickerCategoryFragment = (StickerCategoryFragment) this.target;
        if (i != 0) {
            if (i == 1) {
                if (AppUtils.isContextValid(stickerCategoryFragment.baseActivity)) {
                    stickerCategoryFragment.cameraHandler = new CameraResultHandler(stickerCategoryFragment.baseActivity);
                    stickerCategoryFragment.cameraHandler.callback = stickerCategoryFragment.resultListener;
                    stickerCategoryFragment.cameraHandler.generateThumbnails = false;
                    stickerCategoryFragment.cameraHandler.generateMetadata = false;
                    stickerCategoryFragment.cameraHandler.pickImage();
                    return;
                }
                return;
            }
            return;
        }
        if (AppUtils.isContextValid(stickerCategoryFragment.baseActivity) && stickerCategoryFragment.isAdded()) {
            if (!stickerCategoryFragment.baseActivity.getPackageManager().hasSystemFeature("android.hardware.camera")) {
                // Without a camera the message is shown only if the gallery button exists to
                // anchor the snackbar; otherwise the choice ends silently.
                if (stickerCategoryFragment.galleryButton != null && AppUtils.isContextValid(stickerCategoryFragment.baseActivity)) {
                    AppUtils.showAnchoredSnackbar(stickerCategoryFragment.baseActivity, stickerCategoryFragment.galleryButton, stickerCategoryFragment.anchorView, "Your device doesn't support camera");
                    return;
                }
                return;
            }
            stickerCategoryFragment.galleryHandler = new ConfigFetcher(stickerCategoryFragment.baseActivity);
            stickerCategoryFragment.galleryHandler.callback = stickerCategoryFragment.resultListener;
            stickerCategoryFragment.galleryHandler.generateThumbnails = false;
            stickerCategoryFragment.galleryHandler.generateMetadata = false;
            stickerCategoryFragment.lastImagePath = stickerCategoryFragment.galleryHandler.fetchOrNull();
        }
    }

    /**
     * The message is ignored; failure only clears the progress indicator.
     */
    @Override
    public void onError(String message) {
        ((PickFrameFragment) this.target).hideProgressBar_();
    }

    /**
     * getClass() only forces a NullPointerException when target is null. Pickers are dismissed
     * before the colour is reported, with false as the second argument.
     */
    @Override
    public void onColorSelected(int i) {
        ColorFragment2 colorFragment = (ColorFragment2) this.target;
        colorFragment.getClass();
        if (colorFragment.listener != null) {
            colorFragment.listener.onDismissPickers();
            colorFragment.listener.onTextColorPicked(i, false);
        }
    }

    /**
     * Every branch sends the same email: subject "FeedBack (" + app name + ")", body the feedback
     * text. For example, an app name of X gives "FeedBack (X)". Kind 10 uses the settings
     * fragment's activity as context; the other kinds use the activity itself.
     */
    @Override
    public void onSelected(String feedback) {
        switch (this.type) {
            case 10:
                String str2 = SettingFragment.TAG;
                SettingFragment settingFragment = (SettingFragment) this.target;
                AppUtils.sendEmail(settingFragment.activity, "FeedBack (" + settingFragment.getString(com.karumi.dexter.R.string.app_name) + ")", feedback);
                return;
            case 11:
                String str3 = ShareImgActivity.TAG;
                ShareImgActivity shareImgActivity = (ShareImgActivity) this.target;
                AppUtils.sendEmail(shareImgActivity, "FeedBack (" + shareImgActivity.getString(com.karumi.dexter.R.string.app_name) + ")", feedback);
                return;
            default:
                String str4 = BgRemoveShareImgActivity.TAG;
                BgRemoveShareImgActivity shareImgToolsActivity = (BgRemoveShareImgActivity) this.target;
                AppUtils.sendEmail(shareImgToolsActivity, "FeedBack (" + shareImgToolsActivity.getString(com.karumi.dexter.R.string.app_name) + ")", feedback);
                return;
        }
    }

    @Override
    public void onPageAppend(int i) {
        StickerSearchFragment stickerSearchFragment = (StickerSearchFragment) this.target;
        // Posting to the result list defers the page-append work (runnable kind 21) to the list's
        // UI queue instead of running it inside the current callback.
        stickerSearchFragment.stickerResultList.post(new PageAppendRunnable(i, 21, this));
    }

    /**
     * Only changes visibility when it differs, which avoids extra layout requests.
     */
    @Override
    public void setScrollTopVisible(boolean visible) {
        StickerSearchFragment stickerSearchFragment = (StickerSearchFragment) this.target;
        if (visible) {
            if (stickerSearchFragment.scrollTopButton.getVisibility() != View.VISIBLE) {
                stickerSearchFragment.scrollTopButton.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // Hiding uses GONE rather than INVISIBLE, so the button also gives up its layout space.
        if (stickerSearchFragment.scrollTopButton.getVisibility() != View.GONE) {
            stickerSearchFragment.scrollTopButton.setVisibility(View.GONE);
        }
    }

    /** Kind 9's arrow row (ClickDispatcher3 kind 22) asks for the failed page through Callback2. */
    @Override
    public void accept(Integer page) {
        onPageAppend(page);
    }

    /** Kind 9's list (PagingScrollListener kind 15) shows or hides its back-to-top button through Callback2. */
    @Override
    public void onEnabledChanged(boolean enabled) {
        setScrollTopVisible(enabled);
    }

    @Override
    public ModelLoader createLoader(ImageLoader2 multiTransformation) {
        // The argument is ignored. Every call builds a fresh ResourceSourceLoader over the target
        // Resources with the pass-through loader.
        return new ResourceSourceLoader((Resources) this.target, PassThroughLoader.INSTANCE);
    }

    /**
     * The three list-geometry methods below read the target as a RecyclerView.LayoutManager. Index
     * i is a child index among currently attached views, not an adapter position.
     */
    @Override
    public View getChildViewAt(int i) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(i);
    }

    @Override
    public int getListPaddingTop() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingTop();
    }

    @Override
    public int getListVisibleHeight() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // This is the bottom edge of the usable area, measured from the top, not a height net of
        // both paddings. For example, height 1000 with bottom padding 40 gives 960, which pairs
        // with getListPaddingTop as the start bound.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    /**
     * Here target is a RecyclerView itself. An attached child is given its detach callback and has
     * its animation cleared before removal, so listeners see it while still present. An empty slot
     * skips that step, but removeViewAt still runs.
     */
    public void removeChildAt(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            recyclerView.onChildDetachedFromWindow(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }

    @Override
    public int getDecoratedBottomWithMargin(View view) {
        // The cast requires RecyclerView layout params. Margins extend the decorated box outward,
        // e.g. decorated bottom 200 with bottom margin 8 gives 208.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.target).getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    @Override
    public int getDecoratedTopWithMargin(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The top moves up by the margin, e.g. decorated top 100 with top margin 8 gives 92.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedTop(view) - layoutParams.topMargin;
    }

    /**
     * All kinds skip scrolling for position -1 and only open the tab's fragment when it has one; a
     * null tabItem throws. Kinds differ in order and extras: 17 scrolls, then dismisses pickers.
     * 18 stores the id and toggles the border on only for positive positions. 24 dismisses before
     * scrolling. The default kind stores the position and turns mirroring on for positive
     * positions, but turns it off only when no text items are selected.
     */
    @Override
    public void onTypedValue(int i, TabItem tabItem) {
        switch (this.type) {
            case 17:
                SubOptionPanelFragment2 optionTabsFragment = (SubOptionPanelFragment2) this.target;
                RecyclerView recyclerView = optionTabsFragment.optionRecyclerView;
                if (recyclerView != null && i != -1) {
                    recyclerView.smoothScrollToPosition(i);
                }
                PlayerListener playerListener = optionTabsFragment.listener;
                if (playerListener != null) {
                    playerListener.onDismissPickers();
                }
                if (tabItem.getFragment() != null) {
                    optionTabsFragment.showSubFragment(tabItem.getFragment());
                    return;
                }
                return;
            case 18:
                StickerOptionPanelFragment toolTabsFragment = (StickerOptionPanelFragment) this.target;
                toolTabsFragment.selectedId = i;
                if (i > 0) {
                    PlayerListener playerListener2 = toolTabsFragment.playerListener;
                    if (playerListener2 != null) {
                        // Position 0 and -1 both fall into the off branch, so only positive
                        // positions enable it.
                        playerListener2.onBorderToggled(true);
                    }
                } else {
                    PlayerListener playerListener3 = toolTabsFragment.playerListener;
                    if (playerListener3 != null) {
                        playerListener3.onBorderToggled(false);
                    }
                }
                RecyclerView recyclerView2 = toolTabsFragment.recyclerView;
                if (recyclerView2 != null && i != -1) {
                    recyclerView2.smoothScrollToPosition(i);
                }
                PlayerListener playerListener4 = toolTabsFragment.playerListener;
                if (playerListener4 != null) {
                    playerListener4.onDismissPickers();
                }
                if (tabItem.getFragment() != null) {
                    toolTabsFragment.showFragment(tabItem.getFragment());
                    return;
                }
                return;
            case 24:
                TextEffectOptionsFragment editTabsFragment = (TextEffectOptionsFragment) this.target;
                PlayerListener playerListener5 = editTabsFragment.listener;
                if (playerListener5 != null) {
                    playerListener5.onDismissPickers();
                }
                RecyclerView recyclerView3 = editTabsFragment.recyclerView;
                if (recyclerView3 != null && i != -1) {
                    recyclerView3.smoothScrollToPosition(i);
                }
                if (tabItem.getFragment() != null) {
                    editTabsFragment.showChildFragment(tabItem.getFragment());
                    return;
                }
                return;
            default:
                TextTabsFragment textTabsFragment = (TextTabsFragment) this.target;
                textTabsFragment.selectedPosition = i;
                if (i > 0) {
                    PlayerListener playerListener6 = textTabsFragment.listener;
                    if (playerListener6 != null) {
                        playerListener6.onMirrorChanged(true);
                    }
                } else if (EditorDefaults.selectedTextItems.isEmpty() && textTabsFragment.listener != null) {
                    textTabsFragment.listener.onMirrorChanged(false);
                }
                RecyclerView recyclerView4 = textTabsFragment.recyclerView;
                if (recyclerView4 != null && i != -1) {
                    recyclerView4.smoothScrollToPosition(i);
                }
                PlayerListener playerListener7 = textTabsFragment.listener;
                if (playerListener7 != null) {
                    playerListener7.onDismissPickers();
                }
                if (tabItem.getFragment() != null) {
                    textTabsFragment.showToolFragment(tabItem.getFragment());
                    return;
                }
                return;
        }
    }

    /**
     * The first thumb's value is truncated to int and must land exactly on a step: 0, 25, 50, 75
     * or 100 set the shared rangeLevel to 1 through 5 and notify the listener. Any other value,
     * such as 49.9 truncated to 49, changes nothing and notifies nobody.
     */
    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar) {
        int i = (int) rangeSeekBar.getRangeSeekBarState()[0].value;
        SubFragment subFragment = (SubFragment) this.target;
        if (i != 0) {
            if (i != 25) {
                if (i != 50) {
                    if (i != 75) {
                        if (i == 100) {
                            EditorDefaults.rangeLevel = 5;
                            PlayerListener playerListener = subFragment.listener;
                            if (playerListener != null) {
                                // Every matched step sends the same notification; the listener
                                // reads the new level from EditorDefaults.rangeLevel rather than
                                // from the arguments.
                                playerListener.onTextFillChanged(-1, null, subFragment.selection, 3);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    EditorDefaults.rangeLevel = 4;
                    PlayerListener playerListener2 = subFragment.listener;
                    if (playerListener2 != null) {
                        playerListener2.onTextFillChanged(-1, null, subFragment.selection, 3);
                        return;
                    }
                    return;
                }
                EditorDefaults.rangeLevel = 3;
                PlayerListener playerListener3 = subFragment.listener;
                if (playerListener3 != null) {
                    playerListener3.onTextFillChanged(-1, null, subFragment.selection, 3);
                    return;
                }
                return;
            }
            EditorDefaults.rangeLevel = 2;
            PlayerListener playerListener4 = subFragment.listener;
            if (playerListener4 != null) {
                playerListener4.onTextFillChanged(-1, null, subFragment.selection, 3);
                return;
            }
            return;
        }
        EditorDefaults.rangeLevel = 1;
        PlayerListener playerListener5 = subFragment.listener;
        if (playerListener5 != null) {
            playerListener5.onTextFillChanged(-1, null, subFragment.selection, 3);
        }
    }

    /**
     * The caller's transform is wrapped in an UpdateTransform before reaching the target store.
     * Whatever the store's updateData returns, including any value tied to the continuation, is
     * passed back unchanged.
     */
    @Override
    public Object updateData(BiHandler transform, Continuation3 continuation) {
        UpdateTransform updateTransform = new UpdateTransform(transform, null);
        return ((KeyValueStore) this.target).updateData(updateTransform, continuation);
    }

    /**
     * Only 0 means off and reports the sticker shadow as disabled. Every other value, negative
     * included, triggers onPreviewStart instead; both steps need a non-null listener.
     */
    public void toggleState(int i) {
        ToggleOptionFragment toggleOptionFragment = (ToggleOptionFragment) this.target;
        if (i == 0) {
            PlayerListener playerListener = toggleOptionFragment.listener;
            if (playerListener != null) {
                playerListener.onStickerShadowToggled(false);
                return;
            }
            return;
        }
        PlayerListener playerListener2 = toggleOptionFragment.listener;
        if (playerListener2 != null) {
            playerListener2.onPreviewStart();
        }
    }

    @Override
    public void onPageShown() {
        switch (this.type) {
            case 10:
                String settingsTag = SettingFragment.TAG;
                return;
            case 11:
                String tag = ShareImgActivity.TAG;
                return;
            default:
                String toolsTag = BgRemoveShareImgActivity.TAG;
                return;
        }
    }
}
