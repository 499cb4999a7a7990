package unnamed;

/**
 * Type that AbstractHolder stands for; callers reach holders through their own classes.
 */
public interface HolderContract {
}
