package com.ui.fragment.link.mapLocation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import unnamed.MapTouchFrameLayout;

/**
 * Wraps the map view returned by SupportMapFragment inside a MapTouchFrameLayout and returns that
 * wrapper as the fragment's view.
 */
public class MySupportMapFragment extends SupportMapFragment {
    public View mapView;
    public MapTouchFrameLayout mapContainer;

    @Override
    public final View getView() {
        return mapView;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = super.onCreateView(inflater, container, savedInstanceState);
        mapContainer = new MapTouchFrameLayout(getActivity());
        mapContainer.addView(mapView);
        return mapContainer;
    }
}
