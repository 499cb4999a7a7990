package unnamed;

/** The plain tooltip arrow, used where no custom arrow is needed. */
public final class DefaultArrowDrawer implements ArrowDrawer {
}
