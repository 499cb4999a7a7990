package unnamed;

/**
 * Converts the item held by a disk editor into a converted item.
 */
public interface ItemConverter
{
    ConvertedItem convert(DiskEditor diskEditor);
}
