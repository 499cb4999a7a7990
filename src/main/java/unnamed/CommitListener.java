/*
 * When onCommit reports true, closes the session while holding the lock object's monitor, so the
 * close cannot overlap other code synchronized on that object. A false call does nothing.
 */
package unnamed;

public final class CommitListener implements CommitCallback {
        public final LockHolder lock;
        public final SessionHandle session;

        public CommitListener(LockHolder lock, SessionHandle sessionHandle) {
            this.lock = lock;
            this.session = sessionHandle;
        }

        @Override
        public void onCommit(boolean requested) {
            if (requested) {
                synchronized(this.lock) {
                    this.session.close();
                }
            }

        }
    }
