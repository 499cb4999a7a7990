/*
 * Handles two callbacks for the location picker: a dialog button choice and the result of a
 * location lookup task. The negative button cancels the dialog and presses the back button; the
 * positive one cancels it and opens location settings. A successful task with a Location stores
 * it, starts a place search, centres the map and updates the marker; one with no Location presses
 * the current-location button once or posts a delayed runnable.
 */
package unnamed;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LocationTaskListener implements OnCompleteListener, DialogClickListener3 {
    /**
     * Screen whose fields and views both callbacks read and change.
     */
    public final LocationPickerFragment host;

    public LocationTaskListener(LocationPickerFragment screen) {
        this.host = screen;
    }

    @Override
    public void onChoice(DialogInterface dialogInterface, int which) {
        LocationPickerFragment screen = this.host;
        // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE; any other value, such
        // as the neutral button, does nothing.
        if (which == -2) {
            // Back is pressed only when a dialog was passed in.
            if (dialogInterface != null) {
                dialogInterface.cancel();
                if (screen.btnBack != null) {
                    screen.btnBack.performClick();
                }
            }
        } else if (which == -1) {
            if (dialogInterface != null) {
                dialogInterface.cancel();
            }
            // Settings open even when no dialog was passed.
            screen.openLocationSettings();
        }
    }

    @Override
    public void onComplete(Task task) {
        // Unsuccessful tasks end here with no logging and no retry.
        if (task.isSuccessful()) {
            LocationPickerFragment screen = this.host;
            Log.i(screen.TAG, "onComplete: **************** ");
            if (task.getResult() != null) {
                Log.i(screen.TAG, "onComplete: ****************  IF ");
                Log.i(screen.TAG, "onComplete: ****************  lat " + ((Location) task.getResult()).getLatitude());
                Log.i(screen.TAG, "onComplete: ****************  long " + ((Location) task.getResult()).getLongitude());
                Log.i(screen.TAG, "onComplete: ****************  long " + ((Location) task.getResult()).getSpeed());
                Log.i(screen.TAG, "onComplete: ****************  long " + ((Location) task.getResult()).getAccuracy());
                LatLng latLng = new LatLng(((Location) task.getResult()).getLatitude(), ((Location) task.getResult()).getLongitude());
                screen.currentLatLong = latLng;
                screen.searchPlaces("");
                Log.i(screen.TAG, "onComplete: ****************  LatLng lat " + latLng.latitude);
                Log.i(screen.TAG, "onComplete: ****************  LatLng longitude " + latLng.longitude);
                screen.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20.0f));
                screen.updateMarker();
                // isFirstTime is cleared only when the marker button exists, so the automatic
                // press happens at most once; with no button the flag stays set.
                if (screen.btnMarker != null && screen.isFirstTime) {
                    screen.isFirstTime = false;
                    screen.btnMarker.performClick();
                    return;
                }
                return;
            }
            if (task.getException() != null) {
                task.getException().printStackTrace();
                task.getException().getMessage();
            }
            Log.i(screen.TAG, "getDeviceLocation: task.getResult() == null");
            // With no location, the first attempt presses the current-location button; later
            // attempts, or any without that button, post DelayedRunnable3 to the main thread after
            // one second.
            if (screen.btnCurrentLocation != null && screen.isFirstTime) {
                screen.isFirstTime = false;
                screen.btnCurrentLocation.performClick();
                return;
            }
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable3(this, 13), 1000);
        }
    }
}
