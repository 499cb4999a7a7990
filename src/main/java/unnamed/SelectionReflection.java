/*
 * Looks up three non-public AbsListView and AdapterView selection methods once, when the class
 * loads, and makes each accessible. reflectionReady becomes true only if all three lookups
 * succeed, so callers should test it before invoking any of the Method fields.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class SelectionReflection {

    public static Method positionSelectorMethod;
    public static Method setSelectedPositionIntMethod;
    public static Method setNextSelectedPositionIntMethod;
    public static boolean reflectionReady;

    static {
        try {
            // Matched by exact parameter types (int, View, boolean, float, float); any other
            // signature fails the lookup.
            positionSelectorMethod = AbsListView.class.
                    getDeclaredMethod("positionSelector", new Class[] {
                            Integer.TYPE, View.class, Boolean.TYPE,
                            Float.TYPE,
                            Float.TYPE
                    });
            positionSelectorMethod.setAccessible(true);
            setSelectedPositionIntMethod = AdapterView.class.
                    getDeclaredMethod("setSelectedPositionInt", new Class[] {Integer.TYPE});
            setSelectedPositionIntMethod.setAccessible(true);
            setNextSelectedPositionIntMethod = AdapterView.class.
                    getDeclaredMethod("setNextSelectedPositionInt", new Class[] {Integer.TYPE});
            setNextSelectedPositionIntMethod.setAccessible(true);
            // Set last, so a failed lookup leaves it false even though methods found earlier stay
            // assigned.
            reflectionReady = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
