package unnamed;

import java.util.ArrayList;

/**
 * Reads alignment information from a dictionary of the alignment type.
 */
public class AlignmentMatcher extends TaggedNode {
    public AlignmentMatcher(PdfDictionary v) {

        super(PdfName.ALIGNMENT_TYPE, v);
    }

    /**
     * Returns whether the tag list contains a name equal to the given one.
     */
    private boolean hasTag(String name) {

        CosArray list = (CosArray) getProperties().getValue(PdfName.TAGS);

        if (list == null) {

            return false;
        }

        ArrayList items = list.items;

        for (int i = 0; i < items.size(); i++) {

            Object item = items.get(i);
            // Entries that are not names never match.
            String itemName = item instanceof PdfName ? ((PdfName) item).name : null;

            if (name.equals(itemName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Gets the header information.
     */
    public HeaderInfo getHeader() {

        CosArray array = (CosArray) getProperties().getValue(PdfName.HEADER);
        return (array != null) ? new HeaderInfo(array) : null;
    }

    /**
     * Gets the title.
     */
    public String getTitle() {

        return getProperties().getString(PdfName.TITLE);
    }

    /**
     * Gets the subtitle.
     */
    public String getSubtitle() {
        return getProperties().getString(PdfName.SUBTITLE);
    }

    /**
     * Determines whether the tag list contains "Bottom".
     */
    public boolean isBottom() {
        return hasTag("Bottom");
    }

    /**
     * Determines whether the tag list contains "Left".
     */
    public boolean isLeft() {
        return hasTag("Left");
    }

    /**
     * Determines whether the tag list contains "Right".
     */
    public boolean isRight() {
        return hasTag("Right");
    }

    /**
     * Determines whether the tag list contains "Top".
     */
    public boolean isTop() {
        return hasTag("Top");
    }
}
