/*
 * Callback interface that receives a finished list through onListReady.
 */
package unnamed;

import java.util.List;

public interface ListResultCallback extends BaseCallback {

    void onListReady(List list);
}
