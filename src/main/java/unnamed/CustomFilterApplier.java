package unnamed;

/**
 * Type of the editor's customFilterApplier slot, which the editor declares and leaves empty (its
 * custom filters go through FilterStore and BitmapFilterProcessor).
 */
public class CustomFilterApplier {
}
