package unnamed;

/** One setting of a KeyRegistry: its id and whether it is on. */
public final class SettingsEntry {
    public final int id;
    public final boolean enabled;

    public SettingsEntry(int id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }
}
