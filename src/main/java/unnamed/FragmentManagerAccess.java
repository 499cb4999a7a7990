package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;

/**
 * Reaches the FragmentManager's queue of launched requests and its fragment lookup by who-id,
 * which the library keeps package-private, for the result callbacks that hand results back to
 * the fragment that asked.
 */
public final class FragmentManagerAccess {

    private FragmentManagerAccess() {
    }

    /** Takes the oldest launched request (first in, first out), or null when none is pending. */
    public static LaunchedFragmentEntry pollLaunched(FragmentManager fragmentManager) {
        try {
            Field field = FragmentManager.class.getDeclaredField("mLaunchedFragments");
            field.setAccessible(true);
            Object info = ((ArrayDeque<?>) field.get(fragmentManager)).pollFirst();
            if (info == null) {
                return null;
            }
            Field who = info.getClass().getDeclaredField("mWho");
            Field requestCode = info.getClass().getDeclaredField("mRequestCode");
            who.setAccessible(true);
            requestCode.setAccessible(true);
            return new LaunchedFragmentEntry((String) who.get(info), requestCode.getInt(info));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Fragment findFragmentByWho(FragmentManager fragmentManager, String who) {
        try {
            Method method = FragmentManager.class.getDeclaredMethod("findFragmentByWho", String.class);
            method.setAccessible(true);
            return (Fragment) method.invoke(fragmentManager, who);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
