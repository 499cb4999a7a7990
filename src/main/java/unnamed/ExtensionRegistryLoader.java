package unnamed;

/**
 * Holds the protobuf {@code ExtensionRegistry} class when it is on the classpath, otherwise null.
 */
public abstract class ExtensionRegistryLoader {

  public static final Class extensionRegistryClass;

  static {
    Class clazz = null;
    try {
      final String proto = "androidx.datastore.preferences.protobuf.ExtensionRegistry";
      // Looked up by name so the class works when the protobuf registry is not on the classpath.
      clazz = Class.forName(proto);
    } catch (ClassNotFoundException e2) {
    }
    extensionRegistryClass = clazz;
  }
}
