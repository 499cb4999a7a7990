package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.ui.activity.BaseFragmentActivity;
import com.ui.fragment.link.mapLocation.MySupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 23: the location picker (fragment host code 23, as LinkOptionFragment starts it) lists the
 * places of a search and returns the tapped one as a Google Maps link in the result Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationPickerTest {
    @Test
    public void tappedPlaceReturnsItsMapsLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 23);
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        LocationPickerFragment picker = (LocationPickerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(LocationPickerFragment.class.getName());
        // The map fragment is in place, but Play services' maps module does not load under
        // Robolectric, so no map is handed to the picker.
        assertTrue(picker.getChildFragmentManager().getFragments().get(0) instanceof MySupportMapFragment);
        assertNull(picker.map);

        // The place search's host (api.foursquare.com) is outside; its parsed reply goes to the
        // search's own listener.
        ResultPayload reply = new Gson().fromJson("{\"results\":[{\"fsq_id\":\"4b1\",\"name\":\"Central Park\"}]}", ResultPayload.class);
        new PlacesSuccessListener(picker).onResponse(reply);
        picker.placeList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        picker.placeList.layout(0, 0, 1080, 1000);
        picker.placeList.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://www.google.com/maps/search/?api=1&query=Central%20Park&query_place_id=4b1",
                shadowOf(activity).getResultIntent().getStringExtra("google_map_share_location"));
    }
}
