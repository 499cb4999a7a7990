package unnamed;

/** Type under which the eraser screen holds its current fragment; nothing is called through it. */
public interface EraserEventListener {
}
