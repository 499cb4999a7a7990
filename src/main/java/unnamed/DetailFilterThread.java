package unnamed;

/**
 * Type of the editor's detailFilterThread field (EditorFragment); the editor declares it and uses
 * none of its members.
 */
public final class DetailFilterThread {
}
