package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

/**
 * Runs a GpuFilter over bitmaps offscreen; the constructor throws on devices reporting less than
 * OpenGL ES 2.0.
 */
public final class BitmapFilterProcessor {


    public final GpuRenderer renderer;
    public final ImageScaleType scaleType = ImageScaleType.CENTER_CROP;

    public GpuFilter filter;

    public BitmapFilterProcessor(final Context context) {
        // OpenGL ES 2.0 is reported as 0x20000
        if (((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .getDeviceConfigurationInfo().reqGlEsVersion < 0x20000) {
            throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
        }
        filter = new GpuFilter();
        renderer = new GpuRenderer(filter);
    }

    // Renders the bitmap through the current filter in an offscreen pbuffer and returns the result
    public Bitmap applyFilter(final Bitmap bitmap) {
        // The pbuffer, the viewport and the output bitmap all take exactly these source
        // dimensions, so the result has the input's size.
        int w = bitmap.getWidth(), h = bitmap.getHeight();

        // Create a new renderer for this bitmap
        GpuRenderer mRenderer = new GpuRenderer(filter);
        // Take over the flip flags of the main renderer, without rotation
        mRenderer.flipHorizontal = renderer.flipHorizontal;
        mRenderer.flipVertical = renderer.flipVertical;
        // Rotation is forced to NORMAL so the output keeps the source orientation whatever the
        // main renderer shows.
        mRenderer.rotation = ImageRotation.NORMAL;
        // configure() runs before scaleType is set, so it works with the renderer's previous scale
        // type, not CENTER_CROP.
        mRenderer.configure();
        // Scale type: CENTER_CROP
        mRenderer.scaleType = scaleType;

        // Pbuffer attributes
        int[] pbufferAttribs = {
                EGL10.EGL_WIDTH, w,
                EGL10.EGL_HEIGHT, h,
                EGL10.EGL_NONE
        };

        // Obtain EGL version
        int[] version = new int[2];
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, version);

        // Config attributes
        int[] attribList = {EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE};
        int[] numConfigs = new int[1];
        // Select an EGLConfig
        egl.eglChooseConfig(display, attribList, null, 0, numConfigs);
        // The first call with a null array only counts matching configs; the second fills an array
        // of that size. If none match, configs[0] throws.
        int configSize = numConfigs[0];
        EGLConfig[] configs = new EGLConfig[configSize];
        egl.eglChooseConfig(display, attribList, configs, configSize, numConfigs);
        EGLConfig config = configs[0];

        // OpenGL ES 2.0
        int[] contextAttrs = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL10.EGL_NONE
        };

        // Obtain EGL context
        EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                contextAttrs);
        EGLSurface eglSurface = egl.eglCreatePbufferSurface(display, config,
                pbufferAttribs);

        // Bind the pbuffer surface for drawing and reading, with the new context
        egl.eglMakeCurrent(display, eglSurface, eglSurface, context);

        // Both thread-name checks below compare against a name read on this same thread, so they
        // always pass and the else branches always run.
        GL10 gl = (GL10) context.getGL();
        // Get current thread
        String threadName = Thread.currentThread().getName();
        // Check the thread
        if (!Thread.currentThread().getName().equals(threadName)) {
            Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
        } else {
            // Set up the renderer directly on the pbuffer surface
            mRenderer.onSurfaceCreated(gl, config);

            mRenderer.onSurfaceChanged(gl, w, h);
        }

        // Upload the bitmap
        mRenderer.runOnDraw(new BitmapUploadTask(mRenderer, bitmap));

        Bitmap mBitmap = null;
        // Check the thread before reading the result
        if (!Thread.currentThread().getName().equals(threadName)) {
            Log.e("PixelBuffer", "getBitmap: This thread does not own the OpenGL context.");
        } else {
            // Draw twice, then read the pbuffer (width x height) into a bitmap
            mRenderer.onDrawFrame(gl);
            // runOnDraw only queues the upload; the first draw runs the queued task, so two draws
            // are needed to render the uploaded bitmap.
            mRenderer.onDrawFrame(gl);
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // Reads the pixels of the current GL surface into mBitmap, so it must run while the
            // pbuffer context is still current.
            GPUImageNativeLibrary.adjustBitmap(mBitmap);
        }
        filter.destroy();
        mRenderer.runOnDraw(new ReleaseTask(mRenderer, 7));
        // The release task is only queued, so the draws here run it while the pbuffer context is
        // still current.
        mRenderer.onDrawFrame(gl);
        mRenderer.onDrawFrame(gl);
        // Dispose of everything related to the pbuffer
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10
                .EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, eglSurface);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);
        // The shared filter was released above, so it is queued on the main renderer again.
        renderer.runOnDraw(new SwitchTaskRunnable(17, renderer, filter));
        return mBitmap;
    }

    /**
     * The switch is only queued and takes effect on the main renderer's next draw.
     */
    public void setFilter(final GpuFilter filter) {
        this.filter = filter;
        renderer.runOnDraw(new SwitchTaskRunnable(17, renderer, filter));
    }


}
