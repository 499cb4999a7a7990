/*
 * Runs one of ten layout reactions each time the view tree finishes a layout pass. The type code
 * chooses the reaction, and the target object is cast to the class that case needs. Cases 0, 3 and
 * 7 remove themselves on their first call, and cases 4, 6 and 8 remove themselves only once their
 * condition holds. Cases 1, 2 and the default stay registered and re-check their anchor on every
 * pass, so their popups follow it or close.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.view.sticker.CustomImageView;

import java.util.ArrayList;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {

   /**
    * Selects the switch branch; any value other than 0 to 8 falls to the default
    * LayoutListenerHolder branch.
    */
   public final int type;
   /**
    * Must be an instance of the class the chosen type casts to, otherwise onGlobalLayout throws
    * ClassCastException on the first layout pass.
    */
   public final Object target;

   public GlobalLayoutDispatcher(Object target, final int i) {
      super();
      this.type = i;
      this.target = target;
   }

   @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
   public final void onGlobalLayout() {
      Object target = this.target;
      switch (this.type) {
         case 0: {
            CustomSpinner spinnerView = (CustomSpinner) target;
            // Resizes the dropdown only while its popup is closed; the listener is removed either
            // way.
            if (!spinnerView.getInternalPopup().isShowing()) {
               int textDirection = spinnerView.getTextDirection();
               int textAlignment = spinnerView.getTextAlignment();
               spinnerView.dropdownPopup.setSize(textDirection, textAlignment);
            }
            ViewTreeObserver viewTreeObserverA = spinnerView.getViewTreeObserver();
            if (viewTreeObserverA != null) {
               viewTreeObserverA.removeOnGlobalLayoutListener(this);
            }
            return;
         }
         case 1: {
            SpinnerPopupWindow spinnerPopupWindow = (SpinnerPopupWindow) target;
            View view = spinnerPopupWindow.spinner;
            // getGlobalVisibleRect fills tempPadding and returns false when the spinner is fully
            // clipped or off screen, and in that case the popup is dismissed.
            if (view.isAttachedToWindow() && view.getGlobalVisibleRect(spinnerPopupWindow.tempPadding)) {
               // The position is recomputed before show, so the popup lands at the spinner's new
               // place after this layout pass.
               spinnerPopupWindow.updateDropDownPosition();
               spinnerPopupWindow.show();
            } else {
               spinnerPopupWindow.dismiss();
            }
            return;
         }
         case 2: {
            ScrollListenerHolder scrollListenerHolder = (ScrollListenerHolder) target;
            if (scrollListenerHolder.isAttached()) {
               ArrayList entries = scrollListenerHolder.entries;
               // Only the first entry's modal flag is checked, and it stands for the whole list.
               if (entries.size() > 0 && !((Triplet) entries.get(0)).popup.modal) {
                  View anchorView = scrollListenerHolder.anchorView;
                  // While the anchor is still shown, every entry's popup is shown again so each
                  // one follows the anchor; once the anchor is gone or hidden, the whole holder is
                  // dismissed.
                  if (anchorView != null && anchorView.isShown()) {
                     for (Triplet triplet : (ArrayList<Triplet>) entries) {
                        triplet.popup.show();
                     }
                  } else {
                     scrollListenerHolder.dismiss();
                  }
               }
            }
            return;
         }
         case 3: {
            CustomImageView customImageView = (CustomImageView) target;
            // Removed before the requestLayout calls below, so the layout pass those calls trigger
            // does not run this fitting again.
            customImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // viewWidth and viewHeight are the target area; the branch picks which side of the
            // view is stretched to it, and rotation is reset to 0 in all four branches.
            if (customImageView.viewHeight > customImageView.viewWidth) {
               if (customImageView.getWidth() < customImageView.getHeight()) {
                  // Integer division gives the width at full height, e.g. viewWidth 1080,
                  // viewHeight 1920 and a view of 500 by 1000 give (int)(1920*500)/1000 = 960, so
                  // X = (1080-960)/2 = 60 centres it horizontally.
                  int height = (int) (customImageView.viewHeight * customImageView.getWidth()) / customImageView.getHeight();
                  customImageView.getLayoutParams().height = (int) customImageView.viewHeight;
                  customImageView.requestLayout();
                  customImageView.setX((customImageView.viewWidth - height) / 2.0f);
                  customImageView.setY(0.0f);
                  customImageView.setRotation(0.0f);
               } else {
                  // Height at the current aspect ratio once the width becomes viewWidth, used to
                  // centre vertically, e.g. area 1080 by 1920 and view 1000 by 500 give
                  // 1080*500/1000 = 540 and Y = (1920-540)/2 = 690.
                  int width = (int) (customImageView.viewWidth * customImageView.getHeight()) / customImageView.getWidth();
                  customImageView.getLayoutParams().width = (int) customImageView.viewWidth;
                  customImageView.requestLayout();
                  float offset = customImageView.viewHeight - width;
                  customImageView.setX(0.0f);
                  customImageView.setY(offset / 2.0f);
                  customImageView.setRotation(0.0f);
               }
            } else if (customImageView.getWidth() > customImageView.getHeight()) {
               // Same vertical centring as the branch above, for an area that is not taller than
               // it is wide.
               int width2 = (int) (customImageView.viewWidth * customImageView.getHeight()) / customImageView.getWidth();
               customImageView.getLayoutParams().width = (int) customImageView.viewWidth;
               customImageView.requestLayout();
               float offset2 = customImageView.viewHeight - width2;
               customImageView.setX(0.0f);
               customImageView.setY(offset2 / 2.0f);
               customImageView.setRotation(0.0f);
            } else {
               // Same horizontal centring as the first branch; a square view lands here, because
               // the test above needs the width to be strictly greater than the height.
               int height2 = (int) (customImageView.viewHeight * customImageView.getWidth()) / customImageView.getHeight();
               customImageView.getLayoutParams().height = (int) customImageView.viewHeight;
               customImageView.requestLayout();
               customImageView.setX((customImageView.viewWidth - height2) / 2.0f);
               customImageView.setY(0.0f);
               customImageView.setRotation(0.0f);
            }
            return;
         }
         case 4: {
            ObCShapeMainActivity obCShapeMainActivity = (ObCShapeMainActivity) target;
            // -1 marks a size not yet measured; the backImage size is copied once, and only then
            // is the listener removed.
            if (obCShapeMainActivity.viewWidth == -1 || obCShapeMainActivity.viewHeight == -1) {
               obCShapeMainActivity.viewWidth = obCShapeMainActivity.backImage.getWidth();
               obCShapeMainActivity.viewHeight = obCShapeMainActivity.backImage.getHeight();
               obCShapeMainActivity.backImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            return;
         }
         case 5: {
            Rect rect = new Rect();
            View view = (View) target;
            // The listener is never removed here, so this measurement repeats on every layout pass
            // of the target's tree.
            view.getWindowVisibleDisplayFrame(rect);
            view.getRootView().getHeight();
            return;
         }
         case 6: {
            DrawingView drawingView = (DrawingView) target;
            // Waits for a laid-out size, because Bitmap.createBitmap rejects a zero width or
            // height; the listener stays registered until then.
            if (drawingView.getWidth() > 0 && drawingView.getHeight() > 0) {
               int width = drawingView.getWidth();
               int height = drawingView.getHeight();
               // Three same-size ARGB_8888 bitmaps, each bound to its own canvas, at 4 bytes per
               // pixel: a 1080 by 1920 view costs 8,294,400 bytes per bitmap, about 25 MB
               // together.
               Bitmap.Config config = Bitmap.Config.ARGB_8888;
               drawingView.backgroundBitmap = Bitmap.createBitmap(width, height, config);
               drawingView.drawCanvas = new Canvas();
               drawingView.drawCanvas.setBitmap(drawingView.backgroundBitmap);
               drawingView.layerBitmap = Bitmap.createBitmap(drawingView.getWidth(), drawingView.getHeight(), config);
               drawingView.previewCanvas = new Canvas();
               drawingView.previewCanvas.setBitmap(drawingView.layerBitmap);
               drawingView.overlayBitmap = Bitmap.createBitmap(drawingView.getWidth(), drawingView.getHeight(), config);
               drawingView.tempCanvas = new Canvas();
               drawingView.tempCanvas.setBitmap(drawingView.overlayBitmap);
               drawingView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
            return;
         }
         case 7: {
            TapTargetView tapTargetView = (TapTargetView) target;
            // Removed first, so this placement runs once per registration.
            tapTargetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int[] location = new int[2];
            View targetView = tapTargetView.targetView;
            targetView.getLocationOnScreen(location);
            // The bounds come from getX and getY, which are relative to the target's parent.
            tapTargetView.targetBounds = new RectF(targetView.getX(), targetView.getY(), targetView.getX() + targetView.getWidth(), targetView.getY() + targetView.getHeight());
            // In any orientation other than portrait, the bounds are shifted left by the status
            // bar height.
            if (tapTargetView.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
               tapTargetView.targetBounds.offset(-tapTargetView.getStatusBarHeight(), 0.0f);
            }
            int paddingLeft = tapTargetView.getPaddingLeft();
            int paddingTop = tapTargetView.getPaddingTop();
            int width = tapTargetView.getWidth();
            int paddingRight = tapTargetView.getPaddingRight();
            int height = tapTargetView.getHeight();
            int paddingBottom = tapTargetView.getPaddingBottom();
            Rect bounds = tapTargetView.boundsRect;
            bounds.set(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom);
            // The tooltip goes below when the target's top plus radius lies in the upper half of
            // this view, e.g. height 1600, top 500 and radius 80 give 580 <= 800, so it goes
            // below.
            boolean below = !(tapTargetView.targetBounds.top + tapTargetView.targetRadius > tapTargetView.getHeight() / 2.0f);
            tapTargetView.drawBelow = below;
            // verticalOffset keeps its sign when drawing below and is negated when drawing above.
            tapTargetView.verticalOffset = (int) (below ? tapTargetView.verticalOffset : -tapTargetView.verticalOffset);
            AlignmentMode alignmentMode = tapTargetView.alignmentMode;
            View tooltipView = tapTargetView.tooltipView;
            int tooltipX;
            // Centre mode centres the tooltip on the target; any other mode right-aligns it to the
            // target's right edge.
            if (alignmentMode == AlignmentMode.center) {
               tooltipX = (int) (tapTargetView.targetBounds.left - tooltipView.getWidth() / 2 + targetView.getWidth() / 2);
            } else {
               tooltipX = (int) tapTargetView.targetBounds.right - tooltipView.getWidth();
            }
            // X is then clamped in order: pulled left by the navigation bar in non-portrait when
            // it passes the padded right edge, pulled back inside the view width, then raised to
            // at least 0. Example: view width 1000, tooltip 300, centre mode, target left 850 and
            // width 100 give 750, and 750+300 > 1000 clamps it to 700 in portrait.
            if (tapTargetView.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT && tooltipView.getWidth() + tooltipX > bounds.right) {
               tooltipX -= tapTargetView.getNavigationBarSize();
            }
            if (tooltipView.getWidth() + tooltipX > tapTargetView.getWidth()) {
               tooltipX = tapTargetView.getWidth() - tooltipView.getWidth();
            }
            if (tooltipX < 0) {
               tooltipX = 0;
            }
            // Same test as the drawBelow decision above; the 15 moves the tooltip 15 units toward
            // the target in both branches, added when above and subtracted when below.
            if (tapTargetView.targetBounds.top + tapTargetView.targetRadius > tapTargetView.getHeight() / 2.0f) {
               tapTargetView.drawBelow = false;
               tapTargetView.tooltipY = (int) (tapTargetView.targetBounds.top - tooltipView.getHeight() - tapTargetView.targetRadius - tapTargetView.extraOffset + 15.0f);
            } else {
               tapTargetView.drawBelow = true;
               tapTargetView.tooltipY = (int) (tapTargetView.targetBounds.top + targetView.getHeight() + tapTargetView.targetRadius + tapTargetView.extraOffset - 15.0f);
            }
            // Clamped at 0, so a tooltip placed above a target near the top starts at the view's
            // top edge.
            if (tapTargetView.tooltipY < 0) {
               tapTargetView.tooltipY = 0;
            }
            TapTargetView.positionTooltip(tapTargetView, new Point(tooltipX, tapTargetView.tooltipY));
            boolean drawBelow = tapTargetView.drawBelow;
            // The reveal runs between the target edge facing the tooltip plus the offset, and a
            // point built from tooltipY, the radius and the offset with the opposite sign.
            float edgeY = drawBelow ? tapTargetView.targetBounds.bottom : tapTargetView.targetBounds.top;
            float verticalOffset = tapTargetView.verticalOffset;
            tapTargetView.revealEnd = edgeY + verticalOffset;
            tapTargetView.revealStart = tapTargetView.tooltipY + tapTargetView.targetRadius + (drawBelow ? -verticalOffset : verticalOffset);
            // With skipAnimation set, the positions are stored but no animator starts.
            if (!tapTargetView.skipAnimation) {
               ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, tapTargetView.revealMaxRadius);
               valueAnimatorOfFloat.addUpdateListener(new ViewAnimatorListener(tapTargetView, valueAnimatorOfFloat, 0));
               ValueAnimator revealAnimator = ValueAnimator.ofFloat(tapTargetView.revealStart, tapTargetView.revealEnd);
               revealAnimator.addUpdateListener(new ViewAnimatorListener(tapTargetView, revealAnimator, 1));
               // The radius animator is never started here; it is only handed to the
               // AnimationListenerAdapter attached to this zero-duration animator.
               revealAnimator.setDuration(0L);
               revealAnimator.start();
               revealAnimator.addListener(new AnimationListenerAdapter(1, tapTargetView, valueAnimatorOfFloat));
            }
            return;
         }
         case 8: {
            ColorEditor colorEditor = (ColorEditor) target;
            // Does nothing, and stays registered, until pendingUpdate is set.
            if (colorEditor.pendingUpdate) {
               int defaultValue = ColorEditor.defaultValue;
               // The color is applied only if hexInput passes isValidColor and a picker exists.
               if (ErrorLogger.isValidColor(colorEditor.hexInput) && colorEditor.colorPicker != null) {
                  int color = colorEditor.currentColor;
                  // When currentColor is 9999, the first colorStrings entry is parsed in its place
                  // if the list is non-empty and an adapter exists; otherwise 9999 itself is used.
                  if (color == 9999) {
                     ArrayList colorStrings = colorEditor.colorStrings;
                     if (colorStrings != null && colorStrings.size() > 0 && colorEditor.adapter != null) {
                        color = Color.parseColor((String) colorStrings.get(0));
                     }
                  } else if (colorEditor.ignoreAlpha) {
                     // Forces full opacity, e.g. 0x80FF0000 becomes 0xFFFF0000.
                     color = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
                  }
                  View previewView = colorEditor.previewView;
                  if (previewView != null) {
                     previewView.setBackgroundColor(color);
                  }
                  boolean selected;
                  if (colorEditor.adapter != null) {
                     String strFormatHex = ErrorLogger.formatHex(Integer.toHexString(color));
                     TabAdapter2 tabAdapter = colorEditor.adapter;
                     String normalizedHex = ErrorLogger.normalizeKey(strFormatHex).toUpperCase();
                     // selectedIndex becomes -1 when the uppercased hex is not in hexValues; only
                     // a match updates hexValue and selectedPosition and scrolls the list.
                     int iIndexOf = tabAdapter.hexValues.indexOf(normalizedHex);
                     tabAdapter.selectedIndex = iIndexOf;
                     if (iIndexOf >= 0) {
                        colorEditor.hexValue = Integer.toHexString(color);
                        colorEditor.selectedPosition = iIndexOf;
                        RecyclerView recyclerView = colorEditor.recyclerView;
                        if (recyclerView != null) {
                           recyclerView.smoothScrollToPosition(iIndexOf);
                        }
                        colorEditor.adapter.notifyDataSetChanged();
                        selected = true;
                     } else {
                        selected = false;
                     }
                  } else {
                     selected = false;
                  }
                  // The picker's listener is detached during applyColor and restored afterwards,
                  // so the picker's own change callback does not reach colorEditor during this
                  // update.
                  colorEditor.colorPicker.setOnColorSelectedListener(null);
                  Integer.toHexString(color);
                  colorEditor.applyColor(color, true, selected);
                  colorEditor.colorPicker.setOnColorSelectedListener(colorEditor);
               }
               // Also reached for an invalid hex, so one queued update is consumed per pass
               // whether or not it was applied.
               colorEditor.pendingUpdate = false;
               colorEditor.colorPicker.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            return;
         }
         default: {
            LayoutListenerHolder layoutListenerHolder = (LayoutListenerHolder) target;
            // Skipped while detached or while the dialog is flagged hidden; otherwise the dialog
            // follows its anchor, as the list holder does in case 2.
            if (layoutListenerHolder.isAttached() && !layoutListenerHolder.dialog.hidden) {
               View anchor = layoutListenerHolder.anchor;
               if (anchor != null && anchor.isShown()) {
                  layoutListenerHolder.dialog.show();
               } else {
                  layoutListenerHolder.dismiss();
               }
            }
            return;
         }
      }
   }
}
