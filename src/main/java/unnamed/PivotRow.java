/*
 * Acts as a goal row for a linear solver. Its variables are held in an array prefix of length
 * size, and each variable carries nine strength slots. updateFromRow substitutes another row's
 * pivot out of this goal, adding scaled strengths and constant and dropping variables whose slots
 * all fall to zero. pickPivot scans the variables for the one with the lowest strengths, comparing
 * from slot 8 downward. The shared cache object is re-pointed at each variable before use, so its
 * variable field only holds meaning during the current step.
 */
package unnamed;

import java.util.Arrays;

public final class PivotRow extends Row {
    /**
     * Only the first size entries are live; entries past that can be stale leftovers from
     * removals.
     */
    public SolverVariable[] variables;
    /**
     * Scratch buffer used only for re-sorting in addVariable.
     */
    public SolverVariable[] sortedVariables;
    public int size;
    /**
     * Reusable holder whose variable field is set to the variable being examined; updateFromRow
     * removes zeroed variables through its row field.
     */
    public Analytics cache;

    public PivotRow(DownloadCallback2 callback) {
        super(callback);
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    /**
     * Assumes both arrays exist and are non-empty, because growth doubles the current length. The
     * new variable is appended, and the live prefix is re-sorted with SolverVariableComparator
     * only when its id is below the previous last one. Example: ids [2, 5] plus 3 triggers a sort,
     * while plus 7 does not. The variable is then flagged as in the goal and told about this row.
     */
    public final void addVariable(SolverVariable variable) {
        int length = size + 1;
        if (length > this.variables.length) {
            this.variables = Arrays.copyOf(this.variables, this.variables.length * 2);
            this.sortedVariables = Arrays.copyOf(this.variables, this.variables.length * 2);
        }
        this.variables[this.size] = variable;
        this.size = this.size + 1;
        // Checking only the previous last element is enough when the prefix is already in id order
        // before the append.
        if (this.size > 1 && this.variables[this.size - 2].id > variable.id) {
            for (int i = 0; i < this.size; i = i + 1) {
                this.sortedVariables[i] = this.variables[i];
            }
            Arrays.sort(this.sortedVariables, 0, this.size, new SolverVariableComparator(9));
            for (int i = 0; i < this.size; i = i + 1) {
                this.variables[i] = this.sortedVariables[i];
            }
        }
        variable.inGoal = true;
        variable.addToRow(this);
    }

    /**
     * Shifts later entries left by one, keeping their order; a variable that is not present leaves
     * the row and its inGoal flag untouched.
     */
    public final void removeVariable(SolverVariable variable) {
        for (int i = 0; i < this.size; i = i + 1) {
            if (this.variables[i] == variable) {
                for (int j = i; j < this.size - 1; j = j + 1) {
                    this.variables[j] = this.variables[j + 1];
                }
                this.size = this.size - 1;
                variable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final void updateFromRow(LinearSystem system, Row row, boolean flag) {
        SolverVariable pivot = row.variable;
        if (pivot == null) {
            return;
        }
        RowVariables rowVariables = row.rowVariables;
        int count = rowVariables.getCount();

        for (int index = 0; index < count; index = index + 1) {
            SolverVariable variable = rowVariables.getVariable(index);
            float value = rowVariables.getValue(index);
            Analytics cache = this.cache;
            cache.variable = variable;
            if (variable.inGoal) {
                boolean allZero = true;

                // Values below 0.0001 in magnitude are flushed to zero, so 0.00005 becomes 0; a
                // variable whose nine slots all flush is removed from the goal.
                for (int k = 0; k < 9; k = k + 1) {
                    ((SolverVariable) cache.variable).strengths[k] += pivot.strengths[k] * value;
                    if (Math.abs(((SolverVariable) cache.variable).strengths[k]) < 0.0001F) {
                        ((SolverVariable) cache.variable).strengths[k] = 0.0F;
                    } else {
                        allZero = false;
                    }
                }

                if (allZero) {
                    ((PivotRow) cache.row).removeVariable((SolverVariable) cache.variable);
                }
            } else {
                // All nine slots are overwritten, not accumulated, so old strengths on a variable
                // outside the goal are discarded before it is added.
                int k = 0;

                while (true) {
                    if (k >= 9) {
                        this.addVariable(variable);
                        break;
                    }

                    if (pivot.strengths[k] != 0.0F) {
                        ((SolverVariable) cache.variable).strengths[k] = value * pivot.strengths[k];
                        if (Math.abs(((SolverVariable) cache.variable).strengths[k]) < 0.0001F) {
                            ((SolverVariable) cache.variable).strengths[k] = 0.0F;
                        }
                    } else {
                        ((SolverVariable) cache.variable).strengths[k] = 0.0F;
                    }

                    k = k + 1;
                }
            }

            this.constantValue += row.constantValue * value;
        }

        // The pivot has been substituted out, so it leaves the goal; this runs after the loop,
        // which can re-add it if it appears in the row.
        this.removeVariable(pivot);
    }

    // Picks the variable whose strengths, compared from the most significant slot down, are the lowest.
    @Override
    public final SolverVariable pickPivot(boolean[] avoid) {
        // avoid is indexed by variable id and must cover every id in the row. The first candidate
        // is taken only if its highest non-zero slot is negative. A later candidate replaces the
        // current one when, at the highest slot where they differ, its value is lower; for
        // example, slot 8 at -2 beats -1. Ties keep the earlier variable, and null means no
        // slot-wise negative variable was found.
        int pivotIndex = -1;

        for (int index = 0; index < size; ++index) {
            SolverVariable variable = variables[index];

            if (!avoid[variable.id]) {
                Analytics cache = this.cache;
                cache.variable = variable;
                if (pivotIndex == -1) {
                    for (int k = 8; k >= 0; --k) {
                        float value = ((SolverVariable) cache.variable).strengths[k];
                        if (value > 0) {
                            break;
                        } else if (value < 0) {
                            pivotIndex = index;
                            break;
                        }
                    }
                } else {
                    SolverVariable solverVariable = variables[pivotIndex];
                    int k = 8;

                    for (; k >= 0; --k) {
                        float value = solverVariable.strengths[k] - ((SolverVariable) cache.variable).strengths[k];

                        if (value > 0) {
                            pivotIndex = index;
                            break;
                        } else if (value < 0) {
                            break;
                        }
                    }
                }
            }
        }

        if (pivotIndex == -1) {
            return null;
        } else {
            return variables[pivotIndex];
        }
    }

    @Override
    public final String toString() {
        // Each variable is shown through the cache's string form after cache is pointed at it.
        String text = " goal -> (" + this.constantValue + ") : ";

        for (int index = 0; index < this.size; index++) {
            SolverVariable variable = this.variables[index];
            Analytics cache = this.cache;
            cache.variable = variable;
            text = text + (cache) + " ";
        }
        return text;
    }

}
