/*
 * Typed read and write access to named entries of a wrapped PDF dictionary. Each put method
 * captures the old item, stores the new COS value, then passes old and new to notifyChanged, so
 * listeners always see the pair. The get methods read items back, and on a missing entry return
 * null, -1 or a caller default.
 */
package unnamed;

public abstract class PropertyHolder extends DictionaryWrapper {

	/** Marks an unset number. */
	protected static final float UNSET_VALUE = -1;

	public PropertyHolder()
	{
	}

	/**
	 * Creates a new instance that wraps the given dictionary.
	 *
	 * @param dictionary The wrapped dictionary.
	 */
	public PropertyHolder(PdfDictionary dictionary) {
		super(dictionary);
	}

	/**
	 * Each string is stored as a PDF name, which is the form getStringArray and
	 * getStringArrayOrDefault read back.
	 */
	public void putStringArray(final String name, final String[] values)
	{
		CosBase old = getDictionary().getItem(name);
		CosArray array = new CosArray();
		for (final String value : values)
		{
			array.add(PdfName.of(value));
		}
		getDictionary().setItem(PdfName.of(name), array);
		notifyChanged(old, getDictionary().getItem(name));
	}

	/**
	 * The array is built before the old item is read; nothing is written until setItem, so the
	 * captured old value is still the previous one.
	 */
	public void putFloatArray(final String name, final float[] values)
	{
		CosArray array = new CosArray();
		for (final float value : values)
		{
			array.add(new CosFloat(value));
		}
		CosBase old = getDictionary().getItem(name);
		getDictionary().setItem(PdfName.of(name), array);
		notifyChanged(old, getDictionary().getItem(name));
	}

	/**
	 * Entries are PdfStringObject rather than names, so getStringArrayOrDefault leaves each such
	 * slot null.
	 */
	public void putStringArrayLegacy(final String name, final String[] values)
	{
		CosBase old = getDictionary().getItem(name);
		CosArray array = new CosArray();
		for (final String value : values)
		{
			array.add(new PdfStringObject(value));
		}
		getDictionary().setItem(PdfName.of(name), array);
		notifyChanged(old, getDictionary().getItem(name));
	}
	/**
	 * The new value is reported as the wrapper's delegate, or null when the entry is cleared.
	 */
	public void putValueWrapper(final String name, final ValueWrapper value)
	{
		CosBase old = getDictionary().getItem(name);
		getDictionary().setWrappedItem(PdfName.of(name), value);
		notifyChanged(old, value == null ? null : value.delegate);
	}
	public void putQuadValueWrapper(final String name, final QuadValueWrapper value)
	{
		CosBase old = getDictionary().getItem(name);
		getDictionary().setWrappedItem(PdfName.of(name), value);
		notifyChanged(old, value == null ? null : value.getCosObject());
	}

	public void putInt(final String name, final int value)
	{
		CosBase old = getDictionary().getItem(name);
		getDictionary().setInt(PdfName.of(name), value);
		notifyChanged(old, getDictionary().getItem(name));
	}

	/**
	 * Stored via setName, so it reads back through getString; putStringValue uses setString, which
	 * getText reads.
	 */
	public void putString(final String name, final String value)
	{
		CosBase old = getDictionary().getItem(name);
		getDictionary().setName(PdfName.of(name), value);
		notifyChanged(old, getDictionary().getItem(name));
	}

	public void putFloat(final String name, final float value)
	{
		CosBase old = getDictionary().getItem(name);
		getDictionary().setItem(PdfName.of(name), new CosFloat(value));
		notifyChanged(old, getDictionary().getItem(name));
	}


	public void putIntValue(final String name, final int value)
	{
		CosBase old = getDictionary().getItem(name);
		getDictionary().setInt(PdfName.of(name), value);
		notifyChanged(old, getDictionary().getItem(name));
	}

	public void putStringValue(final String name, final String value)
	{
		CosBase old = getDictionary().getItem(name);
		getDictionary().setString(PdfName.of(name), value);
		notifyChanged(old, getDictionary().getItem(name));
	}

    /**
     * Returns null when the entry is missing or not an array; each resolved element is cast to
     * PdfName.
     */
    public String[] getStringArray(final String name)
    {
        CosBase item = getDictionary().getItem(name);
        if (item instanceof CosArray)
        {
            CosArray array = (CosArray)item;
            final String[] strings = new String[array.size()];
            for (int i=0;i<array.size();i++)
            {
                strings[i] = ((PdfName)array.getResolved(i)).name;
            }
            return strings;
        }

        return null;
    }

