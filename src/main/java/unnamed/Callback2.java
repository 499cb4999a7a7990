package unnamed;

/**
 * Callbacks of paged lists and their loaders: a value picked, paging switched on or off, and a
 * request for the next page. Implementers take the ones that apply to them.
 */
public interface Callback2 {
    default void accept(Integer value) {
    }

    default void onEnabledChanged(boolean enabled) {
    }

    default void onLoadMore(Integer page) {
    }
}
