/*
 * Guide page fragment that inflates six image views, three icons and three guide images, and loads
 * a fixed drawable into each through an ImageLoader2 once its view exists. The loader is built in
 * onCreate from the activity taken in onAttach, and the fragment lifecycle runs onAttach before
 * onCreate. View references are dropped in onDestroyView, while the activity and the loader are
 * dropped in onDestroy and onDetach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nra.productmarketingmaker.R;

public class UserGuideThreeFragment extends BaseFragment2 {

    public Activity activity;
    public ImageLoader2 guideHelper;

    public ImageView btnGuide3, btnGuide2, btnGuide1, btnIcon3, btnIcon2, btnIcon1;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance; because it outlives onDestroyView, a recreated view
        // reuses the same loader.
        guideHelper = new ImageLoader2(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_guide_three, container, false);
        btnGuide3 = view.findViewById(R.id.btnGuide3);
        btnGuide2 = view.findViewById(R.id.btnGuide2);
        btnGuide1 = view.findViewById(R.id.btnGuide1);

        btnIcon3 = view.findViewById(R.id.btnIcon3);
        btnIcon2 = view.findViewById(R.id.btnIcon2);
        btnIcon1 = view.findViewById(R.id.btnIcon1);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Icons 1 to 3 get the shape, text art and my-art editor icons, and guide images 1 to 3
        // get the matching guide drawables, so each icon pairs with the guide of the same number.
        guideHelper.loadImage(btnIcon1, R.drawable.ic_editor_shape);
        guideHelper.loadImage(btnIcon2, R.drawable.ic_editor_text_art);
        guideHelper.loadImage(btnIcon3, R.drawable.ic_editor_my_art);

        guideHelper.loadImage(btnGuide1, R.drawable.ic_user_guide_shape_new);
        guideHelper.loadImage(btnGuide2, R.drawable.ic_user_guide_text_art_new);
        guideHelper.loadImage(btnGuide3, R.drawable.ic_user_guide_my_art_new);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared both here and in onDetach; each null check only skips an assignment that would
        // change nothing.
        if (activity != null) {
            activity = null;
        }
        if (guideHelper != null) {
            guideHelper = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (activity != null) {
            activity = null;
        }
        if (guideHelper != null) {
            guideHelper = null;
        }
    }

    @Override
    public final void onDestroyView() {
        // All six image views are cleared.
        super.onDestroyView();
        // Two views are nulled directly and the rest behind null checks; the result is the same
        // for all of them.
        btnIcon2 = null;
        btnGuide2 = null;
        if (btnIcon1 != null) {
            btnIcon1 = null;
        }
        if (btnIcon3 != null) {
            btnIcon3 = null;
        }
        if (btnGuide1 != null) {
            btnGuide1 = null;
        }
        if (btnGuide3 != null) {
            btnGuide3 = null;
        }
    }
}
