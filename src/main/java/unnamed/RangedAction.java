/*
 * Pairs a fixed minValue and maxValue with an action that subclasses apply to a
 * SupportSQLiteDatabase.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class RangedAction {
    public final int minValue;
    public final int maxValue;

    public RangedAction(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public abstract void apply(SupportSQLiteDatabase database);
}
