/*
 * Interns PDF names: of looks the text up in a shared concurrent map and creates an instance only
 * on the first call. Every later call with equal text returns that same object, and the constants
 * below are entries in that map.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A PDF name object (such as /Title). One instance per name, so names compare by identity as well
 * as by equals.
 */
public final class PdfName {
    /**
     * Static initialisers run in source order, so this map must be declared before the constants
     * that call of.
     */
    private static final ConcurrentHashMap<String, PdfName> NAMES = new ConcurrentHashMap<>();

    public static final PdfName INFO = of("Info");
    public static final PdfName CREATOR = of("Creator");
    public static final PdfName PRODUCER = of("Producer");
    public static final PdfName TITLE = of("Title");
    public static final PdfName CREATION_DATE = of("CreationDate");
    public static final PdfName MODIFICATION_DATE = of("ModDate");
    public static final PdfName PREDICTOR = of("Predictor");
    public static final PdfName COLORS = of("Colors");
    public static final PdfName BITS_PER_COMPONENT = of("BitsPerComponent");
    public static final PdfName COLUMNS = of("Columns");

    public final String name;

    private PdfName(String name) {
        this.name = name;
    }

    public static PdfName of(String name) {
        return NAMES.computeIfAbsent(name, PdfName::new);
    }

    @Override
    public String toString() {
        return "COSName{" + this.name + "}";
    }
}
