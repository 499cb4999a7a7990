/*
 * Fragment that edits a rotation angle with a seek bar and two step buttons. The bar's progress is
 * twice a position in [0, 360], where position 180 means angle 0. Every change is reported to the
 * listener through onStickerRotationChanged with code 3, followed by onStopped when a drag or a
 * step ends. onCreateView finds the views, onViewCreated attaches the listeners, and onDestroyView
 * clears them. refreshDisplay reads EditorDefaults.textOrPictogramAngle back into the text.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class StickerRotationFragment3 extends ProgressFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
   public ImageView antiClockWiseButton;
   public ImageView clockWiseButton;
   /**
    * May be null; when it is, no angle change and no stop is reported.
    */
   public PlayerListener listener;
   public SeekBar seekBar;
   public TextView valueText;

   // Maps an angle in [-180, 180] to a position in [0, 360]; anything else maps to the middle.
   public static float progressFromAngle(float angle) {
      // For example, 90 gives 270 and -90 gives 90. A value in (-1, 1) such as 0.5 falls through
      // to 180.
      if (angle >= 1.0F && angle <= 180.0F) {
         return angle + 180.0F;
      } else {
         return angle <= -1.0F && angle >= -180.0F ? 180.0F - Math.abs(angle) : 180.0F;
      }
   }

   /**
    * Inverse of the doubled mapping: it halves the progress, rounds it to a whole position, and
    * measures the angle from position 180. Progress 540 gives position 270 and angle 90, and
    * progress 180 gives position 90 and angle -90. Progress 360 gives position 180, which matches
    * no branch and so returns 0.
    */
   public static float angleFromProgress(float progress) {
      float position = (float)Math.round(progress / 2.0F);
      if (position >= 181.0F && position <= 359.0F) {
         return Math.abs(180.0F - position);
      } else if (position >= 1.0F && position <= 179.0F) {
         return 0.0F - (180.0F - position);
      } else if (position == 0.0F) {
         return -180.0F;
      } else {
         return position == 360.0F ? 180.0F : 0.0F;
      }
   }

   /**
    * Does nothing unless the activity is valid. Any exception is printed and swallowed, so a
    * refresh never throws to its caller.
    */
   public final void refreshDisplay() {
      try {
         if (!AppUtils.isContextValid(this.activity)) {
            return;
         }

         if (this.seekBar != null) {
            // View.post queues the DelayedAction on the UI thread, so it runs after the current
            // work rather than at once.
            this.seekBar.post(new DelayedAction(this, 12));
         }

         float angleZ = EditorDefaults.textOrPictogramAngle;
         TextView textView = this.valueText;
         if (textView != null) {
            // Shows the stored angle rounded, so 44.6 shows 45. The text is not derived from the
            // bar's progress.
            textView.setText(String.valueOf(Math.round(angleZ)));
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onClick(View v) {
      int id = v.getId();
      if (id != R.id.btnAntiClockWiseRotate) {
         if (id != R.id.btnCancel) {
            if (id == R.id.btnClockWiseRotate) {
               // Skipped when the bar is at its maximum, so a step cannot go past the top end.
               if (this.valueText != null && this.seekBar != null && this.seekBar.getProgress() != this.seekBar.getMax()) {
                  ViewMathUtils.incrementProgress(this.seekBar, 2);
                  if (this.listener != null) {
                     this.seekBar.getProgress();
                     this.listener.onStickerRotationChanged(angleFromProgress(this.seekBar.getProgress()), 3);
                  }

                  ViewMathUtils.showScaledProgress(this.seekBar, 360, 2, this.valueText);
                  // Called directly so that a button step ends with the same onStopped
                  // notification as a finished drag.
                  this.onStopTrackingTouch(this.seekBar);
                  this.seekBar.getProgress();
               }
            }
         } else {
            // Pops this fragment's manager only when it has back-stack entries. Otherwise nothing
            // is popped, and any error is printed.
            try {
               FragmentManager fragmentManager = this.getFragmentManager();
               if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                  fragmentManager.popBackStackImmediate();
               } else {
                  this.getChildFragmentManager().getBackStackEntryCount();
               }
            } catch (Throwable e) {
               e.printStackTrace();
            }
         }
      } else if (this.valueText != null && this.seekBar != null && this.seekBar.getProgress() != 0) {
         ViewMathUtils.decrementProgress(this.seekBar, 2);
         ViewMathUtils.showScaledProgress(this.seekBar, 360, 2, this.valueText);
         if (this.listener != null) {
            this.seekBar.getProgress();
            this.listener.onStickerRotationChanged(angleFromProgress(this.seekBar.getProgress()), 3);
         }

         this.onStopTrackingTouch(this.seekBar);
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.sticker_z_rotation_fragment, container, false);

      // If a lookup or cast fails, the error is printed and the view is still returned. Fields not
      // yet found stay null, and the later null checks skip them.
      try {
         this.antiClockWiseButton = (ImageView)v.findViewById(R.id.btnAntiClockWiseRotate);
         this.clockWiseButton = (ImageView)v.findViewById(R.id.btnClockWiseRotate);
         this.valueText = (TextView)v.findViewById(R.id.txtValue);
         this.seekBar = (SeekBar)v.findViewById(R.id.uiControl);
         // The bar holds twice the position: textOrPictogramAngle 45 gives position 225 and progress 450.
         this.seekBar.setProgress(Math.round(progressFromAngle(EditorDefaults.textOrPictogramAngle) * 2.0F));
      } catch (Throwable e) {
         e.printStackTrace();
      }

      return v;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Detaches the listeners and drops the view references. The null checks elsewhere then skip
      // work until the view is created again.
      if (this.seekBar != null) {
         this.seekBar.setOnSeekBarChangeListener(null);
         this.seekBar = null;
      }

      if (this.clockWiseButton != null) {
         this.clockWiseButton.setOnTouchListener(null);
         this.clockWiseButton = null;
      }

      if (this.antiClockWiseButton != null) {
         this.antiClockWiseButton.setOnTouchListener(null);
         this.antiClockWiseButton = null;
      }

      if (this.valueText != null) {
         this.valueText = null;
      }
   }

   @Override
   public final void onDetach() {
      super.onDetach();
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Only user drags are handled. The setProgress snap below arrives back here with fromUser
      // false, so it is ignored and cannot loop.
      if (fromUser && this.listener != null && this.valueText != null) {
         // Snap to the zero angle near the middle of the bar.
         if (seekBar.getProgress() >= 350 && seekBar.getProgress() <= 370) {
            // For example, progress 355 becomes 360, which angleFromProgress turns into 0.
            seekBar.setProgress(360);
         }

         this.listener.onStickerRotationChanged(angleFromProgress(seekBar.getProgress()), 3);
         seekBar.getProgress();
         ViewMathUtils.showScaledProgress(seekBar, 360, 2, this.valueText);
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      if (this.listener != null) {
         this.listener.onStopped();
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Click handling is attached only when both buttons were found.
      if (this.antiClockWiseButton != null && this.clockWiseButton != null) {
         this.antiClockWiseButton.setOnClickListener(this);
         this.clockWiseButton.setOnClickListener(this);
      }

      if (this.seekBar != null) {
         this.seekBar.setOnSeekBarChangeListener(this);
      }

      refreshDisplay();
   }

   @Override
   public final void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      // Refreshes on each return to view so the text shows the current textOrPictogramAngle.
      if (isVisibleToUser) {
         refreshDisplay();
      }
   }
}
