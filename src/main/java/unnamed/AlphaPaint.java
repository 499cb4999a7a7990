/*
 * A Paint whose alpha and text-locale handling depend on a kind fixed at construction. Kind 0,
 * used by both the blend-mode and the no-argument constructors, clamps alpha into 0–255 and drops
 * text locales. Any other kind passes both calls straight to Paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class AlphaPaint extends Paint {

    public final int kind;

    public AlphaPaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and the given Porter-Duff mode becomes the paint's
        // transfer mode.
        super(1);
        this.kind = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    public AlphaPaint(int flags, int kind) {
        super(flags);
        this.kind = kind;
    }

    public AlphaPaint() {
        super();
        this.kind = 0;
    }

    private final void applyLocaleList(LocaleList localeList) {
    }

    @Override
    public void setAlpha(int alpha) {
        switch (kind) {
            case 0:
                // Below Android R the alpha is written into the top byte of the colour and the low
                // 24 RGB bits are kept: alpha 300 on colour 0x80FF0000 clamps to 255 and gives
                // 0xFFFF0000.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    int color = getColor();
                    PointF pointF = MiscUtils.tempPoint;
                    setColor(Math.max(0, Math.min(255, alpha)) << 24 | color & 16777215);
                    return;
                } else {
                    PointF pointF2 = MiscUtils.tempPoint;
                    super.setAlpha(Math.max(0, Math.min(255, alpha)));
                    return;
                }
            default:
                // Kinds other than 0 pass alpha on unclamped.
                super.setAlpha(alpha);
        }
    }

    @Override
    public void setTextLocales(LocaleList localeList) {
        switch (kind) {
            case 0:
                // ignored for kind 0
                break;
            default:
                super.setTextLocales(localeList);
                break;
        }
    }
}
