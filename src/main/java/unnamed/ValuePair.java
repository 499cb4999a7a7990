/*
 * Copies an Analytics' primary and secondary into key and value by cast, so non-strings throw
 * ClassCastException.
 */
package unnamed;

public final class ValuePair
{
    public final String key;
    public final String value;

    public ValuePair(Analytics analytics)
    {
        key = (String)analytics.primary;
        value = (String)analytics.secondary;
    }

    public final String getValue()
    {
        return value;
    }
}
