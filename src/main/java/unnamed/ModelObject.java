/*
 * Base for model values that are copied shallowly and that compare and hash by their state, which
 * starts as TaskFactories.DEFAULT.
 */
package unnamed;

public abstract class ModelObject implements Cloneable
{
    public TaskFactory state;

    public ModelObject()
    {
        state = TaskFactories.DEFAULT;
    }

    /**
     * Shallow copy, so the clone shares the state reference; the checked exception is rethrown
     * unchecked.
     */
    public final ModelObject clone()
    {
        try
        {
            return (ModelObject)super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            throw new RuntimeException(e);
        }
    }

    public boolean equals(Object obj)
    {
        if(!(obj instanceof ModelObject))
        {
            return false;
        } else
        {
            ModelObject other = (ModelObject)obj;
            // The subclass is ignored, so two ModelObjects with matching state are equal.
            return Tracing.areEqual(state, other.state);
        }
    }

    public int hashCode()
    {
        return state != null ? state.hashCode() : 0;
    }
}
