package unnamed;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

/*
 * This file holds one section of the TextSticker3 class. It covers the bullet list
 * formatting, the mask filter setup, the curved text drawing, and the shadow
 * offset adjustments. Members declared elsewhere in the class that this section uses:
 *   public static float DEFAULT_TEXT_ECHO_SHADOW
 *   public static float DEFAULT_TEXT_GLITCH_X_SHADOW
 *   public static float DEFAULT_TEXT_GLITCH_Y_SHADOW
 *   public static float DEFAULT_TEXT_SPLICE_SHADOW
 *   public static boolean hasNewline(String s)
 *   public float getOrgFontSize()
 *   public String getText()
 *   public String getTextEffectType()
 *   public final void drawTextEffect(Canvas canvas, Path path, float f)
 *   public TextSticker3 resizeText()
 *   public TextSticker3 setText(String text)
 */
public final class TextSticker3 extends Sticker {

    public static float DIFF_TEXT_EFFECT_SPLICE_SHADOW = 1f;

    public static float DEFAULT_TEXT_ECHO_SHADOW_DIFF = 1f;
    public static float DEFAULT_TEXT_GLITCH_SHADOW_DIFF = 1f;
    public static int STOP_ECHO = 15;
    public static int STOP_GLITCH = 8;
    public static int STOP_SPLICE = 15;

    private StaticLayout staticLayout;

    private int borderPd = 10;

    private final Rect textRect;
    private final TextPaint textPaint;
    private String text;

    private int CURRANT_TEXT_TYPE = 0;

    private float curve_radius = 0.0f;
    private double sagment_height = 0f, sagment_width = 0f;
    private Rect boundsForTextSize = new Rect();
    private TextPaint newTextPaint;

    private float DEFAULT_TEXT_SHADOW = 5f;
    private float mShadowDx = DEFAULT_TEXT_SHADOW;
    private float mShadowDy = DEFAULT_TEXT_SHADOW;
    public float mShadowDxEcho = DEFAULT_TEXT_ECHO_SHADOW;
    public float mShadowDyEcho = mShadowDxEcho;
    public float mShadowDxGlitch = DEFAULT_TEXT_GLITCH_X_SHADOW;
    public float mShadowDyGlitch = DEFAULT_TEXT_GLITCH_Y_SHADOW;
    public float mShadowDxSplice = DEFAULT_TEXT_SPLICE_SHADOW;
    public float mShadowDySplice = mShadowDxSplice;
    private float strokeSizeByTextSize = 0f;
    private int maskType = 0;

