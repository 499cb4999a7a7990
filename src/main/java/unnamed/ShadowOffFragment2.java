/*
 * A small panel fragment with a cancel button and one action button, whose label is set to the
 * enable-border string. Clicking the action button selects option 34 on the parent
 * AuxiliaryFragment and then calls the listener's onShadowEnabled(true). Cancel asks the listener
 * to dismiss its pickers and pops the fragment manager's back stack. The click listener depends on
 * lifecycle order: onCreateView finds the button, onViewCreated attaches this as its listener, and
 * onDestroyView detaches it and drops the reference. The activity reference is copied on attach
 * and cleared on both destroy and detach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;

/**
 * Panel with a button that turns the shadow off.
 */
public class ShadowOffFragment2 extends BaseFragment2 implements View.OnClickListener {
    public TextView shadowOffButton;
    public Activity activity;
    public PlayerListener shadowListener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copies the base class's baseActivity after super.onAttach has run.
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Any id other than btnCancel comes here, but only btnOffShadow acts; clicks from other
        // views do nothing.
        if (id != R.id.btnCancel) {
            if (id == R.id.btnOffShadow) {
                // The cast throws ClassCastException if the parent is some other fragment type,
                // and a fragment with no parent gets null and skips this step.
                AuxiliaryFragment fragment = (AuxiliaryFragment) getParentFragment();
                if (fragment != null) {
                    fragment.selectOption(34);
                }

                // shadowListener is a public field with no setter here, so it stays null until set
                // from outside, and both click paths check it first.
                PlayerListener playerListener = this.shadowListener;
                if (playerListener != null) {
                    // Passing true turns the shadow on again, as a shadow tab does (the Off tab sends
                    // false), and the panel shows Angle: the border's Off panel's Enable works so.
                    playerListener.onShadowEnabled(true);
                }
            }
        } else {
            PlayerListener playerListener = this.shadowListener;
            if (playerListener != null) {
                playerListener.onDismissPickers();
            }

            // A Throwable from the back-stack work is only printed, so cancel never crashes the
            // click. With an empty back stack nothing is popped.
            try {
                androidx.fragment.app.FragmentManager manager = getFragmentManager();
                if (manager != null && manager.getBackStackEntryCount() > 0) {
                    manager.popBackStackImmediate();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shadow_off_fragment, container, false);
        this.shadowOffButton = (TextView) view.findViewById(R.id.btnOffShadow);
        // This label overrides whatever text the layout gives the button.
        this.shadowOffButton.setText(R.string.enable_border);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.activity != null) {
            this.activity = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removing the listener before dropping the reference stops a view that outlives this
        // fragment's view from calling back into it.
        if (this.shadowOffButton != null) {
            this.shadowOffButton.setOnClickListener(null);
            this.shadowOffButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This relies on onCreateView having found the button; if it is null, the button simply
        // has no listener.
        if (this.shadowOffButton != null) {
            this.shadowOffButton.setOnClickListener(this);
        }
    }
}
