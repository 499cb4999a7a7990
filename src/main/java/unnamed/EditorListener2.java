package unnamed;

/**
 * The editor screen as its pages, sticker fragments and add-page dialog see it (editListener,
 * editorListener, pageListener):
 * EditorFragment implements it, and the callers cast to EditorFragment for its toolbar, pager and
 * touch switches.
 */
public interface EditorListener2 {
}
