/*
 * Runs one image pass on the GPU. init, called on the GL thread, compiles and links the shaders,
 * looks up the position, texture-coordinate and sampler locations, and then lets subclasses set
 * their starting uniforms. Setters may be called from any thread: they only queue tasks, which
 * draw runs right after selecting the program. Draw then binds the quad and texture buffers and
 * the texture on unit 0, and draws a four-vertex strip. destroy deletes the program, and draw
 * issues no geometry until init runs again.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.LinkedList;

/**
 * Base of the GL image filters: compiles a vertex and fragment shader pair, queues uniform
 * changes until the next draw on the GL thread, and draws the input texture through the program.
 * Without shaders it is the pass-through filter.
 */
public class GpuFilter {
    public static final String PASS_THROUGH_VERTEX_SHADER =
            "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = position;\n"
            + "    textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}";
    public static final String PASS_THROUGH_FRAGMENT_SHADER =
            "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "}";

    /**
     * Uniform tasks from any thread; the queue itself is the lock, and tasks run first-in
     * first-out, so of two settings of one uniform before a draw the later wins.
     */
    public final LinkedList<Runnable> runOnDraw = new LinkedList<>();
    public final String vertexShader;
    public final String fragmentShader;
    public int programHandle;
    public int positionLocation;
    public int textureLocation;
    public int textureCoordLocation;
    public int outputWidth;
    public int outputHeight;
    /**
     * Set by onInit and cleared by destroy; draw issues no geometry while it is false.
     */
    public boolean initialized;

    public GpuFilter() {
        this(PASS_THROUGH_VERTEX_SHADER, PASS_THROUGH_FRAGMENT_SHADER);
    }

    public GpuFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /** Builds the program on the GL thread; subclasses then look up their uniforms. */
    public final void init() {
        // Must run on the GL thread with a current context, since onInit creates GL objects;
        // setupShaderData comes second because uniform locations exist only after linking.
        onInit();
        setupShaderData();
    }

    public void onInit() {
        programHandle = loadProgram(vertexShader, fragmentShader);
        positionLocation = GLES20.glGetAttribLocation(programHandle, "position");
        textureLocation = GLES20.glGetUniformLocation(programHandle, "inputImageTexture");
        textureCoordLocation = GLES20.glGetAttribLocation(programHandle, "inputTextureCoordinate");
        initialized = true;
    }

    /** Runs once the program exists: subclasses set their initial uniform values here. */
    public void setupShaderData() {
    }

    public final void destroy() {
        initialized = false;
        // The program is deleted before onDestroy, so subclass cleanup runs after the program is
        // gone.
        GLES20.glDeleteProgram(programHandle);
        onDestroy();
    }

    public void onDestroy() {
    }

    public void onOutputSizeChanged(int width, int height) {
        // Kept for subclasses that size their uniforms to the surface; the base filter draws
        // without them.
        outputWidth = width;
        outputHeight = height;
    }

    public void draw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // The program is selected before the queue drains so the quad draws with it; each queued
        // task also selects it itself.
        GLES20.glUseProgram(programHandle);
        prepareDraw();
        if (!initialized) return;
        // glVertexAttribPointer reads from the buffer's current position, so both buffers are
        // rewound; each vertex has two floats, tightly packed (stride 0).
        cubeBuffer.position(0);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, cubeBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        textureBuffer.position(0);
        GLES20.glVertexAttribPointer(textureCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textureBuffer);
        GLES20.glEnableVertexAttribArray(textureCoordLocation);
        // -1 means there is no input texture yet.
        if (textureId != -1) {
            // The texture goes to unit 0 and the sampler uniform is pointed at that unit.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(textureLocation, 0);
        }
        onDrawArraysBegin();
        // Four vertices as a triangle strip cover the quad the cube buffer describes, the whole
        // surface for GlRenderer.CUBE.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Disabling the arrays and unbinding the texture leaves the GL state as draw found it for
        // whatever draws next.
        GLES20.glDisableVertexAttribArray(positionLocation);
        GLES20.glDisableVertexAttribArray(textureCoordLocation);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /** Runs the uniform changes queued since the last draw. */
    public void prepareDraw() {
        synchronized (runOnDraw) {
            while (!runOnDraw.isEmpty()) {
                runOnDraw.removeFirst().run();
            }
        }
    }

    /** Called right before the quad is drawn, with the program in use. */
    public void onDrawArraysBegin() {
    }

    public void runOnDraw(Runnable task) {
        synchronized (runOnDraw) {
            runOnDraw.addLast(task);
        }
    }

    public void setFloat(float value, int location) {
        runOnDraw(() -> {
            // glUniform writes to the program in use, so each task selects this filter's program
            // first; value and location are captured when the task is queued.
            GLES20.glUseProgram(programHandle);
            GLES20.glUniform1f(location, value);
        });
    }

    /** Same as setFloat: the name the editor's filter panel uses. */
    public void update(float value, int location) {
        setFloat(value, location);
    }

    public void setFloatArray(int location, float[] values) {
        runOnDraw(() -> {
            GLES20.glUseProgram(programHandle);
            // Three and four values go to a vec3 or vec4 uniform; any other length is sent as a
            // float array of that many elements, so two values set a float[2], not a vec2.
            switch (values.length) {
                case 3:
                    GLES20.glUniform3fv(location, 1, values, 0);
                    break;
                case 4:
                    GLES20.glUniform4fv(location, 1, values, 0);
                    break;
                default:
                    GLES20.glUniform1fv(location, values.length, values, 0);
                    break;
            }
        });
    }

    public void setInt(int location, int value) {
        runOnDraw(() -> {
            GLES20.glUseProgram(programHandle);
            GLES20.glUniform1i(location, value);
        });
    }

    /** A pass-through-vertex filter whose fragment shader works on the pixel colour "c". */
    public static String colorShader(String uniforms, String body) {
        // The body runs after c is sampled and must write gl_FragColor itself, for example
        // uniforms "uniform lowp float k;" with body "gl_FragColor = vec4(c.rgb * k, c.a);".
        return "varying highp vec2 textureCoordinate;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + uniforms
                + "void main() {\n"
                + "    lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
                + body
                + "}";
    }

    public static int loadProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(vertexSource, GLES20.GL_VERTEX_SHADER);
        int fragment = loadShader(fragmentSource, GLES20.GL_FRAGMENT_SHADER);
        // Either shader failing returns 0 with both deleted; GL ignores a request to delete shader
        // 0.
        if (vertex == 0 || fragment == 0) {
            GLES20.glDeleteShader(vertex);
            GLES20.glDeleteShader(fragment);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // Once attached, the shaders are only flagged for deletion and are freed together with the
        // program.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        if (linked[0] == 0) {
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    public static int loadShader(String source, int type) {
        // Returns 0 on a compile error; the info log is not read.
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
