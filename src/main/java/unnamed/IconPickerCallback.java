package unnamed;

/** Screen that receives the icon picker's search suggestion picks (the icon picker activity). */
public interface IconPickerCallback {
}
