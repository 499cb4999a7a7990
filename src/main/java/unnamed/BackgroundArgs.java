/*
 * Inflates a layout holding a tab list, a main container and a sub-fragment container. When its
 * view is created it builds one child fragment per editable tab, all sharing the listener, and
 * fills the tab list. If mode equals a tab id, that tab's fragment is loaded into the main
 * container. Child fragments are found again by their class-name tag to refresh their selection,
 * and picker activity results go to the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * The background options panel. It shows a tab strip of colour, gradient, stock image, pattern and
 * choose options, and puts the chosen tab's fragment in the child container.
 */
public class BackgroundArgs extends ProgressFragment2 implements View.OnClickListener {
    /**
     * Tab entries in display order; filled in onViewCreated and walked again by clearFragments.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Copied from the base class on attach and cleared in clearFragments.
     */
    public Activity activity;
    /**
     * Made visible and animated by showSubFragment.
     */
    public FrameLayout subFragmentContainer;
    public ImageView closeButton;
    public RecyclerView recyclerView;
    public Handler handler;
    /**
     * Tab id to open when the view is created; the default 0 matches no tab, so no fragment is
     * loaded.
     */
    public int mode = 0;
    public int pendingIndex = 0;
    public float sampleWidth;
    public float sampleHeight;
    /**
     * Set by the caller; it is handed to each child panel and receives picker results and the
     * cancel.
     */
    public PlayerListener listener;
    /**
     * Child panels built in onViewCreated, each given the listener.
     */
    public ColorListFragment colorFragment;
    public GradientFragment gradientFragment;
    public TextureFragment patternFragment;
    public ChooseFragment chooseFragment;
    /**
     * Tab list adapter; its selectedId is the highlighted tab.
     */
    public TabAdapter2 adapter;


