/*
 * Shows a horizontal list of text effects: a null entry first, followed by six named effects with
 * asset images. The adapter's highlighted name and the list's scroll position are kept in step
 * with EditorState.textEffectName. onViewCreated rebuilds the list each time and builds the
 * adapter only while the host activity is valid, then scrolls to the current effect.
 * refreshEffects repeats the highlight and scroll whenever the page becomes visible.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nra.productmarketingmaker.R;

import java.util.ArrayList;

public class TextEffectFragment extends ProgressFragment2 implements View.OnClickListener {
    public static final int INITIAL_POSITION = 0;
    public Activity hostActivity;
    /**
     * Holds null at position 0 and TextEffect objects after it. The adapter is given this same
     * list object.
     */
    public final ArrayList<Object> effects = new ArrayList<>();
    /**
     * Parallel to effectNames: the building loop reads one image per name, so both arrays need the
     * same length.
     */
    public String[] effectImages;
    public String[] effectNames;
    public TextEffectAdapter adapter;
    public RecyclerView recyclerView;
    public PlayerListener listener;
    public TextEffect selectedEffect;

    public final void scrollToSelectedEffect() {
        if (this.recyclerView != null && this.effects != null && this.effects.size() > 0) {
            for (int i = 0; i < this.effects.size(); i++) {
                // Example: with name "Echo", the null at 0 scrolls to 0 and the loop goes on, then
                // the match at 4 scrolls there and returns. With no name, or a name that matches
                // nothing, the list ends at position 0.
                if (this.effects.get(i) != null && EditorState.textEffectName != null && !EditorState.textEffectName.isEmpty()) {
                    // The cast assumes every non-null entry is a TextEffect.
                    if (EditorState.textEffectName.equals(((TextEffect) this.effects.get(i)).getEffectName())) {
                        this.recyclerView.scrollToPosition(i);
                        return;
                    }
                } else {
                    this.recyclerView.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public final void onClick(View v) {
        v.getId();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.hostActivity = this.activity;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_effect_fragment_new, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.listAllBg);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.effects.clear();
        // The null entry shifts every effect by one, so the effect at array index i sits at list
        // position i + 1.
        this.effects.add((Object) null);
        this.effectNames = new String[]{"Lift", "Hollow", "Splice", "Echo", "Glitch", "Neon"};
        this.effectImages = new String[]{"text_effect_new/img_text_effect_lift.png", "text_effect_new/img_text_effect_hollow.png", "text_effect_new/img_text_effect_splice.png", "text_effect_new/img_text_effect_echo.png", "text_effect_new/img_text_effect_glitch.png", "text_effect_new/img_text_effect_neon.png"};

        for (int i = 0; i < this.effectNames.length; ++i) {
            TextEffect event = new TextEffect();
            event.setEffectName(this.effectNames[i]);
            event.setEffectImage(this.effectImages[i]);
            this.effects.add(event);
        }

        // Without a valid host activity no adapter is made, so refreshEffects and scrolling do
        // nothing until the view is created again.
        if (AppUtils.isContextValid(this.hostActivity)) {
            Context context = this.hostActivity;
            ImageLoader imageLoader = new ImageLoader2(context.getApplicationContext());
            TextEffectAdapter adapterTemp = new TextEffectAdapter();
            // -1 and an empty name stand for no selection until the current effect name is applied
            // below.
            adapterTemp.selectedPosition = -1;
            adapterTemp.selectedEffectName = "";
            // The list created here is cleared and then replaced by this fragment's own list, so
            // the adapter refers to effects rather than to a copy.
            ArrayList items = adapterTemp.effects = new ArrayList<>();
            adapterTemp.context = context;
            adapterTemp.imageLoader = imageLoader;
            items.clear();
            adapterTemp.effects = this.effects;
            this.adapter = adapterTemp;
            adapterTemp.selectionListener = new DelegatingCallback(this, 23);
            adapterTemp.itemListener = new TextEffectClickListener(this);
            // The highlighted name follows EditorState and may be null.
            adapterTemp.selectedEffectName = EditorState.textEffectName;
            adapterTemp.notifyDataSetChanged();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Scrolling needs the adapter attached first, so it happens only after setAdapter.
            if (this.recyclerView != null && this.adapter != null) {
                this.recyclerView.setLayoutManager(layoutManager);
                this.recyclerView.setAdapter(this.adapter);
                this.scrollToSelectedEffect();
            }

            // Repeats the name update, redraw and scroll, bringing the list in line with
            // EditorState once more.
            this.refreshEffects();
        }

    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes only when the page becomes visible. Any error during the refresh is printed
        // and ignored.
        if (isVisibleToUser) {
            this.refreshEffects();
        }

    }

    public final void refreshEffects() {
        try {
            // Before onViewCreated builds an adapter, or when the host activity was invalid, the
            // adapter is null and nothing happens.
            TextEffectAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.selectedEffectName = EditorState.textEffectName;
                adapter.notifyDataSetChanged();
                this.scrollToSelectedEffect();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
