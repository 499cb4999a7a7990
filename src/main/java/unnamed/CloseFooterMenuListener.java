package unnamed;

/**
 * Host of a collage view that owns the footer menu; the collage views keep a reference to it
 * through setCloseFooterMenu.
 */
public interface CloseFooterMenuListener {
}
