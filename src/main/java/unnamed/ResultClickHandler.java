package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.util.Log;

import com.ui.BusinessCardApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ResultClickHandler extends SizeTarget
{
	public final int kind;
	public final ActionCallback3 target;
	/**
	 * Position of the clicked item in the fragment's item list; it must be a valid index there or
	 * get throws.
	 */
	public final int index;
	
	public ResultClickHandler(ActionCallback3 target, int index, int kind) {
		super();
		this.kind = kind;
		this.target = target;
		this.index = index;
	}
	// CALL VARIES BY KIND
	@Override
	public final void loadModel(Object resource, Filter2 glideAnimation) {

		final ActionCallback3 target = this.target;
	
		switch (kind) {
		case 0:
			
			Bitmap bitmap = (Bitmap) resource;

			String timeStamp = "" + System.currentTimeMillis();

			CatalogItemClickListener catalogAdapter = (CatalogItemClickListener) target;

			StickerSearchFragment3 fragment = catalogAdapter.fragment;

			String folderName = BusinessCardApplication.STICKER_ROOT_FOLDER;
			// The folder name is repeated as the file prefix, giving filesDir/folder/folder
			// followed by the milliseconds and .png.
			String imageName = BusinessCardApplication.STICKER_ROOT_FOLDER + timeStamp;
			Context context = fragment.hostActivity;
			String imagePath = null;

			// Without a host activity nothing is written and imagePath stays null.
			if (context != null) {

				File myDir = new File(context.getFilesDir().getAbsolutePath() + "/" + folderName);
				if (!myDir.exists()) {
					myDir.getName();
					myDir.mkdirs();
				}

				String loc = myDir.getAbsolutePath();

				StringBuilder ab = new StringBuilder();
				ab.append(loc);
				ab.append(File.separator);
				ab.append(imageName);
				ab.append(".png");
				File file = new File(ab.toString());

				// An existing file with the same name is deleted first.
				if (file.exists()) {
					file.exists();
					file.delete();
					file.exists();
				}

				try {
					FileOutputStream fout = new FileOutputStream(file);
					try {
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
						fout.flush();
					} finally {
						// The stream is closed in finally even when compress or flush throws.
						fout.close();
					}

					file.getAbsolutePath();

					MediaScannerConnection.scanFile(context, new String[]{
									file.getAbsolutePath()
							}, null,
							new MediaScanListener2(8));

					imagePath = file.getAbsolutePath();
				} catch (Throwable e2) {
					e2.printStackTrace();
					e2.getMessage();
				}

			}

			if (imagePath == null || imagePath.startsWith("file://")) {
			} else {
				imagePath = "file://" + imagePath;
			}

			// Set the selected image path and image id
			fragment.selectedImagePath = imagePath;
			fragment.rewardedImageId = String.valueOf(((ImageItem4) fragment.pageItems.get(index)).getImgId());

			int isFree = ((ImageItem4) fragment.pageItems.get(index)).getIsFree();

			Log.i("tS", "onItemClick: isFree: "+isFree);

			// isTagMode is true for items with isFree 1 or when the ad-free purchase is present.
			if (isFree == 1 || SessionManager.getInstanceG().isPurchasedAdFree())
			{
				fragment.isTagMode = true;
			} else {
				fragment.isTagMode = false;
			}

			// Items that are free, ad-free or already unlocked only log; others call
			// refreshAppState.
			if(fragment.isTagMode || StickerSearchFragment3.isImageUnlocked(fragment.rewardedImageId))
			{
				Log.i("tS", "onItemClick: itemclicked if:");
			}
			else
			{
				Log.i("tS", "onItemClick: item clicked else");
				// Only items neither free, premium nor already unlocked reach refreshAppState.
				StickerSearchFragment3.refreshAppState(fragment);

			}

			break;
		default:

			Bitmap bitmap1 = (Bitmap) resource;
			// Save the pattern image into the pattern folder

			String myFolderName = BusinessCardApplication.PATTEN_ROOT_FOLDER;

			String fileName = "";

			Locale locl = Locale.getDefault();

			// Names have one-second resolution, so two saves in the same second produce the same
			// file name.
			SimpleDateFormat timeStampFormatForLog = new SimpleDateFormat("ddMMyyyy_HHmmss", locl);
			String timeStamp1 = timeStampFormatForLog.format(new Date());

			fileName = BusinessCardApplication.PATTEN_ROOT_FOLDER + timeStamp1;

			Bitmap.CompressFormat imageStoreFormat = Bitmap.CompressFormat.PNG;

			CardEditHolder cardEditAdapter = (CardEditHolder) target;
			StickerSearchFragment2 fragment1 = cardEditAdapter.fragment;

			fragment1.resultImagePath = AppFileUtils.ensureFileScheme(AppFileUtils.saveBitmapAsPng(fragment1.hostActivity, bitmap1, myFolderName, fileName, imageStoreFormat));

			// Set the selected image path and image id
			fragment1.pendingRewardId = String.valueOf(((StickerItem2) fragment1.stickerItems.get(index)).getImgId());
			int isFree1 = ((StickerItem2) fragment1.stickerItems.get(index)).getIsFree();

			if (isFree1 == 1 || SessionManager.getInstanceG().isPurchasedAdFree())
			{
				fragment1.searchActive = true;
			} else {
				fragment1.searchActive = false;
			}

			// Free, ad-free or search-history items lead to requestRewardAd; all others lead to
			// showPurchaseDialog.
			if(fragment1.searchActive || StickerSearchFragment2.isInSearchHistory(fragment1.pendingRewardId))
			{
				fragment1.requestRewardAd();

			}
			else
			{
				fragment1.showPurchaseDialog();

			}
			break;
		}

	}

}
