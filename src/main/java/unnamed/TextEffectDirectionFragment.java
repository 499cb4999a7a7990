/*
 * Inflates the shadow-angle layout and routes the four arrow buttons to onClick. Each tap sends
 * one direction code to listener and then calls onStopped.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nra.productmarketingmaker.R;

/**
 * Direction tab of a text effect: four arrow buttons. Each tap tells listener the direction, 1 up,
 * 2 down, 3 left, 4 right, the same codes the shadow angle panel sends; the editor moves the
 * selected text's effect offset that way.
 */
public class TextEffectDirectionFragment extends ProgressFragment2 implements View.OnClickListener {
    public PlayerListener listener;
    public ImageView topButton;
    public ImageView bottomButton;
    public ImageView leftButton;
    public ImageView rightButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shadow_angle_fragment, container, false);
        topButton = view.findViewById(R.id.btnControlTop);
        bottomButton = view.findViewById(R.id.btnControlBottom);
        leftButton = view.findViewById(R.id.btnControlLeft);
        rightButton = view.findViewById(R.id.btnControlRight);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The buttons come from onCreateView, which must have found all four ids in the layout.
        topButton.setOnClickListener(this);
        bottomButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Taps are ignored until a listener is set.
        if (listener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnControlTop) {
            listener.onDirectionStep(1);
        } else if (id == R.id.btnControlBottom) {
            listener.onDirectionStep(2);
        } else if (id == R.id.btnControlLeft) {
            listener.onDirectionStep(3);
        } else if (id == R.id.btnControlRight) {
            listener.onDirectionStep(4);
        }
        // Called after every tap, so each step reaches the listener as a finished change.
        listener.onStopped();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Released when the view is destroyed; onCreateView finds the buttons again when a new
        // view is built.
        topButton = null;
        bottomButton = null;
        leftButton = null;
        rightButton = null;
    }
}
