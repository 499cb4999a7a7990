package unnamed;

import android.util.SparseArray;

/**
 * A node of the emoji lookup trie: one child per next codepoint; the node where a glyph's
 * codepoint sequence ends holds that glyph.
 */
public final class MetadataNode {
    public final SparseArray<MetadataNode> children;
    public GlyphEntry data;

    public MetadataNode() {
        this(1);
    }

    public MetadataNode(int capacity) {
        children = new SparseArray<>(capacity);
    }

    public MetadataNode get(int codepoint) {
        return children.get(codepoint);
    }

    // Adds entry under its codepoints start..end (inclusive).
    public void insert(GlyphEntry entry, int start, int end) {
        int codepoint = entry.codepointAt(start);
        MetadataNode node = get(codepoint);
        if (node == null) {
            node = new MetadataNode();
            children.put(codepoint, node);
        }
        if (end > start) {
            node.insert(entry, start + 1, end);
        } else {
            node.data = entry;
        }
    }
}
