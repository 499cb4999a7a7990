/*
 * A RecyclerView that accepts only a QuoteCategoryAdapter and carries that adapter's
 * expandedGroups through instance-state save and restore. setAdapter enforces the adapter type,
 * which is what makes the casts in the save and restore methods hold. Restoring applies the saved
 * groups only if an adapter is already attached; otherwise they are dropped.
 */
package com.ui.template;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.QuoteCategoryAdapter;
import unnamed.ExpandItemAnimator;
import unnamed.SavedState2;

public class ExpandableRecyclerView extends RecyclerView {


    public ExpandableRecyclerView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        // Items may draw into the padding area instead of being clipped at it.
        setClipToPadding(false);
        setItemAnimator(new ExpandItemAnimator());
    }

    /*
     * State save and restore
     */

    @Override
    public final void onRestoreInstanceState(final Parcelable state) {

        // States not built by onSaveInstanceState here go straight to the superclass.
        if (!(state instanceof SavedState2)) {
            super.onRestoreInstanceState(state);
            return;
        }
        final SavedState2 savedState = (SavedState2) state;
        super.onRestoreInstanceState(savedState.superState);
        if (getAdapter() != null) {
            ((QuoteCategoryAdapter) getAdapter()).expandedGroups = savedState.checkedStates;
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState2 savedState = new SavedState2();
        // When the superclass state is the EMPTY_STATE marker, null is stored in its place.
        final Parcelable tempState = superState == SavedState2.EMPTY_STATE ? null : superState;
        savedState.superState = tempState;
        if (getAdapter() != null) {
            savedState.checkedStates = ((QuoteCategoryAdapter) getAdapter()).expandedGroups;
        }
        return savedState;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (!(adapter instanceof QuoteCategoryAdapter)) {
            throw new IllegalArgumentException(
                    "adapter has to be of type ExpandableRecyclerView.Adapter");
        }
        super.setAdapter(adapter);
    }
}
