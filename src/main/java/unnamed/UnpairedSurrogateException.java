package unnamed;

/**
 * Provides information on a malformed surrogate pair.
 */
public final class UnpairedSurrogateException
    extends IllegalArgumentException
{
    /**
     * Creates the exception for an unpaired surrogate detected at a particular
     * index in the input.
     */
    public UnpairedSurrogateException(int index, int length) {
        // Message reads like "Unpaired surrogate at index 3 of 10".
        super(ListUtils.joinWithInts(index, length, "Unpaired surrogate at index ", " of "));
    }
}
