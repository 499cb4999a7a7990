package unnamed;

/**
 * The state of a worker thread.
 */
public enum WorkerState {
        /**
         * The order of these constants fixes their ordinal values, so reordering them changes any
         * ordinal-based lookup.
         */
        CPU_ACQUIRED,
        BLOCKING,
        PARKING,
        DORMANT,
        TERMINATED
    }
