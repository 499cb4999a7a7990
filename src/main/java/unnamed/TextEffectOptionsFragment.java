package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Shows the option tabs for one text effect and swaps the matching child fragment into layoutMain.
 */
public class TextEffectOptionsFragment extends ProgressFragment2 implements View.OnClickListener {

    /*Options*/
    public final ArrayList<TabItem> options = new ArrayList<>();
    public TabAdapter2 adapter;
    public TextEffectIntensityFragment intensityOption;
    public TextEffectThicknessFragment thicknessOption;
    public TextEffectDirectionFragment directionOption;
    public TextEffectColorFragment colorOption;
    public BackgroundColorFragment colorOptionSecondary;

    /*Views*/
    public ImageView cancelButton;
    public RecyclerView recyclerView;
    public Activity attachedActivity;

    /*Variables*/
    public TextEffect textEffect;
    public PlayerListener listener;


    /**
     * Does nothing once the activity is invalid or the fragment is detached; failures are only
     * printed.
     */
    public void showChildFragment(Fragment fragment) {
        try {
            if (AppUtils.isContextValid(getActivity()) && isAdded()) {
                FragmentManager fragmentManager = getChildFragmentManager();
                if (fragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
                    ft.setCustomAnimations(R.anim.bottom_to_top_enter_animation, R.anim.current_to_bottom_exit_animation);
                    // The class name is the tag, so each option type has one tag.
                    ft.replace(R.id.layoutMain, fragment, fragment.getClass().getName());
                    // Commit allows state loss.
                    ft.commitAllowingStateLoss();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * Clears the activity reference and removes every option fragment, each in its own
     * transaction.
     */
    public void removeChildFragments() {
        if (attachedActivity != null) {
            attachedActivity = null;
        }
        // Runs from both onDestroy and onDetach; the second run removes the same fragments again.
        if (options != null && options.size() > 0) {
            for (TabItem item : options) {
                if (item.getFragment() != null) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction ft = StringUtils.d(fragmentManager, fragmentManager);
                    ft.remove(item.getFragment());
                    ft.commitAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Shows the first option whose tab id matches; an unknown id shows nothing.
     */
    public void showOptionFragment(int viewId) {
        if (options != null && options.size() > 0) {
            for (TabItem item : options) {
                if (item.getId() == viewId) {
                    showChildFragment(item.getFragment());
                    break;
                }
            }
        }
    }

    /**
     * Called when a fragment is first attached to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     *
     */
    @Override
    public void onAttach(final Activity activity) {
        // Copies the field activity, not the parameter, and before super.onAttach runs.
        attachedActivity = this.activity;
        super.onAttach(activity);
    }

    /**
     * Called to do initial creation of a fragment. This is called after
     * {@link #onAttach(Activity)} and before
     * {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     *
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's UI should be attached to.  The fragment should not add the view itself, but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.text_color_opt_fragment, container, false);
        cancelButton = view.findViewById(R.id.btnCancel);
        recyclerView = view.findViewById(R.id.recycleSubOpt);
        return view;
    }

    /**
     * Called when the fragment is no longer in use.  This is called
     * after {@link #onStop()} and before {@link #onDetach()}.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Child fragments are removed after the base cleanup.
        removeChildFragments();
    }

    /**
     * Called when the view previously created by {@link #onCreateView} has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after {@link #onStop()}
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listener cleared so the dropped button keeps no reference to this fragment.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
    }

    /**
     * Called when the fragment is no longer attached to its activity.
     * This is called after {@link #onDestroy()}.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        removeChildFragments();
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} has returned, but before any saved state has been restored in to the view.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onClick handles only btnCancel.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }


        // New option fragments share this listener and effect; directionOption gets no effect.
        PlayerListener listener = this.listener;
        TextEffect textEffect = this.textEffect;

        TextEffectIntensityFragment intensityFragment = new TextEffectIntensityFragment();
        intensityFragment.listener = listener;
        intensityFragment.textEffect = textEffect;
        // Intensity and thickness start with pressed set to true.
        intensityFragment.pressed = true;
        this.intensityOption = intensityFragment;

        TextEffectThicknessFragment thicknessFragment = new TextEffectThicknessFragment();
        thicknessFragment.listener = listener;
        thicknessFragment.textEffect = textEffect;
        thicknessFragment.pressed = true;
        this.thicknessOption = thicknessFragment;

        TextEffectDirectionFragment directionFragment = new TextEffectDirectionFragment();
        directionFragment.listener = listener;
        this.directionOption = directionFragment;

        TextEffectColorFragment colorFragment = new TextEffectColorFragment();
        colorFragment.listener = listener;
        colorFragment.textEffect = textEffect;
        this.colorOption = colorFragment;

        BackgroundColorFragment secondaryColorFragment = new BackgroundColorFragment();
        secondaryColorFragment.colorCallback = listener;
        secondaryColorFragment.colorState = textEffect;
        this.colorOptionSecondary = secondaryColorFragment;


        // Tabs are rebuilt only when attached, so a repeat call does not add duplicates.
        if (AppUtils.isContextValid(activity) && isAdded()) {
            options.clear();
            if (this.textEffect != null) {
                final String effectName = this.textEffect.getEffectName();
                // Each effect shows its own set of option tabs.
                int effectIndex;
                // A null effect name throws here; an unknown name gives -1 and no tabs.
                switch (effectName) {
                    case "Hollow":
                        effectIndex = 0;
                        break;
                    case "Splice":
                        effectIndex = 1;
                        break;
                    case "Echo":
                        effectIndex = 2;
                        break;
                    case "Lift":
                        effectIndex = 3;
                        break;
                    case "Neon":
                        effectIndex = 4;
                        break;
                    case "Glitch":
                        effectIndex = 5;
                        break;
                    default:
                        effectIndex = -1;
                        break;
                }

                // Tabs per effect: Hollow 47; Splice 47, 48, 49; Echo 48, 49; Lift and Neon 46;
                // Glitch 48 and 49 with the secondary colour fragment.
                if (effectIndex != 0) {
                    if (effectIndex != 1) {
                        if (effectIndex != 2) {
                            if (effectIndex != 3) {
                                if (effectIndex != 4) {
                                    if (effectIndex == 5) {
                                        this.options.add(new TabItem(48, this.getString(R.string.text_effect_direction), this.directionOption));
                                        this.options.add(new TabItem(49, this.getString(R.string.text_effect_color), this.colorOptionSecondary));
                                    }
                                } else {
                                    this.options.add(new TabItem(46, this.getString(R.string.text_effect_intensity), this.intensityOption));
                                }
                            } else {
                                this.options.add(new TabItem(46, this.getString(R.string.text_effect_intensity), this.intensityOption));
                            }
                        } else {
                            this.options.add(new TabItem(48, this.getString(R.string.text_effect_direction), this.directionOption));
                            this.options.add(new TabItem(49, this.getString(R.string.text_effect_color), this.colorOption));
                        }
                    } else {
                        this.options.add(new TabItem(47, this.getString(R.string.text_effect_thickness), this.thicknessOption));
                        this.options.add(new TabItem(48, this.getString(R.string.text_effect_direction), this.directionOption));
                        this.options.add(new TabItem(49, this.getString(R.string.text_effect_color), this.colorOption));
                    }
                } else {
                    this.options.add(new TabItem(47, this.getString(R.string.text_effect_thickness), this.thicknessOption));
                }
            }


            // The adapter does not exist yet on the first call, so only a later call reaches this.
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }


        if (AppUtils.isContextValid(this.activity)) {

            // The adapter is replaced on every call and shares the options list.
            this.adapter = new TabAdapter2(this.options, this.activity);
            if (this.textEffect != null) {
                final String effectName = this.textEffect.getEffectName();
                switch (effectName) {
                    case "Lift": {
                        // c is set to the first tab id of each effect, matching the fragment shown
                        // below.
                        this.adapter.selectedId = 46;
                        break;
                    }

                    case "Neon": {
                        this.adapter.selectedId = 46;
                        break;
                    }

                    case "Hollow": {
                        this.adapter.selectedId = 47;
                        break;
                    }

                    case "Glitch": {
                        this.adapter.selectedId = 48;
                        break;
                    }

                    case "Echo": {
                        this.adapter.selectedId = 48;
                        break;
                    }

                    case "Splice": {
                        this.adapter.selectedId = 47;
                        break;
                    }
                }
            }


            // The argument passed is 0.
            final LinearLayoutManager linearLayoutManager = ViewMathUtils.createLinearLayoutManager(0);
            if (this.recyclerView != null) {
                final RecyclerView recycler = this.recyclerView;
                if (this.adapter != null) {
                    recycler.setLayoutManager(linearLayoutManager);
                    this.recyclerView.setAdapter(this.adapter);
                    // Set after the adapter is attached to the list.
                    this.adapter.listener = new DelegatingCallback(this, 24);
                }
            }
            // Shows intensity first even for effects without that tab, where nothing matches.
            this.showOptionFragment(46);

            if (this.textEffect != null) {
                final String effectName = this.textEffect.getEffectName();
                switch (effectName) {
                    case "Lift": {
                        // The first tab of each effect is shown, matching the id given to the
                        // adapter.
                        this.showOptionFragment(46);
                        break;
                    }

                    case "Neon": {
                        this.showOptionFragment(46);
                        break;
                    }

                    case "Hollow": {
                        this.showOptionFragment(47);
                        break;
                    }

                    case "Glitch": {
                        this.showOptionFragment(48);
                        break;
                    }

                    case "Echo": {
                        this.showOptionFragment(48);
                        break;
                    }

                    case "Splice": {
                        this.showOptionFragment(47);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Handles the cancel button: notifies the listener and hides the
     * sub panel of the text editor panel, if it is shown.
     */
    @Override
    public void onClick(View v) {
        // Other views are ignored.
        if (v.getId() == R.id.btnCancel) {
            if (listener != null) {
                listener.onDismissPickers();
            }
            if (AppUtils.isContextValid(getActivity())) {
                // Found by class-name tag; the instanceof check guards against another fragment
                // using that tag.
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(TextEditorPanelFragment.class.getName());
                if (fragment != null && fragment instanceof TextEditorPanelFragment) {
                    TextEditorPanelFragment textEditorPanelFragment = (TextEditorPanelFragment) fragment;
                    textEditorPanelFragment.hideSubPanel();
                }
            }
        }
    }

}
