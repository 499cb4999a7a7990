package unnamed;

/** The background remover screen, as the launcher keeps it to return feedback and rating results to. */
public interface FeedbackSheetHelper {
}
