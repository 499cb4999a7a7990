package unnamed;

public interface ValueConverter {
	/**
	 * Reads one value from reader, applying scale; may throw IOException when the JSON cannot be read.
	 */
	Object convert(JsonReader reader, float scale) throws java.io.IOException;
}
