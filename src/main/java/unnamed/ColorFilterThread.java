package unnamed;

/**
 * Type of the editor's colorFilterThread field (EditorFragment); the editor declares it and uses
 * none of its members.
 */
public final class ColorFilterThread {
}
