/*
 * Media-scan completion callback whose behaviour is fixed by the type given at construction. Types
 * 3 and 10, and every value outside 0 to 10, log the scanned path with LogUtils.debugLog under a
 * tag from AppFileUtils or PathResolver; type 9 logs it at INFO level through android.util.Log.
 * The other types only read a static string and return, so they log nothing.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
	/**
	 * Chooses the branch taken in onScanCompleted and cannot change after construction.
	 */
	public final int type;
	public MediaScanListener2(int type) {
		this.type = type;
	}

	private final void ignoreScanResult(String path, Uri uri) {}

	@Override
	public final void onScanCompleted(String imgSaveToFolderPath, Uri saveToInsertedUri) {
		switch (type) {
			case 0: {
				String s = AppFileUtils.externalStorageRoot;
				return;
			}
			case 1:{
				String s = AppFileUtils.externalStorageRoot;
				return;
			}
			case 2:{
				String s = AppFileUtils.externalStorageRoot;
				return;
			}
			case 3: {
				LogUtils.debugLog("Scanned ", imgSaveToFolderPath, AppFileUtils.TAG);
				return;
			}
			case 4: {
				String s = AppFileUtils.externalStorageRoot;
				return;
			}
			case 5: {
				break;
			}
			case 6: {
				String s = LogTags.tag;
				break;
			}
			case 7: {
				String s = FileUtils3.externalStorageDir;
				return;
			}
			case 8: {
				String s = FileUtils3.externalStorageDir;
				return;
			}
			case 9: {
				Log.println(Log.INFO, ImageFileUtils.logTag, "Scanned " + imgSaveToFolderPath);
				return;
			}
			case 10: {
				LogUtils.debugLog("Scanned ", imgSaveToFolderPath, PathResolver.tag);
				return;
			}


			default: {
				LogUtils.debugLog("Scanned ", imgSaveToFolderPath, PathResolver.tag);
			}
		}
	}
}
