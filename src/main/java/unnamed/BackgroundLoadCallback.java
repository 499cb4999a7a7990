/*
 * Applies a loaded background bitmap to a StickerEditFragment's preview and, when the fragment has
 * changes, saves the background settings. loadModel shows the bitmap and keeps a mutable copy,
 * which it blurs or copies again. It then runs either a named filter or a custom filter over the
 * result, tints the view with the blend color and sets the scale mode. Last, it writes every
 * captured setting into backgroundSettings and refreshes the sticker. All options are captured at
 * construction, and the method reads and writes the fragment's fields directly.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.ui.view.scalableimageview.ScalableImageView;

import java.util.Objects;

/**
 * Callback handler for background image bitmap loading in StickerEditFragment.
 */
public final class BackgroundLoadCallback extends SizeTarget {

	/**
	 * Fragment whose views, bitmaps and settings loadModel updates in place.
	 */
	public final StickerEditFragment target;

	public final int blurRadius;
	public final String filterName;
	public final int filterIntensity;
	public final int customFilterId;
	public final int customFilterIntensity;
	public final String blendName;
	public final int blendOpacity;
	public final int scaleType;
	public final String imageUrl;
	public final String textureName;
	public final int textureType;

	/**
	 * Captures the background options so that loadModel applies them together with the bitmap it
	 * receives.
	 */
	public BackgroundLoadCallback(final StickerEditFragment fragment,
	                       final int blur, final String filter, final int intensity,
	                       final int customId, final int customIntensity,
	                       final String blend, final int opacity, final int scale,
	                       final String image, final String texture, final int texType) {
		this.target = fragment;
		this.blurRadius = blur;
		this.filterName = filter;
		this.filterIntensity = intensity;
		this.customFilterId = customId;
		this.customFilterIntensity = customIntensity;
		this.blendName = blend;
		this.blendOpacity = opacity;
		this.scaleType = scale;
		this.imageUrl = image;
		this.textureName = texture;
		this.textureType = texType;
	}

