package unnamed;

/**
 * An item of a content list, handed to the list's item click listener.
 */
public class ContentItem {
}
