/*
 * Stores each coefficient in a slot of three parallel arrays, and links the slots through nextIds
 * from head in ascending variable id, so every walk visits variables in id order. add, put and
 * remove keep that order and keep size and each variable's usageCount in step. They register the
 * owning row as a client of each added variable, and drop it on removal when asked. New slots are
 * handed out in sequence via last until the arrays are first used up; after that, freed slots are
 * reused, and the arrays double when no slot is free. cache.indexedVariables turns a stored id
 * back into its SolverVariable for clear, variableAt and toString.
 */
package unnamed;

import java.util.Arrays;

/**
 * Coefficients of a {@link Row}, kept as a linked list ordered by the {@link SolverVariable#id} of each variable.
 * <p>
 * {@link #size} is the number of {@link SolverVariable}s the row is managing. At any point {@link #variableIds}[i] is the id of
 * the {@link SolverVariable} and {@link #values}[i] is its coefficient. If {@link #variableIds}[i] == -1, this
 * indicates that the slot is free to use.
 * <p>
 * Coefficients between -0.001 and 0.001 are treated as zero.
 */
public final class RowVariables {
    public int size = 0;
    /**
     * Current array length, doubled together with the three arrays when they grow.
     */
    public int capacity = 8;
    public int[] variableIds = new int[8];
    public int[] nextIds = new int[8];
    public float[] values = new float[8];
    /**
     * Slot of the first entry (the smallest id), or -1 when the list is empty.
     */
    public int head = -1;
    /**
     * Before filledOnce, the highest slot handed out so far, so last + 1 is the next fresh slot.
     * After filledOnce, the slot most recently freed, which is tried first on the next insert.
     */
    public int last = -1;
    public final Row row;
    /**
     * Set once sequential filling has reached the end of the arrays; from then on, inserts look
     * for freed slots. Growing the arrays clears it again.
     */
    public boolean filledOnce = false;
    /**
     * Supplies indexedVariables, an array indexed by variable id that is used to map stored ids
     * back to variables.
     */
    public final DownloadCallback2 cache;

    public RowVariables(Row row, DownloadCallback2 cache) {
        this.row = row;
        this.cache = cache;
    }

    /**
     * Adds value to the variable's coefficient. Near-zero values are ignored; an existing entry is
     * summed and unlinked if the sum becomes near zero; otherwise a new entry is linked in id
     * order.
     */
    public final void add(SolverVariable solverVariable, float value, boolean removeFromRow) {
        if (!(value > -0.001f && value < 0.001f)) {
            Row row = this.row;
            // An empty list restarts at slot 0, and last advances as for any sequential insert.
            if (head == -1) {
                head = 0;
                values[0] = value;
                variableIds[0] = solverVariable.id;
                nextIds[0] = -1;
                solverVariable.usageCount++;
                solverVariable.addClient(row);
                size++;
                if (!filledOnce && ++last >= variableIds.length) {
                    filledOnce = true;
                    last = variableIds.length - 1;
                    return;
                }
                return;
            }
            int i2 = head;
            int i3 = -1;
            int i4 = 0;
            // The walk stops after size nodes. i3 ends on the last node with a smaller id, which
            // in a sorted list is the node the new entry must follow.
            while (i2 != -1 && i4 < size) {
                if (variableIds[i2] == solverVariable.id) {
                    float f2 = values[i2] + value;
                    // Example: 0.5 plus -0.4995 gives about 0.0005, which is snapped to zero, so
                    // the entry is unlinked and usageCount drops.
                    if (f2 > -0.001f && f2 < 0.001f) {
                        f2 = 0.0f;
                    }
                    values[i2] = f2;
                    if (f2 == 0.0f) {
                        if (i2 == head) {
                            head = nextIds[i2];
                        } else {
                            int[] links = nextIds;
                            links[i3] = links[i2];
                        }
                        if (removeFromRow) {
                            solverVariable.removeClient(row);
                        }
                        if (filledOnce) {
                            last = i2;
                        }
                        solverVariable.usageCount--;
                        size--;
                        return;
                    }
                    return;
                }
                if (variableIds[i2] < solverVariable.id) {
                    i3 = i2;
                }
                i2 = nextIds[i2];
                i4++;
            }
            // Slot choice, example with capacity 8 after filledOnce: if slot 3 was freed and last
            // is 3, slot 3 is reused. If that slot is taken, slots are scanned for -1, but only
            // while size is below 8.
            int i5 = last + 1;
            if (filledOnce) {
                i5 = last;
                if (variableIds[i5] != -1) {
                    i5 = variableIds.length;
                }
            }
            int[] ids = variableIds;
            if (i5 >= ids.length && size < ids.length) {
                int i6 = 0;
                while (true) {
                    int[] slots = variableIds;
                    if (i6 >= slots.length) {
                        break;
                    } else if (slots[i6] == -1) {
                        i5 = i6;
                        break;
                    } else {
                        i6++;
                    }
                }
            }
            int[] currentIds = variableIds;
            // With no free slot, the arrays double (8 to 16) and the entry goes into slot 8. The
            // copied tail holds 0 rather than -1, so those slots are handed out by advancing last,
            // not by the scan.
            if (i5 >= currentIds.length) {
                i5 = currentIds.length;
                this.capacity *= 2;
                this.filledOnce = false;
                this.last = i5 - 1;
                this.values = Arrays.copyOf(this.values, this.capacity);
                this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                this.nextIds = Arrays.copyOf(this.nextIds, this.capacity);
            }
            variableIds[i5] = solverVariable.id;
            values[i5] = value;
            // Link after the predecessor found in the walk, or become the new head when every
            // stored id is larger.
            if (i3 != -1) {
                int[] links = nextIds;
                links[i5] = links[i3];
                links[i3] = i5;
            } else {
                nextIds[i5] = head;
                head = i5;
            }
            solverVariable.usageCount++;
            solverVariable.addClient(row);
            size++;
            if (!filledOnce) {
                last++;
            }
            // Once last would point past the arrays, it is pinned to the final slot and filledOnce
            // switches on.
            int i7 = last;
            int[] idArray = variableIds;
            if (i7 >= idArray.length) {
                filledOnce = true;
                last = idArray.length - 1;
            }
        }
    }

