/*
 * Mutable holder pairing a name string with a float value.
 */
package unnamed;

public final class NameValue {

    public String name;
    public float value;
}
