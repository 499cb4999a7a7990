package unnamed;

/**
 * Marks an encodable value that stands for one of several alternative types (an ASN.1 CHOICE).
 */
public interface ChoiceValue {
}
