/*
 * Selector that carries only a name: matches rejects every node and item, and toString returns the
 * stored name.
 */
package unnamed;

public final class NameOnlyFilter implements Selector {

  public final String name;

  public NameOnlyFilter(String name) {
    this.name = name;
  }

  @Override
  public boolean matches(TypedValueWrapper node, ListItem item) {
    return false;
  }

  @Override
  public String toString() {
    return name;
  }
}
