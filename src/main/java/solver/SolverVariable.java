/*
 * A linear-solver variable that keeps a duplicate-free list of the rows referencing it. Rows join
 * through addClient and leave through removeClient. Once the variable gets a value, updateClients
 * pushes it into each listed row and then empties the list. removeClientFrom does the same for a
 * row being substituted, and reset returns the fields to their defaults.
 */
package solver;

import java.util.Arrays;

/**
 * A variable of the linear solver, together with the rows that currently reference it.
 */
public final class SolverVariable implements Comparable {
    public int id = -1;
    public int definitionId = -1;
    public int kind;
    public int priority = 0;
    public float value;
    public boolean added = false;
    public float[] strengths = new float[9];
    public float[] arrayValues = new float[9];
    /**
     * Only the first clientCount slots are live. The array starts with 16 slots and doubles when
     * full.
     */
    public SolverRow[] clients = new SolverRow[16];
    public int clientCount = 0;
    public int usageCount = 0;
    public boolean inUse;

    public SolverVariable(final int kind) {
        this.kind = kind;
    }

    public final void addClient(SolverRow solverRow) {
        // A linear scan by identity keeps each row at most once, so adding the same row twice
        // changes nothing.
        for (int i = 0; i < clientCount; i++) {
            if (clients[i] == solverRow) {
                return;
            }
        }
        // With 16 clients stored, adding a 17th copies the array into 32 slots.
        if (clientCount >= clients.length) {
            clients = Arrays.copyOf(clients, clients.length * 2);
        }
        clients[clientCount] = solverRow;
        clientCount = clientCount + 1;
    }

    public final void removeClient(SolverRow solverRow) {
        for (int i = 0; i < clientCount; i++) {
            if (clients[i] == solverRow) {
                // Later entries shift left to close the gap and keep their order. A row that is
                // not listed leaves everything unchanged.
                for (int j = i; j < clientCount - 1; j++) {
                    clients[j] = clients[j + 1];
                }
                clientCount--;
                return;
            }
        }
    }

    public final void reset() {
        // kind becomes 5 here, whatever value the constructor was given.
        kind = 5;
        priority = 0;
        id = -1;
        definitionId = -1;
        value = 0.0f;
        added = false;
        for (int i = 0; i < clientCount; i++) {
            clients[i] = null;
        }
        this.clientCount = 0;
        this.usageCount = 0;
        this.inUse = false;
        Arrays.fill(arrayValues, 0.0f);
    }

    public final void updateClients(LinearSystem linearSystem, float value) {
        this.value = value;
        this.added = true;
        // The count is taken before the loop and the list is cleared after it, so each row listed
        // on entry receives the new value.
        int count = clientCount;
        this.definitionId = -1;
        for (int i = 0; i < count; i++) {
            this.clients[i].updateFromVariable(linearSystem, this, false);
        }
        clientCount = 0;
    }

    public final void removeClientFrom(LinearSystem linearSystem, SolverRow SolverRow) {
        final int n = this.clientCount;
        for (int i = 0; i < n; ++i) {
            this.clients[i].updateFromRow(linearSystem, SolverRow, false);
        }
        this.clientCount = 0;
    }

    @Override
    public final String toString() {
        return "" + id;
    }

    @Override
    public final int compareTo(Object object) {
        // Orders by ascending id: ids 3 and 7 compare as -4.
        return id - ((SolverVariable) object).id;
    }
}
