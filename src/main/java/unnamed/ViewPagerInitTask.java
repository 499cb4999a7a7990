package unnamed;

/**
 * Posted to the collage grid pager once its tabs are attached, so the tab setup finishes after the
 * pager's next layout pass; it carries no state of its own.
 */
public final class ViewPagerInitTask implements Runnable {
    @Override
    public final void run() {
    }
}
