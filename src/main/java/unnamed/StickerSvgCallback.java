/*
 * Receives a loaded SVG for a StickerEditFragment and rebuilds the sticker view's current sticker
 * from it. The SVG is resized to the sticker's width or height with its aspect ratio kept,
 * rendered into a PictureDrawable while its colours are collected, and stored on the sticker. The
 * fragment is then updated, the unscaled size is published in EditorDefaults, and the sticker's
 * save info is handed to the ToolPanelFragment found by its class-name tag. The update after the
 * cast runs in one try, so a failure is printed and skips the remaining steps, including the
 * redraw.
 */
package unnamed;

import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.ui.view.sticker.StickerView;

import java.util.ArrayList;
import java.util.Objects;

public final class StickerSvgCallback extends SizeTarget {

    public final StickerEditFragment fragment;
    public final StickerView stickerView;
    public final String url;


    public StickerSvgCallback(StickerEditFragment fragment, StickerView stickerView, String url) {
        super();
        this.fragment = fragment;
        this.stickerView = stickerView;
        this.url = url;
    }


    @Override
    public final void loadModel(Object obj, Filter2 transition) {
        ImageCallbackTarget svg = (ImageCallbackTarget) obj;
        StickerEditFragment stickerEditFragment = this.fragment;
        StickerView stickerView = this.stickerView;
        if (stickerView != null) {
            try {
                Sticker currentSticker = stickerView.getCurrentSticker();
                Objects.toString(currentSticker);
                if (currentSticker != null) {
                    currentSticker.setUrl(this.url);
                    // When the SVG has bounds, its width and height are first reset from them, so
                    // the fit below uses the bounds' size.
                    if (svg.getBounds() != null) {
                        float newW = svg.getBounds().width();
                        float newH = svg.getBounds().height();
                        svg.setWidth(newW);
                        svg.setHeight(newH);
                    }

                    int wOut;
                    int hOut;
                    float stickerW = currentSticker.getWidth();
                    float stickerH = currentSticker.getHeight();

                    float svgW = svg.getWidth();
                    float svgH = svg.getHeight();

                    // Fit the SVG into the sticker box, keeping its aspect ratio
                    if (svg.getHeight() < svg.getWidth()) {
                        // E.g. a 200x150 sticker with a 400x100 SVG gives 200x50; with a 100x300
                        // SVG, or any square SVG, the else branch gives 50x150.
                        wOut = (int) stickerW;
                        hOut = Math.round(stickerW * svgH / svgW);
                    } else {
                        wOut = Math.round(stickerH * svgW / svgH);
                        hOut = (int) stickerH;
                    }

                    svg.setWidth((float) wOut);
                    svg.setHeight((float) hOut);
                    ArrayList items = new ArrayList();
                    // The same list goes to the colour collector and to renderPicture, and is then
                    // kept as the sticker's SVG colour list.
                    svg.setColorCollector(new HeaderList(3, items));
                    // A sticker that is not a StickerDrawable throws here, before its drawable is
                    // replaced.
                    StickerDrawable stickerDrawable = (StickerDrawable) currentSticker;

                    Picture svgPic = svg.renderPicture(items);
                    currentSticker.setDrawable(new PictureDrawable(svgPic), (float) wOut, (float) hOut);
                    currentSticker.setSVGColorList(items);
                    currentSticker.setSVG(svg);
                    currentSticker.setStickerType(EditorDefaults.svgStickerType);
                    stickerEditFragment.runStickerTask(25, currentSticker);
                    stickerEditFragment.refreshStickerList();
                    stickerEditFragment.panelIndex = 21;
                    if (stickerEditFragment.stickerView != null) {
                        // Stored sizes are divided by the view's scale, e.g. a width of 300 at
                        // scaleX 1.5 is stored as 200.
                        EditorDefaults.newSvgWidth = currentSticker.getCurrentWidthNEW() / stickerEditFragment.stickerView.getScaleX();
                        EditorDefaults.newSvgHeight = currentSticker.getCurrentHeightNEW() / stickerEditFragment.stickerView.getScaleY();
                    }

                    // Bound sizes are truncated to int.
                    currentSticker.setStickerFirstTimeDrawWidth((int) currentSticker.getBound().width());
                    currentSticker.setStickerFirstTimeDrawHeight((int) currentSticker.getBound().height());
                    StickerView view = stickerEditFragment.stickerView;
                    if (view != null) {
                        SvgSticker svgSticker = view.toStickerSaveInfo(stickerDrawable);
                        svgSticker.getStickerType();
                        Bundle bundleSvg = new Bundle();
                        bundleSvg.putSerializable("svg_sticker", svgSticker);

                        // The bundle reaches the tool panel only if the activity is valid, the
                        // fragment is added and a fragment with that tag exists; otherwise it is
                        // dropped.
                        if (AppUtils.isContextValid(stickerEditFragment.getActivity()) && stickerEditFragment.isAdded()) {
                            FragmentManager parentFragmentManager = stickerEditFragment.getActivity().getSupportFragmentManager();
                            if (parentFragmentManager != null) {
                                Object toolPanel = parentFragmentManager.findFragmentByTag(ToolPanelFragment.class.getName());
                                if (toolPanel != null) {
                                    ToolPanelFragment toolPanelFragment = (ToolPanelFragment) toolPanel;

                                    toolPanelFragment.setSvgBundle(bundleSvg);
                                }
                            }
                        }
                    }
                }
                // The redraw runs even when there is no current sticker.
                stickerView.invalidate();
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

    }
}
