/*
 * Tests SolverVariable's client list and how it pushes substitutions into SolverRow. Clients must
 * be kept once each in insertion order, and removal shifts later clients down. updateClients folds
 * a known value into each client row's constant and empties the list. removeClientFrom substitutes
 * a defining row into each client.
 */
package solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SolverVariableTest {

    @Test
    public void keepsEachClientOnceInOrder() {
        SolverVariable variable = new SolverVariable(1);
        SolverRow[] rows = new SolverRow[20];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new SolverRow();
            variable.addClient(rows[i]);
            // Each row is added twice while 20 clients are expected, so a repeated add must be
            // ignored.
            variable.addClient(rows[i]);
        }
        assertEquals(20, variable.clientCount);
        variable.removeClient(rows[3]);
        assertEquals(19, variable.clientCount);
        // Removing the client at index 3 shifts rows 4 to 19 down one slot, so row 19 ends at
        // index 18.
        assertSame(rows[2], variable.clients[2]);
        assertSame(rows[4], variable.clients[3]);
        assertSame(rows[19], variable.clients[18]);
    }

    @Test
    public void updateClientsFoldsTheValueIntoEveryRow() {
        SolverVariable variable = new SolverVariable(1);
        SolverRow first = new SolverRow();
        first.constant = 1;
        first.coefficients.put(variable, 2f);
        SolverRow second = new SolverRow();
        second.coefficients.put(variable, 3f);
        variable.addClient(first);
        variable.addClient(second);

        // With value 5, first gets 1 + 2 × 5 = 11 and second 0 + 3 × 5 = 15, and the variable's
        // term is removed from each row.
        variable.updateClients(new LinearSystem(), 5);
        assertEquals(11f, first.constant, 0f);
        assertEquals(15f, second.constant, 0f);
        assertFalse(first.coefficients.containsKey(variable));
        assertEquals(0, variable.clientCount);
    }

    @Test
    public void removeClientFromSubstitutesTheDefinition() {
        SolverVariable variable = new SolverVariable(1);
        SolverVariable other = new SolverVariable(1);
        SolverRow definition = new SolverRow();
        definition.variable = variable;
        definition.constant = 4;
        definition.coefficients.put(other, 2f);
        SolverRow row = new SolverRow();
        row.coefficients.put(variable, 3f);
        row.coefficients.put(other, 1f);
        variable.addClient(row);

        // The row is 3·variable + 1·other and variable = 4 + 2·other, so the row becomes 12 +
        // 7·other (3 × 4, and 1 + 3 × 2), and other gains the row as a client.
        variable.removeClientFrom(new LinearSystem(), definition);
        assertEquals(12f, row.constant, 0f);
        assertEquals(7f, row.coefficients.get(other), 0f);
        assertFalse(row.coefficients.containsKey(variable));
        assertSame(row, other.clients[0]);
        assertEquals(0, variable.clientCount);
    }
}
