package unnamed;

/**
 * Adapter type of the custom ratio list. The custom ratio screen keeps a field of this type but
 * shows its presets as fixed buttons, so nothing builds one.
 */
public final class CustomRatioAdapter {
}
