package unnamed;

/**
 * How the part headers of a multipart body are written: all fields in ASCII (strict), only
 * Content-Disposition and Content-Type in the form's charset (browser), or all fields in UTF-8.
 */
public enum MultipartMode {
    STRICT,
    BROWSER_COMPATIBLE,
    RFC6532
}