    /**
     * Detaches the row from each stored variable found through the cache, skipping null entries,
     * then resets the bookkeeping. usageCount is left unchanged and the arrays keep their old
     * contents.
     */
    public final void clear() {
        int i = head;
        int i2 = 0;
        while (i != -1 && i2 < size) {
            SolverVariable solverVariable = ((SolverVariable[]) cache.indexedVariables)[variableIds[i]];
            if (solverVariable != null) {
                solverVariable.removeClient(row);
            }
            i = nextIds[i];
            i2++;
        }
        head = -1;
        last = -1;
        filledOnce = false;
        size = 0;
    }

    public final boolean contains(SolverVariable solverVariable) {
        int i = head;
        int i2 = 0;
        while (i != -1 && i2 < size) {
            if (variableIds[i] == solverVariable.id) {
                return true;
            }
            i = nextIds[i];
            i2++;
        }
        return false;
    }

    /**
     * Divides each coefficient in place. Results that fall near zero are kept, and a zero amount
     * yields infinities or NaN under float rules.
     */
    public final void divide(float amount) {
        int i = head;
        int i2 = 0;
        while (i != -1 && i2 < size) {
            float[] vals = values;
            vals[i] = vals[i] / amount;
            i = nextIds[i];
            i2++;
        }
    }

    /**
     * Returns 0 when the variable is not in the row.
     */
    public final float get(SolverVariable solverVariable) {
        int i = head;
        int i2 = 0;
        while (i != -1 && i2 < size) {
            if (variableIds[i] == solverVariable.id) {
                return values[i];
            }
            i = nextIds[i];
            i2++;
        }
        return 0.0f;
    }

    public final int getSize() {
        return size;
    }

    /**
     * The index counts nodes in id order, not array slots, and each call walks from head, so
     * looping over all indices takes quadratic time. An index out of range returns null.
     */
    public final SolverVariable variableAt(int i) {
        int i2 = head;
        int i3 = 0;
        while (i2 != -1 && i3 < size) {
            if (i3 == i) {
                return ((SolverVariable[]) cache.indexedVariables)[variableIds[i2]];
            }
            i2 = nextIds[i2];
            i3++;
        }
        return null;
    }

    /**
     * Same walk as variableAt; an index out of range returns 0.
     */
    public final float valueAt(int i) {
        int i2 = head;
        int i3 = 0;
        while (i2 != -1 && i3 < size) {
            if (i3 == i) {
                return values[i2];
            }
            i2 = nextIds[i2];
            i3++;
        }
        return 0.0f;
    }

    /**
     * Negates each coefficient in place.
     */
    public final void invert() {
        int i = head;
        int i2 = 0;
        while (i != -1 && i2 < size) {
            float[] vals = values;
            vals[i] = vals[i] * -1.0f;
            i = nextIds[i];
            i2++;
        }
    }

