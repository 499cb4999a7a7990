package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nra.productmarketingmaker.R;

/** Page one of the background remover's user guide; it only shows its layout. */
public class UserGuideOneFragment extends ProgressFragment2 {

    public UserGuideOneFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bg_remover_user_guide_one, container, false);
    }
}
