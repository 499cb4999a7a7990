package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps arrays that were given back, so the image decoders reuse their large byte buffers instead
 * of allocating new ones for every image.
 */
public class ArrayPool {
    /** Arrays kept per array class; more are dropped to the garbage collector. */
    public static final int MAX_PER_CLASS = 8;
    public final HashMap<Class, ArrayList<Object>> free = new HashMap<>();

    /** An array of arrayClass with at least size entries: a kept one, else a new one. */
    public synchronized Object get(Class arrayClass, int size) {
        ArrayList<Object> arrays = free.get(arrayClass);
        if (arrays != null) {
            for (int i = 0; i < arrays.size(); i++) {
                if (Array.getLength(arrays.get(i)) >= size) {
                    return arrays.remove(i);
                }
            }
        }
        return Array.newInstance(arrayClass.getComponentType(), size);
    }

    public synchronized void put(Object array) {
        ArrayList<Object> arrays = free.get(array.getClass());
        if (arrays == null) {
            arrays = new ArrayList<>();
            free.put(array.getClass(), arrays);
        }
        if (arrays.size() < MAX_PER_CLASS) {
            arrays.add(array);
        }
    }
}
