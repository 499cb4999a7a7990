/*
 * Abstract merger combining a list of inputs into one Data object.
 */
package unnamed;

import androidx.work.Data;

import java.util.ArrayList;

public abstract class InputMerger {
    public static final String TAG = LogTagFactory.tagWithPrefix("InputMerger");

    public abstract Data merge(ArrayList list);
}
