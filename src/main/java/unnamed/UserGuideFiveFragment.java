/*
 * Shows a fixed layout with no views bound and no listeners set. Besides inflating the layout, the
 * fragment only keeps hostActivity, which it copies from the base class on attach and clears on
 * destroy and detach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nra.productmarketingmaker.R;

public class UserGuideFiveFragment extends ProgressFragment2 {
    /**
     * Holds a value only between onAttach and onDestroy or onDetach, and is null otherwise.
     */
    public Activity hostActivity;

    public UserGuideFiveFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = activity;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * view itself.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bg_remover_user_guide_five, container, false);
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
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