    /**
     * Sets rather than adds. A value of exactly zero removes the entry and drops the client. An
     * existing entry is overwritten without the near-zero check. A new entry is linked in id order
     * as in add.
     */
    public final void put(SolverVariable solverVariable, float value) {
        Row row = this.row;
        if (value == 0.0f) {
            remove(solverVariable, true);
        } else if (head == -1) {
            head = 0;
            values[0] = value;
            variableIds[0] = solverVariable.id;
            nextIds[0] = -1;
            solverVariable.usageCount++;
            solverVariable.addClient(row);
            size++;
            if (!filledOnce && ++last >= variableIds.length) {
                filledOnce = true;
                last = variableIds.length - 1;
            }
        } else {
            int i2 = head;
            int i3 = -1;
            int i4 = 0;
            while (i2 != -1 && i4 < size) {
                if (variableIds[i2] == solverVariable.id) {
                    values[i2] = value;
                    return;
                }
                if (variableIds[i2] < solverVariable.id) {
                    i3 = i2;
                }
                i2 = nextIds[i2];
                i4++;
            }
            int i5 = last + 1;
            if (filledOnce) {
                i5 = last;
                if (variableIds[i5] != -1) {
                    i5 = variableIds.length;
                }
            }
            int[] ids = variableIds;
            if (i5 >= ids.length && size < ids.length) {
                int i6 = 0;
                while (true) {
                    int[] slots = variableIds;
                    if (i6 >= slots.length) {
                        break;
                    } else if (slots[i6] == -1) {
                        i5 = i6;
                        break;
                    } else {
                        i6++;
                    }
                }
            }
            int[] currentIds = variableIds;
            if (i5 >= currentIds.length) {
                i5 = currentIds.length;
                this.capacity *= 2;
                this.filledOnce = false;
                this.last = i5 - 1;
                this.values = Arrays.copyOf(this.values, this.capacity);
                this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                this.nextIds = Arrays.copyOf(this.nextIds, this.capacity);
            }
            variableIds[i5] = solverVariable.id;
            values[i5] = value;
            if (i3 != -1) {
                int[] links = nextIds;
                links[i5] = links[i3];
                links[i3] = i5;
            } else {
                nextIds[i5] = head;
                head = i5;
            }
            solverVariable.usageCount++;
            solverVariable.addClient(row);
            int i7 = size + 1;
            size = i7;
            if (!filledOnce) {
                last++;
            }
            // Unlike add, put also switches filledOnce on when the entry count reaches the array
            // length; for example, the eighth entry with capacity 8 sets it and the ninth forces
            // growth.
            if (i7 >= variableIds.length) {
                filledOnce = true;
            }
            if (last >= variableIds.length) {
                filledOnce = true;
                last = variableIds.length - 1;
            }
        }
    }

    /**
     * Unlinks the entry, marks its slot free with -1 and returns the coefficient it held, or 0
     * when the variable is absent. i2 trails one node behind so the predecessor can be relinked.
     */
    public final float remove(SolverVariable solverVariable, boolean removeFromRow) {
        int i = head;
        int i2 = -1;
        int i3 = 0;
        while (i != -1 && i3 < size) {
            if (variableIds[i] == solverVariable.id) {
                if (i == head) {
                    head = nextIds[i];
                } else {
                    int[] links = nextIds;
                    links[i2] = links[i];
                }
                if (removeFromRow) {
                    solverVariable.removeClient(row);
                }
                solverVariable.usageCount--;
                size--;
                variableIds[i] = -1;
                if (filledOnce) {
                    last = i;
                }
                return values[i];
            }
            i2 = i;
            i = nextIds[i];
            i3++;
        }
        return 0.0f;
    }

    /**
     * Replaces the row's own variable by the other variables of that row, scaled by its coefficient here.
     */
    public final float substitute(Row row, boolean removeFromRow) {
        // Example: this row holds 2 for row.variable, and row.variables holds y at 3 and z at -1.
        // The entry is removed, y gains 6, z gains -2, and 2 is returned. If the variable is
        // absent, amount is 0 and every add is skipped as near zero.
        float amount = get(row.variable);
        remove(row.variable, removeFromRow);
        RowVariables variables = row.variables;
        int count = variables.getSize();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = variables.variableAt(i);
            add(variable, variables.get(variable) * amount, removeFromRow);
        }
        return amount;
    }

    @Override
    public final String toString() {
        // Builds " -> value : variable" for each entry in id order, starting from an empty string.
        int i = head;
        String str = "";
        int i2 = 0;
        while (i != -1 && i2 < size) {
            StringBuilder sb = ListUtils.newBuilder(ListUtils.concat(str, " -> "));
            sb.append(values[i]);
            sb.append(" : ");
            str = ListUtils.newBuilder(sb.toString()).append(((SolverVariable[]) cache.indexedVariables)[variableIds[i]]).toString();
            i = nextIds[i];
            i2++;
        }
        return str;
    }
}
