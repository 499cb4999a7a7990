package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.nra.productmarketingmaker.R;

/**
 * "Choose" tab of the background panel: picks a photo from the device and hands its uri to the
 * editor as the page background. The editor behind listener also takes the controller callbacks,
 * where picked images go.
 */
public class ChooseFragment extends ProgressFragment2 implements View.OnClickListener {
    public static final int REQUEST_PICK_IMAGE = 2713;
    public PlayerListener listener;
    public Button chooseButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A single button, so the tab needs no layout of its own.
        chooseButton = new Button(inflater.getContext());
        chooseButton.setText(R.string.bg_edit_choose);
        chooseButton.setOnClickListener(this);
        return chooseButton;
    }

    @Override
    public final void onClick(View v) {
        if (AppUtils.isContextValid(activity) && isAdded()) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, getString(R.string.bg_edit_choose)), REQUEST_PICK_IMAGE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null && listener instanceof ControllerCallbacks) {
                ((ControllerCallbacks) listener).onImagePicked(uri.toString());
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (chooseButton != null) {
            chooseButton.setOnClickListener(null);
            chooseButton = null;
        }
    }
}
