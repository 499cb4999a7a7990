package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

/**
 * Full-screen celebration shown once a purchase went through: the success message zooms in when
 * it is first laid out, and a tap anywhere closes it.
 */
public final class AnimatedZoomView extends DialogFragment {
    public Activity activity;
    public Context context;
    public ArrayList items;
    public boolean isDismissed;
    public boolean isAnimating;
    // Set once the zoom-in has been started, so later layout passes do not replay it.
    public boolean started;
    public View zoomView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        TextView message = new TextView(inflater.getContext());
        message.setText(R.string.purchase_success);
        message.setTextSize(24f);
        message.setGravity(Gravity.CENTER);
        root.addView(message, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        zoomView = message;
        root.setOnClickListener(v -> dismissAllowingStateLoss());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        zoomView.getViewTreeObserver().addOnGlobalLayoutListener(new AnimateOnLayoutListener(this));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        isDismissed = true;
        super.onDismiss(dialog);
    }
}
