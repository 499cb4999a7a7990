package unnamed;

/** Receives the taps on the collage screen's footer menu. */
public interface FooterListener {
}
