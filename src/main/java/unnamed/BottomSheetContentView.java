/*
 * Empty subclass of BottomSheetBase that adds no fields or behavior.
 */
package unnamed;

public final class BottomSheetContentView extends BottomSheetBase {
}
