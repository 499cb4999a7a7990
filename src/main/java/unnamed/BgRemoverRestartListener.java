package unnamed;

/** Screen that the background remover's card view is handed after a resize; the card needs nothing from it. */
public interface BgRemoverRestartListener {
}
