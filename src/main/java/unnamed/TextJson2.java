/*
 * Holds the position, font, text, color, shadow, texture and effect settings of one text item as a
 * Gson-mapped record. Each field carries @Expose and a @SerializedName key, and several keys
 * differ from the Java names, so the key string, not the field name, fixes the stored JSON format.
 * The getters and setters read and write fields with no checks. setAllValues overwrites this
 * object from another and clone builds a copy; both give the result its own values array but share
 * nested objects with the source. toString lists the fields on one line.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Cloneable lets the clone override call super.clone without it throwing
 * CloneNotSupportedException; Java serialization of an instance also needs every non-null nested
 * field's type to be serializable, or it throws NotSerializableException.
 */
public class TextJson2 implements Serializable, Cloneable {

    /**
     * Boxed with no default, so it is null after the no-argument constructor and after reading
     * JSON without an id key; the Integer constructor is the other way to set it at creation.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * Stored under the JSON key index and starts at -1; Gson builds objects through the
     * no-argument constructor, so JSON without this key keeps -1, while an explicit JSON null
     * replaces it with null.
     */
    @Expose
    @SerializedName("index")
    private Integer stickerIndex = -1;

    /**
     * Boxed with no default, like yPos below, so a position that was never set comes back null and
     * unboxing it throws NullPointerException.
     */
    @Expose
    @SerializedName("xPos")
    private Float xPos;

    @Expose
    @SerializedName("yPos")
    private Float yPos;

    /**
     * Stored under the key fontPath although the Java name is fontName; changing the key string
     * would stop saved JSON from filling this field.
     */
    @Expose
    @SerializedName("fontPath")
    private String fontName;

    /**
     * A primitive float, so it starts at 0 and a JSON null leaves it unchanged, because Gson does
     * not assign null to a primitive field.
     */
    @Expose
    @SerializedName("size")
    private float size;

    @Expose
    @SerializedName("opacity")
    private Integer opacity;

    /**
     * Starts at 0.0, as do xAngle and yAngle; setAllValues turns a NaN angle into 0, while
     * setAngle and clone store whatever they are given, NaN or null included.
     */
    @Expose
    @SerializedName("angle")
    private Double angle = 0.0;

    @Expose
    @SerializedName("x_angle")
    private Double xAngle = 0.0;

    @Expose
    @SerializedName("y_angle")
    private Double yAngle = 0.0;

    /**
     * Both flip flags are Boolean objects starting false, so a getter can still return null after
     * a setter stores null.
     */
    @Expose
    @SerializedName("flip_horizontal")
    private Boolean isFlipHorizontal = false;

    @Expose
    @SerializedName("flip_vertical")
    private Boolean isFlipVertical = false;

    //    shadow
    @Expose
    @SerializedName("shadowDistance")
    private Float shadowDistance = 0.0f;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("alignment")
    private Integer textAlign;

    /**
     * Defaults to -1, which stays when the JSON has no field_type key.
     */
    @Expose
    @SerializedName("field_type")
    private Integer fieldType = -1;

    @Expose
    @SerializedName("line_spacing")
    private Float line_spacing;

    @Expose
    @SerializedName("latter_spacing")
    private Float latter_spacing;

    @Expose
    @SerializedName("isReEdited")
    private Boolean isReEdited = false;

    /**
     * The only Boolean field that starts true; every other Boolean flag here starts false.
     */
    @Expose
    @SerializedName("isStickerVisible")
    private Boolean isStickerVisible = true;

    @Expose
    @SerializedName("isStickerLock")
    private Boolean isStickerLock = false;

    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * Starts as nine zeros. getValues hands out this same array and setValues keeps the caller's
     * array, so edits through any of those references change this object; only setAllValues and
     * clone make separate copies.
     */
    @Expose
    @SerializedName("values")
    private float[] values = new float[9];

    @Expose
    @SerializedName("isUnderline")
    private Boolean isUnderline = false;

    @Expose
    @SerializedName("text_style")
    private Integer textStyle = 0;

    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("texture_image")
    private String textureImage;

    /**
     * Defaults to 3, while the matching bgTextureValue has no default and starts null.
     */
    @Expose
    @SerializedName("texture_value")
    private Integer textureValue = 3;

    /**
     * Stored under gradientColor, while textBgOBGradientColor uses bgGradientColor; setAllValues
     * and clone pass both on by reference.
     */
    @Expose
    @SerializedName("gradientColor")
    private GradientColor textOBGradientColor;

