/*
 * Forwards each map camera move to the location picker fragment: it logs the move, then asks the
 * fragment to update its marker.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.maps.GoogleMap;

public final class CameraMoveListener implements GoogleMap.OnCameraMoveListener {

   public final LocationPickerFragment owner;

   public CameraMoveListener(LocationPickerFragment fragment) {
      owner = fragment;
   }

   @Override
   public final void onCameraMove() {
      Log.i(LocationPickerFragment.TAG, "onCameraMove: **************** ");
      owner.updateMarker();
   }
}