    /**
     * Replaces whatever is in the main container with fragment, animated in from the bottom. Does
     * nothing when the activity is gone or this fragment is not added, and prints errors instead
     * of throwing them.
     */
    public final void addFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(this.getActivity()) && this.isAdded()) {
                FragmentManager fragmentManager = this.getChildFragmentManager();
                if (fragmentManager != null) {
                    // The fragment is tagged with its class name, so notifyFragments can find it
                    // again with findFragmentByTag.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                    transaction.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    // Allowing state loss lets the replace run even after the host state was
                    // saved, at the cost of it being lost on restore.
                    transaction.commitAllowingStateLoss();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * This runs from both onDestroy and onDetach. Child fragments are removed for every tab that
     * has one.
     */
    public final void clearFragments() {
        if (this.activity != null) {
            this.activity = null;
        }

        if (this.handler != null) {
            this.handler = null;
        }

        // Each tab's fragment is removed whether or not it was ever added; the stock image tab,
        // which has none, is skipped.
        ArrayList tabItems = this.items;
        if (tabItems != null && tabItems.size() > 0) {
            Iterator iterator = tabItems.iterator();

            while (iterator.hasNext()) {
                TabItem item = (TabItem) iterator.next();
                if (item.getFragment() != null) {
                    FragmentManager fragmentManager = this.getChildFragmentManager();
                    // The transaction comes from StringUtils, given the child fragment manager.
                    androidx.fragment.app.FragmentTransaction transaction = StringUtils.beginTransaction(fragmentManager, fragmentManager);
                    transaction.remove(item.getFragment());
                    transaction.commitAllowingStateLoss();
                }
            }
        }

    }

    /**
     * Puts subFragment in the secondary container. Unlike addFragment, it sets no transaction
     * animations and animates the container view itself.
     */
    public final void showSubFragment(SubFragment subFragment) {
        try {
            if (AppUtils.isContextValid(this.getActivity()) && this.isAdded()) {
                FragmentManager fragmentManager = this.getChildFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Tagged by class name like the main-container fragments.
                    transaction.replace(R.id.layoutSubFragment, subFragment, subFragment.getClass().getName());
                    transaction.commitAllowingStateLoss();
                    // The sub-fragment container is made visible and animated in only after its
                    // fragment has been added.
                    Animation animation = AnimationUtils.loadAnimation(super.activity, R.anim.bottom_to_top_enter_anim);
                    FrameLayout container = this.subFragmentContainer;
                    if (container != null) {
                        container.setVisibility(View.VISIBLE);
                        this.subFragmentContainer.startAnimation(animation);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Each panel found by its class-name tag has its selection refreshed; a panel not currently
     * added comes back null and is skipped.
     */
    public final void notifyFragments() {
        try {
            if (AppUtils.isContextValid(this.getActivity())) {
                FragmentManager fragmentManager = this.getChildFragmentManager();
                // The casts assume no other fragment in the child manager uses these class-name
                // tags.
                ColorListFragment colorListFragment = (ColorListFragment) fragmentManager.findFragmentByTag(ColorListFragment.class.getName());
                if (colorListFragment != null) {
                    colorListFragment.refreshColorSelection();
                }

                GradientFragment gradient = (GradientFragment) fragmentManager.findFragmentByTag(GradientFragment.class.getName());
                if (gradient != null) {
                    gradient.refreshSelection();
                }

                TextureFragment texture = (TextureFragment) fragmentManager.findFragmentByTag(TextureFragment.class.getName());
                if (texture != null) {
                    try {
                        texture.selectCurrentTexture();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 5623 with RESULT_OK (-1) and some data is handled. -2207 is the value used
        // when an extra is missing.
        if (requestCode == 5623 && resultCode == Activity.RESULT_OK && data != null) {
            String imagePath = data.getStringExtra("https://admakerbucket.s3.us-east-2.amazonaws.com/app_static_resource/Android_How_To_Manual_Refine_Edges_Ad_Maker_NRA.mp4");
            int bgColor = data.getIntExtra("bg_color", -2207);
            int bgType = data.getIntExtra("bg_type", -2207);
            // Without a listener the result is dropped.
            if (this.listener != null) {
                // A non-empty path takes priority. Otherwise the result is treated as a background
                // colour change.
                if (imagePath != null && !imagePath.isEmpty()) {
                    this.listener.onBackgroundImageSelected(bgType, imagePath);
                } else {
                    // For example, a result with no path but with bg_color and bg_type extras
                    // reports that colour and type with false as the third argument.
                    this.listener.onBackgroundColorSelected(bgColor, bgType, false);
                }
            }
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copied after super.onAttach, from the field of the same name in the base class.
        this.activity = super.activity;
    }

    @Override
    public final void onClick(View view) {
        // Only the cancel button is handled; clicks from any other view do nothing.
        if (view.getId() == R.id.btnCancel) {
            PlayerListener playerListener = this.listener;
            if (playerListener != null) {
                playerListener.onDismissPickers();
            }

            if (AppUtils.isContextValid(this.getActivity())) {
                // The host is looked up in the activity's fragment manager, not in this fragment's
                // child manager.
                FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
                Fragment fragment = fragmentManager.findFragmentByTag(BackgroundDialogFragment.class.getName());
                Objects.toString(fragment);
                // The cancel button tells the listener and then asks the host fragment in the
                // activity to close this panel.
                if (fragment != null && fragment instanceof FilterHost) {
                    // A fragment found under that tag that is not a FilterHost is left alone.
                    FilterHost host = (FilterHost) fragment;
                    host.hideSubPanel();
                }
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the looper of the thread running onCreate, the main thread for fragment
        // callbacks; dropped again in clearFragments.
        this.handler = new Handler();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are only looked up here; the close listener is attached in onViewCreated.
        View view = inflater.inflate(R.layout.editor_fragment_sub_opt_panel, container, false);
        this.closeButton = (ImageView) view.findViewById(R.id.btnCancel);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycleSubOpt);
        this.subFragmentContainer = (FrameLayout) view.findViewById(R.id.layoutSubFragment);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.clearFragments();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The listener is detached and the reference dropped, so this fragment no longer holds the
        // view being destroyed.
        ImageView button = this.closeButton;
        if (button != null) {
            button.setOnClickListener(null);
            this.closeButton = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.clearFragments();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView button = this.closeButton;
        if (button != null) {
            button.setOnClickListener(this);
        }

        PlayerListener playerListener = this.listener;
        // Every child fragment gets the same listener. Set listener before the view is created, or
        // the children get null.
        ColorListFragment colorListFragment = new ColorListFragment();
        colorListFragment.callback = playerListener;
        this.colorFragment = colorListFragment;
        playerListener = this.listener;
        GradientFragment gradient = new GradientFragment();
        gradient.listener = playerListener;
        this.gradientFragment = gradient;
        playerListener = this.listener;
        TextureFragment texture = new TextureFragment();
        texture.listener = playerListener;
        this.patternFragment = texture;
        playerListener = this.listener;
        ChooseFragment choose = new ChooseFragment();
        choose.listener = playerListener;
        this.chooseFragment = choose;
        // The tabs are built only while attached. Otherwise the adapter below gets an empty list.
        // Ids 13 to 17 identify the tabs, and the stock image tab has no fragment.
        if (AppUtils.isContextValid(super.activity) && this.isAdded()) {
            // Clearing first keeps a re-created view from adding the five tabs a second time.
            this.items.clear();
            ArrayList tabItems = this.items;
            // The display order is colour 13, gradient 14, stock image 16, pattern 15, choose 17,
            // so the ids do not follow the positions.
            String title = this.getString(R.string.bg_edit_color);
            tabItems.add(new TabItem(13, title, this.colorFragment));
            title = this.getString(R.string.bg_edit_gradient);
            tabItems.add(new TabItem(14, title, this.gradientFragment));
            title = this.getString(R.string.bg_edit_stock_img);
            tabItems.add(new TabItem(16, title, null));
            title = this.getString(R.string.bg_edit_pattern);
            tabItems.add(new TabItem(15, title, this.patternFragment));
            title = this.getString(R.string.bg_edit_choose);
            tabItems.add(new TabItem(17, title, this.chooseFragment));
        }

        if (AppUtils.isContextValid(super.activity)) {
            TabAdapter2 tabAdapter = new TabAdapter2(this.items, super.activity);
            this.adapter = tabAdapter;
            // The adapter starts out highlighting the colour tab. The loop below changes the
            // highlight and loads a fragment only when mode matches a tab id.
            tabAdapter.selectedId = 13;
            LinearLayoutManager layoutManager = ViewMathUtils.createLinearLayoutManager(0);
            RecyclerView recycler = this.recyclerView;
            // The layout manager, adapter and click listener are set only when the list view was
            // found in the layout.
            if (recycler != null && this.adapter != null) {
                recycler.setLayoutManager(layoutManager);
                this.recyclerView.setAdapter(this.adapter);
                this.adapter.clickListener = new TypedHolder(this, 5);
            }

            // For example, mode 15 matches the pattern tab, so the highlight moves to 15 and the
            // pattern fragment fills the main container. Mode 0 matches nothing, so the highlight
            // stays on 13 and the container stays empty.
            int selected = this.mode;
            TabAdapter2 currentAdapter = this.adapter;
            if (currentAdapter != null && this.items != null && this.items.size() > 0) {
                Iterator iterator = this.items.iterator();

                while (iterator.hasNext()) {
                    TabItem item = (TabItem) iterator.next();
                    if (item.getId() == selected) {
                        currentAdapter.selectedId = selected;
                        this.addFragment(item.getFragment());
                        this.adapter.notifyDataSetChanged();
                        // Tab ids are distinct, so the first match is the only one.
                        break;
                    }
                }
            }
        }

    }
}
