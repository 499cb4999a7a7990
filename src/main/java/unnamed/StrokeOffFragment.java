/*
 * Shows a single button that turns the border back on. In portrait orientation onCreateView finds
 * the button and labels it, and onViewCreated wires it to this fragment. A click asks the parent
 * StickerOptionPanelFragment to select item 30 and tells the listener that the border was toggled
 * on. In landscape the button is never looked up, so no click handling is set up. onDestroyView
 * unhooks the button, and onDetach and onDestroy drop the cached activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;

public class StrokeOffFragment extends BaseFragment2 implements View.OnClickListener {
    /**
     * Set from outside; a click with no listener still updates the parent fragment.
     */
    public PlayerListener listener;
    public Activity activity;
    public TextView offButton;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The base class's baseActivity is cached here and cleared again in onDetach and
        // onDestroy.
        this.activity = this.baseActivity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnOffShadow) {
            // The parent is cast without a type check, so a parent of any other type throws, while
            // a missing parent is skipped.
            StickerOptionPanelFragment parent = (StickerOptionPanelFragment) this.getParentFragment();
            if (parent != null) {
                parent.selectItem(30);
            }

            if (this.listener != null) {
                this.listener.onBorderToggled(true);
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.shadow_off_fragment, container, false);
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.offButton = v.findViewById(R.id.btnOffShadow);
            this.offButton.setText(this.getString(R.string.enable_border));
        }

        return v;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.activity != null) {
            this.activity = null;
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.offButton != null) {
            // Removing the listener stops the discarded view from holding a reference to this
            // fragment.
            this.offButton.setOnClickListener(null);
            this.offButton = null;
        }

    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Repeats the orientation check from onCreateView and adds a null check, since offButton
        // is only set in portrait.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && this.offButton != null) {
            this.offButton.setOnClickListener(this);
        }

    }
}
