package unnamed;

/**
 * Stand-in for the icon-name enum of the Material Design icon font library that the icon picker
 * was built with (Maven Central does not serve it, and the font asset is not in the tree). It
 * holds no names, so IconValue.valueOf throws for every name (the icon adapter catches that) and
 * an icon model read from JSON has a null value.
 */
public enum IconValue {
}
