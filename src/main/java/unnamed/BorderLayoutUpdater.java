/*
 * Deferred task whose mode picks the work. Mode 0 applies a border level to a StickerEditFragment:
 * it resizes the sticker layout's margins and the border image to match, or clears the border and
 * its shared defaults when the level is zero or below. Mode 1 and every other mode post a
 * SwitchRunnable wrapping this task, with code 3 or 7, onto a new Handler.
 */
package unnamed;

import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class BorderLayoutUpdater implements Runnable
{
    public final int mode;
    public final StickerEditFragment owner;
    /**
     * Above zero, higher values give wider margins, as the worked example in run shows.
     */
    public final int level;

    public BorderLayoutUpdater(StickerEditFragment owner, int level, int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.level = level;
    }

    @Override
    public final void run()
    {
        switch (mode) {
            case 0:{
                StickerEditFragment owner = this.owner;
                try {
                    // Without both target views there is nothing to resize, so the update is
                    // dropped with no state change.
                    if (owner.stickerLayout == null) {
                        return;
                    }

                    if (owner.borderImageView == null) {
                        return;
                    }

                    int level = this.level;
                    if (level > 0) {
                        // Margin grows linearly with the level, starting from a fraction of the shorter side.
                        int spacing = ApiEndpoints.defaultSpacing;
                        // widthUnit and heightUnit are the side length times defaultSpacing /
                        // 10000, so minMargin below is 20 of those units.
                        float widthUnit = owner.stickerView.getWidth() * spacing / 100.0F / 100.0F;
                        float heightUnit = owner.stickerView.getHeight() * spacing / 100.0F / 100.0F;
                        int margin;
                        // Uses the shorter side; for a 1000x800 sticker view the height branch
                        // runs.
                        if (owner.stickerView.getWidth() > owner.stickerView.getHeight()) {
                            float minMargin = heightUnit * 20.0F;
                            float step = (owner.stickerView.getHeight() * 20.0F / 100.0F - minMargin) / 100.0F;
                            // Level 1 yields minMargin / 2, and level 100 yields (20% of the
                            // shorter side - step) / 2; with an 800 px height that upper bound is
                            // (160 - step) / 2, rounded.
                            margin = Math.round((step * level + (minMargin - step)) / 2.0F);
                        } else {
                            float minMargin = widthUnit * 20.0F;
                            float step = (owner.stickerView.getWidth() * 20.0F / 100.0F - minMargin) / 100.0F;
                            margin = Math.round((step * level + (minMargin - step)) / 2.0F);
                        }

                        float borderMargin = margin;
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params.setMargins(Math.round(borderMargin), Math.round(borderMargin), Math.round(borderMargin), Math.round(borderMargin));
                        owner.stickerLayout.setLayoutParams(params);
                        // The border image gets twice the margin, matching the gap left on two
                        // opposite sides.
                        owner.borderImageView.setBackgroundBorderSize((int) (borderMargin * 2.0F));
                        return;
                    }

                    // For a level of zero or below, the layout is full size with no margins and
                    // the border size is 0. The border is also switched off in the page JSON, when
                    // pageData exists, and in the BorderDefaults statics.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 0, 0, 0);
                    owner.stickerLayout.setLayoutParams(params);
                    owner.borderImageView.setBackgroundBorderSize(0);
                    JsonListObj templateJson = owner.pageData;
                    if (templateJson != null) {
                        templateJson.getBackgroundJson().setBackgroundBorderEnabled(false);
                    }
                    BorderDefaults.borderEnabled = false;
                    BorderDefaults.selectedBorderIndex = -1;
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1:{
                (new Handler()).post(new SwitchRunnable(this, 3));
                break;
            }
            default:{
                (new Handler()).post(new SwitchRunnable(this, 7));
            }
        }
    }
}
