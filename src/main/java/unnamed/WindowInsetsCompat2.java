/*
 * Static one-call wrappers over Android framework APIs, covering the WindowInsets.Builder setters
 * and constructors, MediaCodecInfo performance points, View transition alpha and visibility, and
 * the TextPaint blend mode. Each method forwards its arguments unchanged and adds no checks, so a
 * null builder, view or paint throws NullPointerException.
 */
package unnamed;

import android.graphics.Insets;
import android.media.MediaCodecInfo;
import android.text.TextPaint;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsCompat2 {

    public static void setSystemGestureInsets(WindowInsets.Builder builder,
            Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder,
            Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder,
            Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        // The default point is 1280 by 720 pixels at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width,
            int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height,
                frameRate);
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets insets) {
        // The new builder starts from the given insets' values, so only the types set afterwards
        // differ.
        return new WindowInsets.Builder(insets);
    }

    public static void doNothing() {}

    public static void setViewTransitionAlpha(float alpha, View view) {
        view.setTransitionAlpha(alpha);
    }

    public static void setViewTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static void clearBlendMode(TextPaint textpaint) {
        // Passing null clears any blend mode set earlier, so the paint draws with the default
        // blending again.
        textpaint.setBlendMode(null);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
