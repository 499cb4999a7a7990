package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nra.productmarketingmaker.R;

/**
 * First tab of the text shadow panel: switches the selected text's shadow off. The other tabs
 * (angle, blur, colour, opacity) turn it on by changing it.
 */
public class TextShadowFragment extends BaseFragment2 implements View.OnClickListener {
    public PlayerListener listener;
    public TextView offShadowButton;

    /** Marks the off button while the text has no shadow. */
    public final void refreshUi() {
        if (offShadowButton != null) {
            offShadowButton.setSelected(!EditorDefaults.textShadowEnabled);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shadow_off_fragment, container, false);
        offShadowButton = view.findViewById(R.id.btnOffShadow);
        refreshUi();
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offShadowButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnOffShadow) {
            EditorDefaults.textShadowEnabled = false;
            // As the sticker shadow panel's Off tab: false turns the shadow off.
            if (listener != null && !BorderSettings.isLocked) {
                listener.onShadowEnabled(false);
            }
            refreshUi();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        offShadowButton = null;
    }
}
