package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nra.productmarketingmaker.R;

/** The "None" tab of the image overlay tool: one card that removes the overlay. */
public class AllStickersFragment extends Fragment implements View.OnClickListener {
    public EditorToolListener listener;

    public AllStickersFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overlay_none, container, false);
        view.findViewById(R.id.btnOverlayNone).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // An empty path tells the host to drop the overlay and show the original image.
        if (listener != null) {
            listener.onImageSelect("");
        }
    }
}
