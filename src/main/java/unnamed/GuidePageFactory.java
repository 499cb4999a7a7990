package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/** Builds the pages of the pictogram user guide: each page shows one guide image. */
public final class GuidePageFactory {
    private GuidePageFactory() {
    }

    public static Fragment createPage(int imageRes) {
        PageFragment page = new PageFragment();
        Bundle args = new Bundle();
        args.putInt("image_res", imageRes);
        page.setArguments(args);
        return page;
    }

    /** One guide page; the image id travels in the arguments so the page survives recreation. */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView image = new ImageView(inflater.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setAdjustViewBounds(true);
            if (getArguments() != null) image.setImageResource(getArguments().getInt("image_res"));
            return image;
        }
    }
}
