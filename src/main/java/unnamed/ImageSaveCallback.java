package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * The encoded bytes of an exported page: the editor's saveBitmap compresses the page into it,
 * and the save task later writes them to the chosen file (writeTo) and closes it.
 */
public class ImageSaveCallback extends ByteArrayOutputStream {
    // The PDF body of an exported document and its info entries, made on first use (see
    // AppUtils.applyDocumentMetadata).
    public CosDocument document = new CosDocument();
    public MetadataWriter documentInformation;
}
