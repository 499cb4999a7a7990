/*
 * Wraps one ImageLoader2 built in the constructor from the two FieldKind values and the
 * SchemaRegistry; attachment and schemaPair stay null until a caller assigns them.
 */
package unnamed;

public final class RequestHolder {
    public final ImageLoader2 loader;

    public RequestHolder(FieldKind keyKind, FieldKind subKeyKind, SchemaRegistry subRegistry) {
        String instanceLabel = "";
        ImageLoader2 imageLoader = new ImageLoader2();
        imageLoader.keyKind = keyKind;
        imageLoader.label = instanceLabel;
        imageLoader.subKeyKind = subKeyKind;
        imageLoader.subRegistry = subRegistry;
        this.loader = imageLoader;
    }

    public Object attachment;
    public Object schemaPair;
}
