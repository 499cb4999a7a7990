/*
 * Builds a 3x3 convolution kernel scaled by a strength value and queues its upload to the shader
 * for the next draw.
 */
package unnamed;

public final class KernelTransformation extends Gw {
    public float strength;

    public KernelTransformation() {
        this(1.0f);
    }

    @Override
    public final void setupShaderData() {
        super.setupShaderData();
        // Reapplies the stored strength after the parent setup, so the kernel upload uses the
        // current uniform location.
        setStrength(this.strength);
    }

    public final void setStrength(float strength) {
        this.strength = strength;
        float negated = -strength;
        int location = this.kernelLocation;
        // The kernel is stored row by row and scaled by strength; a strength of 1 gives -2,-1,0 /
        // -1,1,1 / 0,1,2, and the centre stays 1 for every strength.
        float[] kernelValues = {-(2.0f * strength), negated, 0.0f, negated, 1.0f, strength, 0.0f, strength, 2.0f * strength};
        this.kernel = kernelValues;
        runOnDraw(new UniformTask(this, location, kernelValues, 2));
    }

    /**
     * Only stores the strength; the kernel is built later, when setupShaderData runs.
     */
    public KernelTransformation(float strength) {
        this.strength = strength;
    }

    @Override
    public final void onInit() {
        super.onInit();
    }
}
