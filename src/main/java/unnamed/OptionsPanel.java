package unnamed;

/**
 * Type of the editor's optionsPanel field (EditorFragment); nothing uses its members.
 */
public final class OptionsPanel {
}
