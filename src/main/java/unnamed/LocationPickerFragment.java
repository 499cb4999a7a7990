package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.nra.productmarketingmaker.R;
import com.ui.fragment.link.mapLocation.MySupportMapFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Picks a place for a location link (BaseFragmentActivity screen 23): the user searches places by
 * name and taps one, or moves the map under the marker and confirms. The activity finishes with
 * RESULT_OK and a Google Maps search link in the "google_map_share_location" extra.
 */
public class LocationPickerFragment extends Fragment {
    public static final String TAG = "LocationPickerFragment";
    public static final String PLACES_SEARCH_URL = "https://api.foursquare.com/v3/places/search";
    public static final String MAPS_SEARCH_URL = "https://www.google.com/maps/search/?api=1&query=";

    /** True while a finger is on the map (set by MapTouchFrameLayout). */
    public static boolean mMapIsTouched;

    public Activity baseActivity;
    public EditText searchInput;
    public RecyclerView placeList;
    public final ArrayList<FoursquareVenue> places = new ArrayList<>();
    public PlaceAdapter placeAdapter;
    public GoogleMap map;
    public Marker marker;
    // Device position found by getDeviceLocation; the place search starts from it.
    public LatLng currentLatLong;
    // The first fix (or the first miss) clicks the marker (or current-location) button once.
    public boolean isFirstTime = true;
    // Optional buttons of a host layout; LocationTaskListener clicks them when they are set.
    public View btnBack, btnMarker, btnCurrentLocation;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        baseActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        searchInput = new EditText(context);
        searchInput.setHint(R.string.search);
        searchInput.setSingleLine(true);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener(new EditorActionListener(this, 2));
        root.addView(searchInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        placeList = new RecyclerView(context);
        placeList.setLayoutManager(new LinearLayoutManager(context));
        placeAdapter = new PlaceAdapter(places, this);
        placeList.setAdapter(placeAdapter);
        placeList.setVisibility(View.GONE);
        root.addView(placeList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));

        FrameLayout mapContainer = new FrameLayout(context);
        mapContainer.setId(View.generateViewId());
        root.addView(mapContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2.0f));

        Button selectButton = new Button(context);
        selectButton.setText(android.R.string.ok);
        selectButton.setOnClickListener(v -> returnMapCenter());
        root.addView(selectButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        MySupportMapFragment mapFragment = new MySupportMapFragment();
        getChildFragmentManager().beginTransaction().replace(mapContainer.getId(), mapFragment).commit();
        mapFragment.getMapAsync(googleMap -> {
            map = googleMap;
            marker = map.addMarker(new MarkerOptions().position(map.getCameraPosition().target));
            map.setOnCameraMoveListener(new CameraMoveListener(this));
            getDeviceLocation();
        });
        return root;
    }

    /** Keeps the marker on the centre of the map while the camera moves. */
    public void updateMarker() {
        if (map != null && marker != null) {
            marker.setPosition(map.getCameraPosition().target);
        }
    }

    /** Asks for the last known position; LocationTaskListener moves the map there. */
    @android.annotation.SuppressLint("MissingPermission")
    public void getDeviceLocation() {
        try {
            LocationServices.getFusedLocationProviderClient(baseActivity).getLastLocation()
                    .addOnCompleteListener(new LocationTaskListener(this));
        } catch (SecurityException e) {
            // No location permission: the map stays where it is.
            e.printStackTrace();
        }
    }

    /** Opens the system location settings so the user can turn location on. */
    public void openLocationSettings() {
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /** Looks up places whose name matches the query. */
    public void searchPlaces(String query) {
        String url = PLACES_SEARCH_URL + "?query=" + Uri.encode(query);
        if (map != null) {
            LatLng center = map.getCameraPosition().target;
            url += "&ll=" + center.latitude + "," + center.longitude;
        }
        GsonRequest2 request = new GsonRequest2(url, new HashMap(), new PlacesSuccessListener(this), new PlacesErrorListener(this));
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(ApiEndpoints.connectTimeoutMillis, 1, 1.0f));
        TypedHolder.getInstance(baseActivity).addToQueue(request);
    }

    /** Lists the places found; null or empty hides the list. */
    public void showPlaces(ArrayList results) {
        places.clear();
        if (results != null) {
            places.addAll(results);
        }
        placeAdapter.notifyDataSetChanged();
        placeList.setVisibility(places.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && searchInput != null) {
            imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

    /** Returns the point under the marker as the chosen location. */
    public void returnMapCenter() {
        if (map == null || !AppUtils.isContextValid(baseActivity)) {
            return;
        }
        LatLng center = map.getCameraPosition().target;
        Intent intent = new Intent();
        intent.putExtra("google_map_share_location", MAPS_SEARCH_URL + center.latitude + "%2C" + center.longitude);
        baseActivity.setResult(Activity.RESULT_OK, intent);
        baseActivity.finish();
    }
}
