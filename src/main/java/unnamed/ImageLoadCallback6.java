/*
 * Image-load target whose behaviour depends on kind. With kind 0 the resource is a Drawable, and a
 * valid ObMockListActivity is told that caching succeeded. Any other kind treats the resource as a
 * Bitmap for a StickerEditFragment background. For the fragment it shows the bitmap, keeps a
 * mutable copy, and applies blur, a named filter or custom filter, a blend tint and a scale mode
 * read from EditorDefaults. When the fragment has changes, it records those settings plus
 * BorderSettings in backgroundSettings and hands them to applyStickerData.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.talrono.obmockup.ui.activity.ObMockListActivity;
import com.ui.view.scalableimageview.ScalableImageView;

import java.util.Objects;

public final class ImageLoadCallback6 extends SizeTarget {

	/**
	 * Chooses the branch; target must be an ObMockListActivity for 0 and a StickerEditFragment
	 * otherwise, or the casts below throw ClassCastException.
	 */
	public final int kind;
	public final Object target;
	public final String url;

	public ImageLoadCallback6(Object target, String url, int i) {
		super();
		this.kind = i;
		this.target = target;
		this.url = url;
	}
	// CALL VARIES BY KIND
	@Override
	public final void loadModel(Object resource, Filter2 glideAnimation) {

		String url = this.url;
		Object target = this.target;

		switch (this.kind) {
		case 0:
		
			
			Drawable drawable = (Drawable) resource;
			
			Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "onResourceReady: cacheImage 1");
			Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "Cache Image Successfully.");
			Log.i("com.talrono.obmockup.ui.activity.ObMockListActivity", "onResourceReady: sampleUrl " + url);
			
			// The activity is notified only when it passes isValidActivity.
			ObMockListActivity obMockListActivity = (ObMockListActivity) target;
			if (ActivityUtils.isValidActivity(obMockListActivity)) {
				ObMockListActivity.onImageCached(obMockListActivity, true);
			}
			break;
		default:

			Bitmap loadedBitmap = (Bitmap) resource;
			boolean mIsRecycled = loadedBitmap.isRecycled();
			StickerEditFragment editFragment = (StickerEditFragment) target;
			// A recycled bitmap or a missing view skips both display and copy, so
			// backgroundBitmap3 keeps whatever it held before.
			if (!(mIsRecycled || editFragment.scalableImageView == null)) {
				editFragment.scalableImageView.setImageBitmap(loadedBitmap);
				if (editFragment.scalableImageView != null) {
					// Keeps a mutable copy so later filtering does not modify the loadedBitmap the view
					// shows.
					editFragment.backgroundBitmap3 = loadedBitmap.copy(loadedBitmap.getConfig(), true);
				}
			}
			// The filter helper is created lazily and only when the fragment's activity is a valid
			// context.
			if (editFragment.blurHelper == null && AppUtils.isContextValid(editFragment.activity26)) {
				editFragment.blurHelper = new BitmapFilterProcessor(editFragment.activity26);
			}
			// All blur and filter work is skipped without a helper or a usable backgroundBitmap3.
			if (!(editFragment.blurHelper == null || editFragment.backgroundBitmap3 == null || editFragment.backgroundBitmap3.isRecycled())) {
				if (EditorDefaults.backgroundBlur > 0) {
					// The blur setting is scaled by 0.01; a backgroundBlur of 40 gives a strength
					// of 0.4.
					float blurValue = ((float) EditorDefaults.backgroundBlur) * 0.01F;
					BlurFilter blurFilter = editFragment.backgroundDrawable;
					// When backgroundDrawable is null, the helper's filter is left unchanged
					// before applyFilter runs.
					if (blurFilter != null) {
						blurFilter.setStrength(blurValue);
						editFragment.blurHelper.setFilter(editFragment.backgroundDrawable);
					}
					editFragment.blurredBitmap = editFragment.blurHelper.applyFilter(editFragment.backgroundBitmap3);
				} else {
					// Without blur, blurredBitmap is still a fresh mutable copy, separate from
					// backgroundBitmap3.
					Bitmap bitmap = editFragment.backgroundBitmap3;
					editFragment.blurredBitmap = bitmap.copy(bitmap.getConfig(), true);
				}
				// Without a named filter, blurredBitmap is shown directly. It first goes through
				// backgroundAlpha only when defaultColorInt is non-null and not -1 and
				// customFilter exists.
				if (EditorDefaults.filterName == null || 
						EditorDefaults.filterName.isEmpty()) 
				{
					if (editFragment.scalableImageView != null) {
						if (!(editFragment.blurredBitmap == null || editFragment.blurredBitmap.isRecycled())) {
							if (EditorDefaults.defaultColorInt == null || 
									EditorDefaults.defaultColorInt.intValue() == -1|| editFragment.customFilter == null) {
								editFragment.scalableImageView.setImageBitmap( editFragment.blurredBitmap);
							} else {
								editFragment.blurredBitmap = editFragment.backgroundAlpha(editFragment.blurredBitmap);
								editFragment.scalableImageView.setImageBitmap(editFragment.blurredBitmap);
							}
						}
					}
				} else {
					// With a named filter, applyFilterIntensity runs first; the helper's output
					// for blurredBitmap is then kept in overlayBitmap and shown through
					// showPreviewBitmap.
					editFragment.applyFilterIntensity(EditorDefaults.filterIntensity);
					if (!(editFragment.blurHelper == null || editFragment.blurredBitmap == null || editFragment.blurredBitmap.isRecycled())) {
						Objects.toString(editFragment.blurredBitmap);
						editFragment.overlayBitmap = editFragment.blurHelper.applyFilter(editFragment.blurredBitmap);
						editFragment.showPreviewBitmap(editFragment.overlayBitmap);
					}
				}
			}
			// A non-empty blendName is normalised, parsed as a colour and combined with
			// blendOpacity into a view colour filter; a name Color.parseColor rejects throws
			// IllegalArgumentException, which is not caught here. A null or empty name clears the
			// colour filter.
			if (!(EditorDefaults.blendName == null || EditorDefaults.blendName.isEmpty())) {
				if (editFragment.scalableImageView != null) {
					editFragment.scalableImageView.setColorFilter(StickerEditFragment.applyOpacity(
							Color.parseColor(AppUtils.normalizeColorCode(EditorDefaults.blendName)), EditorDefaults.blendOpacity));
				}
			} else if (editFragment.scalableImageView != null) {
				editFragment.scalableImageView.clearColorFilter();
			}
			// strokeMode picks the scaling: 1 and any unlisted value use the ImageView CENTER_CROP
			// with adjustViewBounds; 2 to 10 each set a ScalableType crop anchor. Every case does
			// nothing when the view is null.
			switch (EditorDefaults.strokeMode) {
			case 1:
				ScalableImageView scalableImageView = editFragment.scalableImageView;
				if (scalableImageView != null) {
					scalableImageView.setAdjustViewBounds(true);
					editFragment.scalableImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					editFragment.scalableImageView.requestLayout();
					break;
				}
				break;
			case 2:
				ScalableImageView scalableImageView2 = editFragment.scalableImageView;
				if (scalableImageView2 != null) {
					scalableImageView2.setScalableType(ScalableType.CENTER_CROP);
					editFragment.scalableImageView.requestLayout();
					break;
				}
				break;
			case 3:
				ScalableImageView scalableImageView3 = editFragment.scalableImageView;
				if (scalableImageView3 != null) {
					scalableImageView3.setScalableType(ScalableType.CENTER_TOP_CROP);
					editFragment.scalableImageView.requestLayout();
					break;
				}
				break;
			case 4:
				ScalableImageView scalableImageView4 = editFragment.scalableImageView;
				if (scalableImageView4 != null) {
					scalableImageView4.setScalableType(ScalableType.CENTER_BOTTOM_CROP);
					editFragment.scalableImageView.requestLayout();
					break;
				}
				break;
			case 5:
				ScalableImageView scalableImageView5 = editFragment.scalableImageView;
				if (scalableImageView5 != null) {
					scalableImageView5.setScalableType(ScalableType.LEFT_CENTER_CROP);
					editFragment.scalableImageView.requestLayout();
					break;
				}
				break;
			case 6:
				ScalableImageView scalableImageView6 = editFragment.scalableImageView;
				if (scalableImageView6 != null) {
					scalableImageView6.setScalableType(ScalableType.RIGHT_CENTER_CROP);
					editFragment.scalableImageView.requestLayout();
					break;
				}
				break;
			case 7:
				ScalableImageView scalableImageView7 = editFragment.scalableImageView;
				if (scalableImageView7 != null) {
					scalableImageView7.setScalableType(ScalableType.LEFT_TOP_CROP);
					editFragment.scalableImageView.requestLayout();
					break;
				}
				break;
			case 8:
				ScalableImageView scalableImageView8 = editFragment.scalableImageView;
				if (scalableImageView8 != null) {
					scalableImageView8.setScalableType(ScalableType.RIGHT_TOP_CROP);
					editFragment.scalableImageView.requestLayout();
					break;
				}
				break;
			case 9:
				ScalableImageView scalableImageView9 = editFragment.scalableImageView;
				if (scalableImageView9 != null) {
					scalableImageView9.setScalableType(ScalableType.LEFT_BOTTOM_CROP);
					editFragment.scalableImageView.requestLayout();
					break;
				}
				break;
			case 10:
				ScalableImageView scalableImageView10 = editFragment.scalableImageView;
				if (scalableImageView10 != null) {
					scalableImageView10.setScalableType(ScalableType.RIGHT_BOTTOM_CROP);
					editFragment.scalableImageView.requestLayout();
					break;
				}
				break;
			default:
				ScalableImageView scalableImageView11 = editFragment.scalableImageView;
				if (scalableImageView11 != null) {
					scalableImageView11.setAdjustViewBounds(true);
					editFragment.scalableImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					editFragment.scalableImageView.requestLayout();
					break;
				}
				break;
			}
			// Settings are written back only when the fragment has changes.
			if (editFragment.hasChanges) {
				editFragment.backgroundSettings.setBackgroundImage(url);
				// The colour, texture and gradient fields are reset to empty or null alongside the
				// new image url.
				editFragment.backgroundSettings.setBackgroundColor("");

				editFragment.backgroundSettings.setBackgroundBlur(EditorDefaults.backgroundBlur);
				editFragment.backgroundSettings.setBackgroundFilterName(EditorDefaults.filterName);
				// Filter intensity is stored from filterIntensity, the value applied above.
				editFragment.backgroundSettings.setBackgroundFilterIntensity(EditorDefaults.filterIntensity);
				editFragment.backgroundSettings.setBackgroundBlendName(EditorDefaults.blendName);
				editFragment.backgroundSettings.setBackgroundBlendOpacity(EditorDefaults.blendOpacity);
				editFragment.backgroundSettings.setBackgroundImageScale(EditorDefaults.strokeMode);
				editFragment.backgroundSettings.setBackgroundTexture("");

				editFragment.backgroundSettings.setBackgroundTextureType(EditorDefaults.lineCount);
				editFragment.backgroundSettings.setBackgroundCustomFilterId(EditorDefaults.defaultColorInt);
				editFragment.backgroundSettings.setBackgroundCustomFilterIntensity(EditorDefaults.customFilterIntensity);
				editFragment.backgroundSettings.setObGradientColor(null);
				
				editFragment.backgroundSettings.setBackgroundBorderEnabled(BorderSettings.enabled);
				editFragment.backgroundSettings.setBackgroundBorderSize(BorderSettings.borderSize);
				editFragment.backgroundSettings.setBackgroundBorderSolidColor(BorderSettings.solidColor);
				editFragment.backgroundSettings.setBackgroundBorderGradientColor(BorderSettings.gradientColor);
				editFragment.backgroundSettings.setBackgroundBorderTexture(BorderSettings.texture);

				editFragment.backgroundSettings.setBackgroundBorderTextureType(BorderSettings.textureType);
				// runStickerTask runs before applyStickerData, which receives the filled
				// backgroundSettings.
				editFragment.runStickerTask(12, null);
				// Whether or not url contains U_Crop_Image_, the same applyStickerData call runs.
				if (url.contains("U_Crop_Image_")) {
					editFragment.applyStickerData(null, null, null, false, editFragment.backgroundSettings, null, null);
					return;
				}
				editFragment.applyStickerData(null, null, null, false, editFragment.backgroundSettings, null, null);
			}
		
			break;
		}		
	}
}
