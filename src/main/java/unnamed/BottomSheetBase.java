package unnamed;

/**
 * Base of BottomSheetContentView.
 */
public abstract class BottomSheetBase {
}
