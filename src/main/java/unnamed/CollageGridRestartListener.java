package unnamed;

/** Told by the collage card view when the collage screen has to be rebuilt. */
public interface CollageGridRestartListener {
}