	@Override
	public final void loadModel(final Object resource, final Filter2 transition) {
		// The resource must be a Bitmap; any other type fails here with ClassCastException.
		final Bitmap bitmap = (Bitmap) resource;
		final StickerEditFragment self = this.target;
		final int intensity = this.filterIntensity;
		final int blurRadius = this.blurRadius;
		final String filter = this.filterName;
		final int customId = this.customFilterId;
		final int customIntensity = this.customFilterIntensity;
		final String blend = this.blendName;
		final int opacity = this.blendOpacity;
		final int scale = this.scaleType;

		// A recycled bitmap is neither shown nor copied, so backgroundBitmap3 keeps its earlier
		// value for the steps below; the copy is mutable so that later steps work apart from the
		// loaded bitmap.
		if (!bitmap.isRecycled()) {
			final ImageView preview = self.scalableImageView;
			if (preview != null) {
				preview.setImageBitmap(bitmap);
			}
			if (self.scalableImageView != null) {
				self.backgroundBitmap3 = bitmap.copy(bitmap.getConfig(), true);
			}
		}

		// The filter processor is created once and only while the fragment's activity is valid; if
		// it stays null, all blur and filter work is skipped.
		if (self.blurHelper == null && AppUtils.isContextValid(self.activity26)) {
			self.blurHelper = new BitmapFilterProcessor(self.activity26);
		}

		final BitmapFilterProcessor helper = self.blurHelper;
		final Bitmap helperBitmap = self.backgroundBitmap3;

		if (helper != null && helperBitmap != null && !helperBitmap.isRecycled()) {
			if (blurRadius > 0) {
				// Scales the radius by 1/100 before setting it on the blur filter, e.g. 40 becomes
				// 0.4.
				final float normalized = blurRadius * 0.01f;
				final BlurFilter blurFilter = self.backgroundDrawable;
				if (blurFilter != null) {
					blurFilter.setIntensity(normalized);
					self.blurHelper.setFilter(self.backgroundDrawable);
				}
				final Bitmap blurred = self.blurHelper.applyFilter(self.backgroundBitmap3);
				self.blurredBitmap = blurred;
			} else {
				// With no blur a separate mutable copy is made, so later steps on blurredBitmap
				// work on a different object than backgroundBitmap3.
				self.blurredBitmap = self.backgroundBitmap3.copy(
						self.backgroundBitmap3.getConfig(), true);
			}

			// A named filter takes precedence: the custom filter below runs only when the name is
			// null or empty.
			if (filter != null && !filter.isEmpty()) {
				final int defaultOpacity = EditorDefaults.opacityA;
				self.applyFilterAdjustment(intensity, filter);

				if (self.blurHelper != null && self.blurredBitmap != null
						&& !self.blurredBitmap.isRecycled()) {
					Objects.toString(self.blurredBitmap);
					// The filtered result is stored as overlayBitmap and shown, while
					// blurredBitmap keeps the unfiltered version.
					final Bitmap filtered = self.blurHelper.applyFilter(self.blurredBitmap);
					self.overlayBitmap = filtered;
					self.showPreviewBitmap(filtered);
				}
			} else {
				if (self.scalableImageView != null) {
					final Bitmap blurred = self.blurredBitmap;
					if (blurred != null && !blurred.isRecycled()) {
						// An id of -1, or no customFilter, shows blurredBitmap unchanged;
						// otherwise scaleBitmap's result replaces blurredBitmap and is shown.
						if (customId != -1 && self.customFilter != null) {
							final Bitmap applied = self.scaleBitmap(
									self.blurredBitmap, customId, customIntensity);
							self.blurredBitmap = applied;
							self.scalableImageView.setImageBitmap(applied);
						} else {
							self.scalableImageView.setImageBitmap(self.blurredBitmap);
						}
					}
				}
			}
		}

		if (blend != null && !blend.isEmpty()) {
			final ImageView preview = self.scalableImageView;
			if (preview != null) {
				// Color.parseColor throws IllegalArgumentException if the normalized code is not a
				// recognised color string, so blend must hold a valid color code.
				final String normalized = AppUtils.normalizeColorCode(blend);
				final int color = Color.parseColor(normalized);
				preview.setColorFilter(StickerEditFragment.applyOpacity(color, opacity));
			}
		}

		final ScalableImageView scalableImg = self.scalableImageView;
		final int scaleValue = scale;

		if (scalableImg != null) {
			// Scale 0, 1 and any unknown value use the platform CENTER_CROP with adjusted view
			// bounds; 2 to 10 each pick a ScalableType crop anchor, and every case requests a new
			// layout.
			switch (scaleValue) {
				case 1:
					scalableImg.setAdjustViewBounds(true);
					self.scalableImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					self.scalableImageView.requestLayout();
					break;
				case 2:
					scalableImg.setScalableType(ScalableType.CENTER_CROP);
					self.scalableImageView.requestLayout();
					break;
				case 3:
					scalableImg.setScalableType(ScalableType.CENTER_TOP_CROP);
					self.scalableImageView.requestLayout();
					break;
				case 4:
					scalableImg.setScalableType(ScalableType.CENTER_BOTTOM_CROP);
					self.scalableImageView.requestLayout();
					break;
				case 5:
					scalableImg.setScalableType(ScalableType.LEFT_CENTER_CROP);
					self.scalableImageView.requestLayout();
					break;
				case 6:
					scalableImg.setScalableType(ScalableType.RIGHT_CENTER_CROP);
					self.scalableImageView.requestLayout();
					break;
				case 7:
					scalableImg.setScalableType(ScalableType.LEFT_TOP_CROP);
					self.scalableImageView.requestLayout();
					break;
				case 8:
					scalableImg.setScalableType(ScalableType.RIGHT_TOP_CROP);
					self.scalableImageView.requestLayout();
					break;
				case 9:
					scalableImg.setScalableType(ScalableType.LEFT_BOTTOM_CROP);
					self.scalableImageView.requestLayout();
					break;
				case 10:
					scalableImg.setScalableType(ScalableType.RIGHT_BOTTOM_CROP);
					self.scalableImageView.requestLayout();
					break;
				case 0:
				default:
					scalableImg.setAdjustViewBounds(true);
					self.scalableImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					self.scalableImageView.requestLayout();
					break;
			}
		}

		// Settings are saved only when the fragment has changes: the image replaces any solid
		// color or gradient, the border options reset to BorderDefaults, and then
		// runStickerTask(12) runs and applyStickerData receives backgroundSettings.
		if (self.hasChanges) {
			final String imageUrl = this.imageUrl;
			self.backgroundSettings.setBackgroundImage(imageUrl);
			self.backgroundSettings.setBackgroundColor("");
			self.backgroundSettings.setBackgroundBlur(blurRadius);
			self.backgroundSettings.setBackgroundFilterName(filter);
			self.backgroundSettings.setBackgroundFilterIntensity(intensity);
			self.backgroundSettings.setBackgroundBlendName(blend);
			self.backgroundSettings.setBackgroundBlendOpacity(opacity);
			self.backgroundSettings.setBackgroundImageScale(scale);
			self.backgroundSettings.setBackgroundTexture(this.textureName);
			self.backgroundSettings.setBackgroundTextureType(this.textureType);
			self.backgroundSettings.setBackgroundCustomFilterId(customId);
			self.backgroundSettings.setBackgroundCustomFilterIntensity(customIntensity);
			self.backgroundSettings.setObGradientColor(null);
			self.backgroundSettings.setBackgroundBorderEnabled(BorderDefaults.borderEnabled);
			self.backgroundSettings.setBackgroundBorderSize(BorderDefaults.borderSize);
			self.backgroundSettings.setBackgroundBorderSolidColor(BorderDefaults.borderSolidColor);
			self.backgroundSettings.setBackgroundBorderGradientColor(BorderDefaults.borderGradientColor);
			self.backgroundSettings.setBackgroundBorderTexture(BorderDefaults.borderTexture);
			self.backgroundSettings.setBackgroundBorderTextureType(BorderDefaults.borderTextureType);
			self.runStickerTask(12, null);
			self.applyStickerData(null, null, null, false, self.backgroundSettings, null, null);
		}
	}
}
