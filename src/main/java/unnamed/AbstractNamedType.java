/*
 * Base for result sources whose result is always the PDF name built from PdfName.TYPE's name,
 * which toString also returns.
 */
package unnamed;

public abstract class AbstractNamedType implements ResultSource {

    public abstract int getTypeId();

    @Override
    public final CosBase getResult() {
        return PdfName.valueOf(PdfName.TYPE.name);
    }

    @Override
    public final String toString() {
        return PdfName.TYPE.name;
    }

}
