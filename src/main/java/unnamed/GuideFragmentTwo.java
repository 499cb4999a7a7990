package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nra.productmarketingmaker.R;

/**
 * Page two of the three-page user guide: a fixed picture and text page laid out in XML.
 */
public class GuideFragmentTwo extends ProgressFragment2 {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_guide_two, container, false);
    }
}
