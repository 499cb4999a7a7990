package unnamed;

/**
 * Settings of ImageLoader2's signing role (ImageLoader2(PrivateKey)): the entry in force, shared by
 * its editor and cache fields. DEFAULT is the registry with no entry set.
 */
public final class KeyRegistry {
    public static final KeyRegistry DEFAULT = new KeyRegistry();
    public SettingsEntry entry;
}
