/*
 * Abstract ContentProvider base that exposes a default match code of zero.
 */
package unnamed;

import android.content.ContentProvider;

public abstract class BaseProvider extends ContentProvider
{
    public static final int defaultMatchCode = 0;

    public BaseProvider() {}
}
