package unnamed;

import java.io.IOException;

/**
 * An object reference dictionary.
 */
public class ObjectReference implements ResultSource
{
    /**
     * An object reference type.
     */
    public static final String TYPE = "OBJR";

    private final CosDictionary dict;

    /**
     * Default constructor.
     */
    public ObjectReference()
    {
        dict = new CosDictionary();
        dict.putName(CosName.TYPE, TYPE);
    }

    /**
     * Creates an instance from a dictionary.
     *
     * @param val the dictionary.
     */
    public ObjectReference(CosDictionary val)
    {
        dict = val;
    }

    @Override
    public CosDictionary getResult()
    {
        return dict;
    }

    /**
     * Returns the referenced object, either a page or another object.
     * 
     * @return the referenced object, or null if it cannot be resolved.
     */
    public ResultSource getReferencedObject()
    {
        CosBase base = getResult().get(CosName.OBJ);
        // Anything other than a dictionary under OBJ resolves to null.
        if (!(base instanceof CosDictionary))
        {
            return null;
        }
        try
        {
            if (base instanceof PageReferenceType)
            {
                PageObject page = PageObject.fromDictionary((CosDictionary) base);
                if (page != null)
                {
                    return page;
                }
            }
            CosDictionary d = (CosDictionary) base;
            ContextHolder2 obj = ContextHolder2.fromCosBase(base);
            // A SettingsHolder is returned only when its dictionary type is PAGES; otherwise the
            // result is null.
            if (obj instanceof SettingsHolder && (!CosName.PAGES.equals(d.get(CosName.TYPE))))
            {
                return null;
            }
            else
            {
                return obj;
            }
        }
        catch (IOException e)
        {
            return null;
        }
    }

    /**
     * Sets a plain object.
     * @param obj a plain object
     */
    public void setPlainObject(ContextHolder2 obj)
    {
        getResult().put(CosName.OBJ, obj);
    }

    /**
     * Sets a page object.
     * @param pageObject a page object
     */
    public void setPageObject(PageObject pageObject)
    {
        getResult().put(CosName.OBJ, pageObject);
    }
}
