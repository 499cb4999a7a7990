/*
 * Handles a Volley response carrying mockup JSON for ObMockListActivity. It sets the shared URL
 * prefix in AdState if none is set yet, stores the JSON on the activity, resets the activity's
 * cache counters and queues the background image name. Each queued image is downloaded into the
 * activity's base path if it is missing, or counted at once as cached if it is already on disk.
 * With nothing queued, the activity is told to continue straight away, and nothing at all happens
 * once the activity is no longer alive.
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.talrono.obmockup.ui.activity.ObMockListActivity;

import java.util.ArrayList;

public final class MockListResponseListener implements Response.Listener<MockDataResponse> {
   public final ObMockListActivity activity;

   public MockListResponseListener(ObMockListActivity activity, int type) {
      this.activity = activity;
   }

   @Override
   public final void onResponse(MockDataResponse response) {
      ObMockListActivity activity = this.activity;
      if (ActivityUtils.isActivityAlive(activity)) {
         if (response.getData() != null) {
            // The prefix is filled in only while AdState.fontUrl is null or empty, so the first
            // usable response fixes it. For example, a prefix of "p/" becomes "p/resource/".
            if (AdState.getInstance().fontUrl == null || AdState.getInstance().fontUrl.isEmpty()) {
               if (response.getData().getPrefixUrl() != null && !response.getData().getPrefixUrl().isEmpty()) {
                  AdState.getInstance().fontUrl = response.getData().getPrefixUrl() + "resource/";
               } else {
                  ErrorHandler errorHandler = activity.mockListener;
               }
            }

            int pageState = ObMockListActivity.DEFAULT_PAGE_STATE;
            Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "Data:" + response.getData());
            // The response is marked with isOffline 0 before it becomes the activity's selected
            // JSON.
            response.getData().setIsOffline(0);
            MockJsonListObj data = response.getData();
            activity.selectedJson = data;
            // The list and every counter are reset before being refilled, so a second response
            // does not add to the totals of the first.
            activity.cacheUrls.clear();
            activity.cacheImageTotal = 0;
            activity.totalNoDownloadCounter = 0;
            activity.totalNoCacheCounter = 0;
            activity.cacheImageCounter = 0;
            activity.downloadCounter = 0;
            // Only a non-null, non-empty background image name is queued, so the list holds at
            // most one entry.
            if (data != null && data.getBackgroundJson() != null
                  && data.getBackgroundJson().getBackgroundImage() != null
                  && !data.getBackgroundJson().getBackgroundImage().equals("")) {
               activity.cacheUrls.add(data.getBackgroundJson().getBackgroundImage());
            }

            // The total equals the number of queued names, which is 0 or 1 here.
            activity.cacheImageTotal = activity.cacheUrls.size();
            DebugLog.appendAndLog(new StringBuilder("Total Cache Image : "), activity.cacheImageTotal,
                  "com.talrono.obmockup.ui.activity.ObMockListActivity");

            for (String fileName : activity.cacheUrls) {
               // When the activity has no helper, a queued name is neither downloaded nor counted.
               if (activity.helper != null) {
                  // The URL is the stored prefix joined with the file name, with spaces encoded,
                  // so "my bg.png" becomes "my%20bg.png" after the prefix.
                  String imageUrl = (AdState.getInstance().fontUrl + fileName).replace(" ", "%20");
                  // The cache folder is created before the file check, and its result is only
                  // logged.
                  boolean folderCreated = StorageHelper.createDirectory(activity.basePath);
                  String filePath = activity.basePath + "/" + fileName;
                  boolean fileExists = StorageHelper.fileExists(filePath);
                  Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "Image Cache Folder Path  : " + activity.basePath + " IS CREATE : " + folderCreated);
                  Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "Image URL : " + imageUrl);
                  Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "Image File Name : " + fileName);
                  Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "Saved File Exist ? " + fileExists);
                  if (!fileExists) {
                     // A missing file is downloaded into basePath under the same name. The
                     // completion handler receives the file name, and the loop moves on without
                     // counting the file here.
                     DownloadRequest request = ContextUtils.createDownloadRequest(imageUrl, activity.basePath, fileName).build();
                     request.listener = new AppCallbackHandler(5);
                     request.start(new Analytics(activity, 24, fileName, false));
                     continue;
                  }

                  // An existing file becomes FilterParams' thumbnail path and is counted at once
                  // through updateDownloadCounter(true).
                  String resolvedPath = PathResolver.resolvePath(activity.basePath + "/" + fileName);
                  Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", " Image Already Exist " + resolvedPath);
                  FilterParams.getDefaultInstance().thumbnailPath = resolvedPath;
                  activity.updateDownloadCounter(true);
               }
            }
            // With no background image nothing is downloaded or cached, so the edit screen opens
            // at once.
            if (activity.cacheImageTotal == 0) {
               // The total is raised to 1 before the completion call, so the activity never sees a
               // zero total.
               activity.cacheImageTotal = 1;
               ObMockListActivity.onImageCached(activity, true);
            }
         } else {
            int pageState = ObMockListActivity.DEFAULT_PAGE_STATE;
            // With no data, the response is only logged and the activity's state is left
            // untouched.
            Log.e("com.talrono.obmockup.ui.activity.ObMockListActivity", "Json data not found.");
         }
      }

   }
}
