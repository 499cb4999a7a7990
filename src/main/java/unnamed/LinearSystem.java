package unnamed;

import java.util.ArrayList;

/**
 * The layout solver's system of variables. Each solver variable that takes part is registered
 * here; minimize fixes every variable at its current value, after which its value can be read
 * through getVariableValue, and reset empties the system for the next group.
 */
public final class LinearSystem {
    public final ArrayList<SolverVariable> variables = new ArrayList<>();

    public void addVariable(SolverVariable variable) {
        variables.add(variable);
    }

    /**
     * Settles every variable on its current value.
     */
    public void minimize() {
        for (SolverVariable variable : new ArrayList<>(variables)) {
            variable.updateFromSystem(this, variable.constantValue);
        }
    }

    public void reset() {
        for (SolverVariable variable : variables) {
            variable.reset();
        }
        variables.clear();
    }

    /**
     * The settled value of a solver variable, rounded to whole pixels; 0 for anything else.
     */
    public static int getVariableValue(Object variable) {
        if (variable instanceof SolverVariable) {
            return (int) (((SolverVariable) variable).constantValue + 0.5f);
        }
        return 0;
    }
}
