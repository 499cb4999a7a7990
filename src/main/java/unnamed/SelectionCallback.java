package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Item callbacks of the home template list; kind picks the host. Kind 4 opens the clicked
 * template in the editor, or the upgrade screen for a pro template without the ad-free purchase.
 */
public final class SelectionCallback implements ItemClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public SelectionCallback(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position, Object item) {
        if (kind != 4 || !(item instanceof IconItem2) || !AppUtils.isContextValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        IconItem2 card = (IconItem2) item;
        int isFree = card.getIsFree() != null ? card.getIsFree().intValue() : 0;
        if (isFree == 0 && !SessionManager.getInstance().isPurchasedAdFree()) {
            Intent intent = new Intent(fragment.activity, BaseFragmentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("come_from", "pro_card");
            intent.putExtra("bundle", bundle);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 3);
            fragment.startActivity(intent);
            return;
        }
        // The page order is stored as "1,2,3"; the editor takes it as a list of strings.
        ArrayList<String> sequence = new ArrayList<>();
        String pagesSequence = card.getPagesSequence();
        if (pagesSequence != null && !pagesSequence.isEmpty()) {
            sequence.addAll(Arrays.asList(pagesSequence.split(",")));
        }
        fragment.openEditor(card.getIsOffline() != null ? card.getIsOffline().intValue() : 0,
                card.getJsonId() != null ? card.getJsonId().intValue() : 0,
                card.getSampleImage(), card.getWidth(), card.getHeight(),
                card.getMultipleImages(), sequence, isFree);
    }

    @Override
    public void onItemClick(int position, Bundle bundle) {
    }

    @Override
    public void onItemClick(int position, String str) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }
}
