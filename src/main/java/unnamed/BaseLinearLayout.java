package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Base for linear layouts built with the subclass's context and attributes, for types that
 * implement ViewContract.
 */
public abstract class BaseLinearLayout extends LinearLayoutCompat implements ViewContract {
    protected BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
