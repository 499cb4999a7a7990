package unnamed;

/** Screen that hosts the background remover's save dialog. */
public interface BgRemoverCallback {
}
