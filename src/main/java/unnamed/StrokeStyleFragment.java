/*
 * The fragment inflates three option rows, wires their clicks to onClick, and tracks the chosen
 * style in strokeStyle. Every repaint calls applyEditorColors first to reset all rows to the plain
 * look, then applySelectedStyle to highlight one; reversing that order would wipe the highlight.
 * applySelectedStyle reads the EditorDefaults flags and can overwrite strokeStyle before drawing.
 * The look depends on orientation: portrait swaps row backgrounds as well as tinting, while
 * landscape only tints icons and text. View fields are nulled in onDestroyView, and both colour
 * methods return early on any null view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;

/**
 * Lets the user pick one of three stroke styles (1 line, 2 dash, 3 dot), reports the pick to
 * listener.onBorderStyleChanged and highlights it.
 */
public class StrokeStyleFragment extends BaseFragment2 implements View.OnClickListener {
    public ImageView lineIcon, dashIcon, dotIcon;
    public LinearLayout lineLayout, dashLayout, dotLayout;
    public TextView lineText, dashText, dotText;
    public Activity activity;
    /**
     * 1 means line, 2 dash, 3 dot; any other value is drawn as line by the default branch.
     */
    public int strokeStyle = 1;
    /**
     * Set from outside this class; every call site checks it for null first.
     */
    public PlayerListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
    }


    /*
     * Instance methods
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any id missing from the layout leaves its field null, which the colour methods and
        // onViewCreated check.
        final View view = inflater.inflate(R.layout.stroke_style_fragment, container, false);
        lineLayout = view.findViewById(R.id.layStrokeLine);
        dashLayout = view.findViewById(R.id.layStrokeDash);
        dotLayout = view.findViewById(R.id.layStrokeDot);
        lineIcon = view.findViewById(R.id.imgStrokeLine);
        dashIcon = view.findViewById(R.id.imgStrokeDash);
        dotIcon = view.findViewById(R.id.imgStrokeDot);
        lineText = view.findViewById(R.id.txtStrokeLine);
        dashText = view.findViewById(R.id.txtStrokeDash);
        dotText = view.findViewById(R.id.txtStrokeDot);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs the same reset-then-highlight pair as a click, so the first paint matches the
        // stored style.
        applyEditorColors();
        applySelectedStyle();
        // Clicks are wired only when all three rows exist.
        if (lineLayout != null && dashLayout != null && dotLayout != null) {
            lineLayout.setOnClickListener(this);
            dashLayout.setOnClickListener(this);
            dotLayout.setOnClickListener(this);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Each field is set to null so colour calls after the view is gone hit the early return
        // instead of touching detached views.
        if (lineLayout != null) {
            lineLayout.removeAllViews();
            lineLayout = null;
        }
        if (dashLayout != null) {
            dashLayout.removeAllViews();
            dashLayout = null;
        }
        if (dotLayout != null) {
            dotLayout.removeAllViews();
            dotLayout = null;
        }

        if (lineIcon != null) {
            lineIcon.setOnClickListener(null);
            lineIcon = null;
        }
        if (dashIcon != null) {
            dashIcon.setOnClickListener(null);
            dashIcon = null;
        }
        if (dotIcon != null) {
            dotIcon.setOnClickListener(null);
            dotIcon = null;
        }
        if (dashText != null) {
            dashText.setOnClickListener(null);
            dashText = null;
        }
        if (dotText != null) {
            dotText.setOnClickListener(null);
            dotText = null;
        }
        if (lineText != null) {
            lineText.setOnClickListener(null);
            lineText = null;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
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


    /*
     * Event methods
     */

    @Override
    public void onClick(View view) {
        // Each option sets strokeStyle, notifies the listener, then repaints; the listener hears
        // the clicked value before applySelectedStyle may change it.
        switch (view.getId()) {
            case R.id.layStrokeLine:
                strokeStyle = 1;
                if (listener != null)
                    listener.onBorderStyleChanged(strokeStyle);
                applyEditorColors();
                // If EditorDefaults.textStrokeLine is 1 when dot is clicked, the listener has
                // already heard 3 but strokeStyle goes back to 1 and the line row is highlighted.
                applySelectedStyle();
                break;
            case R.id.layStrokeDash:
                strokeStyle = 2;
                if (listener != null){
                    listener.onBorderStyleChanged(strokeStyle);
                }
                applyEditorColors();
                applySelectedStyle();
                break;
            case R.id.layStrokeDot:
                strokeStyle = 3;
                if (listener != null){
                    listener.onBorderStyleChanged(strokeStyle);
                }
                applyEditorColors();
                applySelectedStyle();
                break;
            // The listener hears onDismissPickers before the fragment manager calls. Any Throwable
            // from those calls is printed and swallowed.
            case R.id.btnCancel:
                if (listener != null) {
                    listener.onDismissPickers();
                }
                try {
                    androidx.fragment.app.FragmentManager fmg = getFragmentManager();
                    // Pops the back stack only when the manager exists and has at least one entry;
                    // otherwise nothing is popped.
                    if (fmg != null && fmg.getBackStackEntryCount() > 0) {
                        fmg.popBackStackImmediate();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /*
     * public methods
     */

    /* Resets every option to the unselected look */
    public void applyEditorColors() {
        // Bails out unless attached and all nine views are present, because getResources needs an
        // attached fragment and every view is written below.
        if (!isAdded() || lineText == null || dotText == null || dashText == null
                || lineLayout == null || dashLayout == null || dotLayout == null ||
                lineIcon == null || dashIcon == null || dotIcon == null) return;

        // Only portrait resets the row backgrounds; in landscape, backgrounds are left as they are
        // and only colours are reset.
        if (isAdded() && (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
            lineLayout.setBackground(getResources().getDrawable(R.drawable.border_gradient_rounded_side));
            dashLayout.setBackground(getResources().getDrawable(R.drawable.border_gradient_rounded_side));
            dotLayout.setBackground(getResources().getDrawable(R.drawable.border_gradient_rounded_side));
        }

        // SRC_IN repaints the icon's visible pixels in the given colour while keeping its shape.
        lineIcon.setColorFilter(getResources().getColor(R.color.editorIconColor), PorterDuff.Mode.SRC_IN);
        dashIcon.setColorFilter(getResources().getColor(R.color.editorIconColor), PorterDuff.Mode.SRC_IN);
        dotIcon.setColorFilter(getResources().getColor(R.color.editorIconColor), PorterDuff.Mode.SRC_IN);
        lineText.setTextColor(getResources().getColor(R.color.editorIconColor));
        dashText.setTextColor(getResources().getColor(R.color.editorIconColor));
        dotText.setTextColor(getResources().getColor(R.color.editorIconColor));
    }

    /* Highlights the option that matches the current stroke style */
    public void applySelectedStyle() {

        // The flags hold the text's style (the page sets them on selection and on each pick); they
        // are checked line, dash, dot, and the first one equal to 1 wins. If none is 1, strokeStyle
        // keeps its value.
        if (EditorDefaults.textStrokeLine == 1) {
            strokeStyle = 1;
        } else if (EditorDefaults.textStrokeDash == 1) {
            strokeStyle = 2;
        } else if (EditorDefaults.textStrokeDots == 1) {
            strokeStyle = 3;
        }

        // With strokeStyle 0, for example, the default branch highlights the line row.
        switch (strokeStyle) {
            case 1:
            default:
                if (lineText != null && lineLayout != null && lineIcon != null && isAdded()) {
                    // Portrait gives the selected row a gradient background with white icon and
                    // text; landscape only tints them with the accent colour.
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        lineLayout.setBackground(getResources().getDrawable(R.drawable.app_gradient_rounded_side));
                        lineIcon.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                        lineText.setTextColor(getResources().getColor(R.color.white));
                    } else {

                        lineIcon.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                        lineText.setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                }
                break;
            case 2:
                if (dashText != null && dashLayout != null && dashIcon != null && isAdded()) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        dashLayout.setBackground(getResources().getDrawable(R.drawable.app_gradient_rounded_side));
                        dashIcon.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                        dashText.setTextColor(getResources().getColor(R.color.white));
                    } else {

                        dashIcon.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                        dashText.setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                }
                break;
            case 3:
                if (dotText != null && dotLayout != null && dotIcon != null && isAdded()) {
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        dotLayout.setBackground(getResources().getDrawable(R.drawable.app_gradient_rounded_side));
                        dotIcon.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
                        dotText.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        dotIcon.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
                        dotText.setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Repaints only when becoming visible, so a page shown again picks up the current
        // EditorDefaults flags.
        if (isVisibleToUser) {
            applyEditorColors();
            applySelectedStyle();
        }
    }
}
