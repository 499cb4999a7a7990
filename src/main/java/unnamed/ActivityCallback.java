package unnamed;

/**
 * The screen that opened the background remover (BgRemoverLauncher.prefs): its messages, saved
 * image, purchase screen, refine-edges eraser, feedback mail and store page.
 */
public abstract interface ActivityCallback {

    abstract void onShowMessage(String message);

    abstract void onOpenBgRemoveFragment();

    abstract void onBgRemoveShareScreen(String imagePath);

    abstract void onShowDialog(int code, String message);

    abstract void onOpenEraser(String imagePath);

    abstract void onOpenPlayStore();
}
