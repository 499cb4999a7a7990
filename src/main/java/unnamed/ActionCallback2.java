/*
 * Declares callbacks for a font download error message and for retry or dismiss choices.
 */
package unnamed;

public interface ActionCallback2 {

     void onFontDownloadError(String msg);

     void onRetry();
     void onDismiss();
}
