package unnamed;

/**
 * Posted 500 ms after an accepted tap to let the list take taps again: kind 0 clears
 * ShareFragment.isBusy, kind 1 clears MyArtFragment.isLoading.
 */
public final class ClickResetTask implements Runnable {
    public final int kind;
    public final Object owner;

    public ClickResetTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ShareFragment) owner).isBusy = false;
                break;
            default:
                ((MyArtFragment) owner).isLoading = false;
                break;
        }
    }
}
