/*
 * Handles a tap on a row of one of two lists: the gradient list's extra cell, or a mockup card.
 * Each constructor serves one list. onClick picks the branch by kind and casts adapter to the type
 * that branch needs, so kind must match the constructor used. The mockup branch calls into the
 * hosting list activity, while the gradient branch clears the selection and tells the adapter's
 * listener.
 */
package unnamed;

import android.view.View;

import com.talrono.obmockup.ui.activity.ObMockListActivity;

/**
 * Taps on list cards. kind 0 and 1 (the icon and the card of the gradient list's extra cell)
 * choose "no gradient"; kind 16 (a mockup card) opens that mockup, or the pro screen for a pro
 * mockup while nothing is purchased.
 */
public final class CardClickListener implements View.OnClickListener {
    /**
     * Holds either a GradientListAdapter or a MockCardAdapter, so it is typed as Object and cast
     * in onClick.
     */
    public final Object adapter;
    public final int position;
    public final int kind;
    public final Object holder;
    public final MockJsonListObj item;

    public CardClickListener(GradientListAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
        this.holder = null;
        this.item = null;
    }

    public CardClickListener(MockCardAdapter adapter, int kind, MockupViewHolder holder, MockJsonListObj item) {
        this.adapter = adapter;
        // The position is read once, when the listener is built, not at tap time.
        this.position = holder.getBindingAdapterPosition();
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 16: {
                MockCardAdapter cardAdapter = (MockCardAdapter) adapter;
                ObMockListActivity activity = (ObMockListActivity) cardAdapter.activity;
                // A dead activity, or an item without a json id, ends the tap with no effect.
                if (!ActivityUtils.isActivityAlive(activity) || item == null || item.getJsonId() == null) {
                    return;
                }
                Integer isFree = item.getIsFree();
                // A card counts as pro only when isFree is exactly 0 and isLoading is false. A
                // null isFree lets the card open.
                if (isFree != null && isFree == 0 && !AdState.getInstance().isLoading) {
                    if (activity.proButton != null) {
                        // The pro screen is reached by clicking the activity's pro button, and
                        // nothing happens when that button is null.
                        activity.proButton.performClick();
                    }
                    return;
                }
                activity.downloadJson(item.getJsonId());
                return;
            }
            case 0:
            case 1:
            // Any kind other than 16 takes this branch, which expects the adapter from the first
            // constructor. The listener gets a null item.
            default: {
                GradientListAdapter listAdapter = (GradientListAdapter) adapter;
                listAdapter.setSelectedGradient(null);
                listAdapter.notifyDataSetChanged();
                if (listAdapter.itemClickListener != null) {
                    listAdapter.itemClickListener.onItemClick(position, (Object) null);
                }
            }
        }
    }
}
