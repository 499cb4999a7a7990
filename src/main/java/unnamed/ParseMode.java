/*
 * Selects how input is parsed: STRICT, BROWSER_COMPATIBLE or RFC6532.
 */
package unnamed;

public enum ParseMode {
    STRICT,
    BROWSER_COMPATIBLE,
    RFC6532
}
