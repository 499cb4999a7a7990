package unnamed;

/**
 * Told when a stock photo of the list is tapped: fromMenu is true for its menu button (show the
 * photo's details) and false for the photo itself.
 */
public interface StockImageListener {
    void showStockInfo(boolean fromMenu, PixabayUser item);
}
