package unnamed;

import java.security.PrivateKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility wrapper class for storing annotation properties along with a private key
 */
public final class AnnotatedKey implements PrivateKey {
  /**
  * By default, key's label will be stored as an annotation
  * under this name for output purposes
  */
  public static final String LABEL = "label";

  private final PrivateKey key;
  private final Map<String, Object> annotations;

  /**
  * @param key Properties will be applied to this key
  * @param label Stored as an annotation under `LABEL` for output purposes
  */
  public AnnotatedKey(PrivateKey key, String label) {
		this.key = key;
		// A singleton map is immutable, so later changes go through addAnnotation or
		// removeAnnotation.
		this.annotations = Collections.singletonMap(LABEL, label);
	}

  /**
  * @param key Properties will be applied to this key
  * @param annotations Attributes will be associated with AnnotatedKey object
  */
  public AnnotatedKey(PrivateKey key, Map<String, Object> annotations) {
    this.key = key;
    this.annotations = annotations;
  }

  /**
  * Add annotation value for later retrieval
  */
  public AnnotatedKey addAnnotation(String key, Object value) {
    // Copies the map so this instance stays unchanged; each call returns a new AnnotatedKey that
    // shares the same key.
    Map<String, Object> newAnnotations = new HashMap<String, Object>(annotations);
    newAnnotations.put(key, value);
    return new AnnotatedKey(this.key, Collections.unmodifiableMap(newAnnotations));
  }

	@Override
	public boolean equals(Object obj) {
		// Equality and hashing follow the wrapped key only, so annotations never affect equality,
		// and an AnnotatedKey equals its bare key.
		return key.equals(obj instanceof AnnotatedKey ? ((AnnotatedKey) obj).key : obj);
	}

	@Override
	public String getAlgorithm() {
		return key.getAlgorithm();
	}

  /**
  * Fetch annotation by name
  */
  public Object getAnnotation(String key) {
    return this.annotations.get(key);
  }

  /**
  * Fetch all key annotations
  */
  public Map<String, Object> getAnnotations() {
    return this.annotations;
  }

  @Override
	public byte[] getEncoded() {
		return key.getEncoded();
	}

  @Override
	public String getFormat() {
		return key.getFormat();
	}

  /**
  * Return the key AnnotatedKey instance was constructed with
  */
	public PrivateKey getKey() {
		return key;
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

  /**
  * Remove annotation value if one exists
  */
  public AnnotatedKey removeAnnotation(String key) {
    Map<String, Object> newAnnotations = new HashMap<String, Object>(annotations);
    newAnnotations.remove(key);
    return new AnnotatedKey(this.key, Collections.unmodifiableMap(newAnnotations));
  }

  @Override
	public String toString() {
		// Shows the label when one is stored, even a null one, and otherwise the key's own text.
		return String.valueOf(annotations.containsKey(LABEL) ? annotations.get(LABEL) : key);
	}
}
