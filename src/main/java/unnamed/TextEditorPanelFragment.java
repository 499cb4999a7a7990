/*
 * Runs the text tool panel of the editor. It reads a serialized text sticker from its arguments
 * and copies the sticker's settings into static fields of EditorDefaults and EditorState, which
 * the tool fragments read. It then builds a horizontal tab list of child tool fragments, all wired
 * to the same PlayerListener, and swaps the chosen tool into the main container with animations. A
 * second container holds a sub-panel that slides in and out. restoreState reloads a sticker and
 * asks every attached child fragment, found by its class-name tag, to redraw. The listener must be
 * assigned before onViewCreated, because each child copies the reference at that point.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Serves as the click listener for its own buttons; onViewCreated registers it only on the cancel
 * button.
 */
public class TextEditorPanelFragment extends BaseFragment2 implements View.OnClickListener {
    /**
     * Copied from the base class's activity in onAttach and cleared in releaseFragments; used to
     * load animations and to read the link-types asset.
     */
    public Activity hostActivity;
    public ImageView cancelButton;
    /**
     * Handed to every child tool fragment, the sub-panel and the link sheet when they are created,
     * so a later reassignment does not reach children that already exist.
     */
    public PlayerListener listener;
    /**
     * Filled from the "text_sticker" argument or a restored bundle; applyStickerToState treats
     * null as "use defaults".
     */
    public TextJson2 textSticker;
    public TextView loadingText;
    public TabAdapter2 adapter;
    public RecyclerView recyclerView;
    public Gson gson;
    public FrameLayout subPanelLayout;
    public boolean enabledFlag = true;
    /**
     * Display density read in onViewCreated; applyStickerToState divides the sticker's size by it,
     * so it must be read before that call.
     */
    public float density;

