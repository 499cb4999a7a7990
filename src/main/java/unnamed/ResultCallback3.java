/*
 * Callback that receives the AppInfo of an app ad the user tapped.
 */
package unnamed;

public interface ResultCallback3 {
    void onAppAdClicked(AppInfo appInfo);
}
