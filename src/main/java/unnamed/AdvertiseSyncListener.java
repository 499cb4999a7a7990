/*
 * Handles the Volley success callback for an advertise sync. It first checks that the task's
 * source is still valid. It then saves the server's last sync time, copies the returned link list
 * into the task's own list and passes each link to the task's handleLink. All inputs besides the
 * response come from fields of the AdvertiseSyncTask given at construction: source, handler,
 * idSource and links. Each early exit logs through ErrorLogger and returns without throwing.
 */
package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdvertiseSyncListener implements Response.Listener {
    public final AdvertiseSyncTask task;

    public AdvertiseSyncListener(AdvertiseSyncTask task2) {
        this.task = task2;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        AdvertiseResponse advertiseResponse = (AdvertiseResponse) obj;
        AdvertiseSyncTask advertiseSyncTask = this.task;
        // A source that fails SegmentPool.isValid stops the callback before anything is stored, so
        // a stale request leaves the saved sync time unchanged.
        if (!SegmentPool.isValid(advertiseSyncTask.source)) {
            ErrorLogger.log();
            return;
        }
        AdvertiseHandler advertiseHandler = advertiseSyncTask.handler;
        if (advertiseResponse == null || advertiseResponse.getData() == null) {
            ErrorLogger.log();
            return;
        }
        SessionManager instance = SessionManager.getInstance();
        String lastSyncTime = advertiseResponse.getData().getLastSyncTime();
        instance.getClass();
        ErrorLogger.log();
        // Saved with commit(), which writes synchronously. This happens before the link list is
        // checked, so a response with no links still moves the stored sync time forward.
        instance.editor.putString("advertise_last_sync", lastSyncTime);
        instance.editor.commit();
        List<Integer> advertiseIdList = advertiseResponse.getData().getAdvertiseIdList();
        JsonIdSource jsonIdSource = advertiseSyncTask.idSource;
        // The advertise ids are only iterated and logged here; no id changes any state.
        if (advertiseIdList != null && advertiseResponse.getData().getAdvertiseIdList().size() > 0) {
            for (Integer num : advertiseResponse.getData().getAdvertiseIdList()) {
                if (advertiseHandler == null || jsonIdSource == null) {
                    ErrorLogger.log();
                } else {
                    num.intValue();
                    ErrorLogger.log();
                }
            }
        }
        // A null or empty link list ends the callback here, which leaves the task's links list
        // holding whatever it held before.
        if (advertiseResponse.getData().getLinkList() == null || advertiseResponse.getData().getLinkList().size() <= 0) {
            ErrorLogger.log();
            return;
        }
        advertiseResponse.getData().getLinkList().size();
        ErrorLogger.log();
        // The task's list is cleared and refilled, so afterwards it holds only this response's
        // links. If the list is null, no link reaches handleLink.
        ArrayList arrayList = advertiseSyncTask.links;
        if (arrayList != null) {
            arrayList.clear();
            arrayList.addAll(advertiseResponse.getData().getLinkList());
        }
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                AppInfo appInfo = (AppInfo) it.next();
                // handleLink runs for a link only when both handler and idSource are non-null;
                // otherwise that link is skipped silently.
                if (advertiseHandler != null && jsonIdSource != null) {
                    appInfo.getAdsId().intValue();
                    try {
                        ErrorLogger.log();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    advertiseSyncTask.handleLink(appInfo);
                }
            }
        }
    }
}
