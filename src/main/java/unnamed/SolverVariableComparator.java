package unnamed;

import java.util.Comparator;

/**
 * One comparator for several sorts; kind picks the element type and key: 7 and 8 sort font
 * families by name A to Z and Z to A (font download list), 9 sorts solver variables by id
 * (PivotRow), and 20 to 24 sort a design's stickers, images, texts, pictograms and svgs by their
 * sticker index, the order in which they were stacked on the page. Image stickers keep no index,
 * so they go by id.
 */
public final class SolverVariableComparator implements Comparator<Object> {
    public final int kind;

    public SolverVariableComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 7:
                return compareText(((FontCatalog) a).getName(), ((FontCatalog) b).getName());
            case 8:
                return compareText(((FontCatalog) b).getName(), ((FontCatalog) a).getName());
            case 9:
                return ((SolverVariable) a).id - ((SolverVariable) b).id;
            case 20:
                return compareIndex(((StickerJson) a).getStickerIndex(), ((StickerJson) b).getStickerIndex());
            case 21:
                return compareIndex(((ImageStickerData) a).getId(), ((ImageStickerData) b).getId());
            case 22:
                return compareIndex(((TextJson2) a).getStickerIndex(), ((TextJson2) b).getStickerIndex());
            case 23:
                return compareIndex(((PictogramSticker) a).getStickerIndex(), ((PictogramSticker) b).getStickerIndex());
            case 24:
                return compareIndex(((SvgSticker) a).getStickerIndex(), ((SvgSticker) b).getStickerIndex());
            default:
                throw new IllegalStateException("Unknown comparator kind " + kind);
        }
    }

    // Missing names sort first; case does not matter.
    public static int compareText(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a.compareToIgnoreCase(b);
    }

    // A missing index counts as 0, the bottom of the stack.
    public static int compareIndex(Integer a, Integer b) {
        return Integer.compare(a != null ? a.intValue() : 0, b != null ? b.intValue() : 0);
    }
}
