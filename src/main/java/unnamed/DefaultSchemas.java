package unnamed;

/** Shared default {@link RequestHolder} instance. */
public abstract class DefaultSchemas {
  /**
   * One instance shared by every caller that needs the default string key to message value schema.
   */
  public static final RequestHolder DEFAULT =
      new RequestHolder(
          FieldKind.STRING, FieldKind.MESSAGE, SchemaRegistry.create());
}