    @Expose
    @SerializedName("bg_image")
    private String bgImage;

    @Expose
    @SerializedName("bg_texture_image")
    private String bgTextureImage;

    @Expose
    @SerializedName("bg_texture_value")
    private Integer bgTextureValue;

    @Expose
    @SerializedName("bg_color")
    private String bgColor;

    @Expose
    @SerializedName("bgGradientColor")
    private GradientColor textBgOBGradientColor;

    /**
     * An Integer, not a Boolean, read through isShadowEnable() and written through
     * setShadowEnable; it is null until set.
     */
    @Expose
    @SerializedName("isShadowEnable")
    private Integer isShadowEnable;

    /**
     * shadowWidth, shadowHeight and shadowOpacity are primitives that start at 0, unlike the boxed
     * shadowDistance and shadowRadius.
     */
    @Expose
    @SerializedName("shadowWidth")
    private float shadowWidth;

    @Expose
    @SerializedName("shadowHeight")
    private float shadowHeight;

    /**
     * Stored under textshadowColor, and shadowRadius likewise under textshadowRadius, so neither
     * key matches its Java name.
     */
    @Expose
    @SerializedName("textshadowColor")
    private String shadowColor;

    @Expose
    @SerializedName("textshadowRadius")
    private Double shadowRadius;

    @Expose
    @SerializedName("shadowOpacity")
    private int shadowOpacity;

    @Expose
    @SerializedName("stroke")
    private TextStroke textStroke;

    @Expose
    @SerializedName("textEffect")
    private TextEffect textEffect;

    @Expose
    @SerializedName("mask")
    private MaskConfig textMask;

    /**
     * The bold, italic and strike flags are Integers rather than Booleans and start null.
     */
    @Expose
    @SerializedName("text_bold")
    private Integer isTextBold;

    @Expose
    @SerializedName("text_italic")
    private Integer isTextItalic;

    @Expose
    @SerializedName("text_strike")
    private Integer isTextStrike;

    /**
     * autoAlignment and curve both start at 0.0f, so unlike most Float fields here they are
     * non-null on a new object.
     */
    @Expose
    @SerializedName("auto_alignment")
    private Float autoAlignment = 0.0f;

    @Expose
    @SerializedName("curve")
    private Float curve = 0.0f;

    /**
     * Stored under the key curveType although the Java name is currentType; it defaults to 3.
     */
    @Expose
    @SerializedName("curveType")
    private Integer currentType = 3;

    @Expose
    @SerializedName("mask_image")
    private String maskImage;

    @Expose
    @SerializedName("blend_filter")
    private String blendFilter;

    @Expose
    @SerializedName("bullet")
    private String bullet;

    /**
     * A primitive boolean, so its getter is isUpdatedTextSize and it is false whenever the JSON
     * omits the key.
     */
    @Expose
    @SerializedName("isUpdatedTextSize")
    private boolean isUpdatedTextSize = false;

    @Expose
    @SerializedName("start_text_color")
    private String startTextColor;

    @Expose
    @SerializedName("start_font_path")
    private String startFontPath;

    /**
     * Stored under sticker_link_json; isLinkAdded is a separate flag, and the setters change the
     * two independently.
     */
    @Expose
    @SerializedName("sticker_link_json")
    private StickerLink linkJson;

    @Expose
    @SerializedName("isLinkAdded")
    private Boolean isLinkAdded = false;

    /**
     * Boxed with no default, so it is null until set or read from JSON.
     */
    @Expose
    @SerializedName("layer_index")
    private Integer layer_index;

    /**
     * Leaves every field at its declared default; Gson also calls this constructor, which is how
     * those defaults survive keys missing from the JSON.
     */
    public TextJson2() {
    }

    /**
     * Sets only id; every other field keeps its declared default.
     */
    public TextJson2(Integer id) {
        this.id = id;
    }

    public Float getLine_spacing() {
        return line_spacing;
    }

    public void setLine_spacing(Float line_spacing) {
        this.line_spacing = line_spacing;
    }

    public Float getLatter_spacing() {
        return latter_spacing;
    }

    public void setLatter_spacing(Float latter_spacing) {
        this.latter_spacing = latter_spacing;
    }

    public Integer getFieldType() {
        return fieldType;
    }

