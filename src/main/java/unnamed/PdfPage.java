/*
 * Wraps a page dictionary from a PDF and reads the page's content streams and media box from it.
 * The contents may be a single stream or an array of streams, and getContents handles both. The
 * media box is looked up through inherited page-tree attributes on first use and then cached. Two
 * pages are equal only when they wrap the same dictionary object.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PdfPage implements ResultSource {
    public final PdfDictionary dictionary;
    public PageResources resources;
    public DeleteIconEvent parentNode;
    public PdfRectangle mediaBox;

    public PdfPage(PdfDictionary pdfDictionary) {
        this.dictionary = pdfDictionary;
    }

    public final PageContents getContents() throws IOException {
        CosBase contents = this.dictionary.getValue(PdfName.CONTENTS);
        // Any value that is not an array, including a missing one, is passed to PageContents
        // together with the key and the dictionary.
        if (!(contents instanceof CosArray)) {
            return new PageContents(PdfName.CONTENTS, this.dictionary);
        }
        CosArray cosArray = (CosArray) contents;
        ArrayList arrayList = new ArrayList();
        // Elements that resolve to null are skipped, so the list can be shorter than the array.
        for (int i = 0; i < cosArray.items.size(); i++) {
            CosBase resolved = cosArray.getResolved(i);
            if (resolved != null) {
                arrayList.add(ContentStreams.create(resolved));
            }
        }
        return new PageContents((List) arrayList, cosArray);
    }

    public final PdfRectangle getMediaBox() {
        if (this.mediaBox == null) {
            // Looked up only once; the result, fallback included, is cached in mediaBox, so later
            // changes to the dictionary are not seen.
            CosBase inherited = PageTreeUtils.getInheritedAttribute(PdfName.MEDIA_BOX, this.dictionary);
            if (inherited instanceof CosArray) {
                this.mediaBox = new PdfRectangle((CosArray) inherited);
            } else {
                Log.d("PdfBox-Android", "Can't find MediaBox, will use U.S. Letter");
                // Falls back to the letter-size rectangle when no array is found.
                this.mediaBox = PdfRectangle.LETTER;
            }
        }
        return this.mediaBox;
    }

    /**
     * A collection or an array counts as contents only when it is non-empty; any other value,
     * including null, gives false.
     */
    public final boolean hasContents() {
        CosBase value = this.dictionary.getValue(PdfName.CONTENTS);
        if (value instanceof CosCollection) {
            if (((CosCollection) value).items.size() <= 0) {
                return false;
            }
        } else if (value instanceof CosArray) {
            return ((CosArray) value).size() > 0 ? true : false;
        } else {
            return false;
        }
        return true;
    }

    @NonNull
    @Override
    public final CosBase getResult() {
        return this.dictionary;
    }

    @Override
    public final int hashCode() {
        return this.dictionary.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares dictionaries by identity, so two dictionaries with equal content still count as
        // different pages; hashCode agrees, because the same object always gives the same hash.
        return (obj instanceof PdfPage) && ((PdfPage) obj).dictionary == this.dictionary;
    }

    public PdfPage(PdfDictionary pdfDictionary, DeleteIconEvent parent) {
        this.dictionary = pdfDictionary;
        this.parentNode = parent;
    }
}
