package unnamed;

/** What a DebouncedClickListener reports once its click window closes: one click or several. */
public interface CompletionCallbacks {
    void onSingleClick();

    void onMultiClick();
}
