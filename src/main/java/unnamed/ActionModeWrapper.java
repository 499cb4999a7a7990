/*
 * Keeps title, subtitle and custom view in plain fields for a framework caller to read back, while
 * finish is the one call that reaches the wrapped Action, through perform. invalidate does
 * nothing, as no menu is built here to refresh, and getMenu returns whatever was put in the public
 * menu field, null until then.
 */
package unnamed;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/**
 * Presents an app action mode as a framework ActionMode to a framework ActionMode.Callback;
 * finishing it ends the wrapped mode.
 */
public final class ActionModeWrapper extends ActionMode {
    public final Context context;
    public final Action mode;
    public CharSequence title;
    public CharSequence subtitle;
    public View customView;
    public Menu menu;

    public ActionModeWrapper(Context context, Action mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    @Override
    public void setTitle(int resId) {
        // The resource is resolved at once through the context, so getTitle always returns text,
        // never an id.
        this.title = this.context.getString(resId);
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void setSubtitle(int resId) {
        this.subtitle = this.context.getString(resId);
    }

    @Override
    public void setCustomView(View view) {
        this.customView = view;
    }

    @Override
    public void invalidate() {
    }

    @Override
    public void finish() {
        // For an Action that keeps the default perform, finish has no effect.
        this.mode.perform();
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public CharSequence getTitle() {
        return this.title;
    }

    @Override
    public CharSequence getSubtitle() {
        return this.subtitle;
    }

    @Override
    public View getCustomView() {
        return this.customView;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is made on each call, tied to the wrapper's context.
        return new MenuInflater(this.context);
    }
}
