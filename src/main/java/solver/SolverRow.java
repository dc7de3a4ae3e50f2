package solver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A row of the linear system: variable = constant + the sum of each coefficient times its variable.
 */
public final class SolverRow {
    public SolverVariable variable;
    public float constant;
    public final LinkedHashMap<SolverVariable, Float> coefficients = new LinkedHashMap<>();

    // Replaces v, whose value is known, by that value.
    public final void updateFromVariable(LinearSystem linearSystem, SolverVariable v, boolean removeFromDefinition) {
        Float coefficient = coefficients.remove(v);
        if (coefficient == null) {
            return;
        }
        constant += coefficient * v.value;
        if (removeFromDefinition) {
            v.removeClient(this);
        }
    }

    // Replaces the definition's variable by the definition's constant and terms.
    public final void updateFromRow(LinearSystem linearSystem, SolverRow definition, boolean removeFromDefinition) {
        Float coefficient = coefficients.remove(definition.variable);
        if (coefficient == null) {
            return;
        }
        if (removeFromDefinition) {
            definition.variable.removeClient(this);
        }
        constant += coefficient * definition.constant;
        for (Map.Entry<SolverVariable, Float> term : definition.coefficients.entrySet()) {
            SolverVariable v = term.getKey();
            coefficients.put(v, coefficients.getOrDefault(v, 0f) + coefficient * term.getValue());
            v.addClient(this);
        }
    }
}
