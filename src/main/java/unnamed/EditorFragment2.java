package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Font tab of the text editor panel: the fonts bundled under assets/fonts in a grid, with the
 * selected text's font marked. DispatchRunnable kind 28 loads them off the UI thread, then kind
 * 27 lays out the grid and marks the selected one.
 */
public class EditorFragment2 extends ProgressFragment2 {
    public RecyclerView recyclerView;
    public TabAdapter2 adapter;
    public final ArrayList<FontItem> fonts = new ArrayList<>();
    // One tab per loaded font, its id the font's index in fonts.
    public final ArrayList<TabItem> fontTabs = new ArrayList<>();
    // Asset path ("fonts/name.ttf") of the selected text's font.
    public String selectedFont = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new TabAdapter2(fontTabs, activity);
        recyclerView.setAdapter(adapter);
        new Thread(new DispatchRunnable(this, 28)).start();
    }

    /** Shows the loaded fonts and marks the selected text's font again. */
    public void refreshEditor() {
        if (adapter == null) {
            return;
        }
        fontTabs.clear();
        int selected = -1;
        for (int i = 0; i < fonts.size(); i++) {
            String path = fonts.get(i).path;
            if (path.equals(selectedFont)) {
                selected = i;
            }
            fontTabs.add(new TabItem(path.substring(path.lastIndexOf('/') + 1), i));
        }
        adapter.selectedId = selected;
        adapter.notifyDataSetChanged();
    }
}
