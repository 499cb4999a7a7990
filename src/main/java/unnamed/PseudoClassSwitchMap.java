/*
 * Builds a table from PseudoClass ordinals to fixed case numbers 1 to 24, so a switch on the enum
 * can branch on table[value.ordinal()] with int labels that do not depend on declaration order.
 * Each entry is filled in its own try block that swallows NoSuchFieldError: if a constant is
 * absent from the PseudoClass loaded at run time, only that entry is skipped and the rest still
 * fill. Ordinals never assigned keep the default 0, which matches no case label.
 */
package unnamed;

public abstract class PseudoClassSwitchMap {
    /**
     * Sized from values().length, so every ordinal of the loaded enum is a valid index; if
     * first_child has ordinal 0, for example, entry 0 holds 1 and case 1 of a switch over this
     * table handles first_child.
     */
    public static final int[] $SwitchMap$unnamed$PseudoClass = new int[PseudoClass.values().length];

    static {
        // The ordinal lookup is the step that fails for a missing constant, and the catch covers
        // only that one entry.
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.first_child.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.last_child.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.only_child.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.first_of_type.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.last_of_type.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.only_of_type.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.root.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.empty.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.nth_child.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.nth_last_child.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.nth_of_type.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.nth_last_of_type.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.not.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.target.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.lang.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.link.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.visited.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.hover.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.active.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.focus.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.enabled.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.disabled.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.checked.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        // indeterminate closes the table at 24; a PseudoClass constant with no line here maps to
        // 0.
        try {
            $SwitchMap$unnamed$PseudoClass[PseudoClass.indeterminate.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
    }
}
