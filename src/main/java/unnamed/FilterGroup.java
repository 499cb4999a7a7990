/*
 * Chains GPU filters so that each pass draws into an offscreen texture that the next pass samples,
 * and the last pass draws to the framebuffer bound at that point. addFilter flattens nested groups
 * into expandedFilters, onOutputSizeChanged builds one framebuffer and texture per pass except the
 * last, and draw walks expandedFilters in order. Targets follow the expanded list as it is at
 * resize time, so filters added later need another onOutputSizeChanged. onInit and onDestroy act
 * on the directly added filters, which pass them on to their own children.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterGroup extends GpuFilter {

    /**
     * Full-screen quad from GlRenderer.CUBE, 8 floats in 32 bytes, used by every pass after the
     * first.
     */
    public final FloatBuffer cubeVertexBuffer;
    /**
     * Coordinates used by intermediate passes, and by the last pass when the pass count is odd.
     */
    public final FloatBuffer textureBuffer;

    /**
     * Coordinates from textureCoordsFor(NORMAL, false, true), used by the last pass when the pass
     * count is even.
     */
    public final FloatBuffer normalTextureBuffer;
    public List filters;
    /**
     * Offscreen textures, one per pass except the last, where textures[i] holds the output of pass
     * i; framebuffers pairs with them index by index.
     */
    public int[] textures;

    public int[] framebuffers;

    /**
     * Flattened draw order, in which each nested group is replaced by its own expanded filters.
     */
    public ArrayList expandedFilters;

    public FilterGroup() {
        filters = null;
        filters = new ArrayList();
        cubeVertexBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) cubeVertexBuffer.put(GlRenderer.CUBE)).position(0);
        textureBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) textureBuffer.put(SegmentPool.textureCoords)).position(0);
        float af[] = SegmentPool.textureCoordsFor(Rotation.NORMAL, false, true);
        normalTextureBuffer = ByteBuffer.allocateDirect(af.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        ((Buffer) normalTextureBuffer.put(af)).position(0);
    }

    @Override
    public final void onDestroy() {
        if (textures != null) {
            GLES20.glDeleteTextures(textures.length, textures, 0);
            textures = null;
        }
        if (framebuffers != null) {
            GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
            framebuffers = null;
        }
        for (GpuFilter filter : (List<? extends GpuFilter>) filters) {
            filter.destroy();
        }
    }

    @Override
    public final void draw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        prepareDraw();
        int size;
        boolean notLast;
        // Nothing is drawn before init, or before onOutputSizeChanged has built the offscreen
        // targets.
        if (initialized) {
            if (framebuffers != null && textures != null) {
                if (expandedFilters != null) {
                    size = expandedFilters.size();
                    for (int i = 0; i < size; i++) {
                        GpuFilter filter = (GpuFilter) expandedFilters.get(i);
                        notLast = i < size - 1;
                        if (notLast) {
                            // 36160 is GL_FRAMEBUFFER, so pass i renders into framebuffer i.
                            GLES20.glBindFramebuffer(36160, framebuffers[i]);
                            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
                        }
                        FloatBuffer cvBuffer, tBuffer;
                        if (i == 0) {
                            // Only the first pass uses the caller's vertex and texture buffers.
                            filter.draw(textureId, vertexBuffer, textureBuffer);
                        } else {
                            if (i == size - 1) {
                                cvBuffer = cubeVertexBuffer;
                                // The parity of the pass count picks the coordinates. Example: 2
                                // passes use normalTextureBuffer, 3 passes use textureBuffer.
                                tBuffer = size % 2 == 0 ? normalTextureBuffer : this.textureBuffer;
                                filter.draw(textureId, cvBuffer, tBuffer);
                            } else {
                                cvBuffer = cubeVertexBuffer;
                                tBuffer = this.textureBuffer;
                                filter.draw(textureId, cvBuffer, tBuffer);
                            }
                        }
                        if (notLast) {
                            GLES20.glBindFramebuffer(36160, 0);
                            // The next pass samples this pass's output.
                            textureId = textures[i];
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onInit() {
        super.onInit();
        for (Iterator iterator = filters.iterator(); iterator.hasNext(); ((GpuFilter) iterator.next()).init()) ;
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
        // Old targets are deleted before new ones are made, so resizing does not pile up GL
        // objects.
        if (framebuffers != null) {
            if (textures != null) {
                GLES20.glDeleteTextures(textures.length, textures, 0);
                textures = null;
            }
            if (framebuffers != null) {
                GLES20.glDeleteFramebuffers(framebuffers.length, framebuffers, 0);
                framebuffers = null;
            }
        }
        List filters = this.filters;
        int count = filters.size();
        int index = 0;

        // Nested groups get the size too and build their own targets.
        for (int size2 = count; index < size2; index++) {
            ((GpuFilter) filters.get(index)).onOutputSizeChanged(width, height);
        }
        if (expandedFilters != null && expandedFilters.size() > 0) {
            // Example: 3 expanded filters give 2 framebuffers and 2 textures, while a single
            // filter gives empty arrays.
            int size = expandedFilters.size() - 1;
            framebuffers = new int[size];
            textures = new int[size];
            for (int i = 0; i < size; i++) {
                GLES20.glGenFramebuffers(1, framebuffers, i);
                GLES20.glGenTextures(1, textures, i);
                GLES20.glBindTexture(3553, textures[i]);
                // RGBA unsigned-byte storage at the output size with no initial data, followed by
                // linear filtering and clamp-to-edge wrapping.
                GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
                GLES20.glTexParameterf(3553, 10240, 9729F);
                GLES20.glTexParameterf(3553, 10241, 9729F);
                GLES20.glTexParameterf(3553, 10242, 33071F);
                GLES20.glTexParameterf(3553, 10243, 33071F);
                GLES20.glBindFramebuffer(36160, framebuffers[i]);
                // Attaches the texture as colour attachment 0, then resets both bindings to 0.
                GLES20.glFramebufferTexture2D(36160, 36064, 3553, textures[i], 0);
                GLES20.glBindTexture(3553, 0);
                GLES20.glBindFramebuffer(36160, 0);
            }
        }
    }

    /**
     * Null is ignored. Each add rebuilds expandedFilters, but the targets change only at the next
     * onOutputSizeChanged.
     */
    public final void addFilter(GpuFilter filter) {
        if (filter == null) {
            return;
        }
        filters.add(filter);
        updateMergedFilters();
    }

    /**
     * Rebuilds the list in place, depth first, so deeper groups contribute only their leaf filters
     * and empty groups add nothing.
     */
    public final void updateMergedFilters() {
        List filters = this.filters;
        if (filters == null) {
            return;
        }
        if (expandedFilters == null) {
            expandedFilters = new ArrayList();
        } else {
            expandedFilters.clear();
        }
        for (GpuFilter filter : (List<GpuFilter>) filters) {
            if (filter instanceof FilterGroup) {
                FilterGroup fg = (FilterGroup) filter;
                fg.updateMergedFilters();
                List exp = fg.expandedFilters;
                if (exp != null && !exp.isEmpty()) {
                    expandedFilters.addAll(exp);
                }
            } else {
                expandedFilters.add(filter);
            }
        }
    }
}
