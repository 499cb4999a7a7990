package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the expandable quote list: child rows fade in and out in step with the
 * 200 ms arrow turn of their group row, and a rebound group row is not cross-faded.
 */
public class ExpandItemAnimator extends DefaultItemAnimator {

    public ExpandItemAnimator() {
        setSupportsChangeAnimations(false);
        setAddDuration(200L);
        setRemoveDuration(200L);
        setMoveDuration(200L);
    }
}
