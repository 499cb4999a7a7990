package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

/**
 * Builds a gradient drawable (linear at an angle, radial with a radius, or sweep) from a list of
 * colours, and puts it into an image view or hands it to a callback.
 */
public final class GradientBuilder {
    public final int type;
    public float radius;
    public float angle;
    public int[] colors = new int[0];
    // The last gradient built, read by ApplyGradientLambda.
    public Drawable gradient;

    public GradientBuilder(int type, float radius) {
        this.type = type;
        this.radius = radius;
    }

    public static GradientBuilder linear() {
        return new GradientBuilder(GradientDrawable.LINEAR_GRADIENT, 0f);
    }

    public static GradientBuilder radial(float radius) {
        return new GradientBuilder(GradientDrawable.RADIAL_GRADIENT, radius);
    }

    public static GradientBuilder sweep() {
        return new GradientBuilder(GradientDrawable.SWEEP_GRADIENT, 0f);
    }

    public GradientBuilder setAngle(float angle) {
        this.angle = angle;
        return this;
    }

    public GradientBuilder angle(float angle) {
        return setAngle(angle);
    }

    public GradientBuilder setColors(int[] colors) {
        this.colors = colors;
        return this;
    }

    public GradientBuilder colors(int[] colors) {
        return setColors(colors);
    }

    /** The direction nearest to the angle, in 45 degree steps, turning clockwise as the pickers' preview and GradientShaderDrawable do (0 = left to right, 90 = top to bottom). */
    public static GradientDrawable.Orientation orientation(float angle) {
        int step = Math.round((((angle % 360) + 360) % 360) / 45f) % 8;
        switch (step) {
            case 1:
                return GradientDrawable.Orientation.TL_BR;
            case 2:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 3:
                return GradientDrawable.Orientation.TR_BL;
            case 4:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5:
                return GradientDrawable.Orientation.BR_TL;
            case 6:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 7:
                return GradientDrawable.Orientation.BL_TR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }

    public GradientDrawable buildDrawable() {
        // A gradient needs two colours; a single colour is repeated.
        int[] stops = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
        GradientDrawable drawable = new GradientDrawable(orientation(angle), stops);
        drawable.setGradientType(type);
        if (type == GradientDrawable.RADIAL_GRADIENT) {
            drawable.setGradientRadius(Math.max(1f, radius));
        }
        gradient = drawable;
        return drawable;
    }

    public void applyTo(ImageView imageView) {
        imageView.setImageDrawable(buildDrawable());
    }

    public void into(ImageView imageView) {
        applyTo(imageView);
    }

    /** Builds the app's shader gradient (what the collage and sticker callbacks take) and passes it to the callback. */
    public void build(ResultFunction callback) {
        // The type constants 0/1/2 are GradientType's order (linear, radial, sweep).
        GradientShaderDrawable drawable = new GradientShaderDrawable(GradientType.values()[type], type == GradientDrawable.RADIAL_GRADIENT ? Float.valueOf(radius) : null);
        drawable.angle = angle;
        drawable.colors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors;
        gradient = drawable;
        new ApplyGradientLambda(callback, this).invoke();
    }
}