    public void setFieldType(Integer fieldType) {
        this.fieldType = fieldType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getStickerIndex() {
        return stickerIndex;
    }

    public void setStickerIndex(Integer stickerIndex) {
        this.stickerIndex = stickerIndex;
    }

    public Float getXPos() {
        return xPos;
    }

    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public Float getYPos() {
        return yPos;
    }

    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    /**
     * Returns 0 when size was never set, since the field is primitive.
     */
    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    /**
     * Returns the stored Double, which may be null or NaN; only setAllValues replaces NaN with 0.
     */
    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public Double getxAngle() {
        return xAngle;
    }

    public void setxAngle(Double xAngle) {
        this.xAngle = xAngle;
    }

    public Double getyAngle() {
        return yAngle;
    }

    public void setyAngle(Double yAngle) {
        this.yAngle = yAngle;
    }

    public Boolean getFlipHorizontal() {
        return isFlipHorizontal;
    }

    public void setFlipHorizontal(Boolean flipHorizontal) {
        isFlipHorizontal = flipHorizontal;
    }

    public Boolean getFlipVertical() {
        return isFlipVertical;
    }

    public void setFlipVertical(Boolean flipVertical) {
        isFlipVertical = flipVertical;
    }

    public Float getShadowDistance() {
        return shadowDistance;
    }

    public void setShadowDistance(Float shadowDistance) {
        this.shadowDistance = shadowDistance;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Integer textAlign) {
        this.textAlign = textAlign;
    }

    public Boolean getReEdited() {
        return isReEdited;
    }

    public void setReEdited(Boolean reEdited) {
        isReEdited = reEdited;
    }

    public Boolean getStickerVisible() {
        return isStickerVisible;
    }

    public void setStickerVisible(Boolean stickerVisible) {
        isStickerVisible = stickerVisible;
    }

    public Boolean getStickerLock() {
        return isStickerLock;
    }

    public void setStickerLock(Boolean stickerLock) {
        isStickerLock = stickerLock;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Returns the live array, not a copy; with the default it has length nine.
     */
    public float[] getValues() {
        return values;
    }

    /**
     * Accepts null, but clone then throws NullPointerException when it copies the array, while
     * setAllValues copies null through.
     */
    public void setValues(float[] values) {
        this.values = values;
    }

    public Boolean getUnderline() {
        return isUnderline;
    }

    public void setUnderline(Boolean underline) {
        isUnderline = underline;
    }

    public Integer getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(Integer textStyle) {
        this.textStyle = textStyle;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTextureImage() {
        return textureImage;
    }

    public void setTextureImage(String textureImage) {
        this.textureImage = textureImage;
    }

    public Integer getTextureValue() {
        return textureValue;
    }

    public void setTextureValue(Integer textureValue) {
        this.textureValue = textureValue;
    }

    public GradientColor getTextOBGradientColor() {
        return textOBGradientColor;
    }

    public void setTextOBGradientColor(GradientColor textOBGradientColor) {
        this.textOBGradientColor = textOBGradientColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getBgTextureImage() {
        return bgTextureImage;
    }

    public void setBgTextureImage(String bgTextureImage) {
        this.bgTextureImage = bgTextureImage;
    }

    public Integer getBgTextureValue() {
        return bgTextureValue;
    }

    public void setBgTextureValue(Integer bgTextureValue) {
        this.bgTextureValue = bgTextureValue;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public GradientColor getTextBgOBGradientColor() {
        return textBgOBGradientColor;
    }

    public void setTextBgOBGradientColor(GradientColor textBgOBGradientColor) {
        this.textBgOBGradientColor = textBgOBGradientColor;
    }

    /**
     * Named like a boolean test but returns the Integer field, which may be null.
     */
    public Integer isShadowEnable() {
        return isShadowEnable;
    }

    public void setShadowEnable(Integer shadowEnable) {
        isShadowEnable = shadowEnable;
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    public void setShadowWidth(float shadowWidth) {
        this.shadowWidth = shadowWidth;
    }

    public float getShadowHeight() {
        return shadowHeight;
    }

    public void setShadowHeight(float shadowHeight) {
        this.shadowHeight = shadowHeight;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public Double getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(Double shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public int getShadowOpacity() {
        return shadowOpacity;
    }

    public void setShadowOpacity(int shadowOpacity) {
        this.shadowOpacity = shadowOpacity;
    }

    public TextStroke getTextStroke() {
        return textStroke;
    }

    public void setTextStroke(TextStroke textStroke) {
        this.textStroke = textStroke;
    }

    public TextEffect getTextEffect() {
        return textEffect;
    }

    public void setTextEffect(TextEffect textEffect) {
        this.textEffect = textEffect;
    }

    public MaskConfig getTextMask() {
        return textMask;
    }

    public void setTextMask(MaskConfig textMask) {
        this.textMask = textMask;
    }

    public Integer getIsTextBold() {
        return isTextBold;
    }

    public void setIsTextBold(Integer isTextBold) {
        this.isTextBold = isTextBold;
    }

    public Integer getIsTextItalic() {
        return isTextItalic;
    }

    public void setIsTextItalic(Integer isTextItalic) {
        this.isTextItalic = isTextItalic;
    }

    public Integer getIsTextStrike() {
        return isTextStrike;
    }

    public void setIsTextStrike(Integer isTextStrike) {
        this.isTextStrike = isTextStrike;
    }

    public Float getAutoAlignment() {
        return autoAlignment;
    }

    public void setAutoAlignment(Float autoAlignment) {
        this.autoAlignment = autoAlignment;
    }

    public Float getCurve() {
        return curve;
    }

    public void setCurve(Float curve) {
        this.curve = curve;
    }

    public Integer getCurrentType() {
        return currentType;
    }

    public void setCurrentType(Integer currentType) {
        this.currentType = currentType;
    }

    public String getMaskImage() {
        return maskImage;
    }

    public void setMaskImage(String maskImage) {
        this.maskImage = maskImage;
    }

    public String getBlendFilter() {
        return blendFilter;
    }

    public void setBlendFilter(String blendFilter) {
        this.blendFilter = blendFilter;
    }

    public String getBullet() {
        return bullet;
    }

    public void setBullet(String bullet) {
        this.bullet = bullet;
    }

    public boolean isUpdatedTextSize() {
        return isUpdatedTextSize;
    }

    public void setUpdatedTextSize(boolean updatedTextSize) {
        isUpdatedTextSize = updatedTextSize;
    }

    public String getStartTextColor() {
        return startTextColor;
    }

    public void setStartTextColor(String startTextColor) {
        this.startTextColor = startTextColor;
    }

    public String getStartFontPath() {
        return startFontPath;
    }

    public void setStartFontPath(String startFontPath) {
        this.startFontPath = startFontPath;
    }

    public StickerLink getLinkJson() {
        return linkJson;
    }

    public void setLinkJson(StickerLink linkJson) {
        this.linkJson = linkJson;
    }

    public Boolean getLinkAdded() {
        return isLinkAdded;
    }

    public void setLinkAdded(Boolean linkAdded) {
        isLinkAdded = linkAdded;
    }

    public Integer getLayer_index() {
        return layer_index;
    }

    public void setLayer_index(Integer layer_index) {
        this.layer_index = layer_index;
    }

    /**
     * Builds one line holding every field; strings are wrapped in single quotes, null values print
     * as null, and values is printed element by element through Arrays.toString. The prefix reads
     * TextJson, not the class name.
     */
    @Override
    public String toString() {
        return "TextJson{" +
                "id=" + id +
                ", stickerIndex=" + stickerIndex +
                ", xPos=" + xPos +
                ", yPos=" + yPos +
                ", fontName='" + fontName + '\'' +
                ", size=" + size +
                ", opacity=" + opacity +
                ", angle=" + angle +
                ", xAngle=" + xAngle +
                ", yAngle=" + yAngle +
                ", isFlipHorizontal=" + isFlipHorizontal +
                ", isFlipVertical=" + isFlipVertical +
                ", shadowDistance=" + shadowDistance +
                ", text='" + text + '\'' +
                ", textAlign=" + textAlign +
                ", fieldType=" + fieldType +
                ", line_spacing=" + line_spacing +
                ", latter_spacing=" + latter_spacing +
                ", isReEdited=" + isReEdited +
                ", isStickerVisible=" + isStickerVisible +
                ", isStickerLock=" + isStickerLock +
                ", status=" + status +
                ", values=" + Arrays.toString(values) +
                ", isUnderline=" + isUnderline +
                ", textStyle=" + textStyle +
                ", color='" + color + '\'' +
                ", textureImage='" + textureImage + '\'' +
                ", textureValue=" + textureValue +
                ", textOBGradientColor=" + textOBGradientColor +
                ", bgImage='" + bgImage + '\'' +
                ", bgTextureImage='" + bgTextureImage + '\'' +
                ", bgTextureValue=" + bgTextureValue +
                ", bgColor='" + bgColor + '\'' +
                ", textBgOBGradientColor=" + textBgOBGradientColor +
                ", isShadowEnable=" + isShadowEnable +
                ", shadowWidth=" + shadowWidth +
                ", shadowHeight=" + shadowHeight +
                ", shadowColor='" + shadowColor + '\'' +
                ", shadowRadius=" + shadowRadius +
                ", shadowOpacity=" + shadowOpacity +
                ", textStroke=" + textStroke +
                ", textEffect=" + textEffect +
                ", textMask=" + textMask +
                ", isTextBold=" + isTextBold +
                ", isTextItalic=" + isTextItalic +
                ", isTextStrike=" + isTextStrike +
                ", autoAlignment=" + autoAlignment +
                ", curve=" + curve +
                ", currentType=" + currentType +
                ", maskImage='" + maskImage + '\'' +
                ", blendFilter='" + blendFilter + '\'' +
                ", bullet='" + bullet + '\'' +
                ", isUpdatedTextSize=" + isUpdatedTextSize +
                ", startFontPath='" + startFontPath + '\'' +
                ", startTextColor='" + startTextColor + '\'' +
                ", linkJson=" + linkJson +
                ", layer_index=" + layer_index +
                '}';
    }

    /**
     * Copies every field from allValues onto this instance. Nested objects are shared by
     * reference, not copied, so later edits through either object show in both; the values array
     * is copied.
     * allValues must not be null, and its three angles must not be null, or unboxing throws
     * NullPointerException.
     */
    public void setAllValues(TextJson2 allValues) {
        // Fields are copied through the setters; boxed values such as id pass the same reference,
        // null included, so a null in the source overwrites a default here.
        setId(allValues.getId());
        setStickerIndex(allValues.getStickerIndex());
        setXPos(allValues.getXPos());
        setYPos(allValues.getYPos());
        setFontName(allValues.getFontName());
        // getSize returns a primitive, so size always copies as a number, 0 when the source never
        // set it.
        setSize(allValues.getSize());
        setOpacity(allValues.getOpacity());
        // The ternary mixes int 0 with a double, so 0 is widened and stored as 0.0; for example a
        // NaN source angle is saved as 0.0 while 45.0 passes through.
        double angle = allValues.getAngle();
        setAngle(Double.isNaN(angle) ? 0 : angle);
        // the x and y angles are each reset when they are NaN
        double xAngle = allValues.getxAngle();
        setxAngle(Double.isNaN(xAngle) ? 0 : xAngle);
        double yAngle = allValues.getyAngle();
        setyAngle(Double.isNaN(yAngle) ? 0 : yAngle);
        setFlipHorizontal(allValues.getFlipHorizontal());
        setFlipVertical(allValues.getFlipVertical());
        // shadowColor is set here and again further down from the same source value, so the second
        // call leaves the result unchanged.
        setShadowColor(allValues.getShadowColor());
        setShadowDistance(allValues.getShadowDistance());
        setText(allValues.getText());
        setTextAlign(allValues.getTextAlign());
        setFieldType(allValues.getFieldType());
        setLine_spacing(allValues.getLine_spacing());
        setLatter_spacing(allValues.getLatter_spacing());
        // Each object keeps its own float array.
        setValues(allValues.getValues() != null ? allValues.getValues().clone() : null);
        // The Boolean flags copy by reference, so a null flag in the source replaces this object's
        // false or true default.
        setReEdited(allValues.getReEdited());
        setStickerVisible(allValues.getStickerVisible());
        setStickerLock(allValues.getStickerLock());
        setStatus(allValues.getStatus());
        setUnderline(allValues.getUnderline());
        setTextStyle(allValues.getTextStyle());
        setColor(allValues.getColor());
        setTextOBGradientColor(allValues.getTextOBGradientColor());
        setTextureImage(allValues.getTextureImage());
        setTextureValue(allValues.getTextureValue());
        setBgColor(allValues.getBgColor());
        setTextBgOBGradientColor(allValues.getTextBgOBGradientColor());
        setBgImage(allValues.getBgImage());
        setBgTextureImage(allValues.getBgTextureImage());
        setBgTextureValue(allValues.getBgTextureValue());
        // Copies the Integer shadow flag through its is-named getter; null passes through.
        setShadowEnable(allValues.isShadowEnable());
        setShadowColor(allValues.getShadowColor());
        setShadowWidth(allValues.getShadowWidth());
        setShadowHeight(allValues.getShadowHeight());
        setShadowOpacity(allValues.getShadowOpacity());
        setShadowRadius(allValues.getShadowRadius());
        setTextStroke(allValues.getTextStroke());
        setTextEffect(allValues.getTextEffect());
        setTextMask(allValues.getTextMask());
        setIsTextBold(allValues.getIsTextBold());
        setIsTextItalic(allValues.getIsTextItalic());
        setIsTextStrike(allValues.getIsTextStrike());
        setAutoAlignment(allValues.getAutoAlignment());
        setCurve(allValues.getCurve());
        setCurrentType(allValues.getCurrentType());
        setMaskImage(allValues.getMaskImage());
        setBlendFilter(allValues.getBlendFilter());
        setBullet(allValues.getBullet());
        // Copies a primitive boolean, so it is false when the source never set it.
        setUpdatedTextSize(allValues.isUpdatedTextSize());
        setStartTextColor(allValues.getStartTextColor());
        setStartFontPath(allValues.getStartFontPath());
        setLinkJson(allValues.getLinkJson());
        setLinkAdded(allValues.getLinkAdded());
        setLayer_index(allValues.getLayer_index());
    }

    /**
     * The class implements Cloneable, so super.clone does not throw here; it already copies every
     * field shallowly, so each setter call below reassigns the same value and only the values line
     * changes the result.
     */
    @Override
    public TextJson2 clone() throws CloneNotSupportedException {
        TextJson2 clone = (TextJson2) super.clone();
        clone.setId(this.id);
        clone.setStickerIndex(this.stickerIndex);
        clone.setXPos(this.xPos);
        clone.setYPos(this.yPos);
        clone.setFontName(this.fontName);
        clone.setSize(this.size);
        clone.setOpacity(this.opacity);
        // Unlike setAllValues, angles are copied as stored, so NaN and null carry into the copy.
        clone.setAngle(this.angle);
        clone.setxAngle(this.xAngle);
        clone.setyAngle(this.yAngle);
        clone.setFlipHorizontal(this.isFlipHorizontal);
        clone.setFlipVertical(this.isFlipVertical);
        clone.setShadowColor(this.shadowColor);
        clone.setShadowDistance(this.shadowDistance);
        clone.setText(this.text);
        clone.setTextAlign(this.textAlign);
        clone.setFieldType(this.fieldType);
        clone.setLine_spacing(this.line_spacing);
        clone.setLatter_spacing(this.latter_spacing);
        clone.setReEdited(this.isReEdited);
        clone.setStickerVisible(this.isStickerVisible);
        clone.setStickerLock(this.isStickerLock);
        clone.setStatus(this.status);
        // Gives the copy its own array; this throws NullPointerException if values was set to
        // null, since the array is cloned without a null check.
        clone.setValues(this.values.clone());
        clone.setUnderline(this.isUnderline);
        clone.setTextStyle(this.textStyle);
        clone.setColor(this.color);
        clone.setTextureImage(this.textureImage);
        clone.setTextureValue(this.textureValue);
        // Nested objects such as gradients, stroke, mask, effect and link stay shared, so changing
        // one through the copy also changes it in the original.
        clone.setTextOBGradientColor(this.textOBGradientColor);
        clone.setBgColor(this.bgColor);
        clone.setBgImage(this.bgImage);
        clone.setBgTextureImage(this.bgTextureImage);
        clone.setBgTextureValue(this.bgTextureValue);
        clone.setTextBgOBGradientColor(this.textBgOBGradientColor);
        clone.setShadowEnable(this.isShadowEnable);
        clone.setShadowWidth(this.shadowWidth);
        clone.setShadowHeight(this.shadowHeight);
        clone.setShadowRadius(this.shadowRadius);
        clone.setShadowOpacity(this.shadowOpacity);
        clone.setShadowColor(this.shadowColor);
        clone.setTextStroke(this.textStroke);
        clone.setTextMask(this.textMask);
        clone.setTextEffect(this.textEffect);
        clone.setIsTextBold(this.isTextBold);
        clone.setIsTextItalic(this.isTextItalic);
        clone.setIsTextStrike(this.isTextStrike);
        clone.setAutoAlignment(this.autoAlignment);
        clone.setCurve(this.curve);
        clone.setCurrentType(this.currentType);
        clone.setMaskImage(this.maskImage);
        clone.setBlendFilter(this.blendFilter);
        clone.setBullet(this.bullet);
        clone.setUpdatedTextSize(this.isUpdatedTextSize);
        clone.setStartTextColor(this.startTextColor);
        clone.setStartFontPath(this.startFontPath);
        clone.setLinkJson(this.linkJson);
        clone.setLinkAdded(this.isLinkAdded);
        clone.setLayer_index(this.layer_index);
        return clone;
    }
}
