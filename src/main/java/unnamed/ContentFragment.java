package unnamed;

import androidx.fragment.app.Fragment;

/** A tabbed content screen whose pages TabFragmentAdapter holds (variant 0). */
public class ContentFragment extends Fragment {
}
