package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lock-free ring buffer of slots that threads append to and take from, which can be frozen and
 * copied into an array of twice the capacity. One long, changed only by compare-and-set, packs
 * head in bits 0–29, tail in bits 30–59, bit 60 set by grow() and bit 61 set by close(). addLast
 * reserves a tail index then writes the slot, removeFirst advances head then clears the slot, and
 * grow() copies the live range and publishes the copy through _next.
 */
public final class LockFreeResizableArray {
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeResizableArray.class, Object.class, "_next");
    public static final AtomicLongFieldUpdater stateUpdater = AtomicLongFieldUpdater.newUpdater(LockFreeResizableArray.class, "_state");
    public static final SentinelMarker removeFrozen = new SentinelMarker("REMOVE_FROZEN");
    private volatile Object _next;
    private volatile long _state;
    public final int capacity;
    public final boolean isBlocking;
    public final int mask;
    public final AtomicReferenceArray slots;

    public LockFreeResizableArray(int i, boolean z) {
        this.capacity = i;
        this.isBlocking = z;
        // Indices are 30 bits wide and i & mask must equal i mod capacity, so capacity must be a
        // power of two: 8 passes (8 & 7 == 0), 12 fails (12 & 11 == 8).
        int i2 = i - 1;
        this.mask = i2;
        this.slots = new AtomicReferenceArray(i);
        if (!(i2 <= 1073741823)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        if (!((i & i2) == 0)) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    /**
     * Returns 0 when stored, 2 when close() has run, and 1 when full, frozen, or when a
     * non-blocking tail slot is still occupied.
     */
    public final int addLast(Object obj) {
        while (true) {
            long j = stateUpdater.get(this);
            if ((j & 3458764513820540928L) != 0) {
                return (j & 2305843009213693952L) != 0 ? 2 : 1;
            }
            int i = (int) (j & 1073741823);
            int i2 = (int) ((j & 1152921503533105152L) >> 30);
            int i3 = this.mask;
            // With capacity 8, head 0 and tail 6, (6 + 2) & 7 == 0, so a seventh element is
            // refused.
            if (((i2 + 2) & i3) == (i & i3)) {
                return 1;
            }
            // An occupied tail slot means a remover moved head but has not cleared the slot yet;
            // arrays of 1024 or more retry while at most half full.
            if (!this.isBlocking && this.slots.get(i2 & i3) != null) {
                int i4 = this.capacity;
                if (i4 >= 1024 && ((i2 - i) & 1073741823) <= (i4 >> 1)) {
                    continue;
                }
                return 1;
            }
            if (stateUpdater.compareAndSet(this, j, (j & (-1152921503533105153L)) | (((long) ((i2 + 1) & 1073741823)) << 30))) {
                this.slots.set(i2 & i3, obj);
                LockFreeResizableArray lockFreeResizableArray = this;
                // If grow() froze the array between reserving and writing, the copy may hold a
                // MovedSlot for i2; replace it in each newer array until a slot holds something
                // else.
                while ((stateUpdater.get(lockFreeResizableArray) & 1152921504606846976L) != 0) {
                    lockFreeResizableArray = lockFreeResizableArray.grow();
                    AtomicReferenceArray atomicReferenceArray = lockFreeResizableArray.slots;
                    int i5 = lockFreeResizableArray.mask & i2;
                    Object obj2 = atomicReferenceArray.get(i5);
                    if ((obj2 instanceof MovedSlot) && ((MovedSlot) obj2).index == i2) {
                        atomicReferenceArray.set(i5, obj);
                    } else {
                        lockFreeResizableArray = null;
                    }
                    if (lockFreeResizableArray == null) {
                        break;
                    }
                }
                return 0;
            }
        }
    }

    /**
     * Returns true once the close bit is set, including when it was already set; returns false
     * without change if grow() has frozen the array.
     */
    public final boolean close() {
        while (true) {
            long j = stateUpdater.get(this);
            if ((2305843009213693952L & j) != 0) {
                return true;
            }
            if ((1152921504606846976L & j) != 0) {
                return false;
            }
            if (stateUpdater.compareAndSet(this, j, 2305843009213693952L | j)) {
                return true;
            }
        }
    }

    /**
     * Sets the grow bit first, so head and tail stop moving, then copies head..tail into a doubled
     * array at the same indices, writing MovedSlot(index) for slots reserved but not yet filled;
     * only one copy wins the _next CAS, and every caller returns the winner.
     */
    public final LockFreeResizableArray grow() {
        while (true) {
            long j = stateUpdater.get(this);
            if ((j & 1152921504606846976L) == 0) {
                long j2 = j | 1152921504606846976L;
                if (!stateUpdater.compareAndSet(this, j, j2)) {
                    continue;
                }
                j = j2;
            }
            while (true) {
                LockFreeResizableArray lockFreeResizableArray = (LockFreeResizableArray) nextUpdater.get(this);
                if (lockFreeResizableArray != null) {
                    return lockFreeResizableArray;
                }
                LockFreeResizableArray lockFreeResizableArray2 = new LockFreeResizableArray(this.capacity * 2, this.isBlocking);
                int i = (int) (j & 1073741823);
                int i2 = (int) ((j & 1152921503533105152L) >> 30);
                // With capacity 4, head 2 and tail 5, old slots 2, 3, 0 go to slots 2, 3, 4 of the
                // copy.
                while ((i & this.mask) != (i2 & this.mask)) {
                    Object obj = this.slots.get(this.mask & i);
                    if (obj == null) {
                        obj = new MovedSlot(i);
                    }
                    lockFreeResizableArray2.slots.set(lockFreeResizableArray2.mask & i, obj);
                    i++;
                }
                stateUpdater.set(lockFreeResizableArray2, (-1152921504606846977L) & j);
                // spin until some thread has published the next array
                while (!nextUpdater.compareAndSet(this, null, lockFreeResizableArray2) && nextUpdater.get(this) == null) {
                }
            }
        }
    }

    public final Object removeFirst() {
        while (true) {
            long j = stateUpdater.get(this);
            if ((j & 1152921504606846976L) != 0) {
                return removeFrozen;
            }
            int i = (int) (j & 1073741823);
            int i3 = this.mask;
            int i2 = i & i3;
            if ((((int) ((1152921503533105152L & j) >> 30)) & i3) == i2) {
                return null;
            }
            Object obj = this.slots.get(i2);
            // An index reserved but not yet written: blocking arrays return null, non-blocking
            // ones read it again.
            if (obj == null) {
                if (this.isBlocking) {
                    return null;
                }
            } else {
                if (obj instanceof MovedSlot) {
                    return null;
                }
                long newHead = (i + 1) & 1073741823;
                // Clearing after the CAS lets addLast's occupied-slot check see the slot free.
                if (stateUpdater.compareAndSet(this, j, (j & (-1073741824L)) | newHead)) {
                    this.slots.set(i2, null);
                    return obj;
                }
                // After a failed CAS a blocking array keeps moving head to newHead, following
                // grow() once the array is frozen, then clears that slot and returns obj.
                if (this.isBlocking) {
                    LockFreeResizableArray lockFreeResizableArray = this;
                    while (true) {
                        long j2 = stateUpdater.get(lockFreeResizableArray);
                        int i4 = (int) (j2 & 1073741823);
                        if ((j2 & 1152921504606846976L) != 0) {
                            lockFreeResizableArray = lockFreeResizableArray.grow();
                        } else {
                            if (!stateUpdater.compareAndSet(lockFreeResizableArray, j2, (j2 & (-1073741824L)) | newHead)) {
                                continue;
                            }
                            lockFreeResizableArray.slots.set(lockFreeResizableArray.mask & i4, null);
                            lockFreeResizableArray = null;
                        }
                        if (lockFreeResizableArray == null) {
                            return obj;
                        }
                    }
                }
            }
        }
    }
}
