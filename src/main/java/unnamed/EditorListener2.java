package unnamed;

/**
 * The editor screen as its page and sticker fragments see it (their editListener/editorListener):
 * EditorFragment implements it, and the callers cast to EditorFragment for its toolbar, pager and
 * touch switches.
 */
public interface EditorListener2 {
}
