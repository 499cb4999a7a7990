/*
 * Turns request text into a RequestUrl: call parse first, which sets scheme and url, then build.
 * An http or https prefix in any letter case is taken as is. Other text is resolved against the
 * base with java.net.URI and must keep the base's scheme; without a base it is rejected.
 */
package unnamed;

/**
 * Reads a request URL: an absolute http or https URL, or one relative to base. Anything else is
 * rejected.
 */
public final class RequestUrlBuilder {
    public String scheme;
    public String url;

    /**
     * The stored url keeps the input's own letter case; only scheme is lower case.
     */
    public RequestUrlBuilder parse(RequestUrl base, String input) {
        String trimmed = input.trim();
        if (trimmed.regionMatches(true, 0, "https:", 0, 6)) {
            scheme = "https";
        } else if (trimmed.regionMatches(true, 0, "http:", 0, 5)) {
            scheme = "http";
        } else if (base != null) {
            scheme = base.scheme;
            java.net.URI resolved = java.net.URI.create(base.url).resolve(trimmed);
            // Input such as "ftp:x" resolves to another scheme and is rejected here.
            if (!base.scheme.equalsIgnoreCase(resolved.getScheme())) {
                throw new IllegalArgumentException(
                        "Expected URL scheme 'http' or 'https' but was '" + resolved.getScheme() + "'");
            }
            trimmed = resolved.toString();
        } else {
            throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' but no colon was found");
        }
        url = trimmed;
        return this;
    }

    public RequestUrl build() {
        // Reached when build runs before any parse.
        if (scheme == null) {
            throw new IllegalStateException("scheme == null");
        }
        return new RequestUrl(scheme, url);
    }
}
