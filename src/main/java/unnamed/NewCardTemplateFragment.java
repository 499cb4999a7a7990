package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Template list of the home host's "new card" tab: the tapped card becomes selectedCard, and the
 * host opens it (taps are debounced through isBusy and resetTask).
 */
public class NewCardTemplateFragment extends ProgressFragment2 {
    public boolean isBusy;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final NewCardClickResetTask resetTask = new NewCardClickResetTask(this);
    public IconItem2 selectedCard;
}
