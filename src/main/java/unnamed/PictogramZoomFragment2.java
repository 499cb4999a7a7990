/*
 * Fragment with a seek bar and plus/minus buttons that edits a pictogram fill count bounded by
 * EditorDefaults.pictogramTotalItems and reports changes to a PlayerListener. onCreateView
 * inflates the layout and seeds the bar from EditorDefaults. onViewCreated wires the click and
 * seek listeners, then calls initZoomControls, which setUserVisibleHint also calls when the
 * fragment is shown. User drags and button taps send onFilledCountChanged and then onStopped.
 * onDestroyView clears the seek bar listener and the view fields, which is why every view access
 * is null-checked.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class PictogramZoomFragment2
		extends ProgressFragment2
		implements SeekBar.OnSeekBarChangeListener,
				   View.OnClickListener,
				   View.OnTouchListener
{
	/**
	 * Scratch value from the last button tap, starting at 20. It can briefly hold -1 or 101 before
	 * the seek bar is clamped.
	 */
	public int zoomValue = 20;	//current zoom value
	public ImageView zoomInButton;
	public ImageView zoomOutButton;
	public SeekBar seekBar;
	public TextView valueText;
	/**
	 * Never assigned here; while it is null, no events are sent.
	 */
	public PlayerListener listener;
	/**
	 * Mandatory Empty Constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public PictogramZoomFragment2()
	{
		int zoomFactor = EditorDefaults.opacityA;
	}

	/**
	 * Applies a zoom value in the range 0..100 to the text and the listener.
	 */
	public final void applyZoom(int zoomValue) {
		// The text is only updated when a listener exists, and values outside 0..100 are dropped
		// without notice. For example, zoom out at progress 0 passes -1, so the listener hears
		// nothing.
		if(listener != null) {
			if (zoomValue >= 0 && zoomValue <= 100) {
				if (valueText != null)
					valueText.setText(String.valueOf(zoomValue));
				// onStopped follows at once, so a tap ends the adjustment just as the end of a
				// drag does.
				listener.onFilledCountChanged(zoomValue);
				listener.onStopped();
			}
		}
	}

	public final void initZoomControls() {
		try {
			if (seekBar != null) {
				// Queued on the seek bar's message queue, so it runs after this method returns.
				seekBar.post(new DelayedAction(this, 10));
			}
			if (seekBar != null) {
				seekBar.setMax(EditorDefaults.pictogramTotalItems);
			}
			if(valueText != null) {
				// The shown value is the smaller of pictogramFillCount and pictogramTotalItems, so it never exceeds the
				// maximum.
				if (EditorDefaults.pictogramFillCount > EditorDefaults.pictogramTotalItems) {
					valueText.setText(String.valueOf(EditorDefaults.pictogramTotalItems));
				} else {
					valueText.setText(String.valueOf(EditorDefaults.pictogramFillCount));
				}
			}
		}catch(Throwable t){
			// Any failure is printed and swallowed, so the lifecycle callers never see it.
			t.printStackTrace();
		}
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnZoomIn:
				if (seekBar != null) {
					// Clamp at 100 here, but the seek bar max is pictogramTotalItems, which may be lower and
					// clamps again.
					zoomValue = seekBar.getProgress() + 1;
					// Example: progress 37 gives 38 and the bar steps by one; progress 100 gives
					// 101 and the bar is pinned at 100.
					if (zoomValue <= 100) {
						ViewMathUtils.incrementProgress(seekBar, 1);
					} else {
						seekBar.setProgress(100);
					}
					// The listener gets the bar's actual progress after clamping, not zoomValue.
					applyZoom(seekBar.getProgress());
				}
				break;
			case R.id.btnZoomOut:
				if (seekBar != null) {
					zoomValue = seekBar.getProgress() - 1;
					if (zoomValue >= 0) {
						seekBar.setProgress(zoomValue);
					} else {
						seekBar.setProgress(0);
					}
				}
				// Unlike zoom in, this passes zoomValue itself, which is -1 at the bottom end and
				// is ignored by applyZoom. It also runs when seekBar is null, and then uses the
				// previous zoomValue.
				applyZoom(zoomValue);
				break;
			case R.id.btnCancel:
				try {
					FragmentManager alphaFragmentManager = getFragmentManager();
					// Pops the top entry from the parent back stack only when that stack has
					// entries; otherwise the child stack count is read and nothing else happens.
					if (alphaFragmentManager != null && alphaFragmentManager.getBackStackEntryCount() > 0) {
						alphaFragmentManager.popBackStack();//removes top fragment from back stack
					} else {
						getChildFragmentManager().getBackStackEntryCount();
					}
				} catch(Throwable t) {
					t.printStackTrace();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// The user lifted the finger: notify the listener that adjusting has stopped
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if(listener != null) {
				listener.onStopped();
			}
		}
		// Always consumes the touch, so the view gets no further handling of that event.
		return true;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Bundle mArguments = getArguments();
		if (mArguments != null) {
			mArguments.getFloat("zoom");
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.pictogram_ui_item_fragment, container, false);
		try {
			zoomInButton = (ImageView) rootView.findViewById(R.id.btnZoomIn);
			zoomOutButton = (ImageView) rootView.findViewById(R.id.btnZoomOut);
			valueText = rootView.findViewById(R.id.txtValue);
			seekBar = rootView.findViewById(R.id.uiControl);
			// The max is set before the progress so that the seek bar does not clamp the fill
			// count to an older maximum.
			seekBar.setMax(EditorDefaults.pictogramTotalItems);
			seekBar.setProgress(EditorDefaults.pictogramFillCount);
			// Here the text shows the raw fill count, while initZoomControls later shows it capped
			// at the total.
			if (valueText != null) {
				valueText.setText(String.valueOf(EditorDefaults.pictogramFillCount));
			}
		}catch(Throwable t){
			t.printStackTrace();
		}

		return rootView;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();

		// Methods that use these fields check them for null, so callbacks arriving after the view
		// is gone touch nothing.
		if (seekBar != null) {
			seekBar.setOnSeekBarChangeListener(null);
			seekBar = null;
		}

		if (valueText != null) {
			valueText = null;
		}

		if (zoomInButton != null) {
			zoomInButton.setOnTouchListener(null);
			zoomInButton = null;
		}

		if (zoomOutButton != null) {
			zoomOutButton.setOnTouchListener(null);
			zoomOutButton = null;
		}
	}

	@Override
	public final void onDetach() {
		super.onDetach();
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user drags are forwarded here. Button taps change progress through setProgress,
		// which reports fromUser false, and they notify through applyZoom instead.
		if(fromUser) {
			if(fromUser) {
				if(listener != null) {
					if(seekBar.getProgress() >= 0) {
						listener.onFilledCountChanged(seekBar.getProgress());
						if(valueText != null) {
							ViewMathUtils.showProgress(seekBar, valueText);
						}
					} else {
						seekBar.setProgress(0);
						listener.onFilledCountChanged(0);
						if(valueText != null) {
							valueText.setText(String.valueOf(0));
						}
					}
				}
			}
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// Ends a drag, matching the onStopped that applyZoom sends after a button tap.
		if(listener != null) {
			listener.onStopped();
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Click listeners are set only when both buttons were found.
		if (zoomInButton != null && zoomOutButton != null) {
			zoomInButton.setOnClickListener(this);
			zoomOutButton.setOnClickListener(this);
		}
		if (seekBar != null) {
			seekBar.setOnSeekBarChangeListener(this);
			// The maximum is set again here because initZoomControls reads the same pictogramTotalItems
			// bounds.
			seekBar.setMax(EditorDefaults.pictogramTotalItems);
		}
		initZoomControls();
	}

	@Override
	public final void setUserVisibleHint(boolean isVisible) {
		super.setUserVisibleHint(isVisible);
		// Re-reads the EditorDefaults values each time the fragment is marked visible; hiding it
		// does nothing.
		if (isVisible) {
			initZoomControls();
		}
	}
}