    public TextEditFragment editFragment;
    public TextRotationFragment rotationFragment;
    public TextSizeFragment sizeFragment;
    public TextPositionFragment positionFragment;
    public EditorGlobals fontFragment;
    public TextEffectFragment effectFragment;
    public TextCurveFragment curveFragment;
    public TextAlignmentFragment styleFragment;
    public TextControlFragment autoParagraphFragment;
    public TextOpacityFragment opacityFragment;
    public HoldRepeatControlFragment letterSpacingFragment;
    public VerticalSpacingFragment verticalSpacingFragment;
    public BackgroundFilterFragment3 blendFragment;
    public BackgroundTextureFragment themeFragment;
    /**
     * Rebuilt in onViewCreated with ids 1 to 19; the list order is the adapter order.
     */
    public final ArrayList<TabItem> tabs = new ArrayList<>();
    public LinkOptionSheet linkSheet;
    /**
     * Read from the "is_show_link_panel" argument (false when missing); when true, onViewCreated
     * opens the link sheet instead of selecting the first tab.
     */
    public boolean showLinkPanel = false;
    /**
     * Snapshot of the ad-free purchase state taken in onCreate and compared again in onResume.
     */
    public boolean premium;
    /** Set by the editor when it opens the panel. */
    public boolean isActive;
    /**
     * Tab position that hideSubPanel scrolls back to; -1 disables the scroll.
     */
    public int scrollPosition = 0;
    // The high text contrast warning is shown at most once per panel.
    public boolean highContrastCheck = true;
    /**
     * Replaces whatever is in layoutMain, so only one tool fragment lives there at a time, and
     * lookups for the other tools by tag return null. commitAllowingStateLoss lets the switch
     * happen even after the host saved its state. Any failure is printed and swallowed, leaving
     * the previous tool in place.
     */
    public final void showFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager fragmentManager = getChildFragmentManager();
                if (fragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.bottom_to_top_enter_animation,
                            R.anim.current_to_bottom_exit_animation);
                    // The class name used as tag is the key that restoreState and
                    // refreshChildFragments later pass to findFragmentByTag.
                    transaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Reaches two levels deep: the font list inside the sub-options fragment, and the effect color
     * fragment inside the effect options sub-panel. Each level is skipped when it is not attached,
     * so calling this with no tool open does nothing.
     */
    public final void refreshChildFragments() {
        if (AppUtils.isContextValid(getActivity())) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            SubOptionsFragment subOptionsFragment = (SubOptionsFragment)
                    childFragmentManager.findFragmentByTag(SubOptionsFragment.class.getName());
            if (subOptionsFragment != null && AppUtils.isContextValid(subOptionsFragment.getActivity())) {
                TextFontListFragment fontListFragment = (TextFontListFragment)
                        subOptionsFragment.getChildFragmentManager().findFragmentByTag(TextFontListFragment.class.getName());
                if (fontListFragment != null) {
                    fontListFragment.refreshSelection();
                }
            }
            TextEffectOptionsFragment effectOptionsFragment = (TextEffectOptionsFragment)
                    childFragmentManager.findFragmentByTag(TextEffectOptionsFragment.class.getName());
            if (effectOptionsFragment != null && AppUtils.isContextValid(effectOptionsFragment.getActivity())) {
                TextEffectColorFragment textSubFragment = (TextEffectColorFragment)
                        effectOptionsFragment.getChildFragmentManager().findFragmentByTag(TextEffectColorFragment.class.getName());
                if (textSubFragment != null) {
                    textSubFragment.refreshSubFragment();
                }
            }
        }
    }
    /**
     * Called from both onDestroy and onDetach, so it can run twice. Each tab with a fragment is
     * removed in its own transaction. Tabs built with a null fragment (ids 5, 7, 17, 18 and 19)
     * are skipped. The tabs list itself is kept.
     */
    public final void releaseFragments() {
        if (hostActivity != null) {
            hostActivity = null;
        }
        if (gson != null) {
            gson = null;
        }
        if (textSticker != null) {
            textSticker = null;
        }
        if (tabs != null && tabs.size() > 0) {
            for (TabItem tabItem : tabs) {
                if (tabItem.getFragment() != null) {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = StringUtils.beginTransaction(childFragmentManager,childFragmentManager);
                    transaction.remove(tabItem.getFragment());
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Scrolling back comes first and always runs. The exit animation starts before the view is set
     * to GONE, so the slide still plays. When the panel is already hidden, only the scroll
     * happens.
     */
    public final void hideSubPanel() {
        try {
            if (this.recyclerView != null && scrollPosition != -1) {
                this.recyclerView.smoothScrollToPosition(scrollPosition);
            }
            if (this.subPanelLayout != null && this.subPanelLayout.getVisibility() == View.VISIBLE) {
                Animation anim = AnimationUtils.loadAnimation(this.hostActivity, R.anim.top_to_bottom_exit_anim);
                this.subPanelLayout.startAnimation(anim);
                this.subPanelLayout.setVisibility(View.GONE);
                return;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Re-syncs the shared editor state from the sticker before the effect options fragment is
     * built, so its controls open on current values. If a sub-panel is already visible,
     * showSubPanel ignores the request.
     */
    public final void openSubPanel(TextEffect textEffect) {
        try {
            applyStickerToState();
            TextEffectOptionsFragment textEffectOptionsFragment = new TextEffectOptionsFragment();
            textEffectOptionsFragment.listener = listener;
            textEffectOptionsFragment.textEffect = textEffect;
            showSubPanel(textEffectOptionsFragment);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * A new sheet is made on every call, with the listener as its link callback.
     * setCancelable(false) stops back presses and outside taps from dismissing it. The sheet is
     * shown on the activity's fragment manager rather than this fragment's child manager, and uses
     * the bottom-sheet theme.
     */
    public final void showLinkSheet() {
        if (AppUtils.isContextValid(getActivity())) {
            PlayerListener listener = this.listener;
            LinkOptionSheet linkOptionSheet = new LinkOptionSheet();
            linkOptionSheet.linkCallback = listener;
            this.linkSheet = linkOptionSheet;
            if (!linkOptionSheet.isAdded()) {
                this.linkSheet.setCancelable(false);
                this.linkSheet.setArguments(new Bundle());
                if (getActivity().getSupportFragmentManager() != null && !this.linkSheet.isVisible()) {
                    this.linkSheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme_);
                    this.linkSheet.show(getActivity().getSupportFragmentManager(), "xr0");
                }
            }
        }
    }

    /**
     * Acts only while the sub-panel is hidden, so a second request while it is open is dropped;
     * call hideSubPanel first to switch content. The fragment goes into layoutSubFragment1 under
     * its class-name tag, then the container is made visible and animated in.
     */
    public final void showSubPanel(Fragment fragment) {
        try {
            if (this.subPanelLayout.getVisibility() != View.VISIBLE &&
                    AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager fragmentManager =
                        getChildFragmentManager();
                if (fragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.layoutSubFragment1, fragment, fragment.getClass().getName());
                    transaction.commitAllowingStateLoss();
                    Animation anim = AnimationUtils.loadAnimation(hostActivity, R.anim.bottom_to_top_enter_anim);
                    if (this.subPanelLayout != null) {
                        this.subPanelLayout.setVisibility(View.VISIBLE);
                        this.subPanelLayout.startAnimation(anim);
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Depends on the base class's activity field being available once super.onAttach returns.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = this.activity;
    }


    /**
     * Back reports closing with the value 3. Cancel clears the global selected font path before
     * notifying onBegin. Edit text asks the listener to start editing. Each action is skipped when
     * no listener is set.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id != R.id.btnBack) {
            if (id != R.id.btnCancel) {
                if (id == R.id.btnEditText && this.listener != null) {
                    this.listener.onEditText();
                }
            } else {
                EditorGlobals.selectedFontPath = "";
                if (this.listener != null) {
                    this.listener.onBegin();
                }
            }
        } else if (this.listener != null) {
            this.listener.onToolPanelClosed(3);
        }
    }

    /**
     * Gson is created only once, even if this fragment is re-created. A missing arguments bundle
     * leaves the sticker null and the link flag false.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.gson == null) {
            this.gson = new Gson();
        }
        premium =  SessionManager.getInstanceG().isPurchasedAdFree();
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.textSticker = (TextJson2) arguments.getSerializable("text_sticker");
            this.showLinkPanel = arguments.getBoolean("is_show_link_panel");
        }
    }

    /**
     * The sub-panel starts GONE, which is what lets the first showSubPanel call pass its
     * visibility check.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.editor_fragment_main_panel, container, false);
        this.cancelButton = rootView.findViewById(R.id.btnCancel);
        this.recyclerView = rootView.findViewById(R.id.recycleTabText);
        this.loadingText = rootView.findViewById(R.id.loadingIndicator);
        this.subPanelLayout = rootView.findViewById(R.id.layoutSubFragment1);
        if (this.subPanelLayout != null) {
            this.subPanelLayout.setVisibility(View.GONE);
        }
        return rootView;
    }


    /**
     * Releases child tool fragments and references when the fragment is destroyed; onDetach does
     * the same.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        releaseFragments();
    }

    /**
     * Drops view references and unhooks the click listener so the released button no longer points
     * back at this fragment.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.loadingText != null) {
            this.loadingText = null;
        }
        if (this.cancelButton != null) {
            cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseFragments();
    }

    /**
     * When the purchase state changed while the fragment was paused, the adapter redraws every
     * tab.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if(this.premium != SessionManager.getInstanceG().isPurchasedAdFree()) {
            this.premium = true;
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Order matters here. Density is read first, because applyStickerToState divides by it. The
     * shared state is synced before any tool fragment is created. The tab list is built only while
     * the host is valid and attached; otherwise it keeps its earlier contents. The adapter is then
     * attached and the first tab is opened.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AppUtils.isContextValid(this.hostActivity)) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ViewMathUtils.loadDisplayMetrics(this.hostActivity, displayMetrics);
            this.density = displayMetrics.density;
        }
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(this);
        }
        // Runs before the children below are built, so their first draw reads values from this
        // sticker.
        applyStickerToState();
        PlayerListener listener = this.listener;
        TextEditFragment editFragment = new TextEditFragment();
        editFragment.listener = listener;
        this.editFragment = editFragment;
        PlayerListener rotationListener = this.listener;
        TextRotationFragment textRotationFragment = new TextRotationFragment();
        textRotationFragment.listener = rotationListener;
        this.rotationFragment = textRotationFragment;
        PlayerListener sizeListener = this.listener;
        TextSizeFragment sizeFragment = new TextSizeFragment();
        sizeFragment.zoomListener = sizeListener;
        this.sizeFragment = sizeFragment;
        PlayerListener positionListener = this.listener;
        TextPositionFragment textPositionFragment = new TextPositionFragment();
        textPositionFragment.listener = positionListener;
        this.positionFragment = textPositionFragment;
        PlayerListener effectListener = this.listener;
        TextEffectFragment textEffectFragment = new TextEffectFragment();
        textEffectFragment.listener = effectListener;
        this.effectFragment = textEffectFragment;
        PlayerListener globalsListener = this.listener;
        EditorGlobals editorGlobals = new EditorGlobals();
        editorGlobals.playerListener = globalsListener;
        this.fontFragment = editorGlobals;

        PlayerListener textCurveFragmentHelper = this.listener;
        TextCurveFragment textCurveFragment = new TextCurveFragment();
        textCurveFragment.curveListener = textCurveFragmentHelper;
        this.curveFragment = textCurveFragment;
        PlayerListener styleTextEffectFragmentHelper2 = this.listener;
        TextAlignmentFragment textAlignmentFragment = new TextAlignmentFragment();
        textAlignmentFragment.editor = styleTextEffectFragmentHelper2;
        this.styleFragment = textAlignmentFragment;
        PlayerListener styleTextEffectFragmentHelper3 = this.listener;
        TextControlFragment textControlFragment = new TextControlFragment();
        textControlFragment.listener = styleTextEffectFragmentHelper3;
        this.autoParagraphFragment = textControlFragment;

        PlayerListener opacityTextEffectFragmentHelper = this.listener;
        TextOpacityFragment textOpacityFragment = new TextOpacityFragment();
        textOpacityFragment.listener = opacityTextEffectFragmentHelper;
        this.opacityFragment = textOpacityFragment;
        PlayerListener letterSpacingTextEffectFragmentHelper = this.listener;
        HoldRepeatControlFragment holdRepeatControlFragment = new HoldRepeatControlFragment();
        holdRepeatControlFragment.listener = letterSpacingTextEffectFragmentHelper;
        this.letterSpacingFragment = holdRepeatControlFragment;

        PlayerListener paragraphTextEffectFragmentHelper = this.listener;
        VerticalSpacingFragment verticalSpacingFragment = new VerticalSpacingFragment();
        verticalSpacingFragment.listener = paragraphTextEffectFragmentHelper;
        this.verticalSpacingFragment = verticalSpacingFragment;

        PlayerListener textBackgroundFragmentHelper = this.listener;
        BackgroundFilterFragment3 backgroundFilterFragment3 = new BackgroundFilterFragment3();
        backgroundFilterFragment3.helper = textBackgroundFragmentHelper;
        this.blendFragment = backgroundFilterFragment3;
        PlayerListener backgroundTextureFragmentHelper = this.listener;
        BackgroundTextureFragment backgroundTextureFragment = new BackgroundTextureFragment();
        backgroundTextureFragment.callback = backgroundTextureFragmentHelper;
        this.themeFragment = backgroundTextureFragment;
        // clear() stops tabs from piling up when the view is re-created. A null fragment marks a
        // tab that this panel does not open itself. The fourth argument is passed to TabItem as
        // given.
        if (AppUtils.isContextValid(this.hostActivity) && isAdded()) {
            this.tabs.clear();
            this.tabs.add(new TabItem(1, getString(R.string.text_edit), this.editFragment));
            this.tabs.add(new TabItem(2, getString(R.string.text_rotation), this.rotationFragment));
            this.tabs.add(new TabItem(3, getString(R.string.text_size), this.sizeFragment));
            this.tabs.add(new TabItem(4, getString(R.string.text_position), this.positionFragment));
            this.tabs.add(new TabItem(5, getString(R.string.text_color), null));
            this.tabs.add(new TabItem(6, getString(R.string.text_font), this.fontFragment));
            this.tabs.add(new TabItem(7, getString(R.string.text_shadow), null));
            this.tabs.add(new TabItem(8, getString(R.string.text_effect), this.effectFragment, true));
            this.tabs.add(new TabItem(9, getString(R.string.text_style), this.styleFragment));
            this.tabs.add(new TabItem(10, getString(R.string.text_curve), this.curveFragment, true));
            this.tabs.add(new TabItem(11, getString(R.string.text_auto_paragraph), this.autoParagraphFragment));
            this.tabs.add(new TabItem(12, getString(R.string.text_opacity), this.opacityFragment));
            this.tabs.add(new TabItem(13, getString(R.string.text_letter_spacing), this.letterSpacingFragment));
            this.tabs.add(new TabItem(14, getString(R.string.text_vertical_spacing), this.verticalSpacingFragment));
            this.tabs.add(new TabItem(15, getString(R.string.text_theme), this.themeFragment));
            this.tabs.add(new TabItem(16, getString(R.string.text_blend), this.blendFragment, true));
            this.tabs.add(new TabItem(17, getString(R.string.text_border), null, false));
            this.tabs.add(new TabItem(18, getString(R.string.text_background), null));
            this.tabs.add(new TabItem(19, getString(R.string.text_link), null, true));
        }
        // Attaches the adapter and selects a starting tab only while the base activity is valid.
        if (AppUtils.isContextValid(this.activity)) {
            this.adapter = new TabAdapter2(this.tabs, this.hostActivity);
            LinearLayoutManager createLinearLayoutManager = ViewMathUtils.createLinearLayoutManager(0);
            if (!(this.recyclerView == null || this.adapter == null)) {
                this.recyclerView.setLayoutManager(createLinearLayoutManager);
                this.recyclerView.setAdapter(this.adapter);
                // The adapter reports tab taps back to this fragment through the callback, built
                // with the value 26.
                adapter.callback = new ViewCallbackAdapter(this, 26);
            }
            // Selection loop. In link mode it walks past tabs 1 to 18, and at id 19 opens the link
            // sheet while showing the first tab's fragment (text edit) underneath. Otherwise it
            // stops at the first tab, id 1. Each branch returns, so at most one tool is shown, and
            // an empty list selects nothing.
            if (this.recyclerView != null && this.adapter != null && this.tabs != null && this.tabs.size() > 0) {
                for (TabItem tabItem : this.tabs) {
                    if (this.showLinkPanel) {
                        if (tabItem.getId() == 19) {
                            showLinkSheet();
                            if (this.tabs.get(0) != null && this.tabs.get(0).getFragment() != null) {
                                showFragment(this.tabs.get(0).getFragment());
                            }
                            return;
                        }
                    } else if (tabItem.getId() == 1) {
                        // The highlighted adapter position is set to 1 while the list is scrolled
                        // to position 0.
                        adapter.selectedPosition = 1;
                        this.recyclerView.scrollToPosition(0);
                        showFragment(tabItem.getFragment());
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }
    /**
     * A null bundle keeps the current sticker; otherwise the sticker from the bundle replaces it.
     * State is re-applied before any refresh, so each tool reads the new values. Every known tool
     * type is then looked up by class-name tag, and only those attached get their refresh call.
     * The outer try stops the remaining refreshes at the first exception.
     */
    public final void restoreState(Bundle bundle) {
        try {
            if (bundle != null) {
                this.textSticker = (TextJson2) bundle.getSerializable("text_sticker");
                TextJson2 textJson = this.textSticker;
                if (textJson != null) {
                    textJson.toString();
                }
            }
            // Must come before the refresh calls below, because they read the shared state that
            // this call writes.
            applyStickerToState();
            if (AppUtils.isContextValid(getActivity())) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                TextAlignmentFragment styleTextEffectFragment = (TextAlignmentFragment) childFragmentManager.findFragmentByTag(TextAlignmentFragment.class.getName());
                if (styleTextEffectFragment != null) {
                    int defaultOpacity = EditorDefaults.opacityA;
                    styleTextEffectFragment.updateStyleColors();
                    styleTextEffectFragment.updateCaseColors();
                    styleTextEffectFragment.updateAlignmentColors();
                }
                TextRotationFragment textRotationFragment = (TextRotationFragment) childFragmentManager.findFragmentByTag(TextRotationFragment.class.getName());
                if (textRotationFragment != null) {
                    textRotationFragment.refreshRotation();
                }
                TextSizeFragment textSizeFragment = (TextSizeFragment) childFragmentManager.findFragmentByTag(TextSizeFragment.class.getName());
                if (textSizeFragment != null) {
                    textSizeFragment.refreshValueText();
                }
                TextPositionFragment textPositionFragment = (TextPositionFragment) childFragmentManager.findFragmentByTag(TextPositionFragment.class.getName());
                if (textPositionFragment != null) {
                    // Has its own try, so a failing position refresh is printed without stopping
                    // the later refreshes.
                    try {
                        textPositionFragment.refreshPreview();
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                SubOptionsFragment subOptionsFragment = (SubOptionsFragment) childFragmentManager.findFragmentByTag(SubOptionsFragment.class.getName());
                if (subOptionsFragment != null) {
                    subOptionsFragment.refreshFragments();
                }
                EditorFragment2 editTabFragment = (EditorFragment2) childFragmentManager.findFragmentByTag(EditorFragment2.class.getName());
                if (editTabFragment != null) {
                    editTabFragment.refreshEditor();
                }
                EditorGlobals editorGlobals = (EditorGlobals) childFragmentManager.findFragmentByTag(EditorGlobals.class.getName());
                if (editorGlobals != null) {
                    editorGlobals.fetchFontFamilies(false);
                }
                TextFontListFragment fontListFragment = (TextFontListFragment) childFragmentManager.findFragmentByTag(TextFontListFragment.class.getName());
                if (fontListFragment != null) {
                    fontListFragment.refreshSelection();
                }
                TextOpacityFragment opacityTextEffectFragment = (TextOpacityFragment) childFragmentManager.findFragmentByTag(TextOpacityFragment.class.getName());
                if (opacityTextEffectFragment != null) {
                    opacityTextEffectFragment.refreshOpacity();
                }
                SubOptionFragment subOptionFragment = (SubOptionFragment) childFragmentManager.findFragmentByTag(SubOptionFragment.class.getName());
                if (subOptionFragment != null) {
                    subOptionFragment.refreshFragments();
                }
                TextCurveFragment textCurveFragment = (TextCurveFragment) childFragmentManager.findFragmentByTag(TextCurveFragment.class.getName());
                if (textCurveFragment != null) {
                    textCurveFragment.updateProgressDisplay();
                }
                TextControlFragment paragraphFragment = (TextControlFragment) childFragmentManager.findFragmentByTag(TextControlFragment.class.getName());
                if (paragraphFragment != null) {
                    paragraphFragment.syncProgress();
                }
                HoldRepeatControlFragment letterSpacingFragment = (HoldRepeatControlFragment) childFragmentManager.findFragmentByTag(HoldRepeatControlFragment.class.getName());
                if (letterSpacingFragment != null) {
                    letterSpacingFragment.refreshValue();
                }
                VerticalSpacingFragment verticalSpacingFragment = (VerticalSpacingFragment) childFragmentManager.findFragmentByTag(VerticalSpacingFragment.class.getName());
                if (verticalSpacingFragment != null) {
                    verticalSpacingFragment.refreshSpacing();
                }
                BackgroundFilterFragment3 backgroundFilterFragment3 = (BackgroundFilterFragment3) childFragmentManager.findFragmentByTag(BackgroundFilterFragment3.class.getName());
                if (backgroundFilterFragment3 != null) {
                    backgroundFilterFragment3.refreshAdapter();
                }
                TextBackgroundFragment textBackgroundFragment = (TextBackgroundFragment) childFragmentManager.findFragmentByTag(TextBackgroundFragment.class.getName());
                if (textBackgroundFragment != null) {
                    textBackgroundFragment.refreshBackground();
                }
                SubOptionFragment2 subOptionFragment2 = (SubOptionFragment2) childFragmentManager.findFragmentByTag(SubOptionFragment2.class.getName());
                if (subOptionFragment2 != null) {
                    subOptionFragment2.refreshChildFragments();
                }
                TextEffectFragment textEffectFragment = (TextEffectFragment) childFragmentManager.findFragmentByTag(TextEffectFragment.class.getName());
                if (textEffectFragment != null) {
                    textEffectFragment.refreshEffects();
                }
                TextEffectOptionsFragment effectOptionsFragment = (TextEffectOptionsFragment) childFragmentManager.findFragmentByTag(TextEffectOptionsFragment.class.getName());
                // An open effect options sub-panel is slid away, but its fragment stays attached,
                // so its color child is still refreshed.
                if (effectOptionsFragment != null) {
                    hideSubPanel();
                    if (AppUtils.isContextValid(effectOptionsFragment.getActivity())) {
                        TextEffectColorFragment textSubFragment = (TextEffectColorFragment) effectOptionsFragment.getChildFragmentManager().findFragmentByTag(TextEffectColorFragment.class.getName());
                        if (textSubFragment != null) {
                            textSubFragment.refreshSubFragment();
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
    /**
     * Replaces only the sticker; nothing is copied into the shared state until applyStickerToState
     * runs. The bundle must not be null, and a missing key leaves the sticker null.
     */
    public final void readStickerFromBundle(Bundle bundle) {
        TextJson2 textJson = (TextJson2) bundle.getSerializable("text_sticker");
        this.textSticker = textJson;
        if (textJson != null) {
            textJson.toString();
        }
    }
    // Copies the current sticker's settings into the shared editor state.
    public final void applyStickerToState() {
        StickerLink textEditorHyperLinkType;
        // The default link comes from the bundled link_types.json and is null when the host is not
        // valid. An empty link-type list makes the index -1, and get throws. openSubPanel and
        // restoreState catch that exception, but onViewCreated does not.
        if (AppUtils.isContextValid(this.hostActivity)) {
            String linkTypesJson = AssetUtils.readAssetString(this.hostActivity, "link_types.json");
            if (this.gson == null) {
                this.gson = new Gson();
            }
            LinkTypesResponse linkTypes = this.gson.fromJson(linkTypesJson, LinkTypesResponse.class);
            // takes the last link type from the asset list
            textEditorHyperLinkType = linkTypes.getHyperLinkTypes().get(linkTypes.getHyperLinkTypes().size() - 1);
        } else {
            textEditorHyperLinkType = null;
        }

        // Set before colorListenerB below, which falls back to this value when the sticker has no
        // link.
        EditorDefaults.defaultLink  = textEditorHyperLinkType;

        if (this.textSticker != null && this.textSticker.getShadowDistance() != null) {
            this.textSticker.getShadowDistance().getClass();
        }
        // Each field below is taken from the sticker when the value is present and otherwise falls
        // back to a fixed default; a null sticker takes every fallback.
        EditorDefaults.selectedFontUrl = this.textSticker != null && this.textSticker.getFontName() != null ? this.textSticker.getFontName() : "";
        // The color is normalized before parsing. A missing or empty color stores -2, and a string
        // Color.parseColor cannot read throws.
        EditorDefaults.textColor = this.textSticker != null && this.textSticker.getColor() != null && !this.textSticker.getColor().isEmpty() ? Color.parseColor(AppUtils.normalizeColorCode(this.textSticker.getColor())) : -2;
        // The opacity is cut to a whole number before being stored as a float; for example, 80.6
        // becomes 80.0. The default is 100.
        EditorDefaults.textOpacity = this.textSticker != null && this.textSticker.getOpacity() != null ? this.textSticker.getOpacity().intValue() : 100.0f;
        EditorDefaults.letterSpacing = this.textSticker != null && this.textSticker.getLatter_spacing() != null ? this.textSticker.getLatter_spacing().floatValue() : 0.0f;
        EditorDefaults.lineSpacing = this.textSticker != null && this.textSticker.getLine_spacing() != null ? this.textSticker.getLine_spacing().floatValue() : 0.0f;
        if (this.textSticker != null && this.textSticker.getAngle() != null) {
            this.textSticker.getAngle().floatValue();
        }
        // Fixed at 15 for every sticker, whatever the sticker holds.
        EditorDefaults.strokeWidthN = 15.0f;
        // A size of -1 counts as unset and gives 20. The value is later divided by density and
        // clamped at the end of this method.
        EditorDefaults.textSize = this.textSticker != null && this.textSticker.getSize() != -1.0f ? this.textSticker.getSize() : 20.0f;
        if (this.textSticker != null && this.textSticker.getxAngle() != null) {
            this.textSticker.getxAngle().floatValue();
        }
        if (this.textSticker != null && this.textSticker.getyAngle() != null) {
            this.textSticker.getyAngle().floatValue();
        }
        // The angle defaults to 360 when the sticker has none.
        EditorDefaults.textOrPictogramAngle = this.textSticker != null && this.textSticker.getAngle() != null ? this.textSticker.getAngle().floatValue() : 360.0f;
        EditorDefaults.selectedGradient = this.textSticker != null && this.textSticker.getTextOBGradientColor() != null ? this.textSticker.getTextOBGradientColor() : null;
        EditorDefaults.textTextureImage = this.textSticker != null && this.textSticker.getTextureImage() != null ? this.textSticker.getTextureImage() : "";
        EditorDefaults.countS0 = this.textSticker != null && this.textSticker.getTextureValue() != null ? this.textSticker.getTextureValue().intValue() : 3;
        // Flags stored as numbers are true only when exactly 1; null or any other value reads as
        // false.
        EditorDefaults.textShadowEnabled = this.textSticker != null && this.textSticker.isShadowEnable() != null && this.textSticker.isShadowEnable().intValue() == 1;
        EditorDefaults.textShadowRadius = this.textSticker != null && this.textSticker.getShadowRadius() != null ? this.textSticker.getShadowRadius().floatValue() : 0.0f;
        EditorDefaults.textShadowColor = this.textSticker != null && this.textSticker.getShadowColor() != null ? this.textSticker.getShadowColor() : "#000000";
        // The shadow sub-panels (Blur, Color) are shared with the sticker panel and read its names.
        EditorDefaults.shadowBlur = EditorDefaults.textShadowRadius;
        EditorDefaults.shadowColor = EditorDefaults.textShadowColor;
        // The shadow opacity falls back to 50 only when there is no sticker; otherwise the
        // getter's value is used as is.
        EditorDefaults.textShadowOpacity = this.textSticker != null ? this.textSticker.getShadowOpacity() : 50;
        // The Shadow Opacity tab (ShadowOpacityFragment) reads it from EditorState.
        EditorState.shadowOpacity = EditorDefaults.textShadowOpacity;
        EditorDefaults.textCurve = this.textSticker != null && this.textSticker.getCurve() != null ? this.textSticker.getCurve().floatValue() : 0.0f;
        EditorDefaults.textAutoAlignment = this.textSticker != null && this.textSticker.getAutoAlignment() != null ? this.textSticker.getAutoAlignment().floatValue() : 0.0f;
        EditorDefaults.textCurrentType = this.textSticker != null && this.textSticker.getCurrentType() != null ? this.textSticker.getCurrentType().intValue() : 3;
        // This field and several below (stroke enable, color and opacity, bullet, effect name and
        // color, both glitch colors) fall back to their own current value. A sticker without them
        // therefore keeps whatever the previous call left.
        EditorDefaults.textBlendFilter = this.textSticker != null && this.textSticker.getBlendFilter() != null ? this.textSticker.getBlendFilter() : EditorDefaults.textBlendFilter;
        EditorDefaults.flagP0 = this.textSticker != null && this.textSticker.getTextStroke() != null && this.textSticker.getTextStroke().getIsStrokeEnable() != null ? this.textSticker.getTextStroke().getIsStrokeEnable().intValue() == 1 : EditorDefaults.flagP0;
        // These three stroke flags record only whether the sticker holds a value (1) or not (0),
        // not the value itself.
        EditorDefaults.textStrokeLine = this.textSticker != null && this.textSticker.getTextStroke() != null && this.textSticker.getTextStroke().getStrokeLine() != null ? 1 : 0;
        EditorDefaults.textStrokeDash = this.textSticker != null && this.textSticker.getTextStroke() != null && this.textSticker.getTextStroke().getStrokeDash() != null ? 1 : 0;
        EditorDefaults.textStrokeDots = this.textSticker != null && this.textSticker.getTextStroke() != null && this.textSticker.getTextStroke().getStrokeDots() != null ? 1 : 0;
        // Unlike the text color, the stroke color goes to Color.parseColor without normalizing.
        EditorDefaults.textStrokeColor = this.textSticker != null && this.textSticker.getTextStroke() != null && this.textSticker.getTextStroke().getStrokeColor() != null && !this.textSticker.getTextStroke().getStrokeColor().isEmpty() ? Color.parseColor(this.textSticker.getTextStroke().getStrokeColor()) : EditorDefaults.textStrokeColor;
        EditorDefaults.textStrokeOpacity = this.textSticker != null && this.textSticker.getTextStroke() != null && this.textSticker.getTextStroke().getStrokeOpacity() != null ? this.textSticker.getTextStroke().getStrokeOpacity().intValue() : EditorDefaults.textStrokeOpacity;
        // The stroke width defaults to 7.69 when the sticker has none.
        EditorDefaults.textStrokeWidth = this.textSticker != null && this.textSticker.getTextStroke() != null && this.textSticker.getTextStroke().getStrokeWidth() != null ? this.textSticker.getTextStroke().getStrokeWidth().floatValue() : 7.69f;
        // The background color defaults to 0, which Android reads as fully transparent.
        EditorDefaults.textBackgroundColor = this.textSticker != null && this.textSticker.getBgColor() != null && !this.textSticker.getBgColor().isEmpty() ? Color.parseColor(this.textSticker.getBgColor()) : 0;
        EditorDefaults.pendingGradient = this.textSticker != null && this.textSticker.getTextBgOBGradientColor() != null ? this.textSticker.getTextBgOBGradientColor() : null;
        EditorDefaults.textBackgroundTexture = this.textSticker != null && this.textSticker.getBgTextureImage() != null ? this.textSticker.getBgTextureImage() : "";
        EditorDefaults.textPatternSize = this.textSticker != null && this.textSticker.getBgTextureValue() != null ? this.textSticker.getBgTextureValue().intValue() : 3;
        EditorDefaults.textW0 = this.textSticker != null && this.textSticker.getBullet() != null ? this.textSticker.getBullet() : EditorDefaults.textW0;
        // The case defaults to 0 and the alignment to 2 when the sticker lacks them.
        EditorDefaults.textCase = this.textSticker != null && this.textSticker.getTextStyle() != null ? this.textSticker.getTextStyle().intValue() : 0;
        EditorDefaults.textAlignment = this.textSticker != null && this.textSticker.getTextAlign() != null ? this.textSticker.getTextAlign().intValue() : 2;
        EditorDefaults.textBold = this.textSticker != null && this.textSticker.getIsTextBold() != null && this.textSticker.getIsTextBold().intValue() == 1;
        EditorDefaults.textItalic = this.textSticker != null && this.textSticker.getIsTextItalic() != null && this.textSticker.getIsTextItalic().intValue() == 1;
        EditorDefaults.textUnderline = this.textSticker != null && this.textSticker.getUnderline() != null ? this.textSticker.getUnderline().booleanValue() : false;
        EditorDefaults.textStrike = this.textSticker != null && this.textSticker.getIsTextStrike() != null && this.textSticker.getIsTextStrike().intValue() == 1;
        EditorDefaults.textEffectName = this.textSticker != null && this.textSticker.getTextEffect() != null && this.textSticker.getTextEffect().getTextEffectType() != null ? this.textSticker.getTextEffect().getTextEffectType() : EditorDefaults.textEffectName;
        // Intensity and thickness fall back to the EditorDefaults constants named here.
        EditorDefaults.textEffectIntensity = this.textSticker != null && this.textSticker.getTextEffect() != null && this.textSticker.getTextEffect().getTextEffectIntensity() != null ? this.textSticker.getTextEffect().getTextEffectIntensity().intValue() : EditorDefaults.DEFAULT_ALPHA;
        EditorDefaults.textEffectThickness = this.textSticker != null && this.textSticker.getTextEffect() != null && this.textSticker.getTextEffect().getTextEffectThickness() != null ? this.textSticker.getTextEffect().getTextEffectThickness().intValue() : EditorDefaults.DEFAULT_OPACITY;
        EditorDefaults.textEffectColor = this.textSticker != null && this.textSticker.getTextEffect() != null && this.textSticker.getTextEffect().getTextEffectColor() != null && !this.textSticker.getTextEffect().getTextEffectColor().isEmpty() ? Color.parseColor(this.textSticker.getTextEffect().getTextEffectColor()) : EditorDefaults.textEffectColor;
        EditorDefaults.defaultCyan = this.textSticker != null && this.textSticker.getTextEffect() != null && this.textSticker.getTextEffect().getGlitchColorOne() != null ? Color.parseColor(this.textSticker.getTextEffect().getGlitchColorOne()) : EditorDefaults.defaultCyan;
        EditorDefaults.defaultMagenta = this.textSticker != null && this.textSticker.getTextEffect() != null && this.textSticker.getTextEffect().getGlitchColorTwo() != null ? Color.parseColor(this.textSticker.getTextEffect().getGlitchColorTwo()) : EditorDefaults.defaultMagenta;
        // Both effect directions fall back to DEFAULT_RADIUS.
        EditorDefaults.radiusZ1 = this.textSticker != null && this.textSticker.getTextEffect() != null && this.textSticker.getTextEffect().getTextEffectDirectionX() != null ? this.textSticker.getTextEffect().getTextEffectDirectionX().floatValue() : EditorDefaults.DEFAULT_RADIUS;
        EditorDefaults.radiusA1 = this.textSticker != null && this.textSticker.getTextEffect() != null && this.textSticker.getTextEffect().getTextEffectDirectionY() != null ? this.textSticker.getTextEffect().getTextEffectDirectionY().floatValue() : EditorDefaults.DEFAULT_RADIUS;
        EditorDefaults.colorListenerB = this.textSticker != null && this.textSticker.getLinkJson() != null ? this.textSticker.getLinkJson() : EditorDefaults.defaultLink;
        // A sticker that is not marked as re-edited has its size divided by density; for example,
        // 60 at density 3.0 gives 20. A null sticker skips the division and keeps 20.
        if (this.textSticker != null && !this.textSticker.getReEdited()) {
            EditorDefaults.textSize /= this.density;
        }
        // Clamps the size to the range 6 to 260. For example, 900 at density 2.0 gives 450, stored
        // as 260, and 10 at density 2.0 gives 5, stored as 6.
        if (EditorDefaults.textSize <= 6.0f) {
            EditorDefaults.textSize = 6.0f;
        } else if (EditorDefaults.textSize >= 260.0f) {
            EditorDefaults.textSize = 260.0f;
        }
    }

}
