package unnamed;

public class CollageSheetCallback {
}
