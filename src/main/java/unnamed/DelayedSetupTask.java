package unnamed;

import com.ui.obgallarylib.activity.PhotoPickerActivity;

/**
 * Runnable posted with a delay; type selects the job done on target.
 */
public final class DelayedSetupTask implements Runnable {
    public final Object target;
    public final int type;

    public DelayedSetupTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Below API 34 the picker sets up its gallery here, 500 ms after onCreate, without
                // a permission check of its own; the grant button asks for access.
                ((PhotoPickerActivity) target).setupGallery();
                break;
            default:
                break;
        }
    }
}
