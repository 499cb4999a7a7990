/*
 * Lists place suggestions for the location picker, one text row per venue showing its name. Each
 * bind attaches a ClickHandler2 of kind 13 that carries this adapter and the venue. The Callback
 * holds the fragment the choice goes back to. The adapter reads the list it was given directly, so
 * changes to that list show only after the adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The place suggestions of the location picker; a tap on one (ClickHandler2 case 13) returns it to
 * the picker's caller as a maps link.
 */
public final class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceHolder> {
    public final ArrayList<FoursquareVenue> places;
    public Callback callback;

    public PlaceAdapter(ArrayList<FoursquareVenue> places, Fragment picker) {
        this.places = places;
        this.callback = new Callback(picker);
    }

    @Override
    public PlaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new PlaceHolder(view);
    }

    @Override
    public void onBindViewHolder(PlaceHolder holder, int position) {
        FoursquareVenue place = places.get(position);
        holder.nameView.setText(place.getName());
        // A new listener is made on each bind, so a recycled row always refers to the venue it now
        // shows.
        holder.itemView.setOnClickListener(new ClickHandler2(13, this, place));
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    /** The screen that the chosen place goes back to. */
    public static final class Callback {
        public final Fragment target;

        public Callback(Fragment target) {
            this.target = target;
        }
    }

    public static final class PlaceHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public PlaceHolder(View view) {
            super(view);
            // text1 is the only TextView in simple_list_item_1, which onCreateViewHolder inflates.
            nameView = view.findViewById(android.R.id.text1);
        }
    }
}
