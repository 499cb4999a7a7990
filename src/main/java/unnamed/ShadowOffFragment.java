/*
 * Inflates shadow_off_fragment and handles its buttons in one onClick. In portrait only,
 * onCreateView finds btnOffShadow and onViewCreated labels it with enable_border and registers
 * this fragment as its click listener. An off-shadow click asks the parent SubOptionPanelFragment
 * to select option 9, then play reports onEnabledChanged(true) unless BorderSettings.isLocked; a
 * cancel click reports onDismissPickers and pops the back stack. The public listener is never
 * assigned in this class and is null-checked at each use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class ShadowOffFragment extends BaseFragment2 implements View.OnClickListener {


    public TextView offShadowButton;


    public Activity hostActivity;

    public PlayerListener listener;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach returns; onDetach and onDestroy both clear it again.
        hostActivity = activity;
    }





    @Override
    public final void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnCancel:
                // Notified before the pop is tried, so it hears of the dismissal even if popping
                // then fails.
                if(listener != null)
                    listener.onDismissPickers();
                //cancel...
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    // Any throw in this block, such as an IllegalStateException from popping after
                    // state is saved, is printed and swallowed, so the click does not crash.
                    if (fragmentManager != null &&
                            fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStackImmediate();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

                break;

            case R.id.btnOffShadow:
                //offShadow
                SubOptionPanelFragment parentFragment2 = (SubOptionPanelFragment) getParentFragment();
                // Without a parent fragment the option is skipped, but play still runs.
                if (parentFragment2 != null) {
                    parentFragment2.selectOption(9);
                }
                play();
                break;

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }



    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view =  layoutInflater.inflate(R.layout.shadow_off_fragment, viewGroup, false);
        boolean isPortrate = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // onViewCreated repeats this orientation test; the two tests must stay matched or
        // offShadowButton is used while null.
        if(isPortrate) {
            this.offShadowButton = view.findViewById(R.id.btnOffShadow);
        }

        return view;
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (hostActivity != null)
            hostActivity = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public final void onDetach() {
        super.onDetach();
        if (hostActivity != null)
            hostActivity = null;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        boolean isPortrate = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        if(isPortrate) {
            offShadowButton.setOnClickListener(this);
            offShadowButton.setText(getString(R.string.enable_border));
        }

    }

    // Enables the listener unless the border settings are locked
    private void play(){
        if(listener != null && !BorderSettings.isLocked)
            listener.onEnabledChanged(true);
    }



}
