/*
 * Keeps a fixed ring of 128 task slots that offer fills and poll or pollOfType drain. offer writes
 * a task at the producer index and then advances it; poll claims a slot by advancing the consumer
 * index with compare-and-set and then empties it; pollOfType takes the task at a given index only
 * if its blocking mode matches. Both indices grow without bound and are masked into the array,
 * while a separate counter tracks how many mode-1 tasks sit in the buffer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class LocalTaskQueue {

    public static final int MAX_ARRAY_SIZE = 128;
    /**
     * The mask works because the size is a power of two: index & 127 equals the index modulo 128,
     * even after the int counters wrap.
     */
    public static final int MAX_ARRAY_MASK = MAX_ARRAY_SIZE - 1;

    private volatile Object lastScheduledTask;
    private volatile int producerIndex;
    private volatile int consumerIndex;
    /**
     * Count of mode-1 tasks in the buffer; offer increments it and either poll method decrements
     * it when it removes one.
     */
    private volatile int blockingTasksInBuffer;

    public final AtomicReferenceArray<Task> buffer;

    public final static AtomicReferenceFieldUpdater<LocalTaskQueue, Object> lastScheduledTaskUpdater
            = AtomicReferenceFieldUpdater.newUpdater(LocalTaskQueue.class, Object.class, "lastScheduledTask");
    public final static AtomicIntegerFieldUpdater<LocalTaskQueue> producerIndexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LocalTaskQueue.class, "producerIndex");
    public final static AtomicIntegerFieldUpdater<LocalTaskQueue> consumerIndexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LocalTaskQueue.class, "consumerIndex");

    public final static AtomicIntegerFieldUpdater<LocalTaskQueue> blockingTasksInBufferUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LocalTaskQueue.class, "blockingTasksInBuffer");

    public LocalTaskQueue() {
        this.buffer = new AtomicReferenceArray<Task>(MAX_ARRAY_SIZE);
    }

    public Task poll() {
        for (; ; ) {
            int cIndex = consumerIndex;
            // Subtracting instead of comparing keeps the empty test correct after the indices
            // overflow.
            if (cIndex - producerIndex == 0) {
                return null;
            }
            int index = cIndex & MAX_ARRAY_MASK;
            // Losing the race means another consumer took this index, so the loop retries with a
            // fresh read.
            if (!consumerIndexUpdater.compareAndSet(this, cIndex, cIndex + 1)) {
                continue;
            }
            Task element = buffer.getAndSet(index, null);
            // A slot already emptied, for example by pollOfType, yields null here and the loop
            // moves on to the next index.
            if (element == null) {
                continue;
            }
            if (element.taskContext.taskMode == 1) {
                blockingTasksInBufferUpdater.decrementAndGet(this);
            }
            return element;
        }
    }

    public Task pollOfType(int from, boolean blocking) {
        int array_index = from & MAX_ARRAY_MASK;
        AtomicReferenceArray<Task> buffer = this.buffer;
        Task value = buffer.get(array_index);

        if (value == null) {
            return null;
        }

        // Returns null without touching the slot when its blocking mode differs from the one asked
        // for.
        if ((value.taskContext.taskMode == 1) != blocking) {
            return null;
        }

        do {
            if (buffer.compareAndSet(array_index, value, null)) {
                if (blocking) {
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return value;
            }
        } while (buffer.get(array_index) == value);

        return null;
    }

    public Task offer(Task task) {
        int lastIndex = producerIndex;
        int firstIndex = consumerIndex;
        // Full at 127 outstanding tasks, one below the array size; the task is handed back to the
        // caller instead of stored, and a null return means it was accepted.
        if (lastIndex - firstIndex == MAX_ARRAY_MASK) {
            // Queue is full
            return task;
        }
        if (task.taskContext.taskMode == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this);
        }
        lastIndex = producerIndex & MAX_ARRAY_MASK;
        // Yields until the target slot has been cleared, since poll advances consumerIndex before
        // it nulls the slot.
        for (; ; ) {
            if (buffer.get(lastIndex) == null) {
                break;
            }
            Thread.yield();
        }
        buffer.lazySet(lastIndex, task);
        producerIndexUpdater.incrementAndGet(this);
        return null;
    }


}
