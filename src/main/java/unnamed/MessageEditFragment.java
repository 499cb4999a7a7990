package unnamed;

/**
 * Editor panel for editing a sticker's message text; the edited text goes to the editor through
 * its listener.
 */
public class MessageEditFragment extends ProgressFragment2 {
    public EditorActionListener listener;
}
