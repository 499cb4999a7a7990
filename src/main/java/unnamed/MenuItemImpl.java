/*
 * Stand-alone menu item that keeps its title, shortcuts, icon, tint and state in plain fields
 * without belonging to a menu. Checkable, checked, hidden and enabled states share one int of bit
 * flags, and a new item starts enabled, visible, unchecked and not checkable. The icon, tint list
 * and tint mode setters all end in applyIconTint, so whichever is set last, the current icon
 * carries the current tint. Sub-menus, click listeners and show-as-action settings are accepted
 * but ignored, and the action-view and action-provider setters throw
 * UnsupportedOperationException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class MenuItemImpl implements CompatMenuItem {

    private static final int CHECKABLE = 0x00000001;
    private static final int CHECKED = 0x00000002;
    /**
     * Stored inverted, so the default flags of ENABLED alone already mean visible.
     */
    private static final int HIDDEN = 0x00000008;
    private static final int ENABLED = 0x00000010;

    public final Context context;
    public CharSequence title;
    public CharSequence titleCondensed;
    public Intent intent;
    public char numericShortcut;
    /**
     * Ctrl is assumed until a setter taking a modifiers argument replaces it; the shortcut setters
     * without modifiers keep the current value.
     */
    public int numericModifiers = KeyEvent.META_CTRL_ON; // default to ctrl
    public char alphabeticShortcut;
    public int alphabeticModifiers = KeyEvent.META_CTRL_ON;
    public Drawable icon;

    public CharSequence contentDescription;
    public CharSequence tooltipText;
    public ColorStateList iconTintList = null;
    public PorterDuff.Mode iconTintMode = null;
    public boolean hasIconTint = false;
    public boolean hasIconTintMode = false;
    /**
     * Bit set of the constants above, starting as ENABLED only.
     */
    public int flags = ENABLED;

    public MenuItemImpl(Context context, CharSequence title) {
        this.context = context;
        this.title = title;
    }


    @Override
    public int getItemId() {
        // Every instance reports android.R.id.home, with group 0 and order 0, so ids cannot tell
        // two items apart.
        return android.R.id.home;
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // The resource string is resolved at once and stored, so a later locale change does not
        // update the title.
        this.title = context.getResources().getString(title);
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title until a condensed title is set; setting it back to null
        // restores the fallback.
        return titleCondensed == null ? title : titleCondensed;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        this.icon = ColorUtils2.getDrawable(context, iconRes);
        applyIconTint();
        return this;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public MenuItem setShortcut(char numericShortcut, char alphaShortcut) {
        this.numericShortcut = numericShortcut;
        // Alphabetic shortcuts are kept in lower case, so 'S' is stored as 's'; the numeric one is
        // kept as given.
        this.alphabeticShortcut = Character.toLowerCase(alphaShortcut);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericShortcut) {
        this.numericShortcut = numericShortcut;
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaShortcut) {
        this.alphabeticShortcut = Character.toLowerCase(alphaShortcut);
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        // Clears the bit and ORs it back in if requested, leaving the other flags untouched.
        flags = (flags & ~CHECKABLE) | (checkable ? CHECKABLE : 0);
        return this;
    }

    @Override
    public boolean isCheckable() {
        return (flags & CHECKABLE) != 0;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        // CHECKABLE is not consulted, so an item can report checked while not being checkable.
        flags = (flags & ~CHECKED) | (checked ? CHECKED : 0);
        return this;
    }

    @Override
    public boolean isChecked() {
        return (flags & CHECKED) != 0;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // Visible clears HIDDEN and hidden sets it, the reverse of the other flag setters.
        flags = (flags & ~HIDDEN) | (visible ? 0 : HIDDEN);
        return this;
    }

    @Override
    public boolean isVisible() {
        return (flags & HIDDEN) == 0;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        flags = (flags & ~ENABLED) | (enabled ? ENABLED : 0);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return (flags & ENABLED) != 0;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener menuItemClickListener) {
        // The listener is discarded and the item is returned unchanged.
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public void setShowAsAction(int actionEnum) {
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActionProvider getActionProvider() {
       // Unlike getActionView and getSupportActionProvider, which return null, this getter throws.
       throw new UnsupportedOperationException();
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }


    @Override
    public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        this.numericShortcut = numericChar;
        // normalizeMetaState adds the generic modifier bit for side-specific ones, such as
        // META_CTRL_ON alongside META_CTRL_LEFT_ON, before storing.
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    @Override
    public int getNumericModifiers() {
        return numericModifiers;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public int getAlphabeticModifiers() {
        return alphabeticModifiers;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers,
                                int alphaModifiers) {
        this.numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList tint) {
        iconTintList = tint;
        // The has-flag records that a tint was set at all, so even a null tint list set here is
        // passed on to the drawable.
        hasIconTint = true;
        applyIconTint();
        return this;
    }

    @Override
    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode tintMode) {
        iconTintMode = tintMode;
        hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    @Override
    public CompatMenuItem setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    @Override
    public CompatMenuItem setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public CharSequence getTooltipText() {
        return tooltipText;
    }


    @Override
    public CompatMenuItem setSupportActionProvider(final MenuVisibilityListener provider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuVisibilityListener getSupportActionProvider() {
        return null;
    }

    /**
     * Does nothing until an icon exists and a tint list or mode has been set; every icon and tint
     * setter calls it, so the order of those calls does not matter.
     */
    public void applyIconTint() {
        if (icon != null
                && (hasIconTint || hasIconTintMode)) {
            // mutate gives this item its own drawable state, so tinting does not change other
            // users of the same icon resource.
            icon = icon.mutate();
            if (hasIconTint) {
                androidx.core.graphics.drawable.DrawableCompat.setTintList(icon, iconTintList);
            }
            if (hasIconTintMode) {
                androidx.core.graphics.drawable.DrawableCompat.setTintMode(icon, iconTintMode);
            }
        }
    }


}
