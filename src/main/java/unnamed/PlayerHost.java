package unnamed;

/**
 * Host of the text-shadow card list: keeps the text theme picked last and the listener that
 * applies it to the editor.
 */
public final class PlayerHost {
    public TextJson2 selectedText;
    public PlayerListener listener;
}
