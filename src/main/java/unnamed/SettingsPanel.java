package unnamed;

/**
 * Type of the editor's settingsPanel field (EditorFragment), cleared when the editor is destroyed;
 * nothing uses its members.
 */
public final class SettingsPanel {
}
