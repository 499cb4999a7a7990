/*
 * Builds one ColorMatrix from four factors (saturation, brightness, temperature and contrast) and
 * applies it to an ImageView as a color filter, or clears the filter when every factor is exactly
 * 1.0. Saturation, if used, is the first stage and is written straight into the reset result
 * matrix. Brightness, temperature and contrast follow in that order, and each is appended with
 * postConcat so it acts on the output of the earlier stages. Every stage shares the matrixValues
 * scratch array and tempMatrix, so all three of those fields must be set before applyTo is called.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ColorAdjuster {
    /**
     * Scratch buffer in ColorMatrix's 4x5 row-major layout; indices up to 19 are written, so it
     * needs at least 20 entries.
     */
    public float[] matrixValues;
    /**
     * Accumulates every stage; reset at the start of each applyTo so repeated calls do not
     * compound.
     */
    public ColorMatrix resultMatrix;
    /**
     * Holds a single stage's matrix before it is appended to resultMatrix.
     */
    public ColorMatrix tempMatrix;
    /**
     * Each factor is neutral only at exactly 1.0; a field left at the default 0.0 is not skipped,
     * e.g. contrast or brightness 0 scales RGB to black and saturation 0 gives grayscale.
     */
    public float contrast;
    public float saturation;
    public float brightness;
    public float temperature;

    public final void applyTo(ImageView view) {
        ColorMatrix resultMatrix = this.resultMatrix;

        resultMatrix.reset();
        boolean changed = false;
        float saturation = this.saturation;
        float[] values = this.matrixValues;
        // Luminance-weighted desaturation: every output channel mixes R, G and B by the weights,
        // and saturation is added on the diagonal; with saturation 0 each row becomes (0.2999,
        // 0.587, 0.114), so all channels equal the gray value.
        if (saturation != 1.0F) {
            float inverse = 1.0F - saturation;
            float red = 0.2999F * inverse;
            float green = 0.587F * inverse;
            float blue = inverse * 0.114F;
            values[0] = red + saturation;
            values[1] = green;
            values[2] = blue;
            values[3] = 0.0F;
            values[4] = 0.0F;
            values[5] = red;
            values[6] = green + saturation;
            values[7] = blue;
            values[8] = 0.0F;
            values[9] = 0.0F;
            values[10] = red;
            values[11] = green;
            values[12] = blue + saturation;
            values[13] = 0.0F;
            values[14] = 0.0F;
            values[15] = 0.0F;
            values[16] = 0.0F;
            values[17] = 0.0F;
            values[18] = 1.0F;
            values[19] = 0.0F;
            // Because resultMatrix was just reset to identity, set makes saturation the first
            // stage outright.
            resultMatrix.set(values);
            changed = true;
        }
        float brightness = this.brightness;
        ColorMatrix tempMatrix = this.tempMatrix;
        if (brightness != 1.0F) {
            // Scales R, G and B equally and leaves alpha and offsets alone; e.g. 1.2 multiplies
            // each channel by 1.2.
            tempMatrix.setScale(brightness, brightness, brightness, 1.0F);
            resultMatrix.postConcat(tempMatrix);
            changed = true;
        }
        float temperature = this.temperature;
        if (temperature != 1.0F) {
            // Color temperature in hundreds of kelvin, relative to a 5000 K white point
            float kelvin = 5000.0F / (temperature <= 0.0F ? 0.01F : temperature) / 100.0F;
            float redLevel;
            float greenLevel;
            // Above 66 red and green fall off as powers of (kelvin − 60); otherwise red is full
            // and green follows a log curve. At kelvin 25, green = ln(25)·99.4708 − 161.12 ≈
            // 159.1.
            if (kelvin > 66.0F) {
                double base = kelvin - 60.0F;
                redLevel = (float) Math.pow(base, -0.13320475816726685) * 329.69873F;
                greenLevel = (float) Math.pow(base, -0.07551484555006027) * 288.12216F;
            } else {
                greenLevel = (float) Math.log(kelvin) * 99.4708F - 161.11957F;
                redLevel = 255.0F;
            }
            float blueLevel;
            if (kelvin < 66.0F) {
                // At kelvin 25, blue = ln(15)·138.51773 − 305.04 ≈ 70.1; at 19 or below blue is 0,
                // and from 66 upward it is 255.
                if (kelvin > 19.0F) {
                    blueLevel = (float) Math.log(kelvin - 10.0F) * 138.51773F - 305.0448F;
                } else {
                    blueLevel = 0.0F;
                }
            } else {
                blueLevel = 255.0F;
            }
            // Each curve can leave the 0–255 range, so every level is clamped before it is
            // normalized.
            float red = Math.min(255.0F, Math.max(redLevel, 0.0F));
            float green = Math.min(255.0F, Math.max(greenLevel, 0.0F));
            float blue = Math.min(255.0F, Math.max(blueLevel, 0.0F));
            // These are the green and blue curves evaluated at kelvin 50 (≈228.0 and ≈205.9), the
            // value temperature 1.0 produces, so dividing by them makes that setting map to
            // roughly the identity.
            float maxRed = (float) Math.log(50.0F) * 99.4708F - 161.11957F;
            float maxBlue = (float) Math.log(40.0F) * 138.51773F - 305.0448F;
            float referenceRed = Math.min(255.0F, Math.max(255.0F, 0.0F));
            float referenceGreen = Math.min(255.0F, Math.max(maxRed, 0.0F));
            float blueScale = blue / Math.min(255.0F, Math.max(maxBlue, 0.0F));
            // Diagonal-only scale; at kelvin 25 the factors are about 1.0, 159.1/228.0 ≈ 0.70 and
            // 70.1/205.9 ≈ 0.34, which cuts green and blue.
            values[0] = red / referenceRed;
            values[1] = 0.0F;
            values[2] = 0.0F;
            values[3] = 0.0F;
            values[4] = 0.0F;
            values[5] = 0.0F;
            values[6] = green / referenceGreen;
            values[7] = 0.0F;
            values[8] = 0.0F;
            values[9] = 0.0F;
            values[10] = 0.0F;
            values[11] = 0.0F;
            values[12] = blueScale;
            values[13] = 0.0F;
            values[14] = 0.0F;
            values[15] = 0.0F;
            values[16] = 0.0F;
            values[17] = 0.0F;
            values[18] = 1.0F;
            values[19] = 0.0F;
            tempMatrix.set(values);
            resultMatrix.postConcat(tempMatrix);
            changed = true;
        }
        float contrast = this.contrast;
        if (contrast != 1.0F) {
            changed = true;
            // Contrast is applied as a plain diagonal scale of R, G and B with zero offsets, e.g.
            // 1.5 multiplies each channel by 1.5.
            values[0] = contrast;
            values[1] = 0.0F;
            values[2] = 0.0F;
            values[3] = 0.0F;
            values[4] = 0.0F;
            values[5] = 0.0F;
            values[6] = contrast;
            values[7] = 0.0F;
            values[8] = 0.0F;
            values[9] = 0.0F;
            values[10] = 0.0F;
            values[11] = 0.0F;
            values[12] = contrast;
            values[13] = 0.0F;
            values[14] = 0.0F;
            values[15] = 0.0F;
            values[16] = 0.0F;
            values[17] = 0.0F;
            values[18] = 1.0F;
            values[19] = 0.0F;
            tempMatrix.set(values);
            resultMatrix.postConcat(tempMatrix);
        }
        // When no stage ran, the filter is removed instead of applying an identity matrix.
        if (changed) {
            view.setColorFilter(new ColorMatrixColorFilter(resultMatrix));
        } else {
            view.clearColorFilter();
        }
    }

}
