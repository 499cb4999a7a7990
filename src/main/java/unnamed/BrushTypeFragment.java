/*
 * Shows five brush choices (pencil, marker, crayon, neon and triangle) and keeps one of them
 * highlighted. A tap stores the matching code 1, 2, 4, 8 or 16 in currentBrushType here, and also
 * in the host editor fragment and its drawing view when that view exists. Colors are read once in
 * onCreate, views are looked up in onCreateView, and onViewCreated paints the tints and wires the
 * clicks. Every tint update first resets all five choices to the default colors and then re-tints
 * the selected one. onDestroyView drops the view references but keeps currentBrushType, so a
 * recreated view shows the same selection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BrushTypeFragment extends ProgressDialogFragment implements View.OnClickListener {

    /**
     * Captured in onAttach and used by onCreate to resolve colors; both onDetach and onDestroy set
     * it back to null.
     */
    public Activity activity;

    public LinearLayout pencilLayout, markerLayout, crayonLayout, neonLayout, triangleLayout;
    public ImageView pencilIcon, markerIcon, crayonIcon, neonIcon, triangleIcon;
    public TextView pencilLabel, markerLabel, crayonLabel, neonLabel, triangleLabel;

    /**
     * Resolved from resources in onCreate; if the activity check there fails, all four colors stay
     * at the int default of 0.
     */
    public int defaultTextColor, selectedTextColor;
    public int defaultIconColor, selectedIconColor;
    /**
     * Starts at 1, the pencil code, and only ever holds a code that applySelectedTint's switch
     * handles, since the click handlers store 1, 2, 4, 8 or 16.
     */
    public int currentBrushType = 1;

    /**
     * Assigned from outside this class; onClick casts it to DrawingEditorFragment, so it must be
     * one, and while it is null taps are ignored.
     */
    public BrushSizeListener brushListener;

    @Override
    public final void onAttach(@Nullable Context context) {
        super.onAttach(context);
        // Reads the host activity from the fragment rather than from the context argument, which
        // may be null.
        activity = getActivity();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrawingImageCallbacks settings = ShapeSettings.getInstance().imageCallbacks;
        // The early return comes after super.onCreate, so the fragment still finishes its own
        // creation with zeroed colors.
        if (!AppUtils.isContextUsable(activity)) return;

        defaultTextColor = ColorUtils2.getColor(activity, ColorIds.ob_drawing_brush_type_text_default_color);
        selectedTextColor = ColorUtils2.getColor(activity, ColorIds.ob_drawing_brush_type_img_selected_color);

        defaultIconColor = ColorUtils2.getColor(activity, ColorIds.ob_drawing_brush_type_img_default_color);
        selectedIconColor = ColorUtils2.getColor(activity, ColorIds.ob_drawing_brush_type_img_selected_color);


    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        View view = inflater.inflate(LayoutIds.ob_drawing_brush_type_fragment, container, false);

        // findViewById returns null for an id missing from the layout; the later null checks in
        // the tint methods and onViewCreated guard against that.
        pencilLayout = view.findViewById(ViewIds4.layPencil);
        markerLayout = view.findViewById(ViewIds4.layMarker);
        crayonLayout = view.findViewById(ViewIds4.layCrayon);
        neonLayout = view.findViewById(ViewIds4.layNeon);
        triangleLayout = view.findViewById(ViewIds4.layTriangle);


        pencilIcon = view.findViewById(ViewIds4.imgPencil);
        markerIcon = view.findViewById(ViewIds4.imgMarker);
        crayonIcon = view.findViewById(ViewIds4.imgCrayon);
        neonIcon = view.findViewById(ViewIds4.imgNeon);
        triangleIcon = view.findViewById(ViewIds4.imgTriangle);

        pencilLabel = view.findViewById(ViewIds4.txtPencil);
        markerLabel = view.findViewById(ViewIds4.txtMarker);
        crayonLabel = view.findViewById(ViewIds4.txtCrayon);
        neonLabel = view.findViewById(ViewIds4.txtNeon);
        triangleLabel = view.findViewById(ViewIds4.txtTriangle);


        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: applyDefaultTints resets all five, then applySelectedTint re-tints the
        // current one; swapping the calls would wipe out the highlight.
        applyDefaultTints();
        applySelectedTint(currentBrushType);

        // Listeners are attached only when all five rows were found; if any row is missing, none
        // of them respond to taps.
        if (pencilLayout != null
                && markerLayout != null
                && crayonLayout != null
                && neonLayout != null
                && triangleLayout != null
        ) {
            pencilLayout.setOnClickListener(this);
            markerLayout.setOnClickListener(this);
            crayonLayout.setOnClickListener(this);
            neonLayout.setOnClickListener(this);
            triangleLayout.setOnClickListener(this);
        }

    }


    @Override
    public final void onClick(View v) {

        // After onDetach or onDestroy clear brushListener, taps fall through here and change
        // nothing.
        if (brushListener != null) {
            int id = v.getId();
            if (id == ViewIds4.layPencil) {

                logBrushClick("pencil");

                // Throws ClassCastException if the listener is any other implementation of
                // BrushSizeListener.
                DrawingEditorFragment host = (DrawingEditorFragment) brushListener;
                DrawingView iv = host.drawingView;
                // The host and its view are updated only when the drawing view exists; the local
                // selection and tints change either way. For example, a marker tap sets
                // host.currentBrushType and the view to 2, then all icons go to default and the
                // marker is tinted.
                if (iv != null) {
                    host.currentBrushType = 1;
                    iv.setCurrentBrushType(1);
                }
                currentBrushType = 1;
                applyDefaultTints();
                applySelectedTint(currentBrushType);


            } else if (id == ViewIds4.layMarker) {
                logBrushClick("marker");
                DrawingEditorFragment host = (DrawingEditorFragment) brushListener;
                DrawingView iv = host.drawingView;
                if (iv != null) {
                    host.currentBrushType = 2;
                    iv.setCurrentBrushType(2);
                }
                currentBrushType = 2;
                applyDefaultTints();
                applySelectedTint(currentBrushType);


            } else if (id == ViewIds4.layCrayon) {
                logBrushClick("crayon");
                DrawingEditorFragment host = (DrawingEditorFragment) brushListener;
                DrawingView iv = host.drawingView;
                if (iv != null) {
                    host.currentBrushType = 4;
                    iv.setCurrentBrushType(4);
                }
                currentBrushType = 4;
                applyDefaultTints();
                applySelectedTint(currentBrushType);
            } else if (id == ViewIds4.layNeon) {

                logBrushClick("neon");
                DrawingEditorFragment host = (DrawingEditorFragment) brushListener;
                DrawingView iv = host.drawingView;
                if (iv != null) {
                    host.currentBrushType = 8;
                    iv.setCurrentBrushType(8);
                }
                currentBrushType = 8;
                applyDefaultTints();
                applySelectedTint(currentBrushType);
            } else if (id == ViewIds4.layTriangle) {

                logBrushClick("triangle");
                DrawingEditorFragment host = (DrawingEditorFragment) brushListener;
                DrawingView iv = host.drawingView;
                if (iv != null) {
                    host.currentBrushType = 16;
                    iv.setCurrentBrushType(16);
                }
                currentBrushType = 16;
                applyDefaultTints();
                applySelectedTint(currentBrushType);
            }
        }


    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (brushListener != null) {
            brushListener = null;
        }
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // Each row is unhooked from this fragment and emptied before its reference is dropped, so
        // no view keeps calling back into a fragment whose view is gone.
        if (pencilLayout != null) {
            pencilLayout.setOnClickListener(null);
            pencilLayout.removeAllViews();
            pencilLayout = null;
        }
        if (markerLayout != null) {
            markerLayout.setOnClickListener(null);
            markerLayout.removeAllViews();
            markerLayout = null;
        }
        if (crayonLayout != null) {
            crayonLayout.setOnClickListener(null);
            crayonLayout.removeAllViews();
            crayonLayout = null;
        }
        if (neonLayout != null) {
            neonLayout.setOnClickListener(null);
            neonLayout.removeAllViews();
            neonLayout = null;
        }
        if (triangleLayout != null) {
            triangleLayout.setOnClickListener(null);
            triangleLayout.removeAllViews();
            triangleLayout = null;
        }

        // Clearing the filters removes the SRC_IN tints applied by the tint methods.
        if (pencilIcon != null) {
            pencilIcon.clearColorFilter();
            pencilIcon = null;
        }
        if (markerIcon != null) {
            markerIcon.clearColorFilter();
            markerIcon = null;
        }
        if (crayonIcon != null) {
            crayonIcon.clearColorFilter();
            crayonIcon = null;
        }
        if (neonIcon != null) {
            neonIcon.clearColorFilter();
            neonIcon = null;
        }
        if (triangleIcon != null) {
            triangleIcon.clearColorFilter();
            triangleIcon = null;
        }

        // With the labels and icons null, both tint methods return early until onCreateView looks
        // them up again.
        if (pencilLabel != null) pencilLabel = null;
        if (markerLabel != null) markerLabel = null;
        if (crayonLabel != null) crayonLabel = null;
        if (neonLabel != null) neonLabel = null;
        if (triangleLabel != null) triangleLabel = null;
    }

    @Override
    public final void onDestroy() {
        // Repeats the clearing done in onDetach, so the fields are null whichever of the two
        // callbacks runs last.
        super.onDestroy();
        if (brushListener != null) {
            brushListener = null;
        }
        if (activity != null) {
            activity = null;
        }
    }

    /**
     * Returns without tinting anything if any one of the ten icon or label views is null, so it is
     * a no-op before onCreateView and after onDestroyView.
     */
    public final void applyDefaultTints() {

        if (pencilIcon == null
                || pencilLabel == null
                || markerIcon == null
                || markerLabel == null
                || crayonIcon == null
                || crayonLabel == null
                || neonIcon == null
                || neonLabel == null
                || triangleIcon == null
                || triangleLabel == null
        ) return;
        // SRC_IN keeps the icon's shape and alpha but replaces its color with the filter color.
        pencilIcon.setColorFilter(defaultIconColor, PorterDuff.Mode.SRC_IN);
        markerIcon.setColorFilter(defaultIconColor, PorterDuff.Mode.SRC_IN);
        crayonIcon.setColorFilter(defaultIconColor, PorterDuff.Mode.SRC_IN);
        neonIcon.setColorFilter(defaultIconColor, PorterDuff.Mode.SRC_IN);
        triangleIcon.setColorFilter(defaultIconColor, PorterDuff.Mode.SRC_IN);

        pencilLabel.setTextColor(defaultTextColor);
        markerLabel.setTextColor(defaultTextColor);
        crayonLabel.setTextColor(defaultTextColor);
        neonLabel.setTextColor(defaultTextColor);
        triangleLabel.setTextColor(defaultTextColor);

    }

    /**
     * Tints only the choice whose code matches type; it does not reset the others, so callers run
     * applyDefaultTints first.
     */
    public final void applySelectedTint(int type) {

        if (pencilIcon == null
                || pencilLabel == null
                || markerIcon == null
                || markerLabel == null
                || crayonIcon == null
                || crayonLabel == null
                || neonIcon == null
                || neonLabel == null
                || triangleIcon == null
                || triangleLabel == null
        ) return;


        // A code outside 1, 2, 4, 8 and 16 matches no case, leaving every choice in its default
        // colors; for example, 3 highlights nothing.
        switch (type) {
            case 1:
                pencilIcon.setColorFilter(selectedIconColor, PorterDuff.Mode.SRC_IN);
                pencilLabel.setTextColor(selectedTextColor);
                break;

            case 2:
                markerIcon.setColorFilter(selectedIconColor, PorterDuff.Mode.SRC_IN);
                markerLabel.setTextColor(selectedTextColor);
                break;

            case 4:
                crayonIcon.setColorFilter(selectedIconColor, PorterDuff.Mode.SRC_IN);
                crayonLabel.setTextColor(selectedTextColor);
                break;

            case 8:
                neonIcon.setColorFilter(selectedIconColor, PorterDuff.Mode.SRC_IN);
                neonLabel.setTextColor(selectedTextColor);
                break;

            case 16:
                triangleIcon.setColorFilter(selectedIconColor, PorterDuff.Mode.SRC_IN);
                triangleLabel.setTextColor(selectedTextColor);
                break;
        }

    }

    /**
     * A non-empty brushName is stored under the key name; an empty one leaves that key out, while
     * click_from is set in both cases.
     */
    public final void logBrushClick(String brushName) {
        Bundle bundle = new Bundle();
        if (!brushName.isEmpty()) {
            bundle.putString("name", brushName);
        }
        bundle.putString("click_from", "draw_menu_brushes");
    }


}
