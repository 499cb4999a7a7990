/*
 * Lazily built shared settings for shape drawing. The first getInstance call creates it with
 * defaults such as border width 1, corner radius 15, opacity 100 and a white background; later
 * calls return the same object. The fields are public and mutable, so a change made through one
 * caller is seen by all of them.
 */
package unnamed;

import android.widget.FrameLayout;

/** Singleton class holding global shape/drawing settings. */
public final class ShapeSettings {

    public int shapeType;
    public DrawingImageCallbacks imageCallbacks;
    public StickerEditorCallbacks editorCallbacks;
    public int borderWidth;
    public int cornerRadius;
    public int borderColor;
    public int backgroundColor;
    public int shadowRadius;
    public int shadowColor;
    public float offsetX;
    public float offsetY;
    public int shadowAlpha;
    public int tag;
    public int opacity;
    public boolean enabled;
    public boolean flipHorizontal;
    public boolean visible;
    public boolean locked;
    public boolean animated;
    public boolean dirty;
    // Kept in step with the ad-free purchase by SessionManager; unlocks the drawing's pro colours.
    public boolean isAdFree;
    // The drawing dialogs use the Material alert builder only when this is set.
    public boolean useMaterialDialog;
    public String fontName;
    public FrameLayout container;
    public static ShapeSettings instance;

    public ShapeSettings() {}

    public static ShapeSettings getInstance() {
        if (instance == null) {
            ShapeSettings s = new ShapeSettings();
            s.shapeType = 1;
            s.imageCallbacks = null;
            s.editorCallbacks = null;
            float baseSize = DrawingDefaults.baseSize;
            s.borderWidth = 1;
            // Colours are ARGB ints; the 0xFF alpha byte makes black and white fully opaque.
            s.borderColor = 0xFF000000;
            s.cornerRadius = 15;
            s.opacity = 100;
            // 0x23 is 35 out of a maximum alpha of 255.
            s.shadowAlpha = 0x23;
            s.shadowRadius = 15;
            s.backgroundColor = 0xFFFFFFFF;
            s.shadowColor = 0xFF000000;
            s.offsetX = -1f;
            s.offsetY = -1f;
            s.enabled = true;
            s.flipHorizontal = false;
            s.visible = true;
            s.locked = false;
            s.animated = false;
            s.dirty = false;
            s.fontName = "";
            s.tag = 0;
            // Stored last, after every default is set.
            instance = s;
        }
        return instance;
    }
}
