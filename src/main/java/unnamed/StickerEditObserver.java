package unnamed;

/**
 * Receives the result of saving an image loaded for a page (ImageLoadCallback8 case 13, saved by
 * BitmapSaveTask mode 1) and adds the saved file to the page as a sticker.
 */
public final class StickerEditObserver implements Observer<Object> {
    public final StickerEditFragment fragment;

    public StickerEditObserver(StickerEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object result) {
    }

    @Override
    public void onError(Throwable th) {
        fragment.hideProgressBar_();
    }

    @Override
    public void onComplete() {
        StickerEditFragment fragment = this.fragment;
        fragment.hideProgressBar_();
        // savedPath was written by the save task before it completed.
        if (fragment.savedPath != null && !fragment.savedPath.isEmpty()) {
            fragment.hasChanges = true;
            fragment.loadSticker(AppFileUtils.ensureFileScheme(fragment.savedPath), fragment.stickerView, true);
        }
    }
}
