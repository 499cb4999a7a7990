/*
 * Data holder for one text effect that Gson reads and writes under the keys in @SerializedName,
 * starting from EditorDefaults values and hex colours so that absent keys keep a default.
 */
package unnamed;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextEffect implements Serializable {

  @SerializedName("effect_img")
  @Expose
  private String effectImage;
  @SerializedName("effect_name")
  @Expose
  private String effectName = EditorDefaults.DEFAULT_EFFECT_NAME;
  /**
   * Starts equal to effectName, both from DEFAULT_EFFECT_NAME, but the two are set independently
   * afterwards.
   */
  @SerializedName("textEffectType")
  @Expose
  private String textEffectType = EditorDefaults.DEFAULT_EFFECT_NAME;
  /**
   * Intensity defaults to DEFAULT_ALPHA and thickness to DEFAULT_OPACITY; being boxed, either can
   * become null, so callers that unbox must check first.
   */
  @SerializedName("textEffectIntensity")
  @Expose
  private Integer textEffectIntensity = EditorDefaults.DEFAULT_ALPHA;
  @SerializedName("textEffectThickness")
  @Expose
  private Integer textEffectThickness = EditorDefaults.DEFAULT_OPACITY;
  /**
   * Both direction components start at DEFAULT_RADIUS.
   */
  @SerializedName("textEffectDirectionX")
  @Expose
  private Float textEffectDirectionX = EditorDefaults.DEFAULT_RADIUS;
  @SerializedName("textEffectDirectionY")
  @Expose
  private Float textEffectDirectionY = EditorDefaults.DEFAULT_RADIUS;
  @SerializedName("textEffectColor")
  @Expose
  private String textEffectColor;
  @SerializedName("glitchColorOne")
  @Expose
  private String glitchColorOne;
  @SerializedName("glitchColorTwo")
  @Expose
  private String glitchColorTwo;

  /**
   * Gson uses this no-arg constructor when deserializing, so keys missing from the JSON keep black
   * for the effect colour and the editor cyan and magenta for the two glitch colours, all as hex
   * strings from formatColorHex.
   */
  public TextEffect() {
    textEffectColor = AppUtils.formatColorHex(Color.BLACK);
    glitchColorOne = AppUtils.formatColorHex(EditorDefaults.CYAN_COLOR);
    glitchColorTwo = AppUtils.formatColorHex(EditorDefaults.MAGENTA_COLOR);
  }

  public String getEffectImage() {
    return effectImage;
  }

  public void setEffectImage(String effectImage) {
    this.effectImage = effectImage;
  }

  public String getEffectName() {
    return effectName;
  }

  public void setEffectName(String effectName) {
    this.effectName = effectName;
  }

  public String getTextEffectType() {
    return textEffectType;
  }

  public void setTextEffectType(String textEffectType) {
    this.textEffectType = textEffectType;
  }

  /**
   * Returns the boxed value, which is null if a setter or the JSON set it so.
   */
  public Integer getTextEffectIntensity() {
    return textEffectIntensity;
  }

  public void setTextEffectIntensity(Integer textEffectIntensity) {
    this.textEffectIntensity = textEffectIntensity;
  }

  public Integer getTextEffectThickness() {
    return textEffectThickness;
  }

  public void setTextEffectThickness(Integer textEffectThickness) {
    this.textEffectThickness = textEffectThickness;
  }

  public Float getTextEffectDirectionX() {
    return textEffectDirectionX;
  }

  public void setTextEffectDirectionX(Float textEffectDirectionX) {
    this.textEffectDirectionX = textEffectDirectionX;
  }

  public Float getTextEffectDirectionY() {
    return textEffectDirectionY;
  }

  public void setTextEffectDirectionY(Float textEffectDirectionY) {
    this.textEffectDirectionY = textEffectDirectionY;
  }

  public String getTextEffectColor() {
    return textEffectColor;
  }

  public void setTextEffectColor(String textEffectColor) {
    this.textEffectColor = textEffectColor;
  }

  public String getGlitchColorOne() {
    return glitchColorOne;
  }

  public void setGlitchColorOne(String glitchColorOne) {
    this.glitchColorOne = glitchColorOne;
  }

  public String getGlitchColorTwo() {
    return glitchColorTwo;
  }

  public void setGlitchColorTwo(String glitchColorTwo) {
    this.glitchColorTwo = glitchColorTwo;
  }

  @Override
  public String toString() {
    // Strings are wrapped in single quotes and numbers are not, so a null string prints as 'null'
    // and a null number as null.
    return "TextEffect{" +
        "effectImage='" + effectImage + '\'' +
        ", effectName='" + effectName + '\'' +
        ", textEffectType='" + textEffectType + '\'' +
        ", textEffectIntensity=" + textEffectIntensity +
        ", textEffectThickness=" + textEffectThickness +
        ", textEffectDirectionX=" + textEffectDirectionX +
        ", textEffectDirectionY=" + textEffectDirectionY +
        ", textEffectColor='" + textEffectColor + '\'' +
        ", glitchColorOne='" + glitchColorOne + '\'' +
        ", glitchColorTwo='" + glitchColorTwo + '\'' +
        '}';
  }
}
