package unnamed;

import androidx.emoji2.text.SpannableBuilder;

import android.text.Editable;

/**
 * Editable factory that wraps text in an emoji2 SpannableBuilder when editableClass is set, and
 * otherwise falls back to the default.
 */
public final class CustomEditableFactory extends Editable.Factory {

    public static volatile CustomEditableFactory instance = null;
    public static final Object lock = new Object();
    public static Class editableClass;

    @Override
    public final Editable newEditable(CharSequence source) {
        if (editableClass != null) {
            return SpannableBuilder.create(editableClass, source);
        }
        return super.newEditable(source);
    }
}
