package unnamed;

/** The body of a request that carries one (POST, PUT, PATCH, ...; see ImageLoader2.setMethod). */
public abstract class RequestPayload {
}
