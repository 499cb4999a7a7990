/*
 * Strict-mode fragment violation for an attempt to set retain instance; its message includes the
 * fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class RetainInstanceException extends androidx.fragment.app.strictmode.RetainInstanceUsageViolation {
    public RetainInstanceException(Fragment fragment) {
        super(fragment, "Attempting to set retain instance for fragment " + fragment);
    }
}
