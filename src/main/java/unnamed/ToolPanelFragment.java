package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Editor panel of an svg sticker (tool 21): a tab strip across the top, one option fragment at a
 * time below it, and a sub-panel slot for the adjust controls. The sticker comes in as
 * "svg_sticker" and its values are copied into EditorDefaults for the tabs to read.
 */
public class ToolPanelFragment extends BaseFragment2 implements View.OnClickListener {
    public Activity attachedActivity;
    public PlayerListener listener;
    /** The editor callback handed on to sub-panels; the same editor as listener. */
    public PlayerListener editorCallback;
    public SvgSticker svgSticker;
    public final ArrayList<TabItem> tabs = new ArrayList<>();
    public TabAdapter2 tabAdapter;
    public RecyclerView recyclerView;
    /** Position of the tab whose fragment is shown, -1 before one is picked. */
    public int selectedPosition = -1;
    public ImageView cancelButton;
    public FrameLayout subFragmentLayout;
    /** The sub-panel slot under the name the option panels use. */
    public FrameLayout subPanelLayout;

    public SvgColorFragment colorFragment;
    public StickerZRotationFragment rotationFragment;
    public SizeFragment sizeFragment;
    public OpacityFragment opacityFragment;

    /** Shows fragment in the panel's main slot, tagged by its class name. */
    public final void showFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                ft.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                ft.commitAllowingStateLoss();
                applySvgSettings();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** Hides the sub-panel with its exit animation. */
    public final void closeSubMenu() {
        if (subFragmentLayout != null && subFragmentLayout.getVisibility() == View.VISIBLE) {
            Animation exitAnim = AnimationUtils.loadAnimation(attachedActivity, R.anim.top_to_bottom_exit_anim);
            subFragmentLayout.startAnimation(exitAnim);
            subFragmentLayout.setVisibility(View.GONE);
        }
    }

    /** Takes the sticker from the bundle, if it holds one, and copies its values to the tabs' state. */
    public final void setSvgBundle(Bundle bundle) {
        if (bundle != null && bundle.getSerializable("svg_sticker") != null) {
            svgSticker = (SvgSticker) bundle.getSerializable("svg_sticker");
        }
        applySvgSettings();
    }

    /** Loads the sticker from the bundle and redraws the attached tabs with its values. */
    public final void restoreFragmentState(Bundle bundle) {
        try {
            setSvgBundle(bundle);
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager manager = getChildFragmentManager();
                StickerZRotationFragment rotation = (StickerZRotationFragment) manager.findFragmentByTag(StickerZRotationFragment.class.getName());
                if (rotation != null) {
                    rotation.updateViews();
                }
                SizeFragment size = (SizeFragment) manager.findFragmentByTag(SizeFragment.class.getName());
                if (size != null) {
                    size.refreshZoomValue();
                }
                OpacityFragment opacity = (OpacityFragment) manager.findFragmentByTag(OpacityFragment.class.getName());
                if (opacity != null) {
                    opacity.refreshOpacity();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void restoreState(Bundle bundle) {
        restoreFragmentState(bundle);
    }

    /** Copies the sticker's opacity, angle and colours into the shared editor state. */
    public final void applySvgSettings() {
        SvgSticker sticker = svgSticker;
        EditorDefaults.stickerOpacity = sticker != null && sticker.getOpacity() != null ? sticker.getOpacity().intValue() : 100.0F;
        EditorDefaults.stickerAngle = sticker != null && sticker.getAngle() != null ? sticker.getAngle().floatValue() : 180.0F;
        // The colour tab lists the sticker's own colours first.
        ArrayList<Integer> colors = new ArrayList<>();
        if (sticker != null && sticker.getSvgColors() != null) {
            for (SvgColor svgColor : sticker.getSvgColors()) {
                if (svgColor != null && svgColor.getColor() != null && !svgColor.getColor().isEmpty()) {
                    try {
                        colors.add(Color.parseColor(AppUtils.normalizeColorCode(svgColor.getColor())));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        EditorDefaults.recentGradients = colors;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editorCallback = listener;
        setSvgBundle(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.editor_fragment_main_panel, container, false);
        cancelButton = view.findViewById(R.id.btnCancel);
        recyclerView = view.findViewById(R.id.recycleTabText);
        subFragmentLayout = view.findViewById(R.id.layoutSubFragment1);
        subPanelLayout = subFragmentLayout;
        if (subFragmentLayout != null) {
            subFragmentLayout.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        colorFragment = new SvgColorFragment();
        colorFragment.colorCallback = listener;
        rotationFragment = new StickerZRotationFragment();
        rotationFragment.rotationCallback = listener;
        sizeFragment = new SizeFragment();
        sizeFragment.listener = listener;
        opacityFragment = new OpacityFragment();
        opacityFragment.setArguments(new Bundle());
        opacityFragment.listener = listener;
        opacityFragment.callback = listener;
        if (AppUtils.isContextValid(attachedActivity) && isAdded()) {
            tabs.clear();
            tabs.add(new TabItem(1, getString(R.string.sticker_color), colorFragment));
            tabs.add(new TabItem(4, getString(R.string.sticker_size), sizeFragment));
            tabs.add(new TabItem(2, getString(R.string.sticker_ZRotation), rotationFragment));
            tabs.add(new TabItem(9, getString(R.string.sticker_opacity), opacityFragment));
            // No fragment: id 3 opens the adjust controls in the sub-panel slot.
            tabs.add(new TabItem(3, getString(R.string.sticker_adjust), (Fragment) null));
            tabAdapter = new TabAdapter2(tabs, attachedActivity);
            tabAdapter.listener = new ViewCallbackAdapter(this, 20);
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(attachedActivity, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(tabAdapter);
            }
            // The colour tab opens first.
            selectedPosition = 0;
            tabAdapter.selectedPosition = 0;
            showFragment(colorFragment);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel only tells the editor; closing the panel is the editor's job.
        if (v.getId() == R.id.btnCancel && listener != null) {
            listener.onBegin();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
        subFragmentLayout = null;
        subPanelLayout = null;
    }
}
