package unnamed;

/**
 * Target that an ItemBinder binds an item to.
 */
public interface BindTarget {
}
