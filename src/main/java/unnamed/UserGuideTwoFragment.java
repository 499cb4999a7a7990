package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nra.productmarketingmaker.R;

/** Page two of the background remover's user guide; it only shows its layout. */
public class UserGuideTwoFragment extends ProgressFragment2 {

    public UserGuideTwoFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bg_remover_user_guide_two, container, false);
    }
}
