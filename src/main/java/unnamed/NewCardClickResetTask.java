package unnamed;

/**
 * Posted 500 ms after an accepted tap on a new-card template, so the list takes taps again.
 */
public final class NewCardClickResetTask implements Runnable {
    public final NewCardTemplateFragment fragment;

    public NewCardClickResetTask(NewCardTemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.isBusy = false;
    }
}
