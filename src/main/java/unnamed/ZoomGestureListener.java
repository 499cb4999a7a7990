/*
 * Routes pinch, fling, tap and double-tap callbacks from Android's ScaleGestureDetector and
 * GestureDetector to one zoomable FrameLayout, branching on type to treat it as a
 * PreviewZoomLayout or a ZoomLayout with matching logic. A pinch runs onScaleBegin, then onScale
 * for each step, then onScaleEnd, which stores and starts a ZoomSettleRunnable in the layout's
 * zoomAnimator. onFling stores a FlingRunnable in the layout's scrollListener and posts it for
 * animation. onDown reads that shared state: it stops and clears both runnables, so a new touch
 * halts motion left over from the previous gesture.
 */
package unnamed;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import com.ui.activity.FullScreenActivity;
import com.ui.view.zoomview.PreviewZoomLayout;
import com.ui.view.zoomview.ZoomLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ZoomGestureListener
    implements ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener
{
	public ZoomGestureListener(FrameLayout view, int type)
	{
		this.type = type;
		this.view = view;
	}


	// 0 = the view is a PreviewZoomLayout, otherwise a ZoomLayout
	public final int	type;
	/**
	 * Every callback casts this to the class that type selects, so the pair given to the
	 * constructor must match or the casts throw ClassCastException.
	 */
	public final FrameLayout	view;


	private final void onTouchStart(MotionEvent e)
	{
	}

	private final void onTouchEnd(MotionEvent e)
	{
	}


	@Override
	public final boolean onDown(MotionEvent e)
	{
		FrameLayout view = this.view;

		if (this.type == 0)
	{
			PreviewZoomLayout	layout = (PreviewZoomLayout) view;
			layout.getCurrentZoom();
			// Stops parent views from intercepting the rest of this gesture, so a surrounding
			// scroller cannot take over the pan or pinch.
			layout.requestDisallowInterceptTouchEvent(true);
			FlingRunnable	runnable = layout.scrollListener;
			// A new touch halts any running fling. The pan helper's onGestureEnd fires only if the fling had not
			// already ended, so each fling reports its end once.
			if (runnable != null)
			{
				((OverScroller) runnable.scrollerHolder.target).forceFinished(true);
				if (!runnable.ended)
				{
					((PreviewZoomLayout)runnable.view).panHelper.onGestureEnd();
				}
				runnable.ended = true;
				layout.scrollListener = null;
			}
			// Cancels and clears a settle animation left running by the last onScaleEnd; the field
			// is set again only by the next onScaleEnd.
			ZoomSettleRunnable settleRunnable = layout.zoomAnimator;
			if (settleRunnable != null)
			{
				settleRunnable.cancelled = true;
				settleRunnable.stop();
				layout.zoomAnimator = null;
			}
			// Returning false reports the down as unhandled to GestureDetector; the teardown above
			// has already run either way.
			return false;
		}
		else
		{
	int defaultFlag = ZoomLayout.DEFAULT_FLAG;
			boolean flag = false;
			Log.i("ZoomLayout", "SCALE :: onDown:********** "+" "+flag);
			ZoomLayout	zoomLayout = (ZoomLayout) view;
			zoomLayout.getCurrentZoom();
			zoomLayout.requestDisallowInterceptTouchEvent(true);
			// Same teardown as the preview branch, applied to the ZoomLayout's fling and settle
			// runnables.
			FlingRunnable	runnable = zoomLayout.scrollListener;
			if (runnable != null)
			{
				((OverScroller) runnable.scrollerHolder.target).forceFinished(true);
				if (!runnable.ended)
				{
					((ZoomLayout)runnable.view).panHelper.onGestureEnd();
				}
				runnable.ended = true;
				zoomLayout.scrollListener = null;
			}
			ZoomSettleRunnable settleRunnable = zoomLayout.zoomAnimator;
			if (settleRunnable != null)
			{
				settleRunnable.cancelled = true;
				settleRunnable.stop();
				zoomLayout.zoomAnimator = null;
			}
			return false;
		}
	}

	@Override
	public final boolean onDoubleTap(MotionEvent paramMotionEvent)
	{
		
		
			if (type == 0){
			}
		return false;
	}

	@Override
	public final boolean onDoubleTapEvent(MotionEvent event)
	{
		FrameLayout view = this.view;
		String TAG;
		if (this.type == 0)
		{
			// This acts only when the second tap lifts, not on
			// its down or move events.
			if ((0xff & event.getAction()) != MotionEvent.ACTION_UP)
			{
				return false;
			}
			// Each non-null holder resets its activity's zoom layout to scale 1.0; count is read
			// once before the loop, so entries added during it are not visited.
			PreviewZoomLayout	layout = (PreviewZoomLayout)view;
			ArrayList	list = layout.tapListeners;
			if (list != null)
			{
				int count = list.size();
				for (int i = 0; i < count; i++)
				{
					ActivityHolder2	holder = (ActivityHolder2) layout.tapListeners.get(i);
					if (holder != null)
					{
						// A TapDispatcher is built for each holder but its reference is not kept,
						// so any effect comes from its constructor.
						new TapDispatcher(layout, event);
						TAG = FullScreenActivity.TAG;
						// A holder whose activity has no zoomLayout is passed over without error.
						PreviewZoomLayout	zoomLayout = holder.activity.zoomLayout;
						if (zoomLayout != null)
						{
							zoomLayout.setScale(1.0f);
						}
					}
				}
			}
			
		}
		else
		{
			// Masking with 0xff keeps only the action code, so ACTION_UP matches even when pointer
			// index bits are set; this branch then returns without acting.
			if ((0xff & event.getAction()) != MotionEvent.ACTION_UP)
			{
				return false;
			}
			int defaultFlag = ZoomLayout.DEFAULT_FLAG;
			ZoomLayout	zoomLayout = (ZoomLayout) view;
		}
		// The result is false for every type and action.
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		FrameLayout view = this.view;
		if (this.type == 0)
		{
			PreviewZoomLayout	layout = (PreviewZoomLayout) view;
			float scale = layout.getCurrentZoom();
			// A fling starts only when clamping the current zoom to the minZoom..maxZoom range
			// would move it by less than 0.001; otherwise false is returned and nothing is posted.
			float scale_to_ = AppUtils.clamp(layout.minZoom, scale, layout.maxZoom);
			
			if (AppUtils.isFloatNear(scale_to_, scale, 0.001F)) {
				// The runnable is stored in scrollListener before posting so that onDown can find
				// and stop it.
				FlingRunnable runnable = new FlingRunnable(layout, layout.getContext());
				layout.scrollListener = runnable;
				int velX = (int) velocityX;
				int velY = (int) velocityY;
				
				// When the content is wider than the view, x may travel from contentRect.left to
				// content width minus view width; otherwise xMin = xMax = startX and there is no
				// horizontal fling. Example: view left 0, width 1080, content left -500, width
				// 2000 gives xMin -500, xMax 920.
				int startX = Math.round(layout.viewRect.left);
				int xMin = startX;
				int xMax 		= xMin;
				float pRectWidth 	= layout.viewRect.width();
				float aRectWidth 	= layout.contentRect.width();
				if (pRectWidth < aRectWidth){
					xMin = Math.round(layout.contentRect.left);
					xMax = Math.round(layout.contentRect.width() - layout.viewRect.width());
				} 
								
				// Vertical bounds follow the same rule, but yMax is content bottom minus view
				// bottom. Example: view top 0, bottom 1920, content top -400, bottom 2600 gives
				// yMin -400, yMax 680.
				int startY = Math.round(layout.viewRect.top);
				int yMin = startY;
				int yMax = yMin;
				float pRectHeight 	= layout.viewRect.height();
				float aRectHeight 	= layout.contentRect.height();
				if (pRectHeight < aRectHeight) {
					yMin = Math.round(layout.contentRect.top);
					yMax = Math.round(layout.contentRect.bottom - layout.viewRect.bottom);
				}
				
				runnable.lastX = startX;
				runnable.lastY = startY;
				// At both upper limits the runnable is marked ended, with no scroller fling and no
				// onGestureBegin, yet it is still posted below; onDown then skips onGestureEnd
				// because ended is already true.
				if ((startX == xMax) && (startY == yMax))
				{
					runnable.ended = true;
				}
				else
				{
					((OverScroller) runnable.scrollerHolder.target).fling(startX, startY, velX, velY, xMin, xMax, yMin, yMax);
					// Pairs with the onGestureEnd that onDown calls when it interrupts a fling
					// whose ended flag is still false.
					layout.panHelper.onGestureBegin();
				}
				
				WeakHashMap animators = ViewHelper.viewMap;
				// Runs the runnable on the next animation frame; returning true tells
				// GestureDetector the fling was consumed.
				layout.postOnAnimation(layout.scrollListener);
				return true;
			}
			return false;
		} 
		else
		{
			ZoomLayout	zoomLayout = (ZoomLayout) view;
			float scale = zoomLayout.getCurrentZoom();
			float scale_to_ = AppUtils.clamp(zoomLayout.minZoom, scale, zoomLayout.maxZoom);
			// Same range check, bounds and posting as the preview branch, applied to the
			// ZoomLayout.
			if (AppUtils.isFloatNear(scale_to_, scale, 0.001F)) {
				FlingRunnable runnable = new FlingRunnable(zoomLayout, zoomLayout.getContext());
				zoomLayout.scrollListener = runnable;
				int velX = (int) velocityX;
				int velY = (int) velocityY;
				
				int startX = Math.round(zoomLayout.viewRect.left);
				int xMin = startX;
				int xMax 		= xMin;
				float vWidth 	= zoomLayout.viewRect.width();
				float cWidth 	= zoomLayout.contentRect.width();
				if (vWidth < cWidth){
					xMin = Math.round(zoomLayout.contentRect.left);
					xMax = Math.round(zoomLayout.contentRect.width() - zoomLayout.viewRect.width());
				} 
								
				int startY = Math.round(zoomLayout.viewRect.top);
				int yMin = startY;
				int yMax = yMin;
				float vHeight 	= zoomLayout.viewRect.height();
				float cHeight 	= zoomLayout.contentRect.height();
				if (vHeight < cHeight) {
					yMin = Math.round(zoomLayout.contentRect.top);
					yMax = Math.round(zoomLayout.contentRect.bottom - zoomLayout.viewRect.bottom);
				}
				
				runnable.lastX = startX;
				runnable.lastY = startY;
				if ((startX == xMax) && (startY == yMax))
				{
					runnable.ended = true;
				}
				else
				{
					((OverScroller) runnable.scrollerHolder.target).fling(startX, startY, velX, velY, xMin, xMax, yMin, yMax);
					zoomLayout.panHelper.onGestureBegin();
				}
				
				WeakHashMap animators = ViewHelper.viewMap;
				zoomLayout.postOnAnimation(zoomLayout.scrollListener);
				return true;
			}
			return false;
		}
	}

	@Override
	public final void onLongPress(MotionEvent e)
	{
		FrameLayout view = this.view;
		if (this.type == 0)
		{
			PreviewZoomLayout	previewZoomLayout = (PreviewZoomLayout)view;
			if (!previewZoomLayout.scaleDetector.isInProgress()) {
				previewZoomLayout.getClass();
			}
		}
		else
		{
			ZoomLayout	zoomLayout = (ZoomLayout) view;
			if (!zoomLayout.scaleDetector.isInProgress()) {
				zoomLayout.getClass();
			}
		}
	}

	@Override
	public final boolean onScale(ScaleGestureDetector detector)
	{
		FrameLayout	previewZoomLayout = this.view;
		
		if (type == 0)
		{
			PreviewZoomLayout layout = (PreviewZoomLayout) previewZoomLayout;
			float scale = layout.getCurrentZoom();
			// The new zoom is the current zoom times this step's factor, e.g. 2.0 with a factor of
			// 1.05 gives 2.1.
			float s2 = scale * detector.getScaleFactor();
			float sFact = detector.getScaleFactor();
			// A NaN or infinite factor is rejected with false, and ScaleGestureDetector then keeps
			// accumulating span rather than treating this step as applied.
			if (Float.isNaN(sFact) || Float.isInfinite(sFact)) {
				return false;
			} 
			layout.setZoomAt(s2, layout.pivotY, layout.pivotX);
			// scaleHelper is given the same new zoom that was just applied.
			layout.scaleHelper.updateZoomViews(s2);
			return true;
		} 
		else {
			ZoomLayout zoomLayout = (ZoomLayout) previewZoomLayout;
			float scale = zoomLayout.getCurrentZoom();
			float s2 = scale * detector.getScaleFactor();
			float sFact = detector.getScaleFactor();
			if (Float.isNaN(sFact) || Float.isInfinite(sFact)) {
				return false;
			} 
			zoomLayout.setZoomAt(s2, zoomLayout.pivotY, zoomLayout.pivotX);
			zoomLayout.scaleHelper.updateZoomViews(s2);
			return true;
		}

	}

	@Override
	public final boolean onScaleBegin(ScaleGestureDetector detector)
	{	
		FrameLayout view = this.view;
		if (this.type == 0)
		{
			PreviewZoomLayout	layout = (PreviewZoomLayout) view;
			// scaleHelper receives the zoom as it stood before the pinch, then the view is
			// centered on the fingers' focal point; returning true lets the detector continue the
			// gesture.
			layout.scaleHelper.onZoomBegin(layout.getCurrentZoom());
			layout.centerOnPoint(detector.getFocusX(), detector.getFocusY());
			return true;
		}
		else
		{
			ZoomLayout	zoomLayout = (ZoomLayout) view;
			zoomLayout.scaleHelper.onZoomBegin(zoomLayout.getCurrentZoom());
			zoomLayout.centerOnPoint(detector.getFocusX(), detector.getFocusY());
			return true;
		}
	}

	@Override
	public final void onScaleEnd(ScaleGestureDetector detector)
	{
		FrameLayout view = this.view;
		if (this.type == 0)
		{
			PreviewZoomLayout	layout = (PreviewZoomLayout) view;
			// Replaces zoomAnimator with a fresh settle runnable and starts it before scaleHelper
			// learns the end zoom; onDown cancels this runnable if a new touch arrives.
			layout.zoomAnimator = new ZoomSettleRunnable(layout);
			layout.zoomAnimator.start();
			layout.scaleHelper.onZoomEnd(layout.getCurrentZoom());
			return;
		}
		else
		{
			ZoomLayout	zoomLayout = (ZoomLayout) view;
			zoomLayout.zoomAnimator = new ZoomSettleRunnable(zoomLayout);
			zoomLayout.zoomAnimator.start();
			zoomLayout.scaleHelper.onZoomEnd(zoomLayout.getCurrentZoom());
			return;
		}
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		FrameLayout localFrameLayout = this.view;
		if (this.type == 0)
		{
			// Scroll distances are ignored, and every branch returns true without moving the view.
			if (e2.getPointerCount() == 1) {
				((PreviewZoomLayout)localFrameLayout).scaleDetector.isInProgress();
				return true;
			}
			return true;
		}
		else
		{
			if (e2.getPointerCount() != 1) {
				return true;
			}
			ZoomLayout	zoomLayout = (ZoomLayout) localFrameLayout;
			if (!zoomLayout.scaleDetector.isInProgress()) {
				int defaultFlag = ZoomLayout.DEFAULT_FLAG;
				Log.i("ZoomLayout", "onScroll: ********** IF ");
			}
			return true;
		}
	}

	@Override
	public final void onShowPress(MotionEvent paramMotionEvent)
	{
		
		if (type == 0) {
			
		} 
		else {
			
		}
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent paramMotionEvent)
	{
		FrameLayout view = this.view;
		// Single taps are not consumed: both branches return false.
		if (this.type == 0)
		{
			int defaultFlag = PreviewZoomLayout.DEFAULT_FLAG;
			((PreviewZoomLayout)view).getClass();
			return false;
		}
		else
		{
			int defaultFlag = ZoomLayout.DEFAULT_FLAG;
			((ZoomLayout)view).getClass();
			return false;
		}

	}

	@Override
	public final boolean onSingleTapUp(MotionEvent paramMotionEvent)
	{
		// Returns false for both types, so the tap-up is not reported as consumed.
		if (type == 0) {
		} 
		else {
		}
		return false;
	}
}