	public ValueWrapper getValueWrapper(final String name)
	{
		// The entry is cast to CosArray, so null comes back only when the entry is missing.
		CosArray array = (CosArray)getDictionary().getItem(name);
		if (array != null)
		{
			return new ValueWrapper(array);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Gets a wrapper for an array of three or four entries.
	 *
	 * @param name
	 *            The name of the property.
	 *
	 * @return a ValueWrapper, QuadValueWrapper or null object.
	 */
	public Object getObject(final String name)
	{
		CosArray array = (CosArray)getDictionary().getItem(name);
		if (array == null)
		{
			return null;
		}
		else if (array.size() == 3)
		{
			return new ValueWrapper(array);
		}
		else if (array.size() == 4)
		{
			return new QuadValueWrapper(array);
		}
		return null;

	}
	
	public int getInt(final String name, final int someDefault)
	{
		// Passes null as the second key, so only this name is looked up before falling back to
		// someDefault.
		return getDictionary().getInt(PdfName.of(name),null,someDefault);
	}
	
	public String getString(final String name)
	{
		return getDictionary().getNameAsString(PdfName.of(name));
	}

	public String getStringOrDefault(final String name, final String def)
	{
		String value = getDictionary().getNameAsString(PdfName.of(name));
		return value != null ? value : def;
	}

	/**
	 * Returns a String[] for an array, a single String for a name, or def otherwise; for [/A 5] it
	 * gives {"A", null}.
	 */
	public Object getStringArrayOrDefault(final String name, final String def)
	{
		CosBase value  = getDictionary().getItem(name);
		if (value instanceof CosArray)
		{
			CosArray array = (CosArray)value;
			final String[] strings = new String[array.size()];
			for (int i=0;i<array.size();i++)
			{
				value = array.getResolved(i);
				if (value instanceof PdfName)
				{
					strings[i] = ((PdfName)value).name;
				}
			}
			return strings;
		}
		else if (value instanceof PdfName)
		{
			return ((PdfName)value).name;
		}
		return def;
	}

	
	public float getFloat(final String name)
	{
		CosBase item = getDictionary().getResolvedItem(PdfName.of(name));
		// A missing or non-numeric entry gives -1, the same value as UNSET_VALUE.
		return (item instanceof CosNumber) ? ((CosNumber)item).floatValue() : -1;
	}

	public float getFloatOrDefault(final String name, final float someDefault)
	{
		CosBase item = getDictionary().getResolvedItem(PdfName.of(name));
		return (item instanceof CosNumber) ? ((CosNumber)item).floatValue() : someDefault;
	}

	/**
	 * Non-numeric array entries stay 0, so [1 /X] gives {1.0, 0.0}; a lone number comes back as a
	 * boxed Float.
	 */
	public Object getFloatArrayOrDefault(final String name, final float def)
	{
		CosBase value  = getDictionary().getItem(name);
		if (value instanceof CosArray)
		{
			CosArray array = (CosArray)value;
			final float[] floats = new float[array.size()];
			for (int i=0;i<array.size();i++)
			{
				value = array.getResolved(i);
				if (value instanceof CosNumber)
				{
					floats[i] = ((CosNumber)value).floatValue();
				}
			}
			return floats;
		}
		else if (value instanceof CosNumber)
		{
			return ((CosNumber)value).floatValue();
		}
		// A def of -1 (UNSET_VALUE) means no default, so null is returned instead of -1.
		if (def == -1)
		{
			return null;
		}
		return def;
	}

	/**
	 * Yields a Float for a number, a String for a name, and def for anything else, including a
	 * missing entry.
	 */
	public Object getValueOrDefault(final String name, final String def)
	{
		CosBase obj = getDictionary().getItem(name);
		if (obj instanceof CosNumber)
		{
			return ((CosNumber)obj).floatValue();
		}
		else if (obj instanceof PdfName)
		{
			return ((PdfName)obj).name;
		}
		else
		{
			return def;
		}
	}


	public String getText(final String name)
	{
		return getDictionary().getString(PdfName.of(name));
	}

	public boolean contains(final String s) {
		// True for any stored item, whatever its type.
		return getDictionary().getItem(s) != null;
	}
}
