/*
 * Holds five shared presets. Each wraps an AlgorithmIdentifier that pairs one CommonKeys key with
 * EmptyParameters, and all are created once in the static initializer.
 */
package unnamed;

public final class PresetConfig {
    public static final PresetConfig compactStyle;
    public static final PresetConfig defaultStyle;
    public static final PresetConfig fullStyle;
    public static final PresetConfig tallStyle;
    public static final PresetConfig wideStyle;
    public final AlgorithmIdentifier config;

    public PresetConfig(AlgorithmIdentifier algorithmIdentifier) {
        this.config = algorithmIdentifier;
    }

    static {
        // All five identifiers share this one EmptyParameters instance instead of each getting its
        // own parameter object.
        EmptyParameters emptyParameters = EmptyParameters.INSTANCE;
        defaultStyle = new PresetConfig(new AlgorithmIdentifier(CommonKeys.defaultKey, emptyParameters));
        compactStyle = new PresetConfig(new AlgorithmIdentifier(CommonKeys.compactKey, emptyParameters));
        wideStyle = new PresetConfig(new AlgorithmIdentifier(CommonKeys.wideKey, emptyParameters));
        tallStyle = new PresetConfig(new AlgorithmIdentifier(CommonKeys.tallKey, emptyParameters));
        fullStyle = new PresetConfig(new AlgorithmIdentifier(CommonKeys.fullKey, emptyParameters));
    }
}
