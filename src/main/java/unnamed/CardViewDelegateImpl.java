/*
 * Implements the card backend by keeping the card's radius, shadow size, flags and colour in a
 * RoundedCardDrawable set as the host view's background. initializeCard must run first on a host:
 * it creates that drawable and stores it in the host, and every other method reaches it through
 * getCardState. Elevation is read from and written to the platform view itself. Maximum elevation
 * lives in the drawable as shadowSize. setShadowSize always finishes by recomputing padding from
 * shadowSize and radius.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class CardViewDelegateImpl implements CardViewBackend {
    /**
     * Casts the host to androidx.cardview.widget.a and its field a to RoundedCardDrawable; any
     * other host type throws ClassCastException.
     */
    public static RoundedCardDrawable getCardState(CardViewHost cardViewHelper) {
        return (RoundedCardDrawable) ((androidx.cardview.widget.a) cardViewHelper).a;
    }

    @Override
    public final void setRadius(CardViewHost cardViewHelper, float radius) {
        RoundedCardDrawable cardState = getCardState(cardViewHelper);
        float currentRadius = cardState.radius;
        // An unchanged radius skips the bounds recomputation and redraw.
        if (radius != currentRadius) {
            cardState.radius = radius;
            cardState.updateBounds(null);
            cardState.invalidateSelf();
        }
    }

    @Override
    public final float getMinWidth(CardViewHost cardViewHelper) {
        // The minimum width is the corner diameter, so a radius of 8 gives 16.
        return getCardState(cardViewHelper).radius * 2.0f;
    }

    @Override
    public final void initStatic(CardViewHost cardViewHelper) {
        // Reapplies the stored shadow size, so the drawable changes only if the view's
        // compat-padding or corner-overlap flag changed; padding is recomputed either way.
        setShadowSize(cardViewHelper, getCardState(cardViewHelper).shadowSize);
    }

    @Override
    public final void updatePadding(CardViewHost cardViewHelper) {
        androidx.cardview.widget.a cardViewImpl = (androidx.cardview.widget.a) cardViewHelper;
        // Without compat padding all four values passed are zero, and shadow and radius are
        // ignored.
        if (!cardViewImpl.b.getUseCompatPadding()) {
            cardViewImpl.a(0, 0, 0, 0);
            return;
        }
        float cardState = getCardState(cardViewHelper).shadowSize;
        float cardState2 = getCardState(cardViewHelper).radius;
        CardView cardView = cardViewImpl.b;
        // The first and third arguments come from cornerOffset and the second and fourth from
        // cornerOffsetScaled. Each is rounded up, so 3.2 becomes 4 and fractional offsets never
        // shrink.
        int ceil = (int) Math.ceil(CornerGeometry.cornerOffset(cardState, cardState2, cardView.getPreventCornerOverlap()));
        int ceil2 = (int) Math.ceil(CornerGeometry.cornerOffsetScaled(cardState, cardState2, cardView.getPreventCornerOverlap()));
        cardViewImpl.a(ceil, ceil2, ceil, ceil2);
    }

    @Override
    public final float getRadius(CardViewHost cardViewHelper) {
        return getCardState(cardViewHelper).radius;
    }

    @Override
    public final ColorStateList getBackgroundColor(CardViewHost cardViewHelper) {
        return getCardState(cardViewHelper).background;
    }

    @Override
    public final float getMinHeight(CardViewHost cardViewHelper) {
        return getCardState(cardViewHelper).radius * 2.0f;
    }

    @Override
    public final void setElevation(CardViewHost cardViewHelper, float elevation) {
        ((androidx.cardview.widget.a) cardViewHelper).b.setElevation(elevation);
    }

    @Override
    public final float getMaxElevation(CardViewHost cardViewHelper) {
        // Reports the drawable's stored shadow size, not the view's current elevation.
        return getCardState(cardViewHelper).shadowSize;
    }

    @Override
    public final void initialize(CardViewHost cardViewHelper) {
        // Same path as initStatic: resyncs the drawable's flags with the view and refreshes
        // padding.
        setShadowSize(cardViewHelper, getCardState(cardViewHelper).shadowSize);
    }

    @Override
    public final float getElevation(CardViewHost cardViewHelper) {
        return ((androidx.cardview.widget.a) cardViewHelper).b.getElevation();
    }

    @Override
    public final void setBackgroundColor(CardViewHost cardViewHelper, ColorStateList backgroundColor) {
        RoundedCardDrawable drawable = getCardState(cardViewHelper);
        // A null list is replaced by a ColorStateList of colour 0, which is fully transparent.
        if (backgroundColor == null) {
            drawable.getClass();
            backgroundColor = ColorStateList.valueOf(0);
        }
        drawable.background = backgroundColor;
        // Resolves the colour for the drawable's current state, falling back to the default, so
        // the paint matches at once instead of on the next state change.
        int colorForState = drawable.background.getColorForState(drawable.getState(), drawable.background.getDefaultColor());
        drawable.paint.setColor(colorForState);
        drawable.invalidateSelf();
    }

    @Override
    public final void initializeCard(androidx.cardview.widget.a cardViewHelper, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        // The drawable must be stored in the host before setShadowSize, which reads it back
        // through getCardState.
        RoundedCardDrawable drawable = new RoundedCardDrawable(radius, backgroundColor);
        cardViewHelper.a = drawable;
        View view = cardViewHelper.b;
        view.setBackgroundDrawable(drawable);
        view.setClipToOutline(true);
        // elevation goes to the view, while maxElevation becomes the drawable's shadow size.
        view.setElevation(elevation);
        setShadowSize(cardViewHelper, maxElevation);
    }

    @Override
    public final void setShadowSize(CardViewHost cardViewHelper, float maxShadowSize) {
        RoundedCardDrawable drawable = getCardState(cardViewHelper);
        androidx.cardview.widget.a cardViewImpl = (androidx.cardview.widget.a) cardViewHelper;
        boolean useCompatPadding = cardViewImpl.b.getUseCompatPadding();
        boolean preventCornerOverlap = cardViewImpl.b.getPreventCornerOverlap();
        // The drawable is touched only when the shadow size or either view flag differs from its
        // stored copy.
        if (maxShadowSize != drawable.shadowSize || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.shadowSize = maxShadowSize;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // Runs even when nothing changed, so padding always reflects the current flags.
        updatePadding(cardViewHelper);
    }
}
