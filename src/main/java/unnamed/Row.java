package unnamed;

/**
 * One row of the linear system: the variable it defines, a constant and its terms. Subclasses
 * keep the terms; a solved variable or another row is substituted into them.
 */
public abstract class Row {
    public SolverVariable variable;
    public float constantValue;
    public final DownloadCallback2 cache;

    public Row(DownloadCallback2 cache) {
        this.cache = cache;
    }

    public boolean isEmpty() {
        return this.variable == null && this.constantValue == 0f;
    }

    /** Replaces the term of a variable whose value is now fixed by that value. */
    public abstract void resolveVariable(LinearSystem system, SolverVariable variable, boolean removeFromDefinition);

    /** The variable to pivot on next, skipping those marked in avoid; null when none fits. */
    public abstract SolverVariable pickPivot(boolean[] avoid);

    /** Replaces the term of the row's defined variable by the row's own terms. */
    public abstract void updateFromRow(LinearSystem system, Row row, boolean removeFromDefinition);
}
