package unnamed;

/** Why a billing request was made, handed back with its result so the screen knows what to show. */
public enum Dismisser {
    /** The first purchase sync when the app starts. */
    INITIAL_SYNC,
    /** A background re-sync of purchases. */
    AUTO_SYNC,
    /** The user asked to restore purchases. */
    RESTORE,
    PURCHASE_IN_APP,
    PURCHASE_SUBS
}
