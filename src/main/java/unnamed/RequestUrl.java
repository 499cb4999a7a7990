package unnamed;

/** An http or https URL of a request (see RequestUrlBuilder). */
public final class RequestUrl {
    public final String scheme;
    public final String url;

    public RequestUrl(String scheme, String url) {
        this.scheme = scheme;
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
