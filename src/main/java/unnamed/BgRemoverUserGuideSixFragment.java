/*
 * Shows a static guide page by inflating one fixed layout, with no view logic of its own. On
 * attach it copies the inherited activity reference into hostActivity. It clears that copy again
 * on both destroy and detach, so the fragment keeps no activity reference once its lifecycle ends.
 * The other overrides only call through to the superclass.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nra.productmarketingmaker.R;

public class BgRemoverUserGuideSixFragment extends ProgressFragment2 {

    /**
     * Null before onAttach and again after onDestroy or onDetach, so any reader must null-check
     * it.
     */
    public Activity hostActivity;

    public BgRemoverUserGuideSixFragment() {
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        // Copies the inherited activity field rather than the Context argument, and does so after
        // super.onAttach has run.
        hostActivity = this.activity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (hostActivity != null) {
            hostActivity = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (hostActivity != null) {
            hostActivity = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_bg_remover_user_guide_six, container, false);
        return view;
    }
}