    /**
     * Prefixes every line of str with the current bullet symbol and returns the result; when no
     * bullet symbol is set (null or empty) str comes back unchanged. Lines come from splitting on
     * "\n", so trailing empty lines are dropped by String.split and never reach the loop.
     */
    public String addBulletsNo(String str) {
        if (getSymbolBullet() != null && !getSymbolBullet().isEmpty()) {
            // Counter for the "A)" and "A." styles, starting at the char code of 'A'; it only
            // advances on non-empty lines, so blank lines do not skip a letter. Past 'Z' (26
            // items) the cast yields '[' and other punctuation.
            int letter = 65;
            // Counter for the "a)" and "a." styles: Character.forDigit(10, 16) is 'a', 11 is 'b',
            // up to 15 which is 'f'. From 16 on forDigit returns the null char, so only six
            // lowercase letters are produced.
            int i = 10;
            // Shared numeric counter for the "1)", "1.", Roman upper and Roman lower styles; like
            // the others it advances only when a non-empty line gets a marker.
            int k = 1;
            String[] words = str.split("\n");
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int j = 0; j < words.length; j++) {
                String line = words[j];
                String bullet = getSymbolBullet();
                // Stays -1 for an unrecognised symbol; no case in the second switch matches -1, so
                // such lines are silently dropped and the result keeps only what earlier lines
                // added.
                int bulletType = -1;
                switch (bullet) {
                    case "*":
                        bulletType = 0;
                        break;
                    case "-":
                        bulletType = 1;
                        break;
                    case "\u00bb":
                        bulletType = 2;
                        break;
                    case "1)":
                        bulletType = 3;
                        break;
                    case "1.":
                        bulletType = 4;
                        break;
                    case "A)":
                        bulletType = 5;
                        break;
                    case "A.":
                        bulletType = 6;
                        break;
                    case "I)":
                        bulletType = 7;
                        break;
                    case "I.":
                        bulletType = 8;
                        break;
                    case "a)":
                        bulletType = 9;
                        break;
                    case "a.":
                        bulletType = 10;
                        break;
                    case "i)":
                        bulletType = 11;
                        break;
                    case "i.":
                        bulletType = 12;
                        break;
                    case "\u2022":
                        bulletType = 13;
                        break;
                    case "\u25aa":
                        bulletType = 14;
                        break;
                    case "\u25e6":
                        bulletType = 15;
                        break;
                    case "\u2713":
                        bulletType = 16;
                        break;
                    case "\u2726":
                        bulletType = 17;
                        break;
                    case "\u274f":
                        bulletType = 18;
                        break;
                    case "\u2756":
                        bulletType = 19;
                        break;
                    case "\u279d":
                        bulletType = 20;
                        break;
                    case "\u27a0":
                        bulletType = 21;
                        break;
                    case "\u27a3":
                        bulletType = 22;
                        break;
                    default:
                        break;
                }
                // Every branch emits a "\n" separator before any line except the first, so the
                // output keeps the original line count. An empty first line also becomes "\n",
                // which adds a leading line break rather than nothing.
                switch (bulletType) {
                    case 0:
                    case 1:
                    case 2:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                        // Symbol styles repeat the same bullet text for every line and need no
                        // counter.
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + getSymbolBullet() + " " + line);
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(getSymbolBullet() + " " + line);
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    // "1)" style: k counts only non-empty lines, so "a\n\nb" gives "1) a", a blank
                    // line, then "2) b".
                    case 3:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + k + ") " + line);
                                k++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(k + ") " + line);
                            k++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    case 4:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + k + ". " + line);
                                k++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(k + ". " + line);
                            k++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    case 5:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + ((char) letter) + ") " + line);
                                letter++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(((char) letter) + ") " + line);
                            letter++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    case 6:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + ((char) letter) + ". " + line);
                                letter++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(((char) letter) + ". " + line);
                            letter++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    case 7:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + RomanNumerals.toUpperRoman(k) + ") " + line);
                                k++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(RomanNumerals.toUpperRoman(k) + ") " + line);
                            k++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    case 8:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + RomanNumerals.toUpperRoman(k) + ". " + line);
                                k++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(RomanNumerals.toUpperRoman(k) + ". " + line);
                            k++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    // Lowercase letters come from hex digits of i, so the seventh non-empty line
                    // gets the null char as its marker.
                    case 9:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + Character.forDigit(i, 16) + ") " + line);
                                i++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(Character.forDigit(i, 16) + ") " + line);
                            i++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    case 10:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + Character.forDigit(i, 16) + ". " + line);
                                i++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(Character.forDigit(i, 16) + ". " + line);
                            i++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    case 11:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + RomanNumerals.toLowerRoman(k) + ") " + line);
                                k++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(RomanNumerals.toLowerRoman(k) + ") " + line);
                            k++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                    case 12:
                        if (j != 0) {
                            if (!line.isEmpty()) {
                                builder.append("\n" + RomanNumerals.toLowerRoman(k) + ". " + line);
                                k++;
                                break;
                            } else {
                                builder.append("\n");
                                break;
                            }
                        } else if (!line.isEmpty()) {
                            builder.append(RomanNumerals.toLowerRoman(k) + ". " + line);
                            k++;
                            break;
                        } else {
                            builder.append("\n");
                            break;
                        }
                }
            }
            // The builder never receives spans, so only its plain text matters to callers.
            return builder.toString();
        }
        return str;
    }

    /**
     * Stores the mask type and rebuilds the paint's mask filter. 1 is NORMAL, 2 INNER, 3 OUTER
     * blur; any other value leaves the filter cleared. The blur radius scales with the original
     * font size, e.g. 40 px gives a radius of 4.
     */
    public TextSticker3 applyMaskFilter(int i) {
        this.maskType = i;
        float blur = getOrgFontSize() / 10.0f;
        // Cleared first so switching to a type without a filter removes the previous blur instead
        // of keeping it.
        this.textPaint.setMaskFilter(null);
        if (i == 1) {
            this.textPaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
        } else if (i == 2) {
            this.textPaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.INNER));
        } else if (i == 3) {
            this.textPaint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.OUTER));
        }
        return this;
    }

    /**
     * Draws the cached StaticLayout at the current canvas transform and then restores the canvas,
     * so callers must have saved it beforehand or restore will throw for an unbalanced save.
     */
    public final void drawStaticText(Canvas canvas) {
        int textOffsetX = this.textRect.left;

        // Curved drawing joins lines with a zero-width space; turn them back into line breaks
        if (this.text != null && getText() != null && this.text.contains("\u200b ")) {
            // Runs setText and resizeText so the StaticLayout is rebuilt with real line breaks
            // before it is drawn below.
            this.text = getText().replace("\u200b ", "\n");
            setText(this.text);
            resizeText();
            Log.i("TextSticker", "drawAlignText:text " + this.text);
        }
        Layout layout = this.staticLayout;
        if (layout != null) {
            layout.draw(canvas);
        }

        canvas.restore();
    }

    /**
     * Draws the text counter-clockwise around a circle of curve_radius centred on the sticker. It
     * also recomputes sagment_height and sagment_width, the size of the curved block, as a side
     * effect. Multiline text is flattened onto one line first, since drawTextOnPath draws one
     * line. Ends with canvas.restore, so a prior save is required.
     */
    public final void drawCurveCcw(Canvas canvas) {
        PointF textPoint = getCenterPoint();
        Path path = new Path();
        // A copy so that setting CENTER alignment here does not change the shared textPaint used
        // for straight text.
        newTextPaint = new TextPaint(textPaint);

        if (hasNewline(getText()) && getText().contains("\n")) {
            this.text = getText().replace("\n", "\u200b ");
        }

        // Throws if text is still null here, even though drawing below checks text for null.
        textPaint.getTextBounds(text, 0, text.length(), boundsForTextSize);

        // Converts the text width into degrees of arc: theta = width * 360 / circumference.
        // Example: width 314 and radius 100 gives theta of about 180, half the circle. A
        // curve_radius of 0 gives an infinite theta.
        double chord_length = boundsForTextSize.width() * 360;
        double theta = chord_length / (2 * Math.PI * curve_radius);
        double arc_angle = Math.toRadians(theta);
        double half_angle = arc_angle / 2.0;

        double foreheadOffset = 0;
        double v_factor = boundsForTextSize.height() / 180.0;
        // Once text covers more than half the circle, extra height is added in proportion to the
        // overflow, e.g. height 36 and theta 270 adds 36/180*90 = 18.
        if (theta > 180.00) {
            foreheadOffset = v_factor * (theta - 180.00);
        }
        double forehead_height = boundsForTextSize.height() + borderPd + foreheadOffset;
        double chin_height = borderPd + Math.round(strokeSizeByTextSize);
        // Sagitta of the arc: how far the curve bows below its chord.
        double radius_height = curve_radius * (1 - Math.cos(half_angle));
        sagment_height = forehead_height + chin_height + radius_height;

        double theta_with_text = boundsForTextSize.height() / 180.0;
        double theta_new = 0.0;
        // Up to a half circle the extra front width grows with the arc angle; beyond that it is
        // capped at twice the text height.
        if (theta <= 180.00) {
            theta_new = theta_with_text * 2 * theta;
        } else {
            theta_new = boundsForTextSize.height() * 2;
        }
        double x1 = 2 * borderPd;
        double front_px = theta_new + x1;
        // Chord length spanned by the text. Past 180 degrees the widest extent is the diameter, so
        // the width is replaced by 2r plus sin(90 degrees), i.e. 2r + 1.
        double text_width = 2 * curve_radius * Math.sin(arc_angle / 2);
        if (theta >= 180.00) {
            double theta_end = 180.00;
            double top_max_width = 2 * curve_radius;
            double mid_width = Math.sin(Math.toRadians(theta_end) / 2);
            text_width = top_max_width + mid_width;
        }
        sagment_width = front_px + text_width;

        float textWidthX2 = boundsForTextSize.width();
        float radiusX = curve_radius;
        float y = textPoint.y;

        // A centre y of exactly 0 takes a separate offset based on the segment height; otherwise
        // the shift moves the circle so the text's top sits at the centre point.
        if (y == 0.0) {
            radiusX = (curve_radius - (float) sagment_height / 2.0f) + boundsForTextSize.height() - (float) (radiusX * (1 - Math.cos(half_angle))) / 2.0f;
        } else {
            radiusX = curve_radius - y + boundsForTextSize.height();
        }
        canvas.translate(0.0f, -radiusX);

        // Rotating by 270 degrees puts the start of the circle path at the top, so the centred
        // text is centred on the top of the circle.
        canvas.rotate(270f, textPoint.x, textPoint.y);
        path.addCircle(textPoint.x, textPoint.y, curve_radius, Path.Direction.CCW);
        newTextPaint.setTextAlign(Paint.Align.CENTER);
        if (this.text != null) {
            // The effect layer uses the same vertical offset as the main text so both line up on
            // the path.
            drawTextEffect(canvas, path, boundsForTextSize.height() / 2.0f);
            canvas.drawTextOnPath(this.text, path, 0.0f, boundsForTextSize.height() / 2.0f, newTextPaint);
            canvas.restore();
        }
    }

    /**
     * Clockwise version of drawCurveCcw: same size calculation, but the canvas is shifted down and
     * rotated 90 degrees so the text runs along the bottom of the circle. It forces FILL style on
     * its own paint copy and ends with canvas.restore, so a prior save is required.
     */
    public final void drawCurveCw(Canvas canvas) {
        PointF textPoint = getCenterPoint();
        Path path = new Path();
        newTextPaint = new TextPaint(this.textPaint);
        newTextPaint.setStyle(Paint.Style.FILL);

        if (hasNewline(getText()) && getText().contains("\n")) {
            this.text = getText().replace("\n", "\u200b ");
        }

        // Throws if text is null here, before the null check further down.
        textPaint.getTextBounds(this.text, 0, this.text.length(), boundsForTextSize);
        double chord_length = boundsForTextSize.width() * 360;
        double theta = chord_length / (2 * Math.PI * curve_radius);
        double arc_angle = Math.toRadians(theta);
        double half_angle = arc_angle / 2.0;

        double foreheadOffset = 0;
        double v_factor = boundsForTextSize.height() / 180.0;
        if (theta > 180.00) {
            foreheadOffset = v_factor * (theta - 180.00);
        }

        double forehead_height = boundsForTextSize.height() + borderPd + foreheadOffset;
        double chin_height = borderPd + Math.round(strokeSizeByTextSize);
        double radius_height = curve_radius * (1 - Math.cos(half_angle));

        sagment_height = forehead_height + chin_height + radius_height;

        double theta_with_text = boundsForTextSize.height() / 180.0;
        double theta_new = 0.0;
        if (theta <= 180.00) {
            theta_new = theta_with_text * 2 * theta;
        } else {
            theta_new = boundsForTextSize.height() * 2;
        }

        double x1 = 2 * borderPd;
        double front_px = theta_new + x1;

        double text_width = 2 * curve_radius * Math.sin(arc_angle / 2);

        if (theta >= 180.00) {
            double theta_end = 180.00;
            double top_max_width = 2 * curve_radius;
            double mid_width = Math.sin(Math.toRadians(theta_end) / 2);
            text_width = top_max_width + mid_width;
        }

        sagment_width = front_px + text_width;

        float textWidthX2 = boundsForTextSize.width();
        float y = textPoint.y;
        float height = boundsForTextSize.height();

        float radiusY = curve_radius - y + height;
        // A positive shift, the mirror of the negative shift in drawCurveCcw, because the text
        // sits below the centre.
        canvas.translate(0.0f, radiusY);
        canvas.rotate(90f, textPoint.x, textPoint.y);
        path.addCircle(textPoint.x, textPoint.y, curve_radius, Path.Direction.CW);
        newTextPaint.setTextAlign(Paint.Align.CENTER);
        if (this.text != null) {
            drawTextEffect(canvas, path, 0.0f);
            canvas.drawTextOnPath(this.text, path, 0.0f, 0.0f, newTextPaint);
            canvas.restore();
        }
    }


    /**
     * Moves the plain shadow by a whole DEFAULT_TEXT_SHADOW step with no bounds. The axis and sign
     * depend on CURRANT_TEXT_TYPE: for type 2 the Dy offset shrinks, for type 1 Dy grows,
     * otherwise Dx shrinks. This matches a rotated orientation, so "X" is not always the shadow's
     * x.
     */
    public TextSticker3 decX() {
        if (CURRANT_TEXT_TYPE == 2) {
            this.mShadowDy -= this.DEFAULT_TEXT_SHADOW;
        } else if (CURRANT_TEXT_TYPE == 1) {
            this.mShadowDy += this.DEFAULT_TEXT_SHADOW;
        } else {
            this.mShadowDx -= this.DEFAULT_TEXT_SHADOW;
        }
        return this;
    }

    /**
     * Same axis mapping as decX, but for the Echo, Glitch or Splice offset selected by
     * getTextEffectType; any type other than Echo or Glitch is treated as Splice. Each step is 1
     * and stops at plus or minus STOP_ECHO (15), STOP_GLITCH (8) or STOP_SPLICE (15). The check
     * runs before the step, so an offset can overshoot the limit by up to one step.
     */
    public TextSticker3 decX_new() {
        if (CURRANT_TEXT_TYPE == 2) {
            if (getTextEffectType().equals("Echo")) {
                if (mShadowDyEcho > -STOP_ECHO) {
                    this.mShadowDyEcho -= DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                if (mShadowDyGlitch > -STOP_GLITCH) {
                    this.mShadowDyGlitch -= DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                if (mShadowDySplice > -STOP_SPLICE) {
                    this.mShadowDySplice -= DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else if (CURRANT_TEXT_TYPE == 1) {
            if (getTextEffectType().equals("Echo")) {
                if (mShadowDyEcho < STOP_ECHO) {
                    this.mShadowDyEcho += DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                if (mShadowDyGlitch < STOP_GLITCH) {
                    this.mShadowDyGlitch += DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                if (mShadowDySplice < STOP_SPLICE) {
                    this.mShadowDySplice += DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else {
            if (getTextEffectType().equals("Echo")) {
                if (mShadowDxEcho > -STOP_ECHO) {
                    this.mShadowDxEcho -= DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                if (mShadowDxGlitch > -STOP_GLITCH) {
                    this.mShadowDxGlitch -= DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                if (mShadowDxSplice > -STOP_SPLICE) {
                    this.mShadowDxSplice -= DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        }
        return this;
    }

    /**
     * Y counterpart of decX: for type 2 Dx grows, for type 1 Dx shrinks, otherwise Dy shrinks, by
     * DEFAULT_TEXT_SHADOW with no bounds.
     */
    public TextSticker3 decY() {
        if (CURRANT_TEXT_TYPE == 2) {
            this.mShadowDx += this.DEFAULT_TEXT_SHADOW;
        } else if (CURRANT_TEXT_TYPE == 1) {
            this.mShadowDx -= this.DEFAULT_TEXT_SHADOW;
        } else {
            this.mShadowDy -= this.DEFAULT_TEXT_SHADOW;
        }
        return this;
    }

    /**
     * Y counterpart of decX_new with the same mapping as decY, the same effect selection and the
     * same limits checked before each step.
     */
    public TextSticker3 decY_new() {
        if (CURRANT_TEXT_TYPE == 2) {
            if (getTextEffectType().equals("Echo")) {
                if (mShadowDxEcho < STOP_ECHO) {
                    this.mShadowDxEcho += DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                if (mShadowDxGlitch < STOP_GLITCH) {
                    this.mShadowDxGlitch += DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                if (mShadowDxSplice < STOP_SPLICE) {
                    this.mShadowDxSplice += DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else if (CURRANT_TEXT_TYPE == 1) {
            if (getTextEffectType().equals("Echo")) {
                if (mShadowDxEcho > -STOP_ECHO) {
                    this.mShadowDxEcho -= DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                if (mShadowDxGlitch > -STOP_GLITCH) {
                    this.mShadowDxGlitch -= DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                if (mShadowDxSplice > -STOP_SPLICE) {
                    this.mShadowDxSplice -= DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        } else {
            if (getTextEffectType().equals("Echo")) {
                if (mShadowDyEcho > -STOP_ECHO) {
                    this.mShadowDyEcho -= DEFAULT_TEXT_ECHO_SHADOW_DIFF;
                }
            } else if (getTextEffectType().equals("Glitch")) {
                if (mShadowDyGlitch > -STOP_GLITCH) {
                    this.mShadowDyGlitch -= DEFAULT_TEXT_GLITCH_SHADOW_DIFF;
                }
            } else {
                if (mShadowDySplice > -STOP_SPLICE) {
                    this.mShadowDySplice -= DIFF_TEXT_EFFECT_SPLICE_SHADOW;
                }
            }
        }
        return this;
    }

}
