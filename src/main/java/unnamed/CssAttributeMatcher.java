/*
 * The four CSS attribute-selector tests: presence, equality, word match, dash match.
 */
package unnamed;

public enum CssAttributeMatcher {

    EXISTS,

    EQUALS,

    INCLUDES,

    DASHMATCH

}
