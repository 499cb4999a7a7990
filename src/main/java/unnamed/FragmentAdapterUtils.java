package unnamed;

import androidx.fragment.app.Fragment;

/** Helpers for the editor's page pager adapter. */
public final class FragmentAdapterUtils {
    private FragmentAdapterUtils() {
    }

    /** Puts a page fragment into the pager's list at index; the caller then notifies the adapter. */
    public static void insertFragment(CollageFragmentAdapter adapter, Fragment fragment, int index) {
        adapter.fragments.add(index, fragment);
    }
}
