/*
 * Fragment that only inflates a fixed guide layout and keeps the host activity from attach until
 * destroy or detach, with no view logic of its own.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nra.productmarketingmaker.R;

public class BgRemoverGuideFourFragment extends BaseFragment2 {

    public Activity activity;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Copied after super.onAttach so the base class field is already set when it is read.
        activity = baseActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
     // attachToRoot is false because the fragment framework adds the returned view to the
     // container itself.
     View view =  inflater.inflate(R.layout.fragment_bg_remover_user_guide_four, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared in both onDestroy and onDetach, so the reference is dropped whichever of the two
        // runs.
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
    }

}
