/*
 * Fragment offering text position and layer order buttons. onCreateView finds ten image views,
 * onViewCreated makes this fragment their click listener, and onDestroyView removes the listeners
 * and drops the references. Each click is gated by a flag in EditorDefaults and passes a fixed
 * string to the PlayerListener. Every button except one-layer-up and one-layer-down then calls
 * refreshPreview. refreshPreview posts a SwitchRunnable to a Handler, so the refresh runs after
 * the current message finishes.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.nra.productmarketingmaker.R;

public class TextPositionFragment extends ProgressFragment2 implements View.OnClickListener {
    /**
     * Receives the position and layer strings. It may be null; clicks then still refresh the
     * preview but notify no one.
     */
    public PlayerListener listener;

    public ImageView topView;
    public ImageView leftView;
    public ImageView middleView;
    public ImageView centerView;
    public ImageView bottomView;
    public ImageView rightView;
    public ImageView swipeTopView;
    public ImageView swipeBottomView;
    public ImageView oneUpView;
    public ImageView oneDownView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is not attached to container here; the fragment manager adds it later.
        View view = inflater.inflate(R.layout.text_position_fragment, container, false);

        // Each lookup may return null if the layout lacks that id, which is why later code checks
        // every field before use.
        topView = view.findViewById(R.id.layTop);
        leftView = view.findViewById(R.id.layLeft);
        middleView = view.findViewById(R.id.layMiddle);
        centerView = view.findViewById(R.id.layCenter);
        bottomView = view.findViewById(R.id.layBottom);
        rightView = view.findViewById(R.id.layRight);
        swipeTopView = view.findViewById(R.id.laySwipeTop);
        swipeBottomView = view.findViewById(R.id.laySwipeBottom);
        oneUpView = view.findViewById(R.id.layOneUp);
        oneDownView = view.findViewById(R.id.layOneDown);

        // Any failure while posting the refresh is printed and swallowed, so the view is still
        // returned.
        try {
            refreshPreview();
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }

        return view;
    }

    /**
     * Each call creates a new Handler bound to the calling thread's Looper and queues a new
     * SwitchRunnable. Repeated clicks therefore queue repeated refreshes rather than merging them.
     * On a thread without a Looper, the Handler constructor throws.
     */
    public void refreshPreview() {
        Handler mExitHandler = new Handler();
        mExitHandler.post(new SwitchRunnable(this, 18));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set here, after onCreateView has filled the fields. A view missing from
        // the layout is skipped.
        if (topView != null)
            topView.setOnClickListener(this);
        if (leftView != null)
            leftView.setOnClickListener(this);
        if (middleView != null)
            middleView.setOnClickListener(this);
        if (centerView != null)
            centerView.setOnClickListener(this);
        if (bottomView != null)
            bottomView.setOnClickListener(this);
        if (rightView != null)
            rightView.setOnClickListener(this);
        if (swipeTopView != null)
            swipeTopView.setOnClickListener(this);
        if (swipeBottomView != null)
            swipeBottomView.setOnClickListener(this);
        if (oneUpView != null)
            oneUpView.setOnClickListener(this);
        if (oneDownView != null)
            oneDownView.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clearing the listeners and fields lets the destroyed view hierarchy be released while
        // the fragment instance lives on. A later onCreateView fills the fields again.
        super.onDestroyView();

        if (topView != null) {
            topView.setOnClickListener(null);
            topView = null;
        }
        if (leftView != null) {
            leftView.setOnClickListener(null);
            leftView = null;
        }
        if (middleView != null) {
            middleView.setOnClickListener(null);
            middleView = null;
        }
        if (centerView != null) {
            centerView.setOnClickListener(null);
            centerView = null;
        }
        if (bottomView != null) {
            bottomView.setOnClickListener(null);
            bottomView = null;
        }
        if (rightView != null) {
            rightView.setOnClickListener(null);
            rightView = null;
        }
        if (swipeTopView != null) {
            swipeTopView.setOnClickListener(null);
            swipeTopView = null;
        }
        if (swipeBottomView != null) {
            swipeBottomView.setOnClickListener(null);
            swipeBottomView = null;
        }
        if (oneUpView != null) {
            oneUpView.setOnClickListener(null);
            oneUpView = null;
        }
        if (oneDownView != null) {
            oneDownView.setOnClickListener(null);
            oneDownView = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Position keys go through onTextPositionClick and layer keys through onLayerOrderClick; the
        // listener decides what each string means.
        switch (v.getId()) {
            case R.id.layTop:
                // When the matching EditorDefaults flag is true, the button does nothing: neither
                // the listener nor the refresh runs.
                if (!EditorDefaults.topDisabled) {
                    if (listener != null)
                        listener.onTextPositionClick("Top");
                    refreshPreview();
                }
                break;
            case R.id.layLeft:
                if (!EditorDefaults.leftDisabled) {
                    if (listener != null)
                        listener.onTextPositionClick("Left");
                    refreshPreview();
                }
                break;
            case R.id.layMiddle:
                if (!EditorDefaults.middleDisabled) {
                    if (listener != null)
                        listener.onTextPositionClick("Middle");
                    refreshPreview();
                }
                break;
            case R.id.layCenter:
                if (!EditorDefaults.centerDisabled) {
                    if (listener != null)
                        listener.onTextPositionClick("Center");
                    refreshPreview();
                }
                break;
            case R.id.layBottom:
                if (!EditorDefaults.bottomDisabled) {
                    if (listener != null)
                        listener.onTextPositionClick("Bottom");
                    refreshPreview();
                }
                break;
            case R.id.layRight:
                if (!EditorDefaults.rightDisabled) {
                    if (listener != null)
                        listener.onTextPositionClick("Right");
                    refreshPreview();
                }
                break;
            case R.id.laySwipeTop:
                if (!EditorDefaults.isToFrontDisabled) {
                    if (listener != null)
                        listener.onLayerOrderClick("top_layer");
                    refreshPreview();
                }
                break;
            case R.id.laySwipeBottom:
                if (!EditorDefaults.isToBackDisabled) {
                    if (listener != null)
                        listener.onLayerOrderClick("bottom_layer");
                    refreshPreview();
                }
                break;
            // The single-step layer moves notify the listener but do not call refreshPreview,
            // unlike the other eight buttons.
            case R.id.layOneUp:
                if (!EditorDefaults.isForwardDisabled) {
                    if (listener != null)
                        listener.onLayerOrderClick("1_layer_up");
                }
                break;
            case R.id.layOneDown:
                if (!EditorDefaults.isBackwardDisabled) {
                    if (listener != null)
                        listener.onLayerOrderClick("1_layer_down");
                }
                break;
            // getFragmentManager can return null when the fragment is detached, hence the check.
            // The back stack is popped synchronously when it has entries; otherwise only the child
            // manager's entry count is read and nothing is popped. Errors are printed and ignored.
            case R.id.btnCancel:
                try {
                    final FragmentManager fm = getFragmentManager();
                    if (fm != null && fm.getBackStackEntryCount() > 0)
                        fm.popBackStackImmediate();
                    else
                        getChildFragmentManager().getBackStackEntryCount();
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The preview is refreshed on every visibility change, whether the fragment is being shown
        // or hidden.
        refreshPreview();
    }
}
