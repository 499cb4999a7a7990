/*
 * Fragment that edits one shared number, FilterParams.getDefaultInstance().endHue, through a seek
 * bar, a text label and add and less buttons. onResume copies the stored value into the seek bar
 * and label. Each progress change writes the value back and passes it to
 * mockupListener.horizontalMove, so the value outlives this fragment's views. Views are bound in
 * onCreateView, wired in onViewCreated and released in onDestroy, which is why every handler
 * checks them for null.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

import com.android.volley.VolleyLog;

public class HorizontalMockFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public Context context;

    public ImageView lessPoint;

    /**
     * Assigned from outside; while it is null, seek bar changes are neither stored in endHue nor
     * forwarded.
     */
    public MockListener mockupListener;


    public ImageView addPoint;


    public TextView txtPoint;
    public SeekBar seekbarPoint;


    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = getContext();

    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutRes2.fragment_ob_mock_horizontal_pos, viewGroup, false);
        this.seekbarPoint = (SeekBar) inflate.findViewById(ViewIds7.seekbarPointX);
        this.txtPoint = (TextView) inflate.findViewById(ViewIds7.txtPointX);
        this.lessPoint = (ImageView) inflate.findViewById(ViewIds7.lessPointX);
        this.addPoint = (ImageView) inflate.findViewById(ViewIds7.addPointX);
        // The thumb drawable is applied only while the context is active and the fragment is
        // added; otherwise the seek bar keeps its existing thumb.
        if (ActivityUtils.isContextActive(this.context) && isAdded() && this.seekbarPoint != null && this.context != null) {
            this.seekbarPoint.setThumb(ContextCompat.getDrawable(this.context, MockDrawables.ob_mock_selector_thumb));
        }
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        // The listener is attached in onViewCreated, before this runs, so setProgress here fires
        // onProgressChanged when the value differs and, with a mockupListener set, calls
        // horizontalMove with the restored value.
        if (this.txtPoint != null && this.seekbarPoint != null) {
            ViewMathUtils.appendAndLog(new StringBuilder("onResume: "), FilterParams.getDefaultInstance().endHue, VolleyLog.TAG);
            this.seekbarPoint.setProgress(FilterParams.getDefaultInstance().endHue);
            this.txtPoint.setText(String.valueOf(FilterParams.getDefaultInstance().endHue));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        SeekBar seekBar = this.seekbarPoint;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
        ImageView imageView = this.lessPoint;
        if (imageView != null) {
            imageView.setOnTouchListener(new RepeatClickTouchListener(this));
        }
        ImageView imageView2 = this.addPoint;
        if (imageView2 != null) {
            imageView2.setOnTouchListener(new RepeatClickTouchListener(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // Only the view references are dropped; the stored endHue and mockupListener remain.
        if (this.seekbarPoint != null) {
            this.seekbarPoint = null;
        }
        if (this.txtPoint != null) {
            this.txtPoint = null;
        }
        if (this.lessPoint != null) {
            this.lessPoint = null;
        }
        if (this.addPoint != null) {
            this.addPoint = null;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.mockupListener != null && this.txtPoint != null) {
            // fromUser is ignored, so programmatic progress changes are stored and forwarded the
            // same way as drags.
            FilterParams.getDefaultInstance().endHue = seekBar.getProgress();
            ViewMathUtils.showProgress(seekBar, this.txtPoint);
            this.mockupListener.horizontalMove(seekBar.getProgress());
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onClick(View view) {
        // Steps the seek bar by one for the add or less button id; any other id, or a missing seek
        // bar, does nothing.
        int id = view.getId();
        if (this.seekbarPoint != null) {
            if (id == ViewIds7.addPointX) {
                ViewMathUtils.incrementProgress(this.seekbarPoint, 1);
            } else if (id == ViewIds7.lessPointX) {
                ViewMathUtils.decrementProgress(this.seekbarPoint, 1);
            }
        }
    }
}
