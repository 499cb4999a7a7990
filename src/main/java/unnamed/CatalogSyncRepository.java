/*
 * Reads and writes synced catalog rows through a ContentResolver at BusinessCardContentProvider.e.
 * It also serves MediaStore thumbnail lookups, a descriptor fetcher and a ThumbnailModelLoader
 * built on itself. Each catalog method first checks that both the URI and the resolver are
 * non-null; if either is null it does nothing or returns an empty list or "0". An instance made
 * with the no-argument constructor therefore does no catalog work until resolver is assigned. Rows
 * are keyed by sync_catalog_id, which updateCatalog and getLastSyncTime use in their selections.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;
import java.util.Objects;

public final class CatalogSyncRepository implements ThumbnailSource, SourceFactory, ContentSource {
   /**
    * Single-column projection for thumbnail queries, so the returned cursor holds only the _data
    * column.
    */
   public static final String[] DATA_PROJECTION = new String[]{"_data"};
   /**
    * Left null by the no-argument constructor; the catalog methods check for that, but
    * queryThumbnail and createFetcher do not.
    */
   public ContentResolver resolver;

   public CatalogSyncRepository() {
   }

   public CatalogSyncRepository(ContentResolver resolver) {
      this.resolver = resolver;
   }

   public CatalogSyncRepository(Activity activity) {
      this.resolver = activity.getContentResolver();
   }

   /**
    * Builds a full row for insert: created_at is stamped at call time via ContentHelper, while
    * updated_time comes from the item, so the two can differ.
    */
   public static ContentValues toContentValues(CatalogItem item) {
      item.toString();
      ContentValues values = new ContentValues();
      values.put("sync_catalog_id", item.getCatalogId());
      values.put("sync_catalog_name", item.getName());
      values.put("is_offline", item.getIs_offline());
      values.put("offline_json", item.getOffline_json());
      values.put("created_at", ContentHelper.currentTimestamp());
      values.put("updated_time", item.getUpdatedAt());
      return values;
   }

   @Override
   public DataFetcher createFetcher(Uri uri) {
      return new ContentDescriptorFetcher(this.resolver, uri, 1);
   }

   @Override
   public Cursor queryThumbnail(Uri uri) {
      // The image id is the URI's last path segment, e.g. a URI ending in /42 matches thumbnail
      // rows with image_id 42.
      String[] selectionArgs = new String[]{uri.getLastPathSegment()};
      Uri thumbnailsUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
      String[] projection = DATA_PROJECTION;
      return this.resolver.query(thumbnailsUri, projection, "kind = 1 AND image_id = ?", selectionArgs, (String)null);
   }

   public void insertCatalog(final CatalogItem item) {
      Uri uri = BusinessCardContentProvider.e;

      // Any Throwable from building the values or inserting them is printed and swallowed, so
      // callers get no signal that the insert failed.
      try {
         if (uri != null && this.resolver != null) {
            Objects.toString(this.resolver.insert(uri, toContentValues(item)));
         }
      } catch (Throwable e) {
         e.printStackTrace();
      }
   }

   public ArrayList<Integer> getSyncedCatalogIds() {
      ArrayList<Integer> list = new ArrayList<>();
      Uri uri = BusinessCardContentProvider.e;
      if (uri != null && this.resolver != null) {
         // A null projection returns all columns; rows come oldest updated_time first.
         Cursor cursor = this.resolver.query(uri, (String[])null, (String)null, (String[])null, "updated_time ASC");
         if (cursor != null) {
            if (cursor.moveToFirst()) {
               do {
                  list.add(cursor.getInt(cursor.getColumnIndex("sync_catalog_id")));
               } while(cursor.moveToNext());
            }

            cursor.close();
         }
      }

      String.valueOf(list.size());
      return list;
   }

   public ArrayList<CatalogItem> getAllCatalogs() {
      ArrayList<CatalogItem> list = new ArrayList<>();
      Uri uri = BusinessCardContentProvider.e;
      if (uri != null && this.resolver != null) {
         // Newest updated_time first, the reverse of getSyncedCatalogIds.
         Cursor cursor = this.resolver.query(uri, (String[])null, (String)null, (String[])null, "updated_time DESC");
         int gradientId;
         if (cursor != null) {
            if (cursor.moveToFirst()) {
               do {
                  CatalogItem item = new CatalogItem();
                  item.setName(cursor.getString(cursor.getColumnIndex("sync_catalog_name")));
                  item.setId(cursor.getInt(cursor.getColumnIndex("id")));
                  item.setCatalogId(cursor.getInt(cursor.getColumnIndex("sync_catalog_id")));
                  item.setIs_offline(cursor.getInt(cursor.getColumnIndex("is_offline")));
                  item.setOffline_json(cursor.getString(cursor.getColumnIndex("offline_json")));
                  // The gradient is derived from the row id, not the catalog id.
                  gradientId = cursor.getInt(cursor.getColumnIndex("id"));

                  // reduce the row id into the gradient range
                  while(gradientId > 11) {
                     // Steps down by 10 until the value is at most 11, e.g. 25 gives 15 then 5,
                     // and 12 gives 2; ids of 11 or less, including zero or negatives, pass
                     // through unchanged.
                     gradientId += -10;
                  }

                  item.setGradient_id(gradientId);
                  list.add(item);
               } while(cursor.moveToNext());
            }

            cursor.close();
         }
      }

      String.valueOf(list.size());
      return list;
   }

   public String getLastSyncTime(Integer catalogId) {
      Uri uri = BusinessCardContentProvider.e;
      if (uri != null && this.resolver != null) {
         // The sort string carries LIMIT 1, so only the latest last_sync_time row for this catalog
         // comes back.
         Cursor cursor = this.resolver.query(uri, new String[]{"last_sync_time"}, "sync_catalog_id =?", new String[]{String.valueOf(catalogId)}, "last_sync_time DESC LIMIT 1");
         String lastSyncTime;
         if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            lastSyncTime = cursor.getString(cursor.getColumnIndex("last_sync_time"));
            cursor.close();
            // Null, empty or whitespace-only values fall back to "0", the same result as a missing
            // row, URI or resolver.
            if (lastSyncTime == null || lastSyncTime.trim().length() == 0) {
               return "0";
            } else {
               lastSyncTime = lastSyncTime.trim();
               return lastSyncTime;
            }
         } else {
            if (cursor != null) {
               cursor.close();
            }

            return "0";
         }
      } else {
         return "0";
      }
   }

   /**
    * Changes only the name and updated_time on rows matching the catalog id and leaves the offline
    * fields untouched; unlike insertCatalog, resolver errors propagate to the caller.
    */
   public void updateCatalog(final CatalogItem item) {
      Uri uri = BusinessCardContentProvider.e;
      if (uri != null && this.resolver != null) {
         item.toString();
         ContentValues values = new ContentValues();
         values.put("sync_catalog_name", item.getName());
         values.put("updated_time", item.getUpdatedAt());
         this.resolver.update(uri, values, "sync_catalog_id =?", new String[]{String.valueOf(item.getCatalogId())});
         // Tells observers of the catalog URI to reload after the update.
         this.resolver.notifyChange(uri, null);
      }
   }

   @Override
   public ModelLoader createLoader(ImageLoader2 imageLoader) {
      return new ThumbnailModelLoader(this);
   }
}
