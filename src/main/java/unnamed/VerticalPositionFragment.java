/*
 * Lets the user set the vertical position of the mockup preview with a seek bar and two step
 * buttons. The values live in the shared FilterParams default instance. endSaturation keeps the
 * raw seek bar position, rangeSaturation the shifted position, and saturationScale is the origin
 * that each move is measured from. onProgressChanged turns a seek bar value into a Y coordinate on
 * the host activity's mockupView. onClick steps the bar by one, and onResume restores the saved
 * position. Nothing moves until the listener field is set to the mockup activity.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyLog;
import com.talrono.obmockup.ui.activity.ObMockMainActivity;

public class VerticalPositionFragment extends Fragment implements
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public Context context;
    public SeekBar verticalSeekBar;
    public TextView positionText;
    public ImageView lessButton, addButton;
    public MockListener listener;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here so that onCreateView can use it for the activity check and the thumb
        // drawable.
        context = getContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(LayoutRes2.fragment_ob_mock_vertical_pos, container, false);
        verticalSeekBar = (SeekBar) root.findViewById(ViewIds7.seekbarPointY);
        positionText = (TextView) root.findViewById(ViewIds7.txtPointY);
        lessButton = (ImageView) root.findViewById(ViewIds7.lessPointY);
        addButton = (ImageView) root.findViewById(ViewIds7.addPointY);
        // The custom thumb is applied only while the activity is active and the fragment is added.
        if (ActivityUtils.isActivityActive(context) && isAdded()) {
            if (verticalSeekBar != null && context != null) {
                verticalSeekBar.setThumb(ColorUtils2.getDrawable(context, DrawableRes.ob_mock_selector_thumb));
            }
        }
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (verticalSeekBar !=null){
            verticalSeekBar.setOnSeekBarChangeListener(this);
        }
        if (addButton != null) {
            // Both buttons get their own RepeatClickTouchListener bound to this fragment.
            addButton.setOnTouchListener(new RepeatClickTouchListener(this));
        }
        if (lessButton != null) {
            lessButton.setOnTouchListener(new RepeatClickTouchListener(this));
        }
    }

    /**
     * Only the view fields are cleared; later callbacks then find them null and skip their work.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (verticalSeekBar != null) {
            verticalSeekBar = null;
        }
        if (positionText != null) {
            positionText = null;
        }
        if (lessButton != null) {
            lessButton = null;
        }
        if (addButton != null) {
            addButton = null;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Without a listener or the position label, moving the bar changes nothing.
        if (listener != null) {
            if (positionText != null) {
                FilterParams.getDefaultInstance().rangeSaturation = seekBar.getProgress();
                ViewMathUtils.showProgress(seekBar, positionText);
                int position = seekBar.getProgress();
                // The listener is the mockup activity; its preview is moved vertically around the center value 360.
                ObMockMainActivity activity = (ObMockMainActivity) listener;
                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity",
                        "verticalMove: verticalMove 1 : " + position);
                float originY = FilterParams.getDefaultInstance().saturationScale;
                int offset = position - 360;
                float offsetY = offset;
                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity",
                        "verticalMove: verticalMove 2 : " + (originY + offsetY));
                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity",
                        "verticalMove: verticalMove 3 : " + (FilterParams.getDefaultInstance().saturationScale - 360.0F));
                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity",
                        "verticalMove: verticalMove 4 : " + (FilterParams.getDefaultInstance().rangeSaturation + offset));
                Log.i("com.talrono.obmockup.ui.activity.ObMockMainActivity",
                        "verticalMove: verticalMove 5 : " + (FilterParams.getDefaultInstance().rangeSaturation - 360));
                // Saving the raw position here is what lets onResume put the bar back where it
                // was.
                FilterParams.getDefaultInstance().endSaturation = position;
                // Example: progress 400, saturationScale 100 and pointerStartY 1.5 give an offset
                // of 40, so Y = (100 + 40) * 1.5 = 210.
                activity.mockupView.setY((FilterParams.getDefaultInstance().saturationScale + offsetY)
                        * activity.pointerStartY);
                // Stores the origin plus the offset, truncated to an int; for the example above,
                // 140.
                FilterParams.getDefaultInstance().rangeSaturation =
                        (int) (FilterParams.getDefaultInstance().saturationScale + offsetY);
                activity.mockupView.invalidate();
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Does nothing after onDestroy has cleared the seek bar.
        if (verticalSeekBar != null) {
            if (id == ViewIds7.addPointY) {
                ViewMathUtils.incrementProgress(verticalSeekBar, 1);
            } else if (id == ViewIds7.lessPointY) {
                ViewMathUtils.decrementProgress(verticalSeekBar, 1);
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // SeekBar.setProgress notifies the change listener when the value differs, so restoring
        // the bar here can also move the preview.
        if (positionText != null && verticalSeekBar != null) {
            LogHelper.appendAndLog(new StringBuilder("onResume: "),
                    FilterParams.getDefaultInstance().endSaturation, VolleyLog.TAG);
            positionText.setText(String.valueOf(FilterParams.getDefaultInstance().endSaturation));
            verticalSeekBar.setProgress(FilterParams.getDefaultInstance().endSaturation);
        }
    }
}
