package unnamed;

/**
 * Told of a tapped card of the text effect grid (GridPagingState2).
 */
public interface CardClickHandler {
}
