package unnamed;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamFilter
{
    /**
     * index is the position of this filter when the stream lists several filters.
     */
    public abstract FilterResult decode(InputStream encoded, OutputStream decoded, PdfDictionary parameters, int index)
            throws IOException;

    public abstract void encode(StreamSource stream, OutputStream encoded, FilterOptions options)
            throws IOException;

    /**
     * Delegates to decode().
     *
     * @param encoded encoded data
     * @param decoded decoded data
     * @param parameters stream filter parameters
     * @param index filter index
     * @return result
     * @throws IOException in case of a processing problem
     */
    public FilterResult decodeStream(InputStream encoded, OutputStream decoded,
                                     PdfDictionary parameters, int index) throws IOException
    {
        return decode(encoded, decoded, parameters, index);
    }

    /**
     * Returns the correct decode parameters from the parameters dictionary or array.
     *
     * @param parameters stream filter parameters
     * @param index filter index
     * @return parameters for the given filter
     */
    public static PdfDictionary getDecodeParams(PdfDictionary parameters, int index)
    {
        CosBase filters = parameters.getDictionaryObject(PdfName.FILTER, PdfName.FILTER_ABBREVIATION);
        CosBase params = parameters.getDictionaryObject(PdfName.DECODE_PARAMS, PdfName.DECODE_PARAMS_ABBREVIATION);

        if ((filters instanceof PdfName) && (params instanceof PdfDictionary))
        {
            return (PdfDictionary) params;
        }
        else if ((filters instanceof CosArray) && (params instanceof CosArray))
        {
            CosArray paramsArray = (CosArray) params;
            // A params array shorter than the filter array is allowed; filters past its end get
            // empty params.
            if (index < paramsArray.items.size())
            {
                CosBase paramAtIndex = paramsArray.getResolved(index);
                if (paramAtIndex instanceof PdfDictionary)
                {
                    return (PdfDictionary) paramAtIndex;
                }
            }
        }
        else if (params != null && !(filters instanceof CosArray) && !(params instanceof CosArray))
        {
            Log.e("PdfBox-Android", "Expected DecodeParams to be an Array or Dictionary but found " + params.getClass().getName());
        }
        return new PdfDictionary();
    }
}
