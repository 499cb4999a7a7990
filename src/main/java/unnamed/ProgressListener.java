/*
 * Receives progress as an int or a float, and a signal that progress has started.
 */
package unnamed;

public interface ProgressListener {

   void onProgressChanged(int progress);

   void onProgressUpdate(float progress);

   void onProgressStart();
}
