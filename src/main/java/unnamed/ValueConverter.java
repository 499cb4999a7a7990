package unnamed;

public interface ValueConverter {
	/**
	 * Reads one value from reader, applying scale; may throw JsonReadException.
	 */
	Object convert(JsonReader reader, float scale) throws JsonReadException;
}
