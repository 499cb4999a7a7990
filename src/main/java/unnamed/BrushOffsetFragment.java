/*
 * Fragment that shows a seek bar and a value label for the drawing brush offset, with zoom-in and
 * zoom-out buttons that step the bar by one. Every bar change goes through onProgressChanged,
 * which lifts the progress to ErrorLogger.normalizeOffset when it is lower, updates the label,
 * writes the offset into the DrawingEditorFragment held as listener and into its DrawingView, and
 * logs an event. Views are looked up in onCreateView, wired in onViewCreated and released in
 * onDestroyView, and the listener is dropped in onDestroy and onDetach.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public class BrushOffsetFragment extends ProgressDialogFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
   /**
    * The seek bar is looked up in onCreateView only when this equals 1; the constructor sets it to
    * -1.
    */
   public int pendingAction;
   public BrushSizeListener listener;
   public SeekBar seekBar;
   public TextView valueText;
   /**
    * Offset shown by the label and seek bar; starts at 35.
    */
   public int offsetValue;
   public DrawingImageCallbacks imageCallbacks;
   public MaterialButton zoomOutButton;
   public MaterialButton zoomInButton;
   // Button that caused the last change: zoomInAction, 0 for zoom out, -1 for none
   public int zoomAction;
   public final int zoomInAction;

   public BrushOffsetFragment() {
      float baseValue = DrawingDefaults.baseValue;
      this.offsetValue = 35;
      this.pendingAction = -1;
      this.imageCallbacks = null;
      this.zoomAction = -1;
      this.zoomInAction = 1;
   }

   public final void refreshValueText() {
      if (this.valueText != null) {
         this.valueText.setText(String.valueOf(this.offsetValue));
         if (this.seekBar != null) {
            // The change listener is detached while progress is set, because setProgress reports
            // to onProgressChanged, which would push the offset to the drawing view and log an
            // event; it is reattached right after.
            this.seekBar.setOnSeekBarChangeListener(null);
            this.seekBar.setProgress(this.offsetValue);
            this.seekBar.setOnSeekBarChangeListener(this);
         }
      }

   }

   public void onClick(View view) {
      int id = view.getId();
      if (id == ViewIds4.btnZoomIn) {
         // zoomAction is set before the step so that onProgressChanged can tell which button
         // caused the change.
         this.zoomAction = this.zoomInAction;
         if (this.seekBar != null) {
            ViewMathUtils.incrementProgress(this.seekBar, 1);
         }
      } else if (id == ViewIds4.btnZoomOut) {
         this.zoomAction = 0;
         if (this.seekBar != null) {
            ViewMathUtils.decrementProgress(this.seekBar, 1);
         }
      }
   }

   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // onProgressChanged logs only when these callbacks, taken from the ShapeSettings singleton,
      // are non-null.
      this.imageCallbacks = ShapeSettings.getInstance().imageCallbacks;
   }

   public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
      View inflate = layoutInflater.inflate(BrushLayoutIds.ob_drawing_brush_offset_control_fragment, viewGroup, false);
      this.valueText = (TextView)inflate.findViewById(ViewIds4.txtValue);
      this.zoomInButton = (MaterialButton)inflate.findViewById(ViewIds4.btnZoomIn);
      this.zoomOutButton = (MaterialButton)inflate.findViewById(ViewIds4.btnZoomOut);
      // Unless pendingAction is 1, seekBar stays null, so the bar gets no listener or thumb and
      // the zoom buttons change nothing.
      if (this.pendingAction == 1) {
         this.seekBar = (SeekBar)inflate.findViewById(ViewIds4.brushOffsetControl);
         if (this.seekBar != null) {
            this.seekBar.setProgress(this.offsetValue);
         }

         if (this.valueText != null) {
            this.valueText.setText(String.valueOf(this.offsetValue));
         }
      }

      this.refreshValueText();
      return inflate;
   }

   public void onDestroy() {
      super.onDestroy();
      if (this.listener != null) {
         this.listener = null;
      }

   }

   public void onDestroyView() {
      super.onDestroyView();
      // Listeners and view references are cleared so the fragment keeps no views once its view
      // hierarchy is destroyed.
      if (this.seekBar != null) {
         this.seekBar.setOnSeekBarChangeListener(null);
         this.seekBar = null;
      }

      if (this.valueText != null) {
         this.valueText = null;
      }

      if (this.zoomOutButton != null) {
         this.zoomOutButton.setOnClickListener(null);
         this.zoomOutButton = null;
      }

      if (this.zoomInButton != null) {
         this.zoomInButton.setOnClickListener(null);
         this.zoomInButton = null;
      }

   }

   public void onDetach() {
      super.onDetach();
      if (this.listener != null) {
         this.listener = null;
      }

   }

   public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
      // When the raw progress is below its normalized value, the bar is moved up to it; that
      // setProgress call re-enters this method with the new progress.
      if (seekBar != null && seekBar.getProgress()< ErrorLogger.normalizeOffset(seekBar.getProgress())) {
         seekBar.setProgress(ErrorLogger.normalizeOffset(seekBar.getProgress()));
      }

      if (this.valueText != null) {
         this.valueText.setText(String.valueOf(ErrorLogger.normalizeOffset(i)));
      }

      if (this.listener != null && seekBar != null) {
         int offset = ErrorLogger.normalizeOffset(seekBar.getProgress());
         // Assumes the listener is a DrawingEditorFragment; any other implementation makes this
         // cast throw.
         DrawingEditorFragment drawingFragment = (DrawingEditorFragment) this.listener;
         DrawingView drawingView = drawingFragment.drawingView;
         if (drawingView != null) {
            // The fragment's stored offset and the view are both updated only when the drawing
            // view exists.
            drawingFragment.brushOffset = offset;
            drawingView.setBrushOffset(offset);
         }
      }

      if (this.imageCallbacks != null) {
         // Each branch logs the same event; a change caused by a button also resets zoomAction to
         // -1, so later drags count as caused by no button.
         if (this.zoomAction == this.zoomInAction) {
            Logger.logEvent("draw_menu_offset");
            this.zoomAction = -1;
         } else if (this.zoomAction == 0) {
            Logger.logEvent("draw_menu_offset");
            this.zoomAction = -1;
         } else {
            Logger.logEvent("draw_menu_offset");
         }
      }

   }

   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   public void onStopTrackingTouch(SeekBar seekBar) {
   }

   public void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      if (this.zoomInButton != null && this.zoomOutButton != null) {
         this.zoomInButton.setOnClickListener(this);
         this.zoomOutButton.setOnClickListener(this);
      }

      // The custom thumb is set only when the activity context is usable and the fragment is
      // added.
      if (this.seekBar != null && AppUtils.isContextUsable(this.activity) && this.isAdded()) {
         this.seekBar.setThumb(ColorUtils2.getDrawable(this.activity, DrawableResources4.ob_drawing_seekbar_thumb));
      }

      if (this.seekBar != null) {
         this.seekBar.setOnSeekBarChangeListener(this);
      }
   }
}
