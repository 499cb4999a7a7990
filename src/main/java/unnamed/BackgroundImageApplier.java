package unnamed;


/**
 * Image load callback that applies the loaded image as the editor's canvas background.
 */
public final class BackgroundImageApplier implements ImageLoadCallback9 {
  public final int type;
  public final StickerEditFragment editor;
  public final String imageUri;

  public BackgroundImageApplier(StickerEditFragment editor, String imageUri, int type) {
    this.type = type;
    this.editor = editor;
    this.imageUri = imageUri;
  }

  private final void handleFirstTypeLoadFailure(ImageRequest2 imageRequest) {}

  private final void handleOtherTypeLoadFailure(ImageRequest2 imageRequest) {}

  /**
   * Applies the loaded image and resets the background color, gradient and border settings of the
   * editor's background state. Always returns {@code false}.
   */
  @Override
  public final boolean matches(final Object object) {
    final StickerEditFragment editor = this.editor;
    // The background state changes only when the editor's hasChanges flag is set. Otherwise the
    // image is ignored, but the method still returns false.
    if (editor.hasChanges) {
      final BackgroundJson2 bgState = editor.backgroundSettings;
      bgState.setBackgroundImage(imageUri);
      // An empty color string and a null gradient together leave the image as the only background
      // source.
      bgState.setBackgroundColor("");
      bgState.setObGradientColor(null);
      // Every border field is copied from the shared BorderSettings values, so a change in one
      // field has to be mirrored in the others.
      bgState.setBackgroundBorderEnabled(BorderSettings.enabled);
      bgState.setBackgroundBorderSize(BorderSettings.borderSize);
      bgState.setBackgroundBorderSolidColor(BorderSettings.solidColor);
      bgState.setBackgroundBorderGradientColor(BorderSettings.gradientColor);
      bgState.setBackgroundBorderTexture(BorderSettings.texture);
      bgState.setBackgroundBorderTextureType(BorderSettings.textureType);
      // The save runs only after every background field has been written, so it sees the complete
      // new state.
      editor.saveStickerTask(12, null);
      imageUri.contains("U_Crop_Image_");
    }
    return false;
  }

  @Override
  public final void consume(final ImageRequest2 imageRequest) {
    int i = type;
  }
}
