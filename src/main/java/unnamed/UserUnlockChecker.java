/*
 * Asks the UserManager system service whether the calling user is unlocked.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

public abstract class UserUnlockChecker {
  public static boolean isUserUnlocked2(Context context) {
    return context.getSystemService(UserManager.class).isUserUnlocked();
  }
}
