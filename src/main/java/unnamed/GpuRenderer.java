package unnamed;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the uploaded image texture through one GpuFilter onto the GL surface. Work for the GL
 * thread (texture uploads, filter switches, releases) is queued with runOnDraw and run at the
 * start of the next frame. The quad follows rotation, the flips and scaleType (crop or fit).
 */
public final class GpuRenderer implements GLSurfaceView.Renderer {
    private static final float[] CUBE = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    // Texture corners for each rotation, in the order of CUBE's corners.
    private static final float[] TEXTURE_NORMAL = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    private static final float[] TEXTURE_90 = {1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f};
    private static final float[] TEXTURE_180 = {1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f};
    private static final float[] TEXTURE_270 = {0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f};

    public GpuFilter filter;
    /** The uploaded texture, -1 while there is none. */
    public int textureId = -1;
    /** Size of the uploaded image. */
    public int width;
    public int height;
    public int outputWidth;
    public int outputHeight;
    public ImageRotation rotation = ImageRotation.NORMAL;
    public boolean flipHorizontal;
    public boolean flipVertical;
    public ImageScaleType scaleType = ImageScaleType.CENTER_CROP;

    public final FloatBuffer cubeBuffer;
    public final FloatBuffer textureBuffer;
    public final LinkedList<Runnable> drawQueue = new LinkedList<>();

    public GpuRenderer(GpuFilter filter) {
        this.filter = filter;
        cubeBuffer = ByteBuffer.allocateDirect(CUBE.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        cubeBuffer.put(CUBE).position(0);
        textureBuffer = ByteBuffer.allocateDirect(TEXTURE_NORMAL.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        configure();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        filter.init();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        outputWidth = width;
        outputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(filter.programHandle);
        filter.onOutputSizeChanged(width, height);
        configure();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        runAll();
        filter.draw(textureId, cubeBuffer, textureBuffer);
    }

    /** Queues work for the GL thread; it runs before the next frame is drawn. */
    public void runOnDraw(Runnable runnable) {
        synchronized (drawQueue) {
            drawQueue.add(runnable);
        }
    }

    private void runAll() {
        synchronized (drawQueue) {
            while (!drawQueue.isEmpty()) {
                drawQueue.poll().run();
            }
        }
    }

    /** A new image was uploaded: its size changed, so the quad is laid out again. */
    public void updateFrame() {
        configure();
    }

    /**
     * Lays out the quad: texture corners from rotation and flips, then either crops the texture
     * (crop scale types) or shrinks the quad (fit) so the image keeps its aspect ratio.
     */
    public void configure() {
        float[] texture;
        switch (rotation) {
            case ROTATION_90:
                texture = TEXTURE_90.clone();
                break;
            case ROTATION_180:
                texture = TEXTURE_180.clone();
                break;
            case ROTATION_270:
                texture = TEXTURE_270.clone();
                break;
            case NORMAL:
            default:
                texture = TEXTURE_NORMAL.clone();
                break;
        }
        for (int i = 0; i < texture.length; i += 2) {
            if (flipHorizontal) {
                texture[i] = 1.0f - texture[i];
            }
            if (flipVertical) {
                texture[i + 1] = 1.0f - texture[i + 1];
            }
        }
        float[] cube = CUBE.clone();
        if (width > 0 && height > 0 && outputWidth > 0 && outputHeight > 0) {
            float imageWidth = width;
            float imageHeight = height;
            if (rotation == ImageRotation.ROTATION_90 || rotation == ImageRotation.ROTATION_270) {
                imageWidth = height;
                imageHeight = width;
            }
            if (scaleType.name().endsWith("_CROP")) {
                // Cover the surface: only the middle part of the texture is shown.
                float scale = Math.max(outputWidth / imageWidth, outputHeight / imageHeight);
                float distHorizontal = (1 - outputWidth / (imageWidth * scale)) / 2;
                float distVertical = (1 - outputHeight / (imageHeight * scale)) / 2;
                for (int i = 0; i < texture.length; i += 2) {
                    texture[i] = texture[i] == 0.0f ? distHorizontal : 1 - distHorizontal;
                    texture[i + 1] = texture[i + 1] == 0.0f ? distVertical : 1 - distVertical;
                }
            } else {
                // Fit inside the surface: the quad shrinks on one side.
                float scale = Math.min(outputWidth / imageWidth, outputHeight / imageHeight);
                float quadWidth = imageWidth * scale / outputWidth;
                float quadHeight = imageHeight * scale / outputHeight;
                for (int i = 0; i < cube.length; i += 2) {
                    cube[i] = cube[i] * quadWidth;
                    cube[i + 1] = cube[i + 1] * quadHeight;
                }
            }
        }
        cubeBuffer.clear();
        cubeBuffer.put(cube).position(0);
        textureBuffer.clear();
        textureBuffer.put(texture).position(0);
    }
}
