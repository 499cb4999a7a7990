/*
 * Drawable.ConstantState whose behavior depends on type. With type 0 it wraps another
 * ConstantState, and each newDrawable call puts a fresh inner drawable inside a new
 * WrappedDrawable, with the inner drawable given the wrapper's callback. Any other type yields a
 * FallbackDrawable built from this state, or the base behavior for the themed variant and for
 * theming. Configuration changes and theme support come from the wrapped state only for type 0.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {

    public final int type;
    /**
     * Must be a Drawable.ConstantState when type is 0, or the casts below throw
     * ClassCastException.
     */
    public final Object wrapped;

    public WrappedConstantState(Object wrapped, int type) {
        super();
        this.type = type;
        this.wrapped = wrapped;
    }

    @Override
    public final Drawable newDrawable() {
        switch(this.type) {
            case 0:
                WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
                wrappedDrawable.drawable = ((Drawable.ConstantState) this.wrapped).newDrawable();
                // Hooks the new inner drawable to the wrapper's callback, so its redraw and
                // scheduling requests go there.
                wrappedDrawable.drawable.setCallback(wrappedDrawable.callback);
                return wrappedDrawable;
            default:
                return new FallbackDrawable(this);
        }
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        switch(this.type) {
            case 0:
                WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
                wrappedDrawable.drawable = ((Drawable.ConstantState) this.wrapped).newDrawable(res);
                wrappedDrawable.drawable.setCallback(wrappedDrawable.callback);
                return wrappedDrawable;
            default:
                return new FallbackDrawable(this);
        }
    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        switch (this.type) {
            case 0:
                final WrappedDrawable wrappedDrawable = new WrappedDrawable(null);
                wrappedDrawable.drawable = ((Drawable.ConstantState) this.wrapped).newDrawable(res, theme);
                wrappedDrawable.drawable.setCallback(wrappedDrawable.callback);
                return wrappedDrawable;
            default:
                // Other types defer to the base class, which calls newDrawable(res) and so yields
                // a FallbackDrawable.
                return super.newDrawable(res, theme);
        }
    }

    @Override
    public boolean canApplyTheme() {
        return this.type != 0 ? super.canApplyTheme() : ((Drawable.ConstantState) this.wrapped).canApplyTheme();
    }

    @Override
    public final int getChangingConfigurations() {
        // Reports 0 for other types, so no configuration change is flagged.
        return this.type != 0 ? 0 : ((Drawable.ConstantState) this.wrapped).getChangingConfigurations();
    }
}
