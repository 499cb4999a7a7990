/*
 * Holds one variable of a linear solver together with the rows that refer to it. Rows register
 * through addClient, which skips duplicates and grows the array as needed, and leave through
 * removeClient. When the variable's value becomes fixed, updateFromSystem stores it and lets each
 * client row resolve the variable. updateFromRow passes a defining row to each client instead, and
 * both methods then empty the client list. reset returns the object to its starting state for
 * reuse.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public float constantValue;
    public int definitionId;
    public int id;
    public boolean inUse;
    public boolean isConstant;
    public int usageCount;
    public Row[] clients;
    /**
     * Only the first clientCount slots of clients are live.
     */
    public int clientCount;

    public float[] values;
    public float[] tempValues;
    public int generation;
    public VariableType type;

    public SolverVariable(VariableType variableType) {
        id = -1;
        definitionId = -1;
        usageCount = 0;
        isConstant = false;
        values = new float[9];
        tempValues = new float[9];
        clients = new Row[16];
        clientCount = 0;
        generation = 0;
        type = variableType;
    }

    public final void addClient(Row row) {
        // Rows are compared by identity, so adding the same row twice keeps one entry.
        for (int i = 0; i < clientCount; i++) {
            if (clients[i] == row) {
                return;
            }
        }
        if (clientCount >= clients.length) {
            // Capacity doubles when full, for example from 16 to 32 when the seventeenth client is
            // added.
            clients = Arrays.copyOf(clients, clients.length * 2);
        }
        clients[clientCount] = row;
        clientCount++;
    }

    public final void removeClient(Row row) {
        int i = clientCount;
        for (int index = 0; index < i; index++) {
            if (clients[index] == row) {
                int pos = index;
                // Shifts later entries one slot left, so the remaining clients stay contiguous and
                // in order.
                while (pos < i - 1) {
                    clients[pos] = clients[pos + 1];
                    pos++;
                }
                clientCount--;
                return;
            }
        }
    }

    public final void reset() {
        type = VariableType.UNKNOWN;
        usageCount = 0;
        id = -1;
        definitionId = -1;
        constantValue = 0.0f;
        isConstant = false;
        int i = clientCount;
        for (int index = 0; index < i; index++) {
            clients[index] = null;
        }
        clientCount = 0;
        generation = 0;
        inUse = false;
        Arrays.fill(tempValues, 0.0f);
    }

    @Override
    public final String toString() {
        return "" + id;
    }

    @Override
    public final int compareTo(Object obj) {
        return id - ((SolverVariable) obj).id;
    }

    public final void updateFromSystem(LinearSystem linearSystem, float value) {
        constantValue = value;
        isConstant = true;
        int i = clientCount;
        definitionId = -1;
        for (int index = 0; index < i; index++) {
            // Each client is told about the new constant here, before the list is cleared below.
            clients[index].resolveVariable(linearSystem, this, false);
        }
        clientCount = 0;
    }

    public final void updateFromRow(LinearSystem linearSystem, Row row) {
        int i = clientCount;
        for (int index = 0; index < i; index++) {
            clients[index].updateFromRow(linearSystem, row, false);
        }
        clientCount = 0;
    }
}
